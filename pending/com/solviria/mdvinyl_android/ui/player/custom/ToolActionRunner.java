/*
 * One Function0 for five actions chosen by kind. owner and argument are untyped, and each case
 * casts them to the types it needs, so an owner or argument of the wrong type for its kind throws
 * ClassCastException at invoke time. Kind 0 hands a new coroutine block to d0_2.y with the owner
 * as scope. Kind 1 nulls twelve CustomVinylDesignToolState values and then runs a callback. Kind 2
 * turns a stored size into a percent and reports it. Kind 3 sets the selected color token. Any
 * other kind passes argument to the owner as a Function1.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.m2_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolActionRunner implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ToolActionRunner(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The owner must be a CoroutineScope and the argument the e1_2 state given to the
                // new block.
                kotlinx.coroutines.d0_2.y((CoroutineScope) this.owner, null, null, new CustomVinylDesignToolKt$CustomVinylDesignTool$2$4$1$1$1((e1_2) this.argument, null), 3);
                return Unit.a;
            case 1:
                // Clears every customization before running the callback
                CustomVinylDesignToolState customVinylDesignToolState = (CustomVinylDesignToolState) this.owner;
                // onReset is called only after all twelve setValue calls, so every one of those
                // states is already null when it runs.
                Function0 onReset = (Function0) this.argument;
                ((m2_2) customVinylDesignToolState.getRecordStyle()).setValue(null);
                ((m2_2) customVinylDesignToolState.getBackgroundColor()).setValue(null);
                ((m2_2) customVinylDesignToolState.getLabelSizePercent()).setValue(null);
                ((m2_2) customVinylDesignToolState.getPendingRecord()).setValue(null);
                ((m2_2) customVinylDesignToolState.getMarbleSeed()).setValue(null);
                ((m2_2) customVinylDesignToolState.getSplatterColor1()).setValue(null);
                ((m2_2) customVinylDesignToolState.getSplatterColor2()).setValue(null);
                ((m2_2) customVinylDesignToolState.getLabelStyle()).setValue(null);
                ((m2_2) customVinylDesignToolState.getLabelForegroundColor()).setValue(null);
                ((m2_2) customVinylDesignToolState.getLabelBackgroundColor()).setValue(null);
                ((m2_2) customVinylDesignToolState.getCurrentRecord()).setValue(null);
                ((m2_2) customVinylDesignToolState.getPreviewRecord()).setValue(null);
                onReset.invoke();
                return Unit.a;
            case 2:
                // Converts the current size (out of 136) to a rounded percentage
                Function1 onPercentChange = (Function1) this.owner;
                // The same int is both passed to the callback and returned, so a caller of invoke
                // gets it even if the callback ignores it.
                int percent = ec.c_2.b(((k1.f) ((e1_2) this.argument).getValue()).a / 136 * 100.0f);
                onPercentChange.invoke(Integer.valueOf(percent));
                return Integer.valueOf(percent);
            case 3:
                ((m2_2) ((CustomVinylDesignToolState) this.owner).getSelectedColorToken()).setValue((CustomVinylDesignToolState.ColorToken) this.argument);
                return Unit.a;
            default:
                ((Function1) this.owner).invoke(this.argument);
                return Unit.a;
        }
    }
}
