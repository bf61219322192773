/*
 * Shows a full-width dialog that promotes an Apple Music trial, scales its layout by window size
 * class, and reports the user's choice to Firebase Analytics. The composable lays out a close
 * icon, a logo, two text blocks and a pill-shaped button. The close icon calls onDismissRequest
 * and then logClose. The button passes the current context and onDismissRequest to
 * onWatchAdLogout, which opens an external link, dismisses the dialog and logs an event. A back
 * press or an outside tap calls onDismissRequest directly and logs nothing.
 */
package com.solviria.mdvinyl_android.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle

import analytics.AnalyticsEvent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri

import appcontext.ContextHolder

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.isNotCompact

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppleMusicTrialDialog(onDismissRequest: () -> Unit) {
    // Setting usePlatformDefaultWidth to false lets the Column's fillMaxWidth use the window width
    // instead of the platform's narrower dialog width. The Column draws its own rounded corners
    // and surface color.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // isLarge is true whenever isNotCompact holds for the current class. Each size, spacing
        // and font choice below uses its larger value in that case, for example a 156.dp logo
        // instead of 132.dp.
        val windowSizeClass = LocalWindowSizeClass.current
        val isLarge = windowSizeClass.isNotCompact
        // The context is read during composition so that the button's click lambda, which runs
        // later outside composition, can start an activity with it.
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(top = 16.dp, bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Close button
            Image(
                painter = painterResource(R.drawable.ic_close_40),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 16.dp)
                    .clip(CircleShape)
                    .clickable { onDismissRequest(); logClose() }
                    .size(32.dp)
            )

            Spacer(Modifier.height(if (isLarge) 40.dp else 24.dp))

            Image(
                painter = painterResource(R.drawable.logo_apple_music),
                contentDescription = null,
                modifier = Modifier.size(if (isLarge) 156.dp else 132.dp),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.height(if(isLarge) 48.dp else 32.dp))

            Text(
                text = stringResource(R.string.apple_music_trial_title),
                color = LocalThemeColors.current.textPrimary,
                fontSize = if (isLarge) 25.sp else 20.sp,
                lineHeight = if (isLarge) 28.sp else 24.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Light,
                modifier = Modifier.padding(horizontal = 30.dp)
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.apple_music_trial_content),
                color = LocalThemeColors.current.textPrimary,
                fontSize = if (isLarge) 36.sp else 28.sp,
                lineHeight = if (isLarge) 40.sp else 32.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Light,
                modifier = Modifier.padding(horizontal = 30.dp)
            )

            // This is the widest gap in the dialog, separating the text from the action button:
            // 96.dp on large windows and 72.dp otherwise.
            Spacer(Modifier.height(if(isLarge) 96.dp else 72.dp))

            // clip comes before clickable and background, so both the ripple and the fill follow
            // the circle shape. The vertical padding after background sits inside the colored area
            // and gives the label room.
            Box(
                modifier = Modifier
                    .width(350.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .clip(CircleShape)
                    .clickable { onWatchAdLogout(context, onDismissRequest) }
                    .background(Color(0xFFFB233B))
                    .padding(vertical = 12.dp)
            ) {
                // The label is centered in the Box. Its color comes from AppColors.Primary rather
                // than LocalThemeColors, unlike the texts above.
                Text(
                    text = stringResource(R.string.apple_music_try_now),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.Primary,
                    fontSize = 19.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

/**
 * Opens the subscription link with an ACTION_VIEW intent, then dismisses the dialog and logs
 * "applemusic_popup_try". Because runCatching only wraps startActivity, dismissal and logging
 * still run when the launch throws.
 */
private fun onWatchAdLogout(context: Context, onDismissRequest: () -> Unit) {
    // A failure to open the link is ignored
    runCatching {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://music.apple.com/subscribe?at=AFFILIATE_TOKEN&ct=mdvinyl_play&itscg=30200&itsct=music_box_link&ls=1".toUri()
            )
        )
    }
    // Dismissal comes after the launch attempt, so the dialog stays composed until the intent has
    // been handed off or has failed.
    onDismissRequest()

    val event = AnalyticsEvent("applemusic_popup_try", null)
    // The analytics instance is fetched through ContextHolder's context, not the context passed
    // in. The event carries a null bundle, so an empty Bundle is sent in its place.
    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(event.name, event.bundle ?: Bundle())
}

/**
 * Runs only from the close icon, so back-press and outside-tap dismissals are not counted as
 * closes. It uses the same empty-Bundle fallback as the try event.
 */
private fun logClose() {
    val event = AnalyticsEvent("applemusic_popup_close", null)
    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(event.name, event.bundle ?: Bundle())
}
