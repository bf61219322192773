package com.solviria.mdvinyl_android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.DisplayMetrics
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.createBitmap
import appcontext.ContextHolder
import kotlin.math.sqrt

// The parts of BitmapUtils.kt that media tracking and the widgets need; the rest of that file waits in pending/.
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

 fun cropCircle(input: Bitmap?): Bitmap? {
    if (input == null) return null;
    if (input.width <= 0 || input.height <= 0) {
        return input;
    }
    val output: Bitmap = createBitmap(minOf(input.width, input.height), minOf(input.width, input.height))
    val canvas: Canvas = Canvas(output)

    val paint = Paint()

    // Centered square of side min(width, height). For 400x300 the side is 300 and the source is
    // (50, 0, 350, 300).
    val sRect: Rect = Rect((input.width - minOf(input.width, input.height)) / 2, (input.height - minOf(input.width, input.height)) / 2, (input.width+minOf(input.width, input.height)) / 2, (input.height+minOf(input.width, input.height)) / 2)

    val dRect: Rect = Rect(0, 0, minOf(input.width, input.height), minOf(input.width, input.height))

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawCircle(
        minOf(input.width, input.height).toFloat() / 2,
        minOf(input.width, input.height).toFloat() / 2,
        minOf(input.width, input.height).toFloat() / 2,
        paint
    )
    // Order matters: the circle is drawn first, and SRC_IN then keeps bitmap pixels only where the
    // circle is opaque.
    paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
    canvas.drawBitmap(input, sRect, dRect, paint)
    return output
}

fun Bitmap.dimBitmap(): Bitmap {
    val width = width
    val height = height
    val result = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888) // 创建一个空的 Bitmap
    val canvas = Canvas(result) // 创建 Canvas 用于绘图

    canvas.drawBitmap(this, 0f, 0f, null) // 在 Canvas 上绘制原始 Bitmap 的内容

    val dimPaint = Paint().apply {
        // 51 shl 24 is 0x33000000, which is black at alpha 51/255, about 20%.
        color = 51.shl(24) // 设置半透明的黑色（可以调整透明度）
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER) // 叠加效果
    }

    canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), dimPaint) // 绘制半透明的遮罩

    return result
}

fun Bitmap.tint(color: Int): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val paint = Paint()
    // SRC_IN keeps the source alpha and replaces the colour. ARGB_8888 output preserves that
    // transparency.
    paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    return result
}
