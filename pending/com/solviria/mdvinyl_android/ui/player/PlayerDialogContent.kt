/*
 * Supplies dialog content as a three-argument callback whose kind picks what is emitted. Kind 0
 * fills a box with a two-color gradient brush and ignores changedArg. Kind 1 emits the
 * custom-vinyl delete label, and every other kind emits the cancel label. Both labels are loaded
 * from string resources with CacheEncoder.loadString. The companion keeps one shared instance per
 * kind.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.x_2
import callbacks.ContentFunction3
import com.solviria.mdvinyl_android.domestic.R
import gradient.GradientBrushes
import layout.ModifierBox
import text.CacheEncoder

class PlayerDialogContent(val kind: Int) : ContentFunction3 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Full-width gradient backdrop shown inside AnimatedVisibility
                val composer = composerArg as Composer
                val modifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.m_2.a, 1.0f), 288
                )
                // The two entries of this list are passed in order to GradientBrushes.fromColors.
                // The resulting brush is then applied to the modifier above before ModifierBox
                // renders it.
                val colors = listOf(
                    x_2(x_2.g),
                    x_2(x_2.c(0.3f, x_2.c))
                )
                ModifierBox.render(
                    androidx.compose.foundation.h.e(modifier, GradientBrushes.fromColors(colors), null, 6),
                    composer,
                    6
                )
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Output is skipped only when bit 0x10 of changed is set, bit 0x01 is clear, and
                // the composer reports skipping. Example: changed=16 while skipping ends the group
                // unchanged, but changed=17 always emits the label.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.m1_2.b(
                        CacheEncoder.loadString(composer, R.string.custom_vinyl_delete), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Uses the same skip test as kind 1, for example 16 skips and 17 emits, but with
                // the cancel label.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.m1_2.b(
                        CacheEncoder.loadString(composer, R.string.cancel), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
        }
        return Unit
    }

    /**
     * These three shared instances cover kinds 0, 1 and 2, so callers reuse them instead of
     * building new ones.
     */
    companion object {
        @JvmField
        val animatedContent = PlayerDialogContent(0)

        @JvmField
        val deleteButton = PlayerDialogContent(1)

        @JvmField
        val cancelButton = PlayerDialogContent(2)
    }
}
