/*
 * Robolectric tests of media session tracking. Each test registers sessions with the shadow media
 * session manager, creates SysNotificationService, and drives metadata and playback changes. It
 * then checks MediaManager's current track, the vinyl.state.update.action broadcast and today's
 * play count in DailyStatisticsDataSource. Notification access is granted before each test.
 * Afterwards the count is left to settle, and the sessions and MediaManager's controllers are
 * released, so no test sees another's state.
 */
package com.solviria.mdvinyl_android.core

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.provider.Settings
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.core.service.SysNotificationService
import com.solviria.mdvinyl_android.data.DailyStatisticsDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MediaTrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = mutableListOf<MediaSession>()

    @Before
    fun grantNotificationAccess() {
        // Writing the service's flattened component name into this secure setting marks it as an
        // enabled notification listener for the whole test.
        val listener = ComponentName(app, SysNotificationService::class.java).flattenToString()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener)
    }

    @After
    fun stop() {
        // Counts are written off the main thread: let them land before the next test reads them.
        do { val count = todaysCount(); Thread.sleep(100) } while (count != todaysCount())
        sessions.forEach { it.release() }
        // toSet releases a controller that sits under more than one key only once.
        MediaManager.controllers.values.toSet().forEach { it.release() }
        MediaManager.controllers.clear()
        // Clears the active selection so the next test starts with no current controller.
        MediaManager.setActiveController(null)
    }

    /** A music app's session; under Robolectric its controller shows what the shadow is given. */
    private fun session(packageName: String, title: String, state: Int): MediaController {
        val session = MediaSession(app, packageName).also { sessions += it }
        val controller = session.controller
        shadowOf(controller).setPackageName(packageName)
        shadowOf(controller).setMetadata(track(title))
        shadowOf(controller).setPlaybackState(state(state))
        val manager = app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        // Adding the controller to the manager's shadow puts it in the list of active sessions
        // that the service reads.
        shadowOf(manager).addController(controller)
        return controller
    }

    /**
     * Position 0 and speed 1; these tests look only at the state.
     */
    private fun state(state: Int) = PlaybackState.Builder().setState(state, 0L, 1f).build()

    private fun MediaController.play(title: String) {
        shadowOf(this).setMetadata(track(title))
        // Setting the metadata alone notifies no one. executeOnMetadataChanged fires the
        // callbacks, and idling the main looper runs whatever they post.
        shadowOf(this).executeOnMetadataChanged(track(title))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The media id is the lowercased title, so each distinct title is a distinct track. The 4x4
     * bitmap fills the album art slot and is left out when withCover is false.
     */
    private fun track(title: String, withCover: Boolean = true) = MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, title.lowercase())
        .putString(MediaMetadata.METADATA_KEY_TITLE, title)
        .putString(MediaMetadata.METADATA_KEY_ARTIST, "Artist")
        .apply { if (withCover) putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) }
        .build()

    /**
     * Gives 0 when today has no row yet; runBlocking waits for the data source's answer on the
     * test thread.
     */
    private fun todaysCount() = runBlocking { DailyStatisticsDataSource.getByDay(Calendar.getInstance())?.count ?: 0 }

    private fun awaitCount(expected: Int): Int {
        // Up to 50 tries about 20 ms apart, roughly one second. It returns the last count read, so
        // the caller's assertEquals shows the actual value on timeout.
        repeat(50) {
            if (todaysCount() == expected) return expected
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return todaysCount()
    }

    @Test
    fun listenerPicksThePlayingSessionAndBroadcastsATrackChange() {
        session("paused.player", "Paused Song", PlaybackState.STATE_PAUSED)
        val playing = session("playing.player", "First Song", PlaybackState.STATE_PLAYING)
        // onListenerConnected is called by hand, and the test expects the playing session to be
        // chosen over the paused one.
        val service = Robolectric.buildService(SysNotificationService::class.java).create().get()
        service.onListenerConnected()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First Song", MediaManager.currentController?.currentMeta?.title)

        // Clearing earlier broadcasts means the assertion below can only see a broadcast sent for
        // the track change.
        shadowOf(app).clearBroadcastIntents()
        playing.play("Second Song")

        assertEquals("Second Song", MediaManager.currentController?.currentMeta?.title)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "vinyl.state.update.action" })
    }

    @Test
    fun pausingATrackWithoutCoverBroadcastsTheNewState() {
        val playing = session("playing.player", "First Song", PlaybackState.STATE_PLAYING)
        // The cover-less track goes onto the shadow before the service starts, so the service's
        // first read already has no bitmap.
        shadowOf(playing).setMetadata(track("Bare Song", withCover = false))
        Robolectric.buildService(SysNotificationService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(app).clearBroadcastIntents()
        // The shadow's state is set and its callback fired as two separate steps, in the same way
        // play does it for metadata.
        shadowOf(playing).setPlaybackState(state(PlaybackState.STATE_PAUSED))
        shadowOf(playing).executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED))
        shadowOf(Looper.getMainLooper()).idle()

        // After the pause, currentMeta.playing must read false even though the metadata never
        // changed.
        assertEquals(false, MediaManager.currentController?.currentMeta?.playing)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "vinyl.state.update.action" })
    }

    @Test
    fun eachNewTrackAddsOneToTodaysCountAndPlaybackChangesNone() {
        val playing = session("playing.player", "Song Playing Before", PlaybackState.STATE_PLAYING)
        Robolectric.buildService(SysNotificationService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        // Counts are checked relative to this value, because today's row may already hold counts
        // from startup or from other tests.
        val before = todaysCount()
        playing.play("First Song")
        assertEquals(before + 1, awaitCount(before + 1))
        // Second Song must add one, while the pause that follows must add nothing.
        playing.play("Second Song")
        shadowOf(playing).setPlaybackState(state(PlaybackState.STATE_PAUSED))
        shadowOf(playing).executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED))

        assertEquals(before + 2, awaitCount(before + 2))
        // A further 200 ms gives a late write from the pause time to show up before the final
        // check.
        Thread.sleep(200)
        assertEquals(before + 2, todaysCount())
    }
}
