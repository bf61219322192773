package com.solviria.mdvinyl_android.ui

import android.content.IntentFilter
import android.os.Bundle
import com.solviria.mdvinyl_android.util.registerReceiverCompat
import app.receiver.DispatchReceiver

/**
 * 用于处理finish页面广播的Activity
 */
abstract class FinishReceiverActivity : d.j_2() {

    val finishReceiver = DispatchReceiver(this, 1)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // getDecorView() installs the window decor before super.onCreate runs
        window?.decorView

        super.onCreate(savedInstanceState)

        window?.navigationBarColor = 0xFF2C2C33.toInt()
        // Registered here and unregistered in onDestroy, so each instance receives
        // action.finishPage for its whole lifetime.
        registerReceiverCompat(
            finishReceiver,
            IntentFilter("action.finishPage")
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }

}
