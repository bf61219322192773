package com.solviria.mdvinyl_android.ui.player

import android.content.SharedPreferences
import androidx.compose.runtime.State
import app.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.util.FlagState
import com.solviria.mdvinyl_android.util.UiEvent
import kotlinx.coroutines.launch

/**
 * kind=0: lifecycle-resume block. When the event state is a [FlagState] and
 *         the DTD playlist entry has not been auto-shown yet, logs the entry
 *         view and launches the auto-show on the player's scope.
 *
 * kind=1: toggles the player's buttons depending on whether the overlay is open.
 */
class DtdAutoShowLambda(
    private val player: VinylPlayerState,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val event = (VinylPlayerState.event as State<UiEvent?>).value
                val prefsRef: SharedPreferences = VinylPlayerState.prefs
                // A missing key reads as false, so the entry counts as not yet shown. This block
                // never writes the key, so it repeats on each resume until something else sets it.
                if ((event is FlagState) && !prefsRef.getBoolean(
                        "dtd_shown_auto", false
                    )
                ) {
                    val dtdEntryParams = com.google.android.gms.internal.measurement.w1.c("action", "auto")
                    com.google.android.gms.internal.measurement.w1.q(
                        "view_dtdplaylist_entry",
                        "data",
                        dtdEntryParams,
                    )
                    // A failure in analytics is swallowed so that the auto-show below still
                    // launches.
                    runCatching {
                        FirebaseAnalytics.getInstance(AppContext.get())
                            .logEvent("view_dtdplaylist_entry", dtdEntryParams)
                    }
                    // This runs asynchronously on the player's scope, after invoke has returned.
                    player.scope.launch {
                        player.checkAndAutoShowBackView()
                    }
                }
                // The result is returned whether or not the auto-show ran.
                return PauseOrDisposeResult()
            }
            else -> {
                // The buttons stay hidden while the overlay is open.
                if (player.isOverlayOpen()) {
                    player.hideButtons()
                } else {
                    player.showButtons()
                }
                return Unit
            }
        }
    }
}
