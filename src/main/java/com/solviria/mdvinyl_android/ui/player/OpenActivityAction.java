/*
 * Opens one of two screens from the stored context: id 0 starts WidgetListActivity, and any other
 * id starts SettingsActivity.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.content.Context;
import android.content.Intent;

import com.solviria.mdvinyl_android.ui.SettingsActivity;
import com.solviria.mdvinyl_android.ui.WidgetListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenActivityAction implements Function0 {
  public final int id;
  public final Context context;

  public OpenActivityAction(Context context, int id) {
    this.id = id;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        Context context = this.context;
        // The explicit intent names the activity class directly and adds no flags or extras, so
        // the screen starts with the context's default launch behavior.
        context.startActivity(new Intent(context, WidgetListActivity.class));
        return Unit.INSTANCE;
      default:
        Context context2 = this.context;
        context2.startActivity(new Intent(context2, SettingsActivity.class));
        return Unit.INSTANCE;
    }
  }
}
