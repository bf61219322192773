/*
 * Holds the vinyl player's UI state as Compose mutable states with plain getters and small
 * setters, and restores the saved theme, record style and custom vinyl from the player preferences
 * during construction. The preferences and uiMessage sit in the companion and are shared by all
 * instances, while everything else is per instance. Button hiding and the saved-vinyl load run in
 * the given coroutineScope, while checkAndAutoShowBackView suspends in its caller.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap

import androidx.compose.runtime.mutableStateOf

import appcontext.ContextHolder
import com.solviria.mdvinyl_android.data.CustomVinyl
import com.solviria.mdvinyl_android.util.Idle
import com.solviria.mdvinyl_android.util.UiEvent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VinylPlayerState(
    val coroutineScope: CoroutineScope,
    val onSeekToProgress: (Float) -> Unit,
    val onPause: () -> Unit
){
    val scope get() = coroutineScope

    companion object {
        /**
         * Created on first use of the companion and shared by every instance; all settings this
         * class restores or persists go through this one preference file.
         */
        val prefs: SharedPreferences = ContextHolder.context().getSharedPreferences("player", Context.MODE_PRIVATE)
        /** A message for the back view; a FlagState asks the player to show it on the next resume. */
        val uiMessage = mutableStateOf<UiEvent>(Idle.INSTANCE)
    }
    /**
     * init always overwrites this BLUR with the saved theme or WHITE, so BLUR is never seen after
     * construction.
     */
    val themeState = mutableStateOf(VinylPlayerTheme.BLUR)
    val styleState = mutableStateOf(VinylRecordStyle.CLASSIC)
    val volume = mutableStateOf(0f)
    val isSeeking = mutableStateOf(false)
    val isButtonsShown = mutableStateOf(false)
    val wasPlaying = mutableStateOf(false)
    val isScrubbing = mutableStateOf(false)
    val isSpinning = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val currentRecord = mutableStateOf<CustomVinyl?>(null)
    val isPreparing = mutableStateOf(false)
    val recordCache = mutableStateOf<CustomVinyl?>(null)
    val coverBitmap = mutableStateOf<Bitmap?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    val isArmLifted = mutableStateOf(false)
    val isMuted = mutableStateOf(false)
    val isBuffering = mutableStateOf(false)
    val isOverlayOpen = mutableStateOf(false)
    val isFullscreen = mutableStateOf(false)
    val isTouching = mutableStateOf(false)
    val enabled = true
    val hideJob = mutableStateOf<Job?>(null)

    init {
        // A missing name reads as "", which matches no theme, so WHITE is the first-run theme.
        val savedTheme = prefs.getString("theme", "")
        themeState.value = VinylPlayerTheme.entries.firstOrNull { it.bizName == savedTheme } ?: VinylPlayerTheme.WHITE
        val savedStyle = prefs.getString("vinyl_record_style", "") ?: ""
        // Styles match by enum name, unlike themes, which match bizName; a missing or unknown name
        // gives RANDOM.
        styleState.value = VinylRecordStyle.entries.find { it.name == savedStyle } ?: VinylRecordStyle.RANDOM
        val savedVinylId = prefs.getString("custom_vinyl_id", null)
        if (savedVinylId != null) {
            // The saved vinyl loads in coroutineScope after the constructor returns, so whatever
            // that load sets is not ready at creation.
            scope.launch { loadCustomVinylRecord(savedVinylId) }
        }
    }

    val volumeValue get() = volume.value
    val overlayOpen get() = isOverlayOpen.value
    val touching get() = isTouching.value
    val recordLoading get() = buttonsShown || isPreparing.value
    val buffering get() = isBuffering.value
    val fullscreen get() = isFullscreen.value
    val recordStyle get() = styleState.value
    val buttonsShown get() = isButtonsShown.value
    val theme get() = themeState.value
    val scrubbing get() = isScrubbing.value
    val currentRecordValue get() = currentRecord.value
    val seeking get() = isSeeking.value

    fun setVolume(v: Float) { volume.value = v }
    fun applyVolume(v: Float, playing: Boolean) {
        // While seeking, a volume change is dropped together with its playing flag, so both keep
        // their pre-seek values.
        if (!seeking) {
            setVolume(v)
            wasPlaying.value = playing
        }
    }
    fun showButtons() {
        isButtonsShown.value = true
        // Cancelling the previous job before launching a new one restarts the countdown on each
        // call, so only the latest timer keeps running.
        hideJob.value?.cancel()
        hideJob.value = scope.launch { hideButtonsAfterDelay() }
    }

    fun hideButtons() {
        // Hiding here also ends any scrub, so a scrub does not outlive the buttons.
        isScrubbing.value = false
        isButtonsShown.value = false
    }

    fun setArmLifted(lifted: Boolean) { isArmLifted.value = lifted }
    fun setSpinning(spinning: Boolean) { isSpinning.value = spinning }
    fun setCurrentRecord(record: CustomVinyl?) { currentRecord.value = record }

    // The scene's controls, drag gestures and swipes (VinylPlayerScene).
    enum class DragAction { CHANGE_SONG, PULL_BOTTOM }

    /**
     * Stores the inverse of visibility: false means the controls are shown, and controlsVisible
     * and updateControlsVisible convert to and from it.
     */
    val hideControlsState = mutableStateOf(false)
    val hideControls get() = hideControlsState.value
    val controlsVisible get() = !hideControlsState.value
    fun updateControlsVisible(visible: Boolean) { hideControlsState.value = !visible }
    /** A tap on the record shows or hides the controls. */
    fun onTap() { hideControlsState.value = !hideControlsState.value }

    val dragAction = mutableStateOf<DragAction?>(null)
    fun setDragAction(action: DragAction) { dragAction.value = action }
    val dragOffset = mutableStateOf<Float?>(null)
    val dragOffsetY = mutableStateOf<Float?>(null)
    val nextPending = mutableStateOf(false)
    val nextSwipe = mutableStateOf(false)
    val prevPending = mutableStateOf(false)
    val prevSwipe = mutableStateOf(false)

    // The back view (pref "dtd_disabled" hides it for good) and whether it is flipped up.
    var isHidden by mutableStateOf(prefs.getBoolean("dtd_disabled", false))
    /**
     * isHidden reads "dtd_disabled" only once, at construction, so a later change to that
     * preference is not seen until a new instance is made.
     */
    val isBackViewDisabled get() = isHidden
    var isFlipped by mutableStateOf(false)
    fun setExpanded(expanded: Boolean) { isFlipped = expanded }
    fun isExpanded() = isFlipped
    /** After a second, flips to the back view once and remembers that it was shown automatically. */
    suspend fun checkAndAutoShowBackView() {
        // The disabled check comes before the delay, so disabling during that second does not stop
        // the flip, while cancelling the caller's coroutine during the delay does and leaves the
        // preference unwritten.
        if (isBackViewDisabled) return
        delay(1000L)
        prefs.edit().putBoolean("dtd_shown_auto", true).apply()
        setExpanded(true)
    }
    /** While set, pulling the back view is blocked. */
    val isPremiumBlocked = mutableStateOf(false)

    // The arm: its angle follows playback, a drag sets a pending seek (pixels along the drag range).
    val pendingProgress = mutableStateOf<Float?>(null)
    val isFollowingProgress = mutableStateOf(false)
    val armRotationState = mutableStateOf(0f)
    val armRotation get() = armRotationState.value
    /**
     * A drag is in progress exactly when a pending seek position is set, so clearing
     * pendingProgress ends it.
     */
    val isDragging get() = pendingProgress.value != null
    fun updateArmProgress(rotation: Float, following: Boolean) {
        armRotationState.value = rotation
        isFollowingProgress.value = following
    }
}
