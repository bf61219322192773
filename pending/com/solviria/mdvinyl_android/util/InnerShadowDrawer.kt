/*
 * Draws color twice over the bounds s, with canvas.o and then canvas.t. It then draws a second
 * shape in DST_OUT mode that cuts the first away, so only the rim stays. That second shape is
 * inset by half the spread, trimmed on the side each offset points from, and blurred when
 * blurRadius is above zero.
 */
package com.solviria.mdvinyl_android.util

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.node.f0_2

import k8.a_2

class InnerShadowDrawer(
    val color: Long,
    val cornerRadius: Float,
    val blurRadius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val spread: Float
) : Function1<o0.c_2, Unit> {

    override fun invoke(scope: o0.c_2) {
        val drawScope = scope as f0_2
        drawScope.a()
        val s = a_2.c(0L, drawScope.a.e())
        val bottom = s.d
        val right = s.c
        val top = s.b
        val left = s.a
        val paint = e0_2.h()
        val canvas = drawScope.J().g()
        paint.e(color)
        paint.a.setAntiAlias(true)
        canvas.o(s, paint)
        canvas.t(
            s.a, s.b, s.c, s.d,
            drawScope.D(cornerRadius),
            drawScope.D(cornerRadius),
            paint
        )
        // DST_OUT keeps the destination only where the source is transparent, so the next shape
        // removes what the two calls above drew.
        paint.a.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        // The blur filter is attached only when D(blurRadius) is above zero; otherwise the cut
        // edge stays hard.
        if (drawScope.D(blurRadius) > 0f) {
            paint.a.setMaskFilter(
                BlurMaskFilter(
                    /* radius = */ drawScope.D(blurRadius),
                    /* style = */ BlurMaskFilter.Blur.NORMAL
                )
            )
        }

        // A positive offset moves only the left or top edge in, and a negative one only the right
        // or bottom edge. With left 0, right 100 and D(offsetX) = 12, the cut spans 12 to 100, so
        // a strip stays on the left.
        val l = if (offsetX > 0f) left + drawScope.D(offsetX) else left
        val t = if (offsetY > 0f) top + drawScope.D(offsetY) else top
        val r = if (offsetX < 0f) (right + drawScope.D(offsetX)) else right
        val b = if (offsetY < 0f) (bottom + drawScope.D(offsetY)) else bottom

        paint.e(x_2.c)

        // Each edge is pulled in by half of D(spread): with D(spread) = 20, the cut starts 10
        // further in on every side.
        canvas.t(
            drawScope.D(spread) / 2f + l,
            drawScope.D(spread) / 2f + t,
            r - (drawScope.D(spread) / 2f),
            b - (drawScope.D(spread) / 2f),
            drawScope.D(cornerRadius),
            drawScope.D(cornerRadius),
            paint
        )
        // Cleared so the paint ends with no transfer mode and no mask filter.
        paint.a.setXfermode(null)
        paint.a.setMaskFilter(null)
    }
}
