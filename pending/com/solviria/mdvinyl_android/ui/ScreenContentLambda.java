/*
 * Replays one of two composable calls from up to four stored arguments, chosen by contentKind.
 * Kind 0 casts them to a layout scope, a PlayStateViewModel, a WidgetTheme and a Function1, then
 * calls AddWidgetGuideKt.WidgetGuideContent. Any other kind casts the first argument to a_2 and
 * calls its a method, passing the second argument as a context menu provider type and the third
 * and fourth uncast. Both branches ignore the integer given to invoke and derive their last
 * argument from flags.
 */
package com.solviria.mdvinyl_android.ui;

import com.solviria.mdvinyl_android.widget.WidgetTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final /* synthetic */ int contentKind;
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;
    public final /* synthetic */ Object fourthArg;
    /**
     * Kind 0 ORs 1 into flags before calling y_2.I, while the other kind calls y_2.I on flags and
     * ORs 1 into the result. With flags of 4, kind 0 passes y_2.I(5) and the other passes y_2.I(4)
     * | 1.
     */
    public final /* synthetic */ int flags;

    /**
     * The fifth parameter is flags and the sixth selects the branch, so swapping them changes
     * which call runs.
     */
    public /* synthetic */ ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.contentKind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.flags = i;
    }

    @Override
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        switch (this.contentKind) {
            case 0: {
                // Each cast throws ClassCastException if the constructor received its arguments in
                // a different order.
                r.s_2 layoutScope = (r.s_2) this.firstArg;
                PlayStateViewModel playStateViewModel = (PlayStateViewModel) this.secondArg;
                WidgetTheme widgetTheme = (WidgetTheme) this.thirdArg;
                final Function1 function1 = (Function1) this.fourthArg;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                ((Number) obj2).intValue();
                final int activeState = androidx.compose.runtime.y_2.I(this.flags | 1);
                AddWidgetGuideKt.WidgetGuideContent(layoutScope, playStateViewModel, widgetTheme, function1, composer, activeState);
                return Unit.INSTANCE;
            }
            default: {
                final androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.firstArg;
                androidx.compose.foundation.text.contextmenu.provider.b_2 contextMenuSpec = (androidx.compose.foundation.text.contextmenu.provider.b_2) this.secondArg;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                ((Number) obj2).intValue();
                final int changed = androidx.compose.runtime.y_2.I(this.flags) | 1;
                content.a(contextMenuSpec, this.thirdArg, this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
