/*
 * Calls the stored one-argument callback with a value fixed by kind: an empty string for kinds 0
 * and 1, WidgetTheme.VIBE for kind 2, and WidgetTheme.CLASSIC for any other kind. A single
 * callback may therefore receive either a String or a WidgetTheme, depending on kind.
 */
package com.solviria.mdvinyl_android.ui;

import com.solviria.mdvinyl_android.widget.WidgetTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetThemeCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public WidgetThemeCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(WidgetTheme.VIBE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(WidgetTheme.CLASSIC);
                return Unit.INSTANCE;
        }
    }
}
