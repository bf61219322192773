/*
 * Applies VinylPlayerDimens.armTransformOrigin and the animated arm degree to the graphics layer,
 * reading the degree afresh on every invocation.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.h2_2
import androidx.compose.ui.graphics.i0_2

internal class VinylArmRotationGraphicsLayer(
    private val animatedDegreeDelegate: h2_2<Float>
) : (i0_2) -> Unit {
    override fun invoke(graphicsLayer: i0_2) {
        graphicsLayer.I0(VinylPlayerDimens.armTransformOrigin)
        graphicsLayer.f(animatedDegreeDelegate.value)
    }
}
