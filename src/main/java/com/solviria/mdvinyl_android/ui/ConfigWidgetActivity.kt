/*
 * Configures one home-screen widget. onCreate finds which registered widget type owns the given
 * id, loads that widget's stored WidgetConfig or builds a default one, and copies its display
 * flags and theme into the view model's state. It then loads the player list and sets the Compose
 * content, which hosts ConfigUI, a premium upsell, the save button, the player picker overlay and
 * a banner ad. Saving and the close button both route through saveConfig. A separate extension
 * maps colour themes to swatch colours.
 */
package com.solviria.mdvinyl_android.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.core.util.WidgetColorThemes
import app.theme.WidgetRegistry
import app.theme.WidgetTypeConfig
import app.widget.data.WidgetConfig
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.premium.ad.ConfigWidgetBannerAd
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase
import theme.ThemeMode

/**
 * A widget's configure screen (the launcher's APPWIDGET_CONFIGURE with the widget's id): ConfigUI over the widget's
 * row, the upgrade for non-premium users and the save button. Extras: source ("preview": closing saves too),
 * widget-size (sent with added_widget).
 */
class ConfigWidgetActivity : FinishReceiverActivity() {
    /**
     * Both are assigned at the start of onCreate, before any content or close() can read them.
     */
    lateinit var configWidgetViewModel: ConfigWidgetViewModel
    lateinit var playStateViewModel: PlayStateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes both models to this activity, so they outlive
        // configuration changes. Even so, the fields below are reassigned on every onCreate.
        configWidgetViewModel = ViewModelProvider(this)[ConfigWidgetViewModel::class.java]
        playStateViewModel = ViewModelProvider(this)[PlayStateViewModel::class.java]
        val model = configWidgetViewModel
        // A missing extra gives INVALID_APPWIDGET_ID. No provider lists that id, so the lookup
        // below finishes the activity.
        val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // the widget's family and size: the provider that holds it
        model.typeConfig = WidgetRegistry.widgets.map { it as WidgetTypeConfig }
            .firstOrNull { id in model.appWidgetManager.getAppWidgetIds(ComponentName(this, it.clazz)) } ?: return finish()
        // widgetId is set only after a provider was found. Without one, the early finish leaves it
        // unset.
        model.widgetId = id
        val stored = WidgetConfigDatabase.getInstance().getWidgetConfigDao().getById(id)
        // No stored row means the widget is new.
        model.fromNewWidget = stored == null
        // A new widget starts with both display flags true, its type and subtype from the matched
        // provider, and the default widget theme.
        model.widgetConfig = stored ?: WidgetConfig(id, true, true, model.typeConfig.type.value(),
            model.typeConfig.subType.value(), "", null, ThemeMode.defaultWidgetTheme().bizName)
        // These copies must follow the widgetConfig assignment, because ConfigUI edits these
        // states, not the config itself.
        model.visibleState.value = model.widgetConfig.displayControl
        model.nameState.value = model.widgetConfig.displayInfo
        model.themeState.value = WidgetColorThemes.themeOf(model.widgetConfig)
        // This reads widgetConfig.services to pre-check players, so it must come after
        // widgetConfig is set. It returns at once if the list is already filled.
        model.loadAppsIfNeeded()

        // Edge-to-edge drawing relies on the Scaffold padding below to keep content off the system
        // bars.
        enableEdgeToEdge()
        setContent {
            AppTheme {
                Scaffold { padding ->
                    BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) {
                        // The BoxWithConstraints scope is captured because ConfigUI is called on
                        // it from inside the Column, where `this` is a ColumnScope.
                        val scope = this
                        // The 72 dp bottom padding leaves room for the button column aligned to
                        // the bottom.
                        Column(Modifier.fillMaxWidth().padding(bottom = 72.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            IconButton(::close, Modifier.align(Alignment.Start)) {
                                Icon(painterResource(R.drawable.ic_close), null, Modifier.size(32.dp), tint = Color.Gray)
                            }
                            scope.ConfigUI(playStateViewModel, model)
                        }
                        Column(Modifier.align(Alignment.BottomCenter).padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
                            // isPremium is read as Compose state, so the upgrade button disappears
                            // on recomposition once the status turns premium.
                            if (!PremiumViewModel.instance.isPremium.value) {
                                ThemeButton({ PremiumLauncher.startPremium(this@ConfigWidgetActivity, "widget_config") },
                                    Modifier.fillMaxWidth().height(56.dp), stringResource(R.string.get_premium_to_unlock_widgets))
                            }
                            // The spacer is drawn even when the upgrade button is hidden.
                            Spacer(Modifier.height(10.dp))
                            ThemeButton({ model.saveConfig(this@ConfigWidgetActivity) }, Modifier.fillMaxWidth().height(56.dp),
                                stringResource(R.string.save_widget_settings))
                        }
                    }
                    // The picker is drawn after the box, so it sits on top. It gets the visibility
                    // state so it can close itself.
                    if (model.showPlayerSelect.value) AppListSelect(model.showPlayerSelect, model.apps)
                    // The banner ad receives the whole view model.
                    ConfigWidgetBannerAd(model)
                }
            }
        }
    }

    /** Closing from the preview saves the widget; from the launcher it leaves the widget unconfigured. */
    private fun close() {
        // A missing source extra counts as not "preview" and only finishes the activity.
        if (intent.getStringExtra("source") == "preview") configWidgetViewModel.saveConfig(this) else finish()
    }
}

/** The swatch of a colour theme (the drawn ones, blur and transparent, have their own pictures). */
val WidgetColorTheme.circleColor: Color
    get() = when (this) {
        // Only WHITE, ORANGE and BLACK have their own swatch. Every other theme falls to the
        // opaque near-black default.
        WidgetColorTheme.WHITE -> Color(0xFFDDDDDD)
        WidgetColorTheme.ORANGE -> Color(0xFFE07020)
        WidgetColorTheme.BLACK -> Color(0xFF444444)
        else -> Color(0xFF111111)
    }
