/*
 * Adds layout switches for the large classic widget before the shared round-cover update runs. The
 * info and controls areas are shown or hidden from the config. The info area is aligned to the
 * start when controls show and centred otherwise.
 */
package com.solviria.mdvinyl_android.widget.imp.classic

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import com.solviria.mdvinyl_android.domestic.R
import app.media.MetaData
import app.widget.data.WidgetConfig

class LargeClassicWidgetUpdater : RoundCoverClassicWidgetUpdater() {

    override fun updateMusicInfo(
        context: Context,
        views: RemoteViews,
        metaData: MetaData?,
        config: WidgetConfig
    ) {
        val showInfo = config.showInfo
        val showControls = config.showControls

        // 显示/隐藏播放信息区
        views.setViewVisibility(R.id.playInfoContainer, if (showInfo) View.VISIBLE else View.GONE)

        // 显示/隐藏控制区
        views.setViewVisibility(R.id.playCtlContainer, if (showControls) View.VISIBLE else View.GONE)

        // RemoteViews calls the view's setHorizontalGravity method by name with this value.
        views.setInt(
            R.id.playInfoContainer,
            "setHorizontalGravity",
            if (showControls) Gravity.START else Gravity.CENTER,
        )

        // 继续调用父类更新基本信息
        super.updateMusicInfo(context, views, metaData, config)
    }
}
