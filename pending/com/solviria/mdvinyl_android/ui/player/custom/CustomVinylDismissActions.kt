/*
 * Builds the dismiss callbacks for the vinyl design editor. requestDismiss compares the draft from
 * buildRecord with the preview record. If they differ it raises the shared discard confirmation
 * flag, and otherwise it dismisses right away. confirmDiscard is the action that follows that
 * prompt: it launches on the given scope, dismisses, and then clears the same flag.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object CustomVinylDismissActions {
    fun confirmDiscard(
        scope: CoroutineScope,
        dismiss: () -> Unit,
        showDiscardConfirmState: MutableState<Boolean>,
    ): () -> Unit = {
        scope.launch {
            // Dismiss runs before the flag is cleared, inside the launched coroutine.
            dismiss()
            showDiscardConfirmState.value = false
        }
    }

    // Asks for confirmation only when the edited record differs from the preview
    fun requestDismiss(
        state: CustomVinylDesignToolState,
        dismiss: () -> Unit,
        showDiscardConfirmState: MutableState<Boolean>,
    ): () -> Unit = {
        val draft = state.buildRecord()
        val reference = state.previewRecord.value
        val hasChanges = if (draft == null || reference == null) {
            // If either record is null, there are changes only when exactly one is null; two nulls
            // count as unchanged.
            draft != reference
        } else {
            // Only these fields are compared, so a difference in any other field of the record
            // does not trigger the prompt.
            draft.style != reference.style ||
                draft.backgroundOpacity != reference.backgroundOpacity ||
                draft.backgroundColor != reference.backgroundColor ||
                draft.materialOpacity != reference.materialOpacity ||
                draft.splatterPattern1Color != reference.splatterPattern1Color ||
                draft.splatterPattern2Color != reference.splatterPattern2Color ||
                draft.marblePatternOpacity != reference.marblePatternOpacity ||
                draft.labelContent != reference.labelContent ||
                draft.labelForegroundColor != reference.labelForegroundColor ||
                draft.labelBackgroundColor != reference.labelBackgroundColor
        }
        if (hasChanges) {
            showDiscardConfirmState.value = true
        } else {
            dismiss()
        }
    }
}
