/*
 * Lets a user ask for a refund of their purchase. RefundScreen frames the page. RefundContent
 * loads the subscription through loadSubscription into remembered state and picks one of seven
 * branches in a fixed order. RefundRequestForm gathers the payment method, reason and details,
 * then hands a RefundRequest to submitRefundRequest. When that completes, a toast shows the result
 * and, on success, the saved pending flag is set, so the pending view replaces the form. The
 * pending and expired views offer a prefilled feedback mail through sendFeedbackEmail, and
 * sendRefundRequestToSlack posts a request as JSON text with the shared httpClient.
 */
package com.solviria.mdvinyl_android.refund

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.SubscriptionInfo
import com.solviria.mdvinyl_android.data.SubscriptionRepo
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.ui.SettingsMenuAction
import com.solviria.mdvinyl_android.ui.base.DividerLine
import com.solviria.mdvinyl_android.ui.base.IconToolBar
import com.solviria.mdvinyl_android.ui.base.ThemedRatioButton
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import email.EmailUtils
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The refund request screen: the idiomatic form of the lowered RefundContentComposable, RefundRequestLambda,
// RefundContentLambda, RefundOptionsContent and the actions beside them (which stay in pending/).

val httpClient = HttpClient(OkHttp)

/**
 * This is 30 days: 30 × 86,400,000 = 2,592,000,000 ms, which exceeds Int.MAX_VALUE
 * (2,147,483,647). The leading 30L keeps the whole product in Long arithmetic so it does not
 * overflow.
 */
private const val REFUND_PERIOD_MS = 30L * 24 * 60 * 60 * 1000

/** Where refund requests go; runs and tests point the setting refund.webhookUrl at the members stand-in. */
private fun refundWebhookUrl() = System.getProperty("refund.webhookUrl") ?: "https://hooks.vendor.example/refund"

/** Posts [request] as a chat message to the refund webhook; true when it was taken. */
suspend fun sendRefundRequestToSlack(request: RefundRequest): Boolean {
    // The message uses the enum constant names (for example WeChatPay or AccidentalPurchase), not
    // the localized titles. The date is rendered by formatTimestamp in the device's locale and
    // time zone.
    val text = "Refund request\nUser: ${request.userId}\nPurchase: ${formatTimestamp(request.purchaseDateMillis)}" +
        "\nPayment: ${request.paymentMethod.name}\nReason: ${request.reason.name}\nDetails: ${request.details}"
    // The URL comes from the refund.webhookUrl system property when it is set, otherwise from the
    // fallback. buildJsonObject escapes the newlines inside the text. With Ktor's default settings
    // a non-2xx reply gives false, while a failed connection throws instead of returning.
    return httpClient.post(refundWebhookUrl()) {
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject { put("text", text) }.toString())
    }.status.isSuccess()
}

/**
 * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
 * callers. It uses the default time zone; for example, 0L in UTC gives 1970-01-01 00:00.
 */
fun formatTimestamp(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

/** A mail to the feedback address about this user's refund; without a mail app the address is copied. */
fun sendFeedbackEmail(context: Context, userId: String, status: String, purchaseDate: String) {
    // The subject carries the status, so "Expired" gives "Refund request (Expired)". The body
    // lists the user id, the status and the already formatted purchase date.
    EmailUtils.sendEmail(
        context.getString(R.string.feedback_email),
        "Refund request ($status)",
        "User: $userId\nStatus: $status\nPurchase: $purchaseDate\n",
        context,
        SettingsMenuAction(context, 1),
    )
}

/**
 * The toolbar's back action finishes the activity. adaptiveWidthModifier is called inside
 * BoxWithConstraints and gets a modifier that centres the content within it.
 */
@Composable
fun RefundScreen(activity: RefundRequestActivity) {
    AppTheme {
        Scaffold { padding ->
            Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                IconToolBar(title = stringResource(R.string.refund_request_title), backClickable = activity::finish)
                BoxWithConstraints(Modifier.fillMaxWidth()) {
                    RefundContent(activity, adaptiveWidthModifier(Modifier.align(Alignment.Center)))
                }
            }
        }
    }
}

