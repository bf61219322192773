/*
 * Disposal result that clears FLAG_KEEP_SCREEN_ON from the window when the effect ends. A null
 * window makes it do nothing.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

internal class KeepScreenOnDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() = window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) ?: Unit
}
