/*
 * Draws a vinyl record on a canvas in four layers, in order. First comes a gloss-colored circle at
 * glossAlpha. Next come the base and highlight paths inside a bracketed block that applies
 * highlightWidth. Then the overlay path is drawn outside that block. Last is a circle stroked with
 * a three-stop gradient.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.graphics.x_2
import drawing.CanvasScope
import drawing.StrokeStyle
import gradient.GradientBrushes
import transforms.DrawTransformOps
import units.ScreenDensity

class VinylCanvasDrawer(
    val gloss: Long, val glossAlpha: Float, val overlayPath: androidx.compose.ui.graphics.h,
    val density: ScreenDensity, val highlightWidth: Float, val highlightA: Long,
    val basePath: androidx.compose.ui.graphics.h, val highlightPath: androidx.compose.ui.graphics.h,
    val highlightColor: Long) : Function1<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) {
        CanvasScope.drawColorCircle(scope, x_2.c(glossAlpha, gloss), 0.0f, 0L, null, 126)

        val drawContext = scope.currentDrawContext()
        // This value is read before the adjustments and handed back to a_2.B in the finally block,
        // even when a draw throws.
        val previousSize = drawContext.n()
        drawContext.g().l()
        try {
            // drawContext.b must be a DrawTransformOps, otherwise the cast throws. Because the
            // cast is inside try, the finally block still runs.
            DrawTransformOps.applyValue(drawContext.b as DrawTransformOps, highlightWidth)
            CanvasScope.drawTintedPath(scope, basePath, 0.8f, androidx.compose.ui.graphics.q_2(5, highlightA), 0, 42)
            CanvasScope.drawTintedPath(scope, highlightPath, 0.0f, androidx.compose.ui.graphics.q_2(5, highlightColor), 0, 46)
        } finally {
            android.support.v4.media.session.a_2.B(drawContext, previousSize)
        }

        // The overlay path is drawn after the finally block, so highlightWidth is not applied to
        // it.
        CanvasScope.drawTintedPath(scope, overlayPath, 0.0f, null, 14, 30)

        val colorStops = arrayOf(
            Pair(0.25f, x_2(x_2.c(0.4f, x_2.d))),
            Pair(0.4f, x_2(x_2.g)),
            Pair(0.75f, x_2(x_2.c(0.15f, x_2.c)))
        )
        val brush = GradientBrushes.fromColorStops(colorStops, 0L, 9187343241974906880L)
        // The stroke width comes from density.toPx(3), so it depends on the density that was
        // passed in.
        val strokeWidth = density.toPx(3)
        CanvasScope.drawBrushCircle(scope, brush, StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 110)
    }
}
