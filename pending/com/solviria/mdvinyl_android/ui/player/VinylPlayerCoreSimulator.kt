/*
 * Restarts progress simulation whenever the play state changes, cancelling any earlier simulator
 * job first so that only one runs at a time. When paused, the player is synced to 0. When playing,
 * the metadata position is mapped onto the progress arc and synced, then a new simulator job is
 * launched and stored so the next call can cancel it.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableFloatState

import com.solviria.mdvinyl_android.ui.MusicPlayState

import metadata.CoverArtState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 模拟进度 — 根据播放状态自动更新进度
 */
internal fun simulatePlayback(
    scope: CoroutineScope,
    musicPlayState: MusicPlayState,
    playerState: VinylPlayerState,
    simulatorJob: androidx.compose.runtime.MutableState<Job?>,
    metaData: androidx.compose.runtime.MutableState<CoverArtState>,
    simulatedProgress: MutableFloatState,
) {
    simulatorJob.value?.cancel()
    if (!musicPlayState.isPlaying.value) {
        playerState.sync(0f, false)
    } else {
        val meta = metaData.value
        val duration = meta.duration
        // A non-positive duration gives 0 instead of dividing by it; progress 30 of 120 gives
        // minProgressAngle plus a quarter of progressAngleSpan.
        val initialProgress = if (duration > 0) {
            (meta.progress.toFloat() / duration * VinylPlayerDimens.progressAngleSpan + VinylPlayerDimens.minProgressAngle).toFloat()
        } else 0f
        playerState.sync(initialProgress, false)
        simulatorJob.value = scope.launch {
            simulateProgress(musicPlayState, playerState, simulatedProgress, metaData)
        }
    }
}
