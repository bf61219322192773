/*
 * Closes the premium activity; kinds 0 and 1 finish it directly. Any other kind, including every
 * instance made through the ref constructor, first sets a result.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import com.solviria.mdvinyl_android.premium.PremiumManager
import kotlin.jvm.internal.Ref

class PremiumFinishAction(
    val activity: PremiumActivity,
    val kind: Int,
) : () -> Unit {

    // Close action that reports back to the caller; the ref itself is not read.
    @Suppress("UNUSED_PARAMETER")
    constructor(activity: PremiumActivity, ref: Ref.BooleanRef) : this(activity, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> activity.finish()
            else -> {
                // Result code 100; "prepare_discount" is put only when PremiumManager reports the
                // user is not premium, otherwise the Intent has no extras.
                activity.setResult(100, Intent().apply {
                    if (!PremiumManager.INSTANCE.isPremium()) putExtra("prepare_discount", true)
                })
                activity.finish()
            }
        }
    }
}
