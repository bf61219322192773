/*
 * Builds the body of a now-playing vinyl widget as a function object. Calling invoke(composer,
 * changed) emits a node tree straight against the composer, and mode picks one of three layouts.
 * Mode is fixed by which secondary constructor is called, and only the order of the arguments
 * tells those constructors apart. Every layout puts a first root child built from coverArt and
 * colorTheme, then a main column with a vinyl or cover area above a footer row. In that footer
 * row, showText and showControls decide which children exist and which weights they get. Track
 * text comes from trackInfo, with the not_playing_now string resource used when hasTitleOrArtist()
 * is false. On each path, the number of node starts must equal the number of p(true) calls, closed
 * in reverse nesting order.
 */
package app.widget

import android.graphics.Bitmap

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.m_2
import androidx.compose.ui.p_2

import app.media.MetaData

import com.solviria.mdvinyl_android.ui.vinyl.VinylRenderer
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType

import cover.CoverBackground
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import painters.ResourcePainters
import resources.ResourceText
import units.TextUnits
import validation.ArgumentChecks

/**
 * Composable content of the vinyl widget; [mode] selects one of three layouts.
 */
class VinylWidgetContent private constructor(
    val mode: Int,
    val showText: Boolean,
    val showControls: Boolean,
    val colorTheme: WidgetColorTheme,
    val coverArt: Bitmap?,
    val isPlaying: Boolean,
    val trackInfo: MetaData
) : Function2<l_2, Int, Unit> {
    /**
     * Selects mode 2, which invoke handles in its else branch, because only 0 and 1 have branches
     * of their own. The three secondary constructors take the same six types and differ only in
     * their order. Here coverArt comes third, ahead of colorTheme, and that position alone sends a
     * positional call to this constructor.
     */
    constructor(
        showText: Boolean,
        showControls: Boolean,
        coverArt: Bitmap?,
        colorTheme: WidgetColorTheme,
        isPlaying: Boolean,
        trackInfo: MetaData
    ) : this(2, showText, showControls, colorTheme, coverArt, isPlaying, trackInfo)

    /**
     * Selects mode 1. Its parameter order differs from the mode 0 constructor only in the last
     * two: trackInfo comes before isPlaying. So swapping those two positional arguments at a call
     * site changes the layout, not just the data.
     */
    constructor(
        showText: Boolean,
        showControls: Boolean,
        colorTheme: WidgetColorTheme,
        coverArt: Bitmap?,
        trackInfo: MetaData,
        isPlaying: Boolean,
    ) : this(1, showText, showControls, colorTheme, coverArt, isPlaying, trackInfo)

    /**
     * Selects mode 0. That layout wraps the main column in an extra full-size frame box and an
     * outer row, and draws the vinyl with WidgetSizeType.LARGE.
     */
    constructor(
        showText: Boolean,
        showControls: Boolean,
        colorTheme: WidgetColorTheme,
        coverArt: Bitmap?,
        isPlaying: Boolean,
        trackInfo: MetaData
    ) : this(0, showText, showControls, colorTheme, coverArt, isPlaying, trackInfo)

    // Each layout node below is emitted inline: start node, set measure policy,
    // composition locals, compound key hash and modifier; closed by p(true).
    override fun invoke(composer: l_2, changed: Int) {
        // mode is read on every call, and each branch builds its whole tree from the seven
        // constructor values alone; no branch writes state on this object. Values 0 and 1 have
        // their own branches, and every other value, including the 2 set by the first secondary
        // constructor, runs the else branch.
        when (this.mode) {
            // Skip test traced: changed = 2 or 6 gives (changed and 3) == 2, so U() is taken if
            // D() also returns true. changed = 0, 1, 3 or 7 fails the mask test, so the tree is
            // always built.
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    // Every modifier in this branch starts from this same base value rather than
                    // from its parent's modifier, so a change to one node's chain does not carry
                    // into its children.
                    val modifier = m_2.a
                    val rootModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.e(modifier,
                            1.0f), 1.0f, false)
                    // weight is used only in the inner vinyl box modifier. With showText = false
                    // and showControls = false it is 0.8328f. With either flag true it is 0.696f,
                    // so the value given to the vinyl box is smaller whenever the footer has
                    // content.
                    val weight = if (!showText && !showControls) 0.8328f else 0.696f
                    // topStart is shared by the root, frame and vinyl-area box policies; only the
                    // inner vinyl box uses c_2.e for its policy.
                    val topStart = androidx.compose.ui.c_2.a
                    val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val composerImpl = composer as q_2
                    // The key hash, the locals and the materialized modifier are all read before
                    // d0() is called. Every node block in this method takes these three in the
                    // same order, so a new node should copy the whole block rather than part of
                    // it.
                    val rootKeyHash = composerImpl.T.hashCode()
                    val rootLocals = composerImpl.l()
                    val rootMaterialized = androidx.compose.ui.a_2.c(composer, rootModifier)
                    // createNode and the four setters fetched below are looked up once per branch,
                    // then reused by every node block in it, including those inside the showText
                    // and showControls conditions.
                    val createNode = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    // Each node block branches on S: k(createNode) runs on one side and n0() on
                    // the other. Exactly one of the two runs before the policy, locals, key hash
                    // and modifier are applied.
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
                    // The key hash setter is invoked only when S is set or O() returns a value
                    // other than the hash captured for this node just before d0(). Otherwise no
                    // key hash write happens for this node.
                    if (composerImpl.S || composerImpl.O() != rootKeyHash) {
                        android.support.v4.media.session.a_2.z(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    y_2.E(composer, rootMaterialized, setModifier)
                    // This call is emitted first inside the root box, with 0, coverArt, the
                    // composer and colorTheme. It therefore comes before the frame and everything
                    // nested in it among the root's children; the else branch uses
                    // CoverBackground.VinylCoverBackground in the same place.
                    android.support.v4.media.session.c_2.d(0, coverArt, composer, colorTheme)
                    // The frame box exists only in mode 0; its single child is the outer row, and
                    // both are closed near the end of this branch.
                    val frameModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val framePolicy = BoxPolicies.boxPolicy(topStart, false)
                    val frameKeyHash = composerImpl.T.hashCode()
                    val frameLocals = composerImpl.l()
                    val frameMaterialized = androidx.compose.ui.a_2.c(composer, frameModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, framePolicy, setMeasurePolicy)
                    y_2.E(composer, frameLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != frameKeyHash) {
                        android.support.v4.media.session.a_2.z(frameKeyHash, composerImpl, frameKeyHash, setKeyHash)
                    }
                    y_2.E(composer, frameMaterialized, setModifier)
                    // The outer row uses Arrangements.rowDefault and the plain base modifier, and
                    // holds only the main column. Mode 1's outer row uses mainAxis and
                    // rowAlignment instead and holds a cover box as well.
                    val outerRowPolicy = RowPolicies.rowPolicy(Arrangements.rowDefault, androidx.compose.ui.c_2.j, composer, 0)
                    val outerRowKeyHash = composerImpl.T.hashCode()
                    val outerRowLocals = composerImpl.l()
                    val outerRowMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, outerRowPolicy, setMeasurePolicy)
                    y_2.E(composer, outerRowLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != outerRowKeyHash) {
                        android.support.v4.media.session.a_2.z(outerRowKeyHash, composerImpl, outerRowKeyHash, setKeyHash)
                    }
                    y_2.E(composer, outerRowMaterialized, setModifier)
                    // The main column's children are the vinyl area and then the footer row, in
                    // that order. mainArrangement is kept here because the text column reuses it.
                    val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val columnAlignment = androidx.compose.ui.c_2.n
                    val mainArrangement = Arrangements.mainAxis
                    val columnPolicy = ColumnPolicies.columnPolicy(mainArrangement, columnAlignment, composer, 54)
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
                    // The vinyl area spans the width given by 1.0f and passes the 20f padding in
                    // its second value slot. The backgroundColor and backgroundShape pair made
                    // here is reused on the inner vinyl box, so both boxes get the same two
                    // values.
                    val vinylAreaWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val padding = 20f
                    val vinylAreaPadded = androidx.compose.foundation.layout.a_2.q(vinylAreaWidth, 0.0f, padding, 0.0f, 0.0f, 13)
                    val backgroundColor = x_2.g
                    val backgroundShape = e0_2.a
                    val vinylAreaModifier = androidx.compose.foundation.h.f(vinylAreaPadded, backgroundColor, backgroundShape)
                    val vinylAreaPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val vinylAreaKeyHash = composerImpl.T.hashCode()
                    val vinylAreaLocals = composerImpl.l()
                    val vinylAreaMaterialized = androidx.compose.ui.a_2.c(composer, vinylAreaModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, vinylAreaPolicy, setMeasurePolicy)
                    y_2.E(composer, vinylAreaLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != vinylAreaKeyHash) {
                        android.support.v4.media.session.a_2.z(vinylAreaKeyHash, composerImpl, vinylAreaKeyHash, setKeyHash)
                    }
                    y_2.E(composer, vinylAreaMaterialized, setModifier)
                    // The inner vinyl box chains four calls onto the base modifier: alignment
                    // c_2.b, then weight, then 1.0f with false, then the shared color and shape.
                    // Example: with both flags off, 0.8328f goes into the second call.
                    val vinylAlignment = androidx.compose.ui.c_2.b
                    val vinylModifier = androidx.compose.foundation.h.f(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.b_2.a.a(modifier,
                            vinylAlignment), weight), 1.0f, false), backgroundColor, backgroundShape)
                    val vinylPolicy = BoxPolicies.boxPolicy(androidx.compose.ui.c_2.e, false)
                    val vinylKeyHash = composerImpl.T.hashCode()
                    val vinylLocals = composerImpl.l()
                    val vinylMaterialized = androidx.compose.ui.a_2.c(composer, vinylModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, vinylPolicy, setMeasurePolicy)
                    y_2.E(composer, vinylLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != vinylKeyHash) {
                        android.support.v4.media.session.a_2.z(vinylKeyHash, composerImpl, vinylKeyHash, setKeyHash)
                    }
                    y_2.E(composer, vinylMaterialized, setModifier)
                    // The renderer gets WidgetSizeType.LARGE and showText || showControls, with
                    // null for both text arguments. Mode 1 instead passes trackInfo's title and
                    // artist and false. Example: showText = false and showControls = true still
                    // passes true here.
                    VinylRenderer.drawVinylBySize(null, isPlaying, coverArt, WidgetSizeType.LARGE, colorTheme,
                            showText || showControls, null, null, composer, 3072, 193)
                    // These two closes end the inner vinyl box and then the vinyl area, in reverse
                    // of their opening, so the footer row opened next becomes the second child of
                    // the main column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    val footerArrangement = Arrangements.footerRow
                    val rowAlignment = androidx.compose.ui.c_2.k
                    // The footer reuses the 20f padding given to the vinyl area, passed with 0.0f
                    // and 2. Mode 1's footer has no padding call at all.
                    val footerModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2)
                    val footerPolicy = RowPolicies.rowPolicy(footerArrangement, rowAlignment, composer, 54)
                    val footerKeyHash = composerImpl.T.hashCode()
                    val footerLocals = composerImpl.l()
                    val footerMaterialized = androidx.compose.ui.a_2.c(composer, footerModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, footerPolicy, setMeasurePolicy)
                    y_2.E(composer, footerLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != footerKeyHash) {
                        android.support.v4.media.session.a_2.z(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                    }
                    y_2.E(composer, footerMaterialized, setModifier)
                    // This a0 is matched by the p(false) after the showText block on both paths,
                    // so when showText is false the group is still opened and closed, just empty.
                    // The controls block below follows the same pairing.
                    composerImpl.a0(-306320616)
                    if (showText) {
                        // The guard and the Float.MAX_VALUE clamp act on the literal 1.0f. Since
                        // 1.0f > 0 and 1.0f < Float.MAX_VALUE, the text column's
                        // LayoutWeightElement holds exactly 1.0f, with true as its second
                        // argument.
                        if (!(1.0f > 0.0)) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero")
                        }
                        val textWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        // Text column alignment is c_2.m when controls share the footer row, and
                        // c_2.n, the main column's alignment, when the text stands alone.
                        val textPolicy = ColumnPolicies.columnPolicy(mainArrangement,
                                if (showControls) androidx.compose.ui.c_2.m else columnAlignment, composer, 6)
                        val textKeyHash = composerImpl.T.hashCode()
                        val textLocals = composerImpl.l()
                        val textMaterialized = androidx.compose.ui.a_2.c(composer, textWeight)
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
                        // When hasTitleOrArtist() is true, both lines are drawn, and each falls
                        // back to an empty string when null. Example: artist null with a title set
                        // gives an empty artist line above the title. When it is false, the
                        // not_playing_now string alone is shown.
                        if (trackInfo.hasTitleOrArtist()) {
                            composerImpl.a0(-903697770)
                            val artist = trackInfo.artist
                            val artistText = artist ?: ""
                            val textColor = android.support.v4.media.session.c_2.l(colorTheme)
                            val artistSize = TextUnits.sp(16)
                            // The artist line is 16 sp with a color computed from colorTheme, and
                            // passes 0.5f through draw.a_2.a on the base modifier. The title below
                            // is 20 sp, carries titleWeight and gets no such modifier call.
                            androidx.compose.material3.m1_2.b(artistText, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor,
                                    artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    3120, 3120, 120816)
                            // A 5f spacer separates artist and title only in this branch; mode 1
                            // draws the two lines with no spacer.
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(modifier, 5f))
                            val title = trackInfo.title
                            val titleText = title ?: ""
                            val titleWeight = androidx.compose.ui.text.font.t_2.h
                            androidx.compose.material3.m1_2.b(titleText, null, android.support.v4.media.session.c_2.l(colorTheme),
                                    TextUnits.sp(20), null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                    composer, 199680, 3120, 120786)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(-902589241)
                            // The placeholder reuses the artist line's 16 sp size, color and 0.5f
                            // modifier, so an empty track shows one styled line where a track
                            // shows two.
                            val placeholder = ResourceText.string(composer, com.solviria.mdvinyl_android.domestic.R.string.not_playing_now)
                            val textColor = android.support.v4.media.session.c_2.l(colorTheme)
                            val placeholderSize = TextUnits.sp(16)
                            androidx.compose.material3.m1_2.b(placeholder, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor,
                                    placeholderSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    3120, 3120, 120816)
                            composerImpl.p(false)
                        }
                        // Closes the text column, and sits inside the showText branch so it runs
                        // only when that column was started; moving it outside would unbalance the
                        // node count when text is hidden.
                        composerImpl.p(true)
                    }
                    // Ends the group opened by a0 before the showText test, whichever way that
                    // test went.
                    composerImpl.p(false)
                    composerImpl.a0(-306249598)
                    // With showText also true, the controls get LayoutWeightElement 1.0f beside
                    // the text column's 1.0f. With text hidden, they get 0.55f through d_2.e
                    // instead of a weight.
                    if (showControls) {
                        val controlsModifier: p_2
                        if (showText) {
                            if (!(1.0f > 0.0)) {
                                ArgumentChecks.fail("invalid weight; must be greater than zero")
                            }
                            controlsModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        } else {
                            controlsModifier = androidx.compose.foundation.layout.d_2.e(modifier, 0.55f)
                        }
                        // The controls read colorTheme.darkContent, isPlaying and
                        // trackInfo.isPlayable(). The else branch passes false in place of
                        // darkContent.
                        VinylRenderer.drawPlayControls(controlsModifier, colorTheme.darkContent, isPlaying,
                                trackInfo.isPlayable(), composer, 0)
                    }
                    composerImpl.p(false)
                    // These five closes end the footer row, main column, outer row, frame and
                    // root, in that order. The count equals the nodes still open here, so adding
                    // or removing a node in this branch means changing it too.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            // In mode 1, the outer row holds a padded cover box followed by the main column,
            // rather than sitting inside a frame. Its text is also drawn smaller than in the other
            // branches.
            1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    val modifier = m_2.a
                    // Mode 1 passes 2.0933332f where mode 0 and the else branch pass 1.0f to this
                    // same root call; the remaining root arguments match.
                    val rootModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.e(modifier,
                            1.0f), 2.0933332f, false)
                    // 0.79f replaces mode 0's 0.8328f for the case with both flags off; with
                    // either flag on, the value is 0.696f as in the other branches.
                    val weight = if (!showText && !showControls) 0.79f else 0.696f
                    val topStart = androidx.compose.ui.c_2.a
                    val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val composerImpl = composer as q_2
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
                    if (composerImpl.S || composerImpl.O() != rootKeyHash) {
                        android.support.v4.media.session.a_2.z(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    y_2.E(composer, rootMaterialized, setModifier)
                    // The same first root child as mode 0, taking coverArt and colorTheme, is
                    // emitted before the outer row.
                    android.support.v4.media.session.c_2.d(0, coverArt, composer, colorTheme)
                    val mainArrangement = Arrangements.mainAxis
                    val rowAlignment = androidx.compose.ui.c_2.k
                    // mainArrangement and rowAlignment are created once here. mainArrangement is
                    // reused for the text column's policy, and rowAlignment for the footer row's
                    // policy.
                    val outerRowPolicy = RowPolicies.rowPolicy(mainArrangement, rowAlignment, composer, 54)
                    val outerRowKeyHash = composerImpl.T.hashCode()
                    val outerRowLocals = composerImpl.l()
                    val outerRowMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, outerRowPolicy, setMeasurePolicy)
                    y_2.E(composer, outerRowLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != outerRowKeyHash) {
                        android.support.v4.media.session.a_2.z(outerRowKeyHash, composerImpl, outerRowKeyHash, setKeyHash)
                    }
                    y_2.E(composer, outerRowMaterialized, setModifier)
                    // The cover box gets 15f in three of its four value slots, with 0.0f in the
                    // third, and 4 as the last argument.
                    val padding = 15f
                    val coverModifier = androidx.compose.foundation.layout.a_2.q(modifier, padding, padding, 0.0f, padding, 4)
                    val coverPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val coverKeyHash = composerImpl.T.hashCode()
                    val coverLocals = composerImpl.l()
                    val coverMaterialized = androidx.compose.ui.a_2.c(composer, coverModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, coverPolicy, setMeasurePolicy)
                    y_2.E(composer, coverLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != coverKeyHash) {
                        android.support.v4.media.session.a_2.z(coverKeyHash, composerImpl, coverKeyHash, setKeyHash)
                    }
                    y_2.E(composer, coverMaterialized, setModifier)
                    // The image modifier starts from a_2.f(modifier, 1.0f, true) and then d_2.d
                    // with 1.0f. It is built before the painter so the choice below only decides
                    // the painter.
                    val imageModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.f(modifier,
                            1.0f, true), 1.0f)
                    // The painter choice sits in its own a0/p(false) pair; only the null case
                    // calls into the composer, through ResourcePainters.painter. Example: coverArt
                    // null gives ic_vibe_cover_default, and a bitmap is wrapped with graphics.h,
                    // then painter.a_2.
                    composerImpl.a0(-933008255)
                    val painter: androidx.compose.ui.graphics.painter.c_2 = if (coverArt == null)
                        ResourcePainters.painter(com.solviria.mdvinyl_android.domestic.R.drawable.ic_vibe_cover_default, 6, composer)
                    else
                        androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(coverArt))
                    composerImpl.p(false)
                    // The image, with an empty string as its second argument, is the only child of
                    // the cover box, which the p(true) right after closes.
                    androidx.compose.foundation.h.b(painter, "", imageModifier, null, androidx.compose.ui.layout.g_2.g, 0.0f, null,
                            composer, 25008, 104)
                    composerImpl.p(true)
                    // This main column uses Arrangements.wideColumn, where mode 0 and the else
                    // branch use mainAxis, and holds the vinyl area and then the footer.
                    val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val columnAlignment = androidx.compose.ui.c_2.n
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.wideColumn, columnAlignment, composer, 54)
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
                    // Unlike mode 0, the vinyl area here gets no padding call; it has only the
                    // width and the shared color and shape pair.
                    val vinylAreaWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val backgroundColor = x_2.g
                    val backgroundShape = e0_2.a
                    val vinylAreaModifier = androidx.compose.foundation.h.f(vinylAreaWidth, backgroundColor, backgroundShape)
                    val vinylAreaPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val vinylAreaKeyHash = composerImpl.T.hashCode()
                    val vinylAreaLocals = composerImpl.l()
                    val vinylAreaMaterialized = androidx.compose.ui.a_2.c(composer, vinylAreaModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, vinylAreaPolicy, setMeasurePolicy)
                    y_2.E(composer, vinylAreaLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != vinylAreaKeyHash) {
                        android.support.v4.media.session.a_2.z(vinylAreaKeyHash, composerImpl, vinylAreaKeyHash, setKeyHash)
                    }
                    y_2.E(composer, vinylAreaMaterialized, setModifier)
                    // c_2.e is used both in the vinyl modifier's alignment call and as the box
                    // policy's alignment, and true is passed beside 1.0f where mode 0 passes
                    // false.
                    val vinylAlignment = androidx.compose.ui.c_2.e
                    val vinylModifier = androidx.compose.foundation.h.f(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.b_2.a.a(modifier,
                            vinylAlignment), weight), 1.0f, true), backgroundColor, backgroundShape)
                    val vinylPolicy = BoxPolicies.boxPolicy(vinylAlignment, false)
                    val vinylKeyHash = composerImpl.T.hashCode()
                    val vinylLocals = composerImpl.l()
                    val vinylMaterialized = androidx.compose.ui.a_2.c(composer, vinylModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, vinylPolicy, setMeasurePolicy)
                    y_2.E(composer, vinylLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != vinylKeyHash) {
                        android.support.v4.media.session.a_2.z(vinylKeyHash, composerImpl, vinylKeyHash, setKeyHash)
                    }
                    y_2.E(composer, vinylMaterialized, setModifier)
                    // Title and artist are read straight from trackInfo and may be null. They go
                    // to the renderer with WidgetSizeType.XLARGE and false for the flag that mode
                    // 0 sets to showText || showControls.
                    val title = trackInfo.title
                    val artist = trackInfo.artist
                    VinylRenderer.drawVinylBySize(null, isPlaying, coverArt, WidgetSizeType.XLARGE, colorTheme, false, title,
                            artist, composer, 3072, 33)
                    // These close the inner vinyl box and the vinyl area, so the footer becomes
                    // the column's second child.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    // The footer row uses the base modifier with no padding; in this branch the
                    // 16f padding sits on the text column instead.
                    val footerPolicy = RowPolicies.rowPolicy(Arrangements.footerRow, rowAlignment, composer, 54)
                    val footerKeyHash = composerImpl.T.hashCode()
                    val footerLocals = composerImpl.l()
                    val footerMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, footerPolicy, setMeasurePolicy)
                    y_2.E(composer, footerLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != footerKeyHash) {
                        android.support.v4.media.session.a_2.z(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                    }
                    y_2.E(composer, footerMaterialized, setModifier)
                    // This group is closed by the p(false) after the showText block whether or not
                    // text is shown, matching the pairing in mode 0.
                    composerImpl.a0(1376443903)
                    if (showText) {
                        // The text column's 16f padding is chained before the weight with e(...).
                        // Its weight is 1.3f, so with controls shown the text and the controls
                        // hold 1.3f against 1.0f, about 57% to 43% of the weighted share.
                        val textPadding = androidx.compose.foundation.layout.a_2.o(modifier, 16f, 0.0f, 2)
                        val textWeightValue = 1.3f
                        if (!(1.3f > 0.0)) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero")
                        }
                        // The guard and the clamp act on 1.3f: it is above 0 and below
                        // Float.MAX_VALUE, so textWeightValue passes through unchanged.
                        val textModifier = textPadding.e(LayoutWeightElement(if (1.3f > Float.MAX_VALUE) Float.MAX_VALUE else textWeightValue,
                                true))
                        // As in mode 0, alignment is c_2.m when controls are present and c_2.n
                        // when text stands alone.
                        val textPolicy = ColumnPolicies.columnPolicy(mainArrangement,
                                if (showControls) androidx.compose.ui.c_2.m else columnAlignment, composer, 6)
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
                        // A track shows a 12 sp artist line over a 14 sp title with no spacer,
                        // against 16 and 20 sp with a 5f spacer in mode 0. Null fields become
                        // empty strings.
                        if (trackInfo.hasTitleOrArtist()) {
                            composerImpl.a0(-672096181)
                            val artistValue = trackInfo.artist
                            val artistText = artistValue ?: ""
                            val textColor = android.support.v4.media.session.c_2.l(colorTheme)
                            val artistSize = TextUnits.sp(12)
                            androidx.compose.material3.m1_2.b(artistText, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor,
                                    artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    3120, 3120, 120816)
                            val titleValue = trackInfo.title
                            val titleText = titleValue ?: ""
                            val titleWeight = androidx.compose.ui.text.font.t_2.h
                            // The title color is computed from colorTheme again rather than reused
                            // from textColor; both calls get colorTheme, so the two lines are
                            // given matching arguments.
                            androidx.compose.material3.m1_2.b(titleText, null, android.support.v4.media.session.c_2.l(colorTheme),
                                    TextUnits.sp(14), null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                    composer, 199680, 3120, 120786)
                            composerImpl.p(false)
                        } else {
                            // The placeholder here is 14 sp, the title size, while mode 0 and the
                            // else branch draw it at 16 sp.
                            composerImpl.a0(-671131957)
                            val placeholder = ResourceText.string(composer, com.solviria.mdvinyl_android.domestic.R.string.not_playing_now)
                            val textColor = android.support.v4.media.session.c_2.l(colorTheme)
                            val placeholderSize = TextUnits.sp(14)
                            androidx.compose.material3.m1_2.b(placeholder, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor,
                                    placeholderSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    3120, 3120, 120816)
                            composerImpl.p(false)
                        }
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    // This group wraps the whole controls block and is closed by the p(false)
                    // after it, on both values of showControls.
                    composerImpl.a0(1376510106)
                    // Controls take weight 1.0f next to the text's 1.3f, or 0.55f through d_2.e
                    // when text is hidden, and then get the same darkContent, isPlaying and
                    // isPlayable() inputs as mode 0.
                    if (showControls) {
                        val controlsModifier: p_2
                        if (showText) {
                            val controlsWeightValue = 1.0f
                            if (!(1.0f > 0.0)) {
                                ArgumentChecks.fail("invalid weight; must be greater than zero")
                            }
                            controlsModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else controlsWeightValue, true)
                        } else {
                            controlsModifier = androidx.compose.foundation.layout.d_2.e(modifier, 0.55f)
                        }
                        VinylRenderer.drawPlayControls(controlsModifier, colorTheme.darkContent, isPlaying,
                                trackInfo.isPlayable(), composer, 0)
                        // Only with both text and controls shown does a 16f spacer follow the
                        // controls. With controls alone, no spacer is added, so the controls sit
                        // at the row's end.
                        if (showText) {
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.p(modifier, 16f))
                        }
                    }
                    // Ends the controls group opened by a0 just before the showControls test.
                    composerImpl.p(false)
                    // These four closes end the footer row, main column, outer row and root. Mode
                    // 1 has no frame, so it has one close fewer than mode 0.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && (composer as q_2).D()) {
                    (composer as q_2).U()
                } else {
                    // The else branch, reached by mode 2 and any other value, stacks like mode 0
                    // but without the frame and outer row. The main column sits directly in the
                    // root, and the vinyl box shows the cover image instead of calling
                    // VinylRenderer.
                    val modifier = m_2.a
                    val rootModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.e(modifier,
                            1.0f), 1.0f, false)
                    // The weights are the same as in mode 0: 0.8328f with both flags off, 0.696f
                    // otherwise.
                    val weight = if (!showText && !showControls) 0.8328f else 0.696f
                    val topStart = androidx.compose.ui.c_2.a
                    val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val composerImpl = composer as q_2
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
                    if (composerImpl.S || composerImpl.O() != rootKeyHash) {
                        android.support.v4.media.session.a_2.z(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    y_2.E(composer, rootMaterialized, setModifier)
                    // Here the first root child comes from CoverBackground.VinylCoverBackground,
                    // with the same arguments modes 0 and 1 pass to c_2.d.
                    CoverBackground.VinylCoverBackground(0, coverArt, composer, colorTheme)
                    val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val columnAlignment = androidx.compose.ui.c_2.n
                    val mainArrangement = Arrangements.mainAxis
                    val columnPolicy = ColumnPolicies.columnPolicy(mainArrangement, columnAlignment, composer, 54)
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
                    // The vinyl area matches mode 0's: full width by 1.0f, 20f in the second
                    // padding slot, and the shared color and shape pair.
                    val vinylAreaWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val padding = 20f
                    val vinylAreaPadded = androidx.compose.foundation.layout.a_2.q(vinylAreaWidth, 0.0f, padding, 0.0f, 0.0f, 13)
                    val backgroundColor = x_2.g
                    val backgroundShape = e0_2.a
                    val vinylAreaModifier = androidx.compose.foundation.h.f(vinylAreaPadded, backgroundColor, backgroundShape)
                    val vinylAreaPolicy = BoxPolicies.boxPolicy(topStart, false)
                    val vinylAreaKeyHash = composerImpl.T.hashCode()
                    val vinylAreaLocals = composerImpl.l()
                    val vinylAreaMaterialized = androidx.compose.ui.a_2.c(composer, vinylAreaModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, vinylAreaPolicy, setMeasurePolicy)
                    y_2.E(composer, vinylAreaLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != vinylAreaKeyHash) {
                        android.support.v4.media.session.a_2.z(vinylAreaKeyHash, composerImpl, vinylAreaKeyHash, setKeyHash)
                    }
                    y_2.E(composer, vinylAreaMaterialized, setModifier)
                    // The inner box modifier is built exactly as in mode 0, alignment c_2.b then
                    // weight, so layout changes here and in mode 0 should be kept together.
                    val vinylAlignment = androidx.compose.ui.c_2.b
                    val vinylModifier = androidx.compose.foundation.h.f(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.b_2.a.a(modifier,
                            vinylAlignment), weight), 1.0f, false), backgroundColor, backgroundShape)
                    val vinylPolicy = BoxPolicies.boxPolicy(androidx.compose.ui.c_2.e, false)
                    val vinylKeyHash = composerImpl.T.hashCode()
                    val vinylLocals = composerImpl.l()
                    val vinylMaterialized = androidx.compose.ui.a_2.c(composer, vinylModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, vinylPolicy, setMeasurePolicy)
                    y_2.E(composer, vinylLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != vinylKeyHash) {
                        android.support.v4.media.session.a_2.z(vinylKeyHash, composerImpl, vinylKeyHash, setKeyHash)
                    }
                    y_2.E(composer, vinylMaterialized, setModifier)
                    // The image modifier is just d_2.d(modifier, 1.0f), with no a_2.f call before
                    // it as in mode 1.
                    val imageModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    composerImpl.a0(-1334067285)
                    // This is the same choice as mode 1 with the test inverted: a non-null
                    // coverArt is wrapped, and null falls back to ic_vibe_cover_default. The
                    // a0/p(false) pair surrounds it likewise.
                    val painter: androidx.compose.ui.graphics.painter.c_2 = if (coverArt != null)
                        androidx.compose.ui.graphics.painter.a_2(androidx.compose.ui.graphics.h(coverArt))
                    else
                        ResourcePainters.painter(com.solviria.mdvinyl_android.domestic.R.drawable.ic_vibe_cover_default, 6, composer)
                    composerImpl.p(false)
                    androidx.compose.foundation.h.b(painter, "", imageModifier, null, androidx.compose.ui.layout.g_2.g, 0.0f,
                            null, composer, 25008, 104)
                    // These close the inner vinyl box and the vinyl area; the image is the box's
                    // only child.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    // The footer row matches mode 0's: footerRow arrangement, rowAlignment, and
                    // the 20f padding with 0.0f and 2.
                    val footerArrangement = Arrangements.footerRow
                    val rowAlignment = androidx.compose.ui.c_2.k
                    val footerModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2)
                    val footerPolicy = RowPolicies.rowPolicy(footerArrangement, rowAlignment, composer, 54)
                    val footerKeyHash = composerImpl.T.hashCode()
                    val footerLocals = composerImpl.l()
                    val footerMaterialized = androidx.compose.ui.a_2.c(composer, footerModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, footerPolicy, setMeasurePolicy)
                    y_2.E(composer, footerLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != footerKeyHash) {
                        android.support.v4.media.session.a_2.z(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                    }
                    y_2.E(composer, footerMaterialized, setModifier)
                    // This group is closed by the p(false) after the text block on both paths.
                    composerImpl.a0(764378655)
                    if (showText) {
                        if (!(1.0f > 0.0)) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero")
                        }
                        // The weight guard and clamp on 1.0f yield weight 1.0f, as in mode 0.
                        val textWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        val textPolicy = ColumnPolicies.columnPolicy(mainArrangement,
                                if (showControls) androidx.compose.ui.c_2.m else columnAlignment, composer, 6)
                        val textKeyHash = composerImpl.T.hashCode()
                        val textLocals = composerImpl.l()
                        val textMaterialized = androidx.compose.ui.a_2.c(composer, textWeight)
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
                        // The same two-line or placeholder choice as mode 0, with the same 16 and
                        // 20 sp sizes and the 5f spacer.
                        if (trackInfo.hasTitleOrArtist()) {
                            composerImpl.a0(-853197514)
                            val artist = trackInfo.artist
                            val artistText = artist ?: ""
                            // The color is the fixed x_2.d for both lines and for the placeholder,
                            // not one computed from colorTheme. Alongside it, the first trailing
                            // int passed to m1_2.b is 3504 and 200064 here, against 3120 and
                            // 199680 in mode 0.
                            val textColor = x_2.d
                            val artistSize = TextUnits.sp(16)
                            androidx.compose.material3.m1_2.b(artistText, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor,
                                    artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    3504, 3120, 120816)
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(modifier, 5f))
                            val title = trackInfo.title
                            val titleText = title ?: ""
                            val titleWeight = androidx.compose.ui.text.font.t_2.h
                            // The title reuses textColor instead of computing it again, since
                            // x_2.d does not depend on colorTheme.
                            androidx.compose.material3.m1_2.b(titleText, null, textColor, TextUnits.sp(20), null, titleWeight, null,
                                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786)
                            composerImpl.p(false)
                        } else {
                            // The placeholder keeps the same 16 sp size and 0.5f modifier as the
                            // artist line, with the fixed color.
                            composerImpl.a0(-852249131)
                            val placeholder = ResourceText.string(composer, com.solviria.mdvinyl_android.domestic.R.string.not_playing_now)
                            val textColor = x_2.d
                            val placeholderSize = TextUnits.sp(16)
                            androidx.compose.material3.m1_2.b(placeholder, androidx.compose.ui.draw.a_2.a(modifier, 0.5f), textColor,
                                    placeholderSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    3504, 3120, 120816)
                            composerImpl.p(false)
                        }
                        composerImpl.p(true)
                    }
                    // Ends the text group whether showText was true or false.
                    composerImpl.p(false)
                    composerImpl.a0(764439433)
                    // Controls get weight 1.0f beside text, or 0.55f through d_2.e alone, as in
                    // mode 0.
                    if (showControls) {
                        val controlsModifier: p_2
                        if (showText) {
                            if (!(1.0f > 0.0)) {
                                ArgumentChecks.fail("invalid weight; must be greater than zero")
                            }
                            controlsModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        } else {
                            controlsModifier = androidx.compose.foundation.layout.d_2.e(modifier, 0.55f)
                        }
                        // isPlayable() is read into playable before the call; it is the only
                        // trackInfo value the controls use in this branch.
                        val playable = trackInfo.isPlayable()
                        // false is passed where the other branches pass colorTheme.darkContent,
                        // and 48 is passed where they pass 0, so here the controls get nothing
                        // from colorTheme.
                        VinylRenderer.drawPlayControls(controlsModifier, false, this.isPlaying, playable, composer, 48)
                    }
                    // Ends the controls group opened by a0 before the showControls test.
                    composerImpl.p(false)
                    // These three closes end the footer row, main column and root, the nodes still
                    // open in this branch after the vinyl box and area were closed.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
        }
    }
}
