package com.solviria.mdvinyl_android.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** The bottom inset of [insets] in dp. */
@Composable
fun bottomDp(insets: WindowInsets): Dp = with(LocalDensity.current) { insets.getBottom(this).toDp() }
