/*
 * Holds a single value and passes it to one of five composables picked by kind when invoked with a
 * composer. Kind 0 calls AppListSections with a List, kind 1 calls AppItem with a UiStyle, and
 * kind 2 calls the Content method of a ConfigWidgetActivity. Kind 3 calls PrivacyDialog with a
 * Function0, and any other kind calls showThemeItem with a WidgetTheme. Every case ignores changed
 * apart from its cast and returns Unit.INSTANCE.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import com.solviria.mdvinyl_android.util.UiStyle;
import com.solviria.mdvinyl_android.widget.WidgetTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 按 kind 用所持参数重新调用对应的可组合函数。
public final class UiContentLambda implements Function2 {
    /**
     * Its type must match kind, since each case casts it and a mismatch throws ClassCastException.
     */
    public final Object value;
    public final int kind;

    /**
     * Only value and kind are kept; the flags argument does not affect any case.
     */
    public UiContentLambda(Object value, int flags, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                List list = (List) this.value;
                l_2 listComposer = (l_2) composer;
                ((Integer) changed).intValue();
                AddWidgetGuideKt.AppListSections(list, listComposer, y_2.I(1));
                break;
            case 1:
                UiStyle uiStyle = (UiStyle) this.value;
                l_2 styleComposer = (l_2) composer;
                ((Integer) changed).intValue();
                AddWidgetGuideKt.AppItem(uiStyle, styleComposer, y_2.I(1));
                break;
            case 2:
                ConfigWidgetActivity configWidgetActivity = (ConfigWidgetActivity) this.value;
                l_2 activityComposer = (l_2) composer;
                ((Integer) changed).getClass();
                int i = ConfigWidgetActivity.DEFAULT_ID;
                configWidgetActivity.Content(activityComposer, y_2.I(1));
                break;
            case 3:
                Function0 function0 = (Function0) this.value;
                l_2 dialogComposer = (l_2) composer;
                ((Integer) changed).intValue();
                AddWidgetGuideKt.PrivacyDialog(function0, dialogComposer, y_2.I(1));
                break;
            default:
                WidgetTheme widgetTheme = (WidgetTheme) this.value;
                l_2 themeComposer = (l_2) composer;
                ((Integer) changed).intValue();
                // Unlike the other cases, showThemeItem receives y_2.I(7) rather than y_2.I(1).
                AddWidgetGuideKt.showThemeItem(widgetTheme, themeComposer, y_2.I(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
