/*
 * Opens PremiumActivity, carrying the caller's "from" tag and "lock" set to false.
 */
package com.solviria.mdvinyl_android.ui

import android.app.Activity
import android.content.Intent

object PremiumLauncher {
    @JvmStatic
    fun startPremium(activity: Activity, from: String?) {
        activity.startActivity(Intent(activity, PremiumActivity::class.java).apply {
            putExtra("from", from)
            // PremiumContent reads "from" back through getStringExtra.
            putExtra("lock", false)
        })
    }
}
