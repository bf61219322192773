/*
 * Hides the discard confirmation by resetting its shared flag.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.MutableState

suspend fun clearDiscardConfirm(showDiscardConfirmState: MutableState<Boolean>) {
    showDiscardConfirmState.value = false
}
