/*
 * Draws the vinyl arm drawable as the content of an animated-visibility block, with a modifier
 * built from vinylScale and VinylPlayerDimens.armSize.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.e_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.c_2
import com.solviria.mdvinyl_android.domestic.R
import functions.AnimatedVisibilityContent
import k0.b_2
import p0.i_2

internal class VinylArmAnimatedContent(
    private val vinylScale: Float
) : AnimatedVisibilityContent {
    override fun invoke(thisAnimatedVisibility: e_2, composer: f_2?, changed: Int) {
        // The arm drawable is turned into a Painter through the composer passed to invoke.
        val painter: Painter = b_2.a(R.drawable.vinyl_player_arm_light_pure_black, composer)
        // Content description is null, so the arm carries no accessibility label.
        ImageKt.Image(
            painter,
            null,
            d0_2.o(Modifier, i_2.c(vinylScale, VinylPlayerDimens.armSize)),
            null,
            c_2.a_2.b,
            0F,
            null,
            composer,
            24632,
            104,
        )
    }
}
