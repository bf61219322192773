package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.util.VinylImageTheme
import kotlinx.coroutines.delay

suspend fun VinylPlayerState.autoShowBackViewAfterDelay() {
    // Waits one second first; cancelling the calling coroutine skips the arm lift and theme
    // change.
    delay(1000L)
    setArmLifted(true)
    VinylPlayerState.defaultTheme.value = VinylImageTheme.Idle
    // Remember that the back view was shown automatically once
    VinylPlayerState.prefs.edit().putBoolean("dtd_shown_auto", true).apply()
}
