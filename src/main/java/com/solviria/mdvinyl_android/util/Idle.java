/*
 * UiEvent with no data, normally used through its shared INSTANCE.
 */
package com.solviria.mdvinyl_android.util;

public final class Idle extends UiEvent {
    public static final Idle INSTANCE = new Idle();
}
