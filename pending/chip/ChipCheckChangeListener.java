/*
 * Forwards each checked-state change to whatever listener the chip holds in its i field. The field
 * is read on every event, so a listener set later still receives calls, and with none set the
 * event is dropped.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, b);
        }
    }
}
