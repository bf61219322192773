/*
 * Renders one of three Compose content blocks around the fixed text, chosen by kind each time the
 * object is invoked with a composer and an int flag word. Kind 0 passes the text to p0_2.a with a
 * remembered callback and the label from RefundLambdaHolders. Kind 1 builds a layout node that
 * holds a header, an account label and the text. Any other kind shows the text only when it is not
 * blank. Each branch first tests the low two flag bits and calls U() instead of emitting content
 * when they equal 2 and D() returns true.
 */
package com.solviria.mdvinyl_android.refund

import androidx.compose.material3.p0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.m1_2
import com.solviria.mdvinyl_android.domestic.R
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutPrimitives
import res.ToastUtils
import text.TextStyling
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import units.TextUnits

/**
 * Each invoke reads kind again, so one instance always takes the same branch, and text feeds all
 * three branches.
 */
class RefundContentLambda(
    @JvmField val text: String,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 0 and 1 falls to the else branch, so kind 5 renders exactly like
        // kind 2.
        when (kind) {
            0 -> {
                val composerImpl = p1 as androidx.compose.runtime.l_2
                val slotTable = (p2 as Number).toInt()
                val composer = composerImpl as androidx.compose.runtime.q_2
                // Only the low two bits are tested. For flags 6, 6 and 3 is 2, so U() is called
                // when D() is true. For flags 7, 7 and 3 is 3, and the content is always built.
                if ((slotTable and 3) == 2 && composer.D()) {
                    composer.U()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.m_2.a, 1f),
                        16f, 12f
                    )
                    
                    val composer = composerImpl as androidx.compose.runtime.q_2
                    // The callback lives in a composer slot between a0 and p(false). A new
                    // RefundCallbackLambda(1) is stored only while the slot still holds k_2.a, so
                    // later passes reuse the same instance.
                    composer.a0(1849434622)
                    var onUrlClickSlot = composer.O()
                    if (onUrlClickSlot == androidx.compose.runtime.k_2.a) {
                        // RefundCallbackLambda(1) casts its argument to String and drops it, so a
                        // string reported through onUrlClick never replaces text.
                        onUrlClickSlot = RefundCallbackLambda(1)
                        composer.k0(onUrlClickSlot)
                    }
                    val onUrlClick = onUrlClickSlot as Function1<String, Unit>
                    composer.p(false)
                    
                    val label = RefundLambdaHolders.fieldLabel
                    p0_2.a(
                        text, onUrlClick, modifier,
                        false, true, null, label, null, null,
                        null, null, null, null, false, null,
                        null, null, true, 0, 0, null,
                        null, null, composer, 1597872, 12582912,
                        0, 8257448
                    )
                }
                return Unit
            }
            1 -> {
                val composerImpl = p1 as androidx.compose.runtime.l_2
                val slotTable = (p2 as Number).toInt()
                val composer = composerImpl as androidx.compose.runtime.q_2
                if ((slotTable and 3) == 2 && composer.D()) {
                    composer.U()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.ui.m_2.a, 16f, 14f
                    )
                    // The measure policy is computed before d0() because the first y_2.E call
                    // below writes it into the node.
                    val rowArrangement = ColumnPolicies.columnPolicy(
                        Arrangements.columnArrangement,
                        androidx.compose.ui.c_2.m,
                        composerImpl,
                        0
                    )
                    // The key and local map are read before the node opens. The key is written
                    // only when S is set or the stored slot no longer equals compositeKey.
                    val compositeKey = composer.T.hashCode()
                    val localMap: m1_2 = composer.l()
                    val modifierComposition = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    
                    val insertFactory = androidx.compose.ui.node.f.b
                    // d0() opens the node, and S decides between k(insertFactory) and n0(). The
                    // header, label and text below are emitted before the matching p(true) closes
                    // it.
                    composer.d0()
                    if (composer.S) {
                        composer.k(insertFactory)
                    } else {
                        composer.n0()
                    }
                    
                    androidx.compose.runtime.y_2.E(composerImpl, rowArrangement, androidx.compose.ui.node.f.f)
                    androidx.compose.runtime.y_2.E(composerImpl, localMap, androidx.compose.ui.node.f.e)
                    
                    val layoutSetter = androidx.compose.ui.node.f.g
                    if (composer.S || composer.O() != compositeKey) {
                        android.support.v4.media.session.a_2.z(compositeKey, composer, compositeKey, layoutSetter)
                    }
                    val paddingSetter = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composerImpl, modifierComposition, paddingSetter)
                    
                    // Header and label come from string resources, while the body is this
                    // instance's text. The header uses style k in textPrimary at 20 sp, and the
                    // label uses style l in textSecondary, with spacers of 12 and 4 between the
                    // three parts.
                    val headerText = ToastUtils.loadString(composerImpl, R.string.refund_request_pending_message)
                    val headerStyle = AppTypography.styles.k
                    val contentColors: d0_2 = ColorLocals.localColors
                    androidx.compose.material3.m1_2.b(
                        headerText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyling.copyWith(headerStyle, (composer.j(contentColors) as AppColors).textPrimary, 0L, null, null, 0L, TextUnits.sp(20), null, null, 16646142),
                        composerImpl, 0, 0, 65534
                    )
                    LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.m_2.a, 12f))
                    val labelText = ToastUtils.loadString(composerImpl, R.string.refund_request_account_label)
                    val labelStyle = AppTypography.styles.l
                    val labelColors = ColorLocals.localColors
                    androidx.compose.material3.m1_2.b(
                        labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyling.copyWith(labelStyle, (composer.j(labelColors) as AppColors).textSecondary, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composerImpl, 0, 0, 65534
                    )
                    LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.m_2.a, 4f))
                    
                    val bodyStyleBase = AppTypography.styles.k
                    val bodyColors = ColorLocals.localColors
                    // The body reuses style k and textPrimary but sets font t_2.h instead of the
                    // 20 sp size the header uses.
                    val bodyStyle = TextStyling.copyWith(
                        bodyStyleBase, (composer.j(bodyColors) as AppColors).textPrimary,
                        0L, androidx.compose.ui.text.font.t_2.h, null, 0L, 0L,
                        null, null, 16777210
                    )
                    androidx.compose.material3.m1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composerImpl, 0, 0, 65534
                    )
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val composerImpl = p1 as androidx.compose.runtime.l_2
                val slotTable = (p2 as Number).toInt()
                val outerComposer = composerImpl as androidx.compose.runtime.q_2
                if ((slotTable and 3) == 2 && outerComposer.D()) {
                    outerComposer.U()
                } else {
                    val modifier = androidx.compose.ui.m_2.a
                    // isBlank treats empty and whitespace-only strings alike. For "  " only a 12
                    // spacer is emitted, while any other text is shown with 16 and 14 padding in
                    // style k at 20 sp.
                    if (!text.isBlank()) {
                        val composer = composerImpl as androidx.compose.runtime.q_2
                        // Each case wraps its content in its own a0 key and p(false) pair, so the
                        // text and spacer cases never share a group key.
                        composer.a0(1411319280)
                        val headerStyle = AppTypography.styles.k
                        val contentColors = ColorLocals.localColors
                        val bodyStyle = TextStyling.copyWith(
                            headerStyle, (composer.j(contentColors) as AppColors).textPrimary,
                            0L, null, null, 0L, TextUnits.sp(20),
                            null, null, 16646142
                        )
                        val contentModifier = androidx.compose.foundation.layout.a_2.n(
                            modifier, 16f, 14f
                        )
                        androidx.compose.material3.m1_2.b(
                            text, contentModifier, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            bodyStyle, composerImpl, 48, 0, 65532
                        )
                        composer.p(false)
                    } else {
                        val composer = composerImpl as androidx.compose.runtime.q_2
                        composer.a0(1411676338)
                        LayoutPrimitives.spacer(composerImpl, androidx.compose.foundation.layout.d_2.f(modifier, 12f))
                        composer.p(false)
                    }
                }
                return Unit
            }
        }
    }
}
