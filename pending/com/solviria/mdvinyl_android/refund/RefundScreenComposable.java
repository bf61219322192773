/*
 * Stores the arguments of one of three composable calls so that the call can be replayed later
 * with a composer. Each constructor fixes the variant: the one taking a title and message sets 0
 * for RefundScreen, the one taking an alignment sets 1 for r.c_2.c, and the one taking an m0_2
 * sets 2 for r.c_2.b. The untyped fields first, second, third and function hold different types
 * per variant. invoke casts them back, so each branch's casts must match the constructor that set
 * that variant.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r.m0_2;

public final class RefundScreenComposable implements Function2 {
    /**
     * Set to 0, 1 or 2 by whichever constructor is used.
     */
    public final int variant;
    public final androidx.compose.ui.p_2 modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the second action in variant 0 and the content object in variants 1 and 2; invoke
     * casts it back to the type its branch needs.
     */
    public final qb.f function;
    /**
     * In variant 0 it is ORed with 1 before y_2.I, in variant 1 it goes straight to r.c_2.c, and
     * in variant 2 it is the plain int after layoutSecond.
     */
    public final int firstInt;
    /**
     * In variant 0 it is RefundScreen's last argument, in variant 1 it goes straight to r.c_2.c,
     * and in variant 2 it is ORed with 1 before y_2.I.
     */
    public final int secondInt;

    public RefundScreenComposable(androidx.compose.ui.p_2 modifier, String title, String message, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.first = title;
        this.second = message;
        this.third = firstAction;
        this.function = secondAction;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String title = (String) this.first;
                String message = (String) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.function;
                l_2 composable = (l_2) obj;
                // Example: a stored 4 becomes 4 | 1 = 5 before it reaches y_2.I.
                int intValue = y_2.I(this.firstInt | 1);
                RefundRequestScreenKt.RefundScreen(this.modifier, title, message, firstAction, secondAction, composable, intValue, this.secondInt);
                return Unit.INSTANCE;
            case 1:
                r.e_2 layoutFirst = (r.e_2) this.first;
                r.h layoutSecond = (r.h) this.second;
                androidx.compose.ui.i alignment = (androidx.compose.ui.i) this.third;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.function;
                l_2 composable2 = (l_2) obj;
                // Unlike the other two branches, this value comes from a fixed constant rather
                // than from a stored field.
                int intValue2 = y_2.I(1597825);
                r.c_2.c(this.modifier, layoutFirst, layoutSecond, alignment, this.firstInt, this.secondInt, content, composable2, intValue2);
                return Unit.INSTANCE;
            default:
                r.e_2 layoutFirst2 = (r.e_2) this.first;
                r.h layoutSecond2 = (r.h) this.second;
                m0_2 layoutThird = (m0_2) this.third;
                androidx.compose.runtime.internal.a_2 content2 = (androidx.compose.runtime.internal.a_2) this.function;
                l_2 composable3 = (l_2) obj;
                int intValue3 = y_2.I(this.secondInt | 1);
                r.c_2.b(this.modifier, layoutFirst2, layoutSecond2, this.firstInt, layoutThird, content2, composable3, intValue3);
                return Unit.INSTANCE;
        }
    }

    public RefundScreenComposable(androidx.compose.ui.p_2 modifier, r.e_2 layoutFirst, r.h layoutSecond, int firstInt, m0_2 layoutThird, androidx.compose.runtime.internal.a_2 content, int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.first = layoutFirst;
        this.second = layoutSecond;
        this.firstInt = firstInt;
        this.third = layoutThird;
        this.function = content;
        this.secondInt = changed;
    }

    public RefundScreenComposable(androidx.compose.ui.p_2 modifier, r.e_2 layoutFirst, r.h layoutSecond, androidx.compose.ui.i alignment, int firstInt, int secondInt,
            androidx.compose.runtime.internal.a_2 content, int unused) {
        this.variant = 1;
        this.modifier = modifier;
        this.first = layoutFirst;
        this.second = layoutSecond;
        this.third = alignment;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.function = content;
    }
}
