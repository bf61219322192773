package res

import androidx.annotation.StringRes
import appcontext.ContextHolder

object ResourceUtils {
    /** The app's string resource id, in the current language. */
    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextHolder.context().getString(id)
}
