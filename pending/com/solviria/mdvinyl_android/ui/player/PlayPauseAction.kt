/*
 * Toggles playback from the button, logging a Firebase Analytics event before calling pause or
 * play on the controller's transport controls.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Bundle

import androidx.compose.runtime.g_2

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.MusicPlayState

import app.AppContextHolder

internal class PlayPauseAction(
    private val musicPlayState: MusicPlayState,
) : () -> Unit {
    override fun invoke() {
        // isPlaying picks the branch: true logs music_control_pause and pauses, false logs
        // music_control_play and plays. With a null controller the event is still logged but
        // nothing is sent.
        if (musicPlayState.isPlaying.value) {
            val ev = g_2.m("music_control_pause", g_2.n("from", "button"), "data")
            FirebaseAnalytics.getInstance(AppContextHolder.context()).logEvent(ev.name, ev.params ?: Bundle())
            musicPlayState.controllerWrap()?.transportControls?.pause()
        } else {
            val ev = g_2.m("music_control_play", g_2.n("from", "button"), "data")
            FirebaseAnalytics.getInstance(AppContextHolder.context()).logEvent(ev.name, ev.params ?: Bundle())
            musicPlayState.controllerWrap()?.transportControls?.play()
        }
    }
}
