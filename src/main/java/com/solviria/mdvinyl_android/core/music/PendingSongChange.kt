package com.solviria.mdvinyl_android.core.music

/**
 * A song change with its source and a manual-switch flag.
 */
data class PendingSongChange(
    val source: String?,
    val isManuallySwitch: Boolean
)
