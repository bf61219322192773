/*
 * Renders each configured home-screen widget from its stored config. updateAllWidgets loads the
 * configs and calls updateWidget for each. updateWidget either builds a live media layout through
 * a theme-chosen BaseWidgetUpdater, with playback, open-app and refresh click intents, or shows a
 * hint layout that opens MainActivity. A forced update pushes only a placeholder and posts a
 * non-forced updateAllWidgets to the handler, so real layouts arrive on a later looper pass. The
 * media package seen is saved back into the config.
 */
package com.solviria.mdvinyl_android.widget.service

import com.solviria.mdvinyl_android.ui.MainActivity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solviria.mdvinyl_android.core.music.MediaControllerHolder
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import com.solviria.mdvinyl_android.util.isNotificationListenerEnabled
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme
import com.solviria.mdvinyl_android.widget.imp.WidgetHintUpdateType
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase

import app.config.ConfigFlag
import app.theme.WidgetRegistry
import app.theme.WidgetTypeConfig
import app.widget.data.WidgetConfig
import widget.base.BaseWidgetUpdater

class WidgetsUpdateTask(private val context: Context) {
    /**
     * Bound to the looper of the constructing thread; myLooper() is null on a thread without one,
     * so construction there throws.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * Posting this one lambda re-runs all widgets with force=false, so the deferred pass renders
     * real layouts rather than forcing again.
     */
    private val delayedUpdateTask: () -> Unit = {
        Log.d("WidgetsUpdateTask", "delayedUpdateTask")
        updateAllWidgets(false)
    }

