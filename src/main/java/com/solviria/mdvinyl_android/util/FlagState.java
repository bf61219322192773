/*
 * UiEvent carrying a nullable Boolean that is fixed at construction.
 */
package com.solviria.mdvinyl_android.util;

public final class FlagState extends UiEvent {
    public final Boolean value;

    public FlagState(Boolean value) {
        super();
        this.value = value;
    }
}
