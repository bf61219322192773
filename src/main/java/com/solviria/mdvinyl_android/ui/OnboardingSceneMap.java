/*
 * Builds a table once, when the class loads, indexed by OnboardingScenes ordinal. It gives branch
 * numbers 1 to 4 for WELCOME, CONNECT, WIDGET and PREMIUM.
 */
package com.solviria.mdvinyl_android.ui;

/** Maps OnboardingScenes ordinals to the branch indices of a when over them. */
public abstract class OnboardingSceneMap {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$OnboardingScenes;

    static {
        // The table is sized to the current count of constants, so any constant not listed keeps
        // 0. Each assignment is guarded, so a missing constant leaves its slot at 0 instead of
        // failing the class load.
        int[] mapping = new int[OnboardingScenes.values().length];
        try {
            mapping[OnboardingScenes.WELCOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OnboardingScenes.CONNECT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OnboardingScenes.WIDGET.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OnboardingScenes.PREMIUM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$solviria$mdvinyl_android$ui$OnboardingScenes = mapping;
    }
}
