/*
 * Builds an array indexed by CustomVinylRecordStyle ordinal once at class load, mapping
 * TRANSPARENT, SPLATTER and MARBLE to 1, 2 and 3. A constant missing at run time has its
 * NoSuchFieldError caught and keeps 0, as does any unlisted constant.
 */
package com.solviria.mdvinyl_android.ui.player;

// Ordinal lookup table for switches over CustomVinylRecordStyle.
public abstract class CustomVinylRecordStyleOrdinals {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$CustomVinylRecordStyle;

    static {
        int[] map = new int[CustomVinylRecordStyle.values().length];
        try {
            map[CustomVinylRecordStyle.TRANSPARENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomVinylRecordStyle.SPLATTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomVinylRecordStyle.MARBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$CustomVinylRecordStyle = map;
    }
}
