/*
 * Checks the receiver behind the daily reminder alarm, using Robolectric's shadow
 * NotificationManager to see what gets posted. Each check first stores yesterday's play count
 * through the app database. It then sends the alarm broadcast and drains the main looper. Zero
 * plays must post nothing, and 12 plays must post one notification whose text holds the count and
 * whose tap opens MainActivity. A second alarm at hour 21 must add a notification whose tap intent
 * carries 21.
 */
package com.solviria.mdvinyl_android.push

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.solviria.mdvinyl_android.data.AppDatabase
import com.solviria.mdvinyl_android.data.DailyStatistics
import com.solviria.mdvinyl_android.data.DailyStatisticsDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow keeps the posted notifications, so the assertions below can read what the
     * receiver produced.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun playedYesterday(count: Int) = runBlocking {
        // Subtracting one DATE lets Calendar roll across month and year ends. The date is
        // formatted with DailyStatisticsDataSource.formatDate so the key has the same form as the
        // rows that source keeps.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        AppDatabase.instance.getDailyStatisticsDao().insert(DailyStatistics(DailyStatisticsDataSource.formatDate(day), count))
    }

    /** The daily alarm's broadcast, as MainActivity arms it. */
    private fun alarm(hour: Int = 9) {
        app.sendBroadcast(Intent(app, PushReceiver::class.java).setAction("vinyl.push.notification").putExtra("hour", hour))
        // The receiver's work is queued on the main looper, so the queue is drained before any
        // assertion reads the notifications.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun remindsWithYesterdaysCountAndOnlyWhenSongsWerePlayed() {
        // The permission is granted first, so a missing grant cannot be the reason nothing is
        // posted for zero plays.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        playedYesterday(0)
        alarm()
        assertEquals(0, notifications.allNotifications.size)

        // A second row for the same day, now with 12 plays; the test expects the next alarm to
        // report this count rather than the earlier zero.
        playedYesterday(12)
        alarm()
        // single() fails unless exactly one notification exists, which also proves the zero-play
        // alarm posted nothing.
        val posted = notifications.allNotifications.single()
        assertTrue(posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString().contains("12"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.solviria.mdvinyl_android.ui.MainActivity", tap.component?.className)
        assertEquals("open_from_push", tap.getStringExtra("action"))

        // A later reminder, while the first is still shown, opens the app with its own hour.
        alarm(hour = 21)
        // Picks the notification other than the first one; its tap intent must carry 21, not the
        // default hour of 9 sent by the first alarm.
        val latest = notifications.allNotifications.single { it != posted }
        assertEquals(21, shadowOf(latest.contentIntent).savedIntent.getIntExtra("hour", 0))
    }
}
