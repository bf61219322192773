/*
 * Runs a Kotlin Function0 as a Runnable and discards its result. Every kind invokes the action
 * directly, except kind 4, which wraps the call in a named trace section.
 */
package app.receiver;

import android.os.Trace;

import kotlin.jvm.functions.Function0;

public final class TracedRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public TracedRunnable(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> action.invoke();
            case 2 -> action.invoke();
            case 3 -> action.invoke();
            case 4 -> {
                Function0 action = this.action;

                // endSection is in finally, so the section closes even when the action throws,
                // keeping begin and end calls paired on this thread.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");

                try {
                    action.invoke();
                } finally {
                    Trace.endSection();
                }
            }
            case 5 -> action.invoke();
            default -> action.invoke();
        }
    }
}
