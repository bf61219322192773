/*
 * IntentUtils subclass with one shared DEFAULT instance, built from the value 10.
 */
package app.text.style;

import app.common.IntentUtils;

public final class ElevationStyle extends IntentUtils {

  public static final ElevationStyle DEFAULT = new ElevationStyle(10);

  public ElevationStyle(int value) {
    super(value);
  }
}
