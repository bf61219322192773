/*
 * Draws one of three refund form sections, chosen by branch: 1 lists every RefundReason, 0 lists
 * every RefundPaymentMethod, and any other value draws a single text field for free-form details.
 * Each branch reads the shared selectedState to mark the selected row or fill the field. It also
 * hands that state to each row's click action or to the field's change callback, so user input
 * writes back into it. When the low two bits of changed equal 2 and D() returns true, a branch
 * draws nothing and only calls U().
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.material3.p0_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import resources.ToastUtils;

// 退款页面中的支付方式列表、退款原因列表与详情输入框内容，由 branch 选择。
public final class RefundOptionsContent implements Function2 {
    /**
     * Holds a RefundReason for branch 1, a RefundPaymentMethod for branch 0 and a String
     * otherwise; the casts in invoke throw ClassCastException if the held value has another type.
     */
    public final e1_2 selectedState;
    public final int branch;

    /**
     * Nothing here checks that branch and the state's value type agree, so callers must pair them
     * correctly.
     */
    public RefundOptionsContent(e1_2 selected, int branch) {
        this.branch = branch;
        this.selectedState = selected;
    }

    /**
     * Always returns Unit.INSTANCE; composer is cast to both l_2 and q_2 and changed to Number, so
     * both must have those types.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.branch) {
            case 1:
                l_2 reasonComposer = (l_2) composer;
                // Rows are drawn unless the low two bits of changed are 2 and D() is also true;
                // for example changed 6 has low bits 2, so only then is D() consulted.
                if ((((Number) changed).intValue() & 3) != 2 || !((q_2) reasonComposer).D()) {
                    int i = 0;
                    // i counts from 0 in declaration order and is compared with v_2.u over the
                    // same values array to decide whether a divider follows the row.
                    for (RefundReason reason : RefundReason.values()) {
                        int next = i + 1;
                        String title = ToastUtils.getString(reasonComposer, reason.getTitleRes());
                        e1_2 reasonState = this.selectedState;
                        // Identity comparison works because enum constants are singletons; a null
                        // state value marks no row as selected.
                        boolean selected = ((RefundReason) reasonState.getValue()) == reason;
                        q_2 rowComposer = (q_2) reasonComposer;
                        rowComposer.a0(-1633490746);
                        // The action read back with O() is replaced only when the state object or
                        // this reason's ordinal is reported changed, or when O() returns the k_2.a
                        // marker; the single | makes both checks run every time.
                        boolean stateChanged = rowComposer.f(reasonState) | rowComposer.d(reason.ordinal());
                        Object onClick = rowComposer.O();
                        if (stateChanged || onClick == k_2.a) {
                            // Kind 1 tells SetSelectionAction this is a reason choice; branch 0
                            // passes 0 for payment methods.
                            onClick = new SetSelectionAction(reason, reasonState, 1);
                            rowComposer.k0(onClick);
                        }
                        rowComposer.p(false);
                        RefundRequestScreenKt.RefundOptionRow(title, selected, (Function0) onClick, rowComposer, 0);
                        rowComposer.a0(-142470146);
                        // 最后一项之后不画分隔线
                        if (i != kotlin.collections.v_2.u(RefundReason.values())) {
                            RefundRequestScreenKt.RefundDivider(rowComposer, 0);
                        }
                        rowComposer.p(false);
                        i = next;
                    }
                    break;
                } else {
                    q_2 skippingComposer = (q_2) reasonComposer;
                    skippingComposer.U();
                    break;
                }
            // Mirrors branch 1 for RefundPaymentMethod, walking the values array by position and
            // keeping a separate index used only for the divider check.
            case 0:
                l_2 methodComposer = (l_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((q_2) methodComposer).D()) {
                    int index = 0;
                    RefundPaymentMethod[] methods = RefundPaymentMethod.values();
                    int length = methods.length;
                    int position = 0;
                    while (position < length) {
                        RefundPaymentMethod method = methods[position];
                        int nextPosition = position + 1;
                        String title = ToastUtils.getString(methodComposer, method.getTitleRes());
                        e1_2 methodState = this.selectedState;
                        // A row is selected only when it is the exact constant held in
                        // selectedState, as with reasons.
                        boolean selected = ((RefundPaymentMethod) methodState.getValue()) == method;
                        q_2 rowComposer = (q_2) methodComposer;
                        rowComposer.a0(-1633490746);
                        boolean stateChanged = rowComposer.f(methodState) | rowComposer.d(method.ordinal());
                        Object onClick = rowComposer.O();
                        if (stateChanged || onClick == k_2.a) {
                            onClick = new SetSelectionAction(method, methodState, 0);
                            rowComposer.k0(onClick);
                        }
                        rowComposer.p(false);
                        RefundRequestScreenKt.RefundOptionRow(title, selected, (Function0) onClick, rowComposer, 0);
                        rowComposer.a0(-904350778);
                        // 最后一项之后不画分隔线
                        if (index != kotlin.collections.v_2.u(RefundPaymentMethod.values())) {
                            RefundRequestScreenKt.RefundDivider(rowComposer, 0);
                        }
                        rowComposer.p(false);
                        index++;
                        position = nextPosition;
                    }
                    break;
                } else {
                    q_2 skippingComposer = (q_2) methodComposer;
                    skippingComposer.U();
                    break;
                }
            default:
                l_2 inputComposer = (l_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((q_2) inputComposer).D()) {
                    e1_2 detailsState = this.selectedState;
                    // The field shows the state's text as is, so for this branch the state must
                    // hold a String.
                    String details = (String) detailsState.getValue();
                    p_2 modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.m_2.a, 1.0f), 16, 12);
                    q_2 fieldComposer = (q_2) inputComposer;
                    fieldComposer.a0(5004770);
                    boolean stateChanged = fieldComposer.f(detailsState);
                    Object onValueChange = fieldComposer.O();
                    // A new RefundInputCallback wrapping detailsState is built and stored with k0
                    // only when the state is reported changed or O() gives the k_2.a marker;
                    // otherwise the earlier callback is reused.
                    if (stateChanged || onValueChange == k_2.a) {
                        onValueChange = new RefundInputCallback(detailsState);
                        fieldComposer.k0(onValueChange);
                    }
                    fieldComposer.p(false);
                    p0_2.a(details, (Function1) onValueChange, modifier, false, false, null, RefundLabelHolder.detailsLabelContent, null, null, null, null, null, null, false, null, null, null, false, 6, 4, null, null, null, fieldComposer, 1573248, 905969664, 0, 7602104);
                    break;
                } else {
                    q_2 skippingComposer = (q_2) inputComposer;
                    skippingComposer.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
