/*
 * Two shared SpacingStyle instances, DEFAULT and EMPTY, both built from the value 10.
 */
package app.text.style;

public final class SpacingStyle extends SpacingBase {
  public static final SpacingStyle DEFAULT = new SpacingStyle(10);

  public static final SpacingStyle EMPTY = new SpacingStyle(10);

  public SpacingStyle(int value) {
    super(value);
  }
}
