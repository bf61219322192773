/*
 * Draws one of three Compose bodies, chosen by selector, with captured cast differently for each:
 * the MainActivity for the main screen, an Int string resource id for the label box, and a
 * Function0 action for the agreement content. The main body ties the activity to the UiController
 * and observes the status flow and two premiumStore flags. It then finds an activity result
 * registry, through a composition local or the context chain, and registers a launcher with it. It
 * starts four effects keyed on that state, draws PlayerSettingsPanel and shows ConfirmDialog while
 * dialogVisible is true. The other two bodies build nested layout nodes and text with the same d0,
 * E and p(true) sequence, and each stored object is reused unless its inputs report a change or
 * nothing is stored yet.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import android.content.ContextWrapper

import androidx.compose.runtime.q2_2
import androidx.compose.runtime.r2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import button.PrimaryButton
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.premiumStore
import com.solviria.mdvinyl_android.ui.player.KeyProvider
import com.solviria.mdvinyl_android.ui.player.PlayerSettingsPanel
import com.solviria.mdvinyl_android.util.LocalUiController
import com.solviria.mdvinyl_android.util.UiController
import dialog.ConfirmDialog
import kotlin.coroutines.EmptyCoroutineContext
import model.StatusInfo
import status.StatusRepository
import theme.AppColors
import theme.LocalAppColors

/**
 * Composable bodies sharing one class; [selector] picks the main screen content (0),
 * a small label box (1) or the agreement dialog content (other values).
 */
