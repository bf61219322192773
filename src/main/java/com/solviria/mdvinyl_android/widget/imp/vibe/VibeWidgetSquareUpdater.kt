/*
 * Square vibe updater that, after the shared update, rearranges the info and control containers
 * only when the configured size is LARGE.
 */
package com.solviria.mdvinyl_android.widget.imp.vibe

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import app.media.MetaData
import app.widget.data.WidgetConfig
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.widget.WidgetSizeType

class VibeWidgetSquareUpdater: BaseVibeWidgetUpdater() {

    /**
     * Leaves the layout untouched when both flags are off. Otherwise it aligns the info left
     * beside the controls, or centers it when shown alone, and pads the controls 100 px on each
     * side when they are the only container shown. Gravity.LEFT is absolute, so the alignment does
     * not mirror in right-to-left layouts, which is what the lint suppression covers.
     */
    @SuppressLint("RtlHardcoded")
    private fun processLarge(config: WidgetConfig, views: RemoteViews) {
        val showInfo = config.showInfo
        val showControls = config.showControls
        if (!showInfo && !showControls) return
        if (showControls) {
            views.setInt(R.id.playInfoContainer, "setGravity", Gravity.LEFT or Gravity.CENTER_VERTICAL)
            val pad = if (showInfo) 0 else 100
            views.setViewPadding(R.id.playCtlContainer, pad, 0, pad, 0)
        } else {
            views.setInt(R.id.playInfoContainer, "setGravity", Gravity.CENTER)
        }
        views.setViewVisibility(R.id.playCtlContainer, if (showControls) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.playInfoContainer, if (showInfo) View.VISIBLE else View.GONE)
    }

    @SuppressLint("RtlHardcoded")
    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metadata: MetaData?,
        config: WidgetConfig
    ) {
        super.updateMusicInfo(context, views, metadata, config)
        if (config.sizeType() == WidgetSizeType.LARGE) {
            processLarge(config, views)
        }
    }
}
