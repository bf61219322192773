package com.solviria.mdvinyl_android.refund

import android.content.SharedPreferences

object RefundRequestPrefs {
    @JvmField
    val prefs: SharedPreferences = org.slf4j.helpers.d_2.x("refund_request")

    fun clearPendingState(userId: String) {
        // Blank ids are ignored, so keys without an id suffix are never removed.
        if (userId.isBlank()) return
        prefs.edit()
            .remove("pending_$userId")
            .remove("submitted_at_$userId")
            .apply()
    }
}