class ComposeContentLambda(
    val captured: Any,
    val selector: Int,
) : Function2<Any, Any, Any> {
    /**
     * Both arguments arrive as Any, so a composerArg that is not an l_2 and q_2, or a changedArg
     * that is not a Number, throws ClassCastException before anything is drawn. The generic casts
     * to Function0, Function1 and Function2 below are unchecked, so a wrong lambda type surfaces
     * only when that lambda is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any, changedArg: Any): Any {
        val selected = selector
        val defaultShape = androidx.compose.ui.graphics.e0_2.a
        // emptyValue is compared by identity against each value read back from O(). When they are
        // identical, the branch builds a fresh object and passes it to k0, so this test decides
        // whether an object is created on a given pass.
        val emptyValue = androidx.compose.runtime.k_2.a
        when (selected) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val activity = captured as MainActivity
                // The low two bits of changed decide the bypass. For changed = 6, 6 and 3 gives 2,
                // so D() is called, and if it returns true, U() runs and none of the wiring below
                // does. For changed = 7 the result is 3, D() is never called because &&
                // short-circuits, and the full body runs.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.q_2).D()) {
                    composer.U()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    // The cast throws if LocalUiController yields anything other than a
                    // UiController.
                    val uiController = composerImpl.j(LocalUiController) as UiController
                    // Each a0 call in this method is closed by a later p(false) at the same
                    // nesting level, with the stored-object block between them. Keep both ends
                    // together when moving code.
                    composerImpl.a0(-1633490746)
                    // Kotlin's infix or on Boolean does not short-circuit, so both h checks run on
                    // every pass. A new controller effect is built whenever either check reports
                    // true or nothing was stored yet.
                    val controllerChanged = composerImpl.h(activity) or composerImpl.h(uiController)
                    var controllerEffect = composerImpl.O()
                    if (controllerChanged || controllerEffect === emptyValue) {
                        controllerEffect = androidx.compose.foundation.i(activity, 15, uiController)
                        composerImpl.k0(controllerEffect)
                    }
                    val bindController = controllerEffect as Function0<Unit>
                    composerImpl.p(false)
                    androidx.compose.runtime.y_2.h(bindController, composerImpl)
                    // Three values are observed through lifecycle.compose.b_2.c: the
                    // StatusRepository flow, whose cast to j0_2 throws if it is not one, and the
                    // store's launchRequested and activityRequested. Their values feed the three
                    // keyed effects further down.
                    val statusFlagState: q2_2 =
                        androidx.lifecycle.compose.b_2.c(
                            StatusRepository.observer.flow as kotlinx.coroutines.flow.j0_2,
                            composerImpl,
                        )
                    val store = premiumStore
                    val launchRequestState: q2_2 = androidx.lifecycle.compose.b_2.c(store.launchRequested, composerImpl)
                    val activityRequestState: q2_2 = androidx.lifecycle.compose.b_2.c(store.activityRequested, composerImpl)
                    // pendingState is taken straight from premiumStore without being observed
                    // here. It only reaches the pending effect and that effect's change check.
                    val pendingState = store.pendingState
                    var scopeValue = composerImpl.O()
                    if (scopeValue === emptyValue) {
                        // The coroutine scope is created only when nothing is stored and has no
                        // change check, so it stays the same object for as long as the stored
                        // value is kept. It is later handed to the result callback.
                        scopeValue = androidx.compose.runtime.y_2.l(EmptyCoroutineContext, composerImpl)
                        composerImpl.k0(scopeValue)
                    }
                    val coroutineScope = scopeValue as kotlinx.coroutines.b0_2
                    val dialogInputs = arrayOf<Any>()
                    composerImpl.a0(1849434622)
                    var dialogInit = composerImpl.O()
                    if (dialogInit === emptyValue) {
                        // dialogVisible and savedState both come from l0.f.c with empty input
                        // arrays, using initializers from coil.f(17) and coil.f(18). Each
                        // initializer object is built only when the stored value is emptyValue.
                        dialogInit = coil.f(17)
                        composerImpl.k0(dialogInit)
                    }
                    val dialogInitializer = dialogInit as Function0<Any?>
                    composerImpl.p(false)
                    val dialogVisible =
                        l0.f.c(dialogInputs, dialogInitializer, composerImpl, 48) as androidx.compose.runtime.e1_2
                    val savedInputs = arrayOf<Any>()
                    composerImpl.a0(1849434622)
                    var savedInit = composerImpl.O()
                    if (savedInit === emptyValue) {
                        savedInit = coil.f(18)
                        composerImpl.k0(savedInit)
                    }
                    val savedInitializer = savedInit as Function0<Any?>
                    composerImpl.p(false)
                    val savedState =
                        l0.f.c(savedInputs, savedInitializer, composerImpl, 48) as androidx.compose.runtime.e1_2
                    // statusInfo is read directly from StatusRepository.current rather than
                    // through an observed state, so it is whatever the repository holds on this
                    // pass. It is a change key for both the result callback and the dialog's
                    // confirm action.
                    val statusInfo = StatusRepository.current.value as StatusInfo
                    val contract = x6.h(10)
                    composerImpl.a0(-1746271574)
                    val resultChanged =
                        composerImpl.h(coroutineScope) or composerImpl.f(statusInfo) or composerImpl.f(dialogVisible)
                    var resultValue = composerImpl.O()
                    if (resultChanged || resultValue === emptyValue) {
                        // The result callback captures the scope, statusInfo and dialogVisible, so
                        // it shares the same dialogVisible holder that decides whether
                        // ConfirmDialog is shown.
                        resultValue = ComposeLambda(coroutineScope, statusInfo, dialogVisible)
                        composerImpl.k0(resultValue)
                    }
                    val onResult = resultValue as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // Only the y_2.C result for onResult is kept. The one for contract is
                    // discarded, and currentOnResult is what the registration receives and checks
                    // for change.
                    androidx.compose.runtime.y_2.C(contract, composerImpl)
                    val currentOnResult = androidx.compose.runtime.y_2.C(onResult, composerImpl)
                    val keyInputs = arrayOf<Any>()
                    var keyFactory = composerImpl.O()
                    if (keyFactory === emptyValue) {
                        // The key factory is stored once without any change check. The String from
                        // l0.f.c becomes launcherKey, which is used in both registration change
                        // checks, and the cast throws if the factory yields anything else.
                        keyFactory = KeyProvider(21)
                        composerImpl.k0(keyFactory)
                    }
                    val launcherKey =
                        l0.f.c(keyInputs, keyFactory as Function0<Any?>, composerImpl, 48) as String
                    // A registry owner from the e.c_2.a local takes priority, and the context
                    // search runs only when that local yields null. The two branches open a0 with
                    // different numbers but share one closing p(false).
                    var registryOwner = composerImpl.j(e.c_2.a) as g.d_2?
                    if (registryOwner == null) {
                        composerImpl.a0(1213380307)
                        // Walks the wrapped contexts until one is an ActivityResultRegistryOwner.
                        var context: Context? = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                        while (context is ContextWrapper && context !is g.d_2) {
                            context = context.baseContext
                        }
                        // After the loop, context is either a ContextWrapper that is also a g.d_2,
                        // or not a ContextWrapper at all, including null. For example, a wrapper
                        // whose base is a g.d_2 wrapper stops at the second one, while a chain
                        // ending in a plain Context gives null and the IllegalStateException
                        // below.
                        registryOwner = if (context is ContextWrapper) context as g.d_2 else null
                    } else {
                        composerImpl.a0(1213379439)
                    }
                    composerImpl.p(false)
                    if (registryOwner == null) {
                        throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                    }
                    // The owner must also be a d.j_2, or the cast throws. Its h_2 field is the
                    // registry that keys both the registration and the disposable.
                    val registry = (registryOwner as d.j_2).h_2
                    var holderValue = composerImpl.O()
                    if (holderValue === emptyValue) {
                        holderValue = e.a_2()
                        composerImpl.k0(holderValue)
                    }
                    // launcherHolder and launcher are each built once when nothing is stored.
                    // launcher wraps the holder, and the same holder object is passed to the
                    // registration, which links the two.
                    val launcherHolder = holderValue as e.a_2
                    var launcherValue = composerImpl.O()
                    if (launcherValue === emptyValue) {
                        launcherValue = e.d_2(launcherHolder)
                        composerImpl.k0(launcherValue)
                    }
                    val launcher = launcherValue as e.d_2
                    // The registration is rebuilt when any of holder, registry, key, contract or
                    // currentOnResult reports a change. Every check runs because or does not
                    // short-circuit.
                    val registrationChanged =
                        composerImpl.h(launcherHolder) or composerImpl.h(registry) or composerImpl.f(launcherKey) or
                            composerImpl.h(contract) or composerImpl.f(currentOnResult)
                    var registerValue = composerImpl.O()
                    if (registrationChanged || registerValue === emptyValue) {
                        registerValue =
                            androidx.compose.foundation.gestures.t0_2(
                                launcherHolder,
                                registry,
                                launcherKey,
                                contract,
                                currentOnResult,
                                3,
                            )
                        composerImpl.k0(registerValue)
                    }
                    val register = registerValue as Function1<Any?, Any?>
                    // The disposable is keyed only on registry, key and contract. A pass where
                    // only currentOnResult changes rebuilds register but leaves disposableValue
                    // holding the earlier register object.
                    val registryKeysChanged =
                        composerImpl.f(registry) or composerImpl.f(launcherKey) or composerImpl.f(contract)
                    var disposableValue = composerImpl.O()
                    if (registryKeysChanged || disposableValue === emptyValue) {
                        disposableValue = androidx.compose.runtime.h0_2(register)
                        composerImpl.k0(disposableValue)
                    }
                    composerImpl.a0(-1224400529)
                    val pendingChanged =
                        composerImpl.f(savedState) or composerImpl.h(activity) or composerImpl.f(pendingState) or
                            composerImpl.h(launcher)
                    var pendingValue = composerImpl.O()
                    if (pendingChanged || pendingValue === emptyValue) {
                        // The pending effect receives the activity, launcher, savedState and
                        // pendingState. It goes to y_2.e with the constant key Unit, whereas the
                        // three effects after it pass the current Boolean from their observed
                        // state.
                        pendingValue = MainOnCreateEffect2(activity, launcher, savedState, pendingState, null)
                        composerImpl.k0(pendingValue)
                    }
                    val pendingEffect = pendingValue as Function2<Any?, Any?, Any?>
                    composerImpl.p(false)
                    androidx.compose.runtime.y_2.e(composerImpl, Unit, pendingEffect)
                    // These casts to Boolean throw if an observed flow carries any other type.
                    // Each Boolean is passed to y_2.e next to an effect built from the state
                    // object itself, not from the Boolean.
                    val statusFlag = statusFlagState.value as Boolean
                    composerImpl.a0(-1633490746)
                    val statusChanged = composerImpl.f(statusFlagState) or composerImpl.h(activity)
                    var statusValue = composerImpl.O()
                    if (statusChanged || statusValue === emptyValue) {
                        statusValue = MainOnCreateEffect3(activity, statusFlagState, null)
                        composerImpl.k0(statusValue)
                    }
                    val statusEffect = statusValue as Function2<Any?, Any?, Any?>
                    composerImpl.p(false)
                    androidx.compose.runtime.y_2.e(composerImpl, statusFlag, statusEffect)
                    val launchRequested = launchRequestState.value as Boolean
                    composerImpl.a0(-1746271574)
                    val launchChanged =
                        composerImpl.f(launchRequestState) or composerImpl.h(launcher) or composerImpl.h(activity)
                    var launchValue = composerImpl.O()
                    if (launchChanged || launchValue === emptyValue) {
                        // Only the launch effect receives launcher besides the activity, and
                        // launcher is also part of its change check.
                        launchValue = MainOnCreateEffect4(launcher, activity, launchRequestState, null)
                        composerImpl.k0(launchValue)
                    }
                    val launchEffect = launchValue as Function2<Any?, Any?, Any?>
                    composerImpl.p(false)
                    androidx.compose.runtime.y_2.e(composerImpl, launchRequested, launchEffect)
                    val activityRequested = activityRequestState.value as Boolean
                    composerImpl.a0(-1633490746)
                    val activityChanged = composerImpl.f(activityRequestState) or composerImpl.h(activity)
                    var activityValue = composerImpl.O()
                    if (activityChanged || activityValue === emptyValue) {
                        activityValue = MainOnCreateEffect1(activity, activityRequestState, null)
                        composerImpl.k0(activityValue)
                    }
                    val activityEffect = activityValue as Function2<Any?, Any?, Any?>
                    composerImpl.p(false)
                    androidx.compose.runtime.y_2.e(composerImpl, activityRequested, activityEffect)
                    // PlayerSettingsPanel is drawn on every pass that gets past the bypass, using
                    // activity.playerController(). ConfirmDialog follows only while dialogVisible
                    // holds true.
                    PlayerSettingsPanel(activity.playerController(), null, composerImpl, 0)
                    if (dialogVisible.value as Boolean) {
                        composerImpl.a0(5004770)
                        val dismissChanged = composerImpl.f(dialogVisible)
                        var dismissValue = composerImpl.O()
                        if (dismissChanged || dismissValue === emptyValue) {
                            // onDismiss wraps dialogVisible, and onConfirm is built from
                            // statusInfo, activity and dialogVisible. Each is rebuilt only when
                            // its own inputs report a change, and ConfirmDialog takes them in that
                            // order.
                            dismissValue = SceneStateSetter(dialogVisible, 4)
                            composerImpl.k0(dismissValue)
                        }
                        val onDismiss = dismissValue as Function0<Unit>
                        composerImpl.p(false)
                        composerImpl.a0(-1746271574)
                        val confirmChanged =
                            composerImpl.f(statusInfo) or composerImpl.h(activity) or composerImpl.f(dialogVisible)
                        var confirmValue = composerImpl.O()
                        if (confirmChanged || confirmValue === emptyValue) {
                            confirmValue =
                                androidx.compose.foundation.gestures.k_2(statusInfo, 4, activity, dialogVisible)
                            composerImpl.k0(confirmValue)
                        }
                        val onConfirm = confirmValue as Function0<Unit>
                        composerImpl.p(false)
                        ConfirmDialog(onDismiss, onConfirm, composerImpl, 0)
                    }
                }
            }

            1 -> {
                val composer = composerArg as androidx.compose.runtime.l_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.q_2).D()) {
                    composer.U()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    composerImpl.a0(1849434622)
                    var measureValue = composerImpl.O()
                    if (measureValue === emptyValue) {
                        // LayoutMeasure is created once with no change check and applied to the
                        // base modifier through layout.t_2.l. The result is the modifier of the
                        // outer box.
                        measureValue = LayoutMeasure()
                        composerImpl.k0(measureValue)
                    }
                    val measure = measureValue as cc.c_2
                    composerImpl.p(false)
                    val modifier = androidx.compose.ui.m_2.a
                    val layoutModifier = androidx.compose.ui.layout.t_2.l(modifier, measure)
                    // captured must be an Int in this branch, or the cast throws. It is resolved
                    // to the label string through t0.c_2.u.
                    val textResId = captured as Int
                    val boxPolicy = r.m_2.d(androidx.compose.ui.c_2.a, false)
                    // The box node is emitted in steps: d0, then k(constructor) when S is true or
                    // n0 otherwise, then E calls for policy, locals and modifier. boxKey is the
                    // hashCode of T, and a_2.z runs only when S is true or O() differs from it.
                    // The row repeats this exact sequence with the same constructor and setters.
                    val boxKey = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxModifier = androidx.compose.ui.a_2.c(composerImpl, layoutModifier)
                    val constructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.f.f
                    androidx.compose.runtime.y_2.E(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.f.e
                    androidx.compose.runtime.y_2.E(composerImpl, boxLocals, setLocals)
                    val setKey = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != boxKey) {
                        android.support.v4.media.session.a_2.z(boxKey, composerImpl, boxKey, setKey)
                    }
                    val setModifier = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composerImpl, boxModifier, setModifier)
                    val colorScheme =
                        composerImpl.j(androidx.compose.material3.l_2.a) as androidx.compose.material3.j_2
                    val pointerModifier =
                        androidx.compose.foundation.layout.a_2.q(modifier, 16f, 0.0f, 0.0f, 0.0f, 14)
                    // The element drawn before the row gets an onDraw built from colorScheme,
                    // rebuilt only when colorScheme reports a change.
                    composerImpl.a0(5004770)
                    val colorsChanged = composerImpl.f(colorScheme)
                    var drawValue = composerImpl.O()
                    if (colorsChanged || drawValue === emptyValue) {
                        drawValue = ComposeLambda(colorScheme, 3)
                        composerImpl.k0(drawValue)
                    }
                    val onDraw = drawValue as Function1<Any?, Unit>
                    composerImpl.p(false)
                    androidx.compose.foundation.h.a(pointerModifier, onDraw, composerImpl, 6)
                    // The row modifier is built inside out. First comes the
                    // LayoutConstants.topOffset argument, then draw.a_2.c with u.e_2.a(7), then
                    // h.f with colorScheme.y and defaultShape, and last a_2.n with 12 and 8.
                    val labelModifier =
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.h.f(
                                androidx.compose.ui.draw.a_2.c(
                                    androidx.compose.foundation.layout.a_2.q(
                                        modifier,
                                        0.0f,
                                        LayoutConstants.topOffset,
                                        0.0f,
                                        0.0f,
                                        13,
                                    ),
                                    u.e_2.a(7),
                                ),
                                colorScheme.y,
                                defaultShape,
                            ),
                            12f,
                            8f,
                        )
                    val verticalAlignment = androidx.compose.ui.c_2.k
                    val rowPolicy = r.g1_2.a(r.i.a, verticalAlignment, composerImpl, 48)
                    val rowKey = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowModifier = androidx.compose.ui.a_2.c(composerImpl, labelModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.y_2.E(composerImpl, rowLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != rowKey) {
                        android.support.v4.media.session.a_2.z(rowKey, composerImpl, rowKey, setKey)
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, rowModifier, setModifier)
                    // The label uses colorScheme.z, with font size and line height both set to 12
                    // through v3.a_2.j.
                    val text = t0.c_2.u(composerImpl, textResId)
                    val fontSize = v3.a_2.j(12)
                    val lineHeight = v3.a_2.j(12)
                    androidx.compose.material3.m1_2.b(
                        text,
                        null,
                        colorScheme.z,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3072,
                        6,
                        130034,
                    )
                    // The first p(true) closes the row node, opened second, and the other closes
                    // the box. Dropping either leaves one of the two d0 calls in this branch
                    // unmatched.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }

            else -> {
                // In this branch captured must be a Function0, and that single action is wrapped
                // by both the agree and the decline handlers.
                val composer = composerArg as androidx.compose.runtime.l_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.q_2).D()) {
                    composer.U()
                } else {
                    val modifier = androidx.compose.ui.m_2.a
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    // edgeSize 28 feeds both u.e_2.a for the clip and the first and third padding
                    // arguments. bottomPadding 24 is the last padding argument and also the spacer
                    // height before the buttons, so each constant changes several places at once.
                    val edgeSize = 28f
                    val clipped = androidx.compose.ui.draw.a_2.c(fullWidth, u.e_2.a(edgeSize))
                    val colorSchemeLocal: r2_2 = androidx.compose.material3.l_2.a
                    val composerImpl = composer as androidx.compose.runtime.q_2
                    val background =
                        androidx.compose.foundation.h.f(
                            clipped,
                            (composerImpl.j(colorSchemeLocal) as androidx.compose.material3.j_2).n,
                            defaultShape,
                        )
                    val bottomPadding = 24f
                    val padded =
                        androidx.compose.foundation.layout.a_2.p(background, edgeSize, 32f, edgeSize, bottomPadding)
                    val horizontalAlignment = androidx.compose.ui.c_2.n
                    val onAction = captured as Function0<Unit>
                    // The column goes through the same d0, k or n0, E and key-check sequence as
                    // the nodes in the label branch, and it is closed by the single p(true) at the
                    // end of this branch.
                    val columnPolicy = r.t_2.a(r.i.c, horizontalAlignment, composer, 48)
                    val columnKey = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, padded)
                    val constructor = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    androidx.compose.runtime.y_2.E(composer, columnPolicy, androidx.compose.ui.node.f.f)
                    androidx.compose.runtime.y_2.E(composer, columnLocals, androidx.compose.ui.node.f.e)
                    val setKey = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != columnKey) {
                        android.support.v4.media.session.a_2.z(columnKey, composerImpl, columnKey, setKey)
                    }
                    androidx.compose.runtime.y_2.E(composer, columnModifier, androidx.compose.ui.node.f.d)
                    // colors supplies the link, title and body colours and the decline content.
                    // context only reaches LinkClickHandler.
                    val colors = composerImpl.j(LocalAppColors) as AppColors
                    val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val termsLink = t0.c_2.u(composer, R.string.agreement_link_terms_of_service)
                    val privacyLink = t0.c_2.u(composer, R.string.agreement_link_privacy_policy)
                    composerImpl.a0(-646182329)
                    // Message text with the two links tagged for the click handler.
                    val builder = a1.f()
                    builder.b(t0.c_2.u(composer, R.string.agreement_alert_message_prefix))
                    // Each link style comes from builder.e with colors.link. The try/finally makes
                    // c run with the returned value even if d or b throws, so every e stays
                    // matched by a c. The terms link is tagged "policy" and the privacy link
                    // "privacy".
                    val termsStyle =
                        builder.e(
                            a1.h0_2(colors.link, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                        )
                    try {
                        builder.d("policy", termsLink)
                        builder.b(termsLink)
                    } finally {
                        builder.c(termsStyle)
                    }
                    builder.b(t0.c_2.u(composer, R.string.account_protocol_mid))
                    val privacyStyle =
                        builder.e(
                            a1.h0_2(colors.link, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                        )
                    try {
                        builder.d("privacy", privacyLink)
                        builder.b(privacyLink)
                    } finally {
                        builder.c(privacyStyle)
                    }
                    builder.b(t0.c_2.u(composer, R.string.agreement_alert_message_suffix))
                    // The finished message reads prefix, terms link, middle text, privacy link,
                    // suffix. It is rebuilt on every pass, while LinkClickHandler is rebuilt only
                    // when f reports that message or context changed.
                    val message = builder.f()
                    composerImpl.p(false)
                    val title = t0.c_2.u(composer, R.string.agreement_alert_title)
                    val titleSize = v3.a_2.j(16)
                    val titleLineHeight = v3.a_2.j(18)
                    // The title uses colors.title with size 16 and line height 18, and a spacer of
                    // height 16 from d_2.f follows it.
                    androidx.compose.material3.m1_2.b(
                        title,
                        null,
                        colors.title,
                        titleSize,
                        null,
                        androidx.compose.ui.text.font.t_2.i,
                        null,
                        0L,
                        null,
                        null,
                        titleLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        6,
                        130002,
                    )
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 16f))
                    val messageSize = v3.a_2.j(13)
                    val messageLineHeight = v3.a_2.j(16)
                    val messageColor = colors.body
                    // messageStyle combines colors.body with size 13 and line height 16. v0_2.e
                    // receives the message with that style and with onClick.
                    val messageStyle = a1.q0_2(messageColor, messageSize, null, 0L, 0, messageLineHeight, 16646140)
                    composerImpl.a0(-1633490746)
                    val clickChanged = composerImpl.f(message) or composerImpl.h(context)
                    var clickValue = composerImpl.O()
                    if (clickChanged || clickValue === emptyValue) {
                        clickValue = LinkClickHandler(message, context, 1)
                        composerImpl.k0(clickValue)
                    }
                    val onClick = clickValue as Function1<Any?, Unit>
                    composerImpl.p(false)
                    androidx.compose.foundation.text.v0_2.e(message, null, messageStyle, false, 0, 0, null, onClick, composer, 0)
                    r.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, bottomPadding))
                    // buttonModifier applies d_2.e with 1.0 and then d_2.f with 56 to the base
                    // modifier, and only the agree button uses it.
                    val buttonModifier =
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                            56f,
                        )
                    val agreeText = t0.c_2.u(composer, R.string.agreement_action_agree)
                    composerImpl.a0(5004770)
                    val agreeChanged = composerImpl.f(onAction)
                    var agreeValue = composerImpl.O()
                    if (agreeChanged || agreeValue === emptyValue) {
                        // OnboardingCompleteAction is created with 8 for agree and 9 for decline
                        // around the same onAction. Each is rebuilt only when onAction reports a
                        // change.
                        agreeValue = OnboardingCompleteAction(8, onAction)
                        composerImpl.k0(agreeValue)
                    }
                    val onAgree = agreeValue as Function0<Unit>
                    composerImpl.p(false)
                    PrimaryButton(onAgree, buttonModifier, agreeText, 0.0f, null, 0.0f, false, null, composer, 48, 1016)
                    composerImpl.a0(5004770)
                    val declineChanged = composerImpl.f(onAction)
                    var declineValue = composerImpl.O()
                    if (declineChanged || declineValue === emptyValue) {
                        declineValue = OnboardingCompleteAction(9, onAction)
                        composerImpl.k0(declineValue)
                    }
                    val onDecline = declineValue as Function0<Unit>
                    composerImpl.p(false)
                    // The decline control is material3.d_2.d with onDecline, and its content comes
                    // from ColorsTextContent(colors, 2) wrapped by j0.f.d.
                    androidx.compose.material3.d_2.d(
                        onDecline,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        j0.f.d(-2139011264, ColorsTextContent(colors, 2), composer),
                        composer,
                        805306368,
                        510,
                    )
                    composerImpl.p(true)
                }
            }
        }
        // Every branch ends here and returns Unit, including passes that only called U().
        return Unit
    }
}
