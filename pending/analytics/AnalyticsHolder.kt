/*
 * Lazily builds one shared FirebaseAnalytics instance with double-checked locking on lock, so
 * concurrent first callers create it once and later calls read the volatile field without locking.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import t8.g_2

object AnalyticsHolder {
    @JvmField
    @Volatile
    var instance: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val app = g_2.b()
                    app.a()
                    instance = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        return instance!!
    }
}
