package com.solviria.mdvinyl_android.ui

/** The steps of the onboarding guide, in order. */
enum class OnboardingScenes { WELCOME, CONNECT, WIDGET, PREMIUM }
