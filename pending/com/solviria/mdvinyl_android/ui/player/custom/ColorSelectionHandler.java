/*
 * Applies a picked color to one fixed token. invoke reads the long field of the x_2 argument and
 * passes it, with the stored colorToken, to CustomVinylDesignToolState.setColor.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.ui.graphics.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 颜色选择处理 Lambda
 * 选中颜色时，更新 CustomVinylDesignToolState 中对应颜色 token 的颜色。
 */
public final class ColorSelectionHandler implements Function1 {
    public final CustomVinylDesignToolState viewModel;
    public final CustomVinylDesignToolState.ColorToken colorToken;

    public ColorSelectionHandler(CustomVinylDesignToolState viewModel,
                                 CustomVinylDesignToolState.ColorToken colorToken) {
        this.viewModel = viewModel;
        this.colorToken = colorToken;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an x_2 fails here with ClassCastException, before setColor is
        // reached.
        long color = ((x_2) obj).a;
        this.viewModel.setColor(this.colorToken, color);
        return Unit.a;
    }
}
