/*
 * Precomputes lookup tables that turn the ordinal of each WidgetTheme, WidgetSizeType and
 * WidgetColorTheme constant into a small case number. Each array is sized to its enum's full value
 * count, so a constant that is not listed keeps 0, which matches no numbered case. The tables are
 * filled once, when the class is initialized.
 */
package com.solviria.mdvinyl_android.ui;

import com.solviria.mdvinyl_android.widget.WidgetColorTheme;
import com.solviria.mdvinyl_android.widget.WidgetSizeType;
import com.solviria.mdvinyl_android.widget.WidgetTheme;

public abstract class WidgetSwitchMap {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetTheme;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetSizeType;
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetColorTheme;

    static {
        int[] themeMap = new int[WidgetTheme.values().length];
        // Each assignment has its own catch. A constant missing from the enum at runtime then
        // leaves only its own slot at 0 instead of failing class initialization.
        try {
            themeMap[WidgetTheme.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMap[WidgetTheme.VIBE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetTheme = themeMap;
        int[] sizeMap = new int[WidgetSizeType.values().length];
        try {
            // Case numbers start at 1: whatever ordinal SMALL has, its slot holds 1, and LARGE's
            // slot holds 3.
            sizeMap[WidgetSizeType.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[WidgetSizeType.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[WidgetSizeType.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sizeMap[WidgetSizeType.XLARGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetSizeType = sizeMap;
        int[] colorMap = new int[WidgetColorTheme.values().length];
        try {
            colorMap[WidgetColorTheme.BLUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[WidgetColorTheme.TRANSPARENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetColorTheme = colorMap;
    }
}
