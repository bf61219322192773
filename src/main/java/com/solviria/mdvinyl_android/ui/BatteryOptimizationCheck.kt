/*
 * Boolean provider that asks ClickModifiers.isIgnoringBatteryOptimizations with the stored context
 * anew on each call.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.util.ClickModifiers

/**
 * 电池优化状态检查
 */
class BatteryOptimizationCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = ClickModifiers.isIgnoringBatteryOptimizations(context)
}
