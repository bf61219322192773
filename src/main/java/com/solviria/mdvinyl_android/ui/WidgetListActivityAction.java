/*
 * Performs one of two actions on WidgetListActivity, picked by kind. Kinds 0 and 2 finish the
 * activity. Kind 1 and any other value call PremiumLauncher.startPremium with the string
 * in_app_widget_list.
 */
package com.solviria.mdvinyl_android.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetListActivityAction implements Function0 {
    public final int kind;
    public final WidgetListActivity activity;

    public WidgetListActivityAction(WidgetListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Typed as Activity because both actions need only finish and an Activity argument.
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            case 1: {
                PremiumLauncher.startPremium(activity, "in_app_widget_list");
                return Unit.INSTANCE;
            }
            case 2:
                activity.finish();
                return Unit.INSTANCE;
            default: {
                PremiumLauncher.startPremium(activity, "in_app_widget_list");
                return Unit.INSTANCE;
            }
        }
    }
}
