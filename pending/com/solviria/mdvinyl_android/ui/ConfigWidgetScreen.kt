/*
 * Builds the widget configuration screen, with kind choosing one of two layers. Any kind other
 * than 0 takes a padding value, calls r.c_2.a with a nested ConfigWidgetScreen(activity, 0) as
 * content, then calls activity.overlayContent. Kind 0 emits one node holding the close icon button
 * and WidgetComposables.configContent, then a second node aligned with bottomCenter holding an
 * optional premium prompt and the save button. Both buttons run ConfigWidgetAction over the
 * activity, kind 1 for the close icon and 2 for save.
 */
package com.solviria.mdvinyl_android.ui

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import common.ToastUtils
import components.CommonUi

class ConfigWidgetScreen(
    private val activity: ConfigWidgetActivity,
    private val kind: Int,
) : cc.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = androidx.compose.ui.m_2.a
        when (kind) {
            0 -> {
                val scope = o as r.s_2
                val composer = o1 as androidx.compose.runtime.l_2
                val changed = (o2 as Number).toInt()
                // When the bits of changed under mask 6 are both clear, dirty gains 4 if
                // composerImpl.f(scope) is true and 2 otherwise; changed 0 with a false result
                // gives 2, while changed 18 already has 2 set and stays 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.q_2).f(scope)) 4 else 2)
                } else {
                    changed
                }
                val composerImpl = composer as androidx.compose.runtime.q_2
                // The body is skipped only when dirty masked with 0x13 is exactly 18 and D() is
                // true: dirty 2 gives 2 and always runs the body, while 18 and 22 both give 18 and
                // skip only if D() agrees.
                if ((dirty and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    // Header column: close icon and the widget settings
                    val columnModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 72f, 7
                    )
                    val centerHorizontally = androidx.compose.ui.c_2.n
                    val top = r.i.c
                    val columnPolicy = r.t_2.a(top, centerHorizontally, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    androidx.compose.runtime.y_2.E(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.f.e
                    androidx.compose.runtime.y_2.E(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.f.g
                    // The key hash is written when S is true or when O() returns something other
                    // than keyHash, so an unchanged hash on a later call is not written again.
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        android.support.v4.media.session.a_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composer, materialized, setModifier)
                    val closeIconSize = 32f
                    val closeIconColor = androidx.compose.ui.graphics.x_2.h_2
                    composerImpl.a0(5004770)
                    // The close handler is rebuilt only if composerImpl.h(activity) is true or O()
                    // returned k_2.a, the object kept as empty and reused by the save handler
                    // check below.
                    val activityChanged = composerImpl.h(activity)
                    var onClose = composerImpl.O()
                    val empty = androidx.compose.runtime.k_2.a
                    if (activityChanged || onClose === empty) {
                        onClose = ConfigWidgetAction(activity, 1)
                        composerImpl.k0(onClose)
                    }
                    composerImpl.p(false)
                    CommonUi.iconButton(
                        null, R.drawable.ic_close, closeIconSize, false, closeIconColor,
                        onClose as () -> Unit, composer, 25008, 9
                    )
                    val playStateViewModel = activity.playStateViewModel
                    // configContent gets dirty masked with 0xe, keeping only the bits worth 2, 4
                    // and 8; dirty 18 passes 2 and dirty 20 passes 4.
                    WidgetComposables.configContent(
                        scope, playStateViewModel, activity.configWidgetViewModel, composer, dirty and 0xe
                    )
                    composerImpl.p(true)

                    // Bottom section: premium prompt and save button
                    val bottomCenter = androidx.compose.ui.c_2.h
                    // The section modifier is aligned with bottomCenter first and only then passed
                    // through CommonUi.scopedModifier with the same scope as the first node.
                    val sectionModifier = CommonUi.scopedModifier(
                        scope,
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.b_2.a.a(modifier, bottomCenter), 0.0f, 0.0f, 0.0f, 16f, 7
                        ),
                        composer
                    )
                    val sectionPolicy = r.t_2.a(top, androidx.compose.ui.c_2.m, composer, 0)
                    val sectionKeyHash = composerImpl.T.hashCode()
                    val sectionLocalMap = composerImpl.l()
                    val sectionMaterialized = androidx.compose.ui.a_2.c(composer, sectionModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, sectionPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, sectionLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != sectionKeyHash) {
                        android.support.v4.media.session.a_2.z(sectionKeyHash, composerImpl, sectionKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, sectionMaterialized, setModifier)
                    composerImpl.a0(737773963)
                    // The prompt shows whenever premiumStatus.value is anything but true, so both
                    // false and null count as not premium.
                    if (PremiumViewModel.premiumStatus.value != true) {
                        ToastUtils.premiumPrompt(activity.configWidgetViewModel, composer, 0)
                    }
                    composerImpl.p(false)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 10f))
                    val saveModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 56f
                    )
                    val saveLabel = activity.getString(R.string.save_widget_settings)
                    val buttonCorner = 24f
                    composerImpl.a0(5004770)
                    val activityChangedForSave = composerImpl.h(activity)
                    var onSave = composerImpl.O()
                    if (activityChangedForSave || onSave === empty) {
                        // Same reuse rule as the close handler, but built with kind 2, so the two
                        // buttons never hold the same ConfigWidgetAction kind.
                        onSave = ConfigWidgetAction(activity, 2)
                        composerImpl.k0(onSave)
                    }
                    composerImpl.p(false)
                    CommonUi.textButton(
                        onSave as () -> Unit, saveModifier, saveLabel, 0.0f, null, buttonCorner,
                        false, null, composer, 196656, 984
                    )
                    composerImpl.p(true)
                }
            }
            else -> {
                // Any kind other than 0 treats o as the padding value and runs the same dirty-bit
                // check as kind 0, with padding in place of scope.
                val padding = o as r.b1_2
                val composer = o1 as androidx.compose.runtime.l_2
                val changed = (o2 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.q_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                val composerImpl = composer as androidx.compose.runtime.q_2
                if ((dirty and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    // The content is a ConfigWidgetScreen(activity, 0) passed through j0.f.d, so
                    // the kind-0 layout is supplied as content to this r.c_2.a call, whose
                    // modifier applies padding.
                    r.c_2.a(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), padding
                        ),
                        null,
                        j0.f.d(-2057444578, ConfigWidgetScreen(activity, 0), composer),
                        composer,
                        3072,
                        6
                    )
                    // overlayContent is called after r.c_2.a returns, so it is not part of the
                    // padded content passed to it.
                    activity.overlayContent(composer, 0)
                }
            }
        }
        return Unit
    }
}
