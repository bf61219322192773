package com.solviria.mdvinyl_android.premium.ad

import android.app.Activity
import adnetwork.AdNetwork
import androidx.compose.runtime.mutableStateOf

/** The interstitial ads that MainActivity loads and shows, from the ad network (stubs/adnetwork). */
abstract class AdBase {
    /** Whether an interstitial is loaded: the main screen shows it as it loads. */
    val interstitialLoaded = mutableStateOf(false)

    fun loadInterstitialAd(activity: Activity) = AdNetwork.loadInterstitial(activity) { interstitialLoaded.value = it }

    /** Shows a loaded interstitial; false when none is loaded. */
    fun showInterstitialAd(activity: Activity): Boolean = interstitialLoaded.value.also { interstitialLoaded.value = false }
}
