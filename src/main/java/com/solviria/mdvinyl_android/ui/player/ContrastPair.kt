package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * A colour's relative luminance (0..1) and the colour that reads on it: black on light colours,
 * white on dark ones.
 */
fun computeContrastPair(color: Color): Pair<Float, Color> {
    val luminance = color.luminance()
    return luminance to if (luminance > 0.5f) Color.Black else Color.White
}

fun computeContrastPair(color: ULong): Pair<Float, Color> = computeContrastPair(Color(color))
