/*
 * Runs one of two zero-argument actions chosen by kind. Kind 0 invokes the wrapped Function0, and
 * any other kind clears the design-tool state's last error to null. The target is cast only inside
 * invoke, so it must match the kind given at construction.
 */
package com.solviria.mdvinyl_android.ui.player;

import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((CustomVinylDesignToolState) this.target).getLastError().setValue(null);
                return Unit.INSTANCE;
        }
    }
}
