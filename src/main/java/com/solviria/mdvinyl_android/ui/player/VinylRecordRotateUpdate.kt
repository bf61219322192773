/*
 * A per-frame callback for an Animatable that copies the animation's current value into a shared
 * mutable float state, so other code can read the latest angle.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal class VinylRecordRotateUpdate(
    private val lastAnimatedRotate: MutableFloatState,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    /**
     * This overwrites the state on every call and never adds to it.
     */
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) { lastAnimatedRotate.floatValue = animateTo.value }
}
