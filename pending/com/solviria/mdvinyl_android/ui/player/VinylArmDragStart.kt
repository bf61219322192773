/*
 * Begins a vinyl arm drag when the touch lands in the draggable area. It records whether music was
 * playing, flags dragging, and seeds the drag point that the move handler later accumulates and
 * that onDragEndOrCancel resets.
 */
package com.solviria.mdvinyl_android.ui.player

import a0.e_2
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.h2_2
import androidx.compose.ui.geometry.Offset
import com.solviria.mdvinyl_android.ui.MusicPlayState
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal class VinylArmDragStart(
    private val draggableArea: e_2,
    private val view: View,
    private val state: VinylPlayerState,
    private val musicPlayState: MusicPlayState,
    private val isPlayingBeforeDraggingDelegate: MutableState<Boolean>,
    private val dragCenterDelegate: MutableState<Offset>,
    private val dragCenterOffset: Offset,
    private val animatedDegreeDelegate: h2_2<Float>,
    private val dragPointDelegate: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Touches that draggableArea.a rejects are ignored, so isDragging stays false and the move
        // handler does nothing for this drag.
        if (draggableArea.a(offset)) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            state.isDraggingState.value = true

            isPlayingBeforeDraggingDelegate.value = musicPlayState.isPlayingState.value
            // Rotate the touch point, taken relative to the drag center offset, by the arm's current angle
            val dx = offset.x - dragCenterOffset.x
            val dy = offset.y - dragCenterOffset.y
            // The current animated degree is converted to radians for the rotation; at 90 degrees,
            // a touch 10 px right of the offset maps to 10 px below the drag center.
            val rad: Double = animatedDegreeDelegate.value / 180.0 * PI
            dragPointDelegate.value = dragCenterDelegate.value + Offset(
                (dx * cos(rad) - dy * sin(rad)).toFloat(),
                (dx * sin(rad) + dy * cos(rad)).toFloat(),
            )
            // state.onDragStart runs last, after the pre-drag playing flag and the drag point are
            // set.
            state.onDragStart()
        }
    }
}
