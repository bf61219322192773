/*
 * Wraps in Compose state whether a user's refund is marked pending; blank user ids yield false.
 */
package com.solviria.mdvinyl_android.refund

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun shouldExcludeSubscription(userId: String): MutableState<Boolean> =
    mutableStateOf(
        userId.isNotBlank() && RefundRequestPrefs.prefs.getBoolean("pending_" + userId, false)
    )
