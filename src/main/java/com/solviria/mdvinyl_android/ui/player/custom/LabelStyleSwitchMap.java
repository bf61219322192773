/*
 * Maps each VinylLabelStyle ordinal to a case number: AUTO gives 1, IMAGE 2 and TEXT 3, and any
 * other constant 0, since new int arrays start at zero. Each write has its own try, so a constant
 * missing at run time throws NoSuchFieldError, is skipped and leaves its slot at 0, while the
 * other slots still fill.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle;

public abstract class LabelStyleSwitchMap {

    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylLabelStyle;

    static {
        // Sized from values(), so every ordinal of the enum has a slot.
        int[] mapping = new int[VinylLabelStyle.values().length];
        try {
            mapping[VinylLabelStyle.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VinylLabelStyle.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VinylLabelStyle.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylLabelStyle = mapping;
    }
}
