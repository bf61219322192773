/*
 * Holds the arguments for one ProgressBar call and forwards them, with the composer, each time it
 * is invoked; the second invoke argument is ignored.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarContent implements Function2 {
  public final boolean isActive;
  public final long progress;
  public final float startValue;
  public final float endValue;
  public final p_2 modifier;

  /**
   * The trailing int is not kept. Progress comes before isActive here, matching the order of the
   * ProgressBar call.
   */
  public ProgressBarContent(long progress, boolean isActive, float startValue, float endValue, p_2 modifier, int i) {
    this.progress = progress;
    this.isActive = isActive;
    this.startValue = startValue;
    this.endValue = endValue;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    l_2 composer = (l_2) obj;
    VinylPlayerUiKt.ProgressBar(this.progress, this.isActive, this.startValue, this.endValue, this.modifier, composer, y_2.I(1));
    return Unit.INSTANCE;
  }
}
