/*
 * Builds the shadow modifier inside a composition. It keeps a paint, a blur filter and a
 * BlurShadowDrawer in the composer's slots across passes, rebuilds the filter when the blur size
 * changes and rebuilds the drawer when any input changes. It then passes the drawer with the
 * receiver to androidx.compose.ui.draw.a_2.e. The paint is read first because both later steps use
 * it, and the filter comes before the drawer because the drawer holds it.
 */
package com.solviria.mdvinyl_android.util

import android.graphics.BlurMaskFilter

import androidx.compose.runtime.q_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.j1_2

class ShadowModifier(
    val blurRadius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val cornerRadius: Float,
    val color: Long
) : cc.c_2 {

    override fun invoke(
        modifier: Any?, composer: Any?,
        num: Any?
    ): Any? {
        val receiver = modifier as p_2
        val composerImpl = composer as q_2
        composerImpl.a0(-1603220099)
        // paint
        composerImpl.a0(1849434622)
        var cachedPaint = composerImpl.O()
        val empty: w0_2 = androidx.compose.runtime.k_2.a
        // Only the empty marker leads to a new paint; any other slot value is reused as is.
        if (cachedPaint === empty) {
            cachedPaint = e0_2.h()
            composerImpl.k0(cachedPaint)
        }
        val paint = cachedPaint as androidx.compose.ui.graphics.i
        composerImpl.p(false)
        // blurFilter
        val density = composerImpl.j(j1_2.h) as k1.c_2
        // Clamped so BlurMaskFilter never gets a zero or negative radius; for example,
        // D(blurRadius) = 0 gives 0.1.
        val blurPx = density.D(blurRadius).coerceAtLeast(0.1f)
        composerImpl.a0(1849434622)
        val blurChanged = composerImpl.c(blurPx)
        var cachedFilter = composerImpl.O()
        // The filter is built while the slot is empty or when blurPx changes, from the blurPx of that pass.
        if (blurChanged || cachedFilter === empty) {
            cachedFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            composerImpl.k0(cachedFilter)
        }
        val blurFilter = cachedFilter as BlurMaskFilter
        composerImpl.p(false)
        // shadowDrawer, recreated when any input changes
        composerImpl.a0(-1224400529)
        // Infix or runs all seven comparisons on every pass, where || would stop after the first
        // true one.
        val changed = composerImpl.h(paint) or composerImpl.c(blurRadius) or composerImpl.h(blurFilter) or
            composerImpl.e(color) or composerImpl.c(offsetX) or composerImpl.c(offsetY) or
            composerImpl.c(cornerRadius)
        var cachedDrawer = composerImpl.O()
        if (changed || cachedDrawer === empty) {
            cachedDrawer = BlurShadowDrawer(
                paint,
                blurRadius,
                blurFilter,
                color,
                offsetX,
                offsetY,
                cornerRadius
            )
            composerImpl.k0(cachedDrawer)
        }
        @Suppress("UNCHECKED_CAST")
        val shadowDrawer = cachedDrawer as Function1<o0.e_2, Unit>
        composerImpl.p(false)

        val result = androidx.compose.ui.draw.a_2.e(receiver, shadowDrawer)
        // Matches the first a0 call, leaving four a0 calls against four p(false) calls.
        composerImpl.p(false)
        return result
    }
}