    fun updateWidget(
        config: WidgetConfig,
        isPremium: Boolean,
        force: Boolean,
    ) {
        Log.d("WidgetsUpdateTask", "widget:${config.appWidgetId} isPremium:$isPremium force:$force")

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Both must hold for live media; otherwise the hint branch runs.
        if (isPremium && isNotificationListenerEnabled(context)) {
            val mediaSource = MediaControllerHolder.get(config.mediaKey, config.lastSource, true)
            val coverMeta = mediaSource?.currentMeta

            // Each forced call posts its own full pass, so updateAllWidgets(true) with 3 premium
            // configs posts 3 tasks, each redrawing all 3 widgets.
            if (force) {
                // 先用占位布局刷新，再投递一次完整更新
                runSafely {
                    appWidgetManager.updateAppWidget(config.appWidgetId, RemoteViews(context.packageName, R.layout.app_widget_classic_holder))
                }
                handler.post(delayedUpdateTask)
                return
            }

            val theme = WidgetTheme.from(config.themeId)
            val updaterProvider = when (theme) {
                WidgetTheme.CLASSIC -> ConfigFlag(24)
                WidgetTheme.VIBE -> ConfigFlag.widgetVibeDefault
            }
            // No updater class returns early and the widget keeps its previous views; a failed
            // reflective construction or cast below propagates out of updateWidget.
            val updaterClass = updaterProvider.chooseUpdaterClass(config) as Class<*>? ?: return
            val updater = updaterClass.newInstance() as BaseWidgetUpdater

            val size = config.sizeType()
            // Matches the registry entry for this theme and size subtype, falling back to the
            // first entry; its clazz is the target of every click PendingIntent built below.
            val widgetType =
                WidgetRegistry.widgets.map { it as WidgetTypeConfig }.firstOrNull { it.type == theme && it.subType == size }
                    ?: WidgetRegistry.widgets.first() as WidgetTypeConfig
            val layoutRes = config.layoutRes()
            val widgetClazz = widgetType.clazz

            // Used only for the Crashlytics log: 2, 3 and 4 map to medium, large and xlarge, and
            // any other value, including 1, maps to small.
            val sizeName = when (config.size) {
                2 -> WidgetSizeType.MEDIUM
                3 -> WidgetSizeType.LARGE
                4 -> WidgetSizeType.XLARGE
                else -> WidgetSizeType.SMALL
            }.name
            FirebaseCrashlytics.getInstance().log("Updating widget: " + WidgetTheme.from(config.themeId).name + " - " + sizeName)

            val remoteView = RemoteViews(context.packageName, layoutRes)

            updater.update(context, remoteView, coverMeta, config)

            if (config.showControls) {
                // Without metadata isPlaying is false, giving the play icon and command; a failure
                // inside runCatching skips only the rest of this block.
                val controls = if (config.isLarge()) updater.large else updater.small
                val isPlaying = coverMeta?.playing ?: false
                runCatching {
                    // The play button swaps both icon and command with the state: while playing it
                    // shows pause and sends vinyl.cmd.pause.
                    remoteView.setImageViewResource(
                        com.solviria.mdvinyl_android.domestic.R.id.playerPlay,
                        if (isPlaying) controls.pause else controls.play
                    )
                    remoteView.setImageViewResource(
                        com.solviria.mdvinyl_android.domestic.R.id.playerPre,
                        controls.prev
                    )
                    remoteView.setImageViewResource(
                        com.solviria.mdvinyl_android.domestic.R.id.playerNext,
                        controls.next
                    )
                    remoteView.setOnClickPendingIntent(
                        com.solviria.mdvinyl_android.domestic.R.id.playerPre,
                        BaseWidgetUpdater.buildPI(
                            context,
                            "vinyl.cmd.pre",
                            widgetClazz,
                            servicePackage = coverMeta?.packageName
                        )
                    )
                    remoteView.setOnClickPendingIntent(
                        com.solviria.mdvinyl_android.domestic.R.id.playerPlay,
                        BaseWidgetUpdater.buildPI(
                            context,
                            if (isPlaying) "vinyl.cmd.pause" else "vinyl.cmd.play",
                            widgetClazz,
                            servicePackage = coverMeta?.packageName
                        )
                    )
                    remoteView.setOnClickPendingIntent(
                        com.solviria.mdvinyl_android.domestic.R.id.playerNext,
                        BaseWidgetUpdater.buildPI(
                            context,
                            "vinyl.cmd.next",
                            widgetClazz,
                            servicePackage = coverMeta?.packageName
                        )
                    )
                }
            }

            // 容器点击：打开 App
            remoteView.setOnClickPendingIntent(
                R.id.container,
                BaseWidgetUpdater.buildPI(
                    context,
                    "vinyl.cmd.open.app",
                    widgetClazz,
                    servicePackage = coverMeta?.packageName
                )
            )

            // 封面点击: 强制刷新
            runCatching {
                // Without metadata there is no package, so the cover gets no refresh action.
                if (coverMeta != null) {
                    // One PendingIntent serves both cover views, so the animated and static covers
                    // trigger the same forced refresh.
                    val forceUpdateIntent = BaseWidgetUpdater.buildPI(
                        context,
                        "vinyl.cmd.force.update",
                        widgetClazz,
                        servicePackage = coverMeta.packageName
                    )
                    remoteView.setOnClickPendingIntent(
                        com.solviria.mdvinyl_android.domestic.R.id.coverWithoutAnim,
                        forceUpdateIntent
                    )
                    remoteView.setOnClickPendingIntent(
                        com.solviria.mdvinyl_android.domestic.R.id.coverWithAnim,
                        forceUpdateIntent
                    )
                }
            }

            // 最终更新
            runSafely {
                // A failed push is only printed, so the lastSource bookkeeping below still runs.
                appWidgetManager.updateAppWidget(config.appWidgetId, remoteView)
            }

            // Saved only when known and changed: with lastSource A and package B, B is written
            // once, and later passes with B write nothing; lastSource feeds the next media lookup.
            val token = coverMeta?.packageName ?: ""
            if (token.isNotEmpty() && config.lastSource != token) {
                config.lastSource = token
                WidgetConfigDatabase.getInstance().getWidgetConfigDao().update(config)
            }
        } else {
            // 非高级用户/无听歌权限显示
            val layoutRes = config.layoutRes()
            // Premium users reaching here failed the listener check, so they get the permission
            // hint; non-premium users always get the premium hint.
            val type =
                if (isPremium) WidgetHintUpdateType.GET_PERMISSION else WidgetHintUpdateType.GET_PREMIUM
            val remoteView = RemoteViews(context.packageName, layoutRes)

            // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added
            // there; older versions use FLAG_UPDATE_CURRENT alone.
            val piFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            when (type) {
                WidgetHintUpdateType.GET_PREMIUM -> {
                    remoteView.setViewVisibility(R.id.get_premium, View.VISIBLE)
                    remoteView.setViewVisibility(R.id.get_permission, View.GONE)
                    // NEW_TASK is required to start an activity from the widget's non-activity
                    // context; the extra marks the tap as coming from the premium hint.
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("action", "widget_premium")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    val pendingIntent =
                        PendingIntent.getActivity(context, 0, intent, piFlags)
                    remoteView.setOnClickPendingIntent(R.id.container, pendingIntent)
                }

                WidgetHintUpdateType.GET_PERMISSION -> {
                    remoteView.setViewVisibility(R.id.get_premium, View.GONE)
                    remoteView.setViewVisibility(R.id.get_permission, View.VISIBLE)
                    val intent = Intent(context, MainActivity::class.java)
                    // Extras don't distinguish PendingIntents, so with request code 0 and the same
                    // activity this and the premium one are the same PendingIntent, carrying the
                    // extras of the last one built.
                    val pendingIntent = PendingIntent.getActivity(context, 0, intent, piFlags)
                    remoteView.setOnClickPendingIntent(R.id.container, pendingIntent)
                }
            }
            runSafely {
                appWidgetManager.updateAppWidget(config.appWidgetId, remoteView)
            }
        }
    }

    fun updateAllWidgets(force: Boolean) {
        // A null result from the DAO ends the pass with no widget touched.
        val configs = WidgetConfigDatabase.getInstance().getWidgetConfigDao().getAll() ?: return
        configs.forEach {
            // Either premium source counts; a null isPro value is treated as not pro.
            val isPremium =
                (UserViewModel.instance.isPro.value == true || PremiumManager.INSTANCE.isPremium())
            // Force is honored only for premium users; others always get a non-forced update,
            // which shows a hint anyway.
            updateWidget(it, isPremium, isPremium && force)
        }
    }

    /**
     * Catches every Throwable and prints it, so a failed widget push never aborts the caller.
     */
    private fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
