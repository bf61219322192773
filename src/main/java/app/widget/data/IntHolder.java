package app.widget.data;

/**
 * Immutable wrapper around one int, set once at construction.
 */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
