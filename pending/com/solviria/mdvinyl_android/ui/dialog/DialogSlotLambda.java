/*
 * Forwards a stored no-argument callback to one of four dialog functions picked by the kind fixed
 * at construction. Invoke casts its first argument to l_2, passes it along with the callback and
 * y_2.I(1), and returns Unit.
 */
package com.solviria.mdvinyl_android.ui.dialog;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.media3.session.legacy.r_2;

import com.solviria.mdvinyl_android.util.UiHelpers;

import app.core.util.CallbackDialogs;
import app.core.util.WidgetColorThemes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogSlotLambda implements Function2 {
    public final int kind;
    public final Function0 callback;

    public DialogSlotLambda(int changed, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to r_2.a, 1 to ThemeDialog and 2 to CallbackDialog. Any other value,
        // negatives included, falls through to PromptDialog.
        switch (this.kind) {
            case 0:
                r_2.a(this.callback, (l_2) obj, y_2.I(1));
                return Unit.a;
            case 1:
                WidgetColorThemes.ThemeDialog(this.callback, (l_2) obj, y_2.I(1));
                return Unit.a;
            case 2:
                CallbackDialogs.CallbackDialog(this.callback, (l_2) obj, y_2.I(1));
                return Unit.a;
            default:
                UiHelpers.PromptDialog(this.callback, (l_2) obj, y_2.I(1));
                return Unit.a;
        }
    }
}
