/*
 * Drag-cancel handler for the vinyl arm that delegates to onDragEndOrCancel, so a cancelled drag
 * settles the arm and playback exactly like a finished one.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class VinylArmDragCancelCallback(
    private val state: VinylPlayerState,
    private val view: View,
    private val dragPointDelegate: MutableState<Offset>,
    private val isPlayingBeforeDraggingDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onDragEndOrCancel(state, view, dragPointDelegate, isPlayingBeforeDraggingDelegate)
    }
}
