/*
 * Effect bodies that keep a colour picker's state holders in step; the HSV step must run first,
 * since the offset and position steps read the hue, saturation and value it writes.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.b1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.i2_2
import androidx.compose.ui.graphics.layer.b_2
import com.solviria.mdvinyl_android.util.UiHelpers

private suspend fun playerColorPickerSnapshotEffect(
    graphicsLayer: b_2,
    snapshot: e1_2<Any?>,
) {
    snapshot.value = graphicsLayer.j()
}

private fun colorInputFieldEffect(color: Long, input: e1_2<String>) {
    input.value = UiHelpers.colorToHex(color, false, false)
}

private fun customVinylColorPickerHsvEffect(
    color: Long, hue: b1_2,
    saturation: b1_2,
    value: b1_2,
    ready: e1_2<Boolean>,
    refreshTrigger: c1_2,
) {
    val hsv = UiHelpers.toHsv(color)
    (hue as g2_2).i(hsv.first)
    (saturation as g2_2).i(hsv.second)
    (value as g2_2).i(hsv.third)
    ready.value = true
    val trigger = refreshTrigger as i2_2
    // Bumping the counter signals readers of refreshTrigger even when the HSV values repeat.
    trigger.i(trigger.h() + 1)
}

private fun customVinylColorPickerOffsetEffect(
    maxWidth: Float, maxHeight: Float,
    saturation: b1_2,
    value: b1_2,
    offset: e1_2<k1.g_2?>,
) {
    val x = (saturation as g2_2).h() * maxWidth
    // Value is inverted so that 1 sits at the top: value 0.25 with maxHeight 100 gives y 75.
    val y = (1 - (value as g2_2).h()) * maxHeight
    // x 占高 32 位，y 占低 32 位
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    offset.value = k1.g_2(packed)
}

private fun customVinylColorPickerPositionEffect(
    maxWidth: Float,
    hue: b1_2,
    position: e1_2<k1.f?>,
) {
    // With maxWidth 374, each hue degree is 1 px, so hue 180 gives 180 and hue 360 reaches
    // maxWidth minus 14.
    val pos = (maxWidth - 14) / 360f
    val thumbCenterX = (hue as g2_2).h() * pos
    position.value = k1.f(thumbCenterX)
}
