// Stand-in for the ad network (an ad service that cannot be reached here; the code names no SDK). Interstitials
// never fill, so none is shown. A rewarded ad is "shown" by keeping its listener; it reports the reward only when a
// test's own call says so (reward).
package adnetwork

import android.app.Activity

object AdNetwork {
    private var rewardListener: (() -> Unit)? = null

    /** Answers at once: no ad to show. */
    fun loadInterstitial(activity: Activity, onLoaded: (Boolean) -> Unit) = onLoaded(false)

    fun showRewarded(activity: Activity, onUserEarnedReward: () -> Unit) {
        rewardListener = onUserEarnedReward
    }

    /** The shown rewarded ad was watched to its end (tests only). */
    fun reward() {
        rewardListener?.invoke()
        rewardListener = null
    }
}
