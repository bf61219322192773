/*
 * Builds an offset lambda that reads the switch animation's value each time it is called, not when
 * it is built, truncating it to whole pixels on the x axis only.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal fun coverOffset(
    coverOffsetOnSwitching: Animatable<Float, AnimationVector1D>
): (Density) -> IntOffset {
    return {
        IntOffset(coverOffsetOnSwitching.value.toInt(), 0)
    }
}
