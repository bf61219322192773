/*
 * Lays out a wide widget shaped by the ratio 328/155, with a themed cover background behind a row.
 * The row's first part shows track text, plus a vinyl when playing, and its second part is a box
 * that hosts the caller's slot. playing picks between two layouts. One is a column with the title
 * above the artist, followed by VinylRenderer.Vinyl. The other is a box with a status line and a
 * column, aligned by c_2.g, with the artist above the title. Each node follows the same manual
 * sequence: each d0 is later matched by a p(true) and each a0 by a p(false), so edits to either
 * branch must keep both counts balanced.
 */
package widget

import android.graphics.Bitmap
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.m_2
import background.CoverBackground
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.vinyl.VinylRenderer
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import app.media.MetaData
import r.g1_2
import r.i
import r.j1_2
import r.t_2

/**
 * Takes the same inputs as CoverContent plus slot, which is hosted at the end of the row, and
 * expanded, which is passed only to VinylRenderer.Vinyl in the playing branch.
 */
class WidgetContent(
    @JvmField val cover: Bitmap?,
    @JvmField val colorTheme: WidgetColorTheme,
    @JvmField val playing: Boolean,
    @JvmField val slot: cc.c_2,
    @JvmField val track: MetaData,
    @JvmField val expanded: Boolean,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // This is read before the skip check so that both branches can share it.
        val horizontalAlignment = androidx.compose.ui.c_2.m
        // This uses the same skip condition as CoverContent: when it holds, nothing below runs,
        // and that includes the slot.
        if ((changed and 3) == 2 && (composer as q_2).D()) {
            (composer as q_2).U()
        } else {
            // 328f makes this a float division, so the ratio is about 2.116 rather than the
            // integer 2.
            val aspectRatio = 328f / 155
            val modifier = m_2.a
            val rootModifier = androidx.compose.foundation.layout.a_2.f(modifier, aspectRatio, false)
            // The topStart alignment is shared by the root, fill box, text box and slot box
            // policies.
            val topStart = androidx.compose.ui.c_2.a
            val rootPolicy = r.m_2.d(topStart, false)
            val composerImpl = composer as q_2
            // Each node captures its key hash, locals and materialized modifier before d0, then
            // writes them in this order: measure policy, locals, key hash when needed, modifier.
            val rootKeyHash = composerImpl.T.hashCode()
            val rootLocals = composerImpl.l()
            val rootMaterialized = androidx.compose.ui.a_2.c(composer, rootModifier)
            val createNode = androidx.compose.ui.node.f.b
            composerImpl.d0()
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
            // The key hash is written only when S is set or O() differs from the captured hash.
            if (composerImpl.S || composerImpl.O() != rootKeyHash) {
                android.support.v4.media.session.a_2.z(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.f.d
            y_2.E(composer, rootMaterialized, setModifier)

            // The background is the root's first child, emitted before the fill box that holds the
            // row.
            CoverBackground.render(0, cover, composer, colorTheme)

            val fillModifier = d_2.d(modifier, 1.0f)
            val fillPolicy = r.m_2.d(topStart, false)
            val fillKeyHash = composerImpl.T.hashCode()
            val fillLocals = composerImpl.l()
            val fillMaterialized = androidx.compose.ui.a_2.c(composer, fillModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.n0()
            }
            y_2.E(composer, fillPolicy, setMeasurePolicy)
            y_2.E(composer, fillLocals, setLocals)
            if (composerImpl.S || composerImpl.O() != fillKeyHash) {
                android.support.v4.media.session.a_2.z(fillKeyHash, composerImpl, fillKeyHash, setKeyHash)
            }
            y_2.E(composer, fillMaterialized, setModifier)

            // The row uses arrangement i.a and alignment c_2.j with the plain modifier.
            val rowPolicy = g1_2.a(i.a, androidx.compose.ui.c_2.j, composer, 0)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.n0()
            }
            y_2.E(composer, rowPolicy, setMeasurePolicy)
            y_2.E(composer, rowLocals, setLocals)
            if (composerImpl.S || composerImpl.O() != rowKeyHash) {
                android.support.v4.media.session.a_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            y_2.E(composer, rowMaterialized, setModifier)

            // boxScope is later handed to the slot and also places the info column, while rowScope
            // supplies the 1.1 given to the text part and the 1.2 given to the slot box.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val rowScope = j1_2.a
            // For example, when playing with a set title and a null artist, this branch shows the
            // title, a gap of 5, an empty artist line, then the vinyl.
            if (playing) {
                composerImpl.a0(-1634286747)
                // Padding 20 is applied first, and rowScope.b with 1.1 is applied on top of it.
                val columnModifier = rowScope.b(androidx.compose.foundation.layout.a_2.m(modifier, 20f), 1.1f)
                val columnPolicy = t_2.a(i.e, horizontalAlignment, composer, 6)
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
                // Here the title comes first at 20 with weight t_2.h, followed by the artist at 16
                // with the 0.5 modifier; the not-playing branch reverses this order.
                if (track.hasTitleOrArtist()) {
                    composerImpl.a0(2115256135)
                    val title = track.title ?: ""
                    val fontWeight = androidx.compose.ui.text.font.t_2.h
                    val textColor = x_2.d
                    androidx.compose.material3.m1_2.b(
                        title, null, textColor, v3.a_2.j(20), null, fontWeight, null, 0L, null, null, 0L, 2,
                        false, 2, 0, null, null, composer, 200064, 3120, 120786
                    )
                    r.c_2.d(composer, d_2.f(modifier, 5f))
                    val artist = track.artist ?: ""
                    val artistSize = v3.a_2.j(16)
                    androidx.compose.material3.m1_2.b(
                        artist, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor, artistSize, null, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3504, 3120, 120816
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(2116203557)
                    val notPlaying = t0.c_2.u(composer, R.string.not_playing_now)
                    val textColor = x_2.d
                    val textSize = v3.a_2.j(16)
                    androidx.compose.material3.m1_2.b(
                        notPlaying, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor, textSize, null, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3504, 3120, 120816
                    )
                    composerImpl.p(false)
                }
                // The vinyl is emitted inside the text column after the lines, with false as its
                // second argument, then expanded and the result of track.isPlayable().
                val vinylModifier = d_2.c(modifier, 1.0f)
                val playable = track.isPlayable()
                VinylRenderer.Vinyl(vinylModifier, false, expanded, playable, composer, 54)
                // Closes the column first and then this branch's a0 group; swapping the two would
                // break the pairing.
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                // Not playing still shows the track's artist and title when they exist, and only
                // the status line differs. For a track with neither, the status reads
                // not_playing_now and both info lines are empty strings.
                composerImpl.a0(-1632176577)
                val textBoxModifier = androidx.compose.foundation.layout.a_2.m(
                    rowScope.b(d_2.c(modifier, 1.0f), 1.1f), 20f
                )
                val textBoxPolicy = r.m_2.d(topStart, false)
                val textBoxKeyHash = composerImpl.T.hashCode()
                val textBoxLocals = composerImpl.l()
                val textBoxMaterialized = androidx.compose.ui.a_2.c(composer, textBoxModifier)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(createNode)
                } else {
                    composerImpl.n0()
                }
                y_2.E(composer, textBoxPolicy, setMeasurePolicy)
                y_2.E(composer, textBoxLocals, setLocals)
                if (composerImpl.S || composerImpl.O() != textBoxKeyHash) {
                    android.support.v4.media.session.a_2.z(textBoxKeyHash, composerImpl, textBoxKeyHash, setKeyHash)
                }
                y_2.E(composer, textBoxMaterialized, setModifier)
                composerImpl.a0(-1583492448)
                // statusText is empty whenever a title or artist exists, and the status line is
                // still emitted in that case with no text.
                val statusText = if (track.hasTitleOrArtist()) "" else t0.c_2.u(composer, R.string.not_playing_now)
                composerImpl.p(false)
                val textColor = x_2.d
                val statusSize = v3.a_2.j(16)
                androidx.compose.material3.m1_2.b(
                    statusText, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor, statusSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056
                )
                // The info column is placed in the text box through boxScope with c_2.g, apart
                // from the status line, and uses arrangement i.c.
                val infoModifier = boxScope.a(modifier, androidx.compose.ui.c_2.g)
                val infoPolicy = t_2.a(i.c, horizontalAlignment, composer, 0)
                val infoKeyHash = composerImpl.T.hashCode()
                val infoLocals = composerImpl.l()
                val infoMaterialized = androidx.compose.ui.a_2.c(composer, infoModifier)
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(createNode)
                } else {
                    composerImpl.n0()
                }
                y_2.E(composer, infoPolicy, setMeasurePolicy)
                y_2.E(composer, infoLocals, setLocals)
                if (composerImpl.S || composerImpl.O() != infoKeyHash) {
                    android.support.v4.media.session.a_2.z(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
                }
                y_2.E(composer, infoMaterialized, setModifier)
                val artist = track.artist ?: ""
                val artistSize = v3.a_2.j(16)
                androidx.compose.material3.m1_2.b(
                    artist, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor, artistSize, null, null, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3504, 3120, 120816
                )
                r.c_2.d(composer, d_2.f(modifier, 5f))
                val title = track.title ?: ""
                val fontWeight = androidx.compose.ui.text.font.t_2.h
                androidx.compose.material3.m1_2.b(
                    title, null, textColor, v3.a_2.j(20), null, fontWeight, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, null, composer, 200064, 3120, 120786
                )
                // Closes the info column, then the text box, then the a0 group of this branch.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(false)
            }

            // Container for the caller-supplied slot content
            val slotModifier = rowScope.b(modifier, 1.2f)
            // The slot box is emitted after either branch, so the slot appears in both the playing
            // and the not-playing layout.
            val slotPolicy = r.m_2.d(topStart, false)
            val slotKeyHash = composerImpl.T.hashCode()
            val slotLocals = composerImpl.l()
            val slotMaterialized = androidx.compose.ui.a_2.c(composer, slotModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.n0()
            }
            y_2.E(composer, slotPolicy, setMeasurePolicy)
            y_2.E(composer, slotLocals, setLocals)
            if (composerImpl.S || composerImpl.O() != slotKeyHash) {
                android.support.v4.media.session.a_2.z(slotKeyHash, composerImpl, slotKeyHash, setKeyHash)
            }
            y_2.E(composer, slotMaterialized, setModifier)
            // slot receives boxScope and 6 as its changed value, and it runs inside the slot box,
            // so whatever it emits becomes that box's children.
            slot.invoke(boxScope, composer, 6)
            // These four closes end the slot box, the row, the fill box and the root, which are
            // the nodes still open at this point.
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        }
    }
}
