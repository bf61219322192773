/*
 * Abstract IntentUtils subclass that only passes its int value upward.
 */
package app.text.style;

import app.common.IntentUtils;

public abstract class ColorBase extends IntentUtils {
  public ColorBase(int value) {
    super(value);
  }
}
