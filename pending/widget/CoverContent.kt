/*
 * Draws a fixed-size square of cover art over a themed background, with artist and title lines
 * beneath it only while playing. invoke builds up to three nested nodes itself: a root holding
 * CoverBackground.render, a column holding the image, and, only when playing, an inner text
 * column. Every node repeats one setup sequence. Each d0 is later matched by a p(true) and each a0
 * by a p(false), so any branch that is added or removed must keep both counts and their nesting
 * balanced.
 */
package widget

import android.graphics.Bitmap
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.m_2
import background.CoverBackground
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.vinyl.VinylRenderer
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import app.media.MetaData
import r.i
import r.t_2

/**
 * The inputs are read-only vals that invoke reads on every call, so showing a different cover,
 * theme, playing flag or track takes a new instance.
 */
class CoverContent(
    @JvmField val cover: Bitmap?,
    @JvmField val colorTheme: WidgetColorTheme,
    @JvmField val playing: Boolean,
    @JvmField val track: MetaData,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // When the low two bits of changed equal 2 and D() returns true, only U() runs and no node
        // is emitted; every other value of changed takes the full path below.
        if ((changed and 3) == 2 && (composer as q_2).D()) {
            (composer as q_2).U()
        } else {
            // The same value goes into both nested d_2 calls on the root modifier, which is then
            // combined with VinylRenderer.cornerShape.
            val sizeInDp = 155f
            val modifier = m_2.a
            val rootModifier = androidx.compose.ui.draw.a_2.c(
                d_2.p(d_2.f(modifier, sizeInDp), sizeInDp), VinylRenderer.cornerShape
            )
            val rootPolicy = r.m_2.d(androidx.compose.ui.c_2.a, false)
            val composerImpl = composer as q_2
            // The key hash, locals and materialized modifier are captured before d0 and written
            // into the node after it; this capture, open and write order repeats for every node in
            // this file.
            val rootKeyHash = composerImpl.T.hashCode()
            val rootLocals = composerImpl.l()
            val rootMaterialized = androidx.compose.ui.a_2.c(composer, rootModifier)
            val createNode = androidx.compose.ui.node.f.b
            composerImpl.d0()
            // S picks between k(createNode) and n0(), so exactly one of the two runs after each
            // d0.
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f.f
            y_2.E(composer, rootPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.f.e
            y_2.E(composer, rootLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.f.g
            // The key hash is written only when S is set or O() differs from the captured hash;
            // with S false and an unchanged hash the write is skipped.
            if (composerImpl.S || composerImpl.O() != rootKeyHash) {
                android.support.v4.media.session.a_2.z(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.f.d
            y_2.E(composer, rootMaterialized, setModifier)

            val coverBitmap = this.cover
            // The background is emitted as the root's first child, ahead of the column, and
            // receives the cover even when it is null.
            CoverBackground.render(0, coverBitmap, composer, colorTheme)

            val horizontalAlignment = androidx.compose.ui.c_2.m
            val columnModifier = androidx.compose.foundation.h.f(
                androidx.compose.foundation.layout.a_2.m(d_2.d(modifier, 1.0f), 15f),
                x_2.g, e0_2.a
            )
            val verticalArrangement = i.c
            // The column uses arrangement i.c with alignment c_2.m, and the inner text column
            // reuses the same pair.
            val columnPolicy = t_2.a(verticalArrangement, horizontalAlignment, composer, 48)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.n0()
            }
            y_2.E(composer, columnPolicy, setMeasurePolicy)
            y_2.E(composer, columnLocals, setLocals)
            if (composerImpl.S || composerImpl.O() != columnKeyHash) {
                android.support.v4.media.session.a_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            y_2.E(composer, columnMaterialized, setModifier)

            // Cover image, smaller when the text lines are shown below it
            val imageModifier = d_2.k(modifier, if (playing) 81f else 122f)
            // This a0 is closed by the p(false) right after the painter is chosen, so the group
            // wraps only the null check on the cover.
            composerImpl.a0(-818318149)
            // A non-null bitmap is wrapped directly, while null falls back to
            // ic_vibe_cover_default, so an image is drawn in every case; for example, playing with
            // no cover shows the default drawable at 81.
            val displayCover: androidx.compose.ui.graphics.painter.c_2 = if (coverBitmap != null) {
                androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(coverBitmap))
            } else {
                r5.a_2.t(R.drawable.ic_vibe_cover_default, 6, composer)
            }
            composerImpl.p(false)
            androidx.compose.foundation.h.b(
                displayCover, "", imageModifier, null, androidx.compose.ui.layout.g_2.g, 0.0f, null, composer, 24624,
                104
            )

            // This a0 spans the whole optional text block and is closed by the p(false) after it,
            // so the group is opened and closed whether or not playing is true.
            composerImpl.a0(-818308419)
            if (playing) {
                val spacing = 5f
                // The spacing value 5 is used both in this padding call and for the gap between
                // the artist and title lines.
                val textModifier = d_2.e(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f
                )
                val textPolicy = t_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val textKeyHash = composerImpl.T.hashCode()
                val textLocals = composerImpl.l()
                val textMaterialized = androidx.compose.ui.a_2.c(composer, textModifier)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(createNode)
                } else {
                    composerImpl.n0()
                }
                y_2.E(composer, textPolicy, setMeasurePolicy)
                y_2.E(composer, textLocals, setLocals)
                if (composerImpl.S || composerImpl.O() != textKeyHash) {
                    android.support.v4.media.session.a_2.z(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                }
                y_2.E(composer, textMaterialized, setModifier)
                // With a title or artist present, both lines are drawn and a missing one becomes
                // an empty string; otherwise a single not_playing_now line replaces them. For
                // example, a null artist with a set title gives a blank artist line, a gap of 5,
                // then the title.
                if (track.hasTitleOrArtist()) {
                    composerImpl.a0(-70700323)
                    val artist = track.artist ?: ""
                    val textColor = x_2.d
                    val artistSize = v3.a_2.j(11)
                    val artistLineHeight = v3.a_2.j(12)
                    // The artist line uses 11 and 12 with a 0.5 draw modifier, as the not-playing
                    // line does, while the title uses 13 and 14 with font weight t_2.h and no
                    // modifier.
                    androidx.compose.material3.m1_2.b(
                        artist, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor, artistSize, null, null,
                        null, 0L, null, null, artistLineHeight, 2, false, 1, 0, null, null, composer, 3504, 3126, 119792
                    )
                    r.c_2.d(composer, d_2.f(modifier, spacing))
                    val title = track.title ?: ""
                    val fontWeight = androidx.compose.ui.text.font.t_2.h
                    androidx.compose.material3.m1_2.b(
                        title, null, textColor, v3.a_2.j(13), null, fontWeight, null, 0L, null, null,
                        v3.a_2.j(14), 2, false, 1, 0, null, null, composer, 200064, 3126, 119762
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(-69719731)
                    val notPlaying = t0.c_2.u(composer, R.string.not_playing_now)
                    val textColor = x_2.d
                    val textSize = v3.a_2.j(11)
                    val lineHeight = v3.a_2.j(12)
                    androidx.compose.material3.m1_2.b(
                        notPlaying, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor, textSize, null, null,
                        null, 0L, null, null, lineHeight, 2, false, 1, 0, null, null, composer, 3504, 3126, 119792
                    )
                    composerImpl.p(false)
                }
                // Closes the inner text column; this call must stay inside the playing branch
                // because that column is opened only there.
                composerImpl.p(true)
            }
            // Closes, in this order, the optional-text group, the image column and then the root
            // node.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)
        }
    }
}
