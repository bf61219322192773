/*
 * Handles premium view model events. Kind 0 takes a UiEvent and passes a FlagState's value to a
 * new kind-1 handler. Kind 1 treats that value as a success flag.
 */
package com.solviria.mdvinyl_android.ui

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.util.FlagState
import com.solviria.mdvinyl_android.util.Idle
import com.solviria.mdvinyl_android.util.UiEvent
import message.MessageUtils

class PremiumResultHandler(
    val premiumViewModel: PremiumViewModel,
    val activity: PremiumActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val event = it as UiEvent
                val handler = PremiumResultHandler(premiumViewModel, activity, 1)
                // Events other than FlagState are ignored.
                if (event is FlagState) {
                    handler.invoke(event.value)
                }
            }

            else -> {
                val success = it as Boolean
                // A false flag does nothing; the activity stays open.
                if (success) {
                    MessageUtils.showResource(R.string.restore_succeed)
                    // userInfo is reset to Idle before the activity finishes.
                    premiumViewModel.userInfo.value = Idle.INSTANCE
                    activity.finish()
                }
            }
        }
    }
}
