/*
 * Calls PremiumDialogs.PremiumPopupScene again with a title, an enabled flag, an icon and two
 * callbacks captured at construction. The stored changedFlags goes through y_2.I with its lowest
 * bit set.
 */
package com.solviria.mdvinyl_android.ui.premium;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r.b1_2;

/**
 * 高级内容区域 Lambda
 * 以更新后的 changed 标志重新组合 PremiumDialogs.PremiumPopupScene。
 */
public final class PremiumContentLambda implements Function2 {
    public final b1_2 icon;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final String title;
    public final int changedFlags;

    /**
     * Parameter names differ from the fields: iconRes is stored in icon and onClose in onDismiss.
     * Callers must pass the icon third and the close callback fifth.
     */
    public PremiumContentLambda(String title, boolean enabled, b1_2 iconRes, Function0 onClick, Function0 onClose, int changedFlags) {
        this.title = title;
        this.enabled = enabled;
        this.icon = iconRes;
        this.onClick = onClick;
        this.onDismiss = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit: a stored 6 becomes 7, while 7 stays 7. The result then
        // goes through y_2.I.
        int changeFlags = y_2.I(this.changedFlags | 1);
        PremiumDialogs.PremiumPopupScene(this.title, this.enabled, this.icon, this.onClick, this.onDismiss, composer, changeFlags);
        return Unit.a;
    }
}
