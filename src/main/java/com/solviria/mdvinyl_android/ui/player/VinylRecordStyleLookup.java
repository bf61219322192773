/*
 * Turns an int into a VinylRecordStyle. It finds the first CustomVinylRecordStyle whose getValue
 * equals the int and converts that constant with toVinylRecordStyle.
 */
package com.solviria.mdvinyl_android.ui.player;

import java.util.Iterator;

public final class VinylRecordStyleLookup {
    // Falls back to TRANSPARENT when no custom style carries the given value.
    public static VinylRecordStyle findByValue(int i) {
        Iterable entries = CustomVinylRecordStyle.getEntries();
        Iterator it = entries.iterator();
        Object found;
        // The scan stops at the first match, so if two entries share a value the earlier one in
        // getEntries order wins. found stays null once the iterator runs out.
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (((CustomVinylRecordStyle) next).getValue() == i) {
                found = next;
                break;
            }
        }
        CustomVinylRecordStyle customVinylRecordStyle = (CustomVinylRecordStyle) found;
        if (customVinylRecordStyle == null) {
            customVinylRecordStyle = CustomVinylRecordStyle.TRANSPARENT;
        }
        return customVinylRecordStyle.toVinylRecordStyle();
    }
}
