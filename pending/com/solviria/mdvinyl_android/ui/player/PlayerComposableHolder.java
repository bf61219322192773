/*
 * Holds a single a_2, created at class load around PlayerDialogContent.CONTENT and shared.
 */
package com.solviria.mdvinyl_android.ui.player;

public abstract class PlayerComposableHolder {
    public static final androidx.compose.runtime.internal.a_2 content = new androidx.compose.runtime.internal.a_2(-1052359979, PlayerDialogContent.CONTENT, false);
}
