/*
 * Configures a graphics layer by passing a fixed 2.5 to j, and 2.0 to l when compact or 3.0
 * otherwise.
 */
package com.solviria.mdvinyl_android.ui.player

class RecordScaleEffect(@JvmField val compact: Boolean) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val `$this$graphicsLayer` = p1 as androidx.compose.ui.graphics.f0_2
        val `$this$apply` = `$this$graphicsLayer` as androidx.compose.ui.graphics.t0_2
        `$this$apply`.j(2.5f)
        `$this$apply`.l(if (compact) 2.0f else 3.0f)
        return Unit
    }
}
