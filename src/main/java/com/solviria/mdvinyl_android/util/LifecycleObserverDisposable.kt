/*
 * Compose calls dispose when the effect leaves composition or its keys change; after that, the
 * observer receives no more events from this owner.
 */
package com.solviria.mdvinyl_android.util

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// 这个只是封装好lifecycleowner在离开composition时remove掉lifecycleobserver的标准操作
class LifecycleObserverDisposable(
    val owner: LifecycleOwner,
    val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
