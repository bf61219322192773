package com.solviria.mdvinyl_android.data;

/**
 * Common base of SuccessResult, ErrorResult and IdleResult. It holds no state of its own.
 */
public abstract class Result2 {
    public Result2() {
    }
}
