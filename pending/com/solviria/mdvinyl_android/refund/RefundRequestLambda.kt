/*
 * Builds the refund request screen for RefundRequestActivity from two Compose content functions
 * selected by kind. Any kind other than 0 emits a layout node with a header from
 * AppHelpers.textField and then hands a remembered RefundRequestLambda(activity, 0) to
 * LayoutPrimitives.constrainedBox, so kind 0 runs nested inside it. Kind 0 reads the user ID,
 * keeps a repository and several state holders in composer slots, and starts RefundSubmitEffect
 * keyed by the user ID. It then derives a purchase date from the pending SubscriptionInfo and
 * renders one of seven views, checked in a fixed order.
 */
package com.solviria.mdvinyl_android.refund

import android.content.Context
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.r2_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.ContentFunction3
import com.solviria.mdvinyl_android.data.PurchaseRepository
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import composition.LambdaFactory
import layout.Arrangements
import layout.ColumnPolicies
import layout.ConstraintsScope
import layout.ContentPadding
import layout.LayoutPrimitives
import app.model.SubscriptionInfo
import res.ToastUtils
import saveable.SaveableStates
import app.common.AppHelpers

/**
 * activity is captured by every FinishActivityAction and by RefundRequestSubmitter, and it is
 * passed on to the nested kind 0 instance.
 */
