/*
 * Fills three ordinal-indexed int arrays once at class load. Themes map WHITE, ORANGE, BLACK, BLUR
 * and PURE_BLACK to 1 through 5. Splash styles map STYLE2 to 1 and STYLE1 to 2. Record styles map
 * CLASSIC, RANDOM, TRANSPARENT, SPLASH and MARBLE to 1 through 5. A constant missing at run time
 * has its error caught, so its slot stays 0, as does any unlisted constant.
 */
package com.solviria.mdvinyl_android.ui.player;

// Ordinal lookup tables for switches over the player theme and record styles.
public abstract class VinylPlayerOrdinals {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylPlayerTheme;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordSplashStyle;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle;

    static {
        int[] themeMap = new int[VinylPlayerTheme.values().length];
        try {
            themeMap[VinylPlayerTheme.WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMap[VinylPlayerTheme.ORANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeMap[VinylPlayerTheme.BLACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeMap[VinylPlayerTheme.BLUR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            themeMap[VinylPlayerTheme.PURE_BLACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylPlayerTheme = themeMap;
        int[] splashMap = new int[VinylRecordSplashStyle.values().length];
        try {
            // STYLE2 gets 1 and STYLE1 gets 2, so any switch keyed on these numbers must follow
            // this table, not the constants' names.
            splashMap[VinylRecordSplashStyle.STYLE2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            splashMap[VinylRecordSplashStyle.STYLE1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordSplashStyle = splashMap;
        int[] styleMap = new int[VinylRecordStyle.values().length];
        try {
            // This order differs from VinylRecordStyleOrdinals, where RANDOM is 1 and CLASSIC is
            // 2. Each table serves its own switches, so their numbers are not interchangeable.
            styleMap[VinylRecordStyle.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[VinylRecordStyle.RANDOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[VinylRecordStyle.TRANSPARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[VinylRecordStyle.SPLASH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[VinylRecordStyle.MARBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle = styleMap;
    }
}
