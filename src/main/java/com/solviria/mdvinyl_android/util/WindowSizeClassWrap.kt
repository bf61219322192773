/*
 * Bundles a WindowSizeClass with the window's width and height in Dp, which isFoldInnerWindow
 * compares.
 */
package com.solviria.mdvinyl_android.util

import androidx.compose.ui.unit.Dp
import androidx.compose.material3.windowsizeclass.WindowSizeClass

data class WindowSizeClassWrap(
    val windowSizeClass: WindowSizeClass,
    var windowWidth: Dp,
    var windowHeight: Dp
)
