/*
 * Sets a graphics layer's rotationZ to angle while rotating is true and back to zero otherwise.
 * The pivot is the horizontal center, near the top of the layer.
 */
package com.solviria.mdvinyl_android.ui.vinyl

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class VinylRotationLayer(
    private val angle: Float,
    private val rotating: Boolean,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationZ = when (rotating) {
            true -> angle
            false -> 0.0f
        }
        scope.transformOrigin = TransformOrigin(0.5f, 0.12903225f)
    }
}
