package com.solviria.mdvinyl_android.util

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.compositionLocalOf

/**
 * A null default is allowed. Every extension below then reports false, so only isNotCompact is
 * true when no size class is provided.
 */
val LocalWindowSizeClass = compositionLocalOf<WindowSizeClass?> { null }

val WindowSizeClass?.isCompactWidth: Boolean
    get() = this?.sizeClass?.widthSizeClass == WindowWidthSizeClass.Compact

val WindowSizeClass?.isCompactHeight: Boolean
    get() = this?.sizeClass?.heightSizeClass == WindowHeightSizeClass.Compact


val WindowSizeClass?.isCompact: Boolean
    get() = this?.isCompactWidth ?: false || this?.isCompactHeight ?: false

// 手机横屏
val WindowSizeClass?.isLandscapeShort: Boolean
    get() {
        if (this == null){
            return  false
        }
        val width = widthDp
        val height = heightDp
        val widthClass = this.sizeClass.widthSizeClass
        val heightClass = this.sizeClass.heightSizeClass

        // Landscape only when strictly wider than tall, so a square window is never treated as
        // landscape here.
        return if (height < width){
            // True for an Expanded width with a Medium-or-larger height, or for a Medium height
            // with a Medium-or-larger width.
            if ((widthClass == WindowWidthSizeClass.Expanded && heightClass > WindowHeightSizeClass.Compact)
                || heightClass == WindowHeightSizeClass.Medium && widthClass >= WindowWidthSizeClass.Medium
            ){
                true
            }else false
        }else false
    }

    // 手机竖屏
val WindowSizeClass?.isPortraitShort: Boolean
    get() {
        if (this == null){
            return  false
        }
        val width = widthDp
        val height = heightDp
        val widthClass = this.sizeClass.widthSizeClass
        val heightClass = this.sizeClass.heightSizeClass

        // A square window counts as portrait here, the mirror of the strict check in
        // isLandscapeShort.
        return if (height >= width){
            if ((heightClass == WindowHeightSizeClass.Expanded && widthClass > WindowWidthSizeClass.Compact)
                || (widthClass == WindowWidthSizeClass.Medium && heightClass >= WindowHeightSizeClass.Medium)
            ){
                true
            }else false
        }else false
    }


val WindowSizeClass?.isCompactWidthOrLandscape: Boolean
    get() = isCompactHeight || isLandscapeShort

val WindowSizeClass?.isNotCompact: Boolean
    get() = !isCompact
