/*
 * Keeps VinylBase's theme, modifier and both flag integers, and calls VinylBase with them on
 * invoke, ignoring the force argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that runs VinylBase again with the captured arguments.
internal class VinylBaseLambda1(
    private val theme: VinylPlayerTheme,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is always set before the flags pass through
        // updateChangedFlags.
        VinylBase(theme, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
