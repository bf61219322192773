package com.solviria.mdvinyl_android.ui

class OffsetLayoutPlacer : cc.c_2 {

    /**
     * Measures the content and reports its height enlarged by a fixed extra height.
     */
    override fun invoke(p1: Any?, p2: Any?, p0_2: Any?): Any? {
        val scope = p1 as androidx.compose.ui.layout.l0_2
        val measurable = p2 as androidx.compose.ui.layout.i0_2
        val constraints = p0_2 as k1.a_2
        // Constraints pass through unchanged, so the width is the child's own; for example, a
        // child 100 high with U(extraHeight) of 24 reports a height of 124.
        val placeable = measurable.d(constraints.a)
        val width = placeable.a
        val height = placeable.b
        return androidx.compose.ui.layout.l0_2.y(
            scope, width, scope.U(LayoutDimensions.extraHeight) + height, ActionLambda(placeable, 4)
        )
    }
}
