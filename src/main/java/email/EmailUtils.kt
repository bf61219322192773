package email

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object EmailUtils {
    /** Opens the mail app with a new mail to [address]; without a mail app, runs [fallback] if there is one. */
    fun sendEmail(address: String, subject: String, body: String, context: Context, fallback: (() -> Any)?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fallback?.invoke()
        }
    }
}
