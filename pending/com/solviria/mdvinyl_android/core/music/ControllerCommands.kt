/*
 * Exposes four transport actions on a MediaControllerWrap. Each action passes dispatchCommand a
 * numeric command code and two lambdas. The first runs the action on the object that
 * dispatchCommand supplies. The second issues the same action through the platform controller's
 * transportControls.
 */
package com.solviria.mdvinyl_android.core.music

import androidx.media3.session.e1_2
import com.google.common.util.concurrent.m0_2
import com.google.common.util.concurrent.p0_2

class ControllerCommands(val controller: MediaControllerWrap) {
    fun play() {
        controller.dispatchCommand(1, { it.play() }) {
            controller.mediaController.transportControls.play()
        }
    }

    fun pause() {
        // Pause shares command code 1 with play, so only the two lambdas tell these calls apart.
        controller.dispatchCommand(1, { it.pause() }) {
            controller.mediaController.transportControls.pause()
        }
    }

    fun skipToPrevious() {
        controller.dispatchCommand(6, { it.seekToPreviousMediaItem() }) {
            controller.mediaController.transportControls.skipToPrevious()
        }
    }

    fun skipToNext() {
        controller.dispatchCommand(8, { it.seekToNextMediaItem() }) {
            controller.mediaController.transportControls.skipToNext()
        }
    }

    companion object {
        fun unsupportedFuture(): p0_2<e1_2> = m0_2.d(e1_2(-6))
        fun unsupportedFutureFallback(): p0_2<e1_2> = m0_2.d(e1_2(-6))
    }
}
