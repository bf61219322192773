package startup

import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** Starts the analytics that the app's events are logged to. */
object StatisticsReporter {
    @JvmStatic
    fun init() {
        FirebaseAnalytics.getInstance(ContextHolder.context())
    }
}
