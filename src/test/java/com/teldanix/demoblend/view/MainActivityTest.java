/*
 * Runs MainActivity on a 300 by 300 blue picture with one 40 by 40 green cut saved in the crop
 * folder. It then feeds the screen sticker results, list taps and a save, checking pixels of the
 * view's bitmap.
 */
package com.teldanix.demoblend.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.helper.FileManagerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    private File cut;

    @Before
    public void setUp() throws Exception {
        // This is set before the activity is built, since onCreate shows Constants.bitmap straight
        // away.
        Constants.bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Constants.bitmap.eraseColor(Color.BLUE);
        cut = new File(Environment.getExternalStorageDirectory(), Constants.crop_Folder_name + "/cut.png");
        // mkdirs creates the crop folder if it is missing, so the PNG can be written here and
        // listed later by onCreate.
        cut.getParentFile().mkdirs();
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(cut)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the cut list can bind its first row before cutRow looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Clicks the button and checks which picker was started for a result. It then answers that
     * same intent with RESULT_OK and the given data, as the picker would.
     */
    private void answer(MainActivity a, View button, Class<?> picker, Intent data) {
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private View cutRow(MainActivity a, int id) {
        // Only one cut exists, so position 0 is that cut; the id picks either its picture or its
        // remove mark.
        return a.binding.rvCropped.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    // A sticker picked in EmojActivity covers the picture's top-left; a cancelled pick changes nothing.
    @Test
    public void stickerResultIsBlended() {
        MainActivity a = start();
        answer(a, a.binding.btnSticker, EmojActivity.class, new Intent().putExtra("ID", R.drawable.tab1_sticker1));
        Bitmap sticker = BitmapFactory.decodeResource(a.getResources(), R.drawable.tab1_sticker1);
        Bitmap shown = a.binding.ivImg.getBitmap();
        int c = sticker.getWidth() / 2;
        // The sticker sits at the top-left, so the pixel at its centre matches the sticker's own
        // centre, while the far corner (299, 299) stays blue.
        assertEquals(sticker.getPixel(c, c), shown.getPixel(c, c));
        assertEquals(Color.BLUE, shown.getPixel(299, 299));
        a.binding.btnSticker.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled result must leave the very same bitmap object, not merely an equal one.
        assertSame(shown, a.binding.ivImg.getBitmap());
    }

    // An online sticker comes back as a file path.
    @Test
    public void onlineStickerResultIsBlended() {
        MainActivity a = start();
        answer(a, a.binding.btnOnlineSticker, StickerOnlineActivity.class, new Intent().putExtra(Constants.BUNDLE_KEY_PATH, cut.getAbsolutePath()));
        // The 40 px green cut covers x and y from 0 to 39, so (39, 39) is green and (40, 40) is
        // already the blue picture.
        assertEquals(Color.GREEN, a.binding.ivImg.getBitmap().getPixel(39, 39));
        assertEquals(Color.BLUE, a.binding.ivImg.getBitmap().getPixel(40, 40));
    }

    // Tapping a saved cut in the list blends it.
    @Test
    public void pickedCutIsBlended() {
        MainActivity a = start();
        cutRow(a, R.id.img_bg).performClick();
        assertEquals(Color.GREEN, a.binding.ivImg.getBitmap().getPixel(39, 39));
        assertEquals(Color.BLUE, a.binding.ivImg.getBitmap().getPixel(40, 40));
    }

    // The remove mark deletes the cut's file and its entry.
    @Test
    public void removedCutIsGone() {
        MainActivity a = start();
        cutRow(a, R.id.ic_Remove).performClick();
        assertFalse(cut.exists());
        assertEquals(0, a.binding.rvCropped.getAdapter().getItemCount());
    }

    // Save writes the blended picture as a PNG and names the file in a toast.
    @Test
    public void saveWritesBlendedPicture() {
        MainActivity a = start();
        answer(a, a.binding.btnSticker, EmojActivity.class, new Intent().putExtra("ID", R.drawable.tab1_sticker1));
        a.binding.btnSave.performClick();
        File[] saved = FileManagerHelper.getPhotoFramePath().listFiles();
        assertEquals(1, saved.length);
        // The PNG on disk must decode to exactly the view's bitmap, sticker included.
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(a.binding.ivImg.getBitmap()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getAbsolutePath()));
    }
}
