package com.solviria.mdvinyl_android.widget.imp.classic

/** Small classic widgets: the themed background and the round cover on the record, nothing more. */
class SmallClassicWidgetUpdater : RoundCoverClassicWidgetUpdater()
