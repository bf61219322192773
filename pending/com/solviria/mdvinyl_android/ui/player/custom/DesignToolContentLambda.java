/*
 * Calls CustomColorPickerKt.ColorPickerDialog again with the close callback, design-tool state,
 * player state and modifier captured at construction. invoke casts its first argument to l_2 and
 * requires the second to be an Integer. It passes y_2.I(49) as the last argument.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.ui.player.VinylPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 设计工具内容 Lambda
 * 以固定的 changed 标志重新组合 CustomColorPickerKt.ColorPickerDialog。
 */
public final class DesignToolContentLambda implements Function2 {
    public final Function0 onClose;
    public final CustomVinylDesignToolState viewModel;
    public final VinylPlayerState state;
    public final p_2 modifier;

    public DesignToolContentLambda(Function0 onClose,
                                   CustomVinylDesignToolState viewModel,
                                   VinylPlayerState state,
                                   p_2 modifier,
                                   int supportsVerticalFadingEdge) {
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // A fixed constant is used here instead of anything taken from obj2, so the incoming
        // Integer's value never affects the call.
        int changed = androidx.compose.runtime.y_2.I(49);
        CustomVinylDesignToolState viewModel = this.viewModel;
        VinylPlayerState state = this.state;
        p_2 modifier = this.modifier;
        Function0 onClose = this.onClose;
        // onClose is passed first, although the locals are loaded in a different order above. Keep
        // this argument order when editing, because it must match ColorPickerDialog's parameters.
        CustomColorPickerKt.ColorPickerDialog(
                onClose,
                viewModel,
                state,
                modifier,
                composer,
                changed
        );
        return Unit.a;
    }
}
