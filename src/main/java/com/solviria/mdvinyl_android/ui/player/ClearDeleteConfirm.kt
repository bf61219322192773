/*
 * Dismisses the pending delete confirmation by clearing the shared id state.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState

private fun clearDeleteConfirm(showDeleteConfirm: MutableState<String?>) {
    showDeleteConfirm.value = null
}
