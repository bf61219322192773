/*
 * Builds two lookup tables that turn the ordinals of VinylRecordSplashStyle and VinylRecordStyle
 * constants into case numbers 1 to 3 for switch statements.
 */
package com.solviria.mdvinyl_android.ui.player;

public abstract class VinylStyleMappings {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordSplashStyle;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle;

    static {
        int[] splashStyles = new int[VinylRecordSplashStyle.values().length];
        // Each store is guarded by a NoSuchFieldError catch, so a constant missing at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            splashStyles[VinylRecordSplashStyle.STYLE1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            splashStyles[VinylRecordSplashStyle.STYLE2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            splashStyles[VinylRecordSplashStyle.STYLE3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordSplashStyle = splashStyles;
        // Record styles use the same scheme: TRANSPARENT maps to 1, MARBLE to 2 and SPLASH to 3,
        // and any other constant keeps 0.
        int[] recordStyles = new int[VinylRecordStyle.values().length];
        try {
            recordStyles[VinylRecordStyle.TRANSPARENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recordStyles[VinylRecordStyle.MARBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            recordStyles[VinylRecordStyle.SPLASH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylRecordStyle = recordStyles;
    }
}
