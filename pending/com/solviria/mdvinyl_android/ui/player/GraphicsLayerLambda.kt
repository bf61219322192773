package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Single-argument lambdas driven by a numeric [state].
 *
 * Index 0: graphicsLayer block — applies the layer constant and the state's value.
 * Index 1: offset block — returns an IntOffset whose y is the state's value.
 */
class GraphicsLayerLambda(
    private val state: State<Number>,
    private val targetVal: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (targetVal) {
            0 -> {
                val layerScope = p1 as GraphicsLayerScope
                layerScope.t(PlayerConstants.LAYER_ORIGIN)
                // The Number in state is converted to Float for the layer.
                layerScope.i(state.value.toFloat())
                return Unit
            }
            else ->
                return androidx.compose.ui.unit.IntOffset(
                    0,
                    state.value.toInt(),
                )
        }
    }
}
