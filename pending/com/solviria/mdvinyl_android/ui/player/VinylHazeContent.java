/*
 * Captures everything HazeBackground needs, including the player state, haze state, style, three
 * colors and cover bitmap. It forwards all of them, with the composer, on each invocation, and
 * ignores the second invoke argument.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.graphics.Bitmap;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylHazeContent implements Function2 {
  public final Bitmap cover;
  public final p_2 modifier;
  public final long backgroundColor;
  public final VinylPlayerState state;
  public final VinylPlayerStyleProvider style;
  public final dev.chrisbanes.haze.l_2 hazeState;
  public final long contentColor;
  public final long tintColor;

  /**
   * backgroundColor, contentColor and tintColor are all long and adjacent, so passing them out of
   * order compiles silently and swaps the colors on screen. The trailing int is not stored.
   */
  public VinylHazeContent(VinylPlayerState vinylPlayerState, dev.chrisbanes.haze.l_2 hazeState, VinylPlayerStyleProvider vinylPlayerStyleProvider, long backgroundColor, long contentColor, long tintColor, Bitmap bitmap, p_2 modifier, int i) {
    this.state = vinylPlayerState;
    this.hazeState = hazeState;
    this.style = vinylPlayerStyleProvider;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.tintColor = tintColor;
    this.cover = bitmap;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    l_2 composer = (l_2) obj;
    PlayerComposablesKt.HazeBackground(this.state, this.hazeState, this.style, this.backgroundColor, this.contentColor, this.tintColor, this.cover, this.modifier, composer, y_2.I(1));
    return Unit.INSTANCE;
  }
}
