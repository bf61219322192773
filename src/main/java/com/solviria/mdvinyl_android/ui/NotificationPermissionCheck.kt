/*
 * Boolean provider that re-evaluates ClickModifiers.isNotificationEnabled with the stored context
 * on each call.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.util.ClickModifiers

class NotificationPermissionCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = ClickModifiers.isNotificationEnabled(context)
}
