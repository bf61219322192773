/*
 * Holds every argument of one AddWidgetGuideKt.WidgetThemeScreen call so that the call can be
 * replayed later as a two-argument function. invoke takes a composer and an integer, then calls
 * WidgetThemeScreen with the stored view model, modifier, theme, three callbacks and flags.
 */
package com.solviria.mdvinyl_android.ui;

import com.solviria.mdvinyl_android.widget.WidgetTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurrentSongHolder implements Function2 {
    public final /* synthetic */ PlayStateViewModel viewModel;
    public final /* synthetic */ androidx.compose.ui.p_2 modifier;
    public final /* synthetic */ WidgetTheme theme;
    public final /* synthetic */ Function0 onOpen;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function0 onDismiss;
    /**
     * Not passed on as given: invoke ORs 1 into it before passing it to y_2.I. For example, 4
     * becomes 5 before that call. defaultFlags is passed through unchanged.
     */
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultFlags;

    public /* synthetic */ CurrentSongHolder(PlayStateViewModel viewModel, androidx.compose.ui.p_2 modifier, WidgetTheme theme, Function0 onOpen, Function1 onSelect, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.theme = theme;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Number) obj2).intValue();
        final int activeState = androidx.compose.runtime.y_2.I(changedFlags | 1);
        AddWidgetGuideKt.WidgetThemeScreen(viewModel, modifier, theme, onOpen, onSelect, onDismiss, composer, activeState, defaultFlags);
        return Unit.INSTANCE;
    }
}
