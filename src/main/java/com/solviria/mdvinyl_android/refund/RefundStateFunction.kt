/*
 * Loads the subscription into caller-held Compose state and sends refund requests on the
 * activity's lifecycle scope. loadSubscription maps the loading, error and success callbacks of
 * FlowCollectors.collectResult onto the loading and failure flags. submitRefundRequest records a
 * pending flag and submit time in RefundRequestPrefs on success, the keys that
 * shouldExcludeSubscription reads, then passes the result to onFinished.
 */
package com.solviria.mdvinyl_android.refund

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.solviria.mdvinyl_android.data.FlowCollectors
import com.solviria.mdvinyl_android.data.SubscriptionRepo
import com.solviria.mdvinyl_android.data.fetchSubscription
import com.solviria.mdvinyl_android.data.remoteDataSource
import app.model.SubscriptionInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

suspend fun loadSubscription(
    subscriptionRepo: SubscriptionRepo,
    isLoadingSubscription: MutableState<Boolean>,
    subscriptionLoadFailed: MutableState<Boolean>,
    userId: String,
    subscriptionInfo: MutableState<SubscriptionInfo?>,
) {
    FlowCollectors.collectResult(
        remoteDataSource { subscriptionRepo.fetchSubscription() },
        // loading
        {
            isLoadingSubscription.value = true
            // Clears any earlier failure so a retry does not keep showing the old error.
            subscriptionLoadFailed.value = false
        },
        // error
        {
            isLoadingSubscription.value = false
            subscriptionLoadFailed.value = true
        },
        // success
        { value: SubscriptionInfo? ->
            subscriptionInfo.value = value?.takeIf { it.userId == userId }
            isLoadingSubscription.value = false
        },
    )
}

fun submitRefundRequest(
    activity: RefundRequestActivity,
    request: RefundRequest,
    onFinished: (Boolean) -> Unit,
) {
    // If the activity's lifecycle ends first, cancellation is rethrown and onFinished is never
    // called.
    activity.lifecycleScope.launch {
        // Any exception from sending, other than cancellation, counts as failure.
        val success = runCatching {
            sendRefundRequestToSlack(request)
        }.getOrElse { if (it is CancellationException) throw it; false }
        if (success && request.userId.isNotBlank()) {
            // Mark the request as pending for this user
            RefundRequestPrefs.prefs.edit()
                .putBoolean("pending_" + request.userId, true)
                .putLong("submitted_at_" + request.userId, System.currentTimeMillis())
                .apply()
        }
        onFinished(success)
    }
}
