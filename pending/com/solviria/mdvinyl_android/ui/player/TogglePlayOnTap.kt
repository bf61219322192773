/*
 * Tap handler that ignores the offset, pausing with setPlaying(false) when playing and otherwise
 * calling play.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.geometry.Offset

internal class TogglePlayOnTap(private val playerState: VinylPlayerState) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (playerState.isPlaying()) playerState.setPlaying(false)
        else playerState.play()
    }
}
