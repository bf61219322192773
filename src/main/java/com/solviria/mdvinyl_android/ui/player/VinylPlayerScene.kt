/*
 * Renders a full-screen vinyl player with a sliding front view over a back view, and turns the
 * user's drags and taps into seeks, track changes and reveals of the back view. A single
 * remembered VinylPlayerState holds the theme, drag offsets and expansion state. The gesture
 * callbacks, the back view, the record core and the overlay all read and write that same object. A
 * drag is classified once, by its first movement, as either a song change or a vertical pull;
 * offsets build up while the finger moves, and the end of the drag either commits the action or
 * snaps back. Side effects set the system bar style, keep the screen on, may auto-open the back
 * view on resume, and turn load and permission events into dialogs.
 */
package com.solviria.mdvinyl_android.ui.player

import analytics.AnalyticsEvent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.media.session.PlaybackState
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.ui.premium.PremiumLimitedDiscountOverlay
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.ui.MusicPlayState
import com.solviria.mdvinyl_android.ui.dialog.NoPermissionDialog
import com.solviria.mdvinyl_android.ui.dialog.NoPlayerDialog
import com.solviria.mdvinyl_android.util.ConsumeEvent
import com.solviria.mdvinyl_android.util.findActivity
import com.solviria.mdvinyl_android.util.EdgeToEdgeCmd
import com.solviria.mdvinyl_android.util.FlagState
import com.solviria.mdvinyl_android.util.Idle
import com.solviria.mdvinyl_android.util.LocalEdgeToEdgeController
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.bottomDp
import com.solviria.mdvinyl_android.util.isCompactHeightOrLandscape
import com.solviria.mdvinyl_android.util.isLandscapeShort
import com.solviria.mdvinyl_android.util.isNotCompact
import com.solviria.mdvinyl_android.util.isPortraitShort
import kotlinx.coroutines.launch

