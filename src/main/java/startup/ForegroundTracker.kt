/*
 * Process lifecycle observer that sets ContextHolder.isForeground to true on start and false on
 * stop, once it is added to a lifecycle.
 */
package startup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appcontext.ContextHolder

/** Observes the process lifecycle and keeps ContextHolder.isForeground. */
class ForegroundTracker : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        ContextHolder.isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        ContextHolder.isForeground = false
    }
}
