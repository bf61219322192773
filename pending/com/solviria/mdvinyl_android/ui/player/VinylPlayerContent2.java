/*
 * Bundles the fourteen arguments of VinylPlayer and replays them, with the composer, each time it
 * is invoked; the second invoke argument is ignored. The fields are declared in a different order
 * from the constructor, but the call passes them in constructor order.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import app.media.MetaData;

import com.solviria.mdvinyl_android.data.CustomVinyl;
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylPlayerContent2 implements Function2 {
  public final long width;
  public final boolean showControls;
  public final VinylPlayerTheme theme;
  public final VinylPlayerStyleProvider colors;
  public final long height;
  public final long padding;
  public final dev.chrisbanes.haze.l_2 hazeState;
  public final VinylRecordSplashStyle splashStyle;
  public final CustomVinyl settings;
  /**
   * Holds the MetaData given as the first constructor argument, which becomes VinylPlayer's first
   * argument.
   */
  public final MetaData painter;
  public final CustomVinylDesignToolState customLayer;
  public final boolean isLoading;
  public final boolean isPlaying;
  public final p_2 modifier;

  /**
   * isPlaying and isLoading are adjacent booleans, and width, height and padding are adjacent
   * longs. Swapped arguments therefore compile without error and show up only as wrong layout or
   * state. The trailing int is not stored.
   */
  public VinylPlayerContent2(MetaData metaData, VinylPlayerTheme vinylPlayerTheme, VinylPlayerStyleProvider vinylPlayerStyleProvider, VinylRecordSplashStyle vinylRecordSplashStyle, boolean isPlaying, boolean isLoading, long width, long height, long padding, dev.chrisbanes.haze.l_2 hazeState, CustomVinylDesignToolState customVinylDesignToolState, CustomVinyl customVinyl, boolean showControls, p_2 modifier, int i) {
    this.painter = metaData;
    this.theme = vinylPlayerTheme;
    this.colors = vinylPlayerStyleProvider;
    this.splashStyle = vinylRecordSplashStyle;
    this.isPlaying = isPlaying;
    this.isLoading = isLoading;
    this.width = width;
    this.height = height;
    this.padding = padding;
    this.hazeState = hazeState;
    this.customLayer = customVinylDesignToolState;
    this.settings = customVinyl;
    this.showControls = showControls;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    l_2 composer = (l_2) obj;
    VinylPlayerUiKt.VinylPlayer(this.painter, this.theme, this.colors, this.splashStyle, this.isPlaying, this.isLoading, this.width, this.height, this.padding, this.hazeState, this.customLayer, this.settings, this.showControls, this.modifier, composer, y_2.I(1));
    return Unit.INSTANCE;
  }
}