@Composable
fun VinylPlayerScene(
    musicPlayState: MusicPlayState,
    modifier: Modifier = Modifier
) {
    val metaData by musicPlayState.songState
    // Premium status only gates the limited-discount overlay near the end of the scene.
    val isPremium by UserViewModel.instance.isPremium
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Built once per composition, so its lambdas keep the first musicPlayState and scope. metaData
    // is read through its delegate each time a seek runs.
    val playerState = remember {
        VinylPlayerState(
            coroutineScope = scope,
            onSeekToProgress = { progress ->
                val controller = MediaManager.currentController
                if (controller != null) {
                    // Progress is a fraction of the track. For example, a duration of 200000 with
                    // progress 0.25 seeks to 50000.
                    val targetPosition = (metaData.duration * progress).toLong()
                    val transportControls = controller.transportControls
                    transportControls.seekTo(targetPosition)
                    // A null playback state counts as not playing, so play() is also sent after
                    // seeking in that case.
                    if (controller.controller.playbackState?.state != PlaybackState.STATE_PLAYING) {
                        transportControls.play()
                    }
                }
            },
            onPause = {
                musicPlayState.getCachedMusic()?.transportControls?.pause()
            }
        )
    }

    // Theme and hideControls are read from playerState on every recomposition, so a change there
    // restyles the whole scene.
    val theme = playerState.theme
    val hideControls = playerState.hideControls

    // Window-size based decisions
    val windowSize = LocalWindowSizeClass.current
    val isLandscape = windowSize.isCompactHeightOrLandscape
    val edgeToEdgeController = LocalEdgeToEdgeController.current
    val view = LocalView.current
    val isTablet = windowSize.isNotCompact
    // A non-compact window scales the vinyl button size by 1.5, and the same factor is passed to
    // the controls and the title.
    val scale = remember(isTablet) { if (isTablet) 1.5f else 1f }

// No player dialog
    var showNoPlayerDialog by rememberSaveable { mutableStateOf(false) }
    // The callback turns a consumed event into a visible dialog. Writing Idle back into the shared
    // state clears the event, so the dialog is not raised again from the same value.
    ConsumeEvent(musicPlayState.musicLoadState.value) { consumed ->
        if (consumed == true) showNoPlayerDialog = true
        musicPlayState.musicLoadState.value = Idle.INSTANCE
    }

// No permission dialog
    var showNoPermissionDialog by rememberSaveable { mutableStateOf(false) }
    // Same pattern as the load event, but for a missing permission.
    ConsumeEvent(musicPlayState.permissionState.value) { consumed ->
        if (consumed == true) showNoPermissionDialog = true
        musicPlayState.permissionState.value = Idle.INSTANCE
    }

    // Apply the system bar style of the current theme
    DisposableEffect(theme.lightStatusBar, playerState.hideControls) {
        // The second argument is the inverse of hideControls. The effect reruns whenever the
        // status bar lightness or the controls visibility changes. On dispose it sends null and
        // true.
        edgeToEdgeController(EdgeToEdgeCmd(theme.lightStatusBar, !playerState.hideControls))
        onDispose { edgeToEdgeController(EdgeToEdgeCmd(null, true)) }
    }

    // Keep screen on while the player is shown
    DisposableEffect(Unit) {
        // findActivity may give no activity, in which case both the flag set and the clear are
        // skipped. The same window is captured for the clear.
        val window = context.findActivity()?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }

    // Check and auto-show back view on resume
    LifecycleResumeEffect(VinylPlayerState.uiMessage.value) {
        // The effect is keyed on the uiMessage value, so it runs again when that value changes as
        // well as on each resume. It acts only for a FlagState while the "dtd_shown_auto"
        // preference is still false, and nothing in this scene writes that preference.
        if (VinylPlayerState.uiMessage.value is FlagState) {
            val prefs = VinylPlayerState.prefs
            if (!prefs.getBoolean("dtd_shown_auto", false)) {
                val event = AnalyticsEvent("view_dtdplaylist_entry", android.os.Bundle().apply { putString("action", "auto") })
                FirebaseAnalytics.getInstance(ContextHolder.context()).apply {
                    logEvent(event.name, event.bundle ?: android.os.Bundle())
                }
                // The launch runs in the scope handed to VinylPlayerState, which is this
                // composition's coroutine scope.
                playerState.coroutineScope.launch {
                    playerState.checkAndAutoShowBackView()
                }
            }
        }
        // Nothing needs undoing on pause or dispose.
        onPauseOrDispose { }
    }

    // Touch callbacks for drag gestures
    val onDragStart: (Offset) -> Unit = remember { { _: Offset -> } }
    // The first movement of a drag picks the action. If horizontal movement is larger, the action
    // becomes CHANGE_SONG, but only while no horizontal offset is left over. Otherwise, including
    // ties, it becomes PULL_BOTTOM. For example, a first step of (12, -3) picks CHANGE_SONG. A
    // horizontal step with a leftover offset picks no action, so the next step is tested again.
    val onDrag: (PointerInputChange, Offset) -> Unit = remember {
        { change: PointerInputChange, dragAmount: Offset ->
            if (playerState.dragAction.value == null) {
                if (kotlin.math.abs(dragAmount.x) > kotlin.math.abs(dragAmount.y)) {
                    if (playerState.dragOffset.value == null) {
                        playerState.setDragAction(VinylPlayerState.DragAction.CHANGE_SONG)
                    }
                } else {
                    playerState.setDragAction(VinylPlayerState.DragAction.PULL_BOTTOM)
                }
            }

            val action = playerState.dragAction.value
            if (action == VinylPlayerState.DragAction.CHANGE_SONG) {
                // Offsets are raw pointer pixels summed across steps, and they start at 0 when
                // none is held.
                val current = playerState.dragOffset.value ?: 0f
                playerState.dragOffset.value = current + dragAmount.x
            } else if (action == VinylPlayerState.DragAction.PULL_BOTTOM) {
                // When the back view is disabled or premium-blocked, the vertical offset stays
                // null, so the front view does not move and onDragEnd has nothing to commit.
                if (!playerState.isBackViewDisabled && !playerState.isPremiumBlocked.value) {
                    val currentY = playerState.dragOffsetY.value ?: 0f
                    playerState.dragOffsetY.value = currentY + dragAmount.y
                }
            }
        }
    }
    // Remembered once like onDrag; every value it needs is read from playerState when the drag
    // ends.
    val onDragEnd: () -> Unit = remember {
        {
            val action = playerState.dragAction.value
            if (action == VinylPlayerState.DragAction.CHANGE_SONG) {
                val offsetX = playerState.dragOffset.value
                if (offsetX != null) {
                    // A horizontal offset beyond 100 px commits a change, and anything within ±100
                    // px snaps back. For example, -140 goes to the next track and +120 to the
                    // previous one.
                    when {
                        offsetX < -100f -> {
                            // The pending flag is set before the two coroutines start. The swipe
                            // and its reset run in separate launches, so neither waits for the
                            // other.
                            playerState.nextPending.value = true
                            scope.launch {
                                swipeNextTrack(musicPlayState, view, playerState)
                            }
                            scope.launch {
                                resetNextSwipe(playerState)
                            }
                        }
                        offsetX > 100f -> {
                            playerState.prevPending.value = true
                            scope.launch {
                                swipePreviousTrack(musicPlayState, view, playerState)
                            }
                            scope.launch {
                                resetPreviousSwipe(playerState)
                            }
                        }
                        else -> {
                            // Only this branch clears the horizontal offset.
                            playerState.dragOffset.value = null
                        }
                    }
                }
            } else if (action == VinylPlayerState.DragAction.PULL_BOTTOM) {
                val offsetY = playerState.dragOffsetY.value
                if (offsetY != null) {
                    when {
                        // Dragging up past 50 px expands the back view, and dragging down past 50
                        // px collapses it. A smaller drag keeps the current state, and the offset
                        // is then cleared so the view animates back to its resting position.
                        offsetY < -50f -> {
                            val event = AnalyticsEvent("view_dtdplaylist_entry", android.os.Bundle().apply { putString("action", "swipe") })
                            FirebaseAnalytics.getInstance(ContextHolder.context()).apply {
                                logEvent(event.name, event.bundle ?: android.os.Bundle())
                            }
                            playerState.setExpanded(true)
                        }
                        offsetY > 50f -> {
                            playerState.setExpanded(false)
                        }
                    }
                    playerState.dragOffsetY.value = null
                }
            }
            // Clearing the action after every drag end lets the next drag be classified afresh.
            playerState.dragAction.value = null
        }
    }

    // A cancelled drag is handled exactly like a finished one, so it too commits or snaps back by
    // the same thresholds.
    val onDragCancel: () -> Unit = remember { { onDragEnd() } }

    // Measured height of the back view in pixels. It stays 0 while the back view is disabled or
    // not yet laid out, which keeps every offset below at 0.
    var backViewHeight by remember {
        mutableIntStateOf(0)
    }

    // While dragging, the front view follows the finger within the back view's height. For
    // example, with a height of 800 px, an expanded view dragged by +300 sits at -500, a collapsed
    // view dragged by -300 sits at -300, and a collapsed view dragged by +100 stays at 0.
    val dragY = playerState.dragOffsetY.value
    val yOffset = if (dragY != null) {
        if (playerState.isExpanded()) {
            (dragY.toInt().coerceIn(0, backViewHeight)) - backViewHeight
        } else {
            (dragY.toInt().coerceIn(-backViewHeight, 0))
        }
    } else {
        if (playerState.isExpanded()) {
            -backViewHeight
        } else {
            0
        }
    }
    // A spring is used while a vertical offset is held, and a tween once it is cleared on release.
    val animatable: AnimationSpec<Int> = if (playerState.dragOffsetY.value != null) {
        spring()
    } else {
        tween()
    }
    val vinylPlayerOffsetY by
    animateIntAsState(targetValue = yOffset, animationSpec = animatable, label = "IntAnimation")

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // back view
        if (!playerState.isBackViewDisabled) {
            // Drawn first, so the offset front view covers it. Its measured height bounds the
            // slide.
            VinylPlayerBackView(playerState, Modifier.onGloballyPositioned {
                backViewHeight = it.size.height
            })
        }
        // front view with offset
        BoxWithConstraints(
            modifier = Modifier
                .offset { IntOffset(0, vinylPlayerOffsetY) }
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Both detectors are keyed on Unit, so they keep the first callbacks; those
                    // callbacks are themselves remembered and read live state from playerState.
                    detectDragGestures(
                        onDragStart = onDragStart,
                        onDragEnd = onDragEnd,
                        onDragCancel = onDragCancel,
                        onDrag = onDrag
                    )
                }
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { playerState.onTap() })
                },
            contentAlignment = Alignment.Center
        ) {

            val horizontalPadding = if (windowSize.isNotCompact) 64.dp else 30.dp
            val blurState = remember { mutableStateOf<Bitmap?>(null) }

            // Background image for the blur theme, refreshed when the theme or artwork changes
            LaunchedEffect(theme, musicPlayState.artworkState.value) {
                // The artwork is kept only for the BLUR theme. Other themes clear it to null.
                blurState.value = if (theme == VinylPlayerTheme.BLUR) musicPlayState.artworkState.value else null
            }

            Image(
                painter = if (theme == VinylPlayerTheme.BLUR) {
                    // Without artwork the BLUR theme falls back to a bundled background drawable.
                    // Other themes paint a flat theme color.
                    blurState.value?.let { BitmapPainter(it.asImageBitmap()) } ?: painterResource(R.drawable.vinyl_player_blur_bg)
                } else ColorPainter(color = theme.backgroundColor),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            if (theme == VinylPlayerTheme.BLUR) {
                // A 20% black layer over the blurred image.
                Box(modifier = Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.2f)))
            }

            // Draw texture using Modifier
            val textureBitmap = ImageBitmap.imageResource(R.drawable.vinyl_player_texture)
            // The tiled shader brush is rebuilt only when the bitmap instance changes. The
            // texture's strength comes from the theme's textureOpacity alpha.
            val textureBrush = remember(textureBitmap) {
                ShaderBrush(BitmapShader(textureBitmap.asAndroidBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(theme.textureOpacity)
                    .background(
                        brush = textureBrush
                    )
            )

            // Bottom margin above the navigation bar
            val vinylWidth = VinylButtonSize.width * scale
            val vinylHeight = VinylButtonSize.height * scale
            val navigationBarBottom = WindowInsets.navigationBars.bottomDp()
            // On a tablet the margin is the navigation bar inset plus 40 dp. Without a navigation
            // bar inset it is a fixed 59 dp. Otherwise it is the inset plus 44 dp, so a 24 dp bar
            // gives 68 dp.
            val controlsVerticalPadding = when {
                isTablet -> navigationBarBottom + 40.dp
                navigationBarBottom <= 0.dp -> 59.dp
                else -> navigationBarBottom + 44.dp
            }

            // Left-to-right is forced so the controls keep the same arrangement in right-to-left
            // locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                VinylPlayerControls(
                    isLandscape = isLandscape,
                    hideControls = hideControls,
                    maxWidth = maxWidth,
                    maxHeight = maxHeight,
                    horizontalPadding = horizontalPadding,
                    bottomMargin = controlsVerticalPadding,
                    isTablet = isTablet,
                    musicPlayState = musicPlayState,
                    theme = theme,
                    scale = scale
                )
            }

            // Light reflection
            theme.lightColor?.let { color ->
                VinylPlayerHighlight(color, isLandscape, maxWidth, maxHeight)
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The record receives the same drag callbacks as the front view, so drags on
                    // it follow the same classification and thresholds.
                    VinylPlayerCore(
                        musicPlayState = musicPlayState,
                        playerState = playerState,
                        theme = theme,
                        // The record shares the column's free height with the gap above the title.
                        modifier = Modifier.weight(1f),
                        onDragStart = onDragStart,
                        onDragEnd = onDragEnd,
                        onDragCancel = onDragCancel,
                        onDrag = onDrag
                    )
                }

                // Other window size classes get no TitleView in this column.
                if (windowSize.isLandscapeShort) {
                    // Two equal spacers centre the title in the space left below the record.
                    Spacer(modifier = Modifier.weight(1f))

                    TitleView(
                        title = musicPlayState.songState.value.title,
                        artist = musicPlayState.songState.value.artist,
                        theme = theme,
                        scale = scale,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // Reserves the height of one scaled vinyl button plus the controls margin at
                    // the bottom of the column.
                    Spacer(modifier = Modifier.height(vinylHeight + controlsVerticalPadding))
                } else if (windowSize.isPortraitShort) {
                    Spacer(modifier = Modifier.weight(1f))

                    // With the controls visible, the end padding leaves room for three buttons and
                    // their 16 dp gaps. For example, a 40 dp button width gives (40 + 16) × 3 =
                    // 168 dp, and hiding the controls animates this to 0.
                    val metaDataEndPadding by animateDpAsState(
                        if (hideControls) 0.dp else (vinylWidth + 16.dp) * 3
                    )
                    // Hidden controls push the title down to just above a button-height band.
                    // Visible controls leave only a 10 dp gap above the margin.
                    val metaDataBottomPadding by animateDpAsState(
                        if (hideControls) controlsVerticalPadding + vinylHeight else controlsVerticalPadding + 10.dp
                    )

                    TitleView(
                        title = musicPlayState.songState.value.title,
                        artist = musicPlayState.songState.value.artist,
                        theme = theme,
                        scale = scale,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .padding(end = metaDataEndPadding, bottom = metaDataBottomPadding)
                    )
                }
            }

            // Declared after the core and the controls, so it draws above them inside the front
            // view.
            VinylPlayerOverlay(
                musicPlayState = musicPlayState,
                playerState = playerState,
                buttonBottomInset = controlsVerticalPadding,
                modifier = Modifier.fillMaxSize()
            )

            // The limited-discount overlay, while the discount paywall is asked for and the user is
            // not premium; closing it puts the controls back and clears the request.
            AnimatedVisibility(
                visible = PremiumManager.INSTANCE.discountVisible.value && !isPremium,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // A discount that has run out renders nothing inside the visibility block.
                PremiumManager.INSTANCE.remainingDiscountSeconds()?.let { seconds ->
                    PremiumLimitedDiscountOverlay(
                        initialCountdownSeconds = seconds,
                        onCloseOverlay = PremiumDismissAction(playerState),
                    )
                }
            }
        }
    }

    // The dialogs sit outside the front view's box. Their flags are saved state, so an open dialog
    // stays open across configuration changes until it is dismissed.
    if (showNoPlayerDialog) {
        NoPlayerDialog(
            onDismissRequest = { showNoPlayerDialog = false }
        )
    }
    if (showNoPermissionDialog) {
        NoPermissionDialog(
            onDismissRequest = { showNoPermissionDialog = false }
        )
    }
}
