/*
 * Previews one widget theme, chosen by the integer "theme" extra, full-screen inside a Scaffold
 * through WidgetsContent. Two PreviewCloseAction kinds, 0 and 1, serve its two close callbacks.
 * After the content is set it logs show_widget_detail with the theme name. Each onResume
 * broadcasts vinyl.state.update.action.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import appcontext.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.util.UiHelpers
import com.solviria.mdvinyl_android.widget.WidgetTheme

class PreviewActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to the VIBE theme's value.
        val theme = intent.getIntExtra("theme", WidgetTheme.VIBE.value())

        enableEdgeToEdge()

        setContent {
            AppTheme {
                Scaffold { padding ->
                    BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) {
                        // WidgetsContent returns a composable block that is invoked right away
                        // with the BoxWithConstraints scope.
                        WidgetsContent({ PreviewCloseAction(this@PreviewActivity, 0)() }, stateViewModel, WidgetTheme.from(theme), {}) {
                            PreviewCloseAction(this@PreviewActivity, 1)()
                        }(this)
                    }
                }
            }
        }
        val widgetTheme = WidgetTheme.from(theme)
        // Exhaustive over both themes, so a new theme must be added here. The lowercased title
        // gives "vinyl" for CLASSIC.
        val title = when (widgetTheme) {
            WidgetTheme.CLASSIC -> "Vinyl"
            WidgetTheme.VIBE -> "Vibe"
        }
        val bundle = Bundle().apply {
            putString("from", title.lowercase())
        }
        UiHelpers.logDebug("show_widget_detail $bundle", "data")
        // runCatching keeps an analytics failure from crashing the screen.
        runCatching {
            FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent("show_widget_detail", bundle)
        }
    }

    /**
     * Runs after onCreate as well, so the broadcast goes out on first display and on every return
     * to the screen.
     */
    override fun onResume() {
        super.onResume()
        sendBroadcast(Intent("vinyl.state.update.action"))
    }
}
