package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.ui.FinishReceiverActivity
import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService
import com.solviria.mdvinyl_android.ui.VinylStateActivity
import app.media.MetaData

/**
 * Routes a broadcast to one owning component chosen by kind; target must be the type that kind's
 * branch casts to, or that cast throws ClassCastException when a broadcast arrives.
 */
class DispatchReceiver private constructor(
    val kind: Int,
    val target: Any,
) : BroadcastReceiver() {

    /** App component receiver (target = ContextWrapper) */
    constructor(wrapper: ContextWrapper, kind: Int) : this(kind, wrapper)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Kinds other than 0, 1 and 2 ignore every broadcast, and a null intent has a null action,
        // so it matches no action branch.
        when (kind) {
            2 -> {
                // The cast runs before the action check, so a wrong target fails on any broadcast,
                // not just the update action.
                val activity = target as VinylStateActivity
                when (intent?.action) {
                    "vinyl.state.update.action" -> {
                        // With no current controller or no metadata, a new default MetaData is
                        // used instead.
                        val meta =
                            MediaManager.currentController?.currentMeta ?: MetaData()
                        // Song, playing flag and artwork are all read from the same meta snapshot.
                        activity.stateViewModel.songState.value = meta
                        activity.stateViewModel.playingState.value = meta.playing
                        activity.stateViewModel.artworkState.value = meta.albumBitmap
                    }
                }
            }

            1 -> {
                // Here the cast happens only inside the finishPage branch, so other actions never
                // touch target.
                when (intent?.action) {
                    "action.finishPage" -> (target as FinishReceiverActivity).finish()
                }
            }

            0 -> {
                // As with kind 2, the cast precedes the action check.
                val service = target as WidgetsUpdateService
                when (intent?.action) {
                    "vinyl.state.update.action" -> {
                        // A missing "force" extra is treated as false.
                        service.widgetUpdater.updateAllWidgets(intent?.getBooleanExtra("force", false) ?: false)
                    }
                }
            }
        }
    }
}
