/*
 * Composable body for a segmented selector laid out in three columns. It first emits an indicator
 * box whose x position animates to the selected item's cell. It then emits a row that holds one
 * equally weighted, clickable cell per item, each showing its label text. The composer calls must
 * stay balanced and nested: each a0 group is closed by p(false), and each d0 node is closed by
 * p(true), with the inner ones closed before the outer ones.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.q2_2
import com.solviria.mdvinyl_android.util.clickableModifier
import r.g1_2
import r.h1_2

class WeightedRowContent(
    val items: List<Any?>,
    val selectedItem: Any?,
    val modifier: androidx.compose.ui.p_2,
    val onItemSelected: (Any?) -> Unit,
    val labelContent: cc.c_2,
    val changedFlags: Int
) : cc.c_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val row = scopeArg as r.s_2
        val composer = composerArg as androidx.compose.runtime.l_2
        val changed = (changedArg as Number).toInt()
        // If the caller left bits 1–2 unset, the function asks f(row) whether the row scope
        // changed: 4 means it changed and 2 means it did not.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.q_2).f(row)) 4 else 2)
        } else {
            changed
        }
        // Skips the body only when dirty masked with 0x13 equals 18 and D() is true. Example:
        // changed 16 with f(row) false gives dirty 18, so the body is skipped.
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.q_2).D()) {
            composer.U()
        } else {
            val maxWidth = (row as androidx.compose.foundation.layout.c_2).c()
            val spacing = 4f
            // Always splits the width into three cells, whatever items.size is. Example: a
            // maxWidth of 300 gives (300 − 8) / 3 ≈ 97.33 per cell.
            val cellW = (maxWidth - 2.0f * spacing) / 3.0f
            // Animated horizontal position of the selection indicator.
            val indicatorOffset: q2_2 = androidx.compose.animation.core.e_2.a(
                items.indexOf(selectedItem) * cellW, null, null, composer, 0, 14
            )
            // The indicator takes the animated offset as its x, is padded by spacing and sized to
            // cellW, and is emitted before the row of labels.
            r.m_2.a(
                androidx.compose.foundation.h.f(
                    androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.m_2.a, 1.0f),
                                (indicatorOffset.getValue() as k1.f).a,
                                0.0f, 2
                            ),
                            spacing
                        ),
                        cellW
                    ),
                    androidx.compose.ui.graphics.x_2.d, u.e_2.a
                ),
                composer, 0
            )
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                spacing
            )
            val verticalAlignment = androidx.compose.ui.c_2.k
            val rowPolicy: h1_2 = g1_2.a(
                r.i.a, verticalAlignment,
                composer, 48
            )
            val composerImpl = composer as androidx.compose.runtime.q_2
            val hashCode = composerImpl.T.hashCode()
            val localMap: m1_2 = composerImpl.l()
            val materializedRow = androidx.compose.ui.a_2.c(composer, rowModifier)
            val rowFactory = androidx.compose.ui.node.f.b
            composerImpl.d0()
            // While S is set, rowFactory is handed to k; otherwise n0() is called. Properties are
            // set through E afterwards in both cases.
            if (composerImpl.S) {
                composerImpl.k(rowFactory)
            } else {
                composerImpl.n0()
            }
            androidx.compose.runtime.y_2.E(composer, rowPolicy, androidx.compose.ui.node.f.f)
            androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
            val setHash = androidx.compose.ui.node.f.g
            if (composerImpl.S || composerImpl.O() != hashCode) {
                android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setHash)
            }
            androidx.compose.runtime.y_2.E(composer, materializedRow, androidx.compose.ui.node.f.d)
            composerImpl.a0(1504840208)
            val size = items.size
            for (index in 0 until size) {
                val item = items[index]
                if (!(1.0f > 0.0)) {
                    s.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = androidx.compose.foundation.layout.d_2.c(
                    LayoutWeightElement(
                        1.0f,
                        true
                    ), 1.0f
                )
                composerImpl.a0(-1633490746)
                val onSelect = onItemSelected
                // The click lambda is rebuilt only when f or h reports a change, or when the slot
                // still holds k_2.a. Otherwise the stored lambda is reused, so clickableModifier
                // keeps getting the same instance.
                val invalid = composerImpl.f(onSelect) or composerImpl.h(item)
                var cachedCallback = composerImpl.O()
                if (invalid || cachedCallback === androidx.compose.runtime.k_2.a) {
                    cachedCallback = { onSelect(item) }
                    composerImpl.k0(cachedCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = cachedCallback as () -> Unit
                composerImpl.p(false)
                val cellModifier = clickableModifier(weightModifier, onClick)
                val cellPolicy: androidx.compose.ui.layout.j0_2 = r.m_2.d(androidx.compose.ui.c_2.e, false)
                val cellHashCode = composerImpl.T.hashCode()
                val cellLocalMap: m1_2 = composerImpl.l()
                val materializedCell = androidx.compose.ui.a_2.c(composer, cellModifier)
                val cellFactory = androidx.compose.ui.node.f.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(cellFactory)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, cellPolicy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, cellLocalMap, androidx.compose.ui.node.f.e)
                val setCellHash = androidx.compose.ui.node.f.g
                if (composerImpl.S || composerImpl.O() != cellHashCode) {
                    android.support.v4.media.session.a_2.z(cellHashCode, composerImpl, cellHashCode, setCellHash)
                }
                androidx.compose.runtime.y_2.E(composer, materializedCell, androidx.compose.ui.node.f.d)
                // The result must be a String, or the cast throws.
                val label = labelContent.invoke(item, composer, changedFlags shr 3 and 8) as String
                val fontSize = v3.a_2.j(15)
                val lineHeight = v3.a_2.j(18)
                // The selected item is drawn with the heavier font weight.
                androidx.compose.material3.m1_2.b(
                    label, null, 0L, fontSize, null,
                    if (selectedItem == item) androidx.compose.ui.text.font.t_2.h else androidx.compose.ui.text.font.t_2.f,
                    null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130006
                )
                composerImpl.p(true)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
