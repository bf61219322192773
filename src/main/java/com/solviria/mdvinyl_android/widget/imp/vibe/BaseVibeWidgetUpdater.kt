/*
 * Shared updater for the vibe widgets: it layers a cover-driven background over the base container
 * background and toggles the title, artist and state text. The container step runs the base
 * version first, then branches on the color theme and on whether the track has a cover bitmap.
 * With a cover, a Palette supplies three colors: one for each tinted decorative shape and one for
 * a solid background fill. The music-info step runs the base version, then calls updateTexts when
 * showInfo is set. Subclasses can override updateTexts or call it themselves.
 */
package com.solviria.mdvinyl_android.widget.imp.vibe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.scale
import app.core.util.WidgetColorThemes
import app.media.MetaData
import app.widget.data.WidgetConfig
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.tint
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import widget.base.BaseWidgetUpdater

abstract class BaseVibeWidgetUpdater: BaseWidgetUpdater() {
    override fun updateContainerBackground(
        context: Context,
        views: RemoteViews,
        metadata: MetaData?,
        config: WidgetConfig
    ) {
        super.updateContainerBackground(context, views, metadata, config)
        val rgbBitmap = metadata?.lazyRgbBitmap
        val currentTheme = WidgetColorThemes.themeOf(config)
        // The transparent theme shows only the cover. The background image and both shape
        // containers are hidden whatever the playback state.
        if (currentTheme == WidgetColorTheme.TRANSPARENT) {
            if (rgbBitmap == null) {
                views.setImageViewResource(R.id.coverImage, R.drawable.ic_vibe_cover_default)
            } else {
                views.setImageViewBitmap(R.id.coverImage, rgbBitmap)
            }
            views.setViewVisibility(R.id.background, View.GONE)
            views.setViewVisibility(R.id.vibe_bg_shape1_container, View.GONE)
            views.setViewVisibility(R.id.vibe_bg_shape2_container, View.GONE)
        } else {
            views.setViewVisibility(R.id.background, View.VISIBLE)
            // Without a cover, the shapes are hidden and a fixed drawable replaces the
            // palette-colored background.
            if (rgbBitmap == null) {
                views.setImageViewResource(R.id.coverImage, R.drawable.ic_vibe_cover_default)
                views.setViewVisibility(R.id.vibe_bg_shape1, View.GONE)
                views.setViewVisibility(R.id.vibe_bg_shape2, View.GONE)
                views.setImageViewResource(R.id.background, R.drawable.bg_app_widget_classic)
            } else {
                views.setImageViewBitmap(R.id.coverImage, rgbBitmap)
                views.setViewVisibility(R.id.vibe_bg_shape1, View.VISIBLE)
                views.setViewVisibility(R.id.vibe_bg_shape2, View.VISIBLE)
                val palette = Palette.from(rgbBitmap).generate()
                val muteColor = palette.getMutedColor(Color.GRAY)
                // Each shape drawable is decoded and shrunk to a tenth of its size before tinting,
                // so fewer pixels go through RemoteViews.
                val bitmapShape1 = createScaledTintedBitmap(context, R.drawable.vibe_bg_shape1, 0.1f, muteColor)

                // Shape2: Dominant
                val dominantColor = (palette.dominantSwatch)?.rgb ?: Color.BLACK
                val bitmapShape2 = createScaledTintedBitmap(context, R.drawable.vibe_bg_shape2, 0.1f, dominantColor)

                views.setImageViewBitmap(R.id.vibe_bg_shape1, bitmapShape1)
                views.setImageViewBitmap(R.id.vibe_bg_shape2, bitmapShape2)
                // 背景容器
                val vibrantColor = palette.getVibrantColor(Color.WHITE)
                // A 1x1 bitmap of the vibrant color serves as a solid fill for the background
                // view.
                views.setImageViewBitmap(
                    R.id.background,
                    ColorDrawable(vibrantColor).toBitmap(1, 1)
                )

            }
            // The shape containers show only while metadata reports playing. Null metadata counts
            // as not playing and hides them.
            views.setViewVisibility(R.id.vibe_bg_shape1_container, if (metadata?.playing == true) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.vibe_bg_shape2_container, if (metadata?.playing == true) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Decodes resId, scales it by the given factor and returns the tinted result; the !! throws if
     * the resource does not decode to a bitmap. For example, a 480x320 image at 0.1 becomes 48x32.
     * A 5-pixel-wide image would truncate to width 0, so it is tinted at full size instead.
     */
    private fun createScaledTintedBitmap(context: Context, resId: Int, scale: Float, tintColor: Int): Bitmap? {
        val rawBitmap = BitmapFactory.decodeResource(context.resources, resId)!!

        val scaledWidth = (rawBitmap.width * scale).toInt()
        val scaledHeight = (rawBitmap.height * scale).toInt()

        val bitmapToProcess = if (scaledWidth > 0 && scaledHeight > 0 && scale > 0) {
            rawBitmap.scale(scaledWidth, scaledHeight)
        } else {
            rawBitmap
        }

        return bitmapToProcess.tint(tintColor)
    }

    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metadata: MetaData?,
        config: WidgetConfig
    ) {
        super.updateMusicInfo(context, views, metadata, config)
        // Text views are filled here only when info is enabled. A subclass that shows text in
        // other configurations must call updateTexts itself.
        if (config.showInfo) {
            updateTexts(views, metadata)
        }
    }

    open fun updateTexts(views: RemoteViews, metadata: MetaData?) {
        // Comparing with true sends null metadata to the else branch, which shows the state text.
        // Inside the first branch, the comparison also proves metadata is non-null.
        if (metadata?.hasTitleOrArtist == true) {
            views.setViewVisibility(R.id.stateText, View.GONE)
            views.setViewVisibility(R.id.artist, View.VISIBLE)
            views.setViewVisibility(R.id.title, View.VISIBLE)

            views.setTextViewText(R.id.title, metadata.title)
            views.setTextViewText(R.id.artist, metadata.artist)
        } else {
            views.setViewVisibility(R.id.stateText, View.VISIBLE)
            views.setViewVisibility(R.id.artist, View.GONE)
            views.setViewVisibility(R.id.title, View.GONE)
        }
    }
}
