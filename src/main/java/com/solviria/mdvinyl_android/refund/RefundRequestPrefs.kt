/*
 * Holds the private "refund_request" preferences and removes a user's pending and submitted-at
 * entries in one edit, doing nothing for blank user IDs.
 */
package com.solviria.mdvinyl_android.refund

import android.content.Context
import android.content.SharedPreferences
import appcontext.ContextHolder

object RefundRequestPrefs {
    @JvmField
    val prefs: SharedPreferences = ContextHolder.context().getSharedPreferences("refund_request", Context.MODE_PRIVATE)

    fun clearPendingState(userId: String) {
        if (userId.isBlank()) return
        prefs.edit()
            .remove("pending_$userId")
            .remove("submitted_at_$userId")
            .apply()
    }
}
