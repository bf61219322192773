/*
 * A text context menu entry built from Android's TextClassification, holding the inherited key,
 * the classification and an int index.
 */
package app.textmenu;

import android.support.v4.media.session.a_2;
import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends StatisticsReporter {
  public final TextClassification textClassification;
  public final int index;

  public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
    super(key);
    this.textClassification = textClassification;
    this.index = index;
  }

  @Override
  public final String toString() {
    // The text shows the key, the classification's own toString and the index.
    StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
    sb.append(key);
    sb.append(", textClassification=");
    sb.append(this.textClassification);
    sb.append(", index=");
    return a_2.o(sb, this.index, ')');
  }
}
