package com.solviria.mdvinyl_android.ui.player

import android.content.SharedPreferences
import android.graphics.Bitmap

import androidx.compose.runtime.mutableStateOf

import com.solviria.mdvinyl_android.data.VinylRecord
import com.solviria.mdvinyl_android.util.DefaultTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the player's UI flags as Compose states. init restores theme, style and custom vinyl from
 * the "player" prefs.
 */
class VinylPlayerState(
    val scope: CoroutineScope,
    val seekTo: PlayerEffectLambda,
    val pause: MusicControlAction
){

    companion object {
        /**
         * Companion values are shared by every VinylPlayerState instance.
         */
        val defaultTheme = mutableStateOf(DefaultTheme)
        val prefs: SharedPreferences = org.slf4j.helpers.d_2.x("player")
    }
    val themeState = mutableStateOf(VinylPlayerTheme.BLUR)
    val styleState = mutableStateOf(VinylRecordStyle.CLASSIC)
    val volume = mutableStateOf(0f)
    val isSeeking = mutableStateOf(false)
    val isButtonsShown = mutableStateOf(false)
    val wasPlaying = mutableStateOf(false)
    val isScrubbing = mutableStateOf(false)
    val isSpinning = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val currentRecord = mutableStateOf<VinylRecord?>(null)
    val isPreparing = mutableStateOf(false)
    val recordCache = mutableStateOf<VinylRecord?>(null)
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
        themeState.value = loadSavedTheme()
        val savedStyle = prefs.getString("vinyl_record_style", "") ?: ""
        // A missing or unknown saved style name yields RANDOM, not the CLASSIC initial value.
        styleState.value = VinylRecordStyle.entries.find { it.name == savedStyle } ?: VinylRecordStyle.RANDOM
        val savedVinylId = prefs.getString("custom_vinyl_id", null)
        if (savedVinylId != null) {
            // The custom vinyl loads in scope after construction, so callers cannot rely on it
            // being applied once the constructor returns.
            scope.launch { loadCustomVinyl(savedVinylId, this@VinylPlayerState) }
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
    /**
     * Ignored while seeking, so the volume is not overwritten mid-seek. wasPlaying changes only
     * together with the volume.
     */
    fun applyVolume(v: Float, playing: Boolean) {
        if (!seeking) {
            setVolume(v)
            wasPlaying.value = playing
        }
    }
    /**
     * Cancels the previous timer, so only one auto-hide job exists and each call restarts the
     * countdown.
     */
    fun showButtons() {
        isButtonsShown.value = true
        hideJob.value?.cancel()
        hideJob.value = scope.launch { autoHideButtons(this@VinylPlayerState) }
    }

    /**
     * Hiding the buttons also ends scrubbing, so the two flags never linger apart.
     */
    fun hideButtons() {
        isScrubbing.value = false
        isButtonsShown.value = false
    }

    fun setArmLifted(lifted: Boolean) { isArmLifted.value = lifted }
    fun setSpinning(spinning: Boolean) { isSpinning.value = spinning }
    fun setCurrentRecord(record: VinylRecord?) { currentRecord.value = record }
}
