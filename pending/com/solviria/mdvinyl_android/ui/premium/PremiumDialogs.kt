/*
 * Compose pieces for the premium purchase screens: a countdown clock, a dotted section header, a
 * label framed by two tinted images, a five-star reviews label and a fixed-width review card. The
 * countdown keeps no timer of its own; it draws whatever seconds value it is given, and each digit
 * group animates on its own when that value changes. Most text colors come from LocalThemeColors.
 * Sizes switch on the window size class, and the review card picks its surface and border colors
 * from the system dark-theme setting.
 */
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

/**
 * Splits a total number of seconds into hours, minutes and seconds, each drawn by its own
 * AnimatedDiscountCount. Only the groups whose value changes will animate: going from 60 to 59
 * keeps hours at 00, turns minutes from 01 to 00 and seconds from 00 to 59. Negative input is not
 * clamped, so -5 shows 00:00:-5, because each group is -5 / 3600 = 0, -5 / 60 % 60 = 0 and -5 % 60
 * = -5.
 */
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
            // Division and remainder run left to right, so this is (seconds / 60) % 60: the whole
            // minutes, with full hours removed.
            AnimatedDiscountCount(seconds / 60 % 60)
            Text(text = ":", color = Color.White)
            // The remainder after whole minutes, 0 to 59 for non-negative input.
            AnimatedDiscountCount(seconds % 60)
        }
    }
}

@Composable
fun AnimatedDiscountCount(discountAmount: Int, modifier: Modifier = Modifier) {
    // Text size switches from 48 sp to 64 sp only at expanded width.
    val windowSizeClass = LocalWindowSizeClassWrap.current

    // The Int value is the animated state, so a new value starts a transition and an unchanged
    // value does not. The text is padded to two digits, so 7 reads as 07.
    AnimatedContent(
        targetState = discountAmount,
        transitionSpec = {
            val direction = if (targetState > initialState) {
                // Rising values slide up. In a falling countdown this happens when seconds wrap
                // from 00 to 59 or minutes wrap the same way.
                AnimatedContentTransitionScope.SlideDirection.Up
            } else {
                // Falling and equal values slide down, which is the usual tick, for example 58 to
                // 57.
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

// PremiumLimitedDiscountBullet, PremiumLimitedDiscountOverlay and PremiumPopupScene stand in their own files
// (PremiumLimitedDiscountBullet.kt, PremiumLimitedDiscountOverlay.kt, PremiumPopupScene.kt), the fuller versions.

@Composable
fun PremiumSectionHeader(
    windowSizeClass: WindowSizeClassWrap,
    title: String
) {
    // Draws a 4 dp dot followed by the title. Both use textSecondary, and the row spaces them 18
    // dp apart.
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
        // The title is held to one line; longer text is clipped rather than wrapped. The font is
        // 18 sp at expanded width and 16 sp otherwise.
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
    // Lays out the label between two images, 10 dp apart and centered vertically, so a label that
    // wraps stays centered between them.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A Row places its first child on the right in RTL. Swapping the drawables keeps the _left
        // image on the physical left and the _right image on the physical right.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

        // Tinting with textPrimary recolors the drawable so it matches the label color in either
        // theme.
        Image(
            painter = painterResource(
                if (isRtl) R.drawable.ic_achievement_right else R.drawable.ic_achievement_left
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.textPrimary)
        )
        // Center alignment only shows when the string wraps onto more than one line; a single line
        // just takes its own width.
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

/**
 * Stacks the reviews label over a five-star image, both centered on the column's horizontal axis.
 */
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
        // Unlike the images beside the top-free label, this image gets no color filter, so it
        // keeps its own colors in both themes.
        Image(
            painter = painterResource(R.drawable.purchase_stars_5),
            contentDescription = null
        )
    }
}

/**
 * Shows one UserReview as a 290 dp wide rounded card: stars, title, body text and, at the bottom,
 * the reviewer name.
 */
@Composable
fun PremiumReviewItem(
    review: UserReview
) {
    // Reads the system setting, not the theme colors, so the border and the background switch
    // together with the device's dark mode. isSystemInDarkTheme is called again for the background
    // below.
    val borderBrush = if (isSystemInDarkTheme()) {
        // In the dark theme the gradient runs from a lighter top edge to a darker bottom edge.
        Brush.verticalGradient(listOf(Color(0xFF393942), Color(0xFF232329)))
    } else {
        // In the light theme the gradient runs from white at the top to a light grey at the
        // bottom, giving a faint edge on the near-white card.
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
        // A fixed 15 dp gap separates the stars from the title.
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = review.title,
            color = LocalThemeColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // The same 15 dp gap separates the title from the body text.
        Spacer(modifier = Modifier.height(15.dp))
        // The body text has no line limit, so a long review makes the card taller within whatever
        // height the parent allows.
        Text(
            text = review.reviewText,
            color = LocalThemeColors.current.textPrimary,
            fontSize = 14.sp
        )
        // The weight takes up the spare height, so the reviewer name sits at the bottom of the
        // card.
        Spacer(modifier = Modifier.weight(1f).defaultMinSize(minHeight = 15.dp))
        // At half the alpha of textSecondary, the name reads fainter than the other text. The
        // weighted spacer above keeps at least 15 dp between it and the body text.
        Text(
            text = review.reviewerName,
            color = LocalThemeColors.current.textSecondary.copy(alpha = 0.5f),
            fontSize = 14.sp
        )
    }
}
