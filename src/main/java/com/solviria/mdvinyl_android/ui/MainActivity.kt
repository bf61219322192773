/*
 * Hosts the main player screen after sending users who have not finished onboarding to
 * GuideActivity. Otherwise onCreate sets the Compose content, which provides a system-bar callback
 * and a window size class to VinylPlayerScene, and runs LaunchSteps. LaunchSteps drives the launch
 * check, interstitial ad, paywall overlay, review flag and delayed discount paywall through
 * LaunchedEffects keyed on premium and ad state. Each creation also logs push opens to Firebase
 * Analytics and fetches offerings. When the notification listener is enabled, it also sets up a
 * notification channel, the notification permission and a daily 9 o'clock broadcast alarm to
 * PushReceiver.
 */
package com.solviria.mdvinyl_android.ui

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.premium.ad.AdManager
import com.solviria.mdvinyl_android.push.PushReceiver
import com.solviria.mdvinyl_android.ui.player.VinylPlayerScene
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.util.EdgeToEdgeCmd
import com.solviria.mdvinyl_android.util.LocalEdgeToEdgeController
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.util.UiHelpers
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // The controller is taken from the window before super.onCreate and captured by the
        // system-bar lambda, so every EdgeToEdgeCmd from the composition goes to this window.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        super.onCreate(savedInstanceState)

        // 如果没看过引导，先去引导
        if (!PremiumViewModel.instance.prefs.getBoolean("finished_onboarding", false)) {
            // By the manifest's name: GuideActivity is registered there and built with it.
            startActivity(Intent(this, GuideActivity::class.java))
            // finish removes this activity from the back stack, and the return skips the content,
            // push handling, offerings fetch and alarm setup until onboarding is done.
            finish()
            return
        }

        setContent {
            // The player's system-bar requests: status bar icons per theme, navigation bar shown with the controls.
            val edgeToEdge = remember { { cmd: EdgeToEdgeCmd -> applySystemBars(insetsController, cmd) } }
            val config = LocalConfiguration.current
            // Keyed on the dp size, so the size class is recomputed only when rotation or a window
            // resize changes width or height.
            val sizeClass = remember(config.screenWidthDp, config.screenHeightDp) {
                windowSizeClassOf(config.screenWidthDp, config.screenHeightDp)
            }
            CompositionLocalProvider(LocalEdgeToEdgeController provides edgeToEdge, LocalWindowSizeClass provides sizeClass) {
                AppTheme {
                    VinylPlayerScene(playerController())
                    LaunchSteps()
                }
            }
        }

        // 处理推送打开
        val intent = getIntent()
        // Only the launching intent is handled here; onNewIntent covers intents delivered to an
        // instance that already exists.
        handlePushIntent(intent)

        PremiumViewModel.instance.fetchOfferings("")

        // 初始化 PushReceiver
        if (UiHelpers.isNotificationListenerEnabled(this)) {
            // The channel, the permission request and the alarm are all skipped unless the
            // notification listener check passes.
            val channelId = getString(R.string.app_default_notification_channel_id)
            val channelName = getString(R.string.app_name)
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(false)
            // Creating a channel whose id already exists does not add a second one, so running
            // this on every launch is harmless.
            notificationManager.createNotificationChannel(channel)

            // 请求通知权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }

            // 设置闹钟，每天早上 9 点
            val alarmManager = getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                // Example: at 14:30 the calendar becomes 09:00:00 today, then the add below moves
                // it to 09:00 tomorrow, so the first alarm is always on the next day even before 9
                // o'clock.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 9)
                calendar.add(Calendar.DATE, 1) // 从明天开始
                val startTime = calendar.timeInMillis

                val context = ContextHolder.context().applicationContext
                val alarmIntent = Intent(ContextHolder.context().applicationContext, PushReceiver::class.java)
                alarmIntent.action = "vinyl.push.notification"
                alarmIntent.putExtra("hour", 9)
                // Inexact repeating lets the system batch deliveries, so the daily broadcast can
                // arrive somewhat after 9 o'clock; RTC_WAKEUP wakes the device for it.
                alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    startTime,
                    AlarmManager.INTERVAL_DAY,
                    PendingIntent.getBroadcast(context,  1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent, which the widget check reads, still returns the
        // launching intent.
        handlePushIntent(intent)
    }

    // 处理推送点击
    private fun handlePushIntent(intent: Intent) {
        // Only intents whose action extra is "open_from_push" are logged; anything else is
        // ignored.
        when (intent.getStringExtra("action")) {
            "open_from_push" -> {
                UiHelpers.logDebug("open app from push", "PushManager")

                val hour = intent.getIntExtra("hour", 0)

                // Examples: 9 gives "9am", 12 gives "12am", 13 gives "1pm", 24 gives "12pm"; a
                // missing hour defaults to 0 and gives "notset".
                val time = when (hour) {
                    in 1..12 -> {
                        val num = hour
                        "${num}am"
                    }

                    in 13..24 -> {
                        val num = hour - 12
                        "${num}pm"
                    }
                    else -> "notset"
                }

                val contentId = intent.getIntExtra("content_id", 0)

                val bundle = Bundle()
                // The event value joins time and content id, for example "9am_0" when content_id
                // is absent.
                bundle.putString("value", "${time}_${contentId}")

                // Failures from the analytics call are swallowed so push logging cannot crash the
                // launch.
                runCatching {
                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("launch_from_notification", bundle)
                }
            }
        }
    }

    /** The player's state: the activity's PlayStateViewModel. */
    fun playerController(): MusicPlayState = stateViewModel

    /**
     * The launch steps, run from the main screen's composition: the launch check once, the interstitial that it
     * loads, the paywall overlay and the review request whenever the premium state asks for them, the discount
     * paywall after a paywall that returns code 100 with prepare_discount.
     */
    @androidx.compose.runtime.Composable
    private fun LaunchSteps() {
        val scope = rememberCoroutineScope()
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 100 && PremiumViewModel.instance.isPro.value != true &&
                result.data?.getBooleanExtra("prepare_discount", false) == true) {
                scope.launch { showDiscountPaywallDelayed() }
            }
        }
        // The launch paywall is shown once per screen, kept across configuration changes.
        val launchPaywallShown = rememberSaveable { mutableStateOf(false) }
        // The screen is ready once composed: nothing in the build holds a later "loaded" state for the wait.
        val ready = remember { mutableStateOf(true) }
        // Runs once per composition of this screen; after recreation the saved launchPaywallShown
        // flag makes checkOnLaunchState skip the launch paywall part.
        LaunchedEffect(Unit) { checkOnLaunchState(scope, ready, launcher, launchPaywallShown) }
        val showInterstitial = rememberUpdatedState(AdManager.interstitialLoaded.value)
        // Keyed on the flag value, so the effect re-runs each time the interstitial-loaded state
        // changes, and shows the ad only while it is true.
        LaunchedEffect(showInterstitial.value) { showInterstitialAdIfNeeded(showInterstitial) }
        val showPaywall = rememberUpdatedState(PremiumViewModel.instance.showPaywall.value)
        LaunchedEffect(showPaywall.value) { showPaywallOverlay(launcher, showPaywall) }
        val requestReview = rememberUpdatedState(PremiumViewModel.instance.showReviewPrompt.value)
        LaunchedEffect(requestReview.value) { requestReviewIfNeeded(requestReview) }
    }

    private fun applySystemBars(controller: WindowInsetsControllerCompat, cmd: EdgeToEdgeCmd) {
        // A null flag leaves the status bar icons as they are.
        cmd.lightStatusBarFlag?.let { controller.isAppearanceLightStatusBars = it }
        // The second value is true while the player's controls (and so the bars) are shown.
        if (cmd.showNavigationBars) {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            // With the navigation bar hidden, a swipe reveals it briefly instead of leaving it
            // shown.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }



    // 启动时显示 paywall
    private suspend fun showOnLaunchPaywall(
        ready: MutableState<Boolean>,
        premiumLauncher: ActivityResultLauncher<Intent>,
        isWidget: Boolean,
        showAsWelcome: Boolean,
        shouldShow: Boolean,
        state: MutableState<Boolean>
    ) {
        while (!ready.value) {
            // 等待加载完成
        }
        if (PremiumViewModel.instance.isPro.value == true) return
        try {
            // showAsWelcome is false at the only call here, so from is either "widget" or
            // "home_page".
            val from = when {
                isWidget -> "widget"
                showAsWelcome -> "first_launch_today"
                else -> "home_page"
            }
            val intent = Intent(this@MainActivity, PremiumActivity::class.java).apply {
                putExtra("from", from)
                // lock carries shouldShow; the launch check passes true, the widget-only path
                // passes false.
                putExtra("lock", shouldShow)
            }
            premiumLauncher.launch(intent)
        } catch (e: Throwable) {
            // 忽略异常
        }
        // Set even if launching fails, so the launch paywall is marked shown and saved state stops
        // it from being tried again.
        state.value = true
    }

    // 检查启动状态
    private suspend fun checkOnLaunchState(
        scope: CoroutineScope,
        ready: MutableState<Boolean>,
        launcher: ActivityResultLauncher<Intent>,
        state: MutableState<Boolean>
    ) {

        var state1 = state.value
        // The launch check, ad loading and widget paywall run only while the launch paywall has
        // not been marked shown.
        if (!state1) {
            AdManager.loadInterstitialAd(this)

            // 检查 widget
            val isFromWidget =
                intent.getStringExtra("action") == "widget_premium"

            val premiumManager = PremiumManager.INSTANCE
            val prefs = premiumManager.prefs

            // 检查首次启动
            run launchCheck@{
                // Requires isPro to be exactly false, so an unknown (null) state skips the check,
                // as does a running discount.
                if (PremiumViewModel.instance.isPro.value == false && premiumManager.remainingDiscountSeconds() == null) {
                    val lastVisitDate = prefs.getLong("last_visit_date", 0L)
                    // A zero timestamp means no earlier visit: the first launch only records the
                    // time and shows no paywall.
                    if (lastVisitDate == 0L) {
                        // 首次启动，记录时间
                        prefs.edit().putLong("last_visit_date", System.currentTimeMillis()).apply()
                    } else {
                        // 非首次启动，更新时间
                        prefs.edit().putLong("last_visit_date", System.currentTimeMillis()).apply()

                        // 刷新 Pro 状态
                        val isPro2 = premiumManager.refreshProStatus()
                        // Only a later visit by a user still not pro after refreshing gets the
                        // locked launch paywall, launched in its own coroutine on the remembered
                        // scope.
                        if (!isPro2) {
                            scope.launch {
                                showOnLaunchPaywall(ready, launcher, isFromWidget, false, true, state)
                            }
                            // Returning from launchCheck skips the widget paywall, so one launch
                            // never opens two paywalls.
                            return@launchCheck
                        }
                    }
                }

                if (isFromWidget) {
                    val intent = Intent(this@MainActivity, PremiumActivity::class.java).apply {
                        putExtra("from", "widget")
                        putExtra("lock", false)
                    }
                    // Opens the paywall unlocked when the app was started from the widget and no
                    // locked launch paywall was queued.
                    launcher.launch(intent)
                }
            }
        }

        // This runs on every call, even after the launch paywall was shown: a running discount is
        // marked visible and logged each time.
        var remainingDiscountSeconds = PremiumManager.INSTANCE.remainingDiscountSeconds()
        if (remainingDiscountSeconds != null) {
            var instance = PremiumManager.INSTANCE
            instance.setDiscountVisible(true)

            var duration = instance.discountDurationText()

            val bundle = Bundle().apply {
                putString("variation", duration)
                putString("from", "onboarding")
            }
            runCatching {
                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("show_discount_paywall", bundle)
            }
            return
        }
    }

    // 显示广告
    private suspend fun showInterstitialAdIfNeeded(
        showInterstitial: State<Boolean>
    ) {
        // An ad is shown only while loaded, for a user known not to be pro, and while no discount
        // paywall is visible.
        if (showInterstitial.value &&
            PremiumViewModel.instance.isPro.value == false &&
            !PremiumManager.INSTANCE.discountVisible.value) {
            AdManager.showInterstitialAd(this)
        }
    }

    // 显示paywall
    private suspend fun showPaywallOverlay(
        premiumLauncher: ActivityResultLauncher<Intent>,
        showPaywall: State<Boolean>
    ) {

        if (showPaywall.value) {
            // A visible discount suppresses the overlay, but the flag below is still cleared so
            // the request is not retried.
            if (!PremiumManager.INSTANCE.discountVisible.value) {
                val intent = Intent(this@MainActivity, PremiumActivity::class.java).apply {
                    putExtra("from", "purchase_overlay")
                    putExtra("lock", true)
                }
                premiumLauncher.launch(intent)
            }
            PremiumViewModel.instance.showPaywall.value = false

            val manager = PremiumManager.INSTANCE
            val prefs = manager.prefs
            // first_look_complete is written only once, the first time an overlay request is
            // handled.
            if (!prefs.getBoolean("first_look_complete", false)) {
                prefs.edit {
                    putBoolean("first_look_complete", true)
                }
            }
        }
    }

    // 请求评分
    private suspend fun requestReviewIfNeeded(
        requestReview: State<Boolean>
    ) {
        if (requestReview.value) {
            var isPro = PremiumViewModel.instance
            // Clearing the flag means each request is handled once; the preference then records
            // 191 under show_review_ver.
            isPro.showReviewPrompt.value = false

            PremiumViewModel.instance.prefs.edit { putInt("show_review_ver", 191) }
        }
    }

    // 显示独立折扣 paywall
    private suspend fun showDiscountPaywallDelayed() {
        delay(1000) // 1秒延迟

        // Premium state is re-checked after the one-second delay, since it can change while
        // waiting.
        if (PremiumViewModel.instance.isPro.value == true) return // 已付费不显示
        // 触发独立的折扣 paywall 显示
        var premiumManager = PremiumManager.INSTANCE
        val remainingSeconds = premiumManager.startLimitDiscount()
        // startLimitDiscount returning null means no discount started, so nothing is shown or
        // logged.
        if (remainingSeconds == null) return

        premiumManager.setDiscountVisible(true)
        val bundle = Bundle().apply {
            putString("variation", premiumManager.discountDurationText())
            putString("from", "onboarding")
        }
        runCatching {
            FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("show_discount_paywall", bundle)
        }
    }
}

/** The window's size classes at the Material breakpoints (width 600/840 dp, height 480/900 dp). */
internal fun windowSizeClassOf(widthDp: Int, heightDp: Int): WindowSizeClassWrap {
    val width = when {
        // Example: 700 x 400 dp gives Medium width and Compact height; exactly 600 dp wide is
        // already Medium.
        widthDp < 600 -> WindowWidthSizeClass.Compact
        widthDp < 840 -> WindowWidthSizeClass.Medium
        else -> WindowWidthSizeClass.Expanded
    }
    val height = when {
        heightDp < 480 -> WindowHeightSizeClass.Compact
        heightDp < 900 -> WindowHeightSizeClass.Medium
        else -> WindowHeightSizeClass.Expanded
    }
    // The wrapper also keeps the raw width and height converted to dp for callers needing exact
    // sizes.
    return WindowSizeClassWrap(WindowSizeClass(width, height), widthDp.dp, heightDp.dp)
}
