/*
 * Supplies the labels and icons for the duplicate, edit and delete actions as composable slots,
 * plus one slot that creates a state object. Each shared instance is fixed to a kind, and invoke
 * casts its first argument to l_2. For kinds 0 to 8 it draws a string with m1_2.b or a drawable
 * with t_2.a, unless the skip guard holds. Kinds 0 to 8 return Unit, while the default branch
 * returns a new r.d0_2.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;

import com.solviria.mdvinyl_android.domestic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSlotLambda implements Function2 {
    /**
     * Ten stateless shared instances, one per kind 0 to 9; since kind is their only field, they
     * can be reused anywhere. Kinds 0 and 4 render the same duplicate label, and kinds 2 and 7 the
     * same duplicate icon.
     */
    public static final PlayerSlotLambda DUPLICATE_LABEL = new PlayerSlotLambda(0);
    public static final PlayerSlotLambda EDIT_LABEL = new PlayerSlotLambda(1);
    public static final PlayerSlotLambda DUPLICATE_ICON = new PlayerSlotLambda(2);
    public static final PlayerSlotLambda EDIT_ICON = new PlayerSlotLambda(3);
    public static final PlayerSlotLambda DUPLICATE_MENU_LABEL = new PlayerSlotLambda(4);
    public static final PlayerSlotLambda DELETE_CONFIRM_TEXT = new PlayerSlotLambda(5);
    public static final PlayerSlotLambda DELETE_LABEL = new PlayerSlotLambda(6);
    public static final PlayerSlotLambda DUPLICATE_MENU_ICON = new PlayerSlotLambda(7);
    public static final PlayerSlotLambda DELETE_ICON = new PlayerSlotLambda(8);
    /**
     * Kind 9 reaches the default branch, which returns a fresh r.d0_2 instead of Unit.
     */
    public static final PlayerSlotLambda STATE_FACTORY = new PlayerSlotLambda(9);

    public PlayerSlotLambda(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                // Skip guard: the body runs unless the second argument's low two bits equal 2 and
                // D() returns true, in which case U() is called instead. For example, 6 gives 6 &
                // 3 = 2, so D() decides; 5 gives 1, so the label is drawn without asking D().
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    // The text is read from the string resource through t0.c_2.u and passed with
                    // t_2.f. Kinds 0, 1, 4 and 6 share these same trailing int arguments.
                    androidx.compose.material3.m1_2.b(t0.c_2.u(composer, R.string.custom_vinyl_duplicate), null, 0L, 0L, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    androidx.compose.material3.m1_2.b(t0.c_2.u(composer, R.string.custom_vinyl_edit_short), null, 0L, 0L, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 2:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    // Icons load a drawable through r5.a_2.t and pass it to t_2.a with null as the
                    // second argument. Kinds 3, 7 and 8 make the same call with other drawables.
                    androidx.compose.material3.t_2.a(r5.a_2.t(R.drawable.ic_vinyl_duplicate, 6, composer), null, null, 0L, composer, 48, 12);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 3:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    androidx.compose.material3.t_2.a(r5.a_2.t(R.drawable.ic_vinyl_edit, 6, composer), null, null, 0L, composer, 48, 12);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 4:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    androidx.compose.material3.m1_2.b(t0.c_2.u(composer, R.string.custom_vinyl_duplicate), null, 0L, 0L, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 5:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    // Unlike the other text kinds, the confirm text passes null where they pass
                    // t_2.f, along with different trailing int arguments.
                    androidx.compose.material3.m1_2.b(t0.c_2.u(composer, R.string.custom_vinyl_delete_confirm), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 6:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    androidx.compose.material3.m1_2.b(t0.c_2.u(composer, R.string.custom_vinyl_delete), null, 0L, 0L, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 7:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    androidx.compose.material3.t_2.a(r5.a_2.t(R.drawable.ic_vinyl_duplicate, 6, composer), null, null, 0L, composer, 48, 12);
                } else {
                    ((q_2) composer).U();
                }
                break;
            case 8:
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).D()) {
                    androidx.compose.material3.t_2.a(r5.a_2.t(R.drawable.ic_vinyl_delete, 6, composer), null, null, 0L, composer, 48, 12);
                } else {
                    ((q_2) composer).U();
                }
                break;
            // Every kind outside 0 to 8 lands here, not just 9. No skip guard applies: a0 is
            // called before the state is built and p(false) after it, so each invoke creates and
            // returns a new r.d0_2.
            default:
                ((Number) obj2).intValue();
                q_2 composerImpl = (q_2) composer;
                composerImpl.a0(-1360375587);
                r.d0_2 state = new r.d0_2();
                composerImpl.p(false);
                return state;
        }
        return Unit.a;
    }
}
