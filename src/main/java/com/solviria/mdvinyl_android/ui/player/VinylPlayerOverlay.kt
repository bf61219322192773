/*
 * Draws the controls layered over the vinyl player: a top row with a limited-discount banner and
 * buttons that open the widget list and settings, and a bottom row with a theme switcher, an Apple
 * Music gift badge, the icon of the app behind the current media controller, and a rotate button
 * on compact windows. Both rows fade in and out together on playerState.controlsVisible, and their
 * side and top padding are derived from the window size class and the safe-drawing insets. The
 * theme held in playerState feeds themeBackground, themeBorder and the ControlButton tint, so the
 * circles and pills restyle together. ThemeSwitch cycles that theme and persists it to
 * VinylPlayerState.prefs, and most taps log a Firebase Analytics event before acting.
 */
package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.ui.SettingsActivity
import com.solviria.mdvinyl_android.ui.WidgetListActivity
import analytics.AnalyticsEvent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.MusicPlayState
import com.solviria.mdvinyl_android.ui.dialog.AppleMusicTrialDialog
import com.solviria.mdvinyl_android.ui.premium.PremiumLimitedDiscountBullet
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.findActivity
import com.solviria.mdvinyl_android.util.isCompact
import com.solviria.mdvinyl_android.util.isExpanded
import com.solviria.mdvinyl_android.util.isLandscape
import com.solviria.mdvinyl_android.util.launchApp
import androidx.compose.foundation.layout.asPaddingValues

/**
 * Centres everything in a Box that takes the caller's modifier, pins one control row to the top
 * and one to the bottom, and places the Apple Music dialog outside that Box so it is shown
 * whenever its flag is set. buttonBottomInset becomes the bottom padding of the lower row, so the
 * caller decides how far above the bottom edge it sits.
 */
