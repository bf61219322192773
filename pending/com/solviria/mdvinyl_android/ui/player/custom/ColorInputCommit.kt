/*
 * Builds the commit callback for a hex color field, which widens the typed text to six digits,
 * parses it with a leading # and passes the color to onColor only when parsing succeeds; an empty
 * field falls back to the given color.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.solviria.mdvinyl_android.util.UiHelpers

internal object ColorInputCommit {
    // Expands shorthand hex input to six digits before parsing
    fun executeColorInputCommit(
        fallbackColor: Long,
        hexText: MutableState<String>,
        onColor: (Color) -> Unit,
    ): () -> Unit? = {
        val normalizedHex = when (hexText.value.length) {
            0 -> UiHelpers.colorToHex(fallbackColor, false, false)
            // For example, "4" becomes "444444" and "ab" becomes "ababab".
            1 -> hexText.value.repeat(6)
            2 -> hexText.value.repeat(3)
            // Each digit is doubled, so "abc" becomes "aabbcc".
            3 -> hexText.value.map { it.toString().repeat(2) }.joinToString("")
            // Missing digits are filled with F, so "12ab" becomes "12abFF".
            4, 5 -> hexText.value.padEnd(6, 'F')
            else -> hexText.value.take(6)
        }
        UiHelpers.parseHexColor("#$normalizedHex")?.let(onColor)
    }
}
