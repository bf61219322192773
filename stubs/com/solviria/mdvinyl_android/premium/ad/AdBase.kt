// Stand-in for the ad network behind AdManager (an ad service, not rebuilt here): no network is reached, so
// loading finds no interstitial and there is none to show. Only the members the app calls.
package com.solviria.mdvinyl_android.premium.ad

import android.app.Activity

abstract class AdBase {
    /** Whether an interstitial is ready; the stand-in never loads one. */
    var interstitialLoaded = false
        private set

    fun loadInterstitialAd(activity: Activity) {
        interstitialLoaded = false
    }

    /** Shows the loaded interstitial over [activity]; with none loaded nothing is shown. */
    fun showInterstitialAd(activity: Activity) {
        if (!interstitialLoaded) return
    }
}