@Composable
fun VinylPlayerOverlay(
    musicPlayState: MusicPlayState,
    playerState: VinylPlayerState,
    buttonBottomInset: Dp,
    modifier: Modifier = Modifier,
) {
    val windowSizeClass = LocalWindowSizeClass.current
    // Read through a state delegate, so a change in premium status recomposes the overlay and
    // hides the discount banner immediately.
    val isPremium by UserViewModel.instance.isPremium

    val context = LocalContext.current
    // The insets are read on every composition, and the remember blocks below are keyed on them,
    // so the padding is recomputed when a rotation or a cutout change alters the insets.
    val insetsPadding = WindowInsets.safeDrawing.asPaddingValues()
    // Expanded windows get a fixed 64dp. Otherwise a 24dp status-bar inset gives 10 + 24 = 34dp,
    // and a zero top inset falls back to a plain 20dp.
    val controlTop =
        remember(windowSizeClass, insetsPadding) {
            if (windowSizeClass.isExpanded) {
                64.dp
            } else {
                val top = insetsPadding.calculateTopPadding()
                if (top > 0.dp) 10.dp + top else 20.dp
            }
        }
    val controlLeft =
        remember(windowSizeClass, insetsPadding) {
            if (windowSizeClass.isExpanded) {
                64.dp
            } else {
                // Ltr is forced so that "left" means the physical left edge. The inset is clamped
                // to at least 20dp: a 0dp inset gives 20dp, and a 48dp side cutout in landscape
                // gives 48dp.
                insetsPadding.calculateLeftPadding(LayoutDirection.Ltr).coerceAtLeast(20.dp)
            }
        }
    val controlRight =
        remember(windowSizeClass, insetsPadding) {
            if (windowSizeClass.isExpanded) {
                64.dp
            } else {
                insetsPadding.calculateRightPadding(LayoutDirection.Ltr).coerceAtLeast(20.dp)
            }
        }
    val mediaControllerWrap = MediaManager.currentController
    // Keyed on the controller wrapper, so the package name is looked up again only when
    // MediaManager swaps in a different controller.
    val playerPackage = remember(mediaControllerWrap) {
        MediaManager.currentController?.mediaController?.packageName
    }
    val playerIcon =
        remember(playerPackage) {
            // getApplicationIcon throws when the package is not installed; runCatching turns that
            // into null, and a null icon hides the player-app button.
            runCatching {
                if (playerPackage == null) null else context.packageManager?.getApplicationIcon(playerPackage)
            }.getOrNull()
        }
    // Saveable so that an open dialog survives a configuration change, including the one the
    // rotate button below triggers.
    var openAppleMusicDialog by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {

        AnimatedVisibility(
            visible = playerState.controlsVisible,
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        start = controlLeft,
                        top = controlTop,
                        end = controlRight,
                    ),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // ⑥ 限时优惠提示（条件性显示）
            var showLimitedDiscountCountdown by remember { mutableStateOf(false) }

            // This state lives inside the AnimatedVisibility content, which leaves composition
            // when the controls hide. Each time the controls reappear, the flag starts false and
            // this effect checks once more whether a discount is still running.
            LaunchedEffect(Unit) {
                if (PremiumManager.INSTANCE.remainingDiscountSeconds() != null) {
                    showLimitedDiscountCountdown = true
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The banner needs both a running discount and a non-premium user. Its countdown
                // starts from the remaining seconds read at this composition and falls back to 0
                // if the discount ran out after the check above.
                if (showLimitedDiscountCountdown && !isPremium) {
                    val totalSeconds = PremiumManager.INSTANCE.remainingDiscountSeconds() ?: 0
                    // A tap hides the controls, asks PremiumManager to show the discount paywall,
                    // and logs the paywall event tagged with the discount duration text and a
                    // "banner" source.
                    PremiumLimitedDiscountBullet(
                        initialCountdownSeconds = totalSeconds,
                        onClick = {
                            playerState.updateControlsVisible(false)
                            PremiumManager.INSTANCE.setDiscountVisible(true)
                            val event =
                                AnalyticsEvent(
                                    "show_discount_paywall",
                                    Bundle().apply {
                                        putString(
                                            "variation",
                                            PremiumManager.INSTANCE.discountDurationText()
                                        )
                                        putString("from", "banner")
                                    },
                                )
                            FirebaseAnalytics.getInstance(ContextHolder.context())
                                .logEvent(event.name, event.bundle ?: Bundle())
                        },
                        onCountdownFinish = { showLimitedDiscountCountdown = false },
                    )
                }
                // The weighted spacer takes up all free width, so the widget and settings buttons
                // stay right-aligned whether or not the banner is present.
                Spacer(Modifier.weight(1f))
                ControlButton(
                    iconPainter = painterResource(R.drawable.vinyl_player_control_widgets),
                    theme = playerState.theme,
                    onClick = { context.startActivity(Intent(context, WidgetListActivity::class.java)) },
                )
                ControlButton(
                    iconPainter = painterResource(R.drawable.vinyl_player_control_settings),
                    theme = playerState.theme,
                    onClick = { context.startActivity(Intent(context, SettingsActivity::class.java)) },
                )
            }
        }
        // 底部：主题 | Apple Music 礼物 | 当前播放器 | 朝向
        AnimatedVisibility(
            visible = playerState.controlsVisible,
            modifier = Modifier.align(Alignment.BottomCenter).padding(start = controlLeft, end = controlRight, bottom = buttonBottomInset),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ThemeSwitch(playerState = playerState)
                Spacer(Modifier.weight(1f))
                // Only an explicit false from isPro shows the badge, so a null value hides it. The
                // preference defaults to true, so the badge shows until something writes false
                // under "show_apple_music_gift".
                val showAppleMusic =
                    UserViewModel.instance.isPro.value == false &&
                        PremiumManager.INSTANCE.prefs.getBoolean("show_apple_music_gift", true)
                if (showAppleMusic) {
                    // Keyed on Unit, so the badge view is logged once each time the badge enters
                    // composition, for example on every reappearance of the controls, not on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        val event = AnalyticsEvent("view_applemusic_badge", null)
                        FirebaseAnalytics.getInstance(ContextHolder.context())
                            .logEvent(event.name, event.bundle ?: Bundle())
                    }
                    // The click has no indication, so tapping the gift shows no ripple. It sets
                    // the flag that opens the trial dialog at the end of this function and logs
                    // the popup view.
                    Image(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(40.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) { openAppleMusicDialog = true
                                    val event = AnalyticsEvent("view_applemusic_popup", null)
                                    FirebaseAnalytics.getInstance(ContextHolder.context())
                                        .logEvent(event.name, event.bundle ?: Bundle())},
                        contentScale = ContentScale.Fit,
                    )
                }
                // The drawable is converted to a bitmap on each recomposition of this row, not
                // once per package.
                val playerIconBitmap = playerIcon?.toBitmap()?.asImageBitmap()
                // No resolvable icon means no button at all, so the row then shows only the theme
                // switch, the badge and the rotate button.
                if (playerIconBitmap != null) {
                    Box(
                        modifier =
                            Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .clickable {
                                    val event =
                                        AnalyticsEvent(
                                            "open_current_music_app",
                                            Bundle().apply { putString("app", playerPackage) },
                                        )
                                    FirebaseAnalytics.getInstance(ContextHolder.context())
                                        .logEvent(event.name, event.bundle ?: Bundle())
                                    // The event is logged before this check, so a tap is recorded
                                    // even when no package name is known; the app is launched only
                                    // for a non-null package.
                                    if (playerPackage != null) {
                                        context.launchApp(playerPackage)
                                    }
                                }
                                .background(themeBackground(playerState.theme))
                                .border(1.dp, themeBorder(playerState.theme), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            bitmap = playerIconBitmap,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).clipToBounds(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // The rotate button exists only in compact windows. It requests the opposite of
                // the current orientation: landscape asks for portrait and portrait asks for
                // landscape. If no activity can be found from the context, the tap does nothing
                // and logs nothing.
                if (windowSizeClass.isCompact) {
                    ControlButton(
                        iconPainter =
                            painterResource(
                                if (windowSizeClass.isLandscape) {
                                    R.drawable.vinyl_player_control_landscape
                                } else {
                                    R.drawable.vinyl_player_control_portrait
                                }
                            ),
                        theme = playerState.theme,
                        onClick = {
                            val activity = context.findActivity() ?: return@ControlButton
                            val event = AnalyticsEvent("music_control_rotate", null)
                            FirebaseAnalytics.getInstance(ContextHolder.context())
                                .logEvent(event.name, event.bundle ?: Bundle())
                            activity.requestedOrientation =
                                if (windowSizeClass.isLandscape) {
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                } else {
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                }
                        },
                    )
                }
            }
        }
    }
    // The dialog's visibility depends only on the saved flag, so it stays open even after the
    // controls fade out.
    if (openAppleMusicDialog) {
        AppleMusicTrialDialog(
            onDismissRequest = { openAppleMusicDialog = false },
        )
    }
}
/**
 * A pill that shows one swatch per theme. Tapping anywhere on it advances through the fixed cycle
 * WHITE, ORANGE, BLACK, BLUR, PURE_BLACK and back to WHITE, so five taps return to the starting
 * theme.
 */
@Composable
fun ThemeSwitch(playerState: VinylPlayerState) {
    Row(
        modifier =
            Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // 依次切换到下一个主题
                    val nextTheme =
                        when (playerState.theme) {
                            VinylPlayerTheme.WHITE -> VinylPlayerTheme.ORANGE
                            VinylPlayerTheme.ORANGE -> VinylPlayerTheme.BLACK
                            VinylPlayerTheme.BLACK -> VinylPlayerTheme.BLUR
                            VinylPlayerTheme.BLUR -> VinylPlayerTheme.PURE_BLACK
                            VinylPlayerTheme.PURE_BLACK -> VinylPlayerTheme.WHITE
                        }
                    // The next theme's bizName is written under "theme" before the in-memory state
                    // changes; apply() writes to disk in the background, so the tap does not wait
                    // on storage.
                    VinylPlayerState.prefs.edit().putString("theme", nextTheme.bizName).apply()
                    playerState.themeState.value = nextTheme
                    val event =
                        AnalyticsEvent(
                            "music_control_change_theme",
                            Bundle().apply { putString("theme", playerState.theme.bizName) },
                        )
                    FirebaseAnalytics.getInstance(ContextHolder.context())
                        .logEvent(event.name, event.bundle ?: Bundle())
                }
                .clip(CircleShape)
                .background(themeBackground(playerState.theme))
                .border(1.dp, themeBorder(playerState.theme), CircleShape)
                .height(28.dp)
                .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The swatches follow the enum's declaration order, which here matches the tap cycle, so
        // the marker moves one step to the right and wraps to the first swatch.
        VinylPlayerTheme.entries.forEach { item ->
            ThemeItem(
                theme = item,
                isInUse = playerState.theme == item,
            )
        }
    }
}
/**
 * A 16dp circular swatch, with a 6dp white dot that fades in on top of it when the theme is in
 * use. BLUR has no single colour, so it uses a drawable preview, while the other themes use flat
 * colour painters.
 */
