/*
 * Renders either ThemePreview or PlayerSettingsPanel with a stored modifier, chosen by the last
 * constructor argument. target must be a VinylPlayerTheme for id 0 and a PlayStateViewModel for
 * any other id.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeOrViewModelContent implements Function2 {
  public final int id;
  public final Object target;
  public final p_2 modifier;

  /**
   * flags is accepted but not stored, so only id decides the branch.
   */
  public ThemeOrViewModelContent(Object target, p_2 modifier, int flags, int id) {
    this.id = id;
    this.target = target;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.id) {
      case 0:
        VinylPlayerUiKt.ThemePreview((VinylPlayerTheme) this.target, this.modifier, (l_2) obj, y_2.I(1));
        return Unit.INSTANCE;
      // Any id other than 0 lands here, so a theme passed with id 1 fails with ClassCastException.
      default:
        PlayerComposablesKt.PlayerSettingsPanel((PlayStateViewModel) this.target, this.modifier, (l_2) obj, y_2.I(1));
        return Unit.INSTANCE;
    }
  }
}
