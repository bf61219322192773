/*
 * Shows a full-screen, semi-transparent discount overlay with a live hours:minutes:seconds
 * countdown, the discount percentage and prices, a purchase button and a close icon.
 * PremiumLimitedDiscountOverlay owns the ticking state: a coroutine lowers a saveable second
 * counter once per second and passes it to AnimatedCountdown. AnimatedCountdown splits the counter
 * into six digits, and each digit is drawn by AnimatedCountdownNumber, which slides and fades
 * whenever its value changes. The window size class picks either a stacked Column layout or a
 * side-by-side Row layout and also scales fonts and spacing. Pricing text comes from
 * UserViewModel's proFlow, and every close path goes through the caller's onCloseOverlay.
 */
package com.solviria.mdvinyl_android.ui.premium

import android.os.Bundle

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.base.PurchaseButton
import com.solviria.mdvinyl_android.ui.theme.Fonts
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.isCompactHeight
import com.solviria.mdvinyl_android.util.isNotCompact
import com.solviria.mdvinyl_android.util.isPortraitShort
import androidx.compose.foundation.layout.asPaddingValues

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import analytics.AnalyticsEvent
import appcontext.ContextHolder

/**
 * Renders a second count as HH:MM:SS using two animated digit slots per unit, so only the digits
 * that change animate.
 */
@Composable
fun AnimatedCountdown(modifier: Modifier = Modifier, countdownSeconds: Int = 0) {
    // Left-to-right is forced so that right-to-left locales still show hours on the left and
    // seconds on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        val windowSizeClass = LocalWindowSizeClass.current
        Row(modifier = modifier) {
            // Whole hours; for example, 3725 seconds gives 1 hour, which is shown as the digits 0
            // and 1.
            val hours = countdownSeconds / 3600
            val hourTens = hours / 10
            // The tens slot is capped at 9 so it always holds one digit; at 100 hours (360000 s)
            // hourTens is 10 and is shown as 9, next to a ones digit of 0.
            AnimatedCountdownNumber(number = if (hourTens > 9) 9 else hourTens)
            AnimatedCountdownNumber(number = hours % 10)
            Text(
                text = ":",
                color = Color.White,
                fontSize = if (windowSizeClass.isNotCompact) 110.sp else 72.sp,
                fontFamily = Fonts.numberFontFamily,
                lineHeight = if (windowSizeClass.isNotCompact) 128.sp else 84.sp
            )
            // Minutes left over after whole hours; for 3725 seconds, 3725 / 60 = 62 and 62 % 60 =
            // 2, shown as 0 and 2.
            val minutes = countdownSeconds / 60 % 60
            AnimatedCountdownNumber(number = minutes / 10)
            AnimatedCountdownNumber(number = minutes % 10)
            Text(
                text = ":",
                color = Color.White,
                fontSize = if (windowSizeClass.isNotCompact) 110.sp else 72.sp,
                fontFamily = Fonts.numberFontFamily,
                lineHeight = if (windowSizeClass.isNotCompact) 128.sp else 84.sp
            )
            // Seconds left over after whole minutes; for 3725 seconds this is 5, so the full
            // display reads 01:02:05.
            val seconds = countdownSeconds % 60
            AnimatedCountdownNumber(number = seconds / 10)
            AnimatedCountdownNumber(number = seconds % 10)
        }
    }
}

/**
 * Full-screen discount paywall that counts down from initialCountdownSeconds and asks the caller
 * to close it through onCloseOverlay.
 */
