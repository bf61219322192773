/*
 * Runs one of two actions on a PreviewActivity: kind 0 finishes the activity, and any other kind
 * calls PremiumLauncher.startPremium with the activity and the fixed string "widget_detail_vinyl".
 * Both paths return Unit.
 */
package com.solviria.mdvinyl_android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 0：结束预览页；其余：打开会员页。
public final class PreviewCloseAction implements Function0 {
    /**
     * 0 selects finish; every other value selects the premium call.
     */
    public final int kind;
    public final PreviewActivity activity;

    public PreviewCloseAction(PreviewActivity previewActivity, int kind) {
        this.kind = kind;
        this.activity = previewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                PremiumLauncher.startPremium(this.activity, "widget_detail_vinyl");
                return Unit.INSTANCE;
        }
    }
}
