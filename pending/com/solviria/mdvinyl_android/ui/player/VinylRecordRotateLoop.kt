/*
 * Drives the record's spin by animating a float angle without end. Each frame, the current value
 * is written into a shared float state, so a later call can continue from the angle where this one
 * stopped.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.z_2
import androidx.compose.runtime.MutableFloatState

// Spins the record a full turn every 10 s, starting from the last recorded angle.
internal suspend fun VinylRecordRotateLoop(
    isRotating: Boolean,
    rotateAnim: Animatable<Float, AnimationVector1D>,
    lastAnimatedRotate: MutableFloatState,
) {
    // When not rotating, it returns at once and leaves rotateAnim at whatever angle it last held.
    if (isRotating) {
        // The target is fixed once, so from 90f it runs 90f to 450f and then restarts at 90f.
        // animateTo with an infinite spec never completes, so this suspends until the coroutine is
        // cancelled.
        rotateAnim.animateTo(
            targetValue   = lastAnimatedRotate.floatValue + 360f,
            animationSpec = infiniteRepeatable(
                tween(10_000, easing = z_2.b), RepeatMode.Restart
            ),
            block         = VinylRecordRotateUpdate(lastAnimatedRotate),
        )
    }
}
