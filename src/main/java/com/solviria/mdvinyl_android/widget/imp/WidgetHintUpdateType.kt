package com.solviria.mdvinyl_android.widget.imp

/** Which hint a widget shows instead of the song: premium is needed, or the notification access. */
enum class WidgetHintUpdateType { GET_PREMIUM, GET_PERMISSION }