class RefundRequestLambda(
    @JvmField val activity: RefundRequestActivity,
    @JvmField val kind: Int
) : ContentFunction3 {
    
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every O() read below is compared against this marker. A value is created and stored with
        // k0 only when the slot equals it or a key check returns true.
        val empty: w0_2 = androidx.compose.runtime.k_2.a
        val modifier = androidx.compose.ui.m_2.a
        // The kinds cast p1 differently: kind 0 casts it to ConstraintsScope and any other kind to
        // ContentPadding. Passing the wrong one throws ClassCastException.
        when (kind) {
            0 -> {
                val paddingValues = p1 as ConstraintsScope
                val composer = p2 as androidx.compose.runtime.l_2
                var slotTable = (p3 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.q_2
                // The 4 or 2 bit is added only when the caller left bits 1 and 2 clear. For flags
                // 16, f(paddingValues) false gives 18, which matches the 0x13 test below. A true
                // result gives 20, and 20 and 0x13 is 16, so the content is built.
                if ((slotTable and 6) == 0) {
                    slotTable = slotTable or (if (composerImpl.f(paddingValues)) 4 else 2)
                }
                // Skip recomposition when the inputs are unchanged
                if ((slotTable and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    val localContext: r2_2 = AndroidCompositionLocals_androidKt.b
                    val context = composerImpl.j(localContext) as Context
                    // A null user ID is replaced before it is used as a key in every keyed check
                    // below.
                    val storedUserId = PremiumViewModel.Companion.getUserId()
                    val userId = storedUserId ?: ""
                    
                    // The repository is stored once with no key, so it outlives user ID changes,
                    // while the three state holders below do not.
                    composerImpl.a0(1849434622)
                    var repositorySlot = composerImpl.O()
                    if (repositorySlot == empty) {
                        repositorySlot = PurchaseRepository()
                        composerImpl.k0(repositorySlot)
                    }
                    val purchaseRepository = repositorySlot as PurchaseRepository
                    composerImpl.p(false)
                    
                    // pendingState starts as null, loadingState as TRUE and submitState as FALSE.
                    // Each is recreated with that start value whenever f(userId) returns true in
                    // its own group.
                    composerImpl.a0(5004770)
                    val pendingChanged = composerImpl.f(userId)
                    var pendingSlot = composerImpl.O()
                    if (pendingChanged || pendingSlot == empty) {
                        pendingSlot = androidx.compose.runtime.y_2.x(null)
                        composerImpl.k0(pendingSlot)
                    }
                    val pendingState = pendingSlot as e1_2
                    composerImpl.p(false)
                    
                    composerImpl.a0(5004770)
                    val loadingChanged = composerImpl.f(userId)
                    var loadingSlot = composerImpl.O()
                    if (loadingChanged || loadingSlot == empty) {
                        loadingSlot = androidx.compose.runtime.y_2.x(java.lang.Boolean.TRUE)
                        composerImpl.k0(loadingSlot)
                    }
                    val loadingState = loadingSlot as e1_2
                    composerImpl.p(false)
                    
                    composerImpl.a0(5004770)
                    val submitChanged = composerImpl.f(userId)
                    var submitSlot = composerImpl.O()
                    if (submitChanged || submitSlot == empty) {
                        submitSlot = androidx.compose.runtime.y_2.x(java.lang.Boolean.FALSE)
                        composerImpl.k0(submitSlot)
                    }
                    val submitState = submitSlot as e1_2
                    composerImpl.p(false)
                    
                    // userId is the only key for rememberSaved. The initializer
                    // RefundStateFunction(userId, 0) is itself remembered and rebuilt when
                    // f(userId) returns true.
                    val stateArray = arrayOf<Any?>(userId)
                    composerImpl.a0(5004770)
                    val loadingKeyChanged = composerImpl.f(userId)
                    var loadingKeySlot = composerImpl.O()
                    if (loadingKeyChanged || loadingKeySlot == empty) {
                        loadingKeySlot = RefundStateFunction(userId, 0)
                        composerImpl.k0(loadingKeySlot)
                    }
                    val loadingKey = loadingKeySlot as kotlin.jvm.functions.Function0<Unit>
                    composerImpl.p(false)
                    
                    val isLoadingState: q2_2 = SaveableStates.rememberSaved(stateArray, loadingKey, composerImpl, 0) as e1_2
                    
                    val latestPurchaseKeys = arrayOfNulls<Any?>(0)
                    composerImpl.a0(1849434622)
                    var latest = composerImpl.O()
                    if (latest == empty) {
                        latest = DefaultStateProvider(0)
                        composerImpl.k0(latest)
                    }
                    val latestPurchaseLoaded = latest as kotlin.jvm.functions.Function0<Unit>
                    composerImpl.p(false)
                    
                    val latestPurchase = SaveableStates.rememberSaved(latestPurchaseKeys, latestPurchaseLoaded, composerImpl, 48) as e1_2
                    
                    composerImpl.a0(-1224400529)
                    // Kotlin's or on Booleans evaluates both sides, so all four f calls run on
                    // every pass. The effect object is rebuilt if any of them returns true.
                    val effectDependency = composerImpl.f(loadingState) or composerImpl.f(submitState) or composerImpl.f(pendingState) or composerImpl.f(userId)
                    var effectSlot = composerImpl.O()
                    if (effectDependency || effectSlot == empty) {
                        effectSlot = RefundSubmitEffect(purchaseRepository, loadingState, submitState, userId, pendingState, null)
                        composerImpl.k0(effectSlot)
                    }
                    val effectResult = effectSlot as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                    composerImpl.p(false)
                    
                    // y_2.e receives userId as its key together with the remembered
                    // RefundSubmitEffect, which holds the repository and the pending, loading and
                    // submit states.
                    androidx.compose.runtime.y_2.e(composerImpl, userId, effectResult)
                    
                    // pendingState holds a SubscriptionInfo or null, and the nullable cast lets a
                    // null value give submittedDate 0.
                    val submitted = pendingState.value as SubscriptionInfo?
                    // Falls back from the end date to the creation and update times
                    val submittedDate = if (submitted != null) {
                        // Example: endDate 0, createdAt -1 and updatedAt 1700 yield 1700. If
                        // updatedAt is also non-positive it is returned as is, and the
                        // submittedDate <= 0 branch below handles it.
                        var endDate = submitted.endDate
                        if (endDate <= 0) {
                            endDate = submitted.createdAt
                            if (endDate <= 0) {
                                endDate = submitted.updatedAt
                            }
                        }
                        endDate
                    } else {
                        0L
                    }
                    
                    // Refunds are only offered within 30 days
                    val isExpired = submittedDate > 0 && System.currentTimeMillis() - submittedDate > 30L * 24 * 60 * 60 * 1000
                    // isExpired reads the clock on each pass. Thirty days is 2,592,000,000 ms, so
                    // a date 2,600,000,000 ms old is expired. A submittedDate of 0 is never
                    // expired and formats as "Unknown".
                    val formattedDate = if (submittedDate > 0) formatTimestamp(submittedDate) else "Unknown"
                    
                    composerImpl.a0(-1028275368)
                    composerImpl.p(false)
                    
                    // Every view below receives this modifier, which AppHelpers.adaptiveModifier
                    // builds from paddingValues and modifier combined with c_2.e.
                    val adaptivePadding = AppHelpers.adaptiveModifier(
                        paddingValues,
                        androidx.compose.foundation.layout.a_2
                            .q(androidx.compose.foundation.layout.b_2.a.a(modifier, androidx.compose.ui.c_2.e), 0f, 0, 0f, 0f, 13),
                        composerImpl
                    )
                    
                    composerImpl.a0(1849434622)
                    var currentTime = composerImpl.O()
                    if (currentTime == empty) {
                        currentTime = System.currentTimeMillis()
                        composerImpl.k0(currentTime)
                    }
                    val currentTimeValue = (currentTime as Number).toLong()
                    composerImpl.p(false)
                    
                    val submitAllowedPeriod = if (submittedDate > 0) currentTimeValue - submittedDate else 0L
                    val hasLoadIssue = submittedDate > 0 && submitAllowedPeriod < 30L * 24 * 60 * 60 * 1000
                    
                    // The conditions are tested in order, so an earlier true one hides the rest.
                    // With the saved flag false, loadingState true and pendingState already set,
                    // only the loading message appears.
                    if (isLoadingState.value as Boolean) {
                        composerImpl.a0(-1807591525)
                        
                        composerImpl.a0(-1746271574)
                        // StatusUpdateAction is rebuilt when h(context), f(userId) or
                        // f(formattedDate) returns true. The pending view gets userId, this action
                        // and FinishActivityAction(activity, 1).
                        val copyDep = composerImpl.h(context) or composerImpl.f(userId) or composerImpl.f(formattedDate)
                        var copySlot = composerImpl.O()
                        if (copyDep || copySlot == empty) {
                            copySlot = StatusUpdateAction(context, userId, formattedDate, 0)
                            composerImpl.k0(copySlot)
                        }
                        val copyAction = copySlot as kotlin.jvm.functions.Function0<Unit>
                        composerImpl.p(false)
                        
                        composerImpl.a0(5004770)
                        val finishDep = composerImpl.h(activity)
                        var finishSlot = composerImpl.O()
                        if (finishDep || finishSlot == empty) {
                            // Each view gets its own FinishActivityAction kind, 1 here and 2 to 5
                            // below, and each is held in a separate slot keyed by h(activity).
                            finishSlot = FinishActivityAction(activity, 1)
                            composerImpl.k0(finishSlot)
                        }
                        val finishAction = finishSlot as kotlin.jvm.functions.Function0<Unit>
                        composerImpl.p(false)
                        
                        RefundPendingContent(adaptivePadding, userId, copyAction, finishAction, composerImpl, 0)
                        composerImpl.p(false)
                    } else if (loadingState.value as Boolean) {
                        composerImpl.a0(-1806820617)
                        // The loading view gets only the resource message and no finish action,
                        // unlike the three failure views below.
                        RefundMessageContent(adaptivePadding, ToastUtils.loadString(composerImpl, R.string.refund_request_loading_purchase), null, null, null, composerImpl, 0, 28)
                        composerImpl.p(false)
                    } else if (submitState.value as Boolean) {
                        composerImpl.a0(-1806504169)
                        val loadFailedMsg = ToastUtils.loadString(composerImpl, R.string.refund_request_load_purchase_failed)
                        composerImpl.a0(5004770)
                        val finishDep2 = composerImpl.h(activity)
                        var finishAction2 = composerImpl.O()
                        if (finishDep2 || finishAction2 == empty) {
                            finishAction2 = FinishActivityAction(activity, 2)
                            composerImpl.k0(finishAction2)
                        }
                        composerImpl.p(false)
                        RefundMessageContent(adaptivePadding, loadFailedMsg, null, null, finishAction2 as kotlin.jvm.functions.Function0<Unit>, composerImpl, 0, 12)
                        composerImpl.p(false)
                    } else if (pendingState.value == null) {
                        composerImpl.a0(-1806124512)
                        val unavailableMsg = ToastUtils.loadString(composerImpl, R.string.refund_request_unavailable)
                        composerImpl.a0(5004770)
                        val finishDep3 = composerImpl.h(activity)
                        var finishAction3 = composerImpl.O()
                        if (finishDep3 || finishAction3 == empty) {
                            finishAction3 = FinishActivityAction(activity, 3)
                            composerImpl.k0(finishAction3)
                        }
                        composerImpl.p(false)
                        RefundMessageContent(adaptivePadding, unavailableMsg, null, null, finishAction3 as kotlin.jvm.functions.Function0<Unit>, composerImpl, 0, 12)
                        composerImpl.p(false)
                    } else if (submittedDate <= 0) {
                        composerImpl.a0(-1805754217)
                        val loadFailedMsg2 = ToastUtils.loadString(composerImpl, R.string.refund_request_load_purchase_failed)
                        composerImpl.a0(5004770)
                        val finishDep4 = composerImpl.h(activity)
                        var finishAction4 = composerImpl.O()
                        if (finishDep4 || finishAction4 == empty) {
                            finishAction4 = FinishActivityAction(activity, 4)
                            composerImpl.k0(finishAction4)
                        }
                        composerImpl.p(false)
                        RefundMessageContent(adaptivePadding, loadFailedMsg2, null, null, finishAction4 as kotlin.jvm.functions.Function0<Unit>, composerImpl, 0, 12)
                        composerImpl.p(false)
                    } else if (isExpired) {
                        composerImpl.a0(-1805374219)
                        // This branch requires submittedDate > 0, so expiredMsg equals
                        // formattedDate here, while the status action still receives formattedDate
                        // directly.
                        val expiredMsg = formatTimestamp(submittedDate)
                        
                        composerImpl.a0(-1746271574)
                        val copyDep2 = composerImpl.h(context) or composerImpl.f(userId) or composerImpl.f(formattedDate)
                        var copySlot2 = composerImpl.O()
                        if (copyDep2 || copySlot2 == empty) {
                            copySlot2 = StatusUpdateAction(context, userId, formattedDate, 1)
                            composerImpl.k0(copySlot2)
                        }
                        val copyAction2 = copySlot2 as kotlin.jvm.functions.Function0<Unit>
                        composerImpl.p(false)
                        
                        composerImpl.a0(5004770)
                        val finishDep5 = composerImpl.h(activity)
                        var finishSlot5 = composerImpl.O()
                        if (finishDep5 || finishSlot5 == empty) {
                            finishSlot5 = FinishActivityAction(activity, 5)
                            composerImpl.k0(finishSlot5)
                        }
                        val finishAction5 = finishSlot5 as kotlin.jvm.functions.Function0<Unit>
                        composerImpl.p(false)
                        
                        RefundExpiredContent(adaptivePadding, expiredMsg, copyAction2, finishAction5, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        // The form is shown only for a present purchase whose positive date is at
                        // most 30 days old on this pass. It receives the date,
                        // RefundRequestSubmitter(activity) and RefundStateFunction(isLoadingState,
                        // 1), the last rebuilt when f(isLoadingState) returns true.
                        composerImpl.a0(-1804569118)
                        composerImpl.a0(5004770)
                        val submitDep = composerImpl.h(activity)
                        var submitSlot2 = composerImpl.O()
                        if (submitDep || submitSlot2 == empty) {
                            submitSlot2 = RefundRequestSubmitter(activity)
                            composerImpl.k0(submitSlot2)
                        }
                        val submitAction = submitSlot2 as kotlin.jvm.functions.Function2<Any?, Any?, Unit>
                        composerImpl.p(false)
                        
                        composerImpl.a0(5004770)
                        val resetDep = composerImpl.f(isLoadingState)
                        var resetSlot = composerImpl.O()
                        if (resetDep || resetSlot == empty) {
                            resetSlot = RefundStateFunction(isLoadingState, 1)
                            composerImpl.k0(resetSlot)
                        }
                        val resetAction = resetSlot as kotlin.jvm.functions.Function0<Unit>
                        composerImpl.p(false)
                        
                        RefundRequestForm(adaptivePadding, submittedDate, submitAction, resetAction, composerImpl, 0)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as ContentPadding
                val composer = p2 as androidx.compose.runtime.l_2
                var slotTable = (p3 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.q_2
                if ((slotTable and 6) == 0) {
                    slotTable = slotTable or (if (composerImpl.f(paddingValues)) 4 else 2)
                }
                // Skip recomposition when the inputs are unchanged
                if ((slotTable and 0x13) == 18 && composerImpl.D()) {
                    composerImpl.U()
                } else {
                    // The node's modifier applies d_2.d to modifier and then paddingValues through
                    // a_2.l, so the content padding wraps the header and the box together.
                    val surfaceModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1f)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(surfaceModifier, paddingValues)
                    
                    val rowArrangement = Arrangements.columnArrangement
                    val columnAlignment = ColumnPolicies.columnPolicy(rowArrangement, androidx.compose.ui.c_2.n, composer, 48)
                    
                    // The policy, local map, composite key and modifier are computed first and
                    // written between d0() and the closing p(true). The key write is skipped when
                    // S is false and the slot already equals compositeKey.
                    val compositeKey = composerImpl.T.hashCode()
                    val localMap: m1_2 = composerImpl.l()
                    val modifierComposition = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    
                    val insertFactory = androidx.compose.ui.node.f.b
                    composerImpl.d0()
                    
                    if (composerImpl.S) {
                        composerImpl.k(insertFactory)
                    } else {
                        composerImpl.n0()
                    }
                    
                    androidx.compose.runtime.y_2.E(composer, columnAlignment, androidx.compose.ui.node.f.f)
                    androidx.compose.runtime.y_2.E(composer, localMap, androidx.compose.ui.node.f.e)
                    
                    val layoutSetter = androidx.compose.ui.node.f.g
                    if (composerImpl.S || composerImpl.O() != compositeKey) {
                        android.support.v4.media.session.a_2.z(compositeKey, composerImpl, compositeKey, layoutSetter)
                    }
                    
                    val paddingSetter = androidx.compose.ui.node.f.d
                    androidx.compose.runtime.y_2.E(composer, modifierComposition, paddingSetter)
                    
                    // The header text comes from refund_request_title. Its action is
                    // FinishActivityAction(activity, 0), remembered with h(activity) as the key.
                    val titleText = ToastUtils.loadString(composer, R.string.refund_request_title)
                    composerImpl.a0(5004770)
                    val finishDep = composerImpl.h(activity)
                    var finishSlot = composerImpl.O()
                    if (finishDep || finishSlot == empty) {
                        finishSlot = FinishActivityAction(activity, 0)
                        composerImpl.k0(finishSlot)
                    }
                    val finishAction = finishSlot as kotlin.jvm.functions.Function0<Unit>
                    composerImpl.p(false)
                    
                    AppHelpers.textField(titleText, 0, 0f, false, 0L, finishAction, composer, 0, 30)
                    
                    val contentModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1f)
                    // The nested content is a RefundRequestLambda(activity, 0) wrapped by
                    // LambdaFactory.rememberLambda. Kind 0 expects its first argument to be a
                    // ConstraintsScope.
                    val contentLambda = LambdaFactory.rememberLambda(1540827632, RefundRequestLambda(activity, 0), composer)
                    
                    LayoutPrimitives.constrainedBox(contentModifier, null, contentLambda, composer, 3078, 6)
                    // p(true) closes the node opened by d0() once the header and the box have been
                    // emitted inside it.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
