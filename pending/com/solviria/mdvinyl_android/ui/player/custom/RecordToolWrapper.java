/*
 * Function2 that takes a composer and a changed value and calls
 * CustomVinylColorPickerKt.ColorInputField with the color, callback and modifier captured at
 * construction. The flags it passes on are the stored flags with bit 0 set.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecordToolWrapper implements Function2 {
    public final int $$changedFlags;
    public final long color;
    public final Function1 onColorChange;
    public final androidx.compose.ui.p_2 modifier;

    public RecordToolWrapper(long color, Function1 onColorChange, androidx.compose.ui.p_2 modifier, int changedFlags) {
        this.color = color;
        this.onColorChange = onColorChange;
        this.modifier = modifier;
        this.$$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored flags 6 become 6 | 1 = 7 before being passed to y_2.I.
        int updatedFlags = androidx.compose.runtime.y_2.I(this.$$changedFlags | 1);
        long color = this.color;
        CustomVinylColorPickerKt.ColorInputField(color, this.onColorChange, this.modifier, composer, updatedFlags);
        return Unit.a;
    }
}