@Composable
fun PremiumLimitedDiscountOverlay(initialCountdownSeconds: Int, onCloseOverlay: () -> Unit) {
    // The saveable counter is overwritten with initialCountdownSeconds each time the effect below
    // starts.
    var tickSeconds by rememberSaveable { mutableIntStateOf(0) }
    // Keyed on initialCountdownSeconds, so a new value cancels the running loop and restarts it
    // from the new count.
    LaunchedEffect(initialCountdownSeconds) {
        tickSeconds = initialCountdownSeconds
        // The loop ends only when the coroutine is cancelled, either because the overlay leaves
        // composition or because the key changes.
        while (isActive) {
            delay(1000L)
            // The count stops at zero and never goes negative.
            if (tickSeconds > 0) {
                tickSeconds--
            } else if (UserViewModel.instance.isPremium.value != true) {
                // Once the count is zero, this runs on every later tick until the caller removes
                // the overlay; a null isPremium counts as not premium, while a premium user keeps
                // the overlay open at zero.
                onCloseOverlay()
            }
        }
    }
    val windowSizeClass = LocalWindowSizeClass.current
    // Safe-drawing insets, such as status bar and cutout areas, that the close icon's padding is
    // built from.
    val safePadding = WindowInsets.safeDrawing.asPaddingValues()

    // Non-compact windows use a fixed 64dp; compact windows use the top inset plus 10dp, or 20dp
    // when there is no inset. For example, a 24dp status bar gives 34dp.
    val cardVerticalPadding = remember(windowSizeClass, safePadding) {
        if (windowSizeClass.isNotCompact) {
            64.dp
        } else {
            val topDp = safePadding.calculateTopPadding()
            val extraPadding = if (topDp > 0.dp) topDp + 10.dp else 20.dp
            extraPadding
        }
    }

    // Non-compact windows use 64dp; compact windows use the right inset with a floor of 20dp. For
    // example, a 48dp cutout gives 48dp, and no inset gives 20dp.
    val cardHorizontalPadding = remember(windowSizeClass, safePadding) {
        if (windowSizeClass.isNotCompact) {
            64.dp
        } else {
            val endDp = safePadding.calculateRightPadding(LayoutDirection.Ltr)
            val safePaddingEnd = maxOf(endDp, 20.dp)
            safePaddingEnd
        }
    }

    // Null until pricing is emitted; the Text calls below fall back to empty strings in that case.
    val premiumPricing by UserViewModel.instance.proFlow.collectAsState()
    // Short or compact-height windows get the stacked Column layout below; all other windows get
    // the Row layout, which places the headline and countdown beside the pricing column.
    val useHorizontalOverlay = windowSizeClass.isCompactHeight || windowSizeClass.isPortraitShort
    if (useHorizontalOverlay) {
        Column(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                // Consume taps and drags so they don't reach the content beneath the overlay
                .pointerInput(Unit) {
                    detectTapGestures { }
                }
                .pointerInput(Unit) {
                    detectDragGestures { _, _ -> }
                }
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close icon at the top end, inset by the safe-area paddings computed above.
            Icon(
                painter = painterResource(R.drawable.ic_close_40),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(
                        top = cardVerticalPadding,
                        end = cardHorizontalPadding
                    )
                    .clip(CircleShape)
                    .clickable {
                        // The overlay is closed first, and then a close_discount_paywall event is
                        // logged with the discount duration text as its variation. A null event
                        // bundle is replaced by an empty Bundle.
                        onCloseOverlay()
                        val bundle = Bundle().apply {
                            putString("variation", PremiumManager.INSTANCE.discountDurationText())
                        }
                        val event = AnalyticsEvent("close_discount_paywall", bundle)
                        FirebaseAnalytics.getInstance(ContextHolder.context())
                            .logEvent(event.name, event.bundle ?: Bundle())
                    }
                    .size(36.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.premium_limited_discount),
                color = Color.White,
                fontSize = (if (windowSizeClass.isNotCompact) 44 else 34).sp,
                fontWeight = FontWeight.Bold,
                lineHeight = (if (windowSizeClass.isNotCompact) 52 else 40).sp
            )
            // Two equal weighted spacers split the leftover height, which keeps the countdown
            // centred between the headline and the pricing.
            Spacer(Modifier.weight(1f))
            AnimatedCountdown(countdownSeconds = tickSeconds)
            Spacer(Modifier.weight(1f))
            // Pricing fields fall back to an empty string until the discount pricing is loaded.
            Text(
                text = stringResource(
                    R.string.premium_limited_discount_percent,
                    premiumPricing?.discountAmount ?: ""
                ),
                color = Color.White,
                fontSize = (if (windowSizeClass.isNotCompact) 27 else 23).sp,
                fontWeight = FontWeight.Medium,
                lineHeight = if (windowSizeClass.isNotCompact) 32.sp else 28.sp
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(
                    R.string.premium_limited_discount_prices,
                    premiumPricing?.discountPrice ?: "",
                    premiumPricing?.originalPrice ?: ""
                ),
                color = Color.White,
                fontSize = if (windowSizeClass.isNotCompact) 20.sp else 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = if (windowSizeClass.isNotCompact) 24.sp else 20.sp
            )
            // Larger gaps above and below the purchase button on non-compact windows.
            Spacer(Modifier.height(if (windowSizeClass.isNotCompact) 72.dp else 40.dp))
            // The "discount_overlay" tag and useDiscount flag are the same as in the Row layout,
            // so both layouts open the same discounted purchase.
            PurchaseButton("discount_overlay", useDiscount = true)
            Spacer(Modifier.height(if (windowSizeClass.isNotCompact) 60.dp else 40.dp))
        }
    } else {
        Row(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                // Consume taps and drags so they don't reach the content beneath the overlay
                .pointerInput(Unit) {
                    detectTapGestures { }
                }
                .pointerInput(Unit) {
                    detectDragGestures { _, _ -> }
                }
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacers at either side of the left column split the free width equally,
            // which centres the column.
            Spacer(Modifier.weight(1f))
            // Left column holding the headline and the countdown.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.premium_limited_discount),
                    color = Color.White,
                    fontSize = (if (windowSizeClass.isNotCompact) 44 else 34).sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = (if (windowSizeClass.isNotCompact) 52 else 40).sp
                )
                Spacer(Modifier.height(if (windowSizeClass.isNotCompact) 80.dp else 40.dp))
                AnimatedCountdown(countdownSeconds = tickSeconds)
            }
            Spacer(Modifier.weight(1f))
            // Right column holding the pricing and a fixed 300dp purchase button.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(
                        R.string.premium_limited_discount_percent,
                        premiumPricing?.discountAmount ?: ""
                    ),
                    color = Color.White,
                    fontSize = (if (windowSizeClass.isNotCompact) 27 else 23).sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = if (windowSizeClass.isNotCompact) 32.sp else 28.sp
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(
                        R.string.premium_limited_discount_prices,
                        premiumPricing?.discountPrice ?: "",
                        premiumPricing?.originalPrice ?: ""
                    ),
                    color = Color.White,
                    fontSize = if (windowSizeClass.isNotCompact) 20.sp else 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = if (windowSizeClass.isNotCompact) 24.sp else 20.sp
                )
                Spacer(Modifier.height(if (windowSizeClass.isNotCompact) 120.dp else 56.dp))
                PurchaseButton(
                    "discount_overlay",
                    modifier = Modifier.width(300.dp),
                    useDiscount = true
                )
            }
            // Gap between the pricing column and the close icon.
            Spacer(Modifier.width(if (windowSizeClass.isNotCompact) 24.dp else 8.dp))
            // Close icon pinned to the top of the row with the same safe-area paddings. Unlike the
            // stacked layout, it only calls onCloseOverlay and logs no analytics event.
            Icon(
                painter = painterResource(R.drawable.ic_close_40),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(
                        top = cardVerticalPadding,
                        end = cardHorizontalPadding
                    )
                    .clip(CircleShape)
                    .clickable { onCloseOverlay() }
                    .size(40.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Draws a single digit; when number changes, the new digit slides in from above while the old one
 * slides out downward, both fading.
 */
@Composable
fun AnimatedCountdownNumber(modifier: Modifier = Modifier, number: Int = 0) {
    val windowSizeClass = LocalWindowSizeClass.current
    // The content lambda receives the state it is animating, so the outgoing and incoming digits
    // each render their own value during the transition.
    AnimatedContent(
        targetState = number,
        transitionSpec = {
            (slideInVertically { height -> -height } + fadeIn()) togetherWith
                (slideOutVertically { height -> height } + fadeOut()) using
                SizeTransform(clip = false)
        }
    ) { value ->
        Text(
            text = value.toString(),
            color = Color.White,
            fontSize = (if (windowSizeClass.isNotCompact) 110 else 72).sp,
            fontFamily = Fonts.numberFontFamily,
            lineHeight = (if (windowSizeClass.isNotCompact) 128 else 84).sp
        )
    }
}
