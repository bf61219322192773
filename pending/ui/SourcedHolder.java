/*
 * A BaseHolder built with kind 0, so its owner is an empty ArrayList.
 */
package ui;

public final class SourcedHolder extends BaseHolder {
   public SourcedHolder(Object value) {
      super(0);
   }
}
