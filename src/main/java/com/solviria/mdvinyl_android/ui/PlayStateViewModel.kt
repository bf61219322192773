/*
 * Holds the Compose state the player UI reads: the current track, the playing flag, artwork,
 * loading and error flags, and two UiEvent signals. The track snapshot is taken from
 * MediaManager's current controller at construction. An init coroutine keeps recentItems in step
 * with the custom_vinyl table for the ViewModel's lifetime. getCachedMusic raises permissionState
 * or musicLoadState instead of throwing. vinylStyle derives a record style from the current
 * track's id.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import appcontext.ContextHolder
import com.solviria.mdvinyl_android.core.music.MediaControllerWrap
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.data.CustomVinylQuery
import com.solviria.mdvinyl_android.data.CustomVinylStore
import com.solviria.mdvinyl_android.ui.player.VinylRecordSplashStyle
import com.solviria.mdvinyl_android.util.FlagState
import com.solviria.mdvinyl_android.util.Idle
import com.solviria.mdvinyl_android.util.UiEvent
import com.solviria.mdvinyl_android.util.UiHelpers
import kotlinx.coroutines.launch
import app.media.MetaData
import android.graphics.Bitmap

/** The player's state as the player UI names it: PlayStateViewModel is the one holder. */
typealias MusicPlayState = PlayStateViewModel

class PlayStateViewModel : ViewModel() {
    /**
     * Starts from the current controller's track (an empty MetaData when none exists yet);
     * DispatchReceiver kind 2 writes it and the playing and artwork states on each state update.
     */
    val songState = mutableStateOf(MediaManager.currentController?.currentMeta ?: MetaData())
    /**
     * Seeded from the same starting snapshot, so these match songState until the first update
     * writes them.
     */
    val playingState = mutableStateOf(songState.value.playing)
    val artworkState = mutableStateOf<Bitmap?>(songState.value.albumBitmap)
    val isLoading = mutableStateOf(false)
    val lastError = mutableStateOf<String?>(null)
    val musicLoadState = mutableStateOf<UiEvent>(Idle.INSTANCE)
    val permissionState = mutableStateOf<UiEvent>(Idle.INSTANCE)
    val recentItems = mutableStateOf<List<Any>>(emptyList())

    /**
     * Room's createFlow re-runs CustomVinylQuery(1) whenever custom_vinyl changes. Launching in
     * viewModelScope stops the collection when the ViewModel is cleared.
     */
    init {
        // 监听 custom_vinyl 表的变化
        viewModelScope.launch {
            val db = CustomVinylStore.dao.database
            createFlow(db, false, arrayOf("custom_vinyl"), CustomVinylQuery(1))
                .collect { recentItems.value = it }
        }
    }

    fun getCachedMusic(): MediaControllerWrap? {
        val controller = MediaManager.currentController
        // The permission check runs first. Without notification-listener access the method returns
        // null and sets only permissionState, even when a controller exists.
        if (!UiHelpers.isNotificationListenerEnabled(ContextHolder.context())) {
            permissionState.value = FlagState(true)
            return null
        }
        // A missing controller is flagged but still returned as null, so callers must handle null.
        if (controller == null) {
            // 这里只标记状态
            musicLoadState.value = FlagState(true)
        }
        return controller
    }

    /**
     * mod(3) stays in 0..2 even for negative hash codes, unlike %. A hashCode of -2 gives 1, so
     * STYLE1; 0 gives STYLE3.
     */
    val vinylStyle: VinylRecordSplashStyle
        get() = when (songState.value.mediaId.hashCode().mod(3)) {
            1 -> VinylRecordSplashStyle.STYLE1
            2 -> VinylRecordSplashStyle.STYLE2
            else -> VinylRecordSplashStyle.STYLE3
        }
}
