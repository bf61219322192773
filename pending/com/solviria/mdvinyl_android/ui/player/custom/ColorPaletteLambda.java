/*
 * Calls CustomColorPickerKt.ColorPickerRow again with six values captured at construction, when
 * given a composer and an Integer. invoke copies each field into a local, casts its first argument
 * to l_2 and passes it to ColorPickerRow. The last argument is the result of y_2.I(1).
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import java.util.List;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.x_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 颜色调色板 Lambda
 * 以固定的 changed 标志重新组合 CustomColorPickerKt.ColorPickerRow。
 */
public final class ColorPaletteLambda implements Function2 {
    public final String title;
    public final x_2 color;
    public final p_2 modifier;
    public final List items;
    public final Function0 onAdd;
    public final Function1 onSelect;

    public ColorPaletteLambda(String title,
                              x_2 color,
                              p_2 modifier,
                              List items,
                              Function0 onAdd,
                              Function1 onSelect,
                              int supportsVerticalFadingEdge) {
        this.title = title;
        this.color = color;
        this.modifier = modifier;
        this.items = items;
        this.onAdd = onAdd;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer. The cast throws ClassCastException for any other
        // type, and getClass throws NullPointerException for null. Its value is never read.
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // The constant 1 is passed on every call, whatever Integer arrives in obj2.
        int changed = androidx.compose.runtime.y_2.I(1);
        String title = this.title;
        x_2 color = this.color;
        p_2 modifier = this.modifier;
        List items = this.items;
        Function0 onAdd = this.onAdd;
        Function1 onSelect = this.onSelect;
        CustomColorPickerKt.ColorPickerRow(
                title,
                color,
                modifier,
                items,
                onAdd,
                onSelect,
                composer,
                changed
        );
        return Unit.a;
    }
}
