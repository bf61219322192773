/*
 * Declares no members, so all of its behavior comes from BaseConfigWidgetViewModel.
 */
package com.solviria.mdvinyl_android.ui;

public final class ConfigWidgetViewModel extends BaseConfigWidgetViewModel {
}
