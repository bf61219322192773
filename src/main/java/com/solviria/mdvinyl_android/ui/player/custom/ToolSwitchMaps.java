/*
 * Builds three ordinal-to-case-number tables in one static block, in order. Constants not listed
 * keep 0 because new int arrays start at zero. Every write has its own try, so a constant missing
 * at run time leaves only its own slot at 0.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import com.solviria.mdvinyl_android.ui.player.VinylRecordSplashStyle;
import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle;

public abstract class ToolSwitchMaps {

    /**
     * The numbers here do not follow ColorStateSetter's indexes. For example, Background is 1 here
     * but is ColorStateSetter's default branch.
     */
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$custom$CustomVinylDesignToolState$ColorToken;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordSplashStyle;

    static {
        // Background gives 1, SplatterPattern1 2, SplatterPattern2 3, LabelForeground 4 and
        // LabelBackground 5.
        int[] mapping = new int[CustomVinylDesignToolState.ColorToken.values().length];
        try {
            mapping[CustomVinylDesignToolState.ColorToken.Background.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CustomVinylDesignToolState.ColorToken.SplatterPattern1.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CustomVinylDesignToolState.ColorToken.SplatterPattern2.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CustomVinylDesignToolState.ColorToken.LabelForeground.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CustomVinylDesignToolState.ColorToken.LabelBackground.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$custom$CustomVinylDesignToolState$ColorToken = mapping;
        // RANDOM gives 1, CLASSIC 2, TRANSPARENT 3, SPLASH 4 and MARBLE 5. This is a different
        // numbering for the same enum than in RecordStyleSwitchMap and RecordStyleSplashSwitchMap.
        int[] mapping2 = new int[VinylRecordStyle.values().length];
        try {
            mapping2[VinylRecordStyle.RANDOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping2[VinylRecordStyle.CLASSIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping2[VinylRecordStyle.TRANSPARENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping2[VinylRecordStyle.SPLASH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping2[VinylRecordStyle.MARBLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle = mapping2;
        // The numbers do not follow the names: STYLE2 gives 1, STYLE1 2 and STYLE3 3. Read them
        // from this table, not from the constant names.
        int[] mapping3 = new int[VinylRecordSplashStyle.values().length];
        try {
            mapping3[VinylRecordSplashStyle.STYLE2.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping3[VinylRecordSplashStyle.STYLE1.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping3[VinylRecordSplashStyle.STYLE3.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned only after all three writes, so the field never holds a partly filled table.
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordSplashStyle = mapping3;
    }
}
