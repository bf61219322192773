/*
 * Builds a lookup table from the ordinal of each MediaCommandRoute constant to a fixed case
 * number, for switch statements: PLATFORM is 1, MEDIA3 is 2 and UNAVAILABLE is 3.
 */
package com.solviria.mdvinyl_android.core.music;

public abstract class MediaCommandRouteSwitchMap {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$core$music$MediaCommandRoute;

    static {
        int[] iArr = new int[MediaCommandRoute.values().length];
        // Each entry is wrapped in a NoSuchFieldError catch, so a constant that is absent at run
        // time leaves its slot at 0 instead of failing class setup.
        try {
            iArr[MediaCommandRoute.PLATFORM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediaCommandRoute.MEDIA3.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MediaCommandRoute.UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$core$music$MediaCommandRoute = iArr;
    }
}
