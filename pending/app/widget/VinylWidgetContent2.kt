/*
 * Builds one of two music-widget layouts through a Compose-style composer, chosen by the mode the
 * constructor fixes. Mode 0 places a text-and-controls column beside a vinyl drawn by
 * VinylRenderer. Mode 1 draws a square vinyl and, while playing, adds artist and title text under
 * it. Both branches nest containers in the same way: each container gets its policy, local map and
 * modifier before d0(), and is closed by a matching p(true) in reverse order. The shared cover,
 * colour theme and track metadata feed every text call, the c_2.d call and the vinyl drawing.
 */
package app.widget

import android.graphics.Bitmap

import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.m_2

import app.media.MetaData

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.widget.WidgetColorTheme
import com.solviria.mdvinyl_android.widget.WidgetSizeType

import r.t_2

import com.solviria.mdvinyl_android.ui.vinyl.VinylRenderer

/**
 * Holds everything one render needs: mode (0 for the medium layout, 1 for the small one), the
 * theme that colours all text, the cover bitmap, and the playing, animated and track values.
 * Because the primary constructor is private, mode can only be 0 or 1.
 */
class VinylWidgetContent2 private constructor(
    val mode: Int,
    val colorTheme: WidgetColorTheme,
    val cover: Bitmap,
    val playing: Boolean,
    val animated: Boolean,
    val track: MetaData
) : Function2<l_2, Int, Unit> {

    /**
     * Selects mode 0 (medium). It differs from the next constructor only in argument order:
     * MetaData comes fourth and animated fifth. A call such as (theme, cover, true, meta, false)
     * resolves here. Swapping the last two arguments compiles just as well but gives the small
     * layout.
     */
    constructor(
        colorTheme: WidgetColorTheme,
        cover: Bitmap,
        playing: Boolean,
        track: MetaData,
        animated: Boolean
    ) : this(0, colorTheme, cover, playing, animated, track)

    /**
     * Selects mode 1 (small). The Boolean animated comes fourth and MetaData fifth. Overload
     * resolution by position is the only thing that chooses the layout.
     */
    constructor(
        colorTheme: WidgetColorTheme,
        cover: Bitmap,
        playing: Boolean,
        animated: Boolean,
        track: MetaData
    ) : this(1, colorTheme, cover, playing, animated, track)

    /**
     * Entry point for the composer. The when below sends mode 0 to the medium layout and every
     * other value to the small one.
     */
    override fun invoke(composer: l_2, intValue: Int) {
        when (mode) {
            // Medium widget: track text beside the vinyl
            0 -> {
                // The ratio is 328 / 155, about 2.116. It is passed to a_2.f for both outer
                // modifiers, so the medium container keeps this width-to-height relation.
                val containerW = 328f
                val containerH = 155f
                val containerAspectRatio = containerW / containerH
                val fillS = m_2.a

                // The cast requires the composer to be a q_2. Any other l_2 implementation throws
                // ClassCastException here, before anything is emitted.
                val composerImpl = composer as q_2
                // Only the low two bits of intValue are tested. With 2 or 6 the bits are 2, and if
                // D() also returns true, only U() runs and no content is emitted. With 0, 1 or 3
                // the full layout below is always built.
                if ((intValue and 3) == 2 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    // modifier and modifier2 are built from the same inputs. modifier2 goes to the
                    // outer container, and modifier is reused at 0.9 for the inner one.
                    val modifier = androidx.compose.foundation.layout.a_2.f(fillS, containerAspectRatio, false)
                    val modifier2 = androidx.compose.foundation.layout.a_2.f(fillS, containerAspectRatio, false)
                    val alignment = androidx.compose.ui.c_2.a

                    // Every container in this method follows the same sequence: a policy from
                    // r.m_2.d (or the row and column builders), the hash of T, the local map from
                    // l(), and the modifier resolved through a_2.c. All four are computed before
                    // d0() and then applied in that order.
                    val boxPolicy = r.m_2.d(alignment, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifierC = androidx.compose.ui.a_2.c(composer, modifier2)
                    val nodeFactory = androidx.compose.ui.node.f.b

                    // Each d0() call in this method is matched by a later p(true). The trailing
                    // runs of p(true) close containers in the reverse order they were opened, so
                    // adding or removing a container means adjusting both ends.
                    composerImpl.d0()
                    // When S is true the node is created from nodeFactory through k(). Otherwise
                    // n0() is called instead, and the same setters run after either path.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val policySetter = androidx.compose.ui.node.f.f
                    y_2.E(composer, boxPolicy, policySetter)
                    val localMapSetter = androidx.compose.ui.node.f.e
                    y_2.E(composer, localMap, localMapSetter)
                    val keyHashSetter = androidx.compose.ui.node.f.g
                    // z() runs only when S is true or the value from O() differs from the freshly
                    // computed hash. When the hash is unchanged and S is false, this step is
                    // skipped.
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        android.support.v4.media.session.a_2.z(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    val modifierSetter = androidx.compose.ui.node.f.d
                    y_2.E(composer, modifierC, modifierSetter)

                    val bitmap = cover
                    val widgetColorTheme = colorTheme
                    // Called first inside the outer container, so it precedes all other children.
                    // It receives the same cover and theme that are later passed to the vinyl
                    // drawing.
                    android.support.v4.media.session.c_2.d(0, bitmap, composer, widgetColorTheme)

                    // The inner box is the outer modifier passed to d_2.d with 0.9. It holds the
                    // row that carries the text side and the vinyl side.
                    val modifierY = androidx.compose.foundation.layout.d_2.d(modifier, 0.9f)
                    val boxPolicy2 = r.m_2.d(alignment, false)
                    val keyHash2 = composerImpl.T.hashCode()
                    val localMap2 = composerImpl.l()
                    val modifierC2 = androidx.compose.ui.a_2.c(composer, modifierY)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, boxPolicy2, policySetter)
                    y_2.E(composer, localMap2, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash2) {
                        android.support.v4.media.session.a_2.z(keyHash2, composerImpl, keyHash2, keyHashSetter)
                    }
                    y_2.E(composer, modifierC2, modifierSetter)

                    // Row built from r.i.a and c_2.j. Its two children are the text box or column
                    // chosen below and the vinyl box, which get 1.1 and 1.2 through weightScope.b.
                    val rowPolicy = r.g1_2.a(r.i.a, androidx.compose.ui.c_2.j, composer, 0)
                    val keyHash3 = composerImpl.T.hashCode()
                    val localMap3 = composerImpl.l()
                    val modifierC3 = androidx.compose.ui.a_2.c(composer, fillS)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, rowPolicy, policySetter)
                    y_2.E(composer, localMap3, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash3) {
                        android.support.v4.media.session.a_2.z(keyHash3, composerImpl, keyHash3, keyHashSetter)
                    }
                    y_2.E(composer, modifierC3, modifierSetter)

                    // Empty fallback used when the track has no artist in the playing branch.
                    val artist = ""
                    val isPlaying = playing
                    val metaData = track
                    val isAnimated = animated
                    val alignScope = androidx.compose.foundation.layout.b_2.a
                    val weightScope = r.j1_2.a
                    // Playing and not playing build different text sides. The playing side adds
                    // drawPlayControls; the not-playing side replaces them with a nested column
                    // and an extra caption.
                    if (isPlaying) {
                        // Each arm of this if opens its own keyed group with a distinct constant.
                        // Each arm closes it with p(false) at its end.
                        composerImpl.a0(-1474971088)

                        // fillS padded by 20 through a_2.m is then given 1.1 by weightScope.b. The
                        // not-playing branch applies these in the opposite order.
                        val modifierB = weightScope.b(androidx.compose.foundation.layout.a_2.m(fillS, 20f), 1.1f)
                        val columnPolicy = t_2.a(r.i.e, androidx.compose.ui.c_2.m, composer, 6)
                        val keyHash4 = composerImpl.T.hashCode()
                        val localMap4 = composerImpl.l()
                        val modifierC4 = androidx.compose.ui.a_2.c(composer, modifierB)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        y_2.E(composer, columnPolicy, policySetter)
                        y_2.E(composer, localMap4, localMapSetter)
                        if (composerImpl.S || composerImpl.O() != keyHash4) {
                            android.support.v4.media.session.a_2.z(keyHash4, composerImpl, keyHash4, keyHashSetter)
                        }
                        y_2.E(composer, modifierC4, modifierSetter)

                        // hasTitleOrArtist decides between the two-line track text and the single
                        // not_playing_now string. Even when it is true, a missing title or artist
                        // shows as an empty string.
                        if (metaData.hasTitleOrArtist()) {
                            composerImpl.a0(-2143438779)

                            val strOrEmpty = metaData.title ?: ""
                            val titleWeight = androidx.compose.ui.text.font.t_2.h
                            // The title uses 20 where the artist line uses 16, plus font weight
                            // t_2.h. The last three integers differ from the artist call, so the
                            // two calls are not interchangeable.
                            androidx.compose.material3.m1_2.b(strOrEmpty, null, android.support.v4.media.session.c_2.l(widgetColorTheme), v3.a_2.j(20), null, titleWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199680, 3120, 120786)

                            // A 5-unit d_2.f spacer separates title and artist. The same spacer
                            // appears in every two-line text block in this method.
                            r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(fillS, 5f))

                            val artistOrEmpty = metaData.artist ?: artist
                            val longL2 = android.support.v4.media.session.c_2.l(widgetColorTheme)
                            val longJ2 = v3.a_2.j(16)
                            // Artist text goes through draw.a_2.a(fillS, 0.5f), the same modifier
                            // given to every secondary text line in both layouts.
                            androidx.compose.material3.m1_2.b(artistOrEmpty, androidx.compose.ui.draw.a_2.a(fillS, 0.5f), longL2, longJ2, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(-2142471827)

                            // Resource string shown when the track has neither title nor artist.
                            // It is resolved through the composer, so its text follows the current
                            // resources.
                            val strU = t0.c_2.u(composer, R.string.not_playing_now)
                            val longL3 = android.support.v4.media.session.c_2.l(widgetColorTheme)
                            val longJ3 = v3.a_2.j(16)
                            androidx.compose.material3.m1_2.b(strU, androidx.compose.ui.draw.a_2.a(fillS, 0.5f), longL3, longJ3, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816)
                            composerImpl.p(false)
                        }

                        val modifierC5 = androidx.compose.foundation.layout.d_2.c(fillS, 1.0f)
                        // Controls sit under the text inside the same column. They take
                        // darkContent from the theme, the animated flag, and isPlayable() of the
                        // track.
                        VinylRenderer.drawPlayControls(modifierC5, widgetColorTheme.darkContent, isAnimated, metaData.isPlayable(), composer, 6)
                        // p(true) closes the column opened for the text and controls. p(false)
                        // closes the playing group.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        // Not-playing layout: a box with a caption, then a bottom-aligned column
                        // with artist and title.
                        composerImpl.a0(-1472824431)

                        val modifierC6 = androidx.compose.foundation.layout.d_2.c(fillS, 1.0f)
                        // d_2.c(1.0) is applied first, then 1.1 through weightScope.b, then the 20
                        // padding. The playing branch applies weight after padding.
                        val modifierM3 = androidx.compose.foundation.layout.a_2.m(weightScope.b(modifierC6, 1.1f), 20f)
                        val boxPolicy3 = r.m_2.d(alignment, false)
                        val keyHash5 = composerImpl.T.hashCode()
                        val localMap5 = composerImpl.l()
                        val modifierC7 = androidx.compose.ui.a_2.c(composer, modifierM3)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        y_2.E(composer, boxPolicy3, policySetter)
                        y_2.E(composer, localMap5, localMapSetter)
                        if (composerImpl.S || composerImpl.O() != keyHash5) {
                            android.support.v4.media.session.a_2.z(keyHash5, composerImpl, keyHash5, keyHashSetter)
                        }
                        y_2.E(composer, modifierC7, modifierSetter)

                        // A nested keyed group wraps only the caption choice. It is closed right
                        // after strU3 is computed.
                        composerImpl.a0(-1545370052)

                        // strU3 is empty whenever metadata exists, so the caption is blank and the
                        // artist and title below carry the text. With no metadata, the caption
                        // reads not_playing_now and the two lines below are empty.
                        val strU3 = if (metaData.hasTitleOrArtist()) "" else t0.c_2.u(composer, R.string.not_playing_now)
                        composerImpl.p(false)
                        val longL4 = android.support.v4.media.session.c_2.l(widgetColorTheme)
                        val longJ4 = v3.a_2.j(16)

                        // The caption call passes zeros where the other text calls pass 2 and 1,
                        // and it uses its own final integer. It shares the colour, size 16 and the
                        // 0.5 modifier.
                        androidx.compose.material3.m1_2.b(strU3, androidx.compose.ui.draw.a_2.a(fillS, 0.5f), longL4, longJ4, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)

                        // The column is aligned inside the box with c_2.g through alignScope. It
                        // is built with r.i.c, while the playing column uses r.i.e.
                        val modifierA4 = alignScope.a(fillS, androidx.compose.ui.c_2.g)
                        val columnPolicy2 = t_2.a(r.i.c, androidx.compose.ui.c_2.m, composer, 0)
                        val keyHash6 = composerImpl.T.hashCode()
                        val localMap6 = composerImpl.l()
                        val modifierC8 = androidx.compose.ui.a_2.c(composer, modifierA4)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        y_2.E(composer, columnPolicy2, policySetter)
                        y_2.E(composer, localMap6, localMapSetter)
                        if (composerImpl.S || composerImpl.O() != keyHash6) {
                            android.support.v4.media.session.a_2.z(keyHash6, composerImpl, keyHash6, keyHashSetter)
                        }
                        y_2.E(composer, modifierC8, modifierSetter)

                        // Here the artist precedes the title, the reverse of the playing branch.
                        // Sizes stay 16 for the artist and 20 for the title.
                        val strOrEmpty2 = metaData.artist ?: ""

                        val longL5 = android.support.v4.media.session.c_2.l(widgetColorTheme)
                        val longJ5 = v3.a_2.j(16)

                        androidx.compose.material3.m1_2.b(strOrEmpty2, androidx.compose.ui.draw.a_2.a(fillS, 0.5f), longL5, longJ5, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816)

                        r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(fillS, 5f))

                        val strOrEmpty3 = metaData.title ?: ""

                        val titleWeight2 = androidx.compose.ui.text.font.t_2.h
                        androidx.compose.material3.m1_2.b(strOrEmpty3, null, android.support.v4.media.session.c_2.l(widgetColorTheme), v3.a_2.j(20), null, titleWeight2, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199680, 3120, 120786)
                        // Two p(true) calls close the inner column and its box. p(false) then ends
                        // the not-playing group, leaving the row open for the vinyl side.
                        composerImpl.p(true)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }

                    // The vinyl side gets 1.2 through weightScope.b. Its padding is 8 on the left,
                    // 14 on the right and 6 on top and bottom.
                    val modifierB2 = weightScope.b(fillS, 1.2f)
                    val verticalPadding = 6f
                    val modifierP = androidx.compose.foundation.layout.a_2.p(modifierB2, 8f, verticalPadding, 14f, verticalPadding)

                    val background = x_2.g
                    val shape = e0_2.a
                    // x_2.g and e0_2.a are passed together to h.f here and again for the inner
                    // vinyl box.
                    val modifierF = androidx.compose.foundation.h.f(modifierP, background, shape)
                    val boxPolicy4 = r.m_2.d(alignment, false)
                    val keyHash7 = composerImpl.T.hashCode()
                    val localMap7 = composerImpl.l()
                    val modifier3 = androidx.compose.ui.a_2.c(composer, modifierF)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, boxPolicy4, policySetter)
                    y_2.E(composer, localMap7, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash7) {
                        android.support.v4.media.session.a_2.z(keyHash7, composerImpl, keyHash7, keyHashSetter)
                    }
                    y_2.E(composer, modifier3, modifierSetter)

                    val vertical = androidx.compose.ui.c_2.e
                    // The inner vinyl box is aligned with c_2.e and passed through a_2.f with 1.0
                    // and true. The small layout passes false at the same point.
                    val modifierF2 = androidx.compose.foundation.h.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.f(alignScope.a(fillS, vertical), 1.0f, true), 1.0f), background, shape)
                    val boxPolicy5 = r.m_2.d(vertical, false)
                    val keyHash8 = composerImpl.T.hashCode()
                    val localMap8 = composerImpl.l()
                    val modifier4 = androidx.compose.ui.a_2.c(composer, modifierF2)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, boxPolicy5, policySetter)
                    y_2.E(composer, localMap8, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash8) {
                        android.support.v4.media.session.a_2.z(keyHash8, composerImpl, keyHash8, keyHashSetter)
                    }
                    y_2.E(composer, modifier4, modifierSetter)

                    // The medium vinyl passes null as its first argument and 225 as its final
                    // flag. The small layout passes an offset modifier and 224; neither value is
                    // interpreted here.
                    VinylRenderer.drawVinylBySize(null, isAnimated, bitmap, WidgetSizeType.MEDIUM, widgetColorTheme, false, null, null, composer, 3072, 225)

                    // Five p(true) calls close, in order: the inner vinyl box, the padded vinyl
                    // box, the row, the inner 0.9 box and the outer container.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            // Small widget: vinyl with optional track text at the bottom
            else -> {
                // Small layout: a 155-square clipped container holding the vinyl and, only while
                // playing, a text column at the bottom.
                val composerImpl = composer as q_2

                // Same skip test as the medium branch. Low bits 2 together with D() returning true
                // mean only U() runs.
                if ((intValue and 3) == 2 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    // 155 is used for both dimensions, matching the height of the medium
                    // container.
                    val widgetSideSize = 155f
                    val fillS = m_2.a
                    // The square modifier is clipped with VinylRenderer.cornerShape through
                    // draw.a_2.c. Everything drawn below is therefore bounded by that shape.
                    val modifierD = androidx.compose.ui.draw.a_2.c(androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.f(fillS, widgetSideSize), widgetSideSize), VinylRenderer.cornerShape)
                    val alignment = androidx.compose.ui.c_2.a
                    val boxPolicy = r.m_2.d(alignment, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifierC = androidx.compose.ui.a_2.c(composer, modifierD)
                    val nodeFactory = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val policySetter = androidx.compose.ui.node.f.f
                    y_2.E(composer, boxPolicy, policySetter)
                    val localMapSetter = androidx.compose.ui.node.f.e
                    y_2.E(composer, localMap, localMapSetter)
                    val keyHashSetter = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        android.support.v4.media.session.a_2.z(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    val modifierSetter = androidx.compose.ui.node.f.d
                    y_2.E(composer, modifierC, modifierSetter)
                    val bitmap2 = cover
                    val widgetColorTheme2 = colorTheme
                    // As in the medium branch, c_2.d with the cover and theme is the first child
                    // of the outer container.
                    android.support.v4.media.session.c_2.d(0, bitmap2, composer, widgetColorTheme2)
                    val modifierD2 = androidx.compose.foundation.layout.d_2.d(fillS, 1.0f)
                    val boxPolicy2 = r.m_2.d(alignment, false)
                    val keyHash2 = composerImpl.T.hashCode()
                    val localMap2 = composerImpl.l()
                    val modifierC2 = androidx.compose.ui.a_2.c(composer, modifierD2)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, boxPolicy2, policySetter)
                    y_2.E(composer, localMap2, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash2) {
                        android.support.v4.media.session.a_2.z(keyHash2, composerImpl, keyHash2, keyHashSetter)
                    }
                    y_2.E(composer, modifierC2, modifierSetter)
                    val horizontal = androidx.compose.ui.c_2.n
                    val arrangement = r.i.c
                    // Column built from r.i.c and c_2.n with flag 48. The same policy inputs are
                    // reused for the text column below.
                    val columnPolicy = t_2.a(arrangement, horizontal, composer, 48)
                    val keyHash3 = composerImpl.T.hashCode()
                    val localMap3 = composerImpl.l()
                    val modifierC3 = androidx.compose.ui.a_2.c(composer, fillS)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, columnPolicy, policySetter)
                    y_2.E(composer, localMap3, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash3) {
                        android.support.v4.media.session.a_2.z(keyHash3, composerImpl, keyHash3, keyHashSetter)
                    }
                    y_2.E(composer, modifierC3, modifierSetter)

                    val verticalPadding = 6f
                    val horizontalPadding = 4f
                    // Padding is 4 horizontally and 6 vertically around a d_2.e(1.0) modifier.
                    // This box holds both the vinyl and the optional text.
                    val modifierP = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(fillS, 1.0f), horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    val boxPolicy3 = r.m_2.d(alignment, false)
                    val keyHash4 = composerImpl.T.hashCode()
                    val localMap4 = composerImpl.l()
                    val modifierC4 = androidx.compose.ui.a_2.c(composer, modifierP)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, boxPolicy3, policySetter)
                    y_2.E(composer, localMap4, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash4) {
                        android.support.v4.media.session.a_2.z(keyHash4, composerImpl, keyHash4, keyHashSetter)
                    }
                    y_2.E(composer, modifierC4, modifierSetter)

                    val vertical = androidx.compose.ui.c_2.e
                    val alignScope = androidx.compose.foundation.layout.b_2.a
                    // This matches the medium vinyl box except for false as the third argument to
                    // a_2.f.
                    val modifierF = androidx.compose.foundation.h.f(
                        androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.f(alignScope.a(fillS, vertical), 1.0f, false), 1.0f), x_2.g, e0_2.a
                    )
                    val boxPolicy4 = r.m_2.d(vertical, false)
                    val keyHash5 = composerImpl.T.hashCode()
                    val localMap5 = composerImpl.l()
                    val modifierC5 = androidx.compose.ui.a_2.c(composer, modifierF)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    y_2.E(composer, boxPolicy4, policySetter)
                    y_2.E(composer, localMap5, localMapSetter)
                    if (composerImpl.S || composerImpl.O() != keyHash5) {
                        android.support.v4.media.session.a_2.z(keyHash5, composerImpl, keyHash5, keyHashSetter)
                    }
                    y_2.E(composer, modifierC5, modifierSetter)

                    // isPlaying controls two things together: the offset below and whether the
                    // bottom text column exists. A true value gives a -60 offset plus text, and a
                    // false value gives 0 and no text.
                    val isPlaying = playing
                    // Shift the vinyl up to make room for the track text
                    val modifierK = androidx.compose.foundation.layout.a_2.k(fillS, 0.0f, if (isPlaying) -60f else 0f, 1)
                    val type = WidgetSizeType.SMALL
                    // The same bitmap and theme as the c_2.d call are passed, with flag 224 and
                    // the SMALL size type.
                    VinylRenderer.drawVinylBySize(modifierK, animated, bitmap2, type, widgetColorTheme2, false, null, null, composer, 3072, 224)
                    // Closes only the vinyl box, so the text column that follows is its sibling
                    // inside the padded box rather than its child.
                    composerImpl.p(true)

                    // This keyed group is opened whether or not the track is playing. It is closed
                    // by the p(false) after the if, so both paths keep the group count balanced.
                    composerImpl.a0(1447042054)
                    if (isPlaying) {
                        // The text column is aligned with c_2.h and given bottom padding equal to
                        // verticalPadding (6). It is then passed through a_2.o with 10 and
                        // d_2.e(1.0).
                        val modifierE = androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.a_2.q(alignScope.a(fillS, androidx.compose.ui.c_2.h), 0.0f, 0.0f, 0.0f, verticalPadding, 7), 10f, 0.0f, 2), 1.0f)
                        val columnPolicy2 = t_2.a(arrangement, horizontal, composer, 48)
                        val keyHash6 = composerImpl.T.hashCode()
                        val localMap6 = composerImpl.l()
                        val modifierC6 = androidx.compose.ui.a_2.c(composer, modifierE)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        y_2.E(composer, columnPolicy2, policySetter)
                        y_2.E(composer, localMap6, localMapSetter)
                        if (composerImpl.S || composerImpl.O() != keyHash6) {
                            android.support.v4.media.session.a_2.z(keyHash6, composerImpl, keyHash6, keyHashSetter)
                        }
                        y_2.E(composer, modifierC6, modifierSetter)

                        val metaData = track
                        if (metaData.hasTitleOrArtist()) {
                            composerImpl.a0(1618121068)
                            // The small text puts the artist first at 11 and the title second at
                            // 13, smaller than the medium layout's 16 and 20.
                            val strOrEmpty = metaData.artist ?: ""

                            val longL = android.support.v4.media.session.c_2.l(widgetColorTheme2)
                            val longJ = v3.a_2.j(11)
                            androidx.compose.material3.m1_2.b(strOrEmpty, androidx.compose.ui.draw.a_2.a(fillS, 0.5f), longL, longJ, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816)

                            r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(fillS, 5f))

                            val strOrEmpty2 = metaData.title ?: ""

                            val titleWeight = androidx.compose.ui.text.font.t_2.h
                            androidx.compose.material3.m1_2.b(strOrEmpty2, null, android.support.v4.media.session.c_2.l(widgetColorTheme2), v3.a_2.j(13), null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(1619159289)

                            // Fallback caption, sized 11 like the artist line it replaces.
                            val strU2 = t0.c_2.u(composer, R.string.not_playing_now)
                            val longL3 = android.support.v4.media.session.c_2.l(widgetColorTheme2)
                            val longJ3 = v3.a_2.j(11)
                            androidx.compose.material3.m1_2.b(strU2, androidx.compose.ui.draw.a_2.a(fillS, 0.5f), longL3, longJ3, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816)
                            composerImpl.p(false)
                        }
                        // Closes the text column, which is opened only in this playing branch.
                        composerImpl.p(true)
                    }
                    // p(false) ends the group opened before the if. The four p(true) calls then
                    // close the padded box, the column, the full-size box and the clipped outer
                    // container.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
        }
    }
}
