package com.solviria.mdvinyl_android.util

import androidx.compose.ui.unit.Dp
import c0.b_2

/**
 * windowWidth and windowHeight are var, so equals and hashCode follow any reassignment.
 */
data class WindowSizeClassWrap(
    val windowSizeClass: b_2,
    var windowWidth: Dp,
    var windowHeight: Dp
)
