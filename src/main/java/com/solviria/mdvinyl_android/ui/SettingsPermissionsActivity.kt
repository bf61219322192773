/*
 * Shows the edge-to-edge Compose SettingsPage with the permissions string, finish as its callback,
 * and its own prebuilt composable lambda.
 */
package com.solviria.mdvinyl_android.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.solviria.mdvinyl_android.domestic.R

class SettingsPermissionsActivity : FinishReceiverActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            SettingsPage(getString(R.string.permissions), ::finish, ComposableSingletonsSettingsPermissionsActivityKt1.lambda1)
        }

    }
}
