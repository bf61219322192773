/*
 * Builds two curried draw lambdas for the colored record backdrop: one writes values taken from a
 * layout scope into two shared states, the other paints with a color derived from the record and
 * then a three-stop gradient.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.x_2

import com.solviria.mdvinyl_android.data.VinylRecord
import com.solviria.mdvinyl_android.util.parseColorOrNull

val VinylColorBackdropDrawLambda = { baseColor: Long,
                                     visualColorState: MutableState<n0.b_2>,
                                     backgroundOffsetState: MutableState<n0.b_2> ->
    { layoutScope: androidx.compose.ui.layout.s_2 ->
        visualColorState.value = n0.b_2(layoutScope.i(0L))
        // This reads visualColorState just after it was set, so the two assignments must stay in
        // this order or the offset is built from the previous value.
        backgroundOffsetState.value = n0.b_2(n0.b_2.g(visualColorState.value.a, baseColor))
    } }

val VinylColorBackdropDrawContent = { record: VinylRecord?,
                                      baseColor: Long,
                                      brush: androidx.compose.ui.graphics.h ->
    { drawScope: o0.e_2 ->
        val color = record?.let { current ->
            current.colorHex?.let {
                parseColorOrNull(it)
            }?.let {
                // A record's opacity is a percentage, so 60 becomes 0.6f; a null record, a null
                // colorHex or a hex that parseColorOrNull rejects falls back to baseColor at
                // 0.85f.
                x_2.c(current.opacity / 100f, it.a)
            }
        } ?: x_2.c(0.85f, baseColor)
        o0.e_2.a0(drawScope, color, 0f, 0L, null, 126)
        o0.e_2.r0(drawScope, brush, 0f, null, 12, 30)
        val inkForce = arrayOf(
            0.25f to x_2(x_2.c(0.4f, x_2.d)),
            0.4f to x_2(x_2.g),
            0.75f to x_2(x_2.c(0.15f, x_2.c))
        )
        // Gradient runs from the origin to the infinite offset
        val inkMap = u5.a_2.u(inkForce, 0L, 9187343241974906880L)
        drawScope.c()
        val density = drawScope.D(1)
        o0.e_2.O(drawScope, inkMap, o0.i(density, 0f, 0, 0, 30), 110)
    }
}
