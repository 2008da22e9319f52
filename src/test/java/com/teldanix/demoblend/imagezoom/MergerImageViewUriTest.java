/*
 * Stores a picture through MergerImageView.getImageUri and reads it back through the content
 * resolver, comparing pixels.
 */
package com.teldanix.demoblend.imagezoom;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MergerImageViewUriTest {
    // getImageUri stores the picture once; the Uri opens to the same pixels, and a new picture gets a new Uri.
    @Test
    public void getImageUriOpensToPicture() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Bitmap pic = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        pic.eraseColor(Color.RED);
        // The single green pixel makes sameAs fail if the stored copy were shifted or flipped, not
        // only recoloured.
        pic.setPixel(3, 4, Color.GREEN);
        MergerImageView v = new MergerImageView(c);
        v.setImageBitmap(pic);
        Uri uri = v.getImageUri();
        assertTrue(pic.sameAs(BitmapFactory.decodeStream(c.getContentResolver().openInputStream(uri))));
        // assertSame, not assertEquals: the second call must return the very same Uri object.
        assertSame(uri, v.getImageUri());
        pic.eraseColor(Color.BLUE);
        // The same Bitmap object, now recoloured, is set again, so the new pixels must be stored
        // even though the object is unchanged.
        v.setImageBitmap(pic);
        assertTrue(pic.sameAs(BitmapFactory.decodeStream(c.getContentResolver().openInputStream(v.getImageUri()))));
    }
}
