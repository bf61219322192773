/*
 * Runs the onboarding as one Compose screen that moves through welcome, connect and widget scenes
 * and then calls a finish action. The activity derives a window size class from the current
 * configuration and publishes it through LocalWindowSizeClass. It also locks portrait on compact
 * windows of the default display. GuideUI reads that size class to choose the bottom spacing and
 * keeps the current scene in composition state. Each scene's onNext callback advances that state,
 * and a lifecycle effect also moves connect to widget once the permission check passes.
 */
package com.solviria.mdvinyl_android.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Display
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.ui.onboarding.ConnectScene
import com.solviria.mdvinyl_android.ui.onboarding.WelcomeScene
import com.solviria.mdvinyl_android.ui.onboarding.WidgetScene
import com.solviria.mdvinyl_android.ui.premium.PremiumPopupScene
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.util.ClickModifiers
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.DisposableLifecycleEffect
import com.solviria.mdvinyl_android.util.isCompact
import com.solviria.mdvinyl_android.util.isLandscapeShort
import com.solviria.mdvinyl_android.util.isPortraitShort

/** The onboarding guide: [GuideUI] in the app theme, its finish action, and the privacy agreement over it. */
class GuideActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The window's size class, as the main screen provides it.
            val config = LocalConfiguration.current
            // Keyed on width and height in dp, so the size class is recomputed only when either
            // dimension changes, as on rotation or a window resize.
            val sizeClass = remember(config.screenWidthDp, config.screenHeightDp) {
                windowSizeClassOf(config.screenWidthDp, config.screenHeightDp)
            }
            // Portrait is forced only on a compact window of the default display; the request is written
            // only on a change, because setting it can restart the activity.
            SideEffect {
                val display = window.decorView.display
                // A decor view that is not yet attached has no display, and that null case counts
                // as the default display, so a compact window still gets portrait on the first
                // composition.
                val orientation = if ((display?.displayId ?: Display.DEFAULT_DISPLAY) == Display.DEFAULT_DISPLAY && sizeClass.isCompact) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                if (requestedOrientation != orientation) requestedOrientation = orientation
            }
            CompositionLocalProvider(LocalWindowSizeClass provides sizeClass) {
                AppTheme {
                    // GuideUI receives the finish action only as a plain function value.
                    Scaffold { paddingValues -> GuideUI(onFinish = DeferredAction(this@GuideActivity, 1), paddingValues = paddingValues) }
                    PrivacyDialogHolder()
                }
            }
        }
    }
}

/**
 * 引导流程界面：依次切换欢迎、连接、桌面组件和会员场景。
 * 使用 AnimatedContent 在场景之间切换。
 *
 * @param onFinish 导航控制：当引导完成时回调
 * @param paddingValues 系统窗口插边距，以避免被遮挡
 */
@Composable
internal fun GuideUI(
    onFinish: () -> Unit,
    paddingValues: PaddingValues
) {
    val context = LocalContext.current
    // Held with remember rather than saveable state, so if the activity is recreated the guide
    // starts again at WELCOME.
    var currentScene by remember { mutableStateOf(OnboardingScenes.WELCOME) }

    /**
     * 生命周期回调：如果权限已授予且当前处于连接步骤，则自动进入“安装桌面组件（Widget）”步骤
     */
    DisposableLifecycleEffect {
        // Only the CONNECT scene is moved forward here; on any other scene a granted permission
        // changes nothing.
        if (ClickModifiers.isPermissionGranted(context) && currentScene == OnboardingScenes.CONNECT) {
            currentScene = OnboardingScenes.WIDGET
        }
    }

    val windowSizeClass = LocalWindowSizeClass.current

    /**
     * 根据窗口尺寸（[isLandscapeShort] / [isPortraitShort]）调整底部额外间距。
     */
    val bottomPaddingExtra = when {
        // Landscape-short is tested first, so a window that matches both rules gets 60dp, not
        // 100dp.
        windowSizeClass.isLandscapeShort -> 60.dp
        windowSizeClass.isPortraitShort -> 100.dp
        else -> 16.dp
    }

    AnimatedContent(
        targetState = currentScene,
        modifier = Modifier.fillMaxSize()
    ) {
        // Branches on the lambda argument rather than on currentScene, so during a transition the
        // outgoing content keeps drawing its own scene while the new one animates in.
        when (it) {
            OnboardingScenes.WELCOME -> {
                // System insets are applied first and the extra bottom space is added inside them.
                // For example, a 24dp navigation bar on a portrait-short window leaves 124dp below
                // the content.
                WelcomeScene(
                    maxContentWidth = 524.dp,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(bottom = bottomPaddingExtra),
                    onNext = {
                        currentScene = OnboardingScenes.CONNECT
                    }
                )
            }

            OnboardingScenes.CONNECT -> {
                ConnectScene(
                    maxContentWidth = 524.dp,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(bottom = bottomPaddingExtra),
                    onNext = { granted ->
                        /**
                         * 已授权（或检查到权限已授予）时进入桌面组件（Widget）步骤；
                         * 否则由 [ClickModifiers.requestPermission] 发起授权请求。
                         */
                        if (granted || ClickModifiers.isPermissionGranted(context)) {
                            currentScene = OnboardingScenes.WIDGET
                        } else {
                            // The scene stays on CONNECT after the request, and the lifecycle
                            // check above or a later tap moves it on once access is granted.
                            ClickModifiers.requestPermission(context)
                        }
                    }
                )
            }

            OnboardingScenes.WIDGET -> {
                // Takes its width as a float, unlike the dp value the other scenes receive, and
                // its onNext ends the guide through onFinish.
                WidgetScene(
                    maxContentWidth = 524f,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(bottom = bottomPaddingExtra),
                    onNext = { onFinish() }
                )
            }

            // A restored purchase and a cancel both end the guide the same way. This scene takes
            // the insets as PaddingValues rather than as a padded modifier and adds no extra
            // bottom space.
            OnboardingScenes.PREMIUM -> {
                /**
                 * 会员能力的宣传弹窗（PremiumPopupScene）
                 */
                PremiumPopupScene(
                    null,
                    from = "onboarding",
                    cancellable = true,
                    paddingValues = paddingValues,
                    onRestoreSuccess = { onFinish() },
                    onCancel = { onFinish() }
                )
            }
        }
    }
}
