/*
 * Holds five composable bodies behind one invoke(p1, p2, p3) entry point. branch picks the body,
 * and firstCaptured and secondCaptured carry its inputs. Branch 0 takes an m0_2 and an
 * interaction.k_2. Branch 1 takes two ArrayLists of UiStyle items, branch 2 a WindowSizeClassWrap
 * and a WidgetListActivity, branch 3 a WindowSizeClassWrap and an r.b1_2 padding, and any other
 * value a content lambda and a p.c_2. Every body reads p2 as the composer and p3 as an Int, and
 * the object keeps no state of its own, so values that outlive one pass are stored through the
 * composer. The layout bodies nest blocks that follow one fixed call sequence, and their opening
 * and closing calls must stay paired in order.
 */
package androidx.compose.foundation

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.v1_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.r2_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.measurement.w1
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.ActionLambda
import com.solviria.mdvinyl_android.ui.AppItem
import com.solviria.mdvinyl_android.ui.PlayStateTopBar
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.StateSetter
import com.solviria.mdvinyl_android.ui.WidgetListActivity
import com.solviria.mdvinyl_android.ui.WidgetListActivityAction
import com.solviria.mdvinyl_android.ui.WidgetThemeScreen
import com.solviria.mdvinyl_android.ui.onboarding.VinylCoverContent
import com.solviria.mdvinyl_android.ui.premium.PremiumFeatureBullet
import com.solviria.mdvinyl_android.ui.premium.PremiumHighlightEnd
import com.solviria.mdvinyl_android.ui.premium.PremiumHighlightStart
import com.solviria.mdvinyl_android.ui.premium.PremiumReviewItem
import com.solviria.mdvinyl_android.ui.premium.UserReview
import com.solviria.mdvinyl_android.util.UiStyle
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isNotStopped
import com.solviria.mdvinyl_android.util.isReversing
import com.solviria.mdvinyl_android.widget.WidgetTheme
import java.util.ArrayList

/**
 * Composable lambda bodies sharing one class; [branch] selects which body runs.
 */
