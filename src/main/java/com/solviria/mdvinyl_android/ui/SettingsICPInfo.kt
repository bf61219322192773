package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.util.customClickable
import com.solviria.mdvinyl_android.util.ContextHelper

/**
 * ICP备案与版权信息 Footer
 */
@Composable
fun SettingsICPInfo(modifier: Modifier = Modifier) {
    // Captured during composition so the click lambda can hand it to ContextHelper.jump later.
    val context = LocalContext.current
    val themeColors = LocalThemeColors.current
    // Both lines share the secondary theme colour at 70% alpha.
    val textColor = themeColors.textSecondary.copy(alpha = 0.7f)

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Separates the footer from content above it.
        Spacer(modifier = Modifier.height(24.dp))
        // The fontSize argument overrides the size in bodySmall and keeps its other style
        // attributes.
        Text(
            text = "示例企业 版权所有",
            color = textColor,
            style = AppTypography.bodySmall,
            fontSize = 10.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "ICP备00000000号",
            color = textColor,
            style = AppTypography.bodySmall,
            fontSize = 10.sp,
            modifier = Modifier.customClickable {
                ContextHelper.jump(context, "https://beian.miit.gov.cn/")
            }
        )
    }
}
