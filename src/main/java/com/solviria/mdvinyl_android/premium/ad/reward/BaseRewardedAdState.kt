/*
 * Base class for rewarded-ad state that holds a Compose-observable loading flag, which starts as
 * false.
 */
package com.solviria.mdvinyl_android.premium.ad.reward

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class BaseRewardedAdState {
    /**
     * This is snapshot state, so any composable that reads it recomposes when it changes.
     */
    var loading by mutableStateOf(false)

    init {
        // Created but never invoked.
        val onLoadResult = {
            loading = false
        }
    }
}
