package com.solviria.mdvinyl_android.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import app.widget.data.WidgetConfig
import appcontext.ContextHolder
import com.solviria.mdvinyl_android.util.AppInfo

/**
 * The configure screen's state under the names ConfigUI reads (show music info = nameState, show controls =
 * visibleState, colour theme = themeState) and the music players a widget may follow.
 */
open class BaseConfigWidgetViewModel : WidgetConfigViewModel() {
    val showMusicInfo get() = nameState
    val showControl get() = visibleState
    val colorTheme get() = themeState
    val showPlayerSelect = mutableStateOf(false)
    val appListVisible get() = showPlayerSelect

    /** Every installed music player (apps that take media buttons); the checked ones are followed. */
    val apps = mutableStateListOf<AppInfo>()
    val appList: List<AppInfo> get() = apps.filter { it.checked }

    fun widgetConfig(): WidgetConfig = widgetConfig

    fun loadAppsIfNeeded() {
        if (apps.isNotEmpty()) return
        val pm = ContextHolder.context().packageManager
        val followed = widgetConfig.services.split(',')
        pm.queryBroadcastReceivers(Intent(Intent.ACTION_MEDIA_BUTTON), 0).map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }.forEach {
                apps += AppInfo(it.packageName, pm.getApplicationLabel(it).toString(),
                    pm.getApplicationIcon(it).toBitmap(96, 96).asImageBitmap(), it.packageName in followed)
            }
    }

    /** Saves the widget with the followed players as its services. */
    fun saveConfig(context: Context) {
        label = appList.joinToString(",") { it.packageName }
        saveWidget(context)
    }
}
