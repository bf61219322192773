package com.solviria.mdvinyl_android.util

import androidx.activity.y_2
import androidx.compose.runtime.staticCompositionLocalOf

// 提供 EdgeToEdge 控制器的 CompositionLocal
val LocalEdgeToEdgeController =
    staticCompositionLocalOf { LocalEdgeToEdgeControllerDefault }

/**
 * Default system bar style, kept as one shared top-level value.
 */
val defaultSystemBarStyle: y_2 = y_2.a_2.b()