@Composable
fun ThemeItem(theme: VinylPlayerTheme, isInUse: Boolean) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        val painter =
            when (theme) {
                VinylPlayerTheme.WHITE -> ColorPainter(Color(0xFFF2EFEA))
                VinylPlayerTheme.ORANGE -> ColorPainter(Color(0xFFFEA618))
                VinylPlayerTheme.BLACK -> ColorPainter(Color(0xFF373737))
                VinylPlayerTheme.BLUR -> painterResource(R.drawable.vinyl_player_theme_preview_blur)
                VinylPlayerTheme.PURE_BLACK -> ColorPainter(Color(0xFF0A0A0A))
            }
        Image(
            painter = painter,
            contentDescription = null,
            modifier =
                Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .border(1.dp, themeBorder(theme), CircleShape),
        )
        AnimatedVisibility(
            visible = isInUse,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // 当前主题标记
            Box(
                modifier =
                    Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(Color.White),
            )
        }
    }
}
/**
 * Translucent fill behind the control circles and the theme pill: a light wash on WHITE, a darker
 * 0.6 black on ORANGE and BLACK, and a lighter 0.3 black on BLUR and PURE_BLACK, whose backgrounds
 * are already dark or busy.
 */
fun themeBackground(option: VinylPlayerTheme): Color =
    when (option) {
        VinylPlayerTheme.WHITE -> Color.White.copy(alpha = 0.8f)
        VinylPlayerTheme.ORANGE -> Color.Black.copy(alpha = 0.6f)
        VinylPlayerTheme.BLACK -> Color.Black.copy(alpha = 0.6f)
        VinylPlayerTheme.BLUR -> Color.Black.copy(alpha = 0.3f)
        VinylPlayerTheme.PURE_BLACK -> Color.Black.copy(alpha = 0.3f)
    }
