/*
 * Routes lifecycle events to a target whose expected type depends on kind; onResumeEffect builds
 * it with kind 0 and a MutableState holding the callback.
 */
package com.solviria.mdvinyl_android.util

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.x_2

// kind 0 runs the callback held by target on ON_RESUME; any other kind sets target's flag between ON_START and ON_STOP.
class LifecycleEventAdapter(val target: Any, val kind: Int) : LifecycleEventObserver {
    /**
     * The callback is read from the state at event time, so a holder kept current by
     * rememberUpdatedState runs its newest lambda. A target of the wrong type throws
     * ClassCastException on the first matching event; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> { ((target as MutableState<*>).value as () -> Unit).invoke() }
                    else -> {}
                }
            }
            else -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        (target as x_2).c = true
                    }
                    Lifecycle.Event.ON_STOP -> {
                        (target as x_2).c = false
                    }
                    else -> {}
                }
            }
        }
    }
}
