/*
 * Follows one media session's MediaController, turning its callbacks into a MetaData snapshot kept
 * in currentMeta and sending the "vinyl.state.update.action" broadcast after changes. Building a
 * wrap reads any metadata the controller already has, registers the wrap as the controller's
 * callback, and replaces any earlier wrap for the same package in MediaControllerHolder.wraps
 * after unregistering that wrap. Metadata and playback-state callbacks both go through fireEvent,
 * which spots track changes for play counting and analytics, stores the new snapshot, and may
 * start a background cover load that later adds the bitmap if the artUri is still current.
 * Notification artwork is a second source of covers, and release or session destruction
 * unregisters the wrap and removes it from the map.
 */
package com.solviria.mdvinyl_android.core.music

import android.content.Intent
import android.graphics.drawable.Icon
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.data.DailyStatisticsDataSource
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.util.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import appcontext.ContextHolder
import app.media.MetaData
import media.MediaMetaMapper
import analytics.AnalyticsEvent

/**
 * Wraps one MediaController and keeps a MetaData for it. MediaControllerHolder.wraps holds
 * one wrap per package name.
 */
class MediaControllerWrap(val controller: MediaController) :
    MediaController.Callback() {
    val transportControls = controller.transportControls
    /**
     * Latest snapshot of the session. It stays null until the session reports metadata and becomes
     * null again when the session is destroyed. Updates replace it with copies and never change it
     * in place.
     */
    var currentMeta: MetaData? = null
    /**
     * The next onMetadataChanged passes this as the by argument and then clears it, so a value of
     * "manually" affects only one track change.
     */
    var pendingSource: String? = null
    var imageLoadJob: Job? = null
    /**
     * The artUri of the most recent cover load. Together with imageLoadJob it decides whether a
     * new load must start.
     */
    private var loadingArtUri: String? = null

    init {
        // Runs before the wrap is put into wraps, so the first snapshot and broadcast can go out
        // while an older wrap is still mapped.
        initMeta(controller)
        controller.registerCallback(this@MediaControllerWrap)
        val wraps = MediaControllerHolder.wraps;
        controller.packageName.also {
            // Inside apply, controller and this belong to the older wrap, so the older wrap is
            // unregistered from its own controller before this one takes its slot.
            wraps[it]?.apply {
                controller.unregisterCallback(this)
            }
            UiHelpers.logDebug("register: $it, hash: ${hashCode()}", "MediaController")
            wraps[it] = this
        }
    }

    fun fireEvent(
        meta: MetaData?,
        skip: Boolean = true,
        source: String?,
        by: String?
    ) {
        // Only hash codes are compared, and a null meta hashes to 0. onMetadataChanged passes
        // skip=true, so repeated identical metadata produces no second broadcast.
        if (skip && meta.hashCode() == currentMeta.hashCode()) {
            return
        }
        // A track change means a different mediaId or title, compared null-safely. For example,
        // the same id with a new title still counts as a change.
        val idChanged = currentMeta?.mediaId != meta?.mediaId
        val titleChanged = currentMeta?.title != meta?.title
        if (idChanged || titleChanged) {
            UiHelpers.logDebug("fireEvent - source: switch $source -> $currentMeta by ${by ?: "not-set"}", "MediaController")
            val manually = by == "manually"
            UserViewModel.instance.apply {
                // Users who are not pro get their play counter raised by one, both in the live
                // value and in prefs under "played". Pro users get the review prompt only on a
                // manual change.
                if (isPro.value != true) {
                    val playCount = PremiumManager.INSTANCE.discountUntil
                    val played = (playCount.value ?: 0L) + 1
                    playCount.postValue(played)
                    PremiumManager.INSTANCE.prefs.edit().putLong("played", played).apply()
                } else if (manually && prefs.getInt("show_review_ver", 0) < 153) {
                    showReviewPrompt.value = true
                }
            }
            GlobalScope.launch { DailyStatisticsDataSource.addCount() }
            val bundle = Bundle().apply {
                putString("name", meta?.title ?: "")
                putString("from", SysMediaHelper.normalize(meta?.album ?: ""))
                putString("state", if (ContextHolder.isForeground) "foreground" else "background")
            }
            val event = AnalyticsEvent("played_song", bundle)
            FirebaseAnalytics.getInstance(ContextHolder.context())
                .logEvent(event.name, event.bundle ?: Bundle())
        }
        currentMeta = meta
        UiHelpers.logDebug("update meta playing by fire event: ${currentMeta?.playing == true}, controller: ${hashCode()}", "MediaController")
        // A cover is fetched only when the snapshot has no bitmap yet, for example when
        // notification artwork has not already supplied one.
        if (currentMeta?.albumBitmap == null) {
            currentMeta?.let {
                val artUri = it.artUri
                // At most one cover load runs at a time. A load for another artUri cancels the
                // one still running.
                if (!artUri.isNullOrBlank() && (imageLoadJob?.isActive != true || loadingArtUri != artUri)) {
                    imageLoadJob?.cancel()
                    loadingArtUri = artUri
                    UiHelpers.logDebug("load albumArtUri: $artUri", "MediaController")
                    // 启动协程加载
                    imageLoadJob = GlobalScope.launch(Dispatchers.IO) {
                        val context = ContextHolder.context()
                        val imageLoader = Coil.imageLoader(context)
                        val request =
                            ImageRequest.Builder(context)
                                .data(it.artUri)
                                .allowHardware(false) // 需要转 Bitmap，使用软件渲染
                                .size(400)
                                .build()

                        // If there is no drawable or no bitmap, the job ends and the snapshot
                        // keeps no cover.
                        val result = imageLoader.execute(request).drawable
                        val resultBitmap = result?.toBitmap() ?: return@launch

                        if (resultBitmap.width > 0 && resultBitmap.height > 0) {
                            withContext(Dispatchers.Main) {
                                // A cover that arrives after a track switch is dropped, because
                                // the artUri it belongs to is no longer current.
                                if (currentMeta?.artUri == artUri) {
                                    // 封面仍对应当前 artUri 时更新 currentMeta，并在主线程通知
                                    val isPlaying = controller.playbackState?.state == PlaybackState.STATE_PLAYING
                                    // Playing state and position are read from the controller at
                                    // this moment, so the copy reflects whatever changed during
                                    // the load.
                                    currentMeta = currentMeta?.copy(albumBitmap = resultBitmap, thumbnail = resultBitmap, playing = isPlaying, position = controller.playbackState?.position ?: 0L)
                                    UiHelpers.logDebug("update meta playing by load cover: ${currentMeta?.playing == true}", "MediaController")
                                    launch(Dispatchers.Main) {
                                        UiHelpers.logDebug("new meta loaded cover: ${currentMeta?.thumbnail != null}", "MediaController")
                                        ContextHolder.context().sendBroadcast(Intent("vinyl.state.update.action"))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        UiHelpers.logDebug("new meta has cover: ${currentMeta?.thumbnail != null}", "MediaController")
        // The broadcast goes out here for every update. A started cover load sends its own
        // broadcast once the cover arrives.
        notifyStateUpdate()
    }

    fun initMeta(controller: MediaController) {
        controller.metadata?.also { metadata ->
            currentMeta = MediaMetaMapper.fromMetadata(metadata, controller.packageName).copy(playing = controller.playbackState?.state == PlaybackState.STATE_PLAYING, position = controller.playbackState?.position ?: 0)
            UiHelpers.logDebug("update meta playing by init: ${currentMeta?.playing == true}", "MediaController")
            // skip=false forces the snapshot to be stored and broadcast even when it equals the
            // current one.
            fireEvent(currentMeta, skip = false, source = null, by = null)
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        super.onPlaybackStateChanged(state)
        // A null state is ignored.
        state ?: return
        val meta = currentMeta
        // Without a snapshot, initMeta builds one from the controller's metadata instead of
        // copying a missing meta.
        if (meta == null) {
            initMeta(controller)
        } else {
            // skip=false, so every playback state change, even one that only moves position, is
            // stored and broadcast.
            fireEvent(meta.copy(
                playing = state.state == PlaybackState.STATE_PLAYING,
                position = state.position),
                skip = false,
                source = "PlaybackState",
                by = null
            )
        }
    }

    override fun onSessionDestroyed() {
        super.onSessionDestroyed()
        currentMeta = null
        controller.unregisterCallback(this)
        // Removes whatever wrap is mapped to this package and unregisters that wrap from its
        // controller, even when it is not this one.
        MediaControllerHolder.wraps.remove(controller.packageName)?.apply {
            controller.unregisterCallback(this)
        }
        // The broadcast now carries a null currentMeta, so receivers see that the session has
        // ended.
        notifyStateUpdate()
    }

    fun notifyStateUpdate() {
        UiHelpers.logDebug("update playing status: ${currentMeta?.playing == true}", "MediaController")
        val context = ContextHolder.context()
        val intent = Intent("vinyl.state.update.action")
        context.sendBroadcast(intent)
    }

    override fun onMetadataChanged(metadata: MediaMetadata?) {
        super.onMetadataChanged(metadata)
        // A null metadata is ignored, and currentMeta stays unchanged.
        metadata ?: return
        val queue = controller.queue
        var index: Int? = null
        if (queue != null) {
            val iterator = queue.iterator()
            var idx = -1
            var mediaQueueItem: MediaSession.QueueItem?
            while (iterator.hasNext()) {
                mediaQueueItem = iterator.next()
                idx++
                if (mediaQueueItem.description.mediaId == metadata.description.mediaId) {
                    index = if (idx >= 0) idx else null
                    break
                }
            }
        }
        fireEvent(
            MediaMetaMapper.fromMetadata(metadata, controller.packageName).copy(playing = controller.playbackState?.state == PlaybackState.STATE_PLAYING, position = controller.playbackState?.position ?: 0L),
            skip = true,
            source = "onMetadataChanged",
            by = pendingSource
        )
        // Cleared after one use, so later metadata changes are not attributed to the same source.
        pendingSource = null // 清除标记
    }

    override fun onQueueChanged(queue: MutableList<MediaSession.QueueItem>?) {
        super.onQueueChanged(queue)
        queue ?: return
        var index: Int? = null
        run {
            val iterator = queue.iterator()
            var idx = -1
            var mediaQueueItem: MediaSession.QueueItem?
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                mediaQueueItem = iterator.next()
                idx++
                if (mediaQueueItem.description.mediaId == currentMeta?.mediaId) {
                    index = if (idx >= 0) idx else null
                    break
                }
            }
        }
    }

    override fun onSessionEvent(event: String, extras: Bundle?) {
        super.onSessionEvent(event, extras)
    }

    val mediaController: MediaController get() = controller
    val packageName: String get() = controller.packageName
    val sessionToken: MediaSession.Token get() = controller.sessionToken
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var sessionJob: Job? = null

    /**
     * Reads the controller's live state, which can differ from currentMeta.playing until the next
     * callback arrives.
     */
    fun isPlaying(): Boolean = controller.playbackState?.state == PlaybackState.STATE_PLAYING

    /** Hands the current track on again (MediaManager calls it when this becomes the active controller). */
    fun fireTrackEvent(skip: Boolean) = fireEvent(currentMeta, skip, source = null, by = null)

    /** Stops following the session: MediaManager calls it when the session is gone. */
    fun release() {
        controller.unregisterCallback(this)
        imageLoadJob?.cancel()
        sessionJob?.cancel()
        // The two-argument remove deletes the entry only while it still maps to this wrap, so a
        // newer wrap for the same package stays in place.
        MediaControllerHolder.wraps.remove(packageName, this)
    }

    /** The large icon of the session's notification becomes the cover while it still shows this track. */
    suspend fun applyNotificationArtwork(title: String?, text: String?, cover: Icon) {
        val bitmap = withContext(Dispatchers.IO) {
            cover.loadDrawable(ContextHolder.context())?.toBitmap()
        } ?: return
        val meta = currentMeta
        // With an existing snapshot, the icon is used only when the notification's title and text
        // match that track.
        if (meta != null && !matchesTrack(meta, title, text)) return
        // Without a snapshot, a new one is built from the notification's title and text, and the
        // text is used as the artist.
        currentMeta = (meta ?: MetaData(title = title, artist = text, packageName = packageName))
            .copy(albumBitmap = bitmap, thumbnail = bitmap)
        notifyStateUpdate()
    }

    companion object {
        /** Whether a notification's title and text show this track (title equal, artist equal when both are given). */
        fun matchesTrack(track: MetaData, title: String?, text: String?): Boolean {
            val trackTitle = SysMediaHelper.normalize(track.title)
            // A track with an empty normalized title never matches any notification.
            if (trackTitle.isEmpty() || trackTitle != SysMediaHelper.normalize(title)) return false
            val artist = SysMediaHelper.normalize(track.artist)
            val notificationText = SysMediaHelper.normalize(text)
            // When either normalized artist is empty, the title alone decides. For example, artist
            // "A" against text "B" fails, but artist "A" against empty text passes.
            return artist.isEmpty() || notificationText.isEmpty() || artist == notificationText
        }
    }
}
