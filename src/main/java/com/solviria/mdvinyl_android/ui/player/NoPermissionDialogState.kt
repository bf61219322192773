package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Initial show state of the no-permission dialog: hidden. */
object NoPermissionDialogState : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
