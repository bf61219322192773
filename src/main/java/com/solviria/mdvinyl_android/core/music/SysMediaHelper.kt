/*
 * Ties media notifications and active sessions to the wrappers held by MediaManager.
 * refreshSessions fetches the active sessions through the notification listener component and
 * passes them to MediaManager.syncControllers. onNotificationPosted picks the wrapper a
 * notification belongs to. When that wrapper has no album bitmap yet, it launches a job on the
 * wrapper's scope to apply the notification's large icon. The track helpers compare metadata only
 * after normalize has trimmed and lowercased it.
 */
package com.solviria.mdvinyl_android.core.music

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.media.session.MediaSession
import android.service.notification.StatusBarNotification
import com.solviria.mdvinyl_android.core.service.SysNotificationService
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.util.isNotificationListenerEnabled
import helpers.AppHelpers
import java.util.Locale
import kotlinx.coroutines.launch
import app.media.MetaData

object SysMediaHelper {
    /**
     * When both tracks have media ids, the ids decide and a title mismatch can only veto. Without
     * ids, equal non-empty titles are required, and artists veto only when both are present.
     * Example: no ids, titles "Song " and "song" match unless the two artists differ.
     */
    fun isSameTrack(first: MetaData, second: MetaData): Boolean {
        val oneId = normalize(first.mediaId)
        val twoId = normalize(second.mediaId)
        val oneTitle = normalize(first.title)
        val twoTitle = normalize(second.title)

        if (oneId.isNotEmpty() && twoId.isNotEmpty()) {
            if (oneId != twoId) return false
            if (oneTitle.isNotEmpty() && twoTitle.isNotEmpty() && oneTitle != twoTitle) return false
            return true
        }

        if (oneTitle.isEmpty() || twoTitle.isEmpty() || oneTitle != twoTitle) return false

        val oneArtist = normalize(first.artist)
        val twoArtist = normalize(second.artist)
        if (oneArtist.isNotEmpty() && twoArtist.isNotEmpty() && oneArtist != twoArtist) {
            return false
        }
        return true
    }

    /**
     * Joins the normalized id, title, artist and album with the raw duration using "|". The same
     * track reported with different durations therefore gets a different key.
     */
    fun buildTrackKey(data: MetaData): String {
        return listOf(
            normalize(data.mediaId),
            normalize(data.title),
            normalize(data.artist),
            normalize(data.album),
            data.duration.toString()
        ).joinToString("|")
    }

    fun normalize(value: String?): String {
        // Locale.ROOT makes lowercasing independent of the device language; a null value becomes
        // an empty string.
        return value.orEmpty().trim().lowercase(Locale.ROOT)
    }

    fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn == null) return

        val packageName = sbn.packageName ?: return
        val extras = sbn.notification.extras
        // The session token is read from the notification's "android.mediaSession" extra and may
        // be absent.
        val notificationToken = extras?.let {
            AppHelpers.getParcelableCompat(
                it,
                "android.mediaSession",
                MediaSession.Token::class.java
            )
        }

        val title = sbn.notification.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text = sbn.notification.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

        val packageControllers = MediaManager.controllers.values.filter { it.packageName == packageName }
        // Wrappers from this package whose current track matches the notification's title and
        // text.
        val sameTrackControllers = packageControllers.filter {
            val track = it.currentMeta ?: return@filter false
            MediaControllerWrap.matchesTrack(track, title, text)
        }

                // Priority: a wrapper whose token equals the notification's, even if its track
                // differs. Next comes the active controller if it shows this track, then a playing
                // matching wrapper, then any matching wrapper, and finally the package's last
                // wrapper.
                val targetController =
            notificationToken?.let { token -> packageControllers.firstOrNull { it.sessionToken == token } }
                ?: MediaManager.currentController.takeIf { it != null && sameTrackControllers.contains(it) }
                ?: sameTrackControllers.firstOrNull(MediaControllerWrap::isPlaying)
                ?: sameTrackControllers.firstOrNull()
                ?: packageControllers.lastOrNull()

        if (targetController != null) {
            val cover = sbn.notification.getLargeIcon()
            val hasSessionToken = notificationToken != null
            // Large icons from the com.spotify.music package are never applied.
            if (cover != null && targetController.packageName != "com.spotify.music") {
                val currentTrack = targetController.currentMeta
                val coverAlreadySet = currentTrack?.albumBitmap != null

                // Artwork loads only when none is set yet and either no track is known or the
                // notification matches the current track.
                val shouldLoadCover =
                    !coverAlreadySet && (currentTrack == null || MediaControllerWrap.matchesTrack(currentTrack, title, text))
                if (shouldLoadCover) {
                    // The earlier artwork job is cancelled, so only the latest notification's icon
                    // gets applied.
                    targetController.sessionJob?.cancel()
                    targetController.sessionJob = targetController.scope.launch {
                        targetController.applyNotificationArtwork(title, text, cover)
                    }
                }
            }

            UiHelpers.logDebug(
                "onNotificationPosted: $packageName, session=$hasSessionToken, cover=${cover != null}",
                "SysMediaExt"
            )
        }
    }

    fun refreshSessions(context: Context, keepActiveSelection: Boolean) {
        // getActiveSessions with this listener component needs notification listener access, so
        // without it nothing is refreshed.
        if (!isNotificationListenerEnabled(context)) return

        // A failure is logged and the sync is skipped, which leaves the registry unchanged.
        val controllers = try {
            val manager =
                context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? android.media.session.MediaSessionManager
            manager?.getActiveSessions(ComponentName(context, SysNotificationService::class.java))
        } catch (error: Exception) {
            UiHelpers.logDebug("getActiveSessions failed: ${error.message}", "SysMediaExt")
            null
        } ?: return

        MediaManager.syncControllers(context, controllers, keepActiveSelection)
    }
}
