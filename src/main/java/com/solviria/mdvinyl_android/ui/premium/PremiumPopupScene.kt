/*
 * Builds a full-screen Jetpack Compose popup that promotes the premium upgrade. PremiumPopupScene
 * logs a Firebase Analytics event when it first appears, then lays out a Scaffold with a cancel
 * action in the top bar, PremiumBottomBar at the bottom, and a vertically scrolling body. The body
 * stacks the current track's cover overlapping a spinning record, a headline whose word order
 * depends on the locale, feature rows, a ranking and rating strip made from TopOneView and
 * FiveStarView, and a horizontally scrolling row of UserReviewItem cards. The window size class
 * sets scale factors and font sizes throughout, and colors come mostly from LocalThemeColors.
 */
package com.solviria.mdvinyl_android.ui.premium

import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import appcontext.ContextHolder

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.core.music.MediaControllerHolder
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.ad.AdManager
import com.solviria.mdvinyl_android.ui.PremiumBottomBar
import com.solviria.mdvinyl_android.ui.base.Line
import com.solviria.mdvinyl_android.ui.base.VerticalLine
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.ui.theme.ThemeColors
import com.solviria.mdvinyl_android.ui.vinyl.VinylRotate
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.customDropShadow
import com.solviria.mdvinyl_android.util.isLandscapeShort
import com.solviria.mdvinyl_android.util.isNotCompact
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme

import java.util.Locale

/**
 * Stacks the reviews label above the five-star image, centred, in the primary theme color; the
 * image is decorative, so it has no content description.
 */
@Composable
fun FiveStarView() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.purchase_popup_reviews),
            color = LocalThemeColors.current.primary,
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

/**
 * from and widgetType only feed the analytics event and the bottom bar; paddingValues holds outer
 * insets that are added on top of the Scaffold's own padding; cancellable is one of two conditions
 * that show the Cancel action.
 */
