package com.solviria.mdvinyl_android.premium.ad.reward

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import com.solviria.mdvinyl_android.premium.PremiumManager
import adnetwork.AdNetwork

/** Length of the free trial a watched rewarded ad gives (the code names none). */
const val FREE_TRIAL_MILLIS = 24 * 60 * 60 * 1000L

/**
 * The rewarded ad behind the free trial: once the ad network reports the reward, the trial end is stored as
 * free_trial_until (PremiumManager's prefs) and the paywall may be closed (rewardEarned).
 */
class RewardedAdState : BaseRewardedAdState() {
    val rewardEarned = mutableStateOf(false)

    fun show(activity: Activity) {
        loading = true
        AdNetwork.showRewarded(activity) {
            loading = false
            val until = System.currentTimeMillis() + FREE_TRIAL_MILLIS
            PremiumManager.INSTANCE.prefs.edit().putLong("free_trial_until", until).apply()
            PremiumManager.INSTANCE.trialUntil.value = until
            PremiumManager.INSTANCE.refreshProStatus()
            rewardEarned.value = true
        }
    }
}
