/*
 * Drag-end handler for the vinyl arm; it forwards its captured state, view and delegates to
 * onDragEndOrCancel, which performs the seek or reset and clears dragging.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class VinylArmDragEndCallback(
    private val state: VinylPlayerState,
    private val view: View,
    private val dragPointDelegate: MutableState<Offset>,
    private val isPlayingBeforeDraggingDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onDragEndOrCancel(state, view, dragPointDelegate, isPlayingBeforeDraggingDelegate)
    }
}
