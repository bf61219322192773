/*
 * Composes a row of three player buttons (play, previous, next) as a three-argument content
 * lambda, and takes the play button's state from the view model's playing flag. Each click handler
 * is a PlayerControlAction built from the view model and a code: 1 for play, 2 for previous, 3 for
 * next. Each handler is stored in the composition and rebuilt only when the view model changes or
 * nothing has been stored yet. The useWeight flag decides where the single weight-1 element goes:
 * ahead of the buttons, or in the gap after play.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.m2_2
import com.solviria.mdvinyl_android.ui.PlayStateViewModel

class PlayerControlsContent(
    @JvmField val startOffset: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val useWeight: Boolean,
    @JvmField val viewModel: PlayStateViewModel,
    @JvmField val theme: VinylPlayerTheme,
    @JvmField val buttonSize: Float
) : cc.c_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.animation.n_2
        val composer = p2 as androidx.compose.runtime.l_2
        (p3 as Number).toInt()
        val modifierCompanion = androidx.compose.ui.m_2.a
        // startOffset and bottomPadding are the only non-zero values passed into the row's
        // modifier.
        val rowModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.layout.a_2.o(modifierCompanion, startOffset, 0.0f, 2),
            0.0f, 0.0f, 0.0f, bottomPadding, 7
        )
        val measurePolicy = r.g1_2.a(r.i.a, androidx.compose.ui.c_2.j, composer, 0)
        val composerImpl = composer as androidx.compose.runtime.q_2
        val compoundKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
        val constructor = androidx.compose.ui.node.f.b
        // Start the row's layout node
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        if (composerImpl.S || composerImpl.O() != compoundKeyHash) {
            android.support.v4.media.session.a_2.z(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
        composerImpl.a0(-1403524699)
        // With useWeight, a weight-1 element is placed ahead of all three buttons.
        if (useWeight) {
            // The weight is fixed at 1, so this check passes and the clamp to Float.MAX_VALUE
            // leaves 1.0 unchanged.
            if (!(1.0f > 0.0)) {
                s.a_2.a("invalid weight; must be greater than zero")
            }
            r.c_2.d(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
        }
        composerImpl.p(false)
        // isPlaying is cast to a state and its value to Boolean, so it must hold a non-null
        // Boolean.
        val playing = (viewModel.isPlaying as m2_2).value as Boolean
        // Click handlers are re-created only when the view model changes
        composerImpl.a0(5004770)
        val playChanged = composerImpl.h(viewModel)
        var playAction = composerImpl.O()
        val empty = androidx.compose.runtime.k_2.a
        // A new handler is made when the view model differs from the one last seen or the stored
        // value is identical to k_2.a. Otherwise the stored lambda is reused, so the button keeps
        // the same instance across recompositions.
        if (playChanged || playAction === empty) {
            playAction = PlayerControlAction(viewModel, 1)
            composerImpl.k0(playAction)
        }
        composerImpl.p(false)
        // Only the play button is passed the playing flag; previous and next pass false.
        VinylPlayerKt.VinylPlayerButton(
            theme,
            VinylPlayerButtonType.PLAY, buttonSize,
            null,
            playing,
            playAction as () -> Unit,
            composer,
            48,
            8
        )
        // The gap after play is a fixed 16 when the leading element carries the weight, and a
        // weighted element given 16 otherwise. Either way the row holds exactly one weight-1
        // element.
        if (useWeight) {
            composerImpl.a0(-558006034)
            r.c_2.d(composer, androidx.compose.foundation.layout.d_2.p(modifierCompanion, 16f))
            composerImpl.p(false)
        } else {
            composerImpl.a0(-557901843)
            if (!(1.0f > 0.0)) {
                s.a_2.a("invalid weight; must be greater than zero")
            }
            r.c_2.d(
                composer,
                androidx.compose.foundation.layout.d_2.b(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    16f, 0.0f, 2
                )
            )
            composerImpl.p(false)
        }
        composerImpl.a0(5004770)
        val prevChanged = composerImpl.h(viewModel)
        var prevAction = composerImpl.O()
        // The same reuse rule as for play applies, with code 2.
        if (prevChanged || prevAction === empty) {
            prevAction = PlayerControlAction(viewModel, 2)
            composerImpl.k0(prevAction)
        }
        composerImpl.p(false)
        VinylPlayerKt.VinylPlayerButton(
            theme,
            VinylPlayerButtonType.PREV, buttonSize,
            null,
            false,
            prevAction as () -> Unit,
            composer,
            48,
            24
        )
        // Previous and next are separated by a fixed 16 in both layouts.
        r.c_2.d(composer, androidx.compose.foundation.layout.d_2.p(modifierCompanion, 16f))
        composerImpl.a0(5004770)
        val nextChanged = composerImpl.h(viewModel)
        var nextAction = composerImpl.O()
        // The same reuse rule applies, with code 3 for next.
        if (nextChanged || nextAction === empty) {
            nextAction = PlayerControlAction(viewModel, 3)
            composerImpl.k0(nextAction)
        }
        composerImpl.p(false)
        VinylPlayerKt.VinylPlayerButton(
            theme,
            VinylPlayerButtonType.NEXT, buttonSize,
            null,
            false,
            nextAction as () -> Unit,
            composer,
            48,
            24
        )
        composerImpl.p(true)
        return Unit
    }
}
