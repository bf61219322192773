/*
 * Launches MainActivity with Robolectric's ActivityController and checks what the player shows and
 * what it starts. Music is simulated by a MediaController built on a recording token, wrapped and
 * set as MediaManager's active controller, so transport calls land in the calls list.
 * Choreographer frames are paused and advance only while the main looper is idled in one-second
 * steps, because the turning record keeps animating. Taps are raw MotionEvents given in dp, and
 * on-screen texts are read from the semantics trees of every window. Setup enables the
 * notification listener and clears analytics events, and teardown destroys the screen and clears
 * the controller so no state carries into the next test.
 */
package com.solviria.mdvinyl_android.ui

import android.content.ComponentName
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.core.music.MediaControllerWrap
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.core.service.SysNotificationService
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.recordingToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The main screen on a portrait tablet-sized window (where the player shows the track's title and artist). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h960dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the screen with the turning record last
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Names of the controller commands received through the recording token, in order, such as
     * "pause" then "next".
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        // Frames only as the clock moves: the turning record is an endless animation.
        ShadowChoreographer.setPaused(true)
        // With a 100 ms frame delay, each one-second idle in frames() runs about 10 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100))
        // Clears the analytics events recorded so far, so each test only sees the events it
        // caused.
        FirebaseAnalytics.getInstance(app).events.clear()
        val listener = ComponentName(app, SysNotificationService::class.java).flattenToString()
        // Lists SysNotificationService as an enabled notification listener, so the screen treats
        // listener access as granted.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener)
    }

    @After
    fun tearDown() {
        // Closing the screen ends its endless animation, so no frame is left pending for the next test.
        screen?.pause()?.stop()?.destroy()
        // Lets any work posted while the screen shut down run now, instead of during the next
        // test.
        frames()
        MediaManager.setActiveController(null)
    }

    /**
     * commit() writes synchronously, so the flag is already set when the activity reads it at
     * launch.
     */
    private fun onboarded() = PremiumViewModel.instance.prefs.edit().putBoolean("finished_onboarding", true).commit()

    /** A music app playing "Blue in Green" by Miles Davis, as the app's listener has picked it up. */
    private fun playing() {
        val controller = MediaController(app, recordingToken(calls))
        // There is no real session behind the controller, so the shadow supplies its package,
        // metadata and playback state.
        shadowOf(controller).setPackageName("com.example.player")
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue in Green")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Miles Davis")
            .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).build())
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        // The controller is set as active before launch, so the screen finds a playing track when
        // it first composes.
        MediaManager.setActiveController(MediaControllerWrap(controller))
    }

    private var screen: ActivityController<MainActivity>? = null

    /**
     * setup() creates, starts and resumes the activity. The controller is kept for tearDown, and
     * one second of frames lets the first composition finish.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get().also { frames() }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The texts on screen, in every window (the activity's and its dialogs'). */
    private fun texts(): List<String> {
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
        // WindowManagerGlobal is a hidden class whose mViews field holds the root view of every
        // window. Reading it by reflection also reaches dialog windows, which the activity's own
        // decor view does not contain.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Only Compose hosts implement ViewRootForTest. The unmerged semantics tree lists each
        // text on its own rather than merged into a parent.
        return roots.flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** A finger tap at (x, y) dp: the transport buttons sit in a row 40 dp above the bottom (play, previous, next). */
    private fun tap(activity: MainActivity, x: Float, y: Float) {
        // Positions are converted from dp to pixels; for example at density 2, (264, 870) dp
        // becomes (528, 1740) px.
        val density = activity.resources.displayMetrics.density
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val time = SystemClock.uptimeMillis()
            // Down and up are sent at the same point, and the touchscreen source makes the gesture
            // read as a finger tap.
            val event = MotionEvent.obtain(time, time, it, x * density, y * density, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            activity.window.decorView.dispatchTouchEvent(event)
        }
        // The click's effects, such as recomposition and controller calls, only run once frames
        // advance.
        frames()
    }

    @Test
    fun guideOpensBeforeOnboarding() {
        PremiumViewModel.instance.prefs.edit().putBoolean("finished_onboarding", false).commit()
        val activity = launch()
        // Drains every intent the launch started and keeps the component names; exactly one, the
        // guide, is expected.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertEquals(listOf("com.solviria.mdvinyl_android.ui.GuideActivity"), started)
        assertTrue(activity.isFinishing)
        // The finishing screen sets up no player behind the guide.
        assertEquals(emptyList<String>(), texts())
    }

    @Test
    fun playingTrackShownAndItsButtonsReachTheController() {
        onboarded()
        playing()
        val activity = launch()
        assertTrue(texts().containsAll(listOf("Blue in Green", "Miles Davis")))

        // The track is playing, so the play/pause button sends pause.
        tap(activity, 264f, 870f) // play/pause while playing
        tap(activity, 488f, 870f) // next
        assertEquals(listOf("pause", "next"), calls)
        val events = FirebaseAnalytics.getInstance(app).events
        // Each transport tap logs an analytics event named music_control_ followed by the command.
        assertEquals(listOf("music_control_pause", "music_control_next"), events.filter { it.startsWith("music_control_") })
        // The wrapped controller remembers that its last command came from a tap on the screen.
        assertEquals("manually", MediaManager.currentController?.pendingSource)
    }

    @Test
    fun firstLookDueWhilePlayingLocksThePaywallForNonPremiumOnly() {
        onboarded()
        PremiumManager.INSTANCE.prefs.edit().putBoolean("first_look_complete", false).putLong("first_look_due", 1L).commit()
        // The player's ticker waits a real second (its delay runs off the main looper), then resumes on it.
        fun tick() = repeat(3) { Thread.sleep(500); frames() }
        // Drains the started intents, keeps those started from the purchase overlay, and reduces
        // each to its class and lock flag for a readable comparison.
        fun paywalls() = generateSequence { shadowOf(app).nextStartedActivity }.filter { it.getStringExtra("from") == "purchase_overlay" }
            .map { "${it.component?.className} lock=${it.getBooleanExtra("lock", false)}" }.toList()
        try {
            // Premium is on first: the first look falls due, but no paywall may open.
            PremiumViewModel.instance.isPro.value = true
            playing()
            launch()
            tick()
            assertEquals(emptyList<String>(), paywalls())
            // Dropping Premium makes the next tick open PremiumActivity in its locked form.
            PremiumViewModel.instance.isPro.value = false
            tick()
            assertEquals(listOf("${PremiumActivity::class.java.name} lock=true"), paywalls())
        } finally {
            // isPro belongs to a shared singleton, so it is reset even when an assertion fails.
            PremiumViewModel.instance.isPro.value = false
        }
    }

    @Test
    fun discountOverlayShowsWhileTheDiscountRunsClosesBackToThePlayerAndNeverForPremium() {
        onboarded()
        // Starting the discount before launch makes the screen ask for the overlay as it opens.
        PremiumManager.INSTANCE.startLimitDiscount()
        val discount = app.getString(com.solviria.mdvinyl_android.domestic.R.string.premium_limited_discount)
        try {
            playing()
            val activity = launch().also { frames() } // a running discount asks for the overlay at launch
            assertTrue(discount in texts())
            tap(activity, 517f, 81f).also { frames() } // its close
            // Closing the overlay removes its text and also clears PremiumManager's
            // discountVisible flag.
            assertTrue(discount !in texts() && !PremiumManager.INSTANCE.discountVisible.value)
            tap(activity, 60f, 40f).also { frames() } // the discount banner, back with the player's controls
            assertTrue(discount in texts())
            // Becoming Premium must hide the overlay; two seconds of frames give the state change
            // time to reach the screen and recompose it.
            UserViewModel.instance.isProState.value = true
            frames(); frames()
            assertTrue(discount !in texts())
        } finally {
            UserViewModel.instance.isProState.value = false
            PremiumManager.INSTANCE.setDiscountVisible(false)
            // Clears every PremiumManager preference, which includes the discount and first-look
            // keys that other tests set.
            PremiumManager.INSTANCE.prefs.edit().clear().commit()
        }
    }

    @Test
    fun noMusicPlayingAsksToOpenAPlayer() {
        onboarded()
        val activity = launch()
        // With no active controller, tapping play asks the user to open a music player instead of
        // sending a command.
        tap(activity, 264f, 870f)
        repeat(2) { frames() } // the dialog's window composes on its own frames
        assertTrue(texts().contains(app.getString(com.solviria.mdvinyl_android.domestic.R.string.open_any_player_hint)))
    }
}
