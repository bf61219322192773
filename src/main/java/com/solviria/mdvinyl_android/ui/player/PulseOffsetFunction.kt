/*
 * Implements the (Density) -> IntOffset function type, so an instance can be passed where an
 * offset lambda is expected. Each call reads the animatable's current value and truncates it
 * toward zero, so 12.8 gives x = 12, with y always 0.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Horizontal offset taken from the animated value, used with Modifier.offset.
internal class PulseOffsetFunction(
    private val progress: androidx.compose.animation.core.Animatable<Float, *>,
    private val variant: Int
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return when (variant) {
            0 -> IntOffset(progress.value.toInt(), 0)
            else -> IntOffset(progress.value.toInt(), 0)
        }
    }
}
