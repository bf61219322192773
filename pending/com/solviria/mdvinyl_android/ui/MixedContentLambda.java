/*
 * Holds the arguments for one of two composables and replays them when invoked with a composer.
 * The constructor used fixes kind: the one taking a modifier sets kind 1 and renders
 * CustomOptionsKt.OptionRow, and the one taking a String value sets kind 0 and renders
 * FormFields.LabeledField. The changed argument of invoke is never read.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solviria.mdvinyl_android.ui.player.custom.CustomOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MixedContentLambda implements Function2 {
    public final int kind;
    /**
     * For kind 1 this holds the first constructor argument, which OptionRow receives first; for
     * kind 0 it holds the last constructor argument, which LabeledField receives last.
     */
    public final int flags;
    public final String text;
    public final boolean enabled;
    public final Function1 onValueChange;
    /** A String value for kind 0, a modifier otherwise. */
    public final Object extra;

    public MixedContentLambda(int flags, String text, boolean enabled, Function1 onValueChange, androidx.compose.ui.p_2 modifier, int unusedFlags) {
        this.kind = 1;
        this.flags = flags;
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.extra = modifier;
    }

    public MixedContentLambda(String label, boolean enabled, String value, Function1 onValueChange, int unusedFlags, int changedFlags) {
        this.kind = 0;
        this.text = label;
        this.enabled = enabled;
        this.extra = value;
        this.onValueChange = onValueChange;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.extra;
                Composer comp = (Composer) composer;
                // Passes updateChangedFlags(49) as the changed value and the stored flags as the
                // final argument.
                FormFields.LabeledField(this.text, this.enabled, str, this.onValueChange, comp, RecomposeScopeImplKt.updateChangedFlags(49), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.p_2 modifier = (androidx.compose.ui.p_2) this.extra;
                Composer comp = (Composer) composer;
                CustomOptionsKt.OptionRow(this.flags, this.text, this.enabled, this.onValueChange, modifier, comp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
