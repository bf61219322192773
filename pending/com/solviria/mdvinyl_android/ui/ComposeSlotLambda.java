/*
 * Provides composable content for two slots, selected by flags: 0 draws nothing, and any other
 * value draws the localized save string through m1_2.b. That text is styled from the app button
 * typography with the accent color. Both cases return Unit.INSTANCE and only call U() when the low
 * two bits of intBits are 2 and D() is true.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.material3.m1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.ToastUtils;
import text.TextStyle;
import theme.AppColors;
import theme.AppTypography;

// 可组合内容插槽：0 为空内容，1 为“保存”文字。
public final class ComposeSlotLambda implements Function2 {
    /**
     * Despite its name this is a selector, not a bit mask: 0 picks the empty slot and anything
     * else the save text.
     */
    public final int flags;

    public static final ComposeSlotLambda emptyContent = new ComposeSlotLambda(0);

    public static final ComposeSlotLambda saveButtonContent = new ComposeSlotLambda(1);

    public ComposeSlotLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intBits) {
        switch (flags) {
            case 0:
                // Breaking out here reaches the final return, so the empty slot returns Unit
                // without drawing anything.
                if ((((Number) intBits).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    break;
                } else {
                    q_2 skippingComposer = (q_2) composer;
                    skippingComposer.U();
                    return Unit.INSTANCE;
                }
            default:
                if ((((Number) intBits).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    // The text comes from ToastUtils.getString with the composer, and its style is
                    // AppTypography.current.button copied with AppColors.accent passed in.
                    m1_2.b(ToastUtils.getString((l_2) composer, com.solviria.mdvinyl_android.domestic.R.string.save), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.copy(AppTypography.current.button, AppColors.accent, 0L, null, null, 0L, 0L, null, null, 16777214), (l_2) composer, 0, 0, 65534);
                    break;
                } else {
                    q_2 skippingComposer = (q_2) composer;
                    skippingComposer.U();
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
