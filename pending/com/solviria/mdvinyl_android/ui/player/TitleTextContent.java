/*
 * Keeps a title, subtitle, theme, font size and modifier and passes them, in that order, to
 * TrackTitle whenever it is invoked; the second invoke argument is unused.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextContent implements Function2 {
  public final String title;
  public final String subtitle;
  public final p_2 modifier;
  public final VinylPlayerTheme theme;
  public final float fontSize;

  /**
   * Title and subtitle are adjacent Strings, so swapping them still compiles and shows them
   * reversed. The trailing int is not stored.
   */
  public TitleTextContent(String title, String subtitle, VinylPlayerTheme vinylPlayerTheme, float fontSize, p_2 modifier, int i) {
    this.title = title;
    this.subtitle = subtitle;
    this.theme = vinylPlayerTheme;
    this.fontSize = fontSize;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    l_2 composer = (l_2) obj;
    VinylPlayerUiKt.TrackTitle(this.title, this.subtitle, this.theme, this.fontSize, this.modifier, composer, y_2.I(1));
    return Unit.INSTANCE;
  }
}
