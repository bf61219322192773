/*
 * Four shared ColorStyle constants, each its own instance built from the value 10.
 */
package app.text.style;

public final class ColorStyle extends ColorBase {
  public static final ColorStyle PRIMARY = new ColorStyle(10);
  public static final ColorStyle SECONDARY = new ColorStyle(10);
  public static final ColorStyle TERTIARY = new ColorStyle(10);
  public static final ColorStyle ACCENT = new ColorStyle(10);

  public ColorStyle(int value) {
    super(value);
  }
}
