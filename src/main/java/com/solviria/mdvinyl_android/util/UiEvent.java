/*
 * Empty abstract base that the FlagState and Idle events extend.
 */
package com.solviria.mdvinyl_android.util;

public abstract class UiEvent {
}
