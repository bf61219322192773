/*
 * Yields the fixed value 1.0f whenever invoked, holding no state.
 */
package com.solviria.mdvinyl_android.ui.player

internal object VinylLocalScaleDefault : () -> Float {
    override fun invoke(): Float {
        return 1.0f
    }
}