class o0_2(@JvmField val firstCaptured: Any?, @JvmField val branch: Int, @JvmField val secondCaptured: Any?) :
    cc.c_2 {

    /**
     * Each arm casts p1, p2 and p3 to the types it expects, so a caller that passes other types
     * gets a ClassCastException before anything is emitted. Arm 0 returns the q0_2 it keeps. Every
     * other arm returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (branch) {
            0 -> {
                // Remembers the indication node for the given interaction source.
                p1 as androidx.compose.ui.p_2
                val composer = p2 as androidx.compose.runtime.l_2
                (p3 as Number).toInt()
                // Every arm narrows the l_2 composer to q_2 because all the calls that follow are
                // made on q_2. A composer of any other class fails this cast.
                val composerImpl = composer as androidx.compose.runtime.q_2
                // The key handed to a0 here is closed by the p(false) just before the return. The
                // two calls must stay paired even if the body between them changes.
                composerImpl.a0(-353972293)
                val indication =
                    (firstCaptured as m0_2).a(secondCaptured as androidx.compose.foundation.interaction.k_2, composerImpl)
                // Reuse is decided by f(indication) and by the value read back from O(). A new
                // q0_2 is built only when f reports true or the value read back equals
                // androidx.compose.runtime.k_2.a, the same value branch 2 names empty. Otherwise
                // the earlier q0_2 is returned, so callers get one instance for as long as f sees
                // the same indication.
                val changed = composerImpl.f(indication)
                var remembered = composerImpl.O()
                if (changed || remembered == androidx.compose.runtime.k_2.a) {
                    remembered = q0_2(indication)
                    composerImpl.k0(remembered)
                }
                val result = remembered as q0_2
                composerImpl.p(false)
                return result
            }

            1 -> {
                // Lists the music service apps and the other apps, each in a bordered section.
                val scope = p1 as r.s_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                val topStart = androidx.compose.ui.c_2.a
                val start = androidx.compose.ui.c_2.m
                val composerImpl = composer as androidx.compose.runtime.q_2
                // Derives dirty from changed. When both bits of mask 6 (2 and 4) are clear, bit 4
                // is added if f(scope) reports true, and bit 2 is added otherwise. If either bit
                // was already set, changed passes through unchanged. For example, changed = 0 with
                // f false gives dirty = 2, and changed = 16 with f true gives 20.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(scope)) 4 else 2) else changed
                // The body can be skipped only when the 0x13 bits of dirty read exactly 18 (16 and
                // 2 set, 1 clear) and D() also returns true. With changed = 16 and f false, dirty
                // is 18 and qualifies. With f true, dirty is 20, and 20 and 0x13 gives 16, so the
                // content is always rebuilt.
                if ((dirty and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    val center = androidx.compose.ui.c_2.e
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    val boxModifier = x7.b_2.a(scope, boxScope.a(modifierCompanion, center), composer)
                    // Both lists are taken as raw ArrayList<*>. Their elements are cast to UiStyle
                    // one at a time inside the loops below, so a wrong element type only fails
                    // when its turn comes.
                    val musicServices = firstCaptured as ArrayList<*>
                    val others = secondCaptured as ArrayList<*>
                    val boxPolicy = r.m_2.d(center, false)
                    // Every block in this file is emitted with the same sequence. First the
                    // measure policy is built, T.hashCode() and l() are read, and the modifier is
                    // materialized. Then d0() runs, followed by k(constructor) when S is true or
                    // n0() when it is false. Finally the policy, local map, hash and modifier are
                    // applied through y_2.E and a_2.z with the f.f, f.e, f.g and f.d setters. Copy
                    // the whole sequence when adding a block.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    androidx.compose.runtime.y_2.E(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.f.e
                    androidx.compose.runtime.y_2.E(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.f.g
                    // The hash setter runs only when S is true or when O() returns something other
                    // than compositeKeyHash. On a repeat pass with an unchanged hash, this step is
                    // skipped.
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        android.support.v4.media.session.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composer, materialized, setModifier)
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    // The column takes its color from the n field of the j_2 value read through
                    // material3.l_2.a. It therefore follows whatever that local supplies at this
                    // point in the tree, with e0_2.a passed alongside.
                    val colorSchemeLocal: r2_2 = androidx.compose.material3.l_2.a
                    val scrollModifier = h.r(
                        h.f(
                            fillWidth,
                            (composerImpl.j(colorSchemeLocal) as androidx.compose.material3.j_2).n,
                            androidx.compose.ui.graphics.e0_2.a
                        ),
                        h.q(composer),
                        true
                    )
                    val verticalTop = r.i.c
                    val columnPolicy = r.t_2.a(verticalTop, start, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.l()
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != columnKeyHash) {
                        android.support.v4.media.session.a_2.z(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, columnMaterialized, setModifier)
                    // This a0 call and its p(false) after the if both run whether the list is
                    // empty or not, so both outcomes keep the same outer calls. An empty
                    // musicServices list emits no title, card or items at all.
                    composerImpl.a0(2074934852)
                    if (!musicServices.isEmpty()) {
                        val sectionTitle = t0.c_2.u(composer, R.string.music_service)
                        composerImpl.a0(-1256998320)
                        // One 16f value feeds both the a_2.q call (16, 0, 16, 16 with flag 2) and
                        // every u.e_2.a shape used for the card. Changing it alters all of these
                        // uses together.
                        val cornerRadius = 16f
                        val sectionModifier = androidx.compose.foundation.layout.a_2.q(
                            modifierCompanion,
                            cornerRadius,
                            0.0f,
                            cornerRadius,
                            cornerRadius,
                            2
                        )
                        val sectionPolicy = r.t_2.a(verticalTop, start, composer, 0)
                        val sectionKeyHash = composerImpl.T.hashCode()
                        val sectionLocalMap = composerImpl.l()
                        val sectionMaterialized = androidx.compose.ui.a_2.c(composer, sectionModifier)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, sectionPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, sectionLocalMap, setLocalMap)
                        if (composerImpl.S || composerImpl.O() != sectionKeyHash) {
                            android.support.v4.media.session.a_2.z(sectionKeyHash, composerImpl, sectionKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, sectionMaterialized, setModifier)
                        composerImpl.a0(-760177953)
                        // The title call is made only when the text obtained for
                        // R.string.music_service has at least one character. An empty string
                        // leaves just the card below it.
                        if (sectionTitle.length > 0) {
                            v1_2.b(
                                sectionTitle,
                                androidx.compose.foundation.layout.a_2.n(modifierCompanion, 20f, 10f),
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                a1.q0_2.a(
                                    sa.f.a.k,
                                    (composerImpl.j(sa.e_2.c) as sa.c_2).d,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    16777214
                                ),
                                composer,
                                48,
                                0,
                                65532
                            )
                        }
                        composerImpl.p(false)
                        composerImpl.a0(-760167841)
                        // Both the background color and the border colors depend on h.p(composer).
                        // It selects one literal for the background and one pair of literals for
                        // the border when it returns true, and a different set when it returns
                        // false. Both sections use the same literals.
                        val backgroundModifier = h.f(
                            modifierCompanion,
                            if (h.p(composer)) androidx.compose.ui.graphics.e0_2.e(4281348152L)
                            else androidx.compose.ui.graphics.e0_2.e(4294638330L),
                            u.e_2.a(cornerRadius)
                        )
                        val borderWidth = 0.5f
                        val borderBrush: androidx.compose.ui.graphics.j0_2
                        if (h.p(composer)) {
                            // Each arm fills a two-slot array with x_2 wrappers, slot 0 from
                            // topColor and slot 1 from bottomColor. It passes the array through
                            // kotlin.collections.y_2.h to u5.a_2.x to form borderBrush, so the
                            // slot order decides which color comes first.
                            val colors = arrayOfNulls<androidx.compose.ui.graphics.x_2>(2)
                            val topColor = androidx.compose.ui.graphics.e0_2.e(4281940290L)
                            colors[0] = androidx.compose.ui.graphics.x_2(topColor)
                            val bottomColor = androidx.compose.ui.graphics.e0_2.e(4280492841L)
                            colors[1] = androidx.compose.ui.graphics.x_2(bottomColor)
                            borderBrush = u5.a_2.x(kotlin.collections.y_2.h(colors))
                        } else {
                            val colors = arrayOfNulls<androidx.compose.ui.graphics.x_2>(2)
                            val topColor = androidx.compose.ui.graphics.e0_2.e(4294967295L)
                            colors[0] = androidx.compose.ui.graphics.x_2(topColor)
                            val bottomColor = androidx.compose.ui.graphics.e0_2.e(4293783021L)
                            colors[1] = androidx.compose.ui.graphics.x_2(bottomColor)
                            borderBrush = u5.a_2.x(kotlin.collections.y_2.h(colors))
                        }
                        // h.h receives backgroundModifier, the 0.5f borderWidth, borderBrush and a
                        // u.e_2.a(cornerRadius) shape, and draw.a_2.c then wraps the result with
                        // another shape built from the same radius. Keep all three radii equal so
                        // the background, border and outer call stay aligned.
                        val cardModifier = androidx.compose.ui.draw.a_2.c(
                            h.h(backgroundModifier, borderWidth, borderBrush, u.e_2.a(cornerRadius)),
                            u.e_2.a(cornerRadius)
                        )
                        // Closes the a0(-760167841) pair that was opened before the card modifier
                        // was built, and does so before the card block starts.
                        composerImpl.p(false)
                        // The card block uses a top-start box policy. Its only child is the column
                        // of items that follows.
                        val cardPolicy = r.m_2.d(topStart, false)
                        val cardKeyHash = composerImpl.T.hashCode()
                        val cardLocalMap = composerImpl.l()
                        val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, cardPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, cardLocalMap, setLocalMap)
                        if (composerImpl.S || composerImpl.O() != cardKeyHash) {
                            android.support.v4.media.session.a_2.z(cardKeyHash, composerImpl, cardKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, cardMaterialized, setModifier)
                        val listPolicy = r.t_2.a(verticalTop, start, composer, 0)
                        val listKeyHash = composerImpl.T.hashCode()
                        val listLocalMap = composerImpl.l()
                        // The inner list column gets the plain modifierCompanion, so all spacing
                        // and decoration come from the section and card blocks around it.
                        val listMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, listPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, listLocalMap, setLocalMap)
                        if (composerImpl.S || composerImpl.O() != listKeyHash) {
                            android.support.v4.media.session.a_2.z(listKeyHash, composerImpl, listKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, listMaterialized, setModifier)
                        // The loop sits in its own a0(110822082) pair and walks musicServices by
                        // index, so items appear in list order. Each element is cast to UiStyle
                        // and passed to AppItem, and an element of any other type throws a
                        // ClassCastException at that point.
                        composerImpl.a0(110822082)
                        val size = musicServices.size
                        var index = 0
                        while (index < size) {
                            val item = musicServices[index]
                            index++
                            AppItem(item as UiStyle, composer, 0)
                        }
                        // Closing runs from the innermost level outward. First p(false) closes the
                        // loop pair, then three p(true) calls close the list, card and section
                        // blocks, and a final p(false) closes the -1256998320 pair. The counts
                        // must keep matching the openings above.
                        composerImpl.p(false)
                        composerImpl.p(true)
                        composerImpl.p(true)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                    // Closes the a0(2074934852) pair around the musicServices section.
                    composerImpl.p(false)
                    composerImpl.a0(2074946578)
                    if (!others.isEmpty()) {
                        // This section repeats the one above, with R.string.Others and loop key
                        // 327277547. It re-reads the constructor and setters into local names, but
                        // they hold the same f.b, f.d, f.e, f.f and f.g values. A visual change to
                        // one section has to be mirrored in the other to keep them consistent.
                        val sectionTitle = t0.c_2.u(composer, R.string.Others)
                        composerImpl.a0(-1256998320)
                        val cornerRadius = 16f
                        val sectionModifier = androidx.compose.foundation.layout.a_2.q(
                            modifierCompanion,
                            cornerRadius,
                            0.0f,
                            cornerRadius,
                            cornerRadius,
                            2
                        )
                        val sectionArrangement = r.i.c
                        val sectionPolicy = r.t_2.a(sectionArrangement, start, composer, 0)
                        val sectionKeyHash = composerImpl.T.hashCode()
                        val sectionLocalMap = composerImpl.l()
                        val sectionMaterialized = androidx.compose.ui.a_2.c(composer, sectionModifier)
                        val sectionConstructor = androidx.compose.ui.node.f.b
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(sectionConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        val sectionSetMeasurePolicy = androidx.compose.ui.node.f.f
                        androidx.compose.runtime.y_2.E(composer, sectionPolicy, sectionSetMeasurePolicy)
                        val sectionSetLocalMap = androidx.compose.ui.node.f.e
                        androidx.compose.runtime.y_2.E(composer, sectionLocalMap, sectionSetLocalMap)
                        val sectionSetKeyHash = androidx.compose.ui.node.f.g
                        if (composerImpl.S || composerImpl.O() != sectionKeyHash) {
                            android.support.v4.media.session.a_2.z(sectionKeyHash, composerImpl, sectionKeyHash, sectionSetKeyHash)
                        }
                        val sectionSetModifier = androidx.compose.ui.node.f.d
                        androidx.compose.runtime.y_2.E(composer, sectionMaterialized, sectionSetModifier)
                        composerImpl.a0(-760177953)
                        if (sectionTitle.length > 0) {
                            v1_2.b(
                                sectionTitle,
                                androidx.compose.foundation.layout.a_2.n(modifierCompanion, 20f, 10f),
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                a1.q0_2.a(
                                    sa.f.a.k,
                                    (composerImpl.j(sa.e_2.c) as sa.c_2).d,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    16777214
                                ),
                                composer,
                                48,
                                0,
                                65532
                            )
                        }
                        composerImpl.p(false)
                        composerImpl.a0(-760167841)
                        val backgroundModifier = h.f(
                            modifierCompanion,
                            if (h.p(composer)) androidx.compose.ui.graphics.e0_2.e(4281348152L)
                            else androidx.compose.ui.graphics.e0_2.e(4294638330L),
                            u.e_2.a(cornerRadius)
                        )
                        val borderWidth = 0.5f
                        val borderBrush: androidx.compose.ui.graphics.j0_2
                        if (h.p(composer)) {
                            val colors = arrayOfNulls<androidx.compose.ui.graphics.x_2>(2)
                            val topColor = androidx.compose.ui.graphics.e0_2.e(4281940290L)
                            colors[0] = androidx.compose.ui.graphics.x_2(topColor)
                            val bottomColor = androidx.compose.ui.graphics.e0_2.e(4280492841L)
                            colors[1] = androidx.compose.ui.graphics.x_2(bottomColor)
                            borderBrush = u5.a_2.x(kotlin.collections.y_2.h(colors))
                        } else {
                            val colors = arrayOfNulls<androidx.compose.ui.graphics.x_2>(2)
                            val topColor = androidx.compose.ui.graphics.e0_2.e(4294967295L)
                            colors[0] = androidx.compose.ui.graphics.x_2(topColor)
                            val bottomColor = androidx.compose.ui.graphics.e0_2.e(4293783021L)
                            colors[1] = androidx.compose.ui.graphics.x_2(bottomColor)
                            borderBrush = u5.a_2.x(kotlin.collections.y_2.h(colors))
                        }
                        val cardModifier = androidx.compose.ui.draw.a_2.c(
                            h.h(backgroundModifier, borderWidth, borderBrush, u.e_2.a(cornerRadius)),
                            u.e_2.a(cornerRadius)
                        )
                        composerImpl.p(false)
                        val cardPolicy = r.m_2.d(topStart, false)
                        val cardKeyHash = composerImpl.T.hashCode()
                        val cardLocalMap = composerImpl.l()
                        val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(sectionConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, cardPolicy, sectionSetMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, cardLocalMap, sectionSetLocalMap)
                        if (composerImpl.S || composerImpl.O() != cardKeyHash) {
                            android.support.v4.media.session.a_2.z(cardKeyHash, composerImpl, cardKeyHash, sectionSetKeyHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, cardMaterialized, sectionSetModifier)
                        val listPolicy = r.t_2.a(sectionArrangement, start, composer, 0)
                        val listKeyHash = composerImpl.T.hashCode()
                        val listLocalMap = composerImpl.l()
                        val listMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(sectionConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composer, listPolicy, sectionSetMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composer, listLocalMap, sectionSetLocalMap)
                        if (composerImpl.S || composerImpl.O() != listKeyHash) {
                            android.support.v4.media.session.a_2.z(listKeyHash, composerImpl, listKeyHash, sectionSetKeyHash)
                        }
                        androidx.compose.runtime.y_2.E(composer, listMaterialized, sectionSetModifier)
                        // The others loop has its own a0 key, distinct from the musicServices
                        // loop. It applies the same UiStyle cast and AppItem call to each element
                        // in order.
                        composerImpl.a0(327277547)
                        val size = others.size
                        var index = 0
                        while (index < size) {
                            val item = others[index]
                            index++
                            AppItem(item as UiStyle, composer, 0)
                        }
                        composerImpl.p(false)
                        composerImpl.p(true)
                        composerImpl.p(true)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                    // Closes the others a0 pair, then the outer column block and the centered box
                    // block, in that order.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }

            2 -> {
                // Widget list screen: theme picker beside the widget previews when wide, picker alone otherwise.
                val innerPadding = p1 as r.b1_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                val activity = secondCaptured as WidgetListActivity
                val composerImpl = composer as androidx.compose.runtime.q_2
                // Applies the same dirty and skip rule as branch 1, keyed on innerPadding instead
                // of scope.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    // The layout choice rests only on isReversing of the captured
                    // WindowSizeClassWrap. It is evaluated each time this body runs, so a
                    // different result on a later run switches between the two arms.
                    val wide = isReversing(firstCaptured as WindowSizeClassWrap)
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    // empty holds androidx.compose.runtime.k_2.a. Every stored-value check in this
                    // branch compares against it, and a match means nothing has been stored yet.
                    val empty: androidx.compose.runtime.w0_2 = androidx.compose.runtime.k_2.a
                    if (wide) {
                        // The wide arm opens with key -1232807875 and the narrow arm with
                        // -1230157127. Each key is closed by the final p(false) of its own arm.
                        composerImpl.a0(-1232807875)
                        // The row fills the width set by d_2.d(…, 1.0f) and takes innerPadding
                        // through a_2.l, so the content stays clear of the surrounding padding.
                        val rowModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                            innerPadding
                        )
                        val rowPolicy = r.g1_2.a(r.i.a, androidx.compose.ui.c_2.j, composerImpl, 0)
                        val rowKeyHash = composerImpl.T.hashCode()
                        val rowLocalMap = composerImpl.l()
                        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                        val constructor = androidx.compose.ui.node.f.b
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.n0()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.f.f
                        androidx.compose.runtime.y_2.E(composerImpl, rowPolicy, setMeasurePolicy)
                        val setLocalMap = androidx.compose.ui.node.f.e
                        androidx.compose.runtime.y_2.E(composerImpl, rowLocalMap, setLocalMap)
                        val setCompositeKeyHash = androidx.compose.ui.node.f.g
                        if (composerImpl.S || composerImpl.O() != rowKeyHash) {
                            android.support.v4.media.session.a_2.z(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = androidx.compose.ui.node.f.d
                        androidx.compose.runtime.y_2.E(composerImpl, rowMaterialized, setModifier)
                        // The selected theme holder is built once, starting at WidgetTheme.VIBE,
                        // and only when the value read back equals empty. It is not checked
                        // against activity, so a changed activity keeps the current selection.
                        composerImpl.a0(1849434622)
                        var rememberedTheme = composerImpl.O()
                        if (rememberedTheme == empty) {
                            rememberedTheme = androidx.compose.runtime.y_2.x(WidgetTheme.VIBE)
                            composerImpl.k0(rememberedTheme)
                        }
                        val selectedTheme = rememberedTheme as androidx.compose.runtime.e1_2
                        composerImpl.p(false)
                        val model: PlayStateViewModel = activity.playStateViewModel
                        val fillHeight = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                        // The picker gets weight 3.5 and the preview box gets 6.5 in the same row.
                        // LayoutWeightElement splits the leftover width 3.5/10 = 35% to the picker
                        // and 6.5/10 = 65% to the previews.
                        val pickerWeight = 3.5f
                        // A weight of 3.5 passes the must-be-positive check and is below
                        // Float.MAX_VALUE, so LayoutWeightElement receives exactly 3.5 with fill
                        // set to true. A weight of zero or less would reach s.a_2.a with the
                        // message instead.
                        if (!(3.5f > 0.0)) {
                            s.a_2.a("invalid weight; must be greater than zero")
                        }
                        val pickerModifier = fillHeight.e(
                            LayoutWeightElement(if (3.5f > Float.MAX_VALUE) Float.MAX_VALUE else pickerWeight, true)
                        )
                        // value is read from selectedTheme at this point in the pass and handed to
                        // WidgetThemeScreen as the current selection.
                        val value = selectedTheme.value as WidgetTheme
                        composerImpl.a0(5004770)
                        // Lambdas that capture activity are rebuilt when h(activity) reports a
                        // change or when nothing is stored yet. A new WidgetListActivity instance
                        // therefore gets its own lambdas instead of the previous ones.
                        val activityChanged = composerImpl.h(activity)
                        var rememberedBack = composerImpl.O()
                        if (activityChanged || rememberedBack == empty) {
                            // The wide arm uses WidgetListActivityAction codes 0 and 1, and the
                            // narrow arm uses 2 and 3. Each code is built from the same activity.
                            rememberedBack = WidgetListActivityAction(activity, 0)
                            composerImpl.k0(rememberedBack)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function = rememberedBack as () -> Unit
                        // The setter is read through w1.e with key 5004770 instead of an O() call.
                        // It is built from selectedTheme with code 17 and has no activity check,
                        // so it is made only when the value read back equals empty.
                        var rememberedSetter = w1.e(composerImpl, false, 5004770)
                        if (rememberedSetter == empty) {
                            rememberedSetter = StateSetter(selectedTheme, 17)
                            composerImpl.k0(rememberedSetter)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function1 = rememberedSetter as (WidgetTheme) -> Unit
                        composerImpl.p(false)
                        composerImpl.a0(5004770)
                        val activityChanged2 = composerImpl.h(activity)
                        var rememberedAction = composerImpl.O()
                        if (activityChanged2 || rememberedAction == empty) {
                            rememberedAction = WidgetListActivityAction(activity, 1)
                            composerImpl.k0(rememberedAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function2 = rememberedAction as () -> Unit
                        composerImpl.p(false)
                        // themeState refers to the same selectedTheme holder, typed as q2_2. The
                        // picker and the top bar below therefore read one shared holder.
                        val themeState: q2_2 = selectedTheme
                        WidgetThemeScreen(model, pickerModifier, value, function, function1, function2, composerImpl, 24576, 0)
                        val fillHeight2 = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                        // The preview box takes the remaining 6.5 weight and passes the same
                        // positivity and Float.MAX_VALUE checks, so it receives exactly 6.5 with
                        // fill set to true.
                        val previewWeight = 6.5f
                        if (!(6.5f > 0.0)) {
                            s.a_2.a("invalid weight; must be greater than zero")
                        }
                        val previewModifier = fillHeight2.e(
                            LayoutWeightElement(if (6.5f > Float.MAX_VALUE) Float.MAX_VALUE else previewWeight, true)
                        )
                        val boxPolicy = r.m_2.d(androidx.compose.ui.c_2.a, false)
                        val boxKeyHash = composerImpl.T.hashCode()
                        val boxLocalMap = composerImpl.l()
                        val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, previewModifier)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(constructor)
                        } else {
                            composerImpl.n0()
                        }
                        androidx.compose.runtime.y_2.E(composerImpl, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.y_2.E(composerImpl, boxLocalMap, setLocalMap)
                        if (composerImpl.S || composerImpl.O() != boxKeyHash) {
                            android.support.v4.media.session.a_2.z(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.y_2.E(composerImpl, boxMaterialized, setModifier)
                        // themeValue is WidgetTheme.value() taken from themeState inside the
                        // preview box. PlayStateTopBar is therefore given a value derived from the
                        // same holder the picker uses.
                        val themeValue = (themeState.value as WidgetTheme).value()
                        val model1: PlayStateViewModel = activity.playStateViewModel
                        val fillWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                        composerImpl.a0(1849434622)
                        // This callback comes from coil.f(25) and is stored once, with no key
                        // check. Later passes reuse the first instance.
                        var rememberedNoop = composerImpl.O()
                        if (rememberedNoop == empty) {
                            rememberedNoop = coil.f(25)
                            composerImpl.k0(rememberedNoop)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function3 = rememberedNoop as () -> Unit
                        composerImpl.p(false)
                        composerImpl.a0(-1633490746)
                        // The add action built by i(activity, 17, themeState) captures both the
                        // activity and the theme holder. It is rebuilt when h(activity) reports a
                        // change. themeState is the same stored holder on every pass, so no
                        // separate check for it is made.
                        val activityChanged3 = composerImpl.h(activity)
                        var rememberedAdd = composerImpl.O()
                        if (activityChanged3 || rememberedAdd == empty) {
                            rememberedAdd = i(activity, 17, themeState)
                            composerImpl.k0(rememberedAdd)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function4 = rememberedAdd as () -> Unit
                        composerImpl.p(false)
                        PlayStateTopBar(themeValue, model1, function3, function4, fillWidth, true, composerImpl, 221568, 0)
                        // Closes the preview box block, then the row block, then the -1232807875
                        // pair opened at the start of the wide arm.
                        composerImpl.p(true)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(-1230157127)
                        // The narrow arm keeps no theme holder and shows no preview box.
                        // WidgetThemeScreen gets null as its theme and ActionLambda(activity, 6)
                        // as its (WidgetTheme) -> Unit callback, so a choice goes to an
                        // activity-built lambda rather than to local state.
                        val model: PlayStateViewModel = activity.playStateViewModel
                        val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                            innerPadding
                        )
                        composerImpl.a0(5004770)
                        val activityChanged = composerImpl.h(activity)
                        var rememberedBack = composerImpl.O()
                        if (activityChanged || rememberedBack == empty) {
                            rememberedBack = WidgetListActivityAction(activity, 2)
                            composerImpl.k0(rememberedBack)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function = rememberedBack as () -> Unit
                        composerImpl.p(false)
                        composerImpl.a0(5004770)
                        val activityChanged2 = composerImpl.h(activity)
                        var rememberedSelect = composerImpl.O()
                        if (activityChanged2 || rememberedSelect == empty) {
                            rememberedSelect = ActionLambda(activity, 6)
                            composerImpl.k0(rememberedSelect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function1 = rememberedSelect as (WidgetTheme) -> Unit
                        composerImpl.p(false)
                        composerImpl.a0(5004770)
                        val activityChanged3 = composerImpl.h(activity)
                        var rememberedAction = composerImpl.O()
                        if (activityChanged3 || rememberedAction == empty) {
                            rememberedAction = WidgetListActivityAction(activity, 3)
                            composerImpl.k0(rememberedAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val function2 = rememberedAction as () -> Unit
                        composerImpl.p(false)
                        // Only the padded, full-width modifier is passed here. The weights used in
                        // the wide arm do not apply, because there is no sibling to share the
                        // width with.
                        WidgetThemeScreen(model, paddedModifier, null, function, function1, function2, composerImpl, 0, 4)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }

            3 -> {
                // Purchase popup content: cover, title, features, highlights and reviews.
                val innerPadding = p1 as r.b1_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.q_2
                // Applies the same dirty and skip rule as the other layout branches, keyed on
                // innerPadding.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    // Only innerPadding.a() reaches the column modifier, as the last value given
                    // to a_2.q with flag 7. innerPadding.c() is used separately for the top spacer
                    // below.
                    val scrollModifier = h.r(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                            0.0f,
                            0.0f,
                            0.0f,
                            innerPadding.a(),
                            7
                        ),
                        h.q(composer),
                        true
                    )
                    val centerHorizontally = androidx.compose.ui.c_2.n
                    val windowSize = firstCaptured as WindowSizeClassWrap
                    val contentPadding = secondCaptured as r.b1_2
                    val verticalTop = r.i.c
                    // The main column centers its children horizontally. Every section below is a
                    // child of it and is stacked in source order.
                    val columnPolicy = r.t_2.a(verticalTop, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.l()
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val constructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    androidx.compose.runtime.y_2.E(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.f.e
                    androidx.compose.runtime.y_2.E(composer, columnLocalMap, setLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != columnKeyHash) {
                        android.support.v4.media.session.a_2.z(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composer, columnMaterialized, setModifier)
                    // The top spacer height is contentPadding.c() plus innerPadding.c(), with the
                    // inner part halved when isReversing(windowSize) is true. For example, 16 and
                    // 40 give 56, or 16 + 20 = 36 when halved. outerSpace is the same in both
                    // arms.
                    val outerSpace: Float
                    val innerSpace: Float
                    if (isReversing(windowSize)) {
                        outerSpace = contentPadding.c()
                        innerSpace = innerPadding.c() / 2.0f
                    } else {
                        outerSpace = contentPadding.c()
                        innerSpace = innerPadding.c()
                    }
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, innerSpace + outerSpace))
                    val coverPolicy = r.m_2.d(androidx.compose.ui.c_2.a, false)
                    val coverKeyHash = composerImpl.T.hashCode()
                    val coverLocalMap = composerImpl.l()
                    val coverMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, coverPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, coverLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != coverKeyHash) {
                        android.support.v4.media.session.a_2.z(coverKeyHash, composerImpl, coverKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, coverMaterialized, setModifier)
                    // The cover scale is 1.5 when isNotStopped(windowSize) is true and 1.0
                    // otherwise, and it is passed to VinylCoverContent together with the track.
                    val coverScale = if (isNotStopped(windowSize)) 1.5f else 1.0f
                    // MediaManager.current can be null. In that case the safe call makes track
                    // null, and VinylCoverContent receives null for the track.
                    val player = MediaManager.current
                    val track = player?.track
                    // y_2.a receives a value built from LayoutDirection.Ltr and the
                    // VinylCoverContent body wrapped by j0.f.d with key -257388850, so that body
                    // is set up together with the Ltr value.
                    androidx.compose.runtime.y_2.a(
                        androidx.compose.ui.platform.j1_2.n.a(LayoutDirection.Ltr),
                        j0.f.d(-257388850, VinylCoverContent(coverScale, track), composer),
                        composer,
                        56
                    )
                    composerImpl.p(true)
                    // sectionSpace (30f) serves as the gap spacer between sections, the value
                    // given to a_2.o on the header, actions and reviews, and the height of the
                    // middle element in the highlights row. Changing it moves all of them
                    // together.
                    val sectionSpace = 30f
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, sectionSpace))
                    val headerModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, sectionSpace, 0.0f, 2)
                    val headerPolicy = r.t_2.a(verticalTop, centerHorizontally, composer, 48)
                    val headerKeyHash = composerImpl.T.hashCode()
                    val headerLocalMap = composerImpl.l()
                    val headerMaterialized = androidx.compose.ui.a_2.c(composer, headerModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, headerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, headerLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != headerKeyHash) {
                        android.support.v4.media.session.a_2.z(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, headerMaterialized, setModifier)
                    val title = t0.c_2.u(composer, R.string.purchase_popup_title)
                    // The title uses size 42 with line height 48 when isNotStopped(windowSize) is
                    // true, and 30 with 36 otherwise. In both cases the line height exceeds the
                    // size by 6.
                    val titleFontSize = if (isNotStopped(windowSize)) v3.a_2.j(42) else v3.a_2.j(30)
                    val titleLineHeight = if (isNotStopped(windowSize)) v3.a_2.j(48) else v3.a_2.j(36)
                    androidx.compose.material3.m1_2.b(
                        title, null, 0L, titleFontSize, null, androidx.compose.ui.text.font.t_2.k,
                        null, 0L, null, j1.j_2(3), titleLineHeight, 0, false, 2, 0, null, null, composer, 196608, 3072, 121302
                    )
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 15f))
                    // The features column is aligned to the start with c_2.m and shifted through
                    // a_2.k with -10f. Its bullets therefore line up on their own edge rather than
                    // the parent's centered axis.
                    val featuresModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, -10f, 0.0f, 2)
                    val featuresPolicy = r.t_2.a(verticalTop, androidx.compose.ui.c_2.m, composer, 0)
                    val featuresKeyHash = composerImpl.T.hashCode()
                    val featuresLocalMap = composerImpl.l()
                    val featuresMaterialized = androidx.compose.ui.a_2.c(composer, featuresModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, featuresPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, featuresLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != featuresKeyHash) {
                        android.support.v4.media.session.a_2.z(featuresKeyHash, composerImpl, featuresKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, featuresMaterialized, setModifier)
                    // Four PremiumFeatureBullet calls appear in a fixed order. Each gets
                    // windowSize and the text for its own purchase_popup_feature string, so adding
                    // a feature means adding one more call here.
                    PremiumFeatureBullet(windowSize, t0.c_2.u(composer, R.string.purchase_popup_feature_vinyl_styles), composer)
                    PremiumFeatureBullet(windowSize, t0.c_2.u(composer, R.string.purchase_popup_feature_player_themes), composer)
                    PremiumFeatureBullet(windowSize, t0.c_2.u(composer, R.string.purchase_popup_feature_widgets), composer)
                    PremiumFeatureBullet(windowSize, t0.c_2.u(composer, R.string.purchase_popup_feature_remove_ads), composer)
                    // Closes the features column. The note that follows sits inside an
                    // a0(1074959373) pair closed at the p(false) below, and the p(true) after that
                    // closes the header column.
                    composerImpl.p(true)
                    composerImpl.a0(1074959373)
                    val smallSpace = 10f
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, smallSpace))
                    val note = t0.c_2.u(composer, R.string.purchase_popup_platform_note)
                    // The note color is derived from the b field read through sa.e_2.c with factor
                    // 0.72f, so it follows that value rather than a fixed literal.
                    val noteColor = androidx.compose.ui.graphics.x_2.c(0.72f, (composerImpl.j(sa.e_2.c) as sa.c_2).b)
                    // The note uses size 13 with line height 19 when isNotStopped(windowSize) is
                    // true, and 12 with 18 otherwise. The text is limited by d_2.q to 320f.
                    val noteFontSize = v3.a_2.j(if (isNotStopped(windowSize)) 13 else 12)
                    val noteLineHeight = if (isNotStopped(windowSize)) v3.a_2.j(19) else v3.a_2.j(18)
                    androidx.compose.material3.m1_2.b(
                        note, androidx.compose.foundation.layout.d_2.q(modifierCompanion, 320f), noteColor, noteFontSize,
                        null, null, null, 0L, null, j1.j_2(3), noteLineHeight, 0, false, 0, 0, null, null, composer, 48, 0,
                        129520
                    )
                    composerImpl.p(false)
                    composerImpl.p(true)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, sectionSpace))
                    // The actions column is limited by d_2.q to 372f and takes sectionSpace
                    // through a_2.o. x7.b_2.f and the highlights row are stacked inside it, with a
                    // 16f spacer between them.
                    val actionsModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.q(modifierCompanion, 372f),
                        sectionSpace,
                        0.0f,
                        2
                    )
                    val actionsPolicy = r.t_2.a(verticalTop, centerHorizontally, composer, 48)
                    val actionsKeyHash = composerImpl.T.hashCode()
                    val actionsLocalMap = composerImpl.l()
                    val actionsMaterialized = androidx.compose.ui.a_2.c(composer, actionsModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, actionsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, actionsLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != actionsKeyHash) {
                        android.support.v4.media.session.a_2.z(actionsKeyHash, composerImpl, actionsKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, actionsMaterialized, setModifier)
                    x7.b_2.f(composer, 0)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 16f))
                    val centerVertically = androidx.compose.ui.c_2.k
                    val highlightsModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, smallSpace, 0.0f, 2)
                    val highlightsPolicy = r.g1_2.a(r.i.a, centerVertically, composer, 48)
                    val highlightsKeyHash = composerImpl.T.hashCode()
                    val highlightsLocalMap = composerImpl.l()
                    val highlightsMaterialized = androidx.compose.ui.a_2.c(composer, highlightsModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, highlightsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, highlightsLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != highlightsKeyHash) {
                        android.support.v4.media.session.a_2.z(highlightsKeyHash, composerImpl, highlightsKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, highlightsMaterialized, setModifier)
                    // PremiumHighlightStart and PremiumHighlightEnd sit at the two ends, each next
                    // to a spacer of weight 1.0. The leftover width splits 1:1, so the x7.b_2.i
                    // element between the spacers stays midway between the two highlights.
                    PremiumHighlightStart(composer, 0)
                    val spacerWeight = 1.0f
                    if (!(1.0f > 0.0)) {
                        s.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The condition here is written in reverse order to the one at the second
                    // spacer, but for 1.0 both forms yield 1.0. Both spacers therefore receive
                    // equal weight.
                    r.c_2.d(composer, LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true))
                    x7.b_2.i(androidx.compose.foundation.layout.d_2.f(modifierCompanion, sectionSpace), composer, 6)
                    if (!(1.0f > 0.0)) {
                        s.a_2.a("invalid weight; must be greater than zero")
                    }
                    r.c_2.d(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else spacerWeight, true))
                    PremiumHighlightEnd(composer, 0)
                    // Closes the highlights row block, then the actions column block.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, sectionSpace))
                    // Each PremiumReviewItem below gets a UserReview built from that review's
                    // title, content and author strings, in that argument order. The four reviews
                    // share one row, and reviewsArrangement comes from r.i.g(20f).
                    val reviewsArrangement = r.i.g(20f)
                    val reviewsModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(
                                h.r(modifierCompanion, h.q(composer), false),
                                sectionSpace,
                                0.0f,
                                2
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            smallSpace,
                            7
                        ),
                        IntrinsicSize.Max
                    )
                    val reviewsPolicy = r.g1_2.a(reviewsArrangement, centerVertically, composer, 54)
                    val reviewsKeyHash = composerImpl.T.hashCode()
                    val reviewsLocalMap = composerImpl.l()
                    val reviewsMaterialized = androidx.compose.ui.a_2.c(composer, reviewsModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, reviewsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composer, reviewsLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.O() != reviewsKeyHash) {
                        android.support.v4.media.session.a_2.z(reviewsKeyHash, composerImpl, reviewsKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.y_2.E(composer, reviewsMaterialized, setModifier)
                    PremiumReviewItem(
                        UserReview(
                            t0.c_2.u(composer, R.string.purchase_popup_review_1_title),
                            t0.c_2.u(composer, R.string.purchase_popup_review_1_content),
                            t0.c_2.u(composer, R.string.purchase_popup_review_1_author)
                        ),
                        composer,
                        0
                    )
                    PremiumReviewItem(
                        UserReview(
                            t0.c_2.u(composer, R.string.purchase_popup_review_2_title),
                            t0.c_2.u(composer, R.string.purchase_popup_review_2_content),
                            t0.c_2.u(composer, R.string.purchase_popup_review_2_author)
                        ),
                        composer,
                        0
                    )
                    PremiumReviewItem(
                        UserReview(
                            t0.c_2.u(composer, R.string.purchase_popup_review_3_title),
                            t0.c_2.u(composer, R.string.purchase_popup_review_3_content),
                            t0.c_2.u(composer, R.string.purchase_popup_review_3_author)
                        ),
                        composer,
                        0
                    )
                    PremiumReviewItem(
                        UserReview(
                            t0.c_2.u(composer, R.string.purchase_popup_review_4_title),
                            t0.c_2.u(composer, R.string.purchase_popup_review_4_content),
                            t0.c_2.u(composer, R.string.purchase_popup_review_4_author)
                        ),
                        composer,
                        0
                    )
                    // Closes the reviews row, adds a 40f trailing spacer, then closes the main
                    // column block opened at the start of this branch.
                    composerImpl.p(true)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 40f))
                    composerImpl.p(true)
                }
                return Unit
            }

            else -> {
                // Rebuilds the remembered registry from the captured content and renders it.
                p1 as r.w_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                // shouldCompose is false only when the 0x11 bits of changed read exactly 16. For
                // example, changed = 16 gives false, while 17 or 0 give true. forceSkip keeps bit
                // 1 alone, and the result of R picks between building the content and calling U().
                val shouldCompose = (changed and 0x11) != 16
                val forceSkip = changed and 1
                val composerImpl = composer as androidx.compose.runtime.q_2
                if (composerImpl.R(forceSkip, shouldCompose)) {
                    // The p.d_2 registry is built only on the pass where the value read back
                    // equals k_2.a. Every later pass reuses that same instance.
                    var remembered = composerImpl.O()
                    if (remembered == androidx.compose.runtime.k_2.a) {
                        remembered = p.d_2()
                        composerImpl.k0(remembered)
                    }
                    val registry = remembered as p.d_2
                    @Suppress("UNCHECKED_CAST")
                    val content = firstCaptured as (p.d_2) -> Any?
                    val state = secondCaptured as p.c_2
                    // registry.a is cleared before content runs, so after the invoke it holds only
                    // what this pass's content put into it. The p.d_2 object itself stays the same
                    // across passes.
                    registry.a.clear()
                    content.invoke(registry)
                    // The registry is rendered with state only after content.invoke has refilled
                    // it, so moving this call above the invoke would render an emptied registry.
                    registry.a(state, composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
    }
}
