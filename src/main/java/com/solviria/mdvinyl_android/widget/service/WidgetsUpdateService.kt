/*
 * Keeps one WidgetsUpdateTask for the life of the service and has it redraw every widget on each
 * start command. onCreate registers a broadcast receiver and a forever-observer on isPro, and
 * onDestroy removes both, so they stay attached only while the service lives.
 */
package com.solviria.mdvinyl_android.widget.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.receiver.DispatchReceiver
import app.receiver.ServiceBinder
import app.receiver.ServiceStateCallback
import com.solviria.mdvinyl_android.premium.UserViewModel

/**
 * Keeps the home-screen widgets in step with playback: redraws them on each vinyl.state.update.action broadcast
 * (DispatchReceiver kind 0) and whenever the premium state changes (ServiceStateCallback kind 0).
 */
class WidgetsUpdateService : Service() {
    /**
     * Set in onCreate, which the system always calls before onStartCommand, so the redraw in
     * onStartCommand finds it ready.
     */
    lateinit var widgetUpdater: WidgetsUpdateTask
    private val stateReceiver = DispatchReceiver(this, 0)
    private val premiumObserver = ServiceStateCallback(this, 0)

    override fun onCreate() {
        super.onCreate()
        widgetUpdater = WidgetsUpdateTask(this)
        // ContextCompat applies the exported flag in the way each Android version needs, so the
        // state broadcast can come from outside the app.
        ContextCompat.registerReceiver(this, stateReceiver, IntentFilter("vinyl.state.update.action"),
            ContextCompat.RECEIVER_EXPORTED)
        // observeForever has no lifecycle owner, so nothing removes this observer until onDestroy
        // does.
        UserViewModel.instance.isPro.observeForever(premiumObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        widgetUpdater.updateAllWidgets(false)
        // START_STICKY has the system recreate the service after it is killed; the intent may then
        // be null, which this method never reads.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = ServiceBinder()

    override fun onDestroy() {
        UserViewModel.instance.isPro.removeObserver(premiumObserver)
        unregisterReceiver(stateReceiver)
        super.onDestroy()
    }
}
