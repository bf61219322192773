/*
 * Holds two static defaults built once at class load: an r2_2 wrapping StateDefaultsProvider(15),
 * and a ConfigSpec made from three integers and UiStateTransform(12).
 */
package com.solviria.mdvinyl_android.util;

import androidx.compose.runtime.r2_2;

import com.solviria.mdvinyl_android.ui.player.StateDefaultsProvider;
import com.solviria.mdvinyl_android.viewmodel.UiStateTransform;

import spec.ConfigSpec;

public abstract class UiDefaults {
    public static final r2_2 defaultState;
    public static final ConfigSpec defaultSpec;

    static {
        StateDefaultsProvider stateDefaultsProvider = new StateDefaultsProvider(15);
        defaultState = new r2_2(stateDefaultsProvider);
        defaultSpec = new ConfigSpec(
                0, 0, 1,
                new UiStateTransform(12));
    }
}
