/*
 * Click handler that sends the user to battery settings only when the permission flag passed at
 * construction is false.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.util.ClickModifiers

class BatteryOptimizationAction(private val hasIgnoreBatteryOptimizationPermission: Boolean, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Reads the stored flag, not a fresh check.
        if (!hasIgnoreBatteryOptimizationPermission) {
            ClickModifiers.openBatterySettings(context)
        }
    }
}
