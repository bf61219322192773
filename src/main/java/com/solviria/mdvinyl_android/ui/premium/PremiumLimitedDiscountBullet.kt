/*
 * Renders a pill-shaped, clickable discount banner that shows the selected offering's price next
 * to a live HH:MM:SS countdown. The remaining seconds are kept in saveable state, and a coroutine
 * effect takes one off each second, calling onCountdownFinish when the count reaches zero. A click
 * runs the caller's onClick first, then logs an analytics event tagged with the discount duration
 * text.
 */
package com.solviria.mdvinyl_android.ui.premium

import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.theme.Fonts
import com.solviria.mdvinyl_android.util.customInnerShadow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun PremiumLimitedDiscountBullet(
    initialCountdownSeconds: Int,
    onClick: () -> Unit,
    onCountdownFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The initial value is used only the first time, so a later change to initialCountdownSeconds
    // restarts the effect but does not reset tickSeconds on its own.
    var tickSeconds by rememberSaveable { mutableIntStateOf(initialCountdownSeconds) }

    // Counts down once per second until zero, then notifies the caller
    LaunchedEffect(initialCountdownSeconds) {
        // The loop keeps waking each second after zero and only stops when the effect leaves
        // composition or its key changes.
        while(isActive) {
            delay(1000)

            // With this guard, a start value of zero or less is never decremented and never
            // triggers onCountdownFinish.
            if (tickSeconds > 0) {
                tickSeconds--
                if (tickSeconds == 0) {
                    // This fires only on the step from 1 to 0, so a count already saved at zero
                    // does not fire it again.
                    onCountdownFinish()
                }
            }
        }
    }

    val backgroundColor = if (isSystemInDarkTheme()) {
        listOf(Color(0xFF8A46E9), Color(0xFF7647E0))
    } else {
        listOf(Color(0xFF985CEC), Color(0xFF865DE4))
    }

    // An infinite end offset makes the gradient run diagonally across the banner's full bounds,
    // whatever its size.
    val gradientBrush = Brush.linearGradient(
        colors = backgroundColor,
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )
    val shape = CircleShape

    // This may be null, and the price label below allows for that.
    val selectedOffering = UserViewModel.instance.defaultOffering

    Box(modifier = modifier
        .height(40.dp)
        // Soft white inner shadow
        .customInnerShadow(
            Color.White.copy(alpha = 0.4f),
            20.dp,
            1.dp,
            1.dp,
            1.dp,
        )
        // Linear gradient background
        .background(gradientBrush, shape = shape)
        .clip(shape)
        .clickable {
            onClick()
            val bundle = Bundle().apply {
                putString("variation", PremiumManager.INSTANCE.discountDurationText())
            }
            AnalyticsEvent("click_discount_banner", bundle).let {
                // If the event carries no bundle, an empty Bundle is logged instead.
                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(it.name, it.bundle ?: Bundle())
            }
        }
        .padding(
            horizontal = 24.dp
        ),
        contentAlignment = Alignment.Center
    ) {
        val timeText = run {
            // For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as
            // "01:02:05". Hours are capped at 99, so that field never exceeds two digits.
            val hours = (tickSeconds / 3600).coerceIn(0, 99).toString()
            val minutes = ((tickSeconds / 60) % 60).toString()
            val seconds = (tickSeconds % 60).toString()

            val hours2d = hours.padStart(2, '0')
            val minutes2d = minutes.padStart(2, '0')
            val seconds2d = seconds.padStart(2, '0')

            "$hours2d:$minutes2d:$seconds2d"
        }

        // The offering's price is in fen; it is shown formatted as the paywall shows it ("3800" as
        // "¥38.00"). With no selected offering, the label shows an empty price instead of failing.
        val priceText = selectedOffering?.formatPrice() ?: ""

        Text(
            text = stringResource(
                R.string.premium_limited_discount_label,
                priceText,
                timeText
            ),
            color = Color.White,
            fontFamily = Fonts.text,
            fontSize = 17.sp,
            lineHeight = 20.sp,
        )
    }
}
