/*
 * Gathers standalone helpers for Compose events and clicks, system settings, fixed fold-screen
 * size checks, bitmap transforms and colour conversion. The bitmap functions draw into a new
 * Bitmap, except downscaleBitmap, which first changes the receiver's config and returns the
 * receiver itself when no scaling is needed. Colour helpers convert between strings, hex text and
 * HSV, with toHex building on toTwoDigitHex.
 */
package com.solviria.mdvinyl_android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import appcontext.ContextHolder

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.math.sqrt

@Composable
fun consumeEvent(
    event: UiEvent,
    onConsume: (UiEvent) -> Unit
) {
    // Keyed on event, so onConsume runs once per event value and again only when an unequal event
    // arrives; recompositions with the same event do not repeat it.
    LaunchedEffect(event) {
        onConsume(event)
    }
}

// Intentionally empty.
fun String.log(tag: String) {
}

fun ContextWrapper.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
    // The three-argument overload with an export flag exists only from API 33; earlier versions
    // fall back to the two-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

fun Modifier.onClick(onClick: () -> Unit): Modifier = composed {
    Modifier.composed {
        // indication = null removes the press ripple, and the interaction source is remembered so
        // it survives recomposition.
        clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            onClick()
        }
    }
}

@Composable
fun rememberDpToSp(dp: Float): TextUnit {
    val density = LocalDensity.current
    // Converting through Dp makes the text size follow dp rather than the user's font scale; at a
    // font scale of 1, 16f stays 16 sp.
    return with(density) { dp.dp.toSp() }
}

// ✅ 检查通知监听权限
fun isNotificationListenerEnabled(context: Context): Boolean {
    return context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context)
}

fun requestIgnoreBatteryOptimization(context: Context) {
    // The action requires a package: URI naming this app. No FLAG_ACTIVITY_NEW_TASK is added and
    // nothing is caught, so the context should be an Activity and a startActivity failure reaches
    // the caller.
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
        data = "package:${context.packageName}".toUri()
    }
    context.startActivity(intent)
}

/**
 * A null wrap returns false; otherwise the model must contain SM-F766 and the window must equal
 * 474 by 414 dp exactly.
 */
fun isFoldInnerWindow(wrap: WindowSizeClassWrap?): Boolean {
    return wrap?.let {
        Build.MODEL.contains("SM-F766")
                && it.windowWidth == 474.dp
                && it.windowHeight == 414.dp
    } ?: false
}

/**
 * Only these three exact sizes on that model match; any other size, even 1dp off, gives false.
 */
fun isFoldInnerScreen(size: DpSize): Boolean {
    return Build.MODEL.contains("SM-F766")
            && ((size.width == 474.dp && size.height == 524.dp)
            || (size.width == 474.dp && size.height == 414.dp)
            || (size.width == 295.dp && size.height == 524.dp))
}

fun Bitmap.downscaleBitmap(): Bitmap {
    setConfig(Bitmap.Config.RGB_565)
    val displayMetrics: DisplayMetrics = ContextHolder.context().resources.displayMetrics
    // The budget is a square a quarter of the display's shorter side, at 3 bytes per pixel: a
    // 1080-pixel short side gives 270 × 270 × 3 = 218,700 bytes. Bytes grow with area, so the
    // scale is the square root of the byte ratio; an allocation of 874,800 bytes gives sqrt(0.25)
    // = 0.5, halving both sides.
    val dpi = kotlin.math.min(displayMetrics.heightPixels, displayMetrics.widthPixels) / 4f
    val targetBytes = dpi * dpi * 3
    if (allocationByteCount > targetBytes) {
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
    // The output is a square whose side s is the shorter input side, and sRect takes the centred s
    // × s block: a 400 × 300 input gives s = 300 and sRect (50, 0, 350, 300).
    val output: Bitmap = createBitmap(minOf(input.width, input.height), minOf(input.width, input.height))
    val canvas: Canvas = Canvas(output)

    val paint = Paint()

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
    // The canvas was cleared to transparent and an opaque circle drawn; SRC_IN then keeps bitmap
    // pixels only inside that circle, leaving the corners transparent.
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
        // 51 shl 24 is black with alpha 51 of 255, about 20% opacity, so a white pixel becomes 255
        // × 0.8 = 204 per channel.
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
    // SRC_IN with the tint colour keeps each pixel's alpha as a mask and replaces its colour, so
    // the shape stays while the hue becomes uniform.
    paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    return result
}

fun String.toColorOrNull(): Color? {
    // parseColor throws for text it cannot read; runCatching turns that into null.
    val colorInt = runCatching { android.graphics.Color.parseColor(this) }.getOrNull()
    return colorInt?.let { Color(it) }
}

fun toTwoDigitHex(value: Int): String {
    // 10 becomes A and is padded to 0A; values outside 0..255 would not give two digits, which is
    // why toHex masks with 0xff first.
    return value.toString(16).uppercase(Locale.ROOT).padStart(2, '0')
}

fun Color.toHex(withAlpha: Boolean, withHash: Boolean): String {
    // Channels are truncated, not rounded: 0.5 gives 127, written 7F. With both flags the output
    // reads #AARRGGBB.
    val alphaValue = (alpha * 255).toInt() and 0xff
    val redValue = (red * 255).toInt() and 0xff
    val greenValue = (green * 255).toInt() and 0xff
    val blueValue = (blue * 255).toInt() and 0xff
    return StringBuilder()
        .append(if (withHash) "#" else "")
        .append(if (withAlpha) toTwoDigitHex(alphaValue) else "")
        .append(toTwoDigitHex(redValue))
        .append(toTwoDigitHex(greenValue))
        .append(toTwoDigitHex(blueValue))
        .toString()
}

// Returns hue (0-360), saturation and value.
fun Color.toHsv(): Triple<Float, Float, Float> {
    val r = red
    val g = green
    val b = blue
    val max = maxOf(r, maxOf(g, b))
    val delta = max - minOf(r, minOf(g, b))
    val hue = when {
        delta == 0f -> 0f
        // mod keeps the red-max case in range: r = 1, g = 0, b = 0.5 gives -30, which becomes 330.
        // Ties favour r, then g.
        max == r -> ((g - b) / delta * 60f).mod(360f)
        max == g -> ((b - r) / delta + 2f) * 60f
        else -> ((r - g) / delta + 4f) * 60f
    }
    val saturation = if (max != 0f) delta / max else 0f
    return Triple(hue, saturation, max)
}

fun <T> MutableStateFlow<T>.updateState(new: (T) -> T) {
    // StateFlow emits nothing when the result equals the current value.
    value = new(value)
}
