/*
 * Compose content for the widgets screen, written as a composable function object that runs inside
 * a BoxWithConstraintsScope so its children can align against the box. A column stacks the toolbar
 * above the widget guide, and the view model, theme and selection callback pass straight through
 * to the guide. Premium status comes from the shared PremiumViewModel instance. While that status
 * is false, a gradient fade and an upgrade button are drawn over the bottom of the column.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.ui.base.IconToolBar
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier
import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme
import com.solviria.mdvinyl_android.ui.theme.AppTypography

/** 小组件页面内容：顶栏 + 预览/指引（[WidgetGuideContent]）+ 未解锁 Premium 时底部的升级入口。 */
class WidgetsContent(
    private val onWidgetsClick: () -> Unit,
    private val stateViewModel: PlayStateViewModel,
    private val theme: WidgetTheme,
    private val onSelect: (WidgetSizeType) -> Unit,
    private val onUpgradeClick: () -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // with(scope) makes the box's align modifier available to the overlays below, and the
        // Column is a direct child of that box.
        with(scope) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The back arrow only calls onWidgetsClick, so the caller decides how to leave
                // this screen.
                IconToolBar(title = stringResource(R.string.widgets), backClickable = { onWidgetsClick() })

                WidgetGuideContent(
                    stateViewModel = stateViewModel,
                    theme = theme,
                    onSelect = onSelect
                )
            }

            // This is a delegated read of the shared premium state, so when that state changes
            // this block recomposes and adds or removes the overlays.
            val isPremium by PremiumViewModel.instance.isPremium
            if (!isPremium) {
                // 底部渐隐遮罩，盖在内容之上
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(96.dp)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.background)))
                )
                // It is declared after the gradient, so the button draws on top of it. Both are
                // aligned to the bottom of the box and cover the end of the column without pushing
                // it up.
                Box(
                    modifier = adaptiveWidthModifier(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 32.dp)
                    )
                ) {
                    // The click is only forwarded, and whatever follows an upgrade is up to the
                    // caller's onUpgradeClick.
                    ThemeButton(
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        text = stringResource(R.string.upgrade_to_premium),
                        textStyle = AppTypography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Bold
                        ),
                        onClick = { onUpgradeClick() }
                    )
                }
            }
        }
    }
}
