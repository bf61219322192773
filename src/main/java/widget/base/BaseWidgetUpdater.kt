package widget.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.media.MetaData
import app.widget.data.WidgetConfig
import com.solviria.mdvinyl_android.domestic.R

/**
 * Draws one widget's RemoteViews for the current song: the container background, then the song info. Subclasses
 * (classic and vibe updaters) add to both steps; WidgetsUpdateTask makes one with the no-argument constructor.
 */
open class BaseWidgetUpdater {
    /** The button images of a widget: large ones for LARGE/XLARGE widgets, small ones for the rest. */
    class Controls(val play: Int, val pause: Int, val prev: Int, val next: Int)

    val large = Controls(R.drawable.ic_play_enable, R.drawable.ic_play_pause_enable, R.drawable.ic_play_pre_enable, R.drawable.ic_play_next_enable)
    val small = Controls(R.drawable.ic_play, R.drawable.ic_play_pause, R.drawable.ic_play_pre, R.drawable.ic_play_next)

    fun update(context: Context, views: RemoteViews, metaData: MetaData?, config: WidgetConfig) {
        updateContainerBackground(context, views, metaData, config)
        updateMusicInfo(context, views, metaData, config)
    }

    /** Nothing shared by all widgets; the subclasses set their backgrounds. */
    open fun updateContainerBackground(context: Context, views: RemoteViews, metaData: MetaData?, config: WidgetConfig) {}

    /** Nothing shared by all widgets; the subclasses set their texts and images. */
    open fun updateMusicInfo(context: Context, views: RemoteViews, metaData: MetaData?, config: WidgetConfig) {}

    companion object {
        /**
         * A broadcast to the widget's provider with the command (vinyl.cmd.*) and the session it is for; the
         * request code is the command's, so each button keeps its own PendingIntent.
         */
        @JvmStatic
        fun buildPI(context: Context, action: String, providerClass: Class<*>, servicePackage: String?): PendingIntent {
            val intent = Intent(context, providerClass).setAction("vinyl.cmd.action")
                .putExtra("vinyl.cmd.action.param", action)
                .putExtra("vinyl.cmd.action.param.services", servicePackage)
            return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
