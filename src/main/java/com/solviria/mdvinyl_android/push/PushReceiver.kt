/*
 * Posts a daily reminder notification when a "vinyl.push.notification" broadcast arrives and
 * yesterday's statistics have a positive count. The statistics are read first, blocking the
 * receiving thread, and any null or empty result ends the work before a notification is built. A
 * tap on the notification opens MainActivity with the hour, content id and an open-from-push
 * marker as extras. The notification text embeds the count, and the notification is posted only
 * when the notification permission is granted.
 */
package com.solviria.mdvinyl_android.push

import com.solviria.mdvinyl_android.ui.MainActivity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import appcontext.ContextHolder
import com.solviria.mdvinyl_android.data.DailyStatisticsDataSource
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.UiHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import res.ResourceUtils
import com.solviria.mdvinyl_android.ui.theme.AppColors
import java.util.Calendar

class PushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context or intent there is nothing to act on, so the broadcast is ignored.
        if (context == null || intent == null) return

        // Other actions match no branch and have no effect.
        when (intent.action) {
            "vinyl.push.notification" -> {
                UiHelpers.logDebug("received broadcast", "PushManager")
                // Only notify when yesterday's statistics have something to report
                val lastDayStatistics = runBlocking(EmptyCoroutineContext) {
                    // Same time of day one day back; Calendar rolls month and year boundaries as
                    // needed.
                    val calendar = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
                    DailyStatisticsDataSource.getByDay(calendar)
                }?.takeIf { it.count > 0 } ?: return
                val defaultChannelId = ResourceUtils.getString(R.string.app_default_notification_channel_id)

                // A missing "hour" extra becomes 0 and is passed on unchanged to the activity.
                val hour = intent.getIntExtra("hour", 0)

                // Fixed content choice whose id, title and text resources feed both the intent and
                // the notification.
                val pushContent = DailyNotificationContent.E

                val appIntent = Intent(context, MainActivity::class.java).apply {
                    putExtra("hour", hour)
                    putExtra("content_id", pushContent.id)
                    putExtra("action", "open_from_push")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // Request code 0 with FLAG_UPDATE_CURRENT means each new notification updates the
                // extras of the one existing PendingIntent.
                val pendingIntent = PendingIntent.getActivity(context,
                    0,
                    appIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                val notiBuilder = NotificationCompat.Builder(context, defaultChannelId).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setCategory("reminder")
                    setContentTitle(ResourceUtils.getString(pushContent.titleRes))
                    // The content string takes the statistics count as its format argument.
                    setContentText(ContextHolder.context().getString(
                        pushContent.contentRes,
                        lastDayStatistics.count
                    ))
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    setColor(AppColors.accent.toArgb())
                }

                val nm = NotificationManagerCompat.from(context)

                // Checked at post time; without the grant the built notification is simply
                // dropped.
                val req = ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                )
                if (req == PackageManager.PERMISSION_GRANTED) {
                    // Lower 32 bits of the current millis, so separate posts normally get distinct
                    // ids and do not replace each other.
                    val notificationId = System.currentTimeMillis().toInt()
                    nm.notify(notificationId, notiBuilder.build())
                }
            }
        }
    }
}
