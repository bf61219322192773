package com.solviria.mdvinyl_android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class WidgetListActivity : VinylStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        
        setContent {
            WidgetListActivityContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this list from another screen sends the update
        // action again.
        sendBroadcast(Intent("vinyl.state.update.action"))
    }
}