@Composable
private fun RefundContent(activity: RefundRequestActivity, modifier: Modifier) {
    // An absent user id becomes an empty string. That string is still used as the key for every
    // remembered state below and for the load.
    val context = LocalContext.current
    val userId = PremiumViewModel.instance.getUserId() ?: ""
    // The repository is remembered without a key, so one SubscriptionRepo serves the composition
    // even when the user id changes.
    val repository = remember { SubscriptionRepo() }
    // These three states are keyed on userId, so a different user starts again from "loading, no
    // subscription, no failure".
    val subscription = remember(userId) { mutableStateOf<SubscriptionInfo?>(null) }
    val loading = remember(userId) { mutableStateOf(true) }
    val loadFailed = remember(userId) { mutableStateOf(false) }
    // The pending flag is saveable, so it survives configuration changes. Its initial value comes
    // from shouldExcludeSubscription for this user.
    val pending = rememberSaveable(userId) { shouldExcludeSubscription(userId) }
    // The load runs once per userId and is cancelled and restarted if the id changes.
    // loadSubscription fills the three state holders it is given.
    LaunchedEffect(userId) { loadSubscription(repository, loading, loadFailed, userId, subscription) }

    val info = subscription.value
    // The end date, else the creation or update time.
    val purchaseDate = info?.let { if (it.endDate > 0) it.endDate else if (it.createdAt > 0) it.createdAt else it.updatedAt } ?: 0L
    // Example: purchaseDate 31 days ago gives 2,678,400,000 ms > 2,592,000,000, so the purchase is
    // expired. Exactly 30 days is not expired, because the test is a strict greater-than. A date
    // of zero is never expired.
    val isExpired = purchaseDate > 0 && System.currentTimeMillis() - purchaseDate > REFUND_PERIOD_MS
    // Only the pending and expired branches show this text, so a pending request can send
    // "Unknown" in its mail.
    val formattedDate = if (purchaseDate > 0) formatTimestamp(purchaseDate) else "Unknown"
    // The order sets which state wins: sent request, loading, load failure, no purchase, no date, expired, form.
    when {
        // Pending is checked first, so a request already sent is shown without waiting for the
        // subscription load to finish.
        pending.value -> RefundPendingContent(modifier, userId, { sendFeedbackEmail(context, userId, "Pending", formattedDate) }, activity::finish)
        loading.value -> RefundMessageContent(modifier, stringResource(R.string.refund_request_loading_purchase))
        // A load failure is checked before the null subscription test, so a failed load shows the
        // failure message, not "unavailable".
        loadFailed.value -> RefundMessageContent(modifier, stringResource(R.string.refund_request_load_purchase_failed), activity::finish)
        info == null -> RefundMessageContent(modifier, stringResource(R.string.refund_request_unavailable), activity::finish)
        // A subscription whose end, creation and update times are all zero reuses the load-failure
        // message.
        purchaseDate <= 0 -> RefundMessageContent(modifier, stringResource(R.string.refund_request_load_purchase_failed), activity::finish)
        // An expired purchase offers only the mail; only a dated purchase inside 30 days reaches
        // the form. The form's success callback sets pending, which switches this when to its
        // first branch.
        isExpired -> RefundExpiredContent(modifier, formattedDate, { sendFeedbackEmail(context, userId, "Expired", formattedDate) }, activity::finish)
        else -> RefundRequestForm(modifier, purchaseDate, { request, onDone -> submitRefundRequest(activity, request, onDone) }) { pending.value = true }
    }
}

/**
 * onSubmit receives the request and a completion callback taking the result. onSubmitted runs only
 * after a successful completion.
 */
