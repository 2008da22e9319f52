/*
 * Cuts a rectangle out of a small picture with CropingView and checks both the returned bitmap and
 * the PNG written to disk.
 */
package com.teldanix.demoblend.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropingViewTest {
    // getclip(.., true) writes the cut as a PNG under .photocut and names it in getUrl().
    @Test
    public void getclipSavesCut() {
        Bitmap pic = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        pic.eraseColor(Color.BLUE);
        // The single green pixel sits at the rectangle's top-left corner, so it shows where the
        // cut starts.
        pic.setPixel(20, 20, Color.GREEN);
        CropingView v = new CropingView(RuntimeEnvironment.getApplication(), null);
        v.setBitmap(pic);
        v.getPath().addRect(20, 20, 70, 60, Path.Direction.CW);
        Bitmap cut = v.getclip(pic, 1f, true);
        File f = new File(v.getUrl());
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".photocut"), f.getParentFile());
        assertTrue(f.getName().endsWith(".png"));
        // The rectangle spans x 20 to 70, so a cut trimmed to the outline's bounds is 50 wide, and
        // its (0, 0) is the picture's (20, 20), the green pixel.
        assertEquals(50, cut.getWidth());
        assertEquals(Color.GREEN, cut.getPixel(0, 0));
        assertTrue(cut.sameAs(BitmapFactory.decodeFile(f.getPath())));
    }
}
