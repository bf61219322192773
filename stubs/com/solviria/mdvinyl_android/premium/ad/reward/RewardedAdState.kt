// Stand-in for the ad network's rewarded ad (an ad service, not rebuilt here): it never loads an ad.
package com.solviria.mdvinyl_android.premium.ad.reward

class RewardedAdState : BaseRewardedAdState()
