package com.solviria.mdvinyl_android.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A colour (Compose's packed value) as hex: "#AARRGGBB", without the alpha pair or "#" when asked. */
fun colorToHex(color: ULong, includeAlpha: Boolean, includeHash: Boolean): String {
    val argb = Color(color).toArgb()
    val hex = if (includeAlpha) "%08X".format(argb) else "%06X".format(argb and 0xFFFFFF)
    return if (includeHash) "#$hex" else hex
}

/** "#RRGGBB" or "#AARRGGBB" (the "#" optional) as a colour; null for any other text. */
fun parseHexColor(text: String): Color? {
    val hex = text.removePrefix("#")
    if (hex.length != 6 && hex.length != 8) return null
    val value = hex.toLongOrNull(16) ?: return null
    return Color(if (hex.length == 6) value or 0xFF000000 else value)
}
