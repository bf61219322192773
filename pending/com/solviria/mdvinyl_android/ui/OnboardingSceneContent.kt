/*
 * Renders one onboarding step inside an AnimatedContent transition, picked each call by the
 * OnboardingScenes value. The constructor fixes the insets, the extra bottom padding, the context,
 * the finish callback and a pending-action state shared with the caller. Welcome and Permission
 * hand that state to remembered callbacks, so those pages record a pending action rather than
 * finishing. Widget and Premium end onboarding directly through onFinish.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.ui.onboarding.WelcomeScene
import com.solviria.mdvinyl_android.ui.onboarding.WelcomeWidgets
import com.solviria.mdvinyl_android.ui.premium.PremiumDialog
import common.PermissionPage

/**
 * 引导页面渲染闭包类
 * 用于处理 AnimatedContent 中不同场景的 UI 构建逻辑
 */
class OnboardingSceneContent(
    private val navScope: PaddingValues,
    private val bottomPadding: Dp,
    private val context: Context,
    private val onFinish: () -> Unit,
    private val pendingState: MutableState<OnboardingPendingAction?>
) {

    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        scenes: OnboardingScenes
    ) {
        // Built on every call. It stacks the navigation insets with the extra bottom padding, and
        // the first three scenes share it.
        val modifier = Modifier
            .fillMaxSize()
            .padding(navScope)
            .padding(bottom = bottomPadding)

        when (scenes) {
            OnboardingScenes.Welcome -> {
                // Remembered so WelcomeScene keeps one callback instance across recompositions
                // instead of getting a new one each time.
                val function = remember { SceneStateAction(pendingState, 0) }
                WelcomeScene(
                    524.dp,
                    modifier,
                    function
                )
            }
            
            OnboardingScenes.Permission -> {
                // Keyed on context, so the callback is rebuilt only when a different Context is
                // supplied.
                val onPermissionAction = remember(context) {
                    androidx.compose.foundation.n_2(context, 15, pendingState)
                }
                PermissionPage(
                    524.dp,
                    modifier,
                    onPermissionAction
                )
            }
            
            OnboardingScenes.Widget -> {
                WelcomeWidgets(
                    524.dp,
                    modifier,
                    { onFinish() }
                )
            }
            
            // Premium takes the raw navScope insets instead of the shared modifier. Both of its
            // callbacks end onboarding the same way.
            OnboardingScenes.Premium -> {
                PremiumDialog(
                    "onboarding",
                    true,
                    navScope,
                    { onFinish() },
                    { onFinish() }
                )
            }
        }
    }
}
