/*
 * Loops while its scope is active. On each tick it updates the shared simulated progress, maps
 * that onto VinylArmRange for VinylPlayerState, and then runs an offer sequence kept in
 * OfferManager's SharedPreferences. first_look_due and first_look_complete gate the first paywall,
 * limit_discount_until and limit_discount_completed track a timed discount, and the domestic
 * second-trial keys start that discount. Progress and metadata are read and written only through
 * VinylPlayerCoreLambda5.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w0_2

import app.AppContextHolder

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.core.music.MediaControllerHolder
import com.solviria.mdvinyl_android.premium.OfferManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.MusicPlayState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import media.MediaMetaData

// Every second: follows the playback position with the arm and, for non-premium users,
// checks whether a paywall or discount offer is due.
internal class VinylPlayerCoreProgressLoop(
    private val musicPlayState: MusicPlayState,
    private val playerState: VinylPlayerState,
    private val simulatedProgress: w0_2,
    private val metaData: MutableState<MediaMetaData>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes first, so the first update lands one second after start, and
            // cancelling during the delay ends the loop.
            delay(1000L)

            // A null anywhere in the controller chain leaves position null and sends the tick to
            // the simulated branch.
            val position = MediaControllerHolder.controllerWrap?.controller?.playbackState?.position
            println("pos: $position")
            if (position != null) {
                VinylPlayerCoreLambda5.setSimulatedProgress(simulatedProgress, position)
            } else {
                // Without a playback position, advance the simulated progress by the tick length.
                VinylPlayerCoreLambda5.setSimulatedProgress(
                    simulatedProgress,
                    VinylPlayerCoreLambda5.simulatedProgress(simulatedProgress) + 1000
                )
            }

            val currentMetaData = VinylPlayerCoreLambda5.metaData(metaData)
            // For example, with a duration of 200000 and a progress of 50000 the fraction is 0.25,
            // giving span * 0.25 + start. A duration of zero or less puts the arm at 0 instead of
            // dividing by it.
            val armProgress: Number = if (currentMetaData.duration > 0L) {
                val fraction =
                    VinylPlayerCoreLambda5.simulatedProgress(simulatedProgress).toFloat() / currentMetaData.duration
                VinylArmRange.span * fraction + VinylArmRange.start
            } else {
                0
            }
            playerState.updateArmProgress(armProgress.toFloat(), true)

            val premiumState = UserViewModel.premiumState
            // Premium users skip every offer step. A null isPremium value counts as non-premium,
            // since only true is excluded.
            if (premiumState.isPremium.d() != true) {
                val offers = OfferManager.instance
                val prefs = offers.prefs
                val firstLookComplete = prefs.getBoolean("first_look_complete", false)
                val showPaywall = premiumState.showPaywall
                val isPremium = premiumState.isPremium
                if (!firstLookComplete) {
                    val now = System.currentTimeMillis()
                    // getLong defaults to now, so a missing key reads as exactly now and takes the
                    // equality branch below. A stored time in the past raises the paywall.
                    val firstLookDue = prefs.getLong("first_look_due", now)
                    if (firstLookDue < now) {
                        offers.firstLookOffer.i(false)
                        if (isPremium.d() != true && isPremium.d() != true) {
                            showPaywall.value = true
                        }
                    } else if (firstLookDue == now) {
                        // No due time stored yet: schedule the first look ten seconds from now.
                        prefs.edit().putLong("first_look_due", System.currentTimeMillis() + 10000).apply()
                    }
                } else if (!prefs.getBoolean("limit_discount_completed", false)) {
                    val now = System.currentTimeMillis()
                    // This step runs only after first look is complete. A missing deadline
                    // defaults to now, and the strict comparison fails, so nothing fires until a
                    // deadline is stored and passed.
                    if (now > prefs.getLong("limit_discount_until", now)) {
                        offers.setLimitDiscountActive(false)
                        offers.onLimitDiscountExpired()
                        if (isPremium.d() != true && isPremium.d() != true) {
                            showPaywall.value = true
                        }
                        // Recording completion after expiry keeps this branch from firing again on
                        // later ticks.
                        prefs.edit().putBoolean("limit_discount_completed", true).apply()
                    }
                }

                if (offers.domesticSecondTrialPending) {
                    val now = System.currentTimeMillis()
                    val secondTrialDue = prefs.getLong("domestic_limited_second_trial_due", now)
                    // An unset due time equals now, so the first pending tick stores a due time
                    // ten seconds ahead. A later tick past that time tries to start the discount.
                    if (secondTrialDue == now) {
                        prefs.edit().putLong("domestic_limited_second_trial_due", now + 10000).apply()
                    } else if (secondTrialDue < now) {
                        // A discount starts only when no deadline was ever stored. Otherwise
                        // discountSeconds is null, nothing is logged, and the pending flag stays
                        // set.
                        val discountSeconds: Int? = if (prefs.getLong("limit_discount_until", 0L) == 0L) {
                            var durationMinutes = prefs.getInt("limit_discount_duration", 0)
                            if (durationMinutes == 0) {
                                // A stored duration of zero means none was chosen yet, so 1 or 2
                                // minutes is picked at random and saved for reuse.
                                durationMinutes = arrayOf(1, 2).random()
                                prefs.edit().putInt("limit_discount_duration", durationMinutes).apply()
                            }
                            val editor = prefs.edit()
                            val currentTime = System.currentTimeMillis()
                            val seconds = durationMinutes * 60
                            // For example, 2 minutes gives 120 seconds, so the deadline becomes
                            // the current time plus 120000 ms, which the limit-discount step above
                            // later compares against.
                            editor.putLong("limit_discount_until", currentTime + seconds * 1000).apply()
                            seconds
                        } else {
                            null
                        }
                        if (discountSeconds != null) {
                            offers.setLimitDiscountActive(true)
                            val bundle = Bundle()
                            bundle.putString("variation", offers.variation())
                            bundle.putString("from", "onboarding")
                            val event = androidx.compose.runtime.g_2.m("show_discount_paywall", bundle, "data")
                            val analytics = FirebaseAnalytics.getInstance(AppContextHolder.context())
                            // The event's name is logged with its params, or with an empty Bundle
                            // when params is null.
                            val params = event.params ?: Bundle()
                            analytics.logEvent(event.name, params)
                            // Clearing the pending flag stops this block after one successful
                            // discount start.
                            offers.domesticSecondTrialPending = false
                        }
                    }
                }
            }
        }
    }
}
