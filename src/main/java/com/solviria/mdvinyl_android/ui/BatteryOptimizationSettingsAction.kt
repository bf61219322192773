/*
 * Click handler that always opens battery settings, unlike BatteryOptimizationAction, which first
 * checks a flag.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.util.ClickModifiers

/**
 * 电池优化设置动作：跳转到电池优化设置页
 */
class BatteryOptimizationSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ClickModifiers.openBatterySettings(context)
    }
}
