/*
 * Nine shared FontWeightStyle constants, from TINY to NONE, each a separate instance built from
 * the value 10 and passed through StyleBase to IntentUtils.
 */
package app.text.style;

public final class FontWeightStyle extends StyleBase {
  public static final FontWeightStyle TINY = new FontWeightStyle(10);
  public static final FontWeightStyle SMALL = new FontWeightStyle(10);
  public static final FontWeightStyle MEDIUM = new FontWeightStyle(10);
  public static final FontWeightStyle LARGE = new FontWeightStyle(10);
  public static final FontWeightStyle XLARGE = new FontWeightStyle(10);
  public static final FontWeightStyle HUGE = new FontWeightStyle(10);
  public static final FontWeightStyle MAX = new FontWeightStyle(10);
  public static final FontWeightStyle MIN = new FontWeightStyle(10);
  public static final FontWeightStyle NONE = new FontWeightStyle(10);

  /**
   * The constructor is public, so callers can make instances beyond the shared constants.
   */
  public FontWeightStyle(int value) {
    super(value);
  }
}
