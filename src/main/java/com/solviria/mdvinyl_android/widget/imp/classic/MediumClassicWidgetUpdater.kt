/*
 * Sets the medium classic widget's state label, then runs the shared round-cover update.
 */
package com.solviria.mdvinyl_android.widget.imp.classic

import android.content.Context
import android.widget.RemoteViews
import com.solviria.mdvinyl_android.domestic.R
import app.media.MetaData
import app.widget.data.WidgetConfig

class MediumClassicWidgetUpdater : RoundCoverClassicWidgetUpdater() {

    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metaData: MetaData?,
        config: WidgetConfig
    ) {
        val showControls = config.showControls
        if (!showControls) {
            // Paused needs metadata that is not playing and has a non-empty title. Null metaData
            // gives false, so the label is cleared. The label is set only when controls are
            // hidden.
            val paused = metaData?.playing == false && !(metaData?.title.isNullOrEmpty())
            views.setTextViewText(R.id.state, if (paused) context.getString(R.string.paused) else "")
        }
        super.updateMusicInfo(context, views, metaData, config)
    }
}
