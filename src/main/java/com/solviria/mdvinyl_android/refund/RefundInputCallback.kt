/*
 * Writes each string it receives into the shared MutableState, replacing the previous value.
 */
package com.solviria.mdvinyl_android.refund

import androidx.compose.runtime.MutableState

class RefundInputCallback(
    @JvmField val state: MutableState<String>
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val input = p1 as String
        state.value = input
        return
    }
}
