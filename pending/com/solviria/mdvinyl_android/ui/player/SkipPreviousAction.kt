/*
 * Skips to the previous track from the button, logging a Firebase Analytics event before asking
 * the controller to skip back.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Bundle

import androidx.compose.runtime.g_2

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.MusicPlayState

import app.AppContextHolder

internal class SkipPreviousAction(
    private val musicPlayState: MusicPlayState,
) : () -> Unit {
    override fun invoke() {
        val ev = g_2.m("music_control_previus", g_2.n("from", "button"), "data")
        FirebaseAnalytics.getInstance(AppContextHolder.context()).logEvent(ev.name, ev.params ?: Bundle())
        // The event is logged even with no controller. With one, pendingSource becomes manually
        // before skipToPrevious.
        musicPlayState.controllerWrap()?.let { wrap ->
            wrap.pendingSource = "manually"
            wrap.transportControls!!.skipToPrevious()
        }
    }
}
