/*
 * Replays a RefundSection call with the stored text, enabled flag, content and trailing defaults
 * int. The first invoke argument is used as the composer and the second is ignored.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefundTextComposable implements Function2 {
    public final String text;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.a_2 content;
    public final int changed;
    public final int defaults;

    public RefundTextComposable(String str, boolean z, androidx.compose.runtime.internal.a_2 content, int changed, int defaults) {
        this.text = str;
        this.enabled = z;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composable = (l_2) obj;
        // The stored changed value gets its lowest bit set before y_2.I; for example 0 becomes 1
        // and 6 becomes 7.
        int intValue = y_2.I(this.changed | 1);
        RefundRequestScreenKt.RefundSection(this.text, this.enabled, this.content, composable, intValue, this.defaults);
        return Unit.INSTANCE;
    }
}
