/*
 * Supplies composable bodies with the three-argument `(scope or padding, composer, changed)`
 * shape: `invoke` branches on `tag` and casts `captured` to the activity, state, colours or text
 * that body needs. Most branches first read the `changed` bits to decide whether to skip. If the
 * composer allows skipping they call `composer.U()`; otherwise they emit content. Callbacks such
 * as back actions and visibility toggles are kept in composer slots: a slot is read with `O()`,
 * rebuilt when empty or when its key changed, and stored back with `k0`. The two settings screens
 * lay out a column node by hand, place a top header in it, then place the screen content below.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.util.UiHelpers
import errors.ErrorHelper
import functions.ThreeArgFunction
import header.SettingsTopHeaderKt
import layout.Arrangements
import layout.ColumnPolicies
import layout.Containers
import layout.PaddingSpec
import layout.RowContentScope
import painters.IntentUtils
import strings.StringResources
import textstyle.TextStyleSpec
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals

/**
 * Composable content lambdas; [tag] selects the body and [captured] is the value it uses.
 * tag: 0 = GuideActivity content,
 *      1 = visibility toggle icon,
 *      2 = "disagree" button text,
 *      3 = SettingsActivity screen,
 *      4 = setting item title with a trailing arrow,
 *      other = SettingsPermissionsActivity screen.
 */
