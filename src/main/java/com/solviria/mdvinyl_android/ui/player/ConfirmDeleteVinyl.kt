/*
 * Closes the popup and stores the vinyl's id as the pending delete, so the confirmation step
 * follows.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import com.solviria.mdvinyl_android.data.CustomVinyl

internal fun confirmDeleteVinyl(
    vinylToDelete: CustomVinyl,
    showPopup: MutableState<Boolean>,
    showDeleteConfirm: MutableState<String?>
) {
    showPopup.value = false
    showDeleteConfirm.value = vinylToDelete.id
}