@Composable
fun RefundRequestForm(modifier: Modifier, purchaseDate: Long, onSubmit: (RefundRequest, (Boolean) -> Unit) -> Unit, onSubmitted: () -> Unit) {
    val context = LocalContext.current
    // The user id is read again here rather than passed in, with the same empty-string fallback as
    // RefundContent.
    val userId = PremiumViewModel.instance.getUserId() ?: ""
    // Method, reason and details are saveable and survive configuration changes. The submitting
    // flag is only remembered.
    var method by rememberSaveable { mutableStateOf<RefundPaymentMethod?>(null) }
    var reason by rememberSaveable { mutableStateOf<RefundReason?>(null) }
    var details by rememberSaveable { mutableStateOf("") }
    var submitting by remember { mutableStateOf(false) }
    Column(modifier.verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
        RefundText(stringResource(R.string.refund_request_intro))
        RefundSection(stringResource(R.string.refund_request_account_section)) {
            // The account field is read-only; its change handler ignores input, so it always shows
            // the current user id.
            OutlinedTextField(
                userId, {}, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                readOnly = true, singleLine = true, label = { Text(stringResource(R.string.refund_request_account_label)) },
            )
        }
        RefundSection(stringResource(R.string.refund_request_payment_section)) {
            // Rows follow declaration order. A divider goes between rows but not after the last,
            // so two payment methods give one divider and five reasons give four.
            RefundPaymentMethod.entries.forEachIndexed { i, it ->
                RefundOptionRow(stringResource(it.titleRes), method == it) { method = it }
                if (i != RefundPaymentMethod.entries.lastIndex) RefundDivider()
            }
        }
        RefundSection(stringResource(R.string.refund_request_reason_section)) {
            RefundReason.entries.forEachIndexed { i, it ->
                RefundOptionRow(stringResource(it.titleRes), reason == it) { reason = it }
                if (i != RefundReason.entries.lastIndex) RefundDivider()
            }
        }
        RefundSection(stringResource(R.string.refund_request_details_section)) {
            // Details are optional and may stay empty. They are trimmed when the request is built.
            OutlinedTextField(
                details, { details = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                label = { Text(stringResource(R.string.refund_request_details_label)) }, minLines = 4, maxLines = 6,
            )
        }
        // The null returns keep method and reason non-null for the request, even though the
        // enabled check already requires both. Submitting is set before onSubmit, which keeps the
        // button disabled until the completion callback clears it.
        Button(
            onClick = {
                val m = method ?: return@Button
                val r = reason ?: return@Button
                submitting = true
                onSubmit(RefundRequest(userId, purchaseDate, m, r, details.trim())) { success ->
                    val text = if (success) R.string.refund_request_submit_success else R.string.refund_request_submit_failed
                    // The toast takes the string resource id directly. It shows after every
                    // completion, whether it succeeded or failed.
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    submitting = false
                    if (success) onSubmitted()
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = method != null && reason != null && !submitting,
        ) { Text(stringResource(R.string.refund_request_submit)) }
    }
}

/**
 * The pending view shows a title, a card with the pending message and the account id, then the
 * mail and OK buttons.
 */
@Composable
fun RefundPendingContent(modifier: Modifier, userId: String, onSendEmail: () -> Unit, onClose: () -> Unit) {
    val colors = LocalThemeColors.current
    Column(modifier.verticalScroll(rememberScrollState())) {
        RefundText(stringResource(R.string.refund_request_pending_title))
        RefundCard {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
                Text(stringResource(R.string.refund_request_pending_message), color = colors.textPrimary, style = AppTypography.bodyMedium.copy(lineHeight = 20.sp))
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.refund_request_account_label), color = colors.textSecondary, style = AppTypography.bodySmall)
                Spacer(Modifier.height(4.dp))
                Text(userId, color = colors.textPrimary, style = AppTypography.bodyMedium, fontWeight = FontWeight.SemiBold)
            }
        }
        RefundButtons(onSendEmail, onClose)
    }
}

/**
 * The already formatted purchase date is passed as the format argument of the expired message.
 */
@Composable
fun RefundExpiredContent(modifier: Modifier, purchaseDate: String, onSendEmail: () -> Unit, onClose: () -> Unit) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        RefundText(stringResource(R.string.refund_request_expired_title))
        RefundText(stringResource(R.string.refund_request_expired_message, purchaseDate))
        RefundButtons(onSendEmail, onClose)
    }
}

/** One message (loading, failure, unavailable), with a close button when [onClose] is given. */
@Composable
fun RefundMessageContent(modifier: Modifier, message: String, onClose: (() -> Unit)? = null) {
    // The loading state passes no onClose, so it shows only text. The failure and unavailable
    // states add an OK button that finishes the activity.
    Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = LocalThemeColors.current.textPrimary, style = AppTypography.bodyMedium)
        if (onClose != null) TextButton(onClose) { Text(stringResource(R.string.ok)) }
    }
}

/**
 * A section is a header line followed by a rounded card. A blank title leaves only the 12 dp gap
 * from RefundText.
 */
@Composable
fun RefundSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    RefundText(title)
    RefundCard(content)
}

/**
 * Both the row and its radio button call onClick. Tapping the selected row sets the same value
 * again, so a choice can be changed but never cleared.
 */
@Composable
fun RefundOptionRow(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = LocalThemeColors.current.textPrimary, style = AppTypography.bodyMedium)
        ThemedRatioButton(checked = selected, onCheckedChange = { onClick() })
    }
}

/**
 * The divider is inset 16 dp on each side so it lines up with the row text.
 */
@Composable
fun RefundDivider() = DividerLine(Modifier.padding(horizontal = 16.dp))

/** A header line; a blank one leaves only a gap. */
@Composable
private fun RefundText(text: String) {
    // isBlank also treats whitespace-only text as blank.
    if (text.isBlank()) {
        Spacer(Modifier.height(12.dp))
    } else {
        Text(
            text, Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            color = LocalThemeColors.current.textPrimary, style = AppTypography.bodyMedium.copy(lineHeight = 20.sp),
        )
    }
}

@Composable
private fun RefundCard(content: @Composable ColumnScope.() -> Unit) {
    // Padding comes before clip and background, so the coloured surface is inset 16 dp. The clip
    // comes before the background, so the corners are rounded.
    Column(
        Modifier.padding(horizontal = 16.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
        content = content,
    )
}

@Composable
private fun RefundButtons(onSendEmail: () -> Unit, onClose: () -> Unit) {
    // The weighted Spacer pushes the mail button to the start and OK to the end.
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onSendEmail) { Text(stringResource(R.string.refund_request_send_feedback_email)) }
        Spacer(Modifier.weight(1f))
        Button(onClose) { Text(stringResource(R.string.ok)) }
    }
}
