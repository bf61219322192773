package com.solviria.mdvinyl_android.ui.player

import kotlinx.coroutines.delay

/**
 * After 750ms, resets the previous-track swipe state.
 */
suspend fun resetPreviousSwipe(playerState: VinylPlayerState) {
    delay(750)
    playerState.prevPending.value = false
    playerState.prevSwipe.value = false
    // dragOffset is shared with resetNextSwipe, and either reset clears it.
    playerState.dragOffset.value = null
}
