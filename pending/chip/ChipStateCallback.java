/*
 * Handles two callbacks for two kinds of target chosen by kind: kind 0 holds a Chip and any other
 * kind holds an i helper. For kind 0, j does nothing, and k re-applies the text, then relayouts
 * and redraws the chip. For other kinds, j and any non-cached k both set the helper's d flag. If
 * helper.e.get() still yields an object, they then call D on it and invalidate it.
 */
package chip;

import chip.f;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.h;
import com.google.android.material.internal.i;

import h9.t1_2;

public final class ChipStateCallback extends t1_2 {
    private final void clearPending(int code) {
    }

    public final int kind;

    public ChipStateCallback(Object target, int kind) {
        super();
        this.kind = kind;
        // target must match kind, a Chip for kind 0 and an i instance otherwise, or the casts in j
        // and k throw ClassCastException.
        this.target = target;
    }

    public final Object target;

    @Override
    public void j(int code) {
        switch (kind) {
            case 0 -> {
            }
            default -> {
                i helper = (i) target;

                helper.d = true;
                h tfe = helper.e.get();
                if (tfe != null) {
                    // The object from helper.e must be an f delegate, or this cast throws
                    // ClassCastException.
                    f delegate = (f) tfe;
                    delegate.D();
                    delegate.invalidateSelf();
                }
            }
        }
    }

    @Override
    public void k(Typeface tf, boolean isCached) {
        switch (kind) {
            case 0 -> {
                Chip chip = (Chip) target;
                f delegate = chip.e;
                // When d1 is set the chip's text is replaced by the delegate's f0; otherwise the
                // current text is set again, which still triggers the relayout and redraw below.
                chip.setText(delegate.d1 ? delegate.f0 : chip.getText());
                chip.requestLayout();
                chip.invalidate();
            }
            default -> {
                // For these kinds a cached typeface skips the update entirely.
                if (!isCached) {
                    i helper = (i) target;

                    helper.d = true;
                    h tfe = helper.e.get();
                    if (tfe != null) {
                        f delegate = (f) tfe;
                        delegate.D();
                        delegate.invalidateSelf();
                    }
                }
            }
        }
    }
}
