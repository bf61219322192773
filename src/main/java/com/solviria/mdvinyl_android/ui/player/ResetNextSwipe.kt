package com.solviria.mdvinyl_android.ui.player

import kotlinx.coroutines.delay

/**
 * After 750ms, resets the next-track swipe state.
 */
suspend fun resetNextSwipe(playerState: VinylPlayerState) {
    delay(750)
    playerState.nextPending.value = false
    playerState.nextSwipe.value = false
    // dragOffset is shared with resetPreviousSwipe, and either reset clears it.
    playerState.dragOffset.value = null
}
