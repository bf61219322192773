/*
 * Turns the current drag offset into a fraction of maxOffset, clamped to the range -1 to 1, and
 * returns 0 when there is no drag. For example, an offset of -300 with maxOffset 200 gives -1.
 */
package com.solviria.mdvinyl_android.ui.player

import kotlin.ranges.coerceIn

/**
 * 拖拽偏移占 maxOffset 的比例（-1f ~ 1f），未拖拽时为 0f。
 */
private class VinylPlayerCore5DragToChangePercentLambda(
    private val playerState: VinylPlayerState,
    private val maxOffset: Float
) : () -> Float {
    override fun invoke(): Float {
         val off = playerState.dragOffset.value
            return if (off != null) (off / maxOffset).coerceIn(-1f, 1f) else 0f

    }

}
