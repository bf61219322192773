// Stand-in for the ad network behind AdManager (an ad service, not rebuilt here): no network is reached,
// loading finds no ad and showing one does nothing. Only the members the app calls.
package com.solviria.mdvinyl_android.premium.ad

import android.app.Activity
import com.solviria.mdvinyl_android.premium.ad.reward.BaseRewardedAdState

abstract class AdBase {
    /** The interstitial loaded for the next showInterstitialAd; the stand-in never has one. */
    var interstitialLoaded = false
        private set

    fun loadInterstitialAd(activity: Activity) {
        interstitialLoaded = false
    }

    fun showInterstitialAd(activity: Activity) {
        if (!interstitialLoaded) return
    }
}
