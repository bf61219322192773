package com.solviria.mdvinyl_android.ui.premium

import android.support.v4.media.session.h
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import billing.BillingProvider
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.util.LocalWindowSizeClassWrap
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.innerShadow
import com.solviria.mdvinyl_android.util.isCompactHeight
import com.solviria.mdvinyl_android.util.isCompactWidth
import com.solviria.mdvinyl_android.util.isExpandedWidth
import com.solviria.mdvinyl_android.util.toPaddingValues
import kotlinx.coroutines.delay
import com.solviria.mdvinyl_android.ui.theme.Fonts
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

@Composable
fun LimitedDiscountCountdown(seconds: Int, modifier: Modifier = Modifier) {
    // The clock always reads left to right, also in RTL locales
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Hours are not capped here. For example, 3725 s shows 01:02:05, since 3725 / 60 = 62
            // and 62 % 60 = 2. Values of 100 hours or more show three digits, because padStart
            // only pads and never trims.
            AnimatedDiscountCount(seconds / 3600)
            Text(text = ":", color = Color.White)
            AnimatedDiscountCount(seconds / 60 % 60)
            Text(text = ":", color = Color.White)
            AnimatedDiscountCount(seconds % 60)
        }
    }
}

@Composable
fun AnimatedDiscountCount(discountAmount: Int, modifier: Modifier = Modifier) {
    // Text size switches from 48 sp to 64 sp only at expanded width.
    val windowSizeClass = LocalWindowSizeClassWrap.current

    AnimatedContent(
        targetState = discountAmount,
        transitionSpec = {
            val direction = if (targetState > initialState) {
                AnimatedContentTransitionScope.SlideDirection.Up
            } else {
                AnimatedContentTransitionScope.SlideDirection.Down
            }

            (slideIntoContainer(
                towards = direction,
                animationSpec = tween(durationMillis = 500)
            ) + fadeIn(
                animationSpec = tween(durationMillis = 500)
            )).togetherWith(
                slideOutOfContainer(
                    towards = direction,
                    animationSpec = tween(durationMillis = 200)
                ) + fadeOut(
                    animationSpec = tween(durationMillis = 200)
                )
            )
        }
    ) { count ->
        Text(
            text = count.toString().padStart(2, '0'),
            color = Color.White,
            fontSize = if (windowSizeClass.isExpandedWidth) 64.sp else 48.sp
        )
    }
}

@Composable
fun PremiumLimitedDiscountBullet(
    seconds: Int,
    onClick: () -> Unit,
    onCountdownFinish: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The count is saved across recreation, so a restored bullet resumes from the saved value
    // instead of starting again from seconds.
    val remainingSeconds = rememberSaveable { mutableIntStateOf(seconds) }

    // This restarts only when seconds changes. It keeps counting down from the current remaining
    // value, because nothing here resets it.
    LaunchedEffect(seconds) {
        while (remainingSeconds.intValue > 0) {
            delay(1000L)
            remainingSeconds.intValue -= 1
        }
        // This fires once the count reaches zero. It fires at once if the starting or restored
        // value is already zero or negative.
        onCountdownFinish()
    }

    val containerColor = if (isSystemInDarkTheme()) {
        listOf(
            Color(0xFF8A46E9),
            Color(0xFF7647E0)
        )
    } else {
        listOf(
            Color(0xFF985CEC),
            Color(0xFF865DE4)
        )
    }
    // The order of steps matters. The clip comes before clickable, so the ripple stays inside the
    // pill. The padding comes after clickable, so the 24 dp sides are part of the tap target.
    Box(
        modifier = modifier
            .height(40.dp)
            .innerShadow(Color.White.copy(alpha = 0.4f), 20.dp, 1.dp, 1.dp, 1.dp)
            .background(
                brush = Brush.linearGradient(containerColor),
                shape = CircleShape
            )
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // When no discount is loaded, an empty string fills the percent slot in the label.
        val discountPercent = PremiumManager.limitedDiscount.value?.discountPercent ?: ""
        // With the cap, 360000 s (100 hours) shows "99:00:00", because 360000 / 60 = 6000 and 6000
        // % 60 = 0.
        val totalSeconds = remainingSeconds.intValue
        // HH:MM:SS, hours capped at two digits
        val timerText = (totalSeconds / 3600).coerceIn(0, 99).toString().padStart(2, '0') + ":" +
            (totalSeconds / 60 % 60).toString().padStart(2, '0') + ":" +
            (totalSeconds % 60).toString().padStart(2, '0')
        Text(
            text = stringResource(R.string.premium_limited_discount_label, discountPercent, timerText),
            color = Color.White,
            fontSize = 17.sp,
            fontFamily = Fonts.numberFontFamily,
            lineHeight = 20.sp
        )
    }
}

