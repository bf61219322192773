/*
 * Updates a hue value while the hue slider thumb is dragged.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.g2_2

class HueDragHandler(
    @JvmField val sizeProvider: androidx.compose.ui.input.pointer.t_2,
    @JvmField val trackLength: Float,
    @JvmField val thumbOffset: e1_2,
    @JvmField val hueState: b1_2
) : Function2<androidx.compose.ui.input.pointer.q_2, n0.b_2, Unit> {
    override fun invoke(change: androidx.compose.ui.input.pointer.q_2, offset: n0.b_2) {
        val currentHueOffset = (thumbOffset.getValue() as k1.f).a
        // Horizontal drag distance (upper 32 bits of the packed offset) scaled by the density
        val newOffset = Float.fromBits((offset.a shr 32).toInt()) /
            (sizeProvider as androidx.compose.ui.input.pointer.d0_2).c() + currentHueOffset
        // The track length minus the 14 thumb radius is the travel range, and the hue is scaled
        // over it. Example: trackLength 314 gives 300, so a clamped offset of 150 gives a hue of
        // 180, and 300 gives 360.
        val trackWidthPx = trackLength - 14
        val clamped = hc.k_2.b(newOffset, 0f, trackWidthPx)
        thumbOffset.setValue(k1.f(clamped))
        val keys: Set<*> = ColorPickerSets.keys
        (hueState as g2_2).i(clamped / trackWidthPx * 360.0f)
    }
}
