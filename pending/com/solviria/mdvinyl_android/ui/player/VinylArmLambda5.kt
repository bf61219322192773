/*
 * Stores VinylArm's six arguments as fields and, when invoked, calls VinylArm with them in the
 * same order. The Suppress annotation silences the visibility errors this file would otherwise
 * raise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.solviria.mdvinyl_android.ui.MusicPlayState

// Recomposition callback that runs VinylArm again with the captured arguments.
internal class VinylArmLambda5(
    private val theme: VinylPlayerTheme,
    private val musicPlayState: MusicPlayState,
    private val state: VinylPlayerState,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored. The value 1 is always ORed into the captured changed flags
     * before updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, force: Int) {
        VinylArm(theme, musicPlayState, state, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
