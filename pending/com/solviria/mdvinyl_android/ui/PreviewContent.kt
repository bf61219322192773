/*
 * Draws the PreviewActivity top bar within the given inner padding, unless the composer skips the
 * call. It builds a modifier from innerPadding and caches two PreviewCloseAction callbacks for the
 * activity in the composer. It then passes them, with mode and the activity's stateViewModel, to
 * PlayStateTopBar.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2

class PreviewContent(val activity: PreviewActivity, val mode: Int) : cc.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as r.b1_2
        val composer = p2 as l_2
        val changed = (p3 as Number).toInt()
        // If bits 1 and 2 of changed are clear, 4 or 2 is added depending on f(innerPadding). The
        // body is replaced by U() only when dirty & 0x13 is 18 and D() returns true.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as q_2).f(innerPadding)) 4 else 2)
        } else {
            changed
        }

        if ((dirty and 0x13) == 18 && (composer as q_2).D()) {
            (composer as q_2).U()
        } else {
            val activity = this.activity
            val model = activity.stateViewModel
            val topBarModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.m_2.a, 1.0f),
                innerPadding
            )

            val composerImpl = composer as q_2
            composerImpl.a0(5004770)
            // Each callback is recreated and stored with k0 only when h(activity) returns true or
            // the slot value is k_2.a. Otherwise the object returned by O() is reused.
            val firstChanged = composerImpl.h(activity)
            var first = composerImpl.O()
            val empty = k_2.a
            if (firstChanged || first === empty) {
                first = PreviewCloseAction(activity, 0)
                composerImpl.k0(first)
            }
            val onFirst = first as Function0<Unit>
            composerImpl.p(false)
            composerImpl.a0(5004770)
            val secondChanged = composerImpl.h(activity)
            var second = composerImpl.O()
            if (secondChanged || second === empty) {
                second = PreviewCloseAction(activity, 1)
                composerImpl.k0(second)
            }
            val onSecond = second as Function0<Unit>
            composerImpl.p(false)

            PlayStateTopBar(mode, model, onFirst, onSecond, topBarModifier, false, composerImpl, 0, 32)
        }
        return Unit
    }
}
