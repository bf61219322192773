/*
 * A text context menu entry: an inherited key plus a label, an int leading icon and a Function1
 * click handler.
 */
package app.textmenu;

import android.support.v4.media.session.a_2;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends StatisticsReporter {

  public final String label;
  public final int leadingIcon;
  public final Function1 onClick;

  public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
    super(key);
    this.label = label;
    this.leadingIcon = leadingIcon;
    this.onClick = onClick;
  }

  @Override
  public final String toString() {
    // In this text the label is wrapped in double quotes and the icon is shown as its int value.
    StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
    sb.append(key);
    sb.append(", label=\"");
    sb.append(this.label);
    sb.append("\", leadingIcon=");
    return a_2.o(sb, this.leadingIcon, ')');
  }
}
