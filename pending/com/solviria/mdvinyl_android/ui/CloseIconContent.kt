/*
 * Renders a clickable ic_close_24 icon in one of two variants chosen by kind, passing the painter
 * and a click modifier built by UiHelpers.clickModifier to material3 t_2.a. The click handler is a
 * DismissAction built from onClose and a kind of 0 or 1.
 */
package com.solviria.mdvinyl_android.ui

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.UiHelpers
import resources.IntentUtils
import theme.ThemeColors
import theme.ThemeLocals

class CloseIconContent(
    private val kind: Int,
    private val onClose: Function1<*, *>,
) : cc.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        o: Any?,
    ): Any? = when (kind) {
        0 -> {
            val scope = p1 as androidx.compose.animation.n_2
            val composer = p2 as androidx.compose.runtime.l_2
            (o as Number).toInt()
            val icon = IntentUtils.painter(R.drawable.ic_close_24, 6, composer)
            val colors = ThemeLocals.localColors
            val composerImpl = composer as androidx.compose.runtime.q_2
            // The tint is the iconTint of the ThemeColors that composerImpl.j returns for
            // ThemeLocals.localColors; a returned value of another type makes the cast throw.
            val tint = (composerImpl.j(colors) as ThemeColors).iconTint
            composerImpl.a0(5004770)
            val onClose = onClose
            val callbackChanged = composerImpl.f(onClose)
            var onClick = composerImpl.O()
            // A new DismissAction(0, onClose) is made only when callbackChanged is true or O()
            // returned the same object as k_2.a; otherwise the onClick read back is reused as it
            // is.
            if (callbackChanged || onClick === androidx.compose.runtime.k_2.a) {
                onClick = DismissAction(0, onClose)
                composerImpl.k0(onClick)
            }
            composerImpl.p(false)
            androidx.compose.material3.t_2.a(
                icon, null, UiHelpers.clickModifier(androidx.compose.ui.m_2.a, onClick as () -> Unit),
                tint, composerImpl, 48, 0
            )
            Unit
        }
        else -> {
            val scope = p1 as androidx.compose.animation.n_2
            val composer = p2 as androidx.compose.runtime.l_2
            (o as Number).toInt()
            val icon = IntentUtils.painter(R.drawable.ic_close_24, 6, composer)
            val composerImpl = composer as androidx.compose.runtime.q_2
            composerImpl.a0(5004770)
            val onClose = onClose
            val callbackChanged = composerImpl.f(onClose)
            var onClick = composerImpl.O()
            if (callbackChanged || onClick === androidx.compose.runtime.k_2.a) {
                onClick = DismissAction(1, onClose)
                composerImpl.k0(onClick)
            }
            composerImpl.p(false)
            // Compared with the kind-0 call, this one passes 0L where the theme tint went and 8
            // where 0 went; the handler above is also built with 1 instead of 0.
            androidx.compose.material3.t_2.a(
                icon, null, UiHelpers.clickModifier(androidx.compose.ui.m_2.a, onClick as () -> Unit),
                0L, composerImpl, 48, 8
            )
            Unit
        }
    }
}
