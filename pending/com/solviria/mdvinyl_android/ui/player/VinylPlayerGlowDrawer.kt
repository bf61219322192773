/*
 * A callable that receives a draw scope and paints the glow in a fixed order: a call with the
 * color at the given alpha, one with the brush, the path under a rotation inside a saved canvas
 * state, then a three-stop gradient sized from density.D(3).
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.graphics.x_2

class VinylPlayerGlowDrawer(
    val color: Long,
    val alpha: Float,
    val brush: androidx.compose.ui.graphics.h,
    val density: k1.c_2,
    val rotation: Float,
    val path: androidx.compose.ui.graphics.u0_2
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any argument that is not an o0.e_2 throws ClassCastException here, before anything is
        // drawn.
        val drawScope = p1 as o0.e_2
        o0.e_2.a0(drawScope, x_2.c(alpha, color), 0f, 0L, null, 126)
        o0.e_2.r0(drawScope, brush, 0f, null, 12, 30)
        // Draw the path rotated, then restore the canvas state
        val canvas = drawScope.J()
        val canvasSave = canvas.n()
        canvas.g().l()
        try {
            h6.d_2.n(canvas.b as h6.d_2, rotation)
            o0.e_2.O(drawScope, path, null, 118)
        } finally {
            canvas.g().k()
            canvas.y(canvasSave)
        }

        val inkForce = arrayOf(
            0.25f to x_2(x_2.c(0.4f, x_2.d)),
            0.4f to x_2(x_2.g),
            0.75f to x_2(x_2.c(0.15f, x_2.c))
        )
        // Gradient runs from the origin to the infinite offset
        val inkBrush = u5.a_2.u(inkForce, 0L, 9187343241974906880L)
        val strokeWidth = density.D(3)
        o0.e_2.O(drawScope, inkBrush, o0.i(strokeWidth, 0f, 0, 0, 30), 110)
    }
}