class ComposeLambda(val captured: Any?, val tag: Int) : ThreeArgFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (tag) {
        0 -> {
            // GuideActivity content: (PaddingValues, Composer, Int) -> Unit
            val paddingValues = p1 as PaddingSpec
            val composer = p2 as androidx.compose.runtime.l_2
            // Kept as a var because the padding bits may be filled in below before the skip check
            // and the final call read it.
            var changed = (p3 as Number).toInt()
            val activity = captured as GuideActivity

            // When the caller left the padding bits (mask 6) unset, they are set to 4 or 2
            // according to `f(paddingValues)`; for `changed` 0 and a false result this gives 2.
            if ((changed and 6) == 0) {
                changed = changed or if ((composer as androidx.compose.runtime.q_2).f(paddingValues)) 4 else 2
            }
            // Skipping needs both that `changed and 0x13` equals 18 and that `D()` is true; for
            // example, 16 combined with the 2 set above gives 18, while 4 gives 20 and the body
            // runs.
            if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.q_2).D()) {
                composer.U()
            } else {
                val composerImpl = composer as androidx.compose.runtime.q_2
                // The `a0` call opens the region in which the remembered action is read or stored;
                // it is closed by `p(false)` below, and the two must stay paired.
                composerImpl.a0(5004770)
                val activityChanged = composerImpl.h(activity)
                var remembered = composerImpl.O()
                // The action is rebuilt when the activity instance differs from the last
                // composition or the slot still holds the empty marker, so it never keeps a
                // finished activity.
                if (activityChanged || remembered === androidx.compose.runtime.k_2.a) {
                    remembered = DeferredAction(activity, 1)
                    composerImpl.k0(remembered)
                }
                val action = remembered as () -> Unit
                composerImpl.p(false)
                // The padding bits move up three places into the position this callee expects:
                // `changed` 4 becomes 32, and `and 0x70` keeps only those bits.
                UserGuidePageKt.OnboardingContent(action, paddingValues, composerImpl, changed shl 3 and 0x70)
            }
            Unit
        }

        1 -> {
            // AnimatedVisibility content: icon that toggles the captured visibility state
            val scope = p1 as androidx.compose.animation.n_2
            val composer = p2 as androidx.compose.runtime.l_2
            val visibleState = captured as androidx.compose.runtime.e1_2
            // The icon follows the state's current boolean, so every recomposition after a toggle
            // picks the other drawable.
            val iconPainter = IntentUtils.loadPainter(
                if (visibleState.value as Boolean) R.drawable.ic_visibility_24 else R.drawable.ic_visibility_off_24,
                0,
                composer
            )
            val composerImpl = composer as androidx.compose.runtime.q_2
            val eyeColor = (composerImpl.j(ThemeLocals.localColors) as AppColors).iconColor
            composerImpl.a0(5004770)
            var remembered = composerImpl.O()
            // Unlike the other branches, there is no key check here, so the setter is created once
            // for this slot and keeps the state instance it captured first.
            if (remembered === androidx.compose.runtime.k_2.a) {
                remembered = SceneStateSetter(visibleState, 3)
                composerImpl.k0(remembered)
            }
            val onToggleVisibility = remembered as () -> Unit
            composerImpl.p(false)
            // The click toggle is attached through `UiHelpers.clickable`, so the whole icon acts
            // as the toggle and is tinted with the theme's icon colour.
            androidx.compose.material3.t_2.a(
                iconPainter,
                null,
                UiHelpers.clickable(androidx.compose.ui.m_2.a, onToggleVisibility),
                eyeColor,
                composerImpl,
                48,
                0
            )
            Unit
        }

        2 -> {
            // TextButton content: (RowScope, Composer, Int) -> Unit
            val rowScope = p1 as RowContentScope
            val composer = p2 as androidx.compose.runtime.l_2
            val changed = (p3 as Number).toInt()
            // Row content has no padding argument, so the mask is 0x11 and the skip value is 16
            // instead of 18.
            if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).D()) {
                composer.U()
            } else {
                // The label text is resolved through the composer and coloured with the secondary
                // text colour of the captured `AppColors`.
                androidx.compose.material3.m1_2.b(
                    StringResources.resolve(composer, R.string.agreement_action_disagree), null,
                    (captured as AppColors).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131066
                )
            }
            Unit
        }

        3 -> {
            // SettingsActivity screen: (PaddingValues, Composer, Int) -> Unit
            val paddingValues = p1 as PaddingSpec
            val composer = p2 as androidx.compose.runtime.l_2
            val changed = (p3 as Number).toInt()
            // Same padding-bit fill as tag 0, but written into a new `dirty` value instead of
            // mutating `changed`.
            val dirty = if ((changed and 6) == 0) {
                changed or (if ((composer as androidx.compose.runtime.q_2).f(paddingValues)) 4 else 2)
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.q_2).D()) {
                composer.U()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.m_2.a, 1.0f),
                    paddingValues
                )
                val horizontalAlignment = androidx.compose.ui.c_2.n
                val context: Context = captured as SettingsActivity
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                val composerImpl = composer as androidx.compose.runtime.q_2
                // The composer's hash is taken once and used below to decide whether the node's
                // stored hash needs rewriting.
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.f.b
                // After `d0()`, `S` picks the path: while inserting, a new node is created from
                // `nodeFactory`; otherwise `n0()` reuses the existing one. The `E` calls that
                // follow apply to whichever node this selects.
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
                val setHash = androidx.compose.ui.node.f.g
                // The hash is written on first insertion or when the slot value differs from the
                // current hash; otherwise that write is skipped.
                if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                    android.support.v4.media.session.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
                // The title is read from the captured activity's resources on each run of this
                // branch rather than cached.
                val title = context.getString(R.string.settings)
                composerImpl.a0(5004770)
                val contextChanged = composerImpl.h(context)
                var remembered = composerImpl.O()
                // Keyed on the activity, so a new back action is built when the activity instance
                // changes.
                if (contextChanged || remembered === androidx.compose.runtime.k_2.a) {
                    remembered = DeferredAction(context, 3)
                    composerImpl.k0(remembered)
                }
                val onBack = remembered as () -> Unit
                composerImpl.p(false)
                SettingsTopHeaderKt.SettingsTopHeader(title, 0, 0.0f, false, 0L, onBack, composer, 0, 30)
                // The header goes first and the settings content second, so the content sits under
                // the header inside the same column.
                Containers.column(
                    androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.m_2.a, 1.0f),
                    null,
                    SettingsScreenContent.content,
                    composer,
                    3078,
                    6
                )
                // `p(true)` closes the node opened by `d0()`; any new children must be added
                // before this call.
                composerImpl.p(true)
            }
            Unit
        }

        4 -> {
            // SettingItem content: (RowScope, Composer, Int) -> Unit
            val rowScope = p1 as RowContentScope
            val composer = p2 as androidx.compose.runtime.l_2
            val changed = (p3 as Number).toInt()
            // Same row-scope skip test as tag 2.
            if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).D()) {
                composer.U()
            } else {
                val baseStyle = AppTypography.instance.bodyStyle
                val colorsLocal = ThemeLocals.localColors
                val composerImpl = composer as androidx.compose.runtime.q_2
                // Starts from the shared body style and replaces the colour and font weight with
                // the theme's primary text colour and `t_2.h`.
                val titleStyle = TextStyleSpec.copyWith(
                    baseStyle, (composerImpl.j(colorsLocal) as AppColors).primaryText, 0L,
                    androidx.compose.ui.text.font.t_2.h, null, 0L, 0L, null, null, 16777210
                )
                val modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.ui.m_2.a, 20f, 0.0f, 2)
                androidx.compose.material.v1_2.b(
                    captured as String, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, 48, 0, 65532
                )
                // Cached "AutoMirrored.Filled.KeyboardArrowRight" vector, built on first use
                var icon = org.slf4j.helpers.d_2.d
                // The vector is kept in a static field, so only the first call builds it and every
                // later item reuses the same instance.
                if (icon == null) {
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "AutoMirrored.Filled.KeyboardArrowRight",
                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                    )
                    val fill = androidx.compose.ui.graphics.y0_2(androidx.compose.ui.graphics.x_2.c)
                    val nodes = ArrayList<Any>(32)
                    nodes.add(androidx.compose.ui.graphics.vector.m_2(8.59f, 16.59f))
                    nodes.add(androidx.compose.ui.graphics.vector.l_2(13.17f, 12.0f))
                    nodes.add(androidx.compose.ui.graphics.vector.l_2(8.59f, 7.41f))
                    nodes.add(androidx.compose.ui.graphics.vector.l_2(10.0f, 6.0f))
                    nodes.add(androidx.compose.ui.graphics.vector.t_2(6.0f, 6.0f))
                    nodes.add(androidx.compose.ui.graphics.vector.t_2(-6.0f, 6.0f))
                    nodes.add(androidx.compose.ui.graphics.vector.t_2(-1.41f, -1.41f))
                    nodes.add(androidx.compose.ui.graphics.vector.i.c)
                    // A builder that has already produced a vector cannot be reused; this one is
                    // new each time, so the check only guards against misuse.
                    if (builder.k) {
                        ErrorHelper.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                    }
                    // The path is added to the builder's last group, which is the root group
                    // because no other group is pushed.
                    val groups = builder.i
                    (groups.get(groups.size - 1) as androidx.compose.ui.graphics.vector.d_2).j
                        .add(
                            androidx.compose.ui.graphics.vector.i0_2(
                                "", nodes, 0, fill, 1.0f, null,
                                1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f
                            )
                        )
                    icon = builder.a()
                    // Stored only after `builder.a()` returns, so a failed build leaves the field
                    // null and a later call tries again.
                    org.slf4j.helpers.d_2.d = icon
                }
                // The arrow uses the same primary text colour as the title, so both follow the
                // theme together.
                val tint = (composerImpl.j(colorsLocal) as AppColors).primaryText
                androidx.compose.material.h0_2.b(
                    icon,
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.ui.m_2.a, 0.0f, 10f, 0.0f, 11),
                    tint,
                    composerImpl,
                    432
                )
            }
            Unit
        }

        else -> {
            // SettingsPermissionsActivity screen: (PaddingValues, Composer, Int) -> Unit
            val paddingValues = p1 as PaddingSpec
            val composer = p2 as androidx.compose.runtime.l_2
            val changed = (p3 as Number).toInt()
            // Mirrors tag 3 step for step; only the title string, back-action tag and content
            // differ.
            val dirty = if ((changed and 6) == 0) {
                changed or (if ((composer as androidx.compose.runtime.q_2).f(paddingValues)) 4 else 2)
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.q_2).D()) {
                composer.U()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.m_2.a, 1.0f),
                    paddingValues
                )
                val horizontalAlignment = androidx.compose.ui.c_2.n
                val context: Context = captured as SettingsPermissionsActivity
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                val composerImpl = composer as androidx.compose.runtime.q_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.f.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
                val setHash = androidx.compose.ui.node.f.g
                if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                    android.support.v4.media.session.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                androidx.compose.runtime.y_2.E(composer, materialized, androidx.compose.ui.node.f.d)
                // Uses the permissions string in place of the settings string for the header
                // title.
                val title = context.getString(R.string.permissions)
                composerImpl.a0(5004770)
                val contextChanged = composerImpl.h(context)
                var remembered = composerImpl.O()
                if (contextChanged || remembered === androidx.compose.runtime.k_2.a) {
                    // Tag 4 here is the back action for this screen, while tag 3 serves
                    // SettingsActivity.
                    remembered = DeferredAction(context, 4)
                    composerImpl.k0(remembered)
                }
                val onBack = remembered as () -> Unit
                composerImpl.p(false)
                SettingsTopHeaderKt.SettingsTopHeader(title, 0, 0.0f, false, 0L, onBack, composer, 0, 30)
                Containers.column(
                    androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.m_2.a, 1.0f),
                    null,
                    PermissionsScreenContent.content,
                    composer,
                    3078,
                    6
                )
                // Closes the column node; as in tag 3, the header and content must be emitted
                // before this call.
                composerImpl.p(true)
            }
            Unit
        }
    }
}
