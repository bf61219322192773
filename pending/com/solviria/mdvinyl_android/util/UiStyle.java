/*
 * Mutable holder for an enabled flag, label, color and description.
 */
package com.solviria.mdvinyl_android.util;

public final class UiStyle {
    public boolean enabled;
    public String label;
    public androidx.compose.ui.graphics.h color;
    public String description;
}
