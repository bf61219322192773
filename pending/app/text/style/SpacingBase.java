/*
 * Abstract IntentUtils subclass that only passes its int value upward.
 */
package app.text.style;

import app.common.IntentUtils;

public abstract class SpacingBase extends IntentUtils {
  public SpacingBase(int value) {
    super(value);
  }
}
