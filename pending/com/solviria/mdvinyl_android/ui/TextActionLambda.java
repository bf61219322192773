/*
 * Redraws a text element with the captured label and click action: kind 0 calls
 * AddWidgetGuideKt.TextLink, and any other kind calls ClickableText. The flags passed on come from
 * the stored changedFlags, not from the changed argument.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 按 kind 用所持文字与点击回调重新调用 TextLink 或 ClickableText。
public final class TextActionLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    /**
     * ORed with 1 before y_2.I, so for example 6 becomes 7 while 7 stays 7.
     */
    public final int changedFlags;
    public final int kind;

    public TextActionLambda(String label, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                l_2 linkComposer = (l_2) composer;
                ((Integer) changed).intValue();
                int linkFlags = y_2.I(this.changedFlags | 1);
                AddWidgetGuideKt.TextLink(this.label, this.onClick, linkComposer, linkFlags);
                break;
            default:
                l_2 textComposer = (l_2) composer;
                ((Integer) changed).intValue();
                int textFlags = y_2.I(this.changedFlags | 1);
                AddWidgetGuideKt.ClickableText(this.label, this.onClick, textComposer, textFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