@Composable
fun PremiumLimitedDiscountOverlay(seconds: Int, onCloseOverlay: () -> Unit) {
    // The count starts at 0. The effect loads seconds only after the first composition, and every
    // run of the effect begins again from seconds, which overwrites any restored value.
    val remainingSeconds = rememberSaveable { mutableIntStateOf(0) }

    LaunchedEffect(seconds) {
        remainingSeconds.intValue = seconds
        while (remainingSeconds.intValue > 0) {
            delay(1000L)
            remainingSeconds.intValue -= 1
        }
        // When the count reaches zero, the overlay closes itself through the same callback as the
        // close button.
        onCloseOverlay()
    }

    val windowSizeClass = LocalWindowSizeClassWrap.current
    val insetsPadding = WindowInsets.safeDrawing.toPaddingValues()
    val topInset = insetsPadding.calculateTopPadding()
    // Close button keeps clear of the system bars unless the screen is large
    val closeTopPadding = remember(windowSizeClass, insetsPadding) {
        // A 24 dp top inset gives 34 dp, no inset gives 20 dp, and expanded width always gives 64
        // dp.
        if (windowSizeClass.isExpandedWidth) 64.dp else if (topInset > 0.dp) topInset + 10.dp else 20.dp
    }
    val closeEndPadding = remember(windowSizeClass, insetsPadding) {
        if (windowSizeClass.isExpandedWidth) {
            64.dp
        } else {
            // The right inset is measured with a fixed Ltr direction, so this is the physical
            // right edge. The result is never less than 20 dp.
            maxOf(insetsPadding.calculateRightPadding(LayoutDirection.Ltr), 20.dp)
        }
    }
    val discount by PremiumManager.limitedDiscount.collectAsState()

    // The side-by-side Row is used only when neither width nor height is compact. Any compact
    // dimension falls back to the stacked Column.
    if (!windowSizeClass.isCompactWidth && !windowSizeClass.isCompactHeight) {
        Row(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                // Swallow touches so they don't reach the content below
                .pointerInput(Unit) { detectTapGestures { } }
                .pointerInput(Unit) { detectDragGestures { _, _ -> } }
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This weight and the one between the columns share the free width equally. The
            // trailing spacer and the icon take fixed widths.
            Spacer(modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.premium_limited_discount),
                    color = Color.White,
                    fontSize = if (windowSizeClass.isExpandedWidth) 44.sp else 34.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = if (windowSizeClass.isExpandedWidth) 52.sp else 40.sp
                )
                Spacer(modifier = Modifier.height(if (windowSizeClass.isExpandedWidth) 80.dp else 40.dp))
                LimitedDiscountCountdown(remainingSeconds.intValue)
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.premium_limited_discount_percent, discount?.discountPercent ?: ""),
                    color = Color.White,
                    fontSize = if (windowSizeClass.isExpandedWidth) 27.sp else 23.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = if (windowSizeClass.isExpandedWidth) 32.sp else 28.sp
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(
                        R.string.premium_limited_discount_prices,
                        discount?.originalPrice ?: "",
                        discount?.price ?: ""
                    ),
                    color = Color.White,
                    fontSize = if (windowSizeClass.isExpandedWidth) 20.sp else 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = if (windowSizeClass.isExpandedWidth) 24.sp else 20.sp
                )
                Spacer(modifier = Modifier.height(if (windowSizeClass.isExpandedWidth) 120.dp else 56.dp))
                h("discount_overlay", Modifier.width(300.dp), true, false)
            }
            Spacer(modifier = Modifier.width(if (windowSizeClass.isExpandedWidth) 24.dp else 8.dp))
            // Aligning to Top pins the close button to the top corner of the Row instead of
            // centring it with the text.
            Icon(
                painter = painterResource(R.drawable.ic_close_40),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = closeTopPadding, end = closeEndPadding)
                    .clip(CircleShape)
                    .clickable { onCloseOverlay() }
                    .size(40.dp),
                tint = Color.Unspecified
            )
        }
    } else {
        Column(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                // Swallow touches so they don't reach the content below
                .pointerInput(Unit) { detectTapGestures { } }
                .pointerInput(Unit) { detectDragGestures { _, _ -> } }
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligning to End puts the close button at the end corner, above the title, in the
            // stacked layout.
            Icon(
                painter = painterResource(R.drawable.ic_close_40),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = closeTopPadding, end = closeEndPadding)
                    .clip(CircleShape)
                    .clickable { onCloseOverlay() }
                    .size(36.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.premium_limited_discount),
                color = Color.White,
                fontSize = if (windowSizeClass.isExpandedWidth) 44.sp else 34.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = if (windowSizeClass.isExpandedWidth) 52.sp else 40.sp
            )
            // Equal weights above and below centre the countdown in the height left over after the
            // fixed items.
            Spacer(modifier = Modifier.weight(1f))
            LimitedDiscountCountdown(remainingSeconds.intValue)
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.premium_limited_discount_percent, discount?.discountPercent ?: ""),
                color = Color.White,
                fontSize = if (windowSizeClass.isExpandedWidth) 27.sp else 23.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = if (windowSizeClass.isExpandedWidth) 32.sp else 28.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(
                    R.string.premium_limited_discount_prices,
                    discount?.originalPrice ?: "",
                    discount?.price ?: ""
                ),
                color = Color.White,
                fontSize = if (windowSizeClass.isExpandedWidth) 20.sp else 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = if (windowSizeClass.isExpandedWidth) 24.sp else 20.sp
            )
            Spacer(modifier = Modifier.height(if (windowSizeClass.isExpandedWidth) 72.dp else 40.dp))
            h("discount_overlay", Modifier, true, false)
            Spacer(modifier = Modifier.height(if (windowSizeClass.isExpandedWidth) 60.dp else 40.dp))
        }
    }
}

