package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Handles drag gestures on the player screen. The first dominant direction
 * decides the action: horizontal drags accumulate toward changing the song,
 * vertical drags toward pulling the bottom.
 */
class DragGestureHandler(
    private val player: VinylPlayerState,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val player = this.player
        val dragSumY = player.themeState
        val dragSumX = player.styleState
        val dragAction = player.currentRecord
        val (dx, dy) = dragAmount.x to dragAmount.y
        // The action is fixed by the first event that arrives while none is set.
        if (dragAction.value == null) {
            // Ties, including a zero delta, go to PULL_BOTTOM.
            if (kotlin.math.abs(dx) > kotlin.math.abs(dy)) {
                // A horizontal start sets CHANGE_SONG only while dragSumX is null; otherwise the
                // action stays null and this event is dropped.
                if (dragSumX.value == null) dragAction.value =
                    VinylPlayerState.DragAction.CHANGE_SONG
            } else dragAction.value = VinylPlayerState.DragAction.PULL_BOTTOM
        }
        when (dragAction.value) {
            // Deltas accumulate, so -12 then -8 gives -20.
            VinylPlayerState.DragAction.CHANGE_SONG -> dragSumX.value =
                (dragSumX.value ?: 0f) + dx
            VinylPlayerState.DragAction.PULL_BOTTOM -> {
                // The vertical sum only grows when neither enabled nor isMuted is set. The action
                // still stays PULL_BOTTOM.
                if (!(player.enabled || player.isMuted.value))
                    dragSumY.value = (dragSumY.value ?: 0f) + dy
            }
            null -> {}
        }
    }
}
