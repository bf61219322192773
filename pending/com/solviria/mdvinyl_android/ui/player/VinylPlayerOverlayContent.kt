/*
 * Lays out a row of up to three optional items, 10dp apart: a gift icon that toggles giftState, a
 * round cover button that sends coverUrl to a viewing activity, and, on an expanded fold, a theme
 * button handled by screenConfig.launch. Each recomposition decides again whether each item
 * appears, from PremiumManager, a preference, the cover drawable and the screen configuration.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.measurement.v9_2
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumSettings
import com.solviria.mdvinyl_android.util.ScreenConfig
import com.solviria.mdvinyl_android.util.isFoldExpanded
import com.solviria.mdvinyl_android.util.isLandscape

@Composable
fun AnimatedVisibilityScope.VinylPlayerOverlayContent(
    giftState: MutableState<Boolean>,
    coverDrawable: Drawable?,
    screenConfig: ScreenConfig,
    state: VinylPlayerState,
    context: Context,
    coverUrl: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // True only when the state value is exactly false, so a true state hides the gift.
        val isPremiumUser = PremiumManager.state.value == false
        // A missing "show_apple_music_gift" preference counts as true, so the gift shows until
        // that flag is stored as false.
        val showGift = isPremiumUser && PremiumSettings.prefs.getBoolean("show_apple_music_gift", true)
        if (showGift) {
            LaunchedEffect(Unit) {
            }
            // Each tap flips giftState with no ripple, since indication is null, and the
            // remembered interaction source survives recomposition.
            Image(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { giftState.value = !giftState.value }
                    ),
                contentScale = androidx.compose.ui.layout.g_2.b
            )
        }
        coverDrawable?.let { drawable ->
            val bitmap = v9_2.p(drawable)
            val brush = bitmap?.let { it.asImageBitmap() }
            // The cover button appears only when there is a drawable and it yields a non-null
            // bitmap; otherwise nothing takes its place.
            if (brush != null) {
                // clip comes before background, so the fill is drawn inside the 40dp circle, and
                // the border uses the same CircleShape.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(coverUrl)).apply {
                                    // NEW_TASK lets startActivity run from a Context that is not
                                    // an Activity, which the passed context may be.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            )
                        }
                        .background(themeBorderColor(state.theme))
                        .border(1.dp, themeTextColor(state.theme), CircleShape),
                    contentAlignment = Alignment.Center
                ){
                    // The bitmap is cropped to fill a 24dp square centered inside the 40dp circle.
                    Image(
                        bitmap = brush,
                        modifier = Modifier.size(24.dp).clipToBounds(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }

        }
        // Shown only on an expanded fold; the icon follows the orientation, and the click is
        // handed to screenConfig.launch.
        if (screenConfig.isFoldExpanded) ThemeIconButton(
            painterResource(if (screenConfig.isLandscape) R.drawable.vinyl_player_control_landscape else R.drawable.vinyl_player_control_portrait),
            state.theme,
            false,
            onClick = { screenConfig.launch(context) },
        )
    }
}
