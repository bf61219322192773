/*
 * Turns each drag movement into a vinyl arm angle. The accumulated drag point is measured against
 * the drag center, the angle is capped at maxArmDegree, and haptic ticks mark reaching the cap or
 * moving through the band between recordStartDegree and progressStartDegree.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.PI
import kotlin.math.atan

internal class VinylArmDragMoveHandler(
    private val state: VinylPlayerState,
    private val view: View,
    private val dragPointDelegate: MutableState<Offset>,
    private val dragCenterDelegate: MutableState<Offset>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        if (state.isDragging) {
            // dragAmount is a delta, so the point is accumulated from the value seeded at drag
            // start.
            dragPointDelegate.value = dragPointDelegate.value + dragAmount
            // Only points left of and below the center are handled, giving an angle between 0 and
            // 90 degrees; elsewhere armDegree keeps its last value. A point 10 px left and 10 px
            // below the center gives atan(1), that is 45 degrees.
            if (dragPointDelegate.value.x < dragCenterDelegate.value.x && dragPointDelegate.value.y > dragCenterDelegate.value.y) {
                // Angle of the drag point around the drag center, in degrees
                val angle = atan(
                    (dragCenterDelegate.value.x - dragPointDelegate.value.x) / (dragPointDelegate.value.y - dragCenterDelegate.value.y)
                ) / (2 * PI) * 360
                when {
                    // The click fires only on the move that first passes the cap, since afterwards
                    // armDegree already equals maxArmDegree.
                    angle > VinylPlayerDimens.maxArmDegree -> {
                        if (state.armDegree < VinylPlayerDimens.maxArmDegree) {
                            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        }
                        state.armDegree = VinylPlayerDimens.maxArmDegree.toFloat()
                    }
                    angle <= VinylPlayerDimens.progressStartDegree && VinylPlayerDimens.recordStartDegree <= angle -> {
                        // TEXT_HANDLE_MOVE exists only from API 27 (O_MR1), so older devices get
                        // no tick in this band.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
                        }
                        state.armDegree = angle.toFloat()
                    }
                    else -> state.armDegree = angle.toFloat()
                }
            }
        }
    }
}