@Composable
fun PremiumPopupScene(
    widgetType: WidgetTheme?,
    from: String?,
    cancellable: Boolean,
    paddingValues: PaddingValues,
    onRestoreSuccess: () -> Unit,
    onCancel: () -> Unit
) {
    val windowSize = LocalWindowSizeClass.current
    val context = LocalContext.current
    // Read during composition so the top bar can show Cancel once a rewarded ad has been earned,
    // even when cancellable is false.
    val adState = AdManager.rewardedAdState
    // Keyed on Unit, so the event is logged once each time the scene enters composition rather
    // than on every recomposition; a null widgetType is reported as "general".
    LaunchedEffect(Unit) {
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putString("widget", widgetType?.analyticsTitle ?: "general")
        FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("show_purchase_popup", bundle)
    }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .padding(horizontal = (if (windowSize.isNotCompact) 20 else 16).dp, vertical = 12.dp)
                    .padding(top = paddingValues.calculateTopPadding()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes all free width and pushes Cancel to the row's end.
                Spacer(Modifier.weight(1f))
                // 看完激励广告后也允许关闭
                if (cancellable || adState.rewardEarned.value) {
                    // The color comes from the fixed Dark or Light palette, chosen by the system
                    // theme, not from LocalThemeColors; indication is null, so a tap runs onCancel
                    // with no ripple.
                    Text(
                        text = stringResource(R.string.cancel),
                        style = MaterialTheme.typography.bodyLarge,
                        color = if (isSystemInDarkTheme()) ThemeColors.Dark.primary else ThemeColors.Light.secondary,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onCancel() }
                    )
                }
            }
        },
        bottomBar = { PremiumBottomBar(from = from, paddingValues = paddingValues) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding())
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Offsets the content below the top bar and the outer inset, because the body does not
            // apply the Scaffold's top padding itself. For example, an inner top of 48dp and an
            // outer top of 24dp give 72dp normally, but 24 + 24 = 48dp in short landscape.
            Spacer(
                Modifier.height(
                    if (windowSize.isLandscapeShort) innerPadding.calculateTopPadding() / 2 + paddingValues.calculateTopPadding()
                    else innerPadding.calculateTopPadding() + paddingValues.calculateTopPadding()
                )
            )
            Box {
                // 根据屏幕尺寸选择放大倍率
                val cardScale = if (windowSize.isNotCompact) 1.5f else 1.0f
                // Takes the current metadata of the last controller wrap in the map's iteration
                // order; it is null when the map is empty or that wrap has no metadata.
                val musicData = MediaControllerHolder.wraps.values.lastOrNull()?.currentMeta
                // Forcing left-to-right keeps the cover on the left and the negative spacing
                // overlapping the same way in right-to-left locales.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr
                ) {
                    // 封面与唱片部分重叠
                    Row(
                        horizontalArrangement = Arrangement.spacedBy((-78).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // zIndex 1 draws the cover above the record it overlaps; two offset
                        // shadows (light up-left, dark down-right) frame it; the size is 160dp, or
                        // 240dp at scale 1.5.
                        val coverModifier = Modifier
                            .zIndex(1f)
                            .customDropShadow(Color.White.copy(alpha = 0.25f), 2.5.dp, 1.dp, (-1).dp, (-1).dp)
                            .customDropShadow(Color.Black.copy(alpha = 0.4f), 2.5.dp, 3.dp, 2.dp, 2.dp)
                            .clip(RoundedCornerShape(2.5.dp))
                            .size(160.dp * cardScale)
                        val cover = musicData?.albumBitmap
                        // Uses the placeholder drawable when there is no track or no album bitmap,
                        // otherwise wraps the bitmap in a new BitmapPainter.
                        val painter = if (cover == null) {
                            painterResource(R.drawable.ic_vibe_cover_placeholder)
                        } else {
                            BitmapPainter(cover.asImageBitmap())
                        }
                        Image(
                            painter = painter,
                            contentDescription = "",
                            modifier = coverModifier,
                            contentScale = ContentScale.Crop
                        )
                        // The spacing of -78dp is not scaled. In compact mode the cover spans
                        // 0–160dp and the 155dp record starts at 82dp, so they overlap by 78dp. At
                        // scale 1.5 the cover spans 0–240dp and the 232.5dp record starts at
                        // 162dp, so the overlap is still 78dp.
                        Box(
                            modifier = Modifier
                                .size(155.dp * cardScale)
                                .aspectRatio(1f, true)
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            // isPlaying is always true here, so the record spins whatever the real
                            // playback state is. With no controller or no metadata, the cover,
                            // title and artist are all null.
                            VinylRotate(
                                playing = true,
                                albumBitmap = musicData?.albumBitmap,
                                sizeType = WidgetSizeType.XLARGE,
                                theme = WidgetColorTheme.BLACK,
                                title = musicData?.title,
                                subTitle = musicData?.artist
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(30.dp))

            Column(modifier = Modifier.padding(horizontal = 30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Reads the primary locale on API 24 and above and the single configuration locale
                // below it; the value is remembered and only recomputed when the dark-theme flag,
                // its remember key, changes.
                val localeLang = remember(isSystemInDarkTheme()) {
                    (if (Build.VERSION.SDK_INT >= 24) context.resources.configuration.locales[0]
                    else context.resources.configuration.locale).language
                }
                // 韩语中「Premium」位于句首
                val upgradeText = buildAnnotatedString {
                    // The two branches test complementary conditions, so the accented Premium word
                    // and one space are added exactly once, either before or after the upgrade
                    // text.
                    if (localeLang == Locale.KOREAN.language) {
                        withStyle(
                            SpanStyle(color = LocalThemeColors.current.accent)
                        ) { append(stringResource(R.string.purchase_popup_premium)) }
                        append(" ")
                    }
                    append(stringResource(R.string.purchase_popup_upgrade_to))
                    if (localeLang != Locale.KOREAN.language) {
                        append(" ")
                        withStyle(
                            SpanStyle(color = LocalThemeColors.current.accent)
                        ) { append(stringResource(R.string.purchase_popup_premium)) }
                    }
                }

                // Kept to a single line at 32sp, or 44sp on non-compact windows.
                Text(
                    text = upgradeText,
                    fontSize = (if (windowSize.isNotCompact) 44 else 32).sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                Spacer(Modifier.height(15.dp))
                // Five feature rows in fixed order; each gets windowSize so that its font size
                // follows the same compact test as the headline.
                Column {
                    FeatureRow(windowSize, stringResource(R.string.unlimited_songs))
                    FeatureRow(windowSize, stringResource(R.string.future_updates))
                    FeatureRow(windowSize, stringResource(R.string.remove_ads))
                    FeatureRow(windowSize, stringResource(R.string.all_themes))
                    FeatureRow(windowSize, stringResource(R.string.all_widgets))
                }
            }

            Spacer(Modifier.height(30.dp))
            // widthIn comes before the padding, so the 30dp sides fall inside the 372dp cap and
            // leave at most 312dp for the divider and the rating row.
            Column(
                modifier = Modifier
                    .widthIn(max = 372.dp)
                    .padding(horizontal = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Line()
                Spacer(Modifier.height(16.dp))
                // Equal weighted spacers on both sides of the vertical divider centre it in the
                // space left between TopOneView and FiveStarView.
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TopOneView()
                    Spacer(Modifier.weight(1f))
                    VerticalLine(Modifier.height(30.dp))
                    Spacer(Modifier.weight(1f))
                    FiveStarView()
                }
            }
            Spacer(Modifier.height(30.dp))
            // IntrinsicSize.Max makes the row as tall as its tallest card, and each card's
            // fillMaxHeight then stretches to that height so all cards match. The padding comes
            // after horizontalScroll, so it sits inside the scrolled content and moves with it.
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp)
                    .padding(bottom = 10.dp)
                    .height(IntrinsicSize.Max)
            ) {
                // Four cards are built from fixed string resources, each with a title, body and
                // author.
                UserReviewItem(UserReview(
                    title = stringResource(R.string.purchase_popup_review_1_title),
                    content = stringResource(R.string.purchase_popup_review_1_content),
                    name = stringResource(R.string.purchase_popup_review_1_author)
                ))
                UserReviewItem(UserReview(
                    title = stringResource(R.string.purchase_popup_review_2_title),
                    content = stringResource(R.string.purchase_popup_review_2_content),
                    name = stringResource(R.string.purchase_popup_review_2_author)
                ))
                UserReviewItem(UserReview(
                    title = stringResource(R.string.purchase_popup_review_3_title),
                    content = stringResource(R.string.purchase_popup_review_3_content),
                    name = stringResource(R.string.purchase_popup_review_3_author)
                ))
                UserReviewItem(UserReview(
                    title = stringResource(R.string.purchase_popup_review_4_title),
                    content = stringResource(R.string.purchase_popup_review_4_content),
                    name = stringResource(R.string.purchase_popup_review_4_author)
                ))
            }

            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * In right-to-left layouts the Row puts its first child on the right, so the drawables are
 * swapped. This keeps ic_achievement_left on the visual left and ic_achievement_right on the
 * visual right in both directions. Both icons are tinted with the primary theme color.
 */
@Composable
fun TopOneView() {
    val direction = LocalLayoutDirection.current
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(if (direction == LayoutDirection.Rtl) R.drawable.ic_achievement_right else R.drawable.ic_achievement_left),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.primary)
        )
        Text(
            text = stringResource(R.string.purchase_popup_topfree),
            color = LocalThemeColors.current.primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        Image(
            painter = painterResource(if (direction == LayoutDirection.Rtl) R.drawable.ic_achievement_left else R.drawable.ic_achievement_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.primary)
        )
    }
}

/**
 * A 290dp-wide review card. Its background and gradient border use hard-coded colors picked by the
 * system dark theme, not by LocalThemeColors. The clip, background and border share one 16dp
 * rounded shape so the corners line up. fillMaxHeight lets the parent row stretch every card to
 * the same height.
 */
@Composable
fun UserReviewItem(review: UserReview) {
    // Top and bottom stops of the vertical border gradient: lighter at the top, darker at the
    // bottom in each theme.
    val borderColors = if (isSystemInDarkTheme()) {
        listOf(Color(0xFF393942), Color(0xFF232329))
    } else {
        listOf(Color(0xFFFFFFFF), Color(0xFFEDEDED))
    }
    Column(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                if (isSystemInDarkTheme()) Color(0xFF303038) else Color(0xFFFAFAFA),
                RoundedCornerShape(16.dp)
            )
            .border(0.5.dp, Brush.verticalGradient(borderColors), RoundedCornerShape(16.dp))
            .width(290.dp)
            .fillMaxHeight()
            .padding(20.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.purchase_stars_5),
            contentDescription = null
        )
        Spacer(Modifier.height(15.dp))
        Text(
            review.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = LocalThemeColors.current.primary
        )
        Spacer(Modifier.height(15.dp))
        Text(
            review.content,
            fontSize = 14.sp,
            color = LocalThemeColors.current.primary,
        )
        // The weight takes any extra height when a card is stretched to match a taller one, which
        // pins the author name to the bottom. The minimum of 15dp keeps a gap above the name in
        // the tallest card, where there is no extra height.
        Spacer(Modifier.weight(1f).defaultMinSize(minHeight = 15.dp))
        Text(
            review.name,
            fontSize = 14.sp,
            color = LocalThemeColors.current.secondary.copy(alpha = 0.5f),
        )
    }
}

/**
 * A 4dp round bullet and a single line of text, both in the secondary theme color, 18dp apart. The
 * font is 18sp on non-compact windows and 16sp otherwise.
 */
@Composable
fun FeatureRow(windowSize: WindowSizeClassWrap?, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(18.dp)) {
        Box(
            Modifier
                .size(4.dp)
                .clip(CircleShape)
                .background(LocalThemeColors.current.secondary)
        )
        Text(
            text = text,
            color = LocalThemeColors.current.secondary,
            fontSize = (if (windowSize.isNotCompact) 18 else 16).sp,
            maxLines = 1,
            fontWeight = FontWeight.Medium
        )
    }
}
