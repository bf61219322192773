/*
 * Draws a 36 by 4 dp pill with round ends, 8 dp below the top, in the theme's secondary text
 * colour at 30% alpha.
 */
package com.solviria.mdvinyl_android.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

/** The small bar at the top of a bottom sheet (the paywall's bottom bar). */
@Composable
fun BarHandle() {
    // The Box has no content: its modifier chain alone draws the bar, and clip comes before
    // background so the fill is rounded.
    Box(
        Modifier
            .padding(top = 8.dp)
            .size(36.dp, 4.dp)
            .clip(CircleShape)
            .background(LocalThemeColors.current.textSecondary.copy(alpha = 0.3f))
    )
}
