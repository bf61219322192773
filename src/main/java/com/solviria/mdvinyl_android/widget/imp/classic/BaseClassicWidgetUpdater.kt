/*
 * Fills the classic widget's RemoteViews for one update, after the base updater has run. It picks
 * text colours from the background lightness and sets the centre circle and both arm images from
 * the colour theme. It then swaps each animated/static view pair by play state. When not playing,
 * it shows the last title if there is one, otherwise a not-playing string. The subclasses shown
 * here make their own view changes and then call this.
 */
package com.solviria.mdvinyl_android.widget.imp.classic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.solviria.mdvinyl_android.domestic.R
import app.media.MetaData
import widget.base.BaseWidgetUpdater
import app.widget.data.WidgetConfig
import app.core.util.WidgetColorThemes

open class BaseClassicWidgetUpdater : BaseWidgetUpdater() {

    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metaData: MetaData?,
        config: WidgetConfig
    ) {
        super.updateMusicInfo(context, views, metaData, config)

        // A null metaData counts as not playing.
        val playing = metaData?.playing ?: false
        val isLightBg = WidgetColorThemes.isLightBackground(config)
        // Light backgrounds get opaque dark grey text and dark ones get white. The secondary
        // colour is the same shade at alpha 128, about half opacity.
        val primary = if (isLightBg) Color.argb(255, 34, 34, 34) else Color.WHITE
        val secondary = if (isLightBg) Color.argb(128, 34, 34, 34) else Color.argb(128, 255, 255, 255)
        views.setTextColor(R.id.title, primary)
        views.setTextColor(R.id.artist, secondary)

        val theme = WidgetColorThemes.themeOf(config)
        views.setImageViewResource(R.id.handleCircle, theme.baseCircleRes)
        views.setImageViewResource(R.id.playerHandlePause, theme.armNormalRes)
        views.setImageViewResource(R.id.playerHandlePlaying, theme.armPlayingRes)

        // Each visual exists as an animated and a static view, and exactly one of each pair is
        // left VISIBLE.
        if (playing) {
            views.setTextViewText(R.id.title, metaData?.title)
            views.setTextViewText(R.id.artist, metaData?.artist)
            views.setViewVisibility(R.id.vinyBackground, View.GONE)
            views.setViewVisibility(R.id.vinylBackgroundWithAnim, View.VISIBLE)
            views.setViewVisibility(R.id.coverWithoutAnim, View.GONE)
            views.setViewVisibility(R.id.coverWithAnim, View.VISIBLE)
        } else {
            // True for null metaData as well as an empty title. The artist is cleared so no old
            // text stays behind.
            if (metaData?.title.isNullOrEmpty()) {
                views.setTextViewText(R.id.title, context.getString(R.string.not_playing_now))
                views.setTextViewText(R.id.artist, "")
            } else {
                views.setTextViewText(R.id.title, metaData?.title)
                views.setTextViewText(R.id.artist, metaData?.artist)
            }
            views.setViewVisibility(R.id.vinyBackground, View.VISIBLE)
            views.setViewVisibility(R.id.vinylBackgroundWithAnim, View.GONE)
            views.setViewVisibility(R.id.coverWithoutAnim, View.VISIBLE)
            views.setViewVisibility(R.id.coverWithAnim, View.GONE)
        }

        // The two arm images follow the same rule: one is visible while playing and the other
        // while not.
        views.setViewVisibility(R.id.playerHandlePause, if (playing) View.GONE else View.VISIBLE)
        views.setViewVisibility(R.id.playerHandlePlaying, if (playing) View.VISIBLE else View.GONE)
    }
}
