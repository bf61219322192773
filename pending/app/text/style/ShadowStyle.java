/*
 * IntentUtils subclass with one shared DEFAULT instance, built from the value 10.
 */
package app.text.style;

import app.common.IntentUtils;

public final class ShadowStyle extends IntentUtils {

  public static final ShadowStyle DEFAULT = new ShadowStyle(10);

  public ShadowStyle(int value) {
    super(value);
  }
}
