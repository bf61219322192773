/*
 * Click handler that opens app notification settings only while the notification flag captured at
 * construction is false.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.util.ClickModifiers

/**
 * 通知权限动作：未授权时跳转到应用通知设置
 */
class PermissionsPageNotificationAction(private val hasNotificationPermission: Boolean, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (!hasNotificationPermission) {
            ClickModifiers.openAppNotificationSettings(context)
        }
    }
}
