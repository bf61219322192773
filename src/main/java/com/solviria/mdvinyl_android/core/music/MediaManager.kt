/*
 * Keeps the registry of wrapped session controllers, keyed by package and token, and tracks which
 * one is active. syncControllers reconciles that registry with a fresh list of platform
 * controllers. It adds new sessions, drops vanished ones through unregisterController, and can
 * then re-pick the active controller with selectBestController. setActiveController records the
 * chosen controller's package and token, so later selections can favour them.
 */
package com.solviria.mdvinyl_android.core.music

import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Build
import appcontext.ContextHolder
import com.solviria.mdvinyl_android.util.UiHelpers

object MediaManager {
    /**
     * Backed by an insertion-ordered map, so values come out in registration order;
     * selectBestController's final fallback relies on this order.
     */
    val controllers = mutableMapOf<SessionKey, MediaControllerWrap>()

    var currentController: MediaControllerWrap? = null
        private set

    /**
     * Preferences for re-selection. They are set only from a controller that has metadata, and
     * they are cleared whenever the active controller becomes null.
     */
    private var lastPackageName: String? = null
    private var currentToken: MediaSession.Token? = null

    fun unregisterController(controller: MediaControllerWrap, autoActive: Boolean) {
        // Removes by identity every key that maps to this wrapper, so a wrapper stored under
        // several keys disappears completely.
        controllers.entries.removeAll { it.value === controller }
        controller.release()
        val currentController = currentController
        // Only removing the active controller triggers a change. With autoActive, the replacement
        // favours the last package and token; without it, no controller stays active.
        if (currentController === controller) {
            if (autoActive) {
                setActiveController(
                    selectBestController(
                        preferredPackage = lastPackageName,
                        preferredToken = currentToken
                    )
                )
            } else {
                setActiveController(null)
            }
        }
    }

    fun setActiveController(controller: MediaControllerWrap?) {
        lastPackageName = controller?.currentMeta?.packageName
        // The token is kept only alongside metadata, matching how lastPackageName is derived on
        // the line above.
        currentToken = if (controller?.currentMeta != null) controller.sessionToken else null
        currentController = controller
        controller?.fireTrackEvent(false)
    }

    fun selectBestController(
        packageFilter: String? = null,
        preferredPackage: String? = null,
        preferredToken: MediaSession.Token? = null
    ): MediaControllerWrap? {
        val validControllers = controllers.values
            .filter { controller ->
                // A controller counts when it has track data or a non-empty playback state
                val track = controller.currentMeta
                // Example: a track with a blank title and artist, no mediaId and duration 0 fails
                // here and falls through to the playback-state test.
                if (track != null && (track.hasTitleOrArtist || !track.mediaId.isNullOrBlank() || track.duration > 0L)) {
                    return@filter true
                }
                val playbackState = controller.controller.playbackState
                // A null state, or state 0 with no actions, excludes the controller.
                playbackState != null && !(playbackState.state == 0 && playbackState.actions == 0L)
            }
            .filter { packageFilter.isNullOrEmpty() || packageFilter.contains(it.packageName) }

        UiHelpers.logDebug("services: ${validControllers.map { it.packageName }}", "MediaManager")

        // The system media-key session is queried only on Android 13 and later. Earlier versions
        // and any failure leave the token null.
        val mediaKeyToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                val sessionManager =
                    ContextHolder.context().getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
                sessionManager?.mediaKeyEventSession
            } catch (error: Throwable) {
                null
            }
        } else {
            null
        }

        val indexedControllers = validControllers.map { controller ->
            ControllerCandidate(
                controller.isPlaying(),
                                /** 等价于 isMediaKeySession（因为 mediaKeyEventSession 是系统级概念） */
                controller.sessionToken == mediaKeyToken,
                /** 当前应用正在播放的会话（可能为 null） */
                controller.sessionToken == preferredToken,
                controller.packageName == preferredPackage
            )
        }

        if (indexedControllers.isEmpty()) return null

        // Playing controllers narrow the pool. If none is playing, every valid controller stays a
        // candidate.
        val playingIndices = indexedControllers.indices.filter { indexedControllers[it].isPlaying }
        val candidateIndices =
            if (playingIndices.isNotEmpty()) {
                playingIndices
            } else {
                indexedControllers.indices.toList()
            }

        // Priority is isMediaKeySession, then isRecentSession, then isRecentService, and finally
        // the last candidate. Example: if two controllers are playing and neither carries a flag,
        // the one registered later wins.
        val selectedIndex =
            candidateIndices.firstOrNull { indexedControllers[it].isMediaKeySession }
                ?: candidateIndices.firstOrNull { indexedControllers[it].isRecentSession }
                ?: candidateIndices.firstOrNull { indexedControllers[it].isRecentService }
                ?: candidateIndices.last()
        return validControllers[selectedIndex]
    }

    /** The best controller among the packages named in services (a widget's chosen players). */
    fun getController(services: String?): MediaControllerWrap? = selectBestController(packageFilter = services)

    fun syncControllers(
        context: Context,
        controllers: List<MediaController>,
        keepActiveSelection: Boolean
    ) {
        // Captured before the removals below, because unregisterController with autoActive false
        // calls setActiveController(null), which clears both fields.
        val previousPackageName = lastPackageName
        val previousToken = currentToken

        val currentKeys = mutableSetOf<SessionKey>()
        controllers.forEach { controller ->
            currentKeys.add(SessionKey(controller.packageName, controller.sessionToken))
        }

        controllers.forEach { controller ->
            val key = SessionKey(controller.packageName, controller.sessionToken)
            // A session already known keeps its existing wrapper and state; only new keys get a
            // fresh MediaControllerWrap.
            if (this.controllers[key] == null) {
                this.controllers[key] = MediaControllerWrap(controller)
                UiHelpers.logDebug(
                    "register: ${controller.packageName}, session=$key",
                    "MediaController"
                )
            }
        }

        // filterKeys returns a separate map, so unregisterController can modify the registry while
        // the loop runs. distinct keeps a wrapper stored under several keys from being released
        // twice.
        val idleControllers = this.controllers.filterKeys { it !in currentKeys }
        idleControllers.values.distinct().forEach { controller ->
            unregisterController(controller, autoActive = false)
        }

        // Without keepActiveSelection, the active controller is left alone unless it was just
        // dropped, in which case it is now null.
        if (keepActiveSelection) {
            val best = selectBestController(preferredPackage = previousPackageName, preferredToken = previousToken)
            setActiveController(best)
        }

        // Sent after every sync, even when the registry did not change.
        ContextHolder.context().sendBroadcast(Intent("vinyl.state.update.action"))
    }
}
