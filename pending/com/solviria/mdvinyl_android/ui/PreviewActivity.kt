package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.App
import com.google.android.gms.internal.measurement.w1
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.widget.WidgetTheme

class PreviewActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = intent.getIntExtra("theme", WidgetTheme.VIBE.value())

        enableEdgeToEdge()

        setContent {
            PreviewActivityContent(theme = theme)
        }
        val widgetTheme = WidgetTheme.fromId(theme)
        // Used as an expression, this when must cover every WidgetTheme value, so a new theme
        // needs a branch here.
        val title = when (widgetTheme) {
            WidgetTheme.CLASSIC -> "Vinyl"
            WidgetTheme.VIBE -> "Vibe"
        }
        val bundle = Bundle().apply {
            putString("from", title.lowercase())
        }
        w1.q("show_widget_detail", "data", bundle)
        // runCatching keeps an analytics failure from crashing the screen. The same bundle is sent
        // by both calls.
        runCatching {
            FirebaseAnalytics.getInstance(App.appContext()).logEvent("show_widget_detail", bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first creation.
        sendBroadcast(Intent("vinyl.state.update.action"))
    }
}
