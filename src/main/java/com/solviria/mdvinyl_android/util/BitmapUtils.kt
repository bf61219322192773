package com.solviria.mdvinyl_android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.DisplayMetrics
import androidx.core.app.NotificationManagerCompat
import appcontext.ContextHolder
import kotlin.math.sqrt

// The parts of BitmapUtils.kt that media tracking needs; the rest of that file waits in pending/.
// ✅ 检查通知监听权限
fun isNotificationListenerEnabled(context: Context): Boolean {
    // Checks by this app's package name only.
    return context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context)
}

fun Bitmap.downscaleBitmap(): Bitmap {
    // setConfig reconfigures this bitmap in place to 2 bytes per pixel and throws unless the
    // bitmap is mutable and its allocation is large enough.
    setConfig(Bitmap.Config.RGB_565)
    val displayMetrics: DisplayMetrics = ContextHolder.context().resources.displayMetrics
    val dpi = kotlin.math.min(displayMetrics.heightPixels, displayMetrics.widthPixels) / 4f
    val targetBytes = dpi * dpi * 3
    if (allocationByteCount > targetBytes) {
        // Pixel count scales with area, so the side ratio is the square root of the byte ratio. A
        // 1080 px shorter side gives 270 * 270 * 3 = 218,700 target bytes; a 1000x1000 RGB_565
        // bitmap (2,000,000 bytes) scales by about 0.33 to roughly 330x330.
        val ratio = sqrt((targetBytes / allocationByteCount.toFloat()).toDouble()).toFloat()
        val matrix = Matrix()
        matrix.postScale(ratio, ratio) // 缩放比率
        if (width <= 0 || height <= 0 || ratio <= 0f || ratio <= 0f) {
            return this
        }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
    return this
}
