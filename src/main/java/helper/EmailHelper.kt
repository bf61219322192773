package helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mail app with a message to [email]; without one, [onNoMailApp] runs instead. */
fun sendEmail(email: String, title: String, body: String, context: Context, onNoMailApp: () -> Unit) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, body)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        onNoMailApp()
    }
}
