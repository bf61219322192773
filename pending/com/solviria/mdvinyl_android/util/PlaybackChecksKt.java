/*
 * Turns a wrapped window size into yes-or-no checks by reading its width class, its height class
 * and the window's width and height. isReversing and isAccelerating split on orientation: the
 * first needs the height below the width, the second the height at least the width, and then each
 * compares class dimensions through AppUtils and DimensionUtils. isStoppedState and
 * isStoppedAndNotPlaying test for height class 0 or width class 0 and consult
 * UiHelpers.isFoldInnerWindow. isActive, isIdle and isNotStopped combine these checks. A static
 * object is also built from a StateDefaultsProvider when the class loads.
 */
package com.solviria.mdvinyl_android.util;

import androidx.compose.runtime.d0_2;

import app.core.util.AppUtils;
import app.core.util.DimensionUtils;
import com.solviria.mdvinyl_android.ui.player.StateDefaultsProvider;

public abstract class PlaybackChecksKt {
    public static final d0_2 stateCache;

    static {
        StateDefaultsProvider stateDefaultsProvider = new StateDefaultsProvider(16);
        stateCache = new d0_2(stateDefaultsProvider);
    }

    public static final boolean isActive(WindowSizeClassWrap state) {
        // True for height class 0, for a fold inner window, or for a wider-than-tall window that
        // passes the class tests below.
        return isStoppedState(state) || isReversing(state);
    }

    public static final boolean isNotStopped(WindowSizeClassWrap state) {
        // Plain negation of isIdle.
        return !isIdle(state);
    }

    public static final boolean isReversing(WindowSizeClassWrap state) {
        if (state == null) return false;

        int mode = state.windowSizeClass.widthClass;
        int state3 = state.windowSizeClass.heightClass;

        // Only windows wider than tall go on. For example 800 wide and 400 tall gives compare(400,
        // 800) < 0, so the check continues; a square window stops here.
        if (Float.compare(state.windowHeight, state.windowWidth) >= 0) return false;
        // Width class 2 qualifies when the dimension for the height class is above the dimension
        // for mode 0.
        if (mode == 2 && Float.compare(AppUtils.dimensionForMode(state3), AppUtils.dimensionForMode(0)) > 0) return true;

        // Otherwise only height class 1 can qualify, and only when the width class dimension is at
        // least that of class 1.
        return state3 == 1 && Float.compare(DimensionUtils.dimensionForClass(mode), DimensionUtils.dimensionForClass(1)) >= 0;
    }

    public static final boolean isAccelerating(WindowSizeClassWrap state) {
        if (state == null) return false;

        int mode = state.windowSizeClass.widthClass;
        int state3 = state.windowSizeClass.heightClass;

        // This mirrors isReversing: only windows at least as tall as wide go on, and the roles of
        // the width and height classes are swapped.
        if (Float.compare(state.windowHeight, state.windowWidth) < 0) return false;
        if (state3 == 2 && Float.compare(DimensionUtils.dimensionForClass(mode), DimensionUtils.dimensionForClass(0)) > 0) return true;

        return mode == 1 && Float.compare(AppUtils.dimensionForMode(state3), AppUtils.dimensionForMode(1)) >= 0;
    }

    public static final boolean isIdle(WindowSizeClassWrap state) {
        return isStoppedState(state) || isStoppedAndNotPlaying(state);
    }

    public static final boolean isStoppedState(WindowSizeClassWrap state) {
        boolean heightMatches = state != null
                && state.windowSizeClass != null
                && state.windowSizeClass.heightClass == 0;

        // The class test is null-guarded, but the fold check still runs when state or its size
        // class is null.
        return heightMatches || UiHelpers.isFoldInnerWindow(state);
    }

    public static final boolean isStoppedAndNotPlaying(WindowSizeClassWrap state) {
        if (state == null || state.windowSizeClass == null) return false;

        int mode = state.windowSizeClass.widthClass;

        // A fold inner window is left out here, so isIdle counts it only through isStoppedState.
        return mode == 0 && !UiHelpers.isFoldInnerWindow(state);
    }
}
