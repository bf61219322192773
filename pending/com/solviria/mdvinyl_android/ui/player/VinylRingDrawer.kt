/*
 * Draws onto the given scope in order: a colour from color and alpha, a ring in ringBrush under
 * saved context state, the brush layer, then a three-stop gradient whose width comes from density.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.graphics.h
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.graphics.x_2
import app.bridge.d_2
import k1.c_2
import o0.e_2

/**
 * As a function type, an instance can be passed wherever a draw lambda taking e_2 is expected.
 */
class VinylRingDrawer(
    val color: Long,
    val alpha: Float,
    val brush: h,
    val density: c_2,
    val strokeWidth: Float,
    val ringBrush: h,
    val sweepAngle: Float?,
    val ringStyle: Pair<Float, p_2>,
) : (e_2) -> Unit {
    override fun invoke(drawScope: e_2) {
        e_2.a0(drawScope, x_2.c(alpha, color), 0.0f, 0L, null, 126)
        val drawContext = drawScope.J()
        // This is restored in the finally block, so settings made for the ring are undone even if
        // drawing throws.
        val saved = drawContext.n()
        drawContext.g().l()
        try {
            d_2.n(drawContext.b as d_2, strokeWidth)
            // A null sweepAngle falls back to ringStyle.first.
            e_2.r0(drawScope, ringBrush, sweepAngle ?: ringStyle.first, null, ringStyle.second.a, 26)
        } finally {
            android.support.v4.media.session.a_2.B(drawContext, saved)
        }
        e_2.r0(drawScope, brush, 0.0f, null, 14, 30)
        val stops = arrayOf(
            Pair(0.25f, x_2(x_2.c(0.4f, x_2.d))),
            Pair(0.4f, x_2(x_2.g)),
            Pair(0.75f, x_2(x_2.c(0.15f, x_2.c))),
        )
        // 终点 0x7F8000007F800000：两个坐标均为正无穷
        val gradient = u5.a_2.u(stops, 0L, 9187343241974906880L)
        e_2.O(drawScope, gradient, o0.i(density.D(3), 0.0f, 0, 0, 30), 110)
    }
}
