/*
 * Makes every click fail with a checked Exception that leaves onClick directly.
 */
package com.solviria.mdvinyl_android.ui;

import android.view.View;

/** Throws a mock checked exception on click, without wrapping it. */
public final class MockExceptionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int flags = DevActivity.NO_FLAGS;
        throw MockExceptionClickListener.<RuntimeException>rethrow(new Exception("mock exception 123 hahhaha"));
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased at runtime. As a
     * result, the checked Exception passes out of onClick with no throws clause and no wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
