package message

import android.widget.Toast
import appcontext.ContextHolder

/** Short messages to the user (toasts), by text or by string resource. */
object MessageUtils {
    @JvmStatic
    fun showText(text: String) = Toast.makeText(ContextHolder.context(), text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showResource(res: Int) = Toast.makeText(ContextHolder.context(), res, Toast.LENGTH_SHORT).show()
}
