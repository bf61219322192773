/*
 * Moves a stored x/y offset by a pointer drag, keeps it inside the width-by-height area, and
 * publishes where it now sits as two fractions. The drag is divided by the value of c() on the
 * scope before it is added to the offset. The clamped offset is then packed back into offsetState.
 * After that, horizontalFraction gets x/width and verticalFraction gets 1 − y/height.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.g2_2
import androidx.compose.ui.input.pointer.d0_2
import androidx.compose.ui.input.pointer.q_2
import androidx.compose.ui.input.pointer.t_2

class PointerDragHandler(
    val scope: t_2,
    val width: Float,
    val height: Float,
    val offsetState: e1_2,
    val horizontalFraction: b1_2,
    val verticalFraction: b1_2
) : (q_2, n0.b_2) -> Unit {
    override fun invoke(change: q_2, dragAmount: n0.b_2) {
        // The offset is read fresh from offsetState on each call, so successive drags build on the
        // last clamped position rather than on the raw drag total.
        val currentX = k1.g_2.a((offsetState.getValue() as k1.g_2).a)
        // Packed offsets keep x in the high 32 bits and y in the low 32 bits.
        val dragX = Float.fromBits((dragAmount.a shr 32).toInt())
        // The scope must also implement d0_2; otherwise this cast throws ClassCastException.
        val pointerScope = scope as d0_2
        val newX = dragX / pointerScope.c() + currentX
        val minValue = 0f
        // Example: width 200, currentX 150, dragX 100, c() 2 gives 150 + 50 = 200, which stays
        // 200, so the horizontal fraction is 1.0.
        val clampedX = newX.coerceIn(minValue, width)
        val currentY = k1.g_2.b((offsetState.getValue() as k1.g_2).a)
        val newY = Float.fromBits((dragAmount.a and 0xFFFFFFFFL).toInt()) / pointerScope.c() + currentY
        val clampedY = newY.coerceIn(minValue, height)
        // Packs the clamped values back in the same layout, with x in the high half and y in the
        // low half.
        val bits = (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xFFFFFFFFL)
        offsetState.setValue(k1.g_2(bits))
        val horizontal = (clampedX / width).coerceIn(0.0f, 1.0f)
        (horizontalFraction as g2_2).i(horizontal)
        // Vertical fraction grows upwards, so it is inverted.
        val vertical = (1.0f - clampedY / height).coerceIn(0.0f, 1.0f)
        (verticalFraction as g2_2).i(vertical)
    }
}
