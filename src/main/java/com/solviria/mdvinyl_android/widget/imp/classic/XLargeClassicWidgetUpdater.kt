/*
 * Fills the extra-large classic widget's RemoteViews from the current track, then hands off to the
 * base updater. It chooses between the info and control containers, then shows the cover. It
 * colors the round label background, the text and the label art from a Palette of the cover
 * bitmap. Each setting is applied to both the animated and the "withoutAnim" view ids, so
 * whichever variant the layout shows carries the same content. With no cover bitmap, the cover and
 * static label are hidden, but title and artist are still written.
 */
package com.solviria.mdvinyl_android.widget.imp.classic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.media.MetaData
import app.widget.data.WidgetConfig
import androidx.palette.graphics.Palette
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.cropCircle
import com.solviria.mdvinyl_android.util.tint

class XLargeClassicWidgetUpdater : BaseClassicWidgetUpdater() {
    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metadata: MetaData?,
        config: WidgetConfig
    ) {
        val showInfo = config.showInfo
        val showControls = config.showControls
        // Only the two exclusive combinations change visibility. When both or neither of showInfo
        // and showControls are set, the containers keep whatever visibility the layout or an
        // earlier update gave them.
        if (showInfo && !showControls) {
            views.setViewVisibility(R.id.playInfoContainer, View.VISIBLE)
            views.setViewVisibility(R.id.playCtlContainer, View.GONE)
        } else if (!showInfo && showControls) {
            views.setViewVisibility(R.id.playInfoContainer, View.GONE)
            views.setViewVisibility(R.id.playCtlContainer, View.VISIBLE)
        }
        val rgbBitmap = metadata?.lazyRgbBitmap
        if (rgbBitmap == null) {
            views.setViewVisibility(R.id.coverImage, View.GONE)
            views.setViewVisibility(R.id.labelBackgroundWithoutAnim, View.GONE)
        } else {
            views.setViewVisibility(R.id.coverImage, View.VISIBLE)
            views.setViewVisibility(R.id.labelBackgroundWithoutAnim, View.VISIBLE)
            views.setImageViewBitmap(R.id.coverImage, rgbBitmap)
            // generate() runs synchronously on the caller's thread. Colors fall back to black for
            // the label background, and to white for the text and label tint, when the palette has
            // no matching swatch.
            val palette = Palette.from(rgbBitmap).generate()
            val darkVibrantColor = palette.getDarkVibrantColor(Color.BLACK)
            val pixels = intArrayOf(darkVibrantColor)
            // A 1x1 bitmap holding the dark vibrant color is upscaled to a solid 100x100 square,
            // giving cropCircle an image of one uniform color.
            val colorBitmap = Bitmap.createBitmap(pixels, 0, 1, 1, 1, Bitmap.Config.ARGB_8888)
            val scaledBitmap = Bitmap.createScaledBitmap(colorBitmap, 100, 100, true)
            val roundBitmap = cropCircle(scaledBitmap)
            views.setImageViewBitmap(R.id.labelBackgroundColor, roundBitmap)
            views.setImageViewBitmap(R.id.labelBackgroundColorWithoutAnim, roundBitmap)
            // 文字颜色
            val titleColor = palette.getVibrantColor(Color.WHITE)
            views.setTextColor(R.id.vinyl_title, titleColor)
            views.setTextColor(R.id.vinyl_title_withoutAnim, titleColor)
            views.setTextColor(R.id.vinyl_artist, titleColor)
            views.setTextColor(R.id.vinyl_artist_withoutAnim, titleColor)
            val labelDrawable = context.getDrawable(R.drawable.ic_label_background)!!
            val labelWidth = labelDrawable.intrinsicWidth
            val labelHeight = labelDrawable.intrinsicHeight
            val labelBitmap = Bitmap.createBitmap(labelWidth, labelHeight, Bitmap.Config.ARGB_8888)
            val labelCanvas = Canvas(labelBitmap)
            // Bounds must be set before drawing, because a drawable with empty bounds draws
            // nothing. Here they match the intrinsic size the bitmap was created with.
            labelDrawable.setBounds(0, 0, labelCanvas.width, labelCanvas.height)
            labelDrawable.draw(labelCanvas)
            val labelTint = palette.getVibrantColor(Color.WHITE)
            val tintedLabel = labelBitmap.tint(labelTint)
            views.setImageViewBitmap(R.id.labelBackground, tintedLabel)
            views.setImageViewBitmap(R.id.labelBackgroundWithoutAnim, labelBitmap.tint(labelTint))
        }

        views.setTextViewText(R.id.vinyl_title, metadata?.title)
        views.setTextViewText(R.id.vinyl_title_withoutAnim, metadata?.title)
        views.setTextViewText(R.id.vinyl_artist, metadata?.artist)
        views.setTextViewText(R.id.vinyl_artist_withoutAnim, metadata?.artist)
        // The base update runs last, so anything it sets on these same views overrides the values
        // above.
        super.updateMusicInfo(context, views, metadata, config)
    }
}
