/*
 * Deletes a custom vinyl by id through the store's DAO, then clears the pending confirmation once
 * the delete call returns.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import com.solviria.mdvinyl_android.data.CustomVinylStore

internal suspend fun deleteCustomVinyl(
    deleteId: String,
    showDeleteConfirm: MutableState<String?>
) {
    CustomVinylStore.dao.delete(deleteId)
    showDeleteConfirm.value = null
}
