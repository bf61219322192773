/*
 * Skips to the next track for a swipe gesture, then gives haptic feedback, raises the next-swipe
 * flag and logs the control event to Firebase Analytics.
 */
package com.solviria.mdvinyl_android.ui.player

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.MusicPlayState
import kotlinx.coroutines.delay

/**
 * Swipe: skip to next song after 300ms and log the event.
 */
suspend fun swipeNextTrack(musicPlayState: MusicPlayState, view: View, playerState: VinylPlayerState) {
    delay(300)
    // When no music is cached, the skip is silently left out, but the feedback, the flag and the
    // event still happen.
    musicPlayState.getCachedMusic()?.let {
        it.pendingSource = "manually"
        it.transportControls.skipToNext()
    }
    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    playerState.nextSwipe.value = true
    val event = AnalyticsEvent("music_control_next", Bundle().apply { putString("from", "swipe") })
    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(event.name, event.bundle ?: Bundle())
}
