/*
 * Supplies default values for many unrelated lazily computed slots through one Function0 type. The
 * index chosen at construction selects a branch of invoke, and that branch builds or returns its
 * value on every call. Several branches read a static field and discard it, then return a fixed
 * object, a constant, Unit, Boolean.TRUE or null. Two branches throw instead of returning. Any
 * index outside 0 to 28 reaches the fallback branch, which hands out a Handler bound to the main
 * looper.
 */
package app.receiver;

import a1.j_2;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.a0_2;
import androidx.compose.foundation.gestures.z;
import androidx.compose.foundation.l1_2;
import androidx.compose.foundation.p0_2;
import androidx.compose.foundation.text.selection.b1_2;
import androidx.compose.foundation.text.selection.f0_2;
import androidx.compose.foundation.text.x_2;
import androidx.compose.foundation.z0_2;
import androidx.compose.material.f1_2;
import androidx.compose.material.i0_2;
import androidx.compose.material.i1_2;
import androidx.compose.material.l_2;
import androidx.compose.material.o_2;
import androidx.compose.material.w1;
import androidx.compose.material.x1_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.r2_2;
import androidx.compose.runtime.snapshots.s_2;
import androidx.compose.ui.graphics.e0_2;
import androidx.room.h;

import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.m0_2;

public final class DefaultLocalProvider implements Function0 {
    /**
     * The field is final, so it selects the branch of invoke for the object's whole life and one
     * instance always yields the same kind of value.
     */
    public final int index;

    public DefaultLocalProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Branches that use new give each caller a distinct instance per call; the others return
        // values read from static fields or literals.
        switch (index) {
            case 0: {
                // Static reads like this one only force the owning class to initialize.
                int initMarker = WidgetsUpdateService.initMarker;
                // Kind 0 of ServiceConnectionHelper logs the widget update service message once
                // its connection is established.
                return new ServiceConnectionHelper(0);
            }
            case 1: {
                s_2 observer = new s_2(new j_2(26));
                // d() runs before the object is returned, so a caller never receives it before
                // that call.
                observer.d();
                return observer;
            }
            case 2: {
                d0_2 local = p0_2.a;
                return a0_2.a;
            }
            case 3:
                return new z0_2();
            case 4:
                return new l1_2(0);
            case 5: {
                float value = z.a;
                return Boolean.TRUE;
            }
            case 6:
                return Unit.a;
            case 7:
                return Unit.a;
            case 8: {
                r2_2 local = x_2.a;
                return null;
            }
            case 9:
                // Cases 9 and 10 each return a separate new object built from the same 0L
                // argument, not a shared one.
                return new k1.j_2(0L);
            case 10:
                return new k1.j_2(0L);
            case 11: {
                d0_2 local = androidx.compose.foundation.text.contextmenu.provider.g_2.a;
                return null;
            }
            case 12: {
                pc.e_2 dispatcher = m0_2.a;
                return pc.d_2.c;
            }
            case 13: {
                d0_2 local = f0_2.a;
                return null;
            }
            case 14:
                return b1_2.b;
            case 15: {
                // The values built by e0_2.e from integer literals are recomputed on every call,
                // so case 15 rebuilds its whole result each time.
                long dark = e0_2.e(4284612846L);
                long darkAccent = e0_2.e(4281794739L);
                long onDark = e0_2.e(4278442694L);
                long onDarkWeak = androidx.compose.ui.graphics.e0_2.e(4278290310L);
                long onDarkWeakDisabled = androidx.compose.ui.graphics.x_2.d;
                long onDarkStrong = androidx.compose.ui.graphics.e0_2.e(4289724448L);
                long data1 = androidx.compose.ui.graphics.x_2.c;
                long data2 = androidx.compose.ui.graphics.x_2.c;
                long data3 = androidx.compose.ui.graphics.x_2.c;
                long data4 = androidx.compose.ui.graphics.x_2.d;

                // The twelve arguments are passed in order: onDarkWeakDisabled fills the fifth,
                // sixth and eighth positions, data1 to data3 share one static value, and data4
                // reuses the same value as onDarkWeakDisabled.
                return new androidx.compose.material.j_2(
                        dark,
                        darkAccent,
                        onDark,
                        onDarkWeak,
                        onDarkWeakDisabled,
                        onDarkWeakDisabled,
                        onDarkStrong,
                        onDarkWeakDisabled,
                        data1,
                        data2,
                        data3,
                        data4
                );
            }
            case 16: {
                d0_2 local = l_2.a;
                // invoke returns Object, so the literal is autoboxed to a Float on each call.
                return 1.0F;
            }
            case 17: {
                r2_2 local = androidx.compose.material.z.a;
                return o_2.a;
            }
            case 18:
                return new k1.f(0);
            case 19: {
                r2_2 local = i0_2.a;
                return Boolean.TRUE;
            }
            case 20:
                return new f1_2();
            case 21:
                return new i1_2();
            case 22:
                return x1_2.a;
            case 23:
                return new w1();
            case 24: {
                r2_2 local = androidx.compose.material.ripple.o_2.a;
                return androidx.compose.material.ripple.c_2.a;
            }
            case 25:
                // If d ever returns, the explicit throw still ends the branch, so case 25 cannot
                // fall through into case 26.
                androidx.compose.runtime.s_2.d("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 26:
                // Case 26 always throws, and its message says that reaching it means no
                // LocalLifecycleOwner value was provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 27:
                return Unit.a;
            case 28:
                return Boolean.TRUE;
            default:
                // Every index not matched above, including negatives and values over 28, lands
                // here and gets a new main-looper Handler on each call.
                return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * This overload ignores its argument and fixes the index at 27, so invoke then always returns
     * Unit.a.
     */
    public DefaultLocalProvider(h room) {
        this.index = 27;
    }
}
