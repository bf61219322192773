/*
 * Declares eleven static final fields. Each is built once at class load from a distinct int key, a
 * member of PlayerSlotLambda or PlayerDialogContent, and false. Nine fields draw their member from
 * PlayerSlotLambda and two from PlayerDialogContent. Because these are static finals, every reader
 * shares the same eleven instances and none is rebuilt.
 */
package com.solviria.mdvinyl_android.ui.player;

// Composable lambda singletons, each bound to its compose group key.
public abstract class VinylPlayerComposables {
    /**
     * The first constructor argument differs in every field, while the final false is the same in
     * all eleven.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda1 = new androidx.compose.runtime.internal.a_2(-1879836172, PlayerSlotLambda.duplicateTitle, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda2 = new androidx.compose.runtime.internal.a_2(-343601839, PlayerSlotLambda.duplicateIcon, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda3 = new androidx.compose.runtime.internal.a_2(-240178435, PlayerSlotLambda.editTitle, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda4 = new androidx.compose.runtime.internal.a_2(-696683750, PlayerSlotLambda.editIcon, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda5 = new androidx.compose.runtime.internal.a_2(1346083814, PlayerSlotLambda.duplicateLabel, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda6 = new androidx.compose.runtime.internal.a_2(731140291, PlayerSlotLambda.duplicateIconAlt, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda7 = new androidx.compose.runtime.internal.a_2(1530092165, PlayerSlotLambda.deleteText, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda8 = new androidx.compose.runtime.internal.a_2(915148642, PlayerSlotLambda.deleteIcon, false);
    /**
     * This field and the next are the only ones drawing on PlayerDialogContent. The last field
     * returns to PlayerSlotLambda for deleteConfirmText.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda9 = new androidx.compose.runtime.internal.a_2(1494987994, PlayerDialogContent.deleteButton, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda10 = new androidx.compose.runtime.internal.a_2(2023029724, PlayerDialogContent.cancelButton, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda11 = new androidx.compose.runtime.internal.a_2(136576354, PlayerSlotLambda.deleteConfirmText, false);
}
