/*
 * Wraps an int as a key whose equality and hash both come from that int alone.
 */
package app.textmenu;

public final class MenuItemKey {
  public final int value;

  public MenuItemKey(int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    // Null also returns false here, since instanceof is false for it.
    if (!(o instanceof MenuItemKey)) return false;
    MenuItemKey that = (MenuItemKey) o;
    return value == that.value;
  }

  @Override
  public final int hashCode() {
    return value;
  }
}
