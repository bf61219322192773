package toast

import android.widget.Toast
import appcontext.ContextHolder

/** Short toasts of the app's string resources. */
object ToastUtils {
    @JvmStatic
    fun showToast(resId: Int) {
        Toast.makeText(ContextHolder.context(), resId, Toast.LENGTH_SHORT).show()
    }
}
