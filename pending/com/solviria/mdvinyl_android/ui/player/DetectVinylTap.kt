/*
 * Splits taps on the vinyl element into two cases. A tap inside the circle inscribed in the
 * element toggles playback: it logs a Firebase event tagged "from" = "vinyl", then calls pause or
 * play on the controller's transport controls. A tap outside that circle shows or hides the info
 * panel through the player state.
 */
package com.solviria.mdvinyl_android.ui.player

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.os.bundleOf
import app.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.MusicPlayState
import kotlin.math.min
import kotlin.math.sqrt

internal suspend fun PointerInputScope.detectVinylTap(
    view: View,
    musicPlayState: MusicPlayState,
    playerState: VinylPlayerState
) {
    // The radius is half the smaller side. In a 400×300 area the circle has radius 150 around
    // (200,150). A tap at (300,150) is 100 away and hits. A tap at (380,150) is 180 away and goes
    // to the info toggle.
    detectTapGestures(onTap = { tap ->
        val radius = min(size.width, size.height) / 2f
        val cx = size.width / 2f
        val cy = size.height / 2f
        if (sqrt(
                (tap.x - cx) * (tap.x - cx) + (tap.y - cy) * (tap.y - cy)
            ) <= radius
        ) {            // hit vinyl
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Only an explicit true counts as playing, so a null value takes the play branch.
            if (musicPlayState.isPlaying.value == true) {
                val event = AnalyticsEvent(
                    "music_control_pause",
                    bundleOf("from" to "vinyl")
                )
                FirebaseAnalytics.getInstance(AppContextHolder.getContext())
                    .logEvent(event.name, event.data ?: Bundle())
                // If controllerWrap or its transportControls is null, no pause is sent, but the
                // event has already been logged.
                musicPlayState.controllerWrap?.transportControls?.pause()
            } else {
                val event = AnalyticsEvent(
                    "music_control_play",
                    bundleOf("from" to "vinyl")
                )
                FirebaseAnalytics.getInstance(AppContextHolder.getContext())
                    .logEvent(event.name, event.data ?: Bundle())
                musicPlayState.controllerWrap?.transportControls?.play()
            }
        } else {
            if (playerState.isInfoVisible) {
                playerState.hideInfo(false)
            } else {
                playerState.showInfo()
            }
        }
    })
}
