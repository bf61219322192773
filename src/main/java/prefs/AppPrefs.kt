package prefs

import android.content.SharedPreferences
import com.solviria.mdvinyl_android.premium.UserViewModel

/** The signed-in user's settings (the file UserViewModel keeps the user and token in), as the login screen writes them. */
object AppPrefs {
    const val loggedInKey = "logged_in"

    val preferences: SharedPreferences
        get() = UserViewModel.instance.prefs

    /** Reloads the signed-in user from the settings. */
    fun update() {
        UserViewModel.instance.userIdState.value = preferences.getString("uid_domestic", "")
    }
}
