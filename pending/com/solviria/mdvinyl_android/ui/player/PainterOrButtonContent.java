/*
 * Wraps one of two composables behind a single Function2, chosen by the constructor used. The
 * painter constructor sets id 0 and renders ThemeIconButton. The other constructor sets id 1 and
 * renders EnvelopeCard. The content and extra fields change type with id, and neither constructor
 * stores its trailing int argument.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import app.envelope.EnvelopeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PainterOrButtonContent implements Function2 {
  public final int id;
  public final Object content;
  public final Object extra;
  public final boolean enabled;
  public final Function0 onClick;

  /**
   * Puts the painter in content and the theme in extra, for the id 0 branch.
   */
  public PainterOrButtonContent(androidx.compose.ui.graphics.painter.c_2 painter, VinylPlayerTheme theme, boolean enabled, Function0 onClick, int i) {
    this.id = 0;
    this.content = painter;
    this.extra = theme;
    this.enabled = enabled;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.id) {
      case 0:
        androidx.compose.ui.graphics.painter.c_2 painter = (androidx.compose.ui.graphics.painter.c_2) this.content;
        VinylPlayerTheme vinylPlayerTheme = (VinylPlayerTheme) this.extra;
        l_2 composer = (l_2) obj;
        PlayerComposablesKt.ThemeIconButton(painter, vinylPlayerTheme, this.enabled, this.onClick, composer, y_2.I(1));
        break;
      // Reached for id 1. Here content must be a Function0 and extra a modifier, matching the
      // second constructor.
      default:
        Function0 content = (Function0) this.content;
        p_2 modifier = (p_2) this.extra;
        l_2 cardComposer = (l_2) obj;
        EnvelopeComponents.EnvelopeCard(this.enabled, this.onClick, content, modifier, cardComposer, y_2.I(433));
        break;
    }
    return Unit.INSTANCE;
  }

  public PainterOrButtonContent(boolean enabled, Function0 onClick, Function0 content, p_2 modifier, int i) {
    this.id = 1;
    this.enabled = enabled;
    this.onClick = onClick;
    this.content = content;
    this.extra = modifier;
  }
}
