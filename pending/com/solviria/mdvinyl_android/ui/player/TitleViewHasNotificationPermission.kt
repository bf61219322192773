/*
 * Answers whether notification permission is granted, via ClickModifiers and the context from
 * AppContextHolder.
 */
package com.solviria.mdvinyl_android.ui.player

import appcontext.AppContextHolder
import com.solviria.mdvinyl_android.util.ClickModifiers

object TitleViewHasNotificationPermission : () -> Boolean {
    override fun invoke() = ClickModifiers.hasNotificationPermission(AppContextHolder.getContext())
}
