/*
 * Places each widget provider as a launcher would, through StartApp.place, and checks the drawn
 * views against a media controller of another player. The checks cover the title and artist, the
 * playing state, the premium hint, buttons reaching the controller, redraws on a state broadcast,
 * and the services started on boot. Before each test, playing() clears stored widget rows and the
 * trial end, grants the app's listener notification access, and registers a controller that is
 * playing one track. Views are read back through the shadow manager, and each action idles the
 * main looper so posted redraws land first.
 */
package com.solviria.mdvinyl_android.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.solviria.mdvinyl_android.core.service.SysNotificationService
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.recordingToken
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.widget.imp.classic.LargeClassicAppWidget
import com.solviria.mdvinyl_android.widget.imp.classic.MediumClassicAppWidget
import com.solviria.mdvinyl_android.widget.imp.classic.SmallClassicAppWidget
import com.solviria.mdvinyl_android.widget.imp.classic.XLargeClassicAppWidget
import com.solviria.mdvinyl_android.widget.imp.vibe.LargeVibeAppWidget
import com.solviria.mdvinyl_android.widget.imp.vibe.MediumVibeAppWidget
import com.solviria.mdvinyl_android.widget.imp.vibe.SmallVibeAppWidget
import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow manager creates widgets, finds their providers and returns the views last applied
     * to each id.
     */
    private val manager = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Records the names of the transport commands the controller received, in order, through the
     * session behind recordingToken(calls).
     */
    private val calls = mutableListOf<String>()
    private lateinit var controller: MediaController

    /** The other player's song and state, as its session reports them. */
    private fun track(title: String, artist: String, state: Int) {
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
            .putString(MediaMetadata.METADATA_KEY_ARTIST, artist).build())
        // The state is set at position 0 with speed 1, so STATE_PLAYING reads as a record in
        // motion.
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(state, 0, 1f).build())
    }

    @Before
    fun playing() {
        // widget ids start again at 1 in each test, while the widgets' database and the premium state outlive the
        // test: drop earlier rows and an earlier test's rewarded trial
        WidgetConfigDatabase.getInstance().clearAllTables()
        // commit writes the removal at once, before the widgets are placed.
        PremiumManager.INSTANCE.prefs.edit().remove("free_trial_until").commit()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, SysNotificationService::class.java).flattenToString())
        controller = MediaController(app, recordingToken(calls))
        shadowOf(controller).setPackageName("com.example.player")
        track("Blue in Green", "Miles Davis", PlaybackState.STATE_PLAYING)
        // Registering with the shadow session manager makes this controller one of the active
        // sessions the app can find.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
    }

    @After
    fun free() {
        UserViewModel.instance.isPro.value = false
        PremiumManager.INSTANCE.refreshProStatus()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun place(cls: Class<out AppWidgetProvider>): Int {
        val id = manager.createWidget(cls, R.layout.app_widget_classic_holder)
        // place saves the configure screen's defaults as the widget's row and then sets the
        // provider info's minimum size. That size change makes the provider draw the view read
        // here.
        StartApp.place(id, manager.getAppWidgetProviderFor(id))
        idle()
        return id
    }

    private fun view(id: Int, viewId: Int): View? = manager.getViewFor(id).findViewById(viewId)

    /**
     * This returns null when the view is absent, which is how the free layout is recognised below.
     */
    private fun text(id: Int, viewId: Int) = (view(id, viewId) as TextView?)?.text?.toString()

    private fun click(id: Int, viewId: Int) {
        view(id, viewId)!!.performClick()
        // Idling lets the click's work reach the controller and any redraw settle before the next
        // step.
        idle()
    }

    @Test
    fun eachProviderShowsThePlayingSongWithPremiumAndTheHintWithout() {
        val providers = listOf(SmallClassicAppWidget::class.java, MediumClassicAppWidget::class.java,
            LargeClassicAppWidget::class.java, XLargeClassicAppWidget::class.java, SmallVibeAppWidget::class.java,
            MediumVibeAppWidget::class.java, LargeVibeAppWidget::class.java)
        // With premium, each of the seven providers must show the session's title and artist.
        UserViewModel.instance.isPro.value = true
        for (cls in providers) {
            val id = place(cls)
            assertEquals(cls.simpleName, "Blue in Green", text(id, R.id.title))
            assertEquals(cls.simpleName, "Miles Davis", text(id, R.id.artist))
            // playing: the classic tone arm is on the record, the vibe shapes move
            val playing = if (cls.packageName.endsWith("classic")) R.id.playerHandlePlaying else R.id.vibe_bg_shape1_container
            assertEquals(cls.simpleName, View.VISIBLE, view(id, playing)!!.visibility)
        }
        UserViewModel.instance.isPro.value = false
        for (cls in providers) {
            val id = place(cls)
            // Without premium, the get_premium hint is visible and there is no title view at all,
            // so text() returns null.
            assertEquals(cls.simpleName, View.VISIBLE, view(id, R.id.get_premium)!!.visibility)
            assertNull(cls.simpleName, text(id, R.id.title))
        }
    }

    @Test
    fun buttonsReachTheControllerAsTheyAreNamed() {
        UserViewModel.instance.isPro.value = true
        val id = place(MediumClassicAppWidget::class.java)
        click(id, R.id.playerPre)
        click(id, R.id.playerNext)
        click(id, R.id.playerPlay)
        // While the session is playing, the play button sends pause. The order of calls matches
        // the order of the presses.
        assertEquals(listOf("previous", "next", "pause"), calls)
        // A paused state is reported through the controller's callback, so the next play press
        // must send play.
        shadowOf(controller).executeOnPlaybackStateChanged(PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0f).build())
        idle()
        // A fresh widget is placed so that its drawing reflects the paused state before its play
        // button is pressed.
        place(MediumClassicAppWidget::class.java).let { click(it, R.id.playerPlay) }
        assertEquals("play", calls.last())
    }

    @Test
    fun aStateBroadcastRedrawsTheWidgets() {
        UserViewModel.instance.isPro.value = true
        val id = place(SmallVibeAppWidget::class.java)
        // The update service is created before the broadcast so that it is there to handle it, and
        // it is destroyed at the end.
        val service = Robolectric.buildService(WidgetsUpdateService::class.java).create()
        // The new title reaches only the controller's callback, and the check below shows the
        // widget picks it up after the state broadcast.
        shadowOf(controller).executeOnMetadataChanged(MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "So What").build())
        app.sendBroadcast(Intent("vinyl.state.update.action"))
        idle()
        assertEquals("So What", text(id, R.id.title))
        service.destroy()
    }

    @Test
    fun bootCompletedStartsTheServices() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(WidgetsUpdateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Boot starts the update service and binds two services, and the count checks both
        // bindings.
        assertEquals(2, shadowOf(app).boundServiceConnections.size)
    }
}
