/*
 * Singleton built on AdBase that exposes one shared rewarded-ad state.
 */
package com.solviria.mdvinyl_android.premium.ad

import com.solviria.mdvinyl_android.premium.ad.reward.RewardedAdState

object AdManager: AdBase() {
    val rewardedAdState by lazy { RewardedAdState() }
}
