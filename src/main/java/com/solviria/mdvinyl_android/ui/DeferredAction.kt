/*
 * Runs a no-argument action on target chosen by kind: show the app list and load apps, finish
 * onboarding and start MainActivity, or finish one of three activities.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.premium.PremiumViewModel

class DeferredAction(
    private val target: Any?,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as ConfigWidgetViewModel
                viewModel.appListVisible.value = true
                viewModel.loadAppsIfNeeded()
            }
            1 -> {
                val activity = target as GuideActivity
                // The flag is written before the analytics call and the activity switch, and
                // apply() stores it without waiting for the write.
                PremiumViewModel.instance.prefs.edit().putBoolean("finished_onboarding", true).apply()

                // runCatching swallows any exception from analytics, so a failure there cannot
                // stop the move to MainActivity.
                runCatching {
                    FirebaseAnalytics.getInstance(ContextHolder.context())
                        .logEvent("finish_onboarding", Bundle())
                }
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            2 -> (target as LoginActivity).finish()
            3 -> (target as SettingsActivity).finish()
            else -> (target as SettingsPermissionsActivity).finish()
        }
    }
}
