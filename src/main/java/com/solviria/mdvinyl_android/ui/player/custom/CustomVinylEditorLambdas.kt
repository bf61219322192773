/*
 * Builds the drag callback for a slider, which marks dragging as active and moves the thumb by the
 * horizontal drag amount.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

internal object CustomVinylEditorLambdas {
    fun dragHandleOnDrag(
        trackWidth: PointerInputScope,
        isDraggingState: MutableState<Boolean>,
        thumbOffsetState: MutableState<Dp>,
    ): (PointerInputChange, Offset) -> Unit = { change, dragAmount ->
        isDraggingState.value = true
        val deltaM20 = dragAmount.x / trackWidth.density
        val newOffset = deltaM20 + thumbOffsetState.value.value
        thumbOffsetState.value = Dp(newOffset.coerceIn(0f, 136f))
    }
}
