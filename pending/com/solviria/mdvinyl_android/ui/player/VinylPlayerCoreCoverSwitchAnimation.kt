/*
 * Drives the horizontal cover offset during a track switch, choosing one motion from the player's
 * switch state; the first matching branch wins, so a completed switch takes priority over a
 * cancel. A completed switch snaps the cover to one edge and slides it back to the centre in 400
 * ms. A cancelled switch slides it out to an edge in 300 ms. Otherwise the offset follows the drag
 * without animation.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.z_2
import androidx.compose.runtime.State

internal suspend fun animateCoverSwitch(
    playerState: VinylPlayerState,
    coverOffsetOnSwitching: Animatable<Float, AnimationVector1D>,
    maxOffset: Float,
    dragToChangePercent: State<Float>
) {
    when {
        playerState.isSwitchingToNext() -> {
            // 先跳到边缘，再回到中间
            coverOffsetOnSwitching.snapTo(maxOffset)
            coverOffsetOnSwitching.animateTo(0f, tween(400, easing = z_2.b))
        }
        playerState.isSwitchingToPrevious() -> {
            coverOffsetOnSwitching.snapTo(-maxOffset)
            coverOffsetOnSwitching.animateTo(0f, tween(400, easing = z_2.b))
        }
        playerState.isSwitchCancellingLeft() -> {
            coverOffsetOnSwitching.animateTo(-maxOffset, tween(300, easing = z_2.b))
        }
        playerState.isSwitchCancellingRight() -> {
            coverOffsetOnSwitching.animateTo(maxOffset, tween(300, easing = z_2.b))
        }
        else -> {
            val target = maxOffset * dragToChangePercent.value
            // Positive offsets are enlarged: with maxOffset 200 and a drag fraction of 0.5, the
            // target is 100 and the cover snaps to 150.
            val finalTarget = if (target > 0) target * 1.5f else target / 1.5f
            coverOffsetOnSwitching.snapTo(finalTarget)
        }
    }
}
