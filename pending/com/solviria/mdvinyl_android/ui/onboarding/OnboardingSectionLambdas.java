/*
 * Holds a single a_2, created at class load around OnboardingSceneLambda.SECTION and shared.
 */
package com.solviria.mdvinyl_android.ui.onboarding;

public abstract class OnboardingSectionLambdas {
    public static final androidx.compose.runtime.internal.a_2 content = new androidx.compose.runtime.internal.a_2(827910105, OnboardingSceneLambda.SECTION, false);
}
