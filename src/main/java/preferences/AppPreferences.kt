package preferences

import android.content.Context
import android.content.SharedPreferences
import appcontext.ContextHolder

/** The app's own settings file; the privacy agreement is kept here. */
object AppPreferences {
    const val KEY_AGREEMENT = "agreement"
    const val KEY_AGREEMENT_EXTRA = "agreement_extra"

    val prefs: SharedPreferences
        get() = ContextHolder.context().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}
