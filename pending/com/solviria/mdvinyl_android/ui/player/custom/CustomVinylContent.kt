/*
 * Renders the option panels of the custom vinyl designer through one function object whose kind
 * field picks one of three bodies: tab content, record-style options or label-style options. Each
 * body casts p2 to its selector and p3 to the composer. It then runs the same node setup, handing
 * a measure policy, a local map and a modifier to the composer, and emits children chosen by the
 * selector. The children read current values from holders in CustomVinylDesignToolState and write
 * changes back through its setters, using lambdas kept in composer slots. Every body returns Unit.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.w0_2
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle
import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle

/**
 * Carries state and callbacks for the bodies plus the fixed kind selector, so one instance always
 * renders the same body: 0 gives tab content, 1 gives record-style options and any other value
 * gives label-style options.
 */
class CustomVinylContent(
    @JvmField val state: CustomVinylDesignToolState,
    @JvmField val callbacks: e1_2<*>,
    @JvmField val kind: Int,
) : cc.d_2 {
    /**
     * p2 is the selector: an Int tab index when kind is 0, a VinylRecordStyle? when kind is 1, and
     * a VinylLabelStyle? otherwise. p3 must be the composer. A kind of 5 takes the label branch,
     * the same as 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                // Any Number is accepted and truncated by toInt, so a Long 2 still selects tab 2.
                // A null or non-number p2 fails the cast.
                val tab = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.l_2
                // Column node: children spaced by 10 and centered horizontally
                val measurePolicy: r.v_2 = r.t_2.a(r.i.g(10), androidx.compose.ui.c_2.m, composer, 6)
                // The node setup from here through the modifier hand-off is identical in all three
                // branches, so a change to it has to be copied into each one to keep them in step.
                val composerImpl = composer as androidx.compose.runtime.q_2
                val hashCode = composerImpl.T.hashCode()
                val localMap: m1_2 = composerImpl.l()
                val modifier: androidx.compose.ui.p_2 = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.m_2.a)
                val constructor = androidx.compose.ui.node.f.b
                composerImpl.d0()
                // S chooses between the two calls: when true the constructor value goes to k,
                // otherwise n0 runs. The E calls that follow run in both cases.
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.n0()
                }
                // Each E call pairs a value with its own target from node.f: f for the measure
                // policy, e for the local map and d for the modifier. Swapping targets would hand
                // a value to the wrong slot.
                androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
                val setCompositeKeyHash = androidx.compose.ui.node.f.g
                // The hash reaches a_2.z only when S is true or O() returns something other than
                // this hash. When S is false and the stored hash already matches, the call is
                // skipped.
                if (composerImpl.S || composerImpl.O() != hashCode) {
                    android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                }
                androidx.compose.runtime.y_2.E(composer, modifier, androidx.compose.ui.node.f.d)
                val state = this.state
                val callbacks = this.callbacks
                // Tabs 1, 2 and 3 each call their own CustomVinylDesignSections function with the
                // same state and callbacks. Any other index, such as 0 or 4, emits only an empty
                // a0/p(false) pair.
                when (tab) {
                    1 -> {
                        composerImpl.a0(-85855795)
                        CustomVinylDesignSections.TabOneContent(state, callbacks, composer)
                        composerImpl.p(false)
                    }

                    2 -> {
                        composerImpl.a0(-85853810)
                        CustomVinylDesignSections.TabTwoContent(state, callbacks, composer)
                        composerImpl.p(false)
                    }

                    3 -> {
                        composerImpl.a0(-85851795)
                        CustomVinylDesignSections.TabThreeContent(state, callbacks, composer)
                        composerImpl.p(false)
                    }

                    else -> {
                        composerImpl.a0(1633614849)
                        composerImpl.p(false)
                    }
                }
                // p(true) is the last composer call of the branch and runs after the chosen tab's
                // a0/p(false) pair has closed, whatever the tab.
                composerImpl.p(true)
                Unit
            }

            1 -> {
                val effectKey = p2 as VinylRecordStyle?
                val composer = p3 as androidx.compose.runtime.l_2
                // Column node: children spaced by 10 and centered horizontally
                val measurePolicy: r.v_2 = r.t_2.a(r.i.g(10), androidx.compose.ui.c_2.m, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.q_2
                val hashCode = composerImpl.T.hashCode()
                val localMap: m1_2 = composerImpl.l()
                val modifier: androidx.compose.ui.p_2 = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.m_2.a)
                val constructor = androidx.compose.ui.node.f.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
                val setCompositeKeyHash = androidx.compose.ui.node.f.g
                if (composerImpl.S || composerImpl.O() != hashCode) {
                    android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                }
                androidx.compose.runtime.y_2.E(composer, modifier, androidx.compose.ui.node.f.d)
                // A null style becomes -1 and falls to the else case. Otherwise the style's
                // ordinal indexes the switch-map array. Only entries of 1 or 2 produce controls,
                // and any other entry also takes the else case.
                val styleCase = if (effectKey == null) {
                    -1
                } else {
                    CustomVinylWhenMappings.`$SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle`[effectKey.ordinal]
                }
                // empty holds k_2.a. Each cached slot below is compared against it by identity, so
                // a slot still holding this value gets a new lambda even when f reports no change.
                val empty: w0_2 = androidx.compose.runtime.k_2.a
                val state = this.state
                when (styleCase) {
                    1 -> {
                        composerImpl.a0(1592918003)
                        val titlePattern1: String = t0.c_2.u(composer, R.string.custom_vinyl_splatter_pattern1)
                        // This list is read from marbleColors on every run and passed as
                        // ColorPickerRow's fourth argument. Both splatter rows use the same list,
                        // while their current colors come from splatterColor1 and splatterColor2.
                        val palette1 = (state.marbleColors as m2_2<*>).value as List<*>?
                        val color1 = (state.splatterColor1 as m2_2<*>).value as androidx.compose.ui.graphics.x_2?
                        composerImpl.a0(5004770)
                        val callbacks = this.callbacks
                        // Handlers are remembered and rebuilt only when their captured state changes
                        val callbacksChanged1 = composerImpl.f(callbacks)
                        // O() yields the object kept from the previous run. It is reused unchanged
                        // unless f(callbacks) is true or it is the empty value. In either of those
                        // cases a fresh p_2 built from callbacks and 11 replaces it through k0.
                        var pickAction1: Any? = composerImpl.O()
                        if (callbacksChanged1 || pickAction1 === empty) {
                            pickAction1 = androidx.compose.foundation.text.p_2(callbacks, 11)
                            composerImpl.k0(pickAction1)
                        }
                        // The cast assumes the slot holds a no-argument function, which holds as
                        // long as only the p_2 value stored through k0 above occupies it.
                        val onPick1 = pickAction1 as () -> Unit
                        composerImpl.p(false)
                        composerImpl.a0(5004770)
                        val stateChanged1 = composerImpl.f(state)
                        var changeAction1: Any? = composerImpl.O()
                        if (stateChanged1 || changeAction1 === empty) {
                            // This slot is checked against state rather than callbacks because the
                            // lambda captures only state and forwards the chosen color to
                            // setSplatterColor1.
                            changeAction1 = { color: androidx.compose.ui.graphics.x_2 ->
                                state.setSplatterColor1(color)
                            }
                            composerImpl.k0(changeAction1)
                        }
                        val onChange1 = changeAction1 as (androidx.compose.ui.graphics.x_2) -> Unit
                        composerImpl.p(false)
                        // In every ColorPickerRow call in this method the third argument is null
                        // and the last is 0. The title is the string resource read just before.
                        ColorPickerRow(titlePattern1, color1, null, palette1, onPick1, onChange1, composer, 0)
                        val titlePattern2: String = t0.c_2.u(composer, R.string.custom_vinyl_splatter_pattern2)
                        val palette2 = (state.marbleColors as m2_2<*>).value as List<*>?
                        val color2 = (state.splatterColor2 as m2_2<*>).value as androidx.compose.ui.graphics.x_2?
                        composerImpl.a0(5004770)
                        val callbacksChanged2 = composerImpl.f(callbacks)
                        var pickAction2: Any? = composerImpl.O()
                        if (callbacksChanged2 || pickAction2 === empty) {
                            // The second row's pick action is built the same way but with 12, so
                            // the two rows' pick actions differ only in that number.
                            pickAction2 = androidx.compose.foundation.text.p_2(callbacks, 12)
                            composerImpl.k0(pickAction2)
                        }
                        val onPick2 = pickAction2 as () -> Unit
                        composerImpl.p(false)
                        composerImpl.a0(5004770)
                        val stateChanged2 = composerImpl.f(state)
                        var changeAction2: Any? = composerImpl.O()
                        if (stateChanged2 || changeAction2 === empty) {
                            changeAction2 = { color: androidx.compose.ui.graphics.x_2 ->
                                state.setSplatterColor2(color)
                            }
                            composerImpl.k0(changeAction2)
                        }
                        val onChange2 = changeAction2 as (androidx.compose.ui.graphics.x_2) -> Unit
                        composerImpl.p(false)
                        ColorPickerRow(titlePattern2, color2, null, palette2, onPick2, onChange2, composer, 0)
                        composerImpl.p(false)
                    }

                    2 -> {
                        composerImpl.a0(1594454673)
                        // marbleSeed supplies the slider value, and a null value falls back to 80.
                        // An unset seed therefore shows as 80, while a stored 35 shows as 35.
                        // Moving the slider writes the new Int back through setMarbleSeed.
                        val marbleOpacity: Int = ((state.marbleSeed as m2_2<*>).value as Int?) ?: 80
                        val opacityTitle: String = t0.c_2.u(composer, R.string.custom_vinyl_opacity)
                        composerImpl.a0(5004770)
                        val stateChanged = composerImpl.f(state)
                        var changeAction: Any? = composerImpl.O()
                        if (stateChanged || changeAction === empty) {
                            changeAction = { opacity: Int ->
                                state.setMarbleSeed(opacity)
                            }
                            composerImpl.k0(changeAction)
                        }
                        val onOpacityChange = changeAction as (Int) -> Unit
                        composerImpl.p(false)
                        // The third argument is false and the fifth is null. The slider shows
                        // marbleOpacity and reports changes only through onOpacityChange.
                        OpacitySlider(marbleOpacity, opacityTitle, false, onOpacityChange, null, composer, 0)
                        composerImpl.p(false)
                    }

                    else -> {
                        // Styles without controls still emit an a0/p(false) pair, so the close
                        // that follows is matched in every case.
                        composerImpl.a0(1594915612)
                        composerImpl.p(false)
                    }
                }
                // The branch ends with p(true) whichever style case ran, including the empty else
                // case.
                composerImpl.p(true)
                Unit
            }

            else -> {
                val recordStyleValue = p2 as VinylLabelStyle?
                val composer = p3 as androidx.compose.runtime.l_2
                // Column node: children spaced by 10 and centered horizontally
                val measurePolicy: r.v_2 = r.t_2.a(r.i.g(10), androidx.compose.ui.c_2.m, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.q_2
                val hashCode = composerImpl.T.hashCode()
                val localMap: m1_2 = composerImpl.l()
                val modifier: androidx.compose.ui.p_2 = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.m_2.a)
                val constructor = androidx.compose.ui.node.f.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.n0()
                }
                androidx.compose.runtime.y_2.E(composer, measurePolicy, androidx.compose.ui.node.f.f)
                androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
                val setCompositeKeyHash = androidx.compose.ui.node.f.g
                if (composerImpl.S || composerImpl.O() != hashCode) {
                    android.support.v4.media.session.a_2.z(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                }
                androidx.compose.runtime.y_2.E(composer, modifier, androidx.compose.ui.node.f.d)
                // This a0 and the p(false) after the if both sit outside the condition. They
                // therefore run for every label style, null included, which keeps the calls
                // balanced when no rows are shown.
                composerImpl.a0(2107564346)
                // Only AUTO and TEXT show the two color rows. A null style compares unequal to
                // both and, like every other style, leaves the column empty.
                if (recordStyleValue == VinylLabelStyle.AUTO || recordStyleValue == VinylLabelStyle.TEXT) {
                    val labelTitle: String = t0.c_2.u(composer, R.string.custom_vinyl_text)
                    val state = this.state
                    // For the text row, the list comes from marbleColorSet2 and the current color
                    // from labelForegroundColor, and changes go to setLabelForegroundColor. The
                    // background row below uses marbleColorSet3, labelBackgroundColor and
                    // setLabelBackgroundColor.
                    val textPalette = (state.marbleColorSet2 as m2_2<*>).value as List<*>?
                    val textColor = (state.labelForegroundColor as m2_2<*>).value as androidx.compose.ui.graphics.x_2?
                    composerImpl.a0(5004770)
                    val callbacks = this.callbacks
                    val callbacksChanged1 = composerImpl.f(callbacks)
                    var pickAction1: Any? = composerImpl.O()
                    val empty: w0_2 = androidx.compose.runtime.k_2.a
                    if (callbacksChanged1 || pickAction1 === empty) {
                        // The numbers 13 and 14 give the text and background rows pick actions
                        // distinct from the record branch's 11 and 12. All four are built from the
                        // same callbacks object.
                        pickAction1 = androidx.compose.foundation.text.p_2(callbacks, 13)
                        composerImpl.k0(pickAction1)
                    }
                    val onPick1 = pickAction1 as () -> Unit
                    composerImpl.p(false)
                    composerImpl.a0(5004770)
                    val stateChanged1 = composerImpl.f(state)
                    var changeAction1: Any? = composerImpl.O()
                    // As in the record branch, this change lambda captures only state, so its slot
                    // is rebuilt when f(state) is true or the slot still holds empty.
                    if (stateChanged1 || changeAction1 === empty) {
                        changeAction1 = { color: androidx.compose.ui.graphics.x_2 ->
                            state.setLabelForegroundColor(color)
                        }
                        composerImpl.k0(changeAction1)
                    }
                    val onChange1 = changeAction1 as (androidx.compose.ui.graphics.x_2) -> Unit
                    composerImpl.p(false)
                    ColorPickerRow(labelTitle, textColor, null, textPalette, onPick1, onChange1, composer, 0)
                    val bgTitle: String = t0.c_2.u(composer, R.string.custom_vinyl_background)
                    val backgroundPalette = (state.marbleColorSet3 as m2_2<*>).value as List<*>?
                    val backgroundColor = (state.labelBackgroundColor as m2_2<*>).value as androidx.compose.ui.graphics.x_2?
                    composerImpl.a0(5004770)
                    val callbacksChanged2 = composerImpl.f(callbacks)
                    var pickAction2: Any? = composerImpl.O()
                    if (callbacksChanged2 || pickAction2 === empty) {
                        pickAction2 = androidx.compose.foundation.text.p_2(callbacks, 14)
                        composerImpl.k0(pickAction2)
                    }
                    val onPick2 = pickAction2 as () -> Unit
                    composerImpl.p(false)
                    composerImpl.a0(5004770)
                    val stateChanged2 = composerImpl.f(state)
                    var changeAction2: Any? = composerImpl.O()
                    if (stateChanged2 || changeAction2 === empty) {
                        changeAction2 = { color: androidx.compose.ui.graphics.x_2 ->
                            state.setLabelBackgroundColor(color)
                        }
                        composerImpl.k0(changeAction2)
                    }
                    val onChange2 = changeAction2 as (androidx.compose.ui.graphics.x_2) -> Unit
                    composerImpl.p(false)
                    ColorPickerRow(bgTitle, backgroundColor, null, backgroundPalette, onPick2, onChange2, composer, 0)
                }
                composerImpl.p(false)
                // p(false) closes the label-style group opened before the if, and p(true) then
                // ends the branch.
                composerImpl.p(true)
                Unit
            }
        }
    }
}
