/*
 * Checks MergerImageView's blending on tiny solid bitmaps, where every output pixel can be worked
 * out by hand. It covers texture styles, light, a border frame and stacked stickers, always read
 * back through getBitmap.
 */
package com.teldanix.demoblend.imagezoom;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MergerImageViewTest {
    private final MergerImageView view = new MergerImageView(RuntimeEnvironment.getApplication());

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Shifts of 0, 8, 16 and 24 compare blue, green, red and alpha in turn, allowing a
            // difference of 1 in each for rounding.
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xff, actual >> shift & 0xff, 1);
        }
    }

    // Each texture style blends by its mode (an unknown one lightens), light by SCREEN, stretched to the picture.
    @Test
    public void textureStylesAndLight() {
        String[] styles = {"lighten", "multiply", "darken", "overlay"};
        // Picture 80 ff 00 over texture 80 00 ff, as red, green, blue. Lighten takes the larger of
        // each: 80 ff ff. Multiply gives 80*80/ff, about 40, then 00, 00. Darken takes the
        // smaller: 80 00 00. Overlay falls back to lighten. Screen gives 1 - (1 - 80/ff)(1 -
        // 80/ff), about c0, then ff, ff.
        int[] expected = {0xff80ffff, 0xff400000, 0xff800000, 0xff80ffff, 0xffc0ffff};
        for (int i = 0; i < expected.length; i++) {
            view.setImageBitmap(solid(20, 20, 0xff80ff00));
            if (i < 4) view.setBitmapTexture(solid(2, 2, 0xff8000ff), styles[i]);
            else view.setBitmapLight(solid(2, 2, 0xff8000ff));
            assertNear(expected[i], view.getBitmap().getPixel(0, 0));
            // Checking both corners shows the 2 by 2 texture was stretched over the whole 20 by 20
            // picture.
            assertNear(expected[i], view.getBitmap().getPixel(19, 19));
        }
    }

    // The border is stretched over the picture: its colour on the frame, the picture where it is clear.
    @Test
    public void borderFramesPicture() {
        view.setImageBitmap(solid(20, 20, Color.RED));
        Bitmap frame = solid(4, 4, Color.GREEN);
        // Clearing the inner 2 by 2 leaves a one-pixel ring. Stretched to 20 by 20, each frame
        // pixel covers 5 by 5, so (2, 2) lands on the ring and (10, 10) in the clear centre.
        for (int i = 1; i < 3; i++) for (int j = 1; j < 3; j++) frame.setPixel(i, j, Color.TRANSPARENT);
        view.setBitmapBorder(frame);
        assertEquals(Color.GREEN, view.getBitmap().getPixel(2, 2));
        assertEquals(Color.RED, view.getBitmap().getPixel(10, 10));
    }

    // Stickers land at the top-left of an immutable picture, and a second one keeps the first.
    @Test
    public void stickersStackOnImmutablePicture() {
        Bitmap picture = solid(20, 20, Color.BLUE).copy(Bitmap.Config.ARGB_8888, false);
        view.setImageBitmap(picture);
        view.setBitmapSticker(solid(10, 10, Color.RED));
        view.setBitmapSticker(solid(5, 5, Color.GREEN));
        assertEquals(Color.GREEN, view.getBitmap().getPixel(4, 4));
        assertEquals(Color.RED, view.getBitmap().getPixel(9, 9));
        assertEquals(Color.BLUE, view.getBitmap().getPixel(10, 10));
        // The picture passed in is immutable and still blue, so the blends were drawn on a
        // separate bitmap.
        assertEquals(Color.BLUE, picture.getPixel(0, 0));
    }
}
