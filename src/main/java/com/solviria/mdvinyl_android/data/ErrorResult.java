package com.solviria.mdvinyl_android.data;

/**
 * Failure case of Result2. It carries the thrown cause and a boxed code, which may be null.
 */
public final class ErrorResult extends Result2 {
    public final Throwable cause;
    public final Integer code;

    public ErrorResult(Integer code, Throwable cause) {
        this.cause = cause;
        this.code = code;
    }
}
