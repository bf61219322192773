/*
 * Base activity that receives "vinyl.state.update.action" broadcasts from onCreate until
 * onDestroy, and gives subclasses a PlayStateViewModel kept by this activity's ViewModelProvider.
 */
package com.solviria.mdvinyl_android.ui

import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import app.receiver.DispatchReceiver

abstract class VinylStateActivity : FinishReceiverActivity() {
    /**
     * It is lateinit, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateViewModel: PlayStateViewModel

    private val stateReceiver = DispatchReceiver(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter("vinyl.state.update.action")
        ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_EXPORTED)

        stateViewModel = ViewModelProvider(this)[PlayStateViewModel::class.java]
    }

    /**
     * Final, so a subclass cannot skip the unregister that matches the registration done in
     * onCreate.
     */
    final override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(stateReceiver)
    }
}
