/*
 * Decides whether the player controls are visible and, through an animated-visibility call,
 * composes PlayerControlsContent inside it. The loading, seeking and color fields only feed the
 * show flag. The position, finish flag, view model, theme and target are handed unchanged to the
 * child content. When the low two flag bits equal 2 and the composer's D call returns true, the
 * body is skipped. Otherwise the enter and exit specs, the aligned modifier and the child lambda
 * are rebuilt on every call.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;
import com.solviria.mdvinyl_android.util.UiHelpers;

import composable.LambdaFactory;
import motion.EasingCurve;
import uiscope.LayoutScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedControlsContent implements Function2 {

  public final boolean isLoading;
  public final boolean isSeeking;
  public final long color;
  public final LayoutScope scope;
  public final float startX;
  public final float startY;
  public final boolean isFinished;
  public final PlayStateViewModel viewModel;
  public final VinylPlayerTheme theme;
  public final float targetX;

  public AnimatedControlsContent(
    boolean isLoading,
    boolean isSeeking,
    long color,
    LayoutScope scope,
    float startX,
    float startY,
    boolean isFinished,
    PlayStateViewModel viewModel,
    VinylPlayerTheme theme,
    float targetX
  ) {
    this.isLoading = isLoading;
    this.isSeeking = isSeeking;
    this.color = color;
    this.scope = scope;
    this.startX = startX;
    this.startY = startY;
    this.isFinished = isFinished;
    this.viewModel = viewModel;
    this.theme = theme;
    this.targetX = targetX;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    l_2 composer = (l_2) composerObj;

    // Only the two lowest bits matter, so a value of 6 (binary 110) reduces to 2 and takes the
    // skip test.
    int flags = ((Number) flagsObj).intValue() & 3;

        if (flags == 2 && ((q_2) composer).D()) {
            ((q_2) composer).U();
        } else {
            // Controls are shown only while none of the hiding conditions apply.
            boolean show = !this.isLoading
            && !this.isSeeking
            && !UiHelpers.isUnset(this.color);
            EasingCurve easingSpec = androidx.compose.animation.core.u_2.c;
            // Enter and exit are built from identical arguments (200, 0, the same easing and 2),
            // so a timing change has to be made on both lines to keep them matched.
            androidx.compose.animation.b0_2 enter = androidx.compose.animation.x_2.a(androidx.compose.animation.core.c_2.n(200, 0, easingSpec, 2), 2);
            androidx.compose.animation.d0_2 exit = androidx.compose.animation.x_2.b(androidx.compose.animation.core.c_2.n(200, 0, easingSpec, 2), 2);
            androidx.compose.ui.j_2 alignment = androidx.compose.ui.c_2.h;
            ((androidx.compose.foundation.layout.c_2) this.scope).getClass();
            // The cast and getClass call just before this throw if scope is null or of another
            // type. Apart from that check, only the fixed alignment is applied to the base
            // modifier.
            p_2 alignedModifier = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.ui.m_2.a, alignment);
            VinylPlayerTheme theme = this.theme;
            float targetX = this.targetX;
            float startX = this.startX;
            float startY = this.startY;
            boolean isFinished = this.isFinished;
            PlayStateViewModel viewModel = this.viewModel;

            // show drives visibility. With show false, for example while isSeeking is true, the
            // child lambda is still built here, but the animated call receives false.
            androidx.compose.animation.m_2.c(show, alignedModifier, enter, exit, null,
            LambdaFactory.create(
                -1006331760,
                new PlayerControlsContent(startX, startY, isFinished, viewModel, theme, targetX),
                composer),
            composer,
                196608, 16);
        }
        return Unit.INSTANCE;
  }
}
