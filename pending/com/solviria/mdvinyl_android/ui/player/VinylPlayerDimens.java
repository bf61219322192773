/*
 * Fixes the player's layout sizes, a shadow color, a packed offset and drag thresholds once, in a
 * static initializer, so every reader sees the same constants. Each size comes from
 * org.slf4j.helpers.d_2.a given two floats. recordSize and glowSize pass one edge twice, 474 and
 * 306 respectively.
 */
package com.solviria.mdvinyl_android.ui.player;

public abstract class VinylPlayerDimens {
    public static final long coverSize;
    public static final long discSize;
    public static final long discTop;
    public static final double dragSum;
    public static final double dragThreshold1;
    public static final double dragThreshold2;
    public static final double dragThreshold3;
    public static final long glowSize;
    public static final long labelSize;
    public static final float maxSwipe;
    public static final long recordSize;
    public static final long shadowColor;
    public static final long spinOffset;

    static {
        float recordEdge = 474;
        recordSize = org.slf4j.helpers.d_2.a(recordEdge, recordEdge);
        float discWidth = 106;
        // discTop and discSize share the 106 width; discTop pairs it with 457, and labelSize below
        // pairs it with 154.
        discTop = org.slf4j.helpers.d_2.a(discWidth, 457);
        discSize = org.slf4j.helpers.d_2.a(discWidth, discWidth);
        shadowColor = androidx.compose.ui.graphics.e0_2.i(0.3207547f, 0.078774616f);
        // Two floats packed into one long: 44 in the high half, 36 in the low half.
        long high = Float.floatToRawIntBits(44);
        // Masking the low half to 32 bits keeps a negative int from sign-extending over the high
        // half. Because 36 is positive, its sign bit is clear and the mask changes nothing here.
        spinOffset = Float.floatToRawIntBits(36) & 0xffffffffL | high << 32;
        labelSize = org.slf4j.helpers.d_2.a(discWidth, 154);
        dragThreshold1 = 8.6;
        dragThreshold2 = 14.1;
        dragThreshold3 = 19.3;
        // dragSum adds only the second and third thresholds, 14.1 + 19.3 ≈ 33.4; dragThreshold1 is
        // not included.
        dragSum = 14.1 + 19.3;
        maxSwipe = 38;
        coverSize = org.slf4j.helpers.d_2.a(64, 49);
        float glowEdge = 306;
        glowSize = org.slf4j.helpers.d_2.a(glowEdge, glowEdge);
    }
}
