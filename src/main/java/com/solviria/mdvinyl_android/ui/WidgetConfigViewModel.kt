/*
 * Holds the state of a widget configuration page and saves it. saveWidget builds a WidgetConfig
 * from the fields and Compose states, inserts it through the DAO and, when the context is a
 * FinishReceiverActivity, sets RESULT_OK with the widget id. An edited existing widget then just
 * finishes. A newly added one logs an "added_widget" analytics event and broadcasts
 * "action.finishPage", which every FinishReceiverActivity registers for. typeConfig is lateinit
 * and must be set before saveWidget is called.
 */
package com.solviria.mdvinyl_android.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase
import theme.ThemeMode
import com.solviria.mdvinyl_android.util.UiHelpers
import app.widget.data.WidgetConfig
import app.theme.WidgetTypeConfig

/**
 * 小部件配置页的基础对象
 */
open class WidgetConfigViewModel : ViewModel() {
    /**
     * Fetched once when the view model is built, through ContextHolder rather than an activity
     * context.
     */
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(ContextHolder.context())

    var widgetId: Int? = null
    lateinit var typeConfig: WidgetTypeConfig
    lateinit var widgetConfig: WidgetConfig
    var widgetAdded: Boolean = false
    var fromNewWidget: Boolean = false
    var label: String? = ""

    val nameState = mutableStateOf(true)
    val visibleState = mutableStateOf(true)

    val sizeOptions = SnapshotStateList<Any?>()
    val colorOptions = SnapshotStateList<Any?>()

    val loadingState = mutableStateOf(false)
    val savingState = mutableStateOf(false)
    val themeState = mutableStateOf(ThemeMode.defaultWidgetTheme())

    fun saveWidget(context: Context) {
        // A null widgetId is stored as 0 and a null label as "".
        val newConfig = WidgetConfig(
            widgetId ?: 0,
            visibleState.value,
            nameState.value,
            typeConfig.type.value(),
            typeConfig.subType.value(),
            label ?: "",
            null,
            themeState.value.bizName,
        )
        Log.d("MD-Vinyl", newConfig.toString())
        val dao = WidgetConfigDatabase.getInstance().getWidgetConfigDao()
        // The insert runs on the calling thread, before any result is set.
        dao.insert(newConfig)

        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        (context as? FinishReceiverActivity)?.apply {
            setResult(Activity.RESULT_OK, resultValue)
            // When fromNewWidget is false, only this activity finishes; no analytics event or
            // broadcast is sent.
            if (!fromNewWidget) {
                finish()
                return
            }

            // "size" is null when the intent has no "widget-size" extra.
            val bundle = Bundle().also {
                it.putString(
                    "size",
                    intent.getStringExtra("widget-size")
                )
            }
            UiHelpers.logDebug("added_widget $bundle", "data")

            // Any exception from analytics is caught, so the broadcast below is still sent.
            runCatching {
                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("added_widget", bundle)
            }

            sendBroadcast(Intent("action.finishPage"))
        }
    }
}
