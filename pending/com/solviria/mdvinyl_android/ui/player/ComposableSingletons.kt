/*
 * Holds a reusable composable lambda that draws a 10 dp circle with a 2 dp white ring and a soft
 * black shadow. It is typed as an AnimatedVisibilityScope extension, so it can be passed directly
 * as AnimatedVisibility content.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.solviria.mdvinyl_android.util.customShadow

/**
 * Because this is an object, the lambda is created once and shared by every caller rather than
 * rebuilt on each use.
 */
internal object ComposableSingletons {
    // Small bordered, shadowed circle shown inside an AnimatedVisibility
    val indicatorDot: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            Modifier
                .clip(CircleShape)
                .size(10.dp)
                .border(2.dp, Color.White, CircleShape)
                .customShadow(Color.Black.copy(alpha = 0.2f), 5.dp, 1.dp)
        )
    }
}
