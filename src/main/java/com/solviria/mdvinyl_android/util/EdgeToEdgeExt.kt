/*
 * Shares an EdgeToEdgeCmd handler through composition; outside any provider, it defaults to a
 * lambda that ignores every command.
 */
package com.solviria.mdvinyl_android.util

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.compose.runtime.staticCompositionLocalOf

// 提供 EdgeToEdge 控制器的 CompositionLocal
val LocalEdgeToEdgeController =
    staticCompositionLocalOf<(EdgeToEdgeCmd) -> Unit> { {} }

val defaultSystemBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
