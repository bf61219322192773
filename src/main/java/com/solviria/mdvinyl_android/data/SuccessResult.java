package com.solviria.mdvinyl_android.data;

/**
 * Success case of Result2. Handlers cast value to the response type they expect, and it may be
 * null.
 */
public final class SuccessResult extends Result2 {
    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }
}
