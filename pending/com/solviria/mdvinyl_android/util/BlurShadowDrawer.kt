/*
 * Paints one shadow shape with a paint it gets from outside. When k1.f.a(blurRadius, 0f) is false,
 * blurFilter is attached to the paint's native object. Then the color is set and the bounds are
 * found from the offsets and the packed floats in scope.e().
 */
package com.solviria.mdvinyl_android.util

import android.graphics.BlurMaskFilter

import androidx.compose.ui.graphics.e0_2

class BlurShadowDrawer(
    val paint: androidx.compose.ui.graphics.i,
    val blurRadius: Float,
    val blurFilter: BlurMaskFilter,
    val color: Long,
    val offsetX: Float,
    val offsetY: Float,
    val cornerRadius: Float
): Function1<o0.e_2, Unit> {
    override fun invoke(scope: o0.e_2) {
        val canvas = scope.J().g()
        val nativePaint = paint.a
        if (!k1.f.a(blurRadius, 0f)) {
            nativePaint.setMaskFilter(blurFilter)
        }
        nativePaint.setColor(e0_2.B(color))

        val left = scope.D(offsetX)
        val top = scope.D(offsetY)
        // scope.e() packs two floats into one Long. The high 32 bits are added to left and the low
        // 32 bits to top, so the shape keeps that span and only shifts by the offsets.
        val right = Float.fromBits((scope.e() shr 32).toInt()) + left
        val bottom = Float.fromBits((scope.e() and 0xFFFFFFFFL).toInt()) + top

        // A zero or negative cornerRadius goes to canvas.e, which takes no radius.
        if (cornerRadius > 0f) {
            val rx = scope.D(cornerRadius)
            canvas.t(
                left,
                top,
                right,
                bottom,
                rx,
                rx,
                paint
            )
        } else {
            canvas.e(
                left,
                top,
                right,
                bottom,
                paint
            )
        }
    }
}
