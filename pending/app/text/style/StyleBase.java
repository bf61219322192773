/*
 * Abstract IntentUtils subclass that only passes its int value upward.
 */
package app.text.style;

import app.common.IntentUtils;

public abstract class StyleBase extends IntentUtils {
  public StyleBase(int value) {
    super(value);
  }
}
