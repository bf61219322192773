/*
 * Resets the simulated progress to the raw metadata position, not an angle, so later simulation
 * continues from the reported point.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableFloatState

import metadata.CoverArtState

internal fun syncSimulatedProgress(
    metaData: androidx.compose.runtime.MutableState<CoverArtState>,
    simulatedProgress: MutableFloatState
) {
    // 同步元数据的进度到模拟进度
    simulatedProgress.floatValue = metaData.value.progress.toFloat()
}
