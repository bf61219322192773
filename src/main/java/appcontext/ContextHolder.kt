package appcontext

import android.app.Application
import android.content.Context

/** The app's one holder of the Application context, set by App.attachBaseContext. */
object ContextHolder {
    @JvmStatic
    lateinit var instance: Application

    /** Whether an activity of the app is started (kept by startup.ForegroundTracker). */
    @JvmStatic
    var isForeground = false

    @JvmStatic
    fun context(): Context = instance
}
