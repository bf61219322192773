/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.solviria.mdvinyl_android.ui.player;

public final class PlayerPlaceholder {}
