/*
 * Stores an incoming x_2 value into one of five color slots of a CustomVinylDesignToolState. The
 * slot is picked by the index fixed at construction.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.m2_2;
import androidx.compose.ui.graphics.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorStateSetter implements Function1 {
    /**
     * 0 selects splatter color 1, 1 selects splatter color 2, 2 the label foreground and 3 the
     * label background. Any other value, negative or 4 and above, selects the background color.
     */
    public final int index;
    public final CustomVinylDesignToolState toolState;

    public ColorStateSetter(CustomVinylDesignToolState customVinylDesignToolState, int index) {
        this.index = index;
        this.toolState = customVinylDesignToolState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                // Only the long field of the incoming object is kept, and a new x_2 is stored, so
                // the state never holds the caller's instance.
                x_2 color = new x_2(((x_2) value).a);
                ((m2_2) this.toolState.getSplatterColor1()).setValue(color);
                return Unit.a;
            case 1:
                x_2 color2 = new x_2(((x_2) value).a);
                ((m2_2) this.toolState.getSplatterColor2()).setValue(color2);
                return Unit.a;
            case 2:
                x_2 color3 = new x_2(((x_2) value).a);
                ((m2_2) this.toolState.getLabelForegroundColor()).setValue(color3);
                return Unit.a;
            case 3:
                x_2 color4 = new x_2(((x_2) value).a);
                ((m2_2) this.toolState.getLabelBackgroundColor()).setValue(color4);
                return Unit.a;
            default:
                x_2 color5 = new x_2(((x_2) value).a);
                ((m2_2) this.toolState.getBackgroundColor()).setValue(color5);
                return Unit.a;
        }
    }
}
