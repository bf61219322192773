/*
 * Lists the widget themes full-screen inside a Scaffold through WidgetListScene, backed by the
 * inherited stateViewModel. Navigating up and opening premium go through WidgetListActivityAction
 * kinds 0 and 1. Opening a theme logs open_detail and starts PreviewActivity with the theme's
 * integer value as the "theme" extra. Each onResume broadcasts vinyl.state.update.action.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.widget.WidgetTheme

class WidgetListActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        
        setContent {
            AppTheme {
                Scaffold { padding ->
                    WidgetListScene(
                        stateViewModel,
                        Modifier.fillMaxSize().padding(padding),
                        onNavigateUp = { WidgetListActivityAction(this, 0)() },
                        onNavigateToPreview = { widgetTheme ->
                            val paramsData = Bundle()
                            paramsData.putString("widget", if (widgetTheme == WidgetTheme.CLASSIC) "vinyl" else "vibe")
                            UiHelpers.logDebug("open_detail $paramsData", "data")
                            runCatching {
                                // runCatching keeps an analytics failure from blocking the
                                // PreviewActivity start that follows. The logged name is "vinyl"
                                // for CLASSIC and "vibe" for any other theme.
                                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("open_detail", paramsData)
                            }
                            startActivity(Intent(this, PreviewActivity::class.java).putExtra("theme", widgetTheme.value()))
                        },
                        onNavigateToPremium = { WidgetListActivityAction(this, 1)() },
                    )
                }
            }
        }
    }

    /**
     * Also runs right after onCreate, so the broadcast goes out on first display and on every
     * return.
     */
    override fun onResume() {
        super.onResume()
        sendBroadcast(Intent("vinyl.state.update.action"))
    }
}
