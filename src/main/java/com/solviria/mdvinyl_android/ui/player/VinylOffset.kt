/*
 * Returns a lambda rather than a value, so each call reads the animatable's current value.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal fun vinylOffset(
    vinylOffsetOnSwitching: Animatable<Float, AnimationVector1D>,
):Density.() -> IntOffset{
    return {
        // The vertical offset is always 0, and toInt truncates toward zero: -12.7 becomes -12.
        IntOffset(vinylOffsetOnSwitching.value.toInt(), 0)
    }
}
