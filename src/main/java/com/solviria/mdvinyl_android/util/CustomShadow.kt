/*
 * Draws shadows for Compose nodes, using the platform Paint so that a BlurMaskFilter can soften
 * the edges. The drop shadow draws a colored copy of the node's bounds behind the content, shifted
 * by the offsets. The inner shadow works after the content is drawn. It fills the bounds with the
 * color in an offscreen layer. It then uses DST_OUT to cut out a black rounded rect that is pulled
 * in by the offsets. This leaves a colored band along the edges the cutout moved away from.
 */
package com.solviria.mdvinyl_android.util

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativePaint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.nativePaint
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 创建一个外阴影（投影）的Modifier
 * @param color 阴影颜色
 * @param shapeRadius 圆角半径
 * @param blur 阴影模糊
 * @param offsetX 阴影左右偏移
 * @param offsetY 阴影上下偏移
 */
fun Modifier.customDropShadow(
    color: Color = Color.Black,
    shapeRadius: Dp = 0.dp,
    blur: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp
) = composed {
    // 把同一个对象缓存下来，在重组阶段重复使用
    val paint = remember { Paint() }
    // Blur is converted to pixels once per composition. For example, 8.dp at density 2 gives a
    // radius of 16f.
    val shadowRadius = with(LocalDensity.current) {
        blur.toPx()
    }

    // The filter is rebuilt only when the pixel radius changes. A radius of 0 yields null, because
    // BlurMaskFilter rejects a radius of 0.
    val filter = remember(shadowRadius) {
        if (shadowRadius > 0f) BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL) else null
    }

    drawBehind {
        val canvas = drawContext.canvas
        val frameworkPaint = paint.nativePaint

        if (blur != 0.dp) {
            frameworkPaint.maskFilter = filter
        }

        // 设置阴影颜色
        frameworkPaint.color = color.toArgb()

        val leftPx = offsetX.toPx()

        val topPx = offsetY.toPx()
        // The shadow rect keeps the node's size but is shifted by the offsets. For example, a node
        // 100 px wide with offsetX 2.dp at density 3 spans 6 to 106 horizontally.
        val rightPx = leftPx + size.width

        val bottomPx = topPx + size.height

        // A positive radius draws a rounded rect with equal x and y radii. Zero or a negative
        // radius draws square corners.
        if (shapeRadius > 0.dp) {
            val radiusPx = shapeRadius.toPx()
            canvas.drawRoundRect(
                left = leftPx,
                top = topPx,
                right = rightPx,
                bottom = bottomPx,
                radiusX = radiusPx,
                radiusY = radiusPx,
                paint = paint
            )
        } else {
            canvas.drawRect(
                left = leftPx,
                top = topPx,
                right = rightPx,
                bottom = bottomPx,
                paint = paint
            )
        }
    }
}


/**
 * 创建一个内阴影的Modifier
 * @param color 阴影颜色
 * @param shapeRadius 圆角半径
 * @param blur 阴影模糊
 * @param offsetY 阴影上下偏移
 * @param offsetX 阴影左右偏移
 */
fun Modifier.customInnerShadow(
    color: Color,
    shapeRadius: Dp,
    blur: Dp,
    offsetY: Dp,
    offsetX: Dp,
) = drawWithContent {
    drawContent()
    val rect = Rect(Offset.Zero, size)
    val paint = Paint()
    val canvas = drawContext.canvas
    paint.color = color
    val frameworkPaint = paint.nativePaint
    frameworkPaint.isAntiAlias = true
    // The DST_OUT erase below only acts on pixels inside this layer.
    canvas.saveLayer(rect, paint)
    canvas.drawRoundRect(
        rect.left,
        rect.top,
        rect.right,
        rect.bottom,
        shapeRadius.toPx(),
        shapeRadius.toPx(),
        paint
    )
    // From here the paint erases: wherever the next rect is drawn, the color fill is cleared by
    // the rect's alpha, and the blur softens the cut edge.
    frameworkPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    if (blur.toPx() > 0) {
        frameworkPaint.maskFilter = BlurMaskFilter(
            blur.toPx(),
            BlurMaskFilter.Blur.NORMAL
        )
    }

    // 阴影扩散距离，固定为0
    val spread = 0.dp

    // Only the edge that the offset points away from moves inward. For example, offsetX 4.dp at
    // density 2 puts left at 8 px and keeps right, which leaves an 8 px band on the left.
    val left = if (offsetX > 0.dp) rect.left + offsetX.toPx() else rect.left
    val top = if (offsetY > 0.dp) rect.top + offsetY.toPx() else rect.top
    val right = if (offsetX < 0.dp) rect.right + offsetX.toPx() else rect.right
    val bottom = if (offsetY < 0.dp) rect.bottom + offsetY.toPx() else rect.bottom

    paint.color = Color.Black
    canvas.drawRoundRect(
        left + spread.toPx() / 2f,
        top + spread.toPx() / 2f,
        right - spread.toPx() / 2f,
        bottom - spread.toPx() / 2f,
        shapeRadius.toPx(),
        shapeRadius.toPx(),
        paint
    )

    frameworkPaint.xfermode = null
    frameworkPaint.maskFilter = null

}
