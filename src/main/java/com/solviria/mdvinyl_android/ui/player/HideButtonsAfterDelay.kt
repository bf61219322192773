/*
 * After five seconds, hides the buttons unless the user is scrubbing.
 */
package com.solviria.mdvinyl_android.ui.player

import kotlinx.coroutines.delay

suspend fun VinylPlayerState.hideButtonsAfterDelay() {
    delay(5000L)
    if (!scrubbing) hideButtons()
}