/**
 * A faint dark outline on the WHITE theme and a faint light outline on every other theme, so the
 * circle edge stays visible against the background.
 */
fun themeBorder(option: VinylPlayerTheme): Color =
    when (option) {
        VinylPlayerTheme.WHITE -> Color.Black.copy(alpha = 0.05f)
        VinylPlayerTheme.ORANGE -> Color.White.copy(alpha = 0.1f)
        VinylPlayerTheme.BLACK -> Color.White.copy(alpha = 0.1f)
        VinylPlayerTheme.BLUR -> Color.White.copy(alpha = 0.1f)
        VinylPlayerTheme.PURE_BLACK -> Color.White.copy(alpha = 0.1f)
    }
/**
 * A 40dp circular button that uses the shared background and border colours. When disabled it
 * ignores clicks and draws at 30% alpha. The icon tint is dark grey on WHITE and near-white or
 * white on the other themes, so it contrasts with themeBackground.
 */
@Composable
fun ControlButton(
    iconPainter: Painter,
    theme: VinylPlayerTheme,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(
                    enabled = enabled,
                    onClick = onClick,
                )
                .alpha(if (enabled) 1f else 0.3f)
                .background(themeBackground(theme))
                .border(1.dp, themeBorder(theme), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        val tint =
            when (theme) {
                VinylPlayerTheme.WHITE -> Color(0xFF333333)
                VinylPlayerTheme.ORANGE -> Color(0xFFF5F5F5)
                VinylPlayerTheme.BLACK -> Color(0xFFF5F5F5)
                VinylPlayerTheme.BLUR -> Color.White
                VinylPlayerTheme.PURE_BLACK -> Color.White
            }
        Icon(
            painter = iconPainter,
            contentDescription = null,
            tint = tint,
        )
    }
}

// The widget list and settings screens, by the names the manifest holds for them (OpenActivityAction's targets).
