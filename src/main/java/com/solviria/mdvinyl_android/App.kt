package com.solviria.mdvinyl_android

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import appcontext.ContextHolder
import helpers.AppHelpers
import startup.ForegroundTracker
import startup.StatisticsReporter

/**
 * Registers a ForegroundTracker as soon as the Application object is constructed, before attachBaseContext
 * and onCreate.
 */
class App : Application() {
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundTracker())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before onCreate, so code started from onCreate can already read ContextHolder.
        ContextHolder.instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // Runs outside the try below, so its exceptions are not swallowed.
        StatisticsReporter.init()

        try {
            val context: Context = applicationContext
            AppHelpers.setup(context)
        } catch (error: Throwable) {
            // Setup failures are ignored so the app still starts
        }
    }

    companion object {
        /** When set, widget providers leave the redraw to WidgetsUpdateService instead of also drawing in-process. */
        @JvmField
        var skipDirectUpdate = false
    }
}
