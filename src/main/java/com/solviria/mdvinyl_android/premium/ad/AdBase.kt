package com.solviria.mdvinyl_android.premium.ad

import android.app.Activity
import adnetwork.AdNetwork

/** The interstitial ads that MainActivity loads and shows, from the ad network (stubs/adnetwork). */
abstract class AdBase {
    var interstitialLoaded = false

    fun loadInterstitialAd(activity: Activity) = AdNetwork.loadInterstitial(activity) { interstitialLoaded = it }

    /** Shows a loaded interstitial; false when none is loaded. */
    fun showInterstitialAd(activity: Activity): Boolean = interstitialLoaded.also { interstitialLoaded = false }
}
