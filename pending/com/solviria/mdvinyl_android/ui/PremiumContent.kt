/*
 * Supplies the composable bodies for the premium screen. A kind other than 0 wraps AppTheme around
 * a new kind-0 instance that shares the same activity and dismissedRef. Kind 0 reads the window
 * size class, keeps one effect per activity and size class, and reads the "from" extra. It then
 * shows PremiumPopupScene with a close callback and a result-returning callback. Cached values are
 * reused from O() unless h() reports a change or O() returns k_2.a, in which case they are rebuilt
 * and stored with k0.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import apptheme.Themes
import com.solviria.mdvinyl_android.ui.premium.PremiumDialogs
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.stateCache
import kotlin.jvm.internal.Ref

class PremiumContent(
    val activity: PremiumActivity,
    val dismissedRef: Ref.BooleanRef,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(composerValue: Any?, changedValue: Any?) {
        val composer = composerValue as l_2
        val flags = (changedValue as Number).toInt()
        when (kind) {
            0 -> {
                // If the low two bits of flags equal 2 (flags 6 gives 6 and 3 = 2) and D() returns
                // true, only U() runs and no scene is emitted.
                if ((flags and 3) == 2 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    val composerImpl = composer as q_2
                    val windowSizeClass = composerImpl.j(stateCache) as WindowSizeClassWrap
                    composerImpl.a0(-1633490746)
                    // Uses `or` rather than `||` so h() is called for both values even when the
                    // first already reports a change.
                    val sizeChanged = composerImpl.h(activity) or composerImpl.h(windowSizeClass)
                    var sizeEffect = composerImpl.O()
                    val empty = k_2.a
                    if (sizeChanged || sizeEffect === empty) {
                        // Rebuilt from the activity, 16 and the current size class, then handed to
                        // y_2.h.
                        sizeEffect = androidx.compose.foundation.i(activity, 16, windowSizeClass)
                        composerImpl.k0(sizeEffect)
                    }
                    val effect = sizeEffect as () -> Unit
                    composerImpl.p(false)
                    y_2.h(effect, composerImpl)
                    val fromPath = activity.intent.getStringExtra("from")
                    // Read at each run of this body, so the popup's allowed flag follows the ref's
                    // value at that moment.
                    val allowed = !dismissedRef.element
                    val windowInfo = r.b_2.e(composerImpl).g
                    val windowPosition = r.r0_2(
                        windowInfo,
                        composerImpl.j(androidx.compose.ui.platform.j1_2.h) as k1.c_2,
                    )
                    composerImpl.a0(5004770)
                    val activityChanged = composerImpl.h(activity)
                    var closeAction = composerImpl.O()
                    if (activityChanged || closeAction === empty) {
                        // Kind 1 only finishes the activity; it is rebuilt only when h() reports
                        // the activity changed.
                        closeAction = PremiumFinishAction(activity, 1)
                        composerImpl.k0(closeAction)
                    }
                    val onClose = closeAction as () -> Unit
                    composerImpl.p(false)
                    // The second callback uses the ref constructor, which gives kind 2: it sets
                    // result 100 and finishes. Unlike onClose, it is built anew on every run.
                    PremiumDialogs.PremiumPopupScene(
                        fromPath,
                        allowed,
                        windowPosition,
                        onClose,
                        PremiumFinishAction(activity, dismissedRef),
                        composerImpl,
                        6,
                    )
                }
            }

            else -> {
                if ((flags and 3) == 2 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    // Nests a kind-0 PremiumContent as the themed content, so both kinds share one
                    // activity and one dismissedRef.
                    Themes.AppTheme(
                        false,
                        false,
                        null,
                        j0.f.d(-1414099665, PremiumContent(activity, dismissedRef, 0), composer),
                        composer,
                        3072,
                        7,
                    )
                }
            }
        }
    }
}
