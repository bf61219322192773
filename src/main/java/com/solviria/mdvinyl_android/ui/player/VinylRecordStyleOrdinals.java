/*
 * Maps each VinylRecordStyle ordinal to a case number once at class load: RANDOM 1, CLASSIC 2,
 * TRANSPARENT 3, SPLASH 4, MARBLE 5. A constant whose NoSuchFieldError is caught, or any unlisted
 * constant, leaves its slot at 0.
 */
package com.solviria.mdvinyl_android.ui.player;

// Ordinal lookup table for switches over VinylRecordStyle.
public abstract class VinylRecordStyleOrdinals {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle;

    static {
        int[] map = new int[VinylRecordStyle.values().length];
        try {
            // RANDOM and CLASSIC swap numbers relative to VinylPlayerOrdinals, so a switch must
            // read its numbers from the class it was written against.
            map[VinylRecordStyle.RANDOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VinylRecordStyle.CLASSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[VinylRecordStyle.TRANSPARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[VinylRecordStyle.SPLASH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[VinylRecordStyle.MARBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle = map;
    }
}
