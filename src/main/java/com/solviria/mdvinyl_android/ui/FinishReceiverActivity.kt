/*
 * Base activity that registers finishReceiver for the "action.finishPage" broadcast in onCreate
 * and unregisters it in onDestroy. Subclasses inherit this pairing and the navigation bar colour.
 * WidgetConfigViewModel.saveWidget is one sender of this broadcast.
 */
package com.solviria.mdvinyl_android.ui

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import app.receiver.DispatchReceiver

/**
 * 用于处理finish页面广播的Activity
 */
abstract class FinishReceiverActivity : ComponentActivity() {

    val finishReceiver = DispatchReceiver(this, 1)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // getDecorView() installs the window decor before super.onCreate runs
        window?.decorView

        super.onCreate(savedInstanceState)

        window?.navigationBarColor = 0xFF2C2C33.toInt()
        // Registration happens once per instance here and is paired with the single unregister in
        // onDestroy.
        ContextCompat.registerReceiver(
            this, finishReceiver,
            IntentFilter("action.finishPage"), ContextCompat.RECEIVER_EXPORTED
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }

}
