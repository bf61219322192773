/*
 * Sets the vinyl's horizontal offset from the player's switching flags. A switch to next or
 * previous jumps to an edge and eases back to zero over 400 ms. A left or right reset eases out to
 * an edge over 300 ms. With no flag set, the offset follows the drag fraction. The flags are
 * checked in order, so the first true one wins.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.z_2
import androidx.compose.runtime.State

internal suspend fun animateVinylSwitch(
    playerState: VinylPlayerState,
    vinylOffsetOnSwitching: Animatable<Float, AnimationVector1D>,
    maxOffset: Float,
    dragToChangePercent: State<Float>
) {
    if (playerState.isSwitchingToNext) {
        // The new vinyl starts at +maxOffset and slides toward the center.
        vinylOffsetOnSwitching.snapTo(maxOffset)
        vinylOffsetOnSwitching.animateTo(
            0f,
            tween(
                durationMillis = 400,
                easing = z_2.b,
            )
        )
    } else if (playerState.isSwitchingToPrevious) {
        vinylOffsetOnSwitching.snapTo(-maxOffset)
        vinylOffsetOnSwitching.animateTo(
            0f,
            tween(
                durationMillis = 400,
                easing = z_2.b,
            )
        )
    } else if (playerState.isResettingLeft) {
        vinylOffsetOnSwitching.animateTo(
            -maxOffset,
            tween(
                durationMillis = 300,
                easing = z_2.b,
            )
        )
    } else if (playerState.isResettingRight) {
        vinylOffsetOnSwitching.animateTo(
            maxOffset,
            tween(
                durationMillis = 300,
                easing = z_2.b,
            )
        )
    } else {
        // This branch does not animate: a drag fraction of 0.25 with maxOffset 800 snaps the
        // offset to 200.
        vinylOffsetOnSwitching.snapTo(dragToChangePercent.value * maxOffset)
    }

}
