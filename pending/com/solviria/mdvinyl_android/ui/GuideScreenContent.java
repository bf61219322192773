/*
 * Supplies two nested content functions for GuideActivity from one class, picked by contentKind.
 * Any kind other than 0 passes a new kind-0 instance for the same activity into sa.e_2.a, so kind
 * 0 runs inside that outer layer. Kind 0 reads the current WindowSizeClassWrap and builds a
 * Function0 from the activity and that size class, reusing a stored one when nothing has changed.
 * It hands that function to y_2.h, passes ComposeLambda for the activity into y0_2.a, and ends
 * with the privacy dialog host.
 */
package com.solviria.mdvinyl_android.ui;

import com.solviria.mdvinyl_android.util.PlaybackChecksKt;
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** GuideActivity */
public final class GuideScreenContent implements Function2 {
    public final /* synthetic */ int contentKind;
    public final /* synthetic */ GuideActivity activity;

    public /* synthetic */ GuideScreenContent(GuideActivity guideActivity, int contentKind) {
        this.contentKind = contentKind;
        this.activity = guideActivity;
    }

    @Override
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        switch (this.contentKind) {
            case 0: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                // The test holds when the low two bits of the second argument equal 2, as for 2 or
                // 6 but not 3. Only then is D() consulted; if it returns true, U() is called and
                // the rest of the body is skipped.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.q_2 restartGroup = (androidx.compose.runtime.q_2) composer;
                    if (restartGroup.D()) {
                        restartGroup.U();
                        return Unit.INSTANCE;
                    }
                }
                // The size class is read from the composer through j with
                // PlaybackChecksKt.stateCache, so a different size class reaches the Function0
                // below through the h check.
                WindowSizeClassWrap sizeClass = (WindowSizeClassWrap) ((androidx.compose.runtime.q_2) composer).j(PlaybackChecksKt.stateCache);
                androidx.compose.runtime.q_2 composerImpl = (androidx.compose.runtime.q_2) composer;
                composerImpl.a0(-1633490746);
                final GuideActivity guideActivity = activity;
                // The non-short-circuit | calls h on both the activity and the size class every
                // time, even when the first call already returns true.
                boolean activeState = composerImpl.h(guideActivity) | composerImpl.h(sizeClass);
                Object stateObj = composerImpl.O();
                // A new Function0 is built and stored with k0 only when h reported true or O()
                // returned k_2.a. Otherwise the object from O() is reused as is.
                if (activeState || stateObj == androidx.compose.runtime.k_2.a) {
                    stateObj = new androidx.compose.foundation.i(guideActivity, 13, sizeClass);
                    composerImpl.k0(stateObj);
                }
                Function0 function0 = (Function0) stateObj;
                composerImpl.p(false);
                androidx.compose.runtime.y_2.h(function0, composerImpl);
                androidx.compose.material3.y0_2.a(null, null, null, null, null, 0, 0L, 0L, null, j0.f.d(679638688, new ComposeLambda(guideActivity, 0), composerImpl), composerImpl, 805306368, 511);
                // PrivacyDialogHost is called after the main content, so it comes last in this
                // body.
                AddWidgetGuideKt.PrivacyDialogHost(composerImpl, 0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.q_2 restartGroup = (androidx.compose.runtime.q_2) composer;
                    if (restartGroup.D()) {
                        restartGroup.U();
                        return Unit.INSTANCE;
                    }
                }
                // Wraps a kind-0 instance for the same activity, so this branch supplies only the
                // outer layer and kind 0 builds the screen.
                sa.e_2.a(false, false, null, j0.f.d(553283535, new GuideScreenContent(this.activity, 0), composer), composer, 3072, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
