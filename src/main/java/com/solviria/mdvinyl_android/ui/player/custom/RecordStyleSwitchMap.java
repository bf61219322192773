package com.solviria.mdvinyl_android.ui.player.custom;

import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle;

/**
 * Maps VinylRecordStyle ordinals to case numbers: TRANSPARENT gives 1, SPLASH 2, MARBLE 3 and the
 * rest 0. SPLASH and MARBLE get different numbers here than in RecordStyleSplashSwitchMap, so each
 * lookup must use the table its own switch was written against.
 */
public abstract class RecordStyleSwitchMap {

    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle;

    static {
        int[] mapping = new int[VinylRecordStyle.values().length];
        try {
            // A NoSuchFieldError for one constant is caught on its own, so the later writes still
            // run.
            mapping[VinylRecordStyle.TRANSPARENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VinylRecordStyle.SPLASH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VinylRecordStyle.MARBLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle = mapping;
    }
}
