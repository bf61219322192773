/*
 * Maps WidgetSizeType ordinals to case numbers for switch statements. LARGE maps to 1, XLARGE to 2
 * and MEDIUM to 3; every other constant stays 0. The table is built once, in the static
 * initializer.
 */
package com.solviria.mdvinyl_android.ui.vinyl;

import com.solviria.mdvinyl_android.widget.WidgetSizeType;

/**
 * WidgetSizeType 在 switch 语句中使用的映射表
 */
public abstract class WidgetSizeTypeSwitchMap {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetSizeType;

    static {
        // The array is sized from values(), so every ordinal is a valid index; unlisted constants
        // keep the default 0.
        int[] values = new int[WidgetSizeType.values().length];
        // Each assignment has its own guard, so a constant missing at run time leaves its slot at
        // 0 instead of failing class initialization.
        try {
            values[WidgetSizeType.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[WidgetSizeType.XLARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[WidgetSizeType.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetSizeType = values;
    }
}
