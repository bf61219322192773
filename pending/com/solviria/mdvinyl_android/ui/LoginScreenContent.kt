/*
 * Bundles six Compose bodies behind one Function2 and picks one by kind on each invoke. p1 is
 * always cast to the composer l_2 and p2 to a Number. firstCapture and secondCapture are cast to
 * whatever the chosen branch needs, so a wrong pairing throws ClassCastException. Every branch
 * except kind 4 first checks whether the low two bits of p2 equal 2 and D() returns true, and in
 * that case only calls U(); kind 4 hands that check to R(). Kinds 0, 1 and 2 keep a callback
 * across calls through O() and k0. Kind 0 emits a navigation icon button and a title chosen from
 * the current LoginPageScene.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q_2
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.player.PlayerActionFunction
import com.solviria.mdvinyl_android.ui.player.VinylPlayerComposables
import app.common.AppHelpers
import theme.Theme
import theme.ThemeColors

/**
 * Any kind other than 0 to 4, including a negative one, runs the last branch, which expects a j_2
 * and an a_2 as its captures.
 */
class LoginScreenContent(
    val firstCapture: Any?,
    val kind: Int,
    val secondCapture: Any?
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composerImpl = p1 as l_2

                // For example, p2 = 2 gives 2 and 3 = 2, so U() runs whenever D() is true. With p2
                // = 3 or p2 = 0 the result is not 2, and the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composerImpl as q_2).D()) {
                    (composerImpl as q_2).U()
                } else {
                    val inspectorInfo = androidx.compose.ui.platform.v1_2.a
                    val measureBlock = r.r1_2(1)
                    val baseModifier = androidx.compose.ui.m_2.a
                    val modifier = androidx.compose.ui.a_2.a(
                        baseModifier,
                        inspectorInfo,
                        measureBlock
                    )
                    // firstCapture must be a LoginActivity and secondCapture an e1_2 whose value
                    // is a LoginPageScene. Any other type throws here or when the title is chosen
                    // below.
                    val activity = firstCapture as LoginActivity
                    val pageState: q2_2 = secondCapture as androidx.compose.runtime.e1_2

                    val measurePolicy = r.t_2.a(
                        r.i.c,
                        androidx.compose.ui.c_2.m,
                        composerImpl,
                        0
                    )
                    val cVar = composerImpl as q_2
                    val hashCode = cVar.T.hashCode()
                    val compositionLocals = cVar.l()
                    val styledModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    val constructor = androidx.compose.ui.node.f.b
                    // d0() comes first, then k(constructor) when S is true or n0() otherwise. Only
                    // after that come the E calls that store the measure policy, the composition
                    // locals and the styled modifier against their f fields.
                    cVar.d0()
                    if (cVar.S) {
                        cVar.k(constructor)
                    } else {
                        cVar.n0()
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, measurePolicy, androidx.compose.ui.node.f.f)
                    androidx.compose.runtime.y_2.E(composerImpl, compositionLocals, androidx.compose.ui.node.f.e)
                    val setHashCode = androidx.compose.ui.node.f.g
                    // The hash is passed on when S is true or O() returns something other than the
                    // hash read from T above. If O() returns that same hash and S is false, this
                    // call is skipped.
                    if (cVar.S || cVar.O() != hashCode) {
                        android.support.v4.media.session.a_2.z(
                            hashCode, cVar, hashCode, setHashCode
                        )
                    }
                    androidx.compose.runtime.y_2.E(composerImpl, styledModifier, androidx.compose.ui.node.f.d)
                    cVar.a0(0x4C5DE2)

                    // Reuse the remembered callback unless the activity changed
                    val h1 = cVar.h(activity)
                    var setToolbarCallback = cVar.O()
                    // k_2.a is compared by identity, so while h(activity) is false, any other
                    // object returned by O() is kept as the callback and passed to k0 no second
                    // time.
                    if (h1 || setToolbarCallback === androidx.compose.runtime.k_2.a) {
                        setToolbarCallback = DeferredAction(activity, 2)
                        cVar.k0(setToolbarCallback)
                    }
                    cVar.p(false)
                    AppHelpers.navigationIconButton(
                        null,
                        0,
                        0.0f,
                        false,
                        0L,
                        setToolbarCallback as Function0<Unit>,
                        composerImpl,
                        0, 31
                    )
                    val value = pageState.value as LoginPageScene
                    // This when is used as a value, so a new LoginPageScene constant will not
                    // compile until it gets a title string here.
                    val titleId = when (value) {
                        LoginPageScene.LOGIN -> R.string.login
                        LoginPageScene.REGISTER -> R.string.register
                        LoginPageScene.FORGOT_PASSWORD -> R.string.forgot_password
                    }
                    val title = t0.c_2.u(composerImpl, titleId)
                    val fontSize = v3.a_2.j(34)
                    val lineHeight = v3.a_2.j(42)
                    val fontWeight = androidx.compose.ui.text.font.t_2.i

                    // The title colour is read from Theme.LocalColors on every run of this body.
                    // The cast fails if that local does not hold a ThemeColors.
                    val colorProvider = cVar.j(Theme.LocalColors)
                    val textColor = (colorProvider as ThemeColors).text
                    androidx.compose.material3.m1_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.q(
                            baseModifier,
                            20f,
                            0.0f, 0.0f, 0.0f,
                            14
                        ),
                        textColor,
                        fontSize,
                        null,
                        fontWeight,
                        null, 0L,
                        null, null, lineHeight, 0,
                        false,
                        0, 0, null, null, composerImpl,
                        199728, 6, 130000
                    )

                    cVar.p(true)
                }
                return Unit
            }

            1 -> {
                val composerImpl = p1 as l_2
                val int = (p2 as Number).toInt()
                val lifecycleHolder = firstCapture as androidx.lifecycle.h0_2
                val mainActivity = secondCapture as MainActivity
                if ((int and 3) == 2 && (composerImpl as q_2).D()) {
                    (composerImpl as q_2).U()
                } else {
                    val cVar = composerImpl as q_2
                    cVar.a0(-1633490746)
                    // The Boolean or does not short-circuit, so h() is called for both
                    // lifecycleHolder and mainActivity on every run. With || the second call would
                    // be skipped whenever the first returned true.
                    val hasChanged =
                        cVar.h(lifecycleHolder) or cVar.h(mainActivity)
                    var setToolbarCallback = cVar.O()
                    if (hasChanged || setToolbarCallback === androidx.compose.runtime.k_2.a) {
                        setToolbarCallback = androidx.compose.foundation.n_2(lifecycleHolder, 17, mainActivity)
                        cVar.k0(setToolbarCallback)
                    }
                    val callback = setToolbarCallback as Function1<Any?, Unit>
                    cVar.p(false)
                    // The cached callback goes to ProvideTheme as a Function1. The content is a
                    // ComposeContentLambda over mainActivity, passed through j0.f.d together with
                    // a fixed number.
                    Theme.ProvideTheme(
                        false,
                        false,
                        callback,
                        j0.f.d(-1439279919, ComposeContentLambda(mainActivity, 0), cVar), cVar,
                        3072, 3
                    )
                }
                return Unit
            }

            2 -> {
                val composerImpl = p1 as l_2
                val int = (p2 as Number).toInt()
                val activity =
                    firstCapture as kotlinx.coroutines.b0_2

                if ((int and 3) == 2 && (composerImpl as q_2).D()) {
                    (composerImpl as q_2).U()
                } else {
                    val cVar = composerImpl as q_2
                    cVar.a0(-1633490746)
                    // Only the b0_2 capture is passed to h(), so a different pageState alone does
                    // not cause a new PlayerActionFunction to be built.
                    val h1 = cVar.h(activity)
                    val pageState = secondCapture as androidx.compose.runtime.e1_2
                    var setToolbarCallback = cVar.O()
                    if (h1 || setToolbarCallback === androidx.compose.runtime.k_2.a) {
                        setToolbarCallback = PlayerActionFunction(activity, 0, pageState)
                        cVar.k0(setToolbarCallback)
                    }
                    cVar.p(false)
                    // The callback is cast to Function0<Unit> and passed first, with
                    // VinylPlayerComposables.contentLambda10 as the content. The remaining slots
                    // are null or false.
                    androidx.compose.material3.d_2.d(
                        (setToolbarCallback) as Function0<Unit>,
                        null, false, null, null, null, null, null, null,
                        VinylPlayerComposables.contentLambda10,
                        cVar, 0x30000000, 0x1FE
                    )
                }
                return Unit
            }

            3 -> {
                val composerImpl = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composerImpl as q_2).D()) {
                    (composerImpl as q_2).U()
                } else {
                    MessageSection(
                        firstCapture as String,
                        secondCapture as r.b1_2,
                        composerImpl,
                        0
                    )
                }
                return Unit
            }

            4 -> {
                val composerImpl = p1 as l_2
                val intParam = (p2 as Number).toInt()
                // For example, intParam = 2 gives shouldCompose false and intParam and 1 = 0,
                // while intParam = 3 gives true and 1. R() receives these and decides between
                // invoking the a_2 capture with the c_2 capture and calling U().
                val shouldCompose = (intParam and 3) != 2
                val cVar = composerImpl as q_2
                if (cVar.R(intParam and 1, shouldCompose)) {
                    (firstCapture as androidx.compose.runtime.internal.a_2).invoke(
                        secondCapture as androidx.compose.foundation.layout.c_2,
                        cVar, 0
                    )
                } else {
                    cVar.U()
                }
                return Unit
            }

            else -> {
                val composerImpl = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composerImpl as q_2).D()) {
                    (composerImpl as q_2).U()
                } else {
                    // The j_2 capture goes first and the a_2 capture fourth, with null in the two
                    // slots between them.
                    androidx.compose.material3.v_2.a(
                        firstCapture as androidx.compose.material3.j_2,
                        null,
                        null,
                        secondCapture as androidx.compose.runtime.internal.a_2,
                        composerImpl,
                        0,
                        6
                    )
                }
                return Unit
            }
        }
    }
}
