/*
 * Applies a fixed set of calls to the f0_2 it receives, chosen by kind, and feeds them the current
 * numeric value held in valueState. Both branches return Unit.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.runtime.q2_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.f0_2
import androidx.compose.ui.graphics.t0_2

class GraphicsLayerBlock(
    @JvmField val valueState: q2_2<*>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(object0: Any?): Any? {
        val kind = this.kind
        val graphicsScope = object0 as f0_2
        // Only kind 0 has its own branch. Every other kind, negatives included, takes the else
        // path. valueState.value must hold a Number in both branches, or the cast throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val origin = e0_2.i(0.3207547f, 0.078774616f)
                val layer = graphicsScope as t0_2
                layer.t(origin)
                layer.i((valueState.value as Number).toFloat())
                Unit
            }
            else -> {
                val value = (valueState.value as Number).toFloat()
                val layer = graphicsScope as t0_2
                layer.h(value)
                layer.t(e0_2.i(0.5f, 1.0f))
                layer.d(15.0f)
                Unit
            }
        }
    }
}
