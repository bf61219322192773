/*
 * Composes a 28-unit rounded box holding a small cover image and a shadowed vinyl record, as a
 * three-argument content lambda. The image is the supplied bitmap only under the blur theme. In
 * every other case, including a null cover, the image is the current theme's preview resource. The
 * record gets the player's own label when there is one, or else the style holder's default,
 * together with the record and label colors given at construction.
 */
package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap
import com.solviria.mdvinyl_android.util.ComposeUtils

class CoverAndRecordContent(
    @JvmField val cover: Bitmap?,
    @JvmField val playerInfo: VinylPlayerState,
    @JvmField val styleSource: VinylStyleHolder,
    @JvmField val recordColor: Long,
    @JvmField val labelColor: Long
) : cc.c_2 {
    /**
     * The first argument is only cast and the third only converted to an int; neither result is
     * kept, so the output depends only on the constructor values and the player and style state.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.animation.n_2
        val composer = p2 as androidx.compose.runtime.l_2
        (p3 as Number).toInt()
        // The box and the cover image both use this size, while the record is sized separately at
        // 36.
        val coverSize = 28f
        val modifierCompanion = androidx.compose.ui.m_2.a
        val clipped = androidx.compose.ui.draw.a_2.c(
            androidx.compose.foundation.layout.d_2.k(modifierCompanion, coverSize),
            u.e_2.a(7f)
        )
        var coverPainter: androidx.compose.ui.graphics.painter.c_2? = null
        val boxModifier = androidx.compose.foundation.layout.d_2.u(clipped, null, 1)
        val measurePolicy = r.m_2.d(androidx.compose.ui.c_2.a, false)
        val composerImpl = composer as androidx.compose.runtime.q_2
        val compoundKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
        val constructor = androidx.compose.ui.node.f.b
        // Start the box's layout node
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.n0()
        }
        androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
        androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
        val setCompositeKeyHash = androidx.compose.ui.node.f.g
        // The key hash goes through the call below when S is set, or when O() returns something
        // other than the hash computed above.
        if (composerImpl.S || composerImpl.O() != compoundKeyHash) {
            android.support.v4.media.session.a_2.z(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
        // A local copy is used, so dropping the cover for other themes leaves the cover field
        // itself unchanged.
        var shellBitmap = cover
        // The cover bitmap is only shown for the blur theme
        if (shellBitmap != null) {
            // For example, a non-null cover with any non-blur theme becomes null here, and the
            // preview resource is painted instead.
            if (playerInfo.currentTheme() != VinylPlayerTheme.BLUR) {
                shellBitmap = null
            }
            if (shellBitmap != null) {
                coverPainter = androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(shellBitmap))
            }
        }
        composerImpl.a0(-122105885)
        // The fallback is reached both for a null cover and for any theme other than BLUR, and it
        // reads previewRes from the theme current at this moment.
        val painter = coverPainter ?: r5.a_2.t(playerInfo.currentTheme().previewRes, 0, composer)
        composerImpl.p(false)
        val center = androidx.compose.ui.c_2.e
        androidx.compose.foundation.h.b(
            painter,
            null,
            androidx.compose.foundation.layout.d_2.k(
                androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, center),
                coverSize
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )
        val effectiveBg = styleSource.recordStyle()
        // A null label from the player falls back to the style holder's default label.
        val customLabel = playerInfo.recordLabel()
            ?: styleSource.defaultLabel()

        // The record is sized at 36 inside a modifier that ComposeUtils.coloredShadow builds with
        // a 0.2-alpha color, and it receives the record color, the label color, the resolved label
        // and the record style.
        VinylRecordKt.VinylRecord(
            androidx.compose.ui.draw.a_2.c(
                androidx.compose.foundation.layout.d_2.k(
                    ComposeUtils.coloredShadow(
                        androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, 14f, 1),
                        androidx.compose.ui.graphics.x_2.c(0.2f, androidx.compose.ui.graphics.x_2.c),
                        18f,
                        4f,
                        -2f,
                        8
                    ),
                    36f
                ),
                u.e_2.a
            ),
            recordColor,
            labelColor,
            0L,
            customLabel,
            effectiveBg,
            composer,
            0,
            8
        )
        composerImpl.p(true)
        return Unit
    }
}
