/*
 * Maps each FileWalkDirection ordinal to a switch index: TOP_DOWN to 1, BOTTOM_UP to 2, any other
 * constant stays 0.
 */
package app.walk;

import kotlin.io.FileWalkDirection;

public abstract class FileWalkDirectionMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    static {
        int[] mapping = new int[FileWalkDirection.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
        // class initialization.
        try {
            mapping[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlin$io$FileWalkDirection = mapping;
    }
}
