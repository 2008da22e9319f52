/*
 * Drives CutImageActivity through touch events and button clicks on a 720 px wide screen. A fixed
 * red and blue picture is put in Constants.bitmap, and a square is traced on the CropingView that
 * Draw adds. The tests then follow Crop, Next, Reset, Back, the blur slider and the first-open
 * tooltips.
 */
package com.teldanix.demoblend.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.teldanix.demoblend.helper.AppConfigs;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.helper.CropingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CutImageActivityTest {

    private CutImageActivity open() {
        // Setting deviceWidth as the menu would keeps the work area at the screen width, 720 px at
        // 360 dp xhdpi, which matches the 720 by 720 picture.
        AppConfigs.getInstance().deviceWidth = AppConfigs.getScreenWidth();
        Bitmap pic = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        pic.eraseColor(Color.RED);
        Canvas c = new Canvas(pic);
        // The clip limits drawColor to the right half, so x below 360 stays red and x from 360 up
        // is blue.
        c.clipRect(360, 0, 720, 720);
        c.drawColor(Color.BLUE);
        Constants.bitmap = pic;
        return Robolectric.buildActivity(CutImageActivity.class).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The arguments are down time, event time, action, x, y and meta state, with 0 meaning no
        // modifier keys.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static CropingView drawSquare(CutImageActivity a) {
        a.binding.btnDraw.performClick();
        // Draw adds the CropingView as the first child of the crop container, and the trace is
        // sent to it.
        CropingView v = (CropingView) a.binding.crop.getChildAt(0);
        // The corners (200,200), (520,200), (520,520) and (200,520) trace a 320 px square that
        // straddles the colour split at x 360.
        touch(v, MotionEvent.ACTION_DOWN, 200, 200);
        touch(v, MotionEvent.ACTION_MOVE, 520, 200);
        touch(v, MotionEvent.ACTION_MOVE, 520, 520);
        touch(v, MotionEvent.ACTION_MOVE, 200, 520);
        touch(v, MotionEvent.ACTION_UP, 200, 520);
        return v;
    }

    // Draw, trace, Crop, Next: the cut goes to MainActivity, is saved, and the tooltips are marked seen.
    @Test
    public void cutGoesToMainActivityAndIsSaved() {
        CutImageActivity a = open();
        drawSquare(a);
        a.binding.btnCrop.performClick();
        a.binding.btnNext.performClick();
        Bitmap cut = Constants.bitmap;
        // Row 350 runs through the square: x 60 is outside it and cleared, x 300 is inside on the
        // red half, and x 400 is inside on the blue half.
        assertEquals(0, Color.alpha(cut.getPixel(60, 350)));
        assertEquals(Color.RED, cut.getPixel(300, 350));
        assertEquals(Color.BLUE, cut.getPixel(400, 350));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Next leaves exactly one file in the crop folder, the folder MainActivity lists.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), Constants.crop_Folder_name).list().length);
        assertFalse(a.isFirstOpen());
        assertTrue(a.isFinishing());
    }

    // A one-finger drag moves the shown picture, and Draw takes it as moved.
    @Test
    public void zoomDragShowsAndDrawTakesMovedPicture() {
        CutImageActivity a = open();
        View iv = a.binding.ivImg;
        touch(iv, MotionEvent.ACTION_DOWN, 300, 360);
        // This is a 200 px drag to the right. The left 200 px are left empty, so x 100 reads 0,
        // and x 300 shows the picture's x 100, which is red.
        touch(iv, MotionEvent.ACTION_MOVE, 500, 360);
        Bitmap shown = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        iv.draw(new Canvas(shown));
        assertEquals(0, shown.getPixel(100, 360));
        assertEquals(Color.RED, shown.getPixel(300, 360));
        a.binding.btnDraw.performClick();
        // Draw copies what is on screen, so the CropingView bitmap equals the shifted rendering,
        // not the original picture.
        assertTrue(shown.sameAs(((CropingView) a.binding.crop.getChildAt(0)).getBitmap()));
    }

    // Reset before Draw is harmless; Crop with no outline toasts; Reset clears a traced outline.
    @Test
    public void emptyOutlineToastsAndResetClears() {
        CutImageActivity a = open();
        a.binding.btnReset.performClick();
        a.binding.btnDraw.performClick();
        // Draw was clicked but nothing was traced, so Crop meets an empty outline.
        a.binding.btnCrop.performClick();
        assertEquals("Please select area to crop", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.binding.rlResult.getVisibility());
        CropingView v = drawSquare(a);
        a.binding.btnReset.performClick();
        assertTrue(v.getPath().isEmpty());
    }

    // Each blur value, 0 included, redraws the preview; Back hides the result panel.
    @Test
    public void blurSliderRedrawsPreviewAndBackHidesIt() {
        CutImageActivity a = open();
        drawSquare(a);
        a.binding.btnCrop.performClick();
        Bitmap preview = ((BitmapDrawable) a.binding.ivResultCrop.getDrawable()).getBitmap();
        a.binding.seekbarBlur.setProgress(0);
        Bitmap sharp = ((BitmapDrawable) a.binding.ivResultCrop.getDrawable()).getBitmap();
        // assertNotSame shows that even a blur of 0 builds a new preview bitmap instead of keeping
        // the earlier one.
        assertNotSame(preview, sharp);
        assertEquals(Color.RED, sharp.getPixel(192, 350));
        a.binding.btnBack.performClick();
        assertEquals(View.GONE, a.binding.rlResult.getVisibility());
    }

    // The four tooltips show on a first open and not once the flag is cleared.
    @Test
    public void tooltipsShowOnlyWhileFirstOpen() {
        CutImageActivity a = open();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Idling the looper 600 ms runs the delayed tooltip display; the content view plus four
        // tooltip views make 5 decor children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(5, decor.getChildCount());
        // removeFirstOpen clears the stored flag, so the next open leaves only the content view.
        a.removeFirstOpen();
        decor = (ViewGroup) open().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, decor.getChildCount());
    }
}
