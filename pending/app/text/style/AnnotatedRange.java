/*
 * Declares read access to a node with indexed, named children: name and index lookup, per-index
 * lists and children, and a label and style.
 */
package app.text.style;

import app.common.IntentUtils;

import java.util.List;

public interface AnnotatedRange {
  boolean isEmpty();

  boolean isInline();

  int indexOfName(String name);

  String getNameAt(int index);

  IntentUtils getStyle();

  List getAnnotations();

  List getRangesAt(int index);

  AnnotatedRange getChild(int index);

  boolean hasLinkAt(int index);

  int getChildCount();

  String getLabel();
}
