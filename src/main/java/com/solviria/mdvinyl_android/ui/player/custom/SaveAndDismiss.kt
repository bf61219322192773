/*
 * Saves the edited style, makes the resulting record current on the player, stores its id, then
 * dismisses.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import com.solviria.mdvinyl_android.ui.player.VinylPlayerState
import com.solviria.mdvinyl_android.ui.player.saveCustomVinylId

suspend fun saveAndDismiss(
    state: CustomVinylDesignToolState,
    playerState: VinylPlayerState,
    dismiss: () -> Unit,
) {
    state.saveStyle()?.let { record ->
        playerState.setCurrentRecord(record)
        saveCustomVinylId(record.id)
    }
    // Runs even when saveStyle returns null.
    dismiss()
}
