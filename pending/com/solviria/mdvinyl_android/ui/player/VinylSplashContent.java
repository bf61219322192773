/*
 * Stores a cover bitmap, theme, tint, playing and enabled flags and a modifier, and draws
 * VinylSplash from them each time it is invoked; the second invoke argument is ignored.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.graphics.Bitmap;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylSplashContent implements Function2 {
  public final Bitmap cover;
  public final long tint;
  public final VinylPlayerTheme theme;
  public final boolean isPlaying;
  public final boolean isEnabled;
  public final p_2 modifier;

  /**
   * isPlaying and isEnabled are adjacent booleans, so their order must match VinylSplash's
   * parameters. The trailing int is not stored.
   */
  public VinylSplashContent(Bitmap bitmap, VinylPlayerTheme vinylPlayerTheme, long tint, boolean isPlaying, boolean isEnabled, p_2 modifier, int i) {
    this.cover = bitmap;
    this.theme = vinylPlayerTheme;
    this.tint = tint;
    this.isPlaying = isPlaying;
    this.isEnabled = isEnabled;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Bitmap bitmap = this.cover;
    VinylPlayerTheme vinylPlayerTheme = this.theme;
    long tint = this.tint;
    boolean isPlaying = this.isPlaying;
    boolean isEnabled = this.isEnabled;
    p_2 modifier = this.modifier;
    VinylPlayerUiKt.VinylSplash(bitmap, vinylPlayerTheme, tint, isPlaying, isEnabled, modifier, (l_2) obj, y_2.I(1));
    return Unit.INSTANCE;
  }
}
