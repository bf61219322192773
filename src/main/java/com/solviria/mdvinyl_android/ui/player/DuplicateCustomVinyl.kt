/*
 * Copies an existing custom vinyl through the design tool state and switches the player to the
 * copy. It saves the copy's id rather than the source's, shows a success toast and closes the
 * popup.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import toast.ToastUtils

internal suspend fun duplicateCustomVinyl(
    sourceCustomVinyl: CustomVinyl,
    customVinylDesignState: CustomVinylDesignToolState,
    playerState: VinylPlayerState,
    showPopup: MutableState<Boolean>
) {
    val duplicate = customVinylDesignState.makeDuplicate(sourceCustomVinyl)
    playerState.setCurrentRecord(duplicate)
    saveCustomVinylId(duplicate.id)
    ToastUtils.showToast(R.string.custom_vinyl_duplicate_success)
    showPopup.value = false
}
