/*
 * Pairs an optional light status bar flag with whether navigation bars show.
 */
package com.solviria.mdvinyl_android.util

data class EdgeToEdgeCmd(val lightStatusBarFlag: Boolean?, val showNavigationBars: Boolean)
