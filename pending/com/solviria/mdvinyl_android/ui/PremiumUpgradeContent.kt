/*
 * Shows a widget preview for index inside a node aligned with center and, while
 * PremiumViewModel.isPremium.value is false, adds a second node aligned with c_2.h that holds an
 * upgrade button. The same dirty-bit check as ConfigWidgetScreen decides whether the body is
 * skipped. The button runs a CallbackAction(7, onUpgradeClick), reused across calls unless
 * composerImpl.f(onUpgradeClick) is true or O() returns k_2.a.
 */
package com.solviria.mdvinyl_android.ui

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import common.ToastUtils
import components.CommonUi
import theme.AppColors
import theme.AppTypography

class PremiumUpgradeContent(
    private val index: Int,
    private val viewModel: PlayStateViewModel,
    private val onUpgradeClick: () -> Unit,
) : cc.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as r.s_2
        val composer = o1 as androidx.compose.runtime.l_2
        val changed = (o2 as Number).toInt()
        // With changed 0 and composerImpl.f(scope) false, dirty becomes 2, and 2 masked with 0x13
        // is 2, not 18, so the body always runs in that case.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.q_2).f(scope)) 4 else 2)
        } else {
            changed
        }
        val composerImpl = composer as androidx.compose.runtime.q_2
        if ((dirty and 0x13) == 18 && composerImpl.D()) {
            composerImpl.U()
        } else {
            val center = androidx.compose.ui.c_2.e
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val modifier = androidx.compose.ui.m_2.a
            // The outer modifier is aligned with center through boxScope and then passed through
            // CommonUi.scopedModifier with the incoming scope.
            val boxModifier = CommonUi.scopedModifier(scope, boxScope.a(modifier, center), composer)
            val topStart = androidx.compose.ui.c_2.a
            val boxPolicy = r.m_2.d(topStart, false)
            // keyHash, localMap and materialized are all taken before d0() and applied after it
            // through y_2.E, together with boxPolicy from r.m_2.d(topStart, false).
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
            val constructor = androidx.compose.ui.node.f.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f.f
            androidx.compose.runtime.y_2.E(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.f.e
            androidx.compose.runtime.y_2.E(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.f.g
            // The key hash is written when S is true or when O() differs from keyHash, so an
            // unchanged hash on a later call is not written again.
            if (composerImpl.S || composerImpl.O() != keyHash) {
                android.support.v4.media.session.a_2.z(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.f.d
            androidx.compose.runtime.y_2.E(composer, materialized, setModifier)
            // The preview comes before the premium check, so it is emitted whether or not the
            // upgrade button follows.
            WidgetComposables.widgetPreview(index, viewModel, composer, 0)
            composerImpl.a0(1791076840)
            // Only a false isPremium value adds the button node; otherwise the preview is the only
            // content.
            if (!PremiumViewModel.isPremium.value) {
                // Upgrade button aligned to the bottom of the preview
                val buttonBoxModifier = androidx.compose.foundation.layout.a_2.q(
                    boxScope.a(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), androidx.compose.ui.c_2.h),
                    0.0f, 0.0f, 0.0f, 32f, 7
                )
                val buttonBoxPolicy = r.m_2.d(topStart, false)
                val buttonKeyHash = composerImpl.T.hashCode()
                val buttonLocalMap = composerImpl.l()
                val buttonMaterialized = androidx.compose.ui.a_2.c(composer, buttonBoxModifier)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, buttonBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.y_2.E(composer, buttonLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.O() != buttonKeyHash) {
                    android.support.v4.media.session.a_2.z(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.E(composer, buttonMaterialized, setModifier)
                val buttonModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 56f
                )
                val buttonCorner = 24f
                val label = ToastUtils.stringRes(composer, R.string.upgrade_to_premium)
                // The button style combines AppTypography.buttonStyle with AppColors.upgradeText
                // and font t_2.h through a1.q0_2.a.
                val textStyle = a1.q0_2.a(
                    AppTypography.buttonStyle, AppColors.upgradeText, 0L, androidx.compose.ui.text.font.t_2.h,
                    null, 0L, 0L, null, null, 16777210
                )
                composerImpl.a0(5004770)
                val onUpgradeClick = onUpgradeClick
                val callbackChanged = composerImpl.f(onUpgradeClick)
                var onClick = composerImpl.O()
                // The handler is rebuilt only when callbackChanged is true or O() returned k_2.a;
                // otherwise the earlier CallbackAction is reused.
                if (callbackChanged || onClick === androidx.compose.runtime.k_2.a) {
                    onClick = CallbackAction(7, onUpgradeClick)
                    composerImpl.k0(onClick)
                }
                composerImpl.p(false)
                CommonUi.textButton(
                    onClick as () -> Unit, buttonModifier, label, 0.0f, textStyle, buttonCorner,
                    false, null, composer, 196656, 968
                )
                composerImpl.p(true)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
