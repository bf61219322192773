/*
 * Captures every argument of a VinylRecord call in a (Composer, Int) function object, so the same
 * call can be repeated later with a new composer.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import metadata.CoverArtState

internal class VinylRecordRedraw(
    private val metadata: CoverArtState,
    private val theme: VinylPlayerTheme,
    private val showFullCover: Boolean,
    private val isRotating: Boolean,
    private val primaryColor: Long,
    private val textColor: Long,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored. The stored changed flags are ORed with 1 and passed through
     * updateChangedFlags, and defaultFlags pass unchanged.
     */
    override fun invoke(composer: Composer, i: Int) { VinylRecord(metadata, theme, showFullCover, isRotating, primaryColor, textColor, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags) }
}
