/*
 * Extension properties sort a nullable WindowSizeClassWrap, provided through LocalWindowSizeClass,
 * into compact and orientation buckets. The width and height size classes decide the buckets, and
 * windowWidth and windowHeight decide orientation. A null wrapper fails every check except
 * isNotCompact.
 */
package com.solviria.mdvinyl_android.util

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.compositionLocalOf

/**
 * Null until a value is provided, so reads outside a provider see no compact layout.
 */
val LocalWindowSizeClass = compositionLocalOf<WindowSizeClassWrap?> { null }

val WindowSizeClassWrap?.isCompactWidth: Boolean
    get() = this?.windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Compact

val WindowSizeClassWrap?.isCompactHeight: Boolean
    get() = this?.windowSizeClass?.heightSizeClass == WindowHeightSizeClass.Compact


/**
 * Elvis binds tighter than ||, so either dimension being Compact is enough.
 */
val WindowSizeClassWrap?.isCompact: Boolean
    get() = this?.isCompactWidth ?: false || this?.isCompactHeight ?: false

// 手机横屏
val WindowSizeClassWrap?.isLandscapeShort: Boolean
    get() {
        if (this == null){
            return  false
        }
        val width = windowWidth
        val height = windowHeight
        val widthClass = this.windowSizeClass.widthSizeClass
        val heightClass = this.windowSizeClass.heightSizeClass

        // Needs height strictly below width; Expanded width over Medium height passes, Expanded
        // over Compact does not.
        return if (height < width){
            if ((widthClass == WindowWidthSizeClass.Expanded && heightClass > WindowHeightSizeClass.Compact)
                || heightClass == WindowHeightSizeClass.Medium && widthClass >= WindowWidthSizeClass.Medium
            ){
                true
            }else false
        }else false
    }

    // 手机竖屏
val WindowSizeClassWrap?.isPortraitShort: Boolean
    get() {
        if (this == null){
            return  false
        }
        val width = windowWidth
        val height = windowHeight
        val widthClass = this.windowSizeClass.widthSizeClass
        val heightClass = this.windowSizeClass.heightSizeClass

        // Equal width and height count as portrait; Medium by Medium passes, and Compact width
        // never does.
        return if (height >= width){
            if ((heightClass == WindowHeightSizeClass.Expanded && widthClass > WindowWidthSizeClass.Compact)
                || (widthClass == WindowWidthSizeClass.Medium && heightClass >= WindowHeightSizeClass.Medium)
            ){
                true
            }else false
        }else false
    }


/**
 * Adds the Expanded-by-Compact landscape case that isLandscapeShort rejects.
 */
val WindowSizeClassWrap?.isCompactHeightOrLandscape: Boolean
    get() = isCompactHeight || isLandscapeShort

val WindowSizeClassWrap?.isNotCompact: Boolean
    get() = !isCompact
