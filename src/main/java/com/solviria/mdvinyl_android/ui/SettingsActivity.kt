/*
 * Shows the edge-to-edge Compose SettingsPage with the settings string, finish as its callback,
 * and a prebuilt composable lambda.
 */
package com.solviria.mdvinyl_android.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.solviria.mdvinyl_android.domestic.R

class SettingsActivity : FinishReceiverActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            SettingsPage(getString(R.string.settings), ::finish, ComposableSingletonsSettingsActivityKt1.lambda1)
        }
    }
}
