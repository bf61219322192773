/*
 * Shows the tone-arm drawable as an image with no content description, sized VinylArmSize times
 * armAlpha, so an armAlpha of 0.5 draws it at half size and 0 collapses it to nothing.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.solviria.mdvinyl_android.domestic.R

@Composable
fun AnimatedVisibilityScope.VinylPlayerArmContent(armAlpha: Float) {
    Image(
        painter = painterResource(R.drawable.vinyl_player_arm_light_pure_black),
        contentDescription = null,
        modifier = Modifier.size(VinylArmSize * armAlpha),
        contentScale = androidx.compose.ui.layout.g_2.b
    )
}
