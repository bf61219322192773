/*
 * Adapts one-argument callbacks for the player, selecting behavior by the arity tag. Tag 0 handles
 * touch events with press state, haptics and a click on release. Any other tag sends an
 * edge-to-edge command built from theme and state.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.MotionEvent
import android.view.View
import com.solviria.mdvinyl_android.util.EdgeToEdgeCmd

class VinylPlayerEffectLambda(
    @JvmField val capture1: Any?,
    @JvmField val arity: Int,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (arity) {
            0 -> {
                val view = capture1 as View
                val onClick = capture2 as Function0<*>
                val isPressed = capture3 as androidx.compose.runtime.e1_2
                val event = param as MotionEvent
                // ACTION_DOWN marks pressed with long-press haptics.
                when (event.actionMasked) {
                    0 -> {
                        isPressed.value = true
                        view.performHapticFeedback(0)
                    }

                    // Release, cancel or pointer-down clear the press state. Only ACTION_UP fires
                    // onClick.
                    1, 3, 5 -> {
                        isPressed.value = false
                        view.performHapticFeedback(6)
                        if (event.actionMasked == 1) onClick.invoke()
                    }
                }
                return true
            }

            else -> {
                val onActionPerformed = capture1 as Function1<Any?, *>
                val theme = capture2 as VinylPlayerTheme
                val state = capture3 as VinylPlayerState
                // The second flag is true only while the record is not loading.
                onActionPerformed.invoke(EdgeToEdgeCmd(theme.lightStatusBar, !state.isRecordLoading))
                return androidx.compose.foundation.text.q0_2(onActionPerformed, 7)
            }
        }
    }
}
