/*
 * Builds the settings and permissions pages. SettingsPage puts any content under a back toolbar in
 * the app theme. pageUI lays out fixed sections of rows, and each row runs SettingsMenuAction with
 * its integer code when tapped. permissionsPageUI re-reads three permission checks whenever the
 * lifecycle state changes. Each permission row then shows either a check mark or a button that
 * opens the relevant setting. SettingsSection, SettingItem and PermissionRow supply the shared
 * card, row and divider styling.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.DividerLine
import com.solviria.mdvinyl_android.ui.base.IconToolBar
import com.solviria.mdvinyl_android.ui.theme.AppTheme
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

// The settings and permissions pages: the idiomatic form of the lowered SettingsActivityContent,
// SettingsPermissionsActivityContent, ComposeLambda (tags 3, 4, else) and SettingsComposables.

/** A page with the back toolbar over [content], which gets the width left for it. */
@Composable
fun SettingsPage(title: String, onBack: () -> Unit, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // The content receives BoxWithConstraintsScope so it can size itself to the width left under
    // the toolbar.
    AppTheme {
        Scaffold { padding ->
            Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                IconToolBar(title = title, backClickable = onBack)
                BoxWithConstraints(Modifier.fillMaxWidth(), content = content)
            }
        }
    }
}

/** The settings list: one row per SettingsMenuAction that has a title, then the ICP footer. */
@Composable
fun pageUI(modifier: Modifier = Modifier) {
    // The rows are fixed in code. Each one only passes its title and integer code on to
    // SettingItem.
    val context = LocalContext.current
    Column(modifier.verticalScroll(rememberScrollState()).padding(vertical = 12.dp)) {
        SettingsSection(R.string.account) {
            SettingItem(R.string.login, context, 5)
            SettingItem(R.string.register, context, 6)
            SettingItem(R.string.refund_request_title, context, 13)
            SettingItem(R.string.account_unregister, context, 4)
        }
        SettingsSection(R.string.general) {
            SettingItem(R.string.upgrade_to_premium, context, 8)
            SettingItem(R.string.permissions, context, 7)
            SettingItem(R.string.share_md_vinyl, context, 10)
        }
        SettingsSection(R.string.contact_us) {
            SettingItem(R.string.frequently_questions, context, 11)
            SettingItem(R.string.feedback, context, 12)
        }
        // A null title gives a section card with no header text.
        SettingsSection(null) {
            SettingItem(R.string.user_policy, context, 0)
            SettingItem(R.string.privacy_policy, context, 2)
            SettingItem(R.string.account_purchase_notice, context, 3)
        }
        // The footer sits inside the scrolling column, after the last section.
        SettingsICPInfo()
    }
}

/** The permissions list: each row shows its state and, while it is missing, a button to grant it. */
@Composable
fun permissionsPageUI(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Read again each time the page comes back from the system settings.
    val lifecycle by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // The action's result is cast to Boolean; any other result type throws.
    val listener = remember(lifecycle) { SettingsMenuAction(context, 17).invoke() as Boolean }
    val notifications = remember(lifecycle) { NotificationPermissionCheck(context).invoke() }
    val battery = remember(lifecycle) { BatteryOptimizationCheck(context).invoke() }
    Column(modifier.verticalScroll(rememberScrollState()).padding(vertical = 12.dp)) {
        SettingsSection(R.string.permissions_access_notifications) {
            // The grant button runs SettingsMenuAction with code 19.
            PermissionRow(R.string.permissions_access_notifications_desc, listener, R.string.permissions_grant, { SettingsMenuAction(context, 19).invoke() })
        }
        SettingsSection(R.string.permissions_background_service) {
            // The description text is itself clickable and runs KeepAliveDocAction.
            Text(
                stringResource(R.string.permissions_background_desc),
                Modifier.clickable(onClick = KeepAliveDocAction(context)).padding(horizontal = 20.dp, vertical = 12.dp),
                color = LocalThemeColors.current.textSecondary,
                style = AppTypography.bodySmall,
            )
            // Both actions are built with the current granted value, so they are rebuilt whenever
            // a check changes.
            PermissionRow(R.string.permissions_notifications, notifications, R.string.go_to_settings, PermissionsPageNotificationAction(notifications, context))
            PermissionRow(R.string.permissions_ignore_battery_optimization, battery, R.string.go_to_settings, BatteryOptimizationAction(battery, context))
            // Auto-launch has no check and always passes false, so its button is always shown.
            PermissionRow(R.string.permissions_background_auto_launch, false, R.string.go_to_settings, { SettingsMenuAction(context, 9).invoke() })
        }
    }
}

/**
 * The header is drawn only for a non-null title. The rows share one rounded surfaceVariant card.
 */
@Composable
private fun SettingsSection(title: Int?, rows: @Composable ColumnScope.() -> Unit) {
    val colors = LocalThemeColors.current
    if (title != null) {
        Text(
            stringResource(title),
            Modifier.padding(start = 36.dp, top = 16.dp, bottom = 8.dp),
            color = colors.textSecondary,
            style = AppTypography.bodySmall,
        )
    }
    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant),
        content = rows,
    )
}

/** A row that runs SettingsMenuAction [action] when tapped. */
@Composable
private fun SettingItem(title: Int, context: Context, action: Int) {
    // The whole row, at least 52 dp tall, is the tap target, and a new SettingsMenuAction is built
    // on every tap.
    val color = LocalThemeColors.current.textPrimary
    Row(
        Modifier.fillMaxWidth().heightIn(min = 52.dp).clickable { SettingsMenuAction(context, action).invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(title),
            Modifier.weight(1f).padding(horizontal = 20.dp),
            color = color,
            style = AppTypography.bodyLarge.copy(fontWeight = FontWeight.Medium),
        )
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.padding(end = 10.dp), tint = color)
    }
    // A divider follows every row, including the last in a section.
    DividerLine()
}

@Composable
private fun PermissionRow(title: Int, granted: Boolean, button: Int, onClick: () -> Unit) {
    val colors = LocalThemeColors.current
    Row(Modifier.fillMaxWidth().heightIn(min = 52.dp).padding(start = 20.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f), color = colors.textPrimary, style = AppTypography.bodyMedium)
        // A granted permission shows only a check mark, with no action. Otherwise the button runs
        // onClick.
        if (granted) {
            Icon(Icons.Filled.Check, null, Modifier.padding(12.dp), tint = colors.accent)
        } else {
            TextButton(onClick) { Text(stringResource(button), color = colors.accent, fontWeight = FontWeight.SemiBold) }
        }
    }
    // As with SettingItem, a divider follows every permission row.
    DividerLine()
}
