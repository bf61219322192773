/*
 * Holds the list of components that make up a text context menu. Empty is one shared instance
 * backed by Kotlin's EmptyList.
 */
package app.textmenu;

import app.format.ListFormatter;

import com.google.android.gms.internal.measurement.w1;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TextContextMenuData {
  public static final TextContextMenuData Empty = new TextContextMenuData(EmptyList.INSTANCE);

  public final List components;

  public TextContextMenuData(List components) {
    // Stores the given list reference as is.
    this.components = components;
  }

  @Override
  public final String toString() {
    return w1.g(')', "TextContextMenuData(components=", ListFormatter.join(components, "", null, 56));
  }
}
