/*
 * Adds the round-cover parts of the classic widget: a themed background and a circular cover
 * image. updateContainerBackground runs the base first, then sets the background image, hiding it
 * for TRANSPARENT. For BLUR it uses a blurred copy of the track art. updateMusicInfo puts the
 * cropped cover on both the animated and static image views and shows one of them by play state.
 * It then hands over to the base classic updater for text, arm and record views.
 */
package com.solviria.mdvinyl_android.widget.imp.classic

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import blur.BlurUtils
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.cropCircle
import com.solviria.mdvinyl_android.util.dimBitmap
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import app.media.MetaData
import app.widget.data.WidgetConfig
import app.core.util.WidgetColorThemes

open class RoundCoverClassicWidgetUpdater : BaseClassicWidgetUpdater() {

    override fun updateContainerBackground(
        context: Context,
        views: RemoteViews,
        metaData: MetaData?,
        config: WidgetConfig
    ) {
        super.updateContainerBackground(context, views, metaData, config)
        val theme = WidgetColorThemes.themeOf(config)
        // Hidden only for TRANSPARENT. Every other theme shows it, and the when below sets its
        // image.
        views.setViewVisibility(R.id.background, if (theme == com.solviria.mdvinyl_android.widget.WidgetColorTheme.TRANSPARENT) View.GONE else View.VISIBLE)
        when (theme) {
            WidgetColorTheme.WHITE -> views.setImageViewResource(R.id.background, R.drawable.bg_app_widget_white)
            WidgetColorTheme.ORANGE -> views.setImageViewResource(R.id.background, R.drawable.bg_app_widget_orange)
            WidgetColorTheme.BLACK -> views.setImageViewResource(R.id.background, R.drawable.bg_app_widget_black)
            WidgetColorTheme.PURE_BLACK -> views.setImageViewResource(R.id.background, R.drawable.bg_app_widget_pure_black)
            WidgetColorTheme.BLUR -> {
                // Reading it computes the lazy bitmap on first access. Without a bitmap, the
                // classic drawable is used.
                val rgbBitmap: Bitmap? = metaData?.lazyRgbBitmap
                // Any exception inside, including the !! on a null blur result, is caught and
                // dropped, so no background image is set in that update.
                kotlin.runCatching {
                    if (rgbBitmap != null) {
                        val blurred = BlurUtils.blur(
                            context, rgbBitmap,
                            BlurUtils.Options().apply {
                                // The blur output keeps the art's size, and radius 8 sets how far
                                // each pixel spreads.
                                width = rgbBitmap.width
                                height = rgbBitmap.height
                                radius = 8
                            }
                        )!!
                        views.setImageViewBitmap(R.id.background, blurred.dimBitmap())
                    } else {
                        views.setImageViewResource(R.id.background, R.drawable.bg_app_widget_classic)
                    }
                }
            }
            WidgetColorTheme.TRANSPARENT -> { /* no-op */ }
        }
    }

    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metaData: MetaData?,
        config: WidgetConfig
    ) {
        val playing = metaData?.playing ?: false
        // Reading lazyRgbBitmap may compute it here if the background step did not.
        val rgbBitmap: Bitmap? = metaData?.lazyRgbBitmap
        if (rgbBitmap == null) {
            // Without art, both cover views get the empty-circle placeholder.
            views.setImageViewResource(R.id.coverImageWithAnim, R.drawable.ic_empty_circle_cover)
            views.setImageViewResource(R.id.coverImageWithOutAnim, R.drawable.ic_empty_circle_cover)
        } else {
            // Cropped once, and the same bitmap is set on both views.
            val circularBitmap = cropCircle(rgbBitmap)
            views.setImageViewBitmap(R.id.coverImageWithAnim, circularBitmap)
            views.setImageViewBitmap(R.id.coverImageWithOutAnim, circularBitmap)
        }
        // Only one view of the pair is visible, following the same play-state rule as the base
        // class.
        views.setViewVisibility(R.id.coverImageWithAnim, if (playing) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.coverImageWithOutAnim, if (playing) View.GONE else View.VISIBLE)
        // Called last, so the base updater's changes are applied after the cover views are set.
        super.updateMusicInfo(context, views, metaData, config)
    }
}
