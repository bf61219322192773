/*
 * Rectangle vibe updater that also fills the texts when showInfo is off; together with the base
 * class's check, updateTexts runs exactly once on every update.
 */
package com.solviria.mdvinyl_android.widget.imp.vibe

import android.content.Context
import android.widget.RemoteViews
import app.media.MetaData
import app.widget.data.WidgetConfig

class VibeWidgetRectangleUpdater: BaseVibeWidgetUpdater() {
    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metadata: MetaData?,
        config: WidgetConfig
    ) {
        super.updateMusicInfo(context, views, metadata, config)
        if (!config.showInfo) {
            updateTexts(views, metadata)
        }
    }
}
