/*
 * Handles a pointer position at the start of an arm drag, gated by dragState. When the gate
 * accepts the position, it plays haptic feedback, marks the arm state as seeking and copies the
 * view model's isLoading value into offsetState. It then rotates the pointer's offset from
 * startOffset by the current arm angle, combines that with the packed position held in
 * rotationState, stores the result in dragStartState and calls the arm state's pause action.
 * Positions, offsets and deltas are packed longs with the X float bits in the high 32 bits and the
 * Y float bits in the low 32 bits.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.view.View;

import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.q2_2;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VinylArmDragHandler implements Function1 {
    public final n0.c_2 dragState;
    public final View view;
    public final VinylPlayerState armState;
    public final PlayStateViewModel viewModel;
    public final androidx.compose.runtime.e1_2 offsetState;
    public final androidx.compose.runtime.e1_2 rotationState;
    public final long startOffset;
    public final q2_2 rotationAngle;
    public final androidx.compose.runtime.e1_2 dragStartState;



    public VinylArmDragHandler(n0.c_2 dragState, View view, VinylPlayerState armState, PlayStateViewModel playStateViewModel, androidx.compose.runtime.e1_2 offsetState, androidx.compose.runtime.e1_2 rotationState, long startOffset, q2_2 rotationAngle, androidx.compose.runtime.e1_2 dragStartState) {
        this.dragState = dragState;
        this.view = view;
        this.armState = armState;
        this.viewModel = playStateViewModel;
        this.offsetState = offsetState;
        this.rotationState = rotationState;
        this.startOffset = startOffset;
        this.rotationAngle = rotationAngle;
        this.dragStartState = dragStartState;

    }

    @Override
    public final Object invoke(Object positionArg) {
        n0.b_2 position = (n0.b_2) positionArg;
        long packedPosition = position.a;
        // Nothing changes when dragState rejects the packed position, but Unit is still returned.
        if (this.dragState.a(packedPosition)) {
            // Constant 0 is HapticFeedbackConstants.LONG_PRESS.
            this.view.performHapticFeedback(0);
            VinylPlayerState vinylPlayerState = this.armState;
            vinylPlayerState.isSeeking.setValue(Boolean.TRUE);
            Boolean bool = (Boolean) ((m2_2) this.viewModel.isLoading).getValue();
            this.offsetState.setValue(bool);
            // rotationState must hold an n0.b_2, because the cast fails otherwise; only its packed
            // long is used.
            long startPosition = ((n0.b_2) this.rotationState.getValue()).a;
            long currentPosition = position.a;
            // The high word unpacks to X and the low word to Y, for both the current position and
            // startOffset.
            float deltaX = Float.intBitsToFloat((int) (currentPosition >> 32)) - Float.intBitsToFloat((int) (this.startOffset >> 32));
            float deltaY = Float.intBitsToFloat((int) (currentPosition & 4294967295L)) - Float.intBitsToFloat((int) (this.startOffset & 4294967295L));
            // Rotate the drag delta by the current arm angle
            double radians = ((Number) this.rotationAngle.getValue()).floatValue() / 180.0 * Math.PI;
            float rotatedX = (float) ((Math.cos(radians) * ((double) deltaX)) - (Math.sin(radians) * ((double) deltaY)));
            float rotatedY = (float) ((Math.sin(radians) * ((double) deltaX)) + (Math.cos(radians) * ((double) deltaY)));
            // The rotated floats are repacked in the same high-X, low-Y layout so n0.b_2.g can
            // take them together with startPosition.
            long rotatedDelta = (((long) Float.floatToRawIntBits(rotatedX)) << 32) | (Float.floatToRawIntBits(rotatedY) & 4294967295L);
            n0.b_2 dragStart = new n0.b_2(n0.b_2.g(startPosition, rotatedDelta));
            this.dragStartState.setValue(dragStart);
            // pause runs last, after seeking and the drag start have been stored.
            vinylPlayerState.pause.invoke();
        }
        return Unit.a;
    }
}
