/*
 * Runs one of four Compose bodies chosen by kind through a single three-argument invoke that
 * always returns Unit, with p2 cast to the composer l_2 in every kind. Kind 0 passes a fixed
 * modifier built on m_2.a to r.m_2.a. Kinds 1 and 2 place SettingsContent or PermissionsSection in
 * a modifier made by AppHelpers.constrainedModifier from the r.s_2 scope in p1. Any other kind
 * shows the go_to_settings string as text. The companion holds one shared instance per kind.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import com.solviria.mdvinyl_android.domestic.R
import app.common.AppHelpers

class SettingsComposables(val kind: Int) : cc.c_2 {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            // Kind 0 reads neither p1 nor p3 and has no D() check, so its body runs on every call.
            0 -> {
                val composer = p2 as l_2
                val modifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.ui.m_2.a,
                    24f
                )

                r.m_2.a(
                    androidx.compose.foundation.h.g(
                        4f,
                        androidx.compose.ui.graphics.e0_2.e(4287522303L),
                        modifier,
                        u.e_2.a
                    ),
                    composer,
                    0
                )
            }

            1 -> {
                val boxWithConstraintsScope = p1 as r.s_2
                val composer = p2 as l_2
                val int = (p3 as Number).toInt()
                // Mark the scope as changed when the caller did not report its state
                val changed = if ((int and 6) == 0) {
                    int or (if ((composer as q_2).f(boxWithConstraintsScope)) 4 else 2)
                } else {
                    int
                }
                // For example, p3 = 16 has 16 and 6 = 0, so f() is asked. If f() returns false, 2
                // is added to give 18, and 18 and 0x13 = 18 lets U() run when D() is true. With p3
                // = 0 and f() returning true, the value becomes 4, and the content is built.
                if ((changed and 0x13) == 18 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    val alignment = androidx.compose.ui.c_2.e
                    val modifier = AppHelpers.constrainedModifier(
                        boxWithConstraintsScope,
                        androidx.compose.foundation.layout.b_2.a.a(androidx.compose.ui.m_2.a, alignment),
                        composer
                    )
                    SettingsContent(0, 0, composer, modifier)
                }
            }

            2 -> {
                val boxWithConstraintsScope = p1 as r.s_2
                val composer = p2 as l_2
                val int = (p3 as Number).toInt()
                // Uses the same flag handling as kind 1; only the composable placed in the
                // constrained modifier differs.
                val changed = if ((int and 6) == 0) {
                    int or (if ((composer as q_2).f(boxWithConstraintsScope)) 4 else 2)
                } else {
                    int
                }
                if ((changed and 0x13) == 18 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    val alignment = androidx.compose.ui.c_2.e
                    PermissionsSection(
                        AppHelpers.constrainedModifier(
                            boxWithConstraintsScope,
                            androidx.compose.foundation.layout.b_2.a.a(androidx.compose.ui.m_2.a, alignment),
                            composer
                        ), composer, 0
                    )
                }
            }

            else -> {
                val composer = p2 as l_2
                val int = (p3 as Number).toInt()
                // p3 = 16 gives 16 and 0x11 = 16 and may end in U(). p3 = 17 gives 17, so the text
                // is always shown.
                if ((int and 0x11) == 16 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    androidx.compose.material3.m1_2.b(
                        t0.c_2.u(
                            composer,
                            R.string.go_to_settings
                        ),
                        null, 0L, 0L, null, null, null,
                        0L,
                        j1.k_2.c, null, 0L, 0, false, 0, 0,
                        null, null, composer, 100663296, 0,
                        130814
                    )
                }
            }
        }
        return Unit
    }

    companion object {
        val ANIMATED_VISIBILITY_CONTENT = SettingsComposables(0)
        val BOX_WITH_CONSTRAINTS_CONTENT = SettingsComposables(1)
        val BOX_WITH_CONSTRAINTS_SECONDARY = SettingsComposables(2)
        /**
         * TEXT_BUTTON_CONTENT has kind 3, which no branch names, so it runs the last branch and
         * shows the go_to_settings text.
         */
        val TEXT_BUTTON_CONTENT = SettingsComposables(3)
    }
}
