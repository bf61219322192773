/*
 * Maps VinylRecordStyle ordinals to case numbers: SPLASH gives 1, MARBLE 2, and every other
 * constant 0. Each write sits in its own try, so a missing constant only leaves its own slot at 0.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle;

public abstract class RecordStyleSplashSwitchMap {

    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle;

    static {
        // One slot per enum constant, so any ordinal is a valid index.
        int[] mapping = new int[VinylRecordStyle.values().length];
        try {
            mapping[VinylRecordStyle.SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VinylRecordStyle.MARBLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle = mapping;
    }
}
