/*
 * Supplies the chip's view outline by delegating to its drawable delegate, or sets the outline
 * alpha to zero when there is none. chip.e is looked up on every call, so replacing it takes
 * effect on the next outline request.
 */
package chip;

import chip.f;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        f delegate = this.chip.e;
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
