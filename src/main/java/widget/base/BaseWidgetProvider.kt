/*
 * Receives app widget broadcasts and turns them into app actions. Intents with action
 * "vinyl.cmd.action" carry a command in an extra that either opens MainActivity, broadcasts a
 * forced state update, or drives the media controller found for the named services, logging an
 * analytics event before each transport call. Updates and size changes go through updateWidget,
 * which asks WidgetsUpdateService to redraw and, unless App.skipDirectUpdate is set, also updates
 * every widget directly. Deleting widgets removes their rows from widget_config.
 */
package widget.base

import com.solviria.mdvinyl_android.ui.MainActivity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.room.util.performBlocking
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.App
import com.solviria.mdvinyl_android.core.music.SysMediaHelper
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme
import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase
import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateTask

/**
 * updateWidget maps themeId 0 to CLASSIC and every other value to VIBE; subclasses fix the size
 * through getSizeType.
 */
abstract class BaseWidgetProvider(val themeId: Int) : AppWidgetProvider() {
    val tag = "BaseWidget"
    abstract fun getSizeType(): WidgetSizeType

    final override fun onReceive(context: Context?, intent: Intent?) {
        // The base AppWidgetProvider call runs first, so standard widget broadcasts still reach
        // onUpdate, onDeleted and onAppWidgetOptionsChanged before the command handling below.
        super.onReceive(context, intent)

        intent?.action?.let { UiHelpers.logDebug(it, "PlayCmd") }
        intent?.getStringExtra("vinyl.cmd.action.param")?.let { UiHelpers.logDebug(it, "PlayCmd") }

        if ("vinyl.cmd.action" == intent?.action) {
            // Names the services whose media controller is wanted; it may be null and is passed to
            // MediaManager.getController as is.
            val services = intent?.getStringExtra("vinyl.cmd.action.param.services")?.also { UiHelpers.logDebug(it, "PlayCmd") }
            if ("vinyl.cmd.action" == intent?.action) {
                // A missing command extra falls to the else branch, so it refreshes sessions and,
                // when no controller exists, opens the app.
                when (val key = intent?.getStringExtra("vinyl.cmd.action.param")) {
                    "vinyl.cmd.open.app" -> {
                        context?.apply {
                            val i = Intent(this, MainActivity::class.java)
                            // The new-task flag is needed because the activity is started from a
                            // receiver context rather than from an activity.
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(i)
                        }
                    }
                    "vinyl.cmd.force.update" -> {
                        context?.apply {
                            val i = Intent("vinyl.state.update.action")
                            // Adds the force extra set to true to the "vinyl.state.update.action"
                            // broadcast.
                            i.putExtra("force", true)
                            sendBroadcast(i)
                        }
                    }
                    else -> {
                        // Any other command first refreshes the media sessions and then needs a
                        // controller for the named services. Without one, the app is opened
                        // instead.
                        context?.let { SysMediaHelper.refreshSessions(it, false) }
                        val controller = MediaManager.getController(services)?.transportControls
                        if (controller == null) {
                            context?.apply {
                                val i = Intent(this, MainActivity::class.java)
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(i)
                            }
                        } else when (key) {
                            "vinyl.cmd.pre" -> {
                                val bundle = bundleOf("from" to "widget")
                                UiHelpers.logDebug("music_control_previus $bundle", "data")
                                // The analytics call is wrapped so a failure there cannot stop the
                                // transport command that follows.
                                runCatching {
                                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_previus", bundle)
                                }

                                controller.skipToPrevious()
                            }
                            "vinyl.cmd.pause" -> {
                                val bundle = bundleOf("from" to "widget")
                                UiHelpers.logDebug("music_control_pause $bundle", "data")
                                runCatching {
                                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_pause", bundle)
                                }

                                controller.pause()
                            }
                            "vinyl.cmd.play" -> {
                                val bundle = bundleOf("from" to "widget")
                                UiHelpers.logDebug("music_control_play $bundle", "data")
                                runCatching {
                                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_play", bundle)
                                }

                                controller.play()
                            }
                            "vinyl.cmd.next" -> {
                                val bundle = bundleOf("from" to "widget")
                                UiHelpers.logDebug("music_control_next $bundle", "data")
                                runCatching {
                                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("music_control_next", bundle)
                                }

                                controller.skipToNext()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The given ids are not used: updateWidget refreshes every widget, without forcing a bitmap
     * reload.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateWidget(context, false)
    }

    final override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A size or options change forces the bitmaps to be loaded again; a null context skips the
        // update.
        context?.run {
            updateWidget(this, true)
        }
    }

    final override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // A null id array leaves the table untouched.
        appWidgetIds ?: return

        // Removes the stored configs of the deleted widgets.
        val dao = WidgetConfigDatabase.getInstance().getWidgetConfigDao()
        // Adds one placeholder per id: ids 5 and 9 give "IN (?,?)", bound below as parameter 1 to
        // 5 and parameter 2 to 9, since bind indexes start at 1.
        val sql = buildString {
            append("DELETE FROM widget_config where widgetId IN (")
            appWidgetIds.forEachIndexed { index, _ ->
                append("?")
                if (index < appWidgetIds.size - 1) append(",")
            }
            append(")")
        }

        performBlocking(dao.database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                appWidgetIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
                statement.step()
            } finally {
                // The statement is closed even when binding or stepping throws.
                statement.close()
            }
        }
    }


    fun updateWidget(context: Context, loadBitmapForce: Boolean) {
        // Any exception from starting the service is swallowed, so the direct update below still
        // runs.
        tag.runCatching {
            UiHelpers.logDebug("start service update", this)
            context.startService(Intent(context, WidgetsUpdateService::class.java).also {
                // Only 0 picks CLASSIC; every other themeId, negatives included, picks VIBE.
                val themeType = when (themeId) {
                    0 -> WidgetTheme.CLASSIC
                    else -> WidgetTheme.VIBE
                }
                it.putExtra(
                    "style",
                    themeType.value()
                )
                it.putExtra(
                    "size",
                    getSizeType().value()
                )
            })
        }

        if (!App.skipDirectUpdate) {
            UiHelpers.logDebug("direct update", tag)
            // Media sessions are refreshed first so the direct update reads the current playback
            // state.
            SysMediaHelper.refreshSessions(context, false)
            WidgetsUpdateTask(context).updateAllWidgets(loadBitmapForce)
        }
    }
}

/** The launcher activity, named by class name: it is a hub class of the app that is built apart from the widgets. */