@Composable
fun PremiumPopupScene(
    email: String?,
    isAuthLoading: Boolean,
    paddingValues: PaddingValues,
    onRestoreSuccess: () -> Unit,
    onCancel: () -> Unit
) {
    val windowSizeClass = LocalWindowSizeClassWrap.current
    val context = LocalContext.current
    val billingService = BillingProvider.service

    // Keyed on Unit, this runs once each time the scene enters composition, not on recomposition.
    // It runs again if the host is recreated.
    LaunchedEffect(Unit) {
        PremiumManager.onPopupShown(email)
    }

    // The Scaffold's innerPadding reserves room for the top and bottom bars. The caller's
    // paddingValues is passed along separately to all three parts.
    Scaffold(
        topBar = {
            PremiumPopupTopBar(
                windowSizeClass,
                paddingValues,
                onRestoreSuccess,
                isAuthLoading,
                billingService,
                onCancel
            )
        },
        bottomBar = {
            PremiumPopupBottomBar(email, paddingValues)
        },
        content = { innerPadding ->
            PremiumPopupContent(windowSizeClass, paddingValues, innerPadding)
        }
    )
}

@Composable
fun PremiumSectionHeader(
    windowSizeClass: WindowSizeClassWrap,
    title: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(4.dp)
                .clip(CircleShape)
                .background(LocalThemeColors.current.textSecondary)
        )
        Text(
            text = title,
            color = LocalThemeColors.current.textSecondary,
            fontSize = if (windowSizeClass.isExpandedWidth) 18.sp else 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}

@Composable
fun PurchasePopupTopFree() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A Row places its first child on the right in RTL. Swapping the drawables keeps the _left
        // image on the physical left and the _right image on the physical right.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

        Image(
            painter = painterResource(
                if (isRtl) R.drawable.ic_achievement_right else R.drawable.ic_achievement_left
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.textPrimary)
        )
        Text(
            text = stringResource(R.string.purchase_popup_topfree),
            color = LocalThemeColors.current.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        Image(
            painter = painterResource(
                if (isRtl) R.drawable.ic_achievement_left else R.drawable.ic_achievement_right
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.textPrimary)
        )
    }
}

@Composable
fun PremiumReviewsBullet() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.purchase_popup_reviews),
            color = LocalThemeColors.current.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp
        )
        Image(
            painter = painterResource(R.drawable.purchase_stars_5),
            contentDescription = null
        )
    }
}

@Composable
fun PremiumReviewItem(
    review: UserReview
) {
    val borderBrush = if (isSystemInDarkTheme()) {
        Brush.verticalGradient(listOf(Color(0xFF393942), Color(0xFF232329)))
    } else {
        Brush.verticalGradient(listOf(Color.White, Color(0xFFEDEDED)))
    }
    // Padding is applied last, so the 20 dp sits inside the border. fillMaxHeight lets cards
    // placed side by side match the height the parent allows.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                RoundedCornerShape(16.dp)
            )
            .border(0.5.dp, borderBrush, RoundedCornerShape(16.dp))
            .width(290.dp)
            .fillMaxHeight()
            .padding(20.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.purchase_stars_5),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = review.title,
            color = LocalThemeColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = review.reviewText,
            color = LocalThemeColors.current.textPrimary,
            fontSize = 14.sp
        )
        // The weight takes up the spare height, so the reviewer name sits at the bottom of the
        // card.
        Spacer(modifier = Modifier.weight(1f).defaultMinSize(minHeight = 15.dp))
        Text(
            text = review.reviewerName,
            color = LocalThemeColors.current.textSecondary.copy(alpha = 0.5f),
            fontSize = 14.sp
        )
    }
}
