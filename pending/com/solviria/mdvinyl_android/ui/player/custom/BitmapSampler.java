/*
 * Finds a pixel in a bitmap from a stored two-dimensional offset and returns the pixels in a small
 * square around it. The offset comes out of a state holder as one packed long. Each of its two
 * float halves is shifted by half the given width or height, so an offset of zero lands in the
 * middle, and is then scaled to a bitmap column or row. The square is cut at the bitmap edges and
 * read with a single getPixels call. Each int read is passed through e0_2.c and wrapped in an x_2
 * in the returned array.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import android.graphics.Bitmap;

import androidx.compose.runtime.e1_2;
import androidx.compose.ui.graphics.x_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class BitmapSampler implements Function0 {
    public final androidx.compose.ui.graphics.h imageBitmap;
    public final e1_2 offsetState;
    public final float widthPx;
    public final float heightPx;

    public BitmapSampler(float widthPx, float heightPx, androidx.compose.ui.graphics.h imageBitmap, e1_2 offsetState) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.imageBitmap = imageBitmap;
        this.offsetState = offsetState;
    }

    // Reads the colors of the pixels within 4 px of the point under the offset
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The float bits for x sit in the high 32 bits of the packed value. The y bits sit in the
        // low 32 bits, which is why the mask with 4294967295L is used below.
        float offsetX = Float.intBitsToFloat((int) (((n0.b_2) this.offsetState.getValue()).a >> 32));
        float width = this.widthPx;
        // Adding half the width measures the offset from the center. For example, with width 200,
        // offsetX -100 gives (-100+100)/200 = 0, offsetX 0 gives 0.5 and offsetX 100 gives 1.
        float xFraction = hc.k_2.b((offsetX + (width / 2.0f)) / width, 0.0f, 1.0f);
        float offsetY = Float.intBitsToFloat((int) (((n0.b_2) this.offsetState.getValue()).a & 4294967295L));
        float height = this.heightPx;
        float yFraction = hc.k_2.b((offsetY + (height / 2.0f)) / height, 0.0f, 1.0f);
        androidx.compose.ui.graphics.h bitmapHolder = this.imageBitmap;
        Bitmap source = bitmapHolder.a;
        // Multiplying by width minus 1 maps a fraction of 1 to the last column, and the int cast
        // truncates. For example, a 101-pixel-wide bitmap with fraction 0.5 gives column 50.
        int column = hc.k_2.c((int) (xFraction * (source.getWidth() - 1)), 0, source.getWidth() - 1);
        int row = hc.k_2.c((int) (yFraction * (source.getHeight() - 1)), 0, source.getHeight() - 1);
        // Each edge of the window is pulled inside the bitmap, so getPixels never reads past it.
        // Near a border the window shrinks: at column 2, left becomes 0 and only 7 columns are
        // read.
        int left = column - 4;
        if (left < 0) {
            left = 0;
        }
        int top = row - 4;
        if (top < 0) {
            top = 0;
        }
        int right = column + 4;
        if (right > source.getWidth() - 1) {
            right = source.getWidth() - 1;
        }
        int bottom = row + 4;
        if (bottom > source.getHeight() - 1) {
            bottom = source.getHeight() - 1;
        }
        // The bounds are inclusive, hence the +1. A point at least 4 pixels from every edge gives
        // 9 by 9, which is 81 pixels.
        int sampleWidth = (right - left) + 1;
        int sampleHeight = (bottom - top) + 1;
        int[] pixels = new int[sampleWidth * sampleHeight];
        Bitmap bitmap = androidx.compose.ui.graphics.e0_2.k(bitmapHolder);
        // getPixels cannot read a HARDWARE bitmap, so a software ARGB_8888 copy is read instead.
        boolean isHardware = bitmap.getConfig() == Bitmap.Config.HARDWARE;
        Bitmap readable = isHardware ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
        // The stride equals sampleWidth, so rows land in the array back to back with no gaps.
        readable.getPixels(pixels, 0, sampleWidth, left, top, sampleWidth, sampleHeight);
        // Only the temporary copy is recycled. The bitmap returned by e0_2.k is left alone.
        if (isHardware) {
            readable.recycle();
        }
        ArrayList arrayList = new ArrayList(pixels.length);
        for (int index = 0; index < pixels.length; index++) {
            arrayList.add(new x_2(androidx.compose.ui.graphics.e0_2.c(pixels[index])));
        }
        return (x_2[]) arrayList.toArray(new x_2[0]);
    }
}
