/*
 * Exposes a Chip to accessibility services as up to two virtual views, the body with id 0 and the
 * close icon with id 1. l collects the ids to report. o fills each node's description, bounds,
 * action and class. p copies the close icon's press state into the chip and refreshes its drawable
 * state when the delegate reports a change. Each step reads the chip's delegate f and its fields
 * directly at call time.
 */
package chip;

import chip.f;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.R$string;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends m2.b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip view, Chip host) {
        super(host);
        this.chip = view;
    }

    @Override
    public final void l(ArrayList list) {
        // Virtual view 0 is the chip body, 1 is the close icon.
        list.add(0);
        int y = Chip.y;
        if (this.chip.c()) {
            f delegate = this.chip.e;
            // All three conditions must hold, together with c(), for id 1 to be listed; otherwise
            // only the body is reported.
            if (delegate != null && delegate.l0 && this.chip.h != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void o(int n, h2.e_2 node) {
        AccessibilityNodeInfo info = node.a;
        if (n == 1) {
            CharSequence description = this.chip.getCloseIconContentDescription();
            if (description != null) {
                info.setContentDescription(description);
            } else {
                CharSequence text = this.chip.getText();
                info.setContentDescription(this.chip.getContext()
                        .getString(R$string.mtrl_chip_close_icon_content_description,
                        TextUtils.isEmpty(text) ? "" : text).trim());
            }
            info.setBoundsInParent(Chip.a(this.chip));
            node.b(h2.c_2.e);
            info.setEnabled(this.chip.isEnabled());
            node.i(Button.class.getName());
        } else {
            // Any id other than 1 gets an empty description and the bounds held in Chip.z.
            info.setContentDescription("");
            info.setBoundsInParent(Chip.z);
        }
    }

    @Override
    public final void p(int n, boolean pressed) {
        if (n == 1) {
            // Only the close icon id updates chip.m; for any other id the stored pressed flag is
            // reused unchanged.
            this.chip.m = pressed;
        }
        f delegate = this.chip.e;
        boolean closeIconPressed = this.chip.m;
        // The pressed-and-enabled state set is passed while chip.m is true, else f.g1; the chip
        // redraws only when m0 is non-null and U returns true.
        if (delegate.m0 != null
                ? delegate.U(closeIconPressed
                        ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                        : f.g1)
                : false) {
            this.chip.refreshDrawableState();
        }
    }
}
