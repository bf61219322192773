/*
 * Collects Compose and Android helpers for resume callbacks, density conversions, shadow drawing
 * and app-icon loading. onResumeEffect registers a LifecycleEventAdapter of kind 0 with the
 * rememberUpdatedState holder, so each ON_RESUME runs whichever lambda was passed on the latest
 * composition. rememberDerivedState reuses it to recompute a value on resume. The two shadow
 * modifiers paint with a native Paint on the underlying android Canvas, one over the content and
 * one behind it, and getAppInfo turns any icon drawable into an ImageBitmap on a new AppInfo.
 */
package com.solviria.mdvinyl_android.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.Settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap

import r.n1_2
import r.p1_2

import t0.c_2

// Runs the latest onResume callback every time the lifecycle owner resumes.
@Composable
fun onResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnResume = rememberUpdatedState(onResume)
    // Keyed on the lifecycle owner, so when the owner changes, onDispose removes the old observer
    // before a new one is added; without the removal the observer would keep firing after the
    // composable leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventAdapter(currentOnResume, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Any throwable from
 * startActivity, such as a missing settings screen, is caught and the message passed to c_2.w, so
 * callers never see a failure.
 */
fun openNotificationListenerSettings(context: Context) {
    try {
        context.startActivity(
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: Throwable) {
        c_2.w("Oops! Seems like your device doesn't support notification listener.")
    }
}

/**
 * Converts the a, b, c and d values of e() from pixels to Dp with the current density, mapping
 * them to start, top, end and bottom in that order.
 */
@Composable
fun n1_2.rememberPaddingValues(): PaddingValues {
    val density = LocalDensity.current
    val layoutDirection = LayoutDirection.Ltr

    return with(density) {
        PaddingValues(
            start = e().a.toDp(),
            top = e().b.toDp(),
            end = e().c.toDp(),
            bottom = e().d.toDp()
        )
    }
}

fun Modifier.customInnerShadow(
    color: Color,
    cornerRadius: Dp,
    blurRadius: Dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
): Modifier = drawWithContent {
    // Content is drawn first so the shadow lands on top of it. The stroke is blurRadius wide and
    // centred on the edge, so half of it falls outside and is clipped away; at density 2 a
    // blurRadius of 8dp gives a 16px stroke, of which 8px shows inside.
    drawContent()
    drawIntoCanvas { canvas ->
        val radius = cornerRadius.toPx()
        val paint = Paint()
        paint.color = color.toArgb()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = blurRadius.toPx()
        paint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)

        val nativeCanvas = canvas.nativeCanvas
        // The clip is set before the translate, so the outline moves by the offset while the
        // visible area stays at the original bounds; restore undoes both so later drawing is
        // unaffected.
        nativeCanvas.save()
        // Keep the blurred outline inside the rounded bounds so it reads as an inner shadow
        nativeCanvas.clipPath(Path().apply {
            addRoundRect(0f, 0f, size.width, size.height, radius, radius, Path.Direction.CW)
        })
        nativeCanvas.translate(offsetX.toPx(), offsetY.toPx())
        nativeCanvas.drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
        nativeCanvas.restore()
    }
}

fun getAppInfo(info: ApplicationInfo, manager: PackageManager): AppInfo {
    val appInfo = AppInfo()
    appInfo.packageName = info.packageName
    appInfo.label = manager.getApplicationLabel(info).toString()
    val applicationIcon: Drawable? = manager.getApplicationIcon(info)
    // A BitmapDrawable's own bitmap is used directly; any other drawable is painted onto a fresh
    // ARGB_8888 bitmap.
    val bitmap: Bitmap? = if (applicationIcon == null) {
        null
    } else if (applicationIcon is BitmapDrawable && applicationIcon.bitmap != null) {
        applicationIcon.bitmap
    } else {
        // Drawables without an intrinsic size are rendered into a single pixel
        val iconBitmap = if (applicationIcon.intrinsicWidth > 0 && applicationIcon.intrinsicHeight > 0) {
            Bitmap.createBitmap(
                applicationIcon.intrinsicWidth,
                applicationIcon.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(iconBitmap)
        // Bounds must be set before draw because a drawable paints only inside its bounds;
        // matching the bitmap size makes the icon fill it.
        applicationIcon.setBounds(0, 0, canvas.width, canvas.height)
        applicationIcon.draw(canvas)
        iconBitmap
    }
    appInfo.icon = bitmap?.asImageBitmap()
    return appInfo
}

/**
 * The paint colour is transparent, so only the shadow layer cast by the rounded rectangle shows,
 * behind the content; the horizontal offset is fixed at zero and only offsetY moves it.
 */
@Stable
fun Modifier.customDropShadow(
    color: Color,
    cornerRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp = 0.dp
): Modifier {
    val offsetX = 0.dp
    return composed {
        drawBehind {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                paint.color = android.graphics.Color.TRANSPARENT
                paint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.toArgb())
                canvas.nativeCanvas.drawRoundRect(
                    0f,
                    0f,
                    size.width,
                    size.height,
                    cornerRadius.toPx(),
                    cornerRadius.toPx(),
                    paint
                )
            }
        }
    }
}

/**
 * Converts the pixel value returned by a(density) to Dp with that same density.
 */
@Composable
fun p1_2.rememberResolvedDp(): Dp {
    val density = LocalDensity.current
    val size = a(density)
    return with(density) { size.toDp() }
}

// Re-evaluates block whenever the screen resumes.
@Composable
fun <T> rememberDerivedState(block: () -> T): T {
    // block runs on every composition and again in each resume callback, which writes its result
    // into state.
    val state = mutableStateOf(block())
    onResumeEffect { state.value = block() }
    return remember(state.value) { state.value }
}
