package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.google.android.gms.internal.measurement.i4_2
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.ui.FinishReceiverActivity
import com.solviria.mdvinyl_android.ui.VinylStateActivity
import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService
import app.config.MeasurementFlags
import app.config.MeasurementService
import app.media.MetaData
import tasks.ReceiverRunnable

class DispatchReceiver private constructor(
    val kind: Int,
    val target: Any,
) : BroadcastReceiver() {

    /** App component receiver (target = ContextWrapper) */
    constructor(wrapper: ContextWrapper, kind: Int) : this(kind, wrapper)

    /** Measurement service receiver (target = MeasurementService, kind = 3) */
    constructor(service: MeasurementService) : this(3, service)

    /**
     * kind decides which type target is cast to. A kind that doesn't match its target throws
     * ClassCastException on the first broadcast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            2 -> {
                val activity = target as VinylStateActivity
                when (intent?.action) {
                    "vinyl.state.update.action" -> {
                        val meta =
                            MediaManager.currentController?.currentTrack ?: MetaData()
                        activity.stateViewModel.metaState.value = meta
                        activity.stateViewModel.playingState.value = meta.playing
                        activity.stateViewModel.artworkState.value = meta.albumBitmap
                    }
                }
            }

            1 -> {
                when (intent?.action) {
                    "action.finishPage" -> (target as FinishReceiverActivity).finish()
                }
            }

            0 -> {
                val service = target as WidgetsUpdateService
                when (intent?.action) {
                    "vinyl.state.update.action" -> {
                        // A missing "force" extra counts as false; only an explicit true forces
                        // the update.
                        service.widgetUpdater.updateWidgets(intent?.getBooleanExtra("force", false) ?: false)
                    }
                }
            }

            else -> { // kind == 3: MeasurementService
                val measurementService = target as MeasurementService
                // A null intent or a null action is logged as an error and dropped; nothing is
                // scheduled.
                if (intent == null) {
                    val logger = measurementService.logger
                    // The logger is checked before each use.
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.log("App receiver called with null intent")
                    return
                }
                val action = intent.action
                if (action == null) {
                    val logger = measurementService.logger
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.log("App receiver called with null action")
                    return
                }
                when (action) {
                    "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                        val logger = measurementService.logger
                        MeasurementService.checkInitialized(logger)
                        logger.debugLog.log("[sgtm] App Receiver notified batches are available")
                        val scheduler = measurementService.scheduler
                        MeasurementService.checkInitialized(scheduler)
                        scheduler.post(ReceiverRunnable(this, 23))
                    }

                    "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                        i4_2.a()
                        // With trigger handling disabled, this broadcast is dropped without any
                        // log entry.
                        if (!measurementService.flags.isEnabled(null, MeasurementFlags.TRIGGER_HANDLING)) {
                            return
                        }
                        val logger = measurementService.logger
                        MeasurementService.checkInitialized(logger)
                        logger.debugLog.log("App receiver notified triggers are available")
                        val scheduler = measurementService.scheduler
                        MeasurementService.checkInitialized(scheduler)
                        scheduler.post(ReceiverRunnable(measurementService, 24))
                    }

                    else -> {
                        val logger = measurementService.logger
                        MeasurementService.checkInitialized(logger)
                        logger.errorLog.log("App receiver called with unknown action")
                    }
                }
            }
        }
    }
}
