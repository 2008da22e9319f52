/*
 * Drives MenuActivity on a 720 px wide screen, covering layout sizes and font at start, the
 * storage permission request, share and rate intents, and the exit dialog. It also covers the two
 * picture flows: a gallery pick goes either through a square UCrop step to MainActivity or
 * straight to CutImageActivity. Each test starts the menu through open and answers the started
 * intents by hand with receiveResult.
 */
package com.teldanix.demoblend.view;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.helper.Constants;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MenuActivity open(boolean grant) {
        // Granting before setup means the permissions are already held; without the grant, the
        // permission request is the next activity started for a result.
        if (grant) shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        MenuActivity a = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Uri png(int color, int w, int h) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // Temp files in the app cache give file Uris that the activity opens like gallery picks.
        File f = File.createTempFile("pic", ".png", app.getCacheDir());
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void openingSizesBannerSetsFontAndFailedAdPlaceholder() {
        MenuActivity a = open(true);
        assertEquals(586, a.findViewById(R.id.iv_banner).getLayoutParams().height);
        TextView b = a.findViewById(R.id.btn_blend_full);
        // A copy of the button's paint gets the asset font; equal widths for the same text show
        // that the button uses that font.
        Paint p = new Paint(b.getPaint());
        p.setTypeface(Typeface.createFromAsset(a.getAssets(), "ArimaMadurai-Medium.ttf"));
        assertEquals(p.measureText("Blend full"), b.getPaint().measureText("Blend full"), 0);
        assertEquals(200, a.findViewById(R.id.fl_adplaceholder).getLayoutParams().height);
    }

    @Test
    public void storageDeniedClosesMenuGrantedKeepsIt() {
        MenuActivity a = open(false);
        // Answers the permission request as the system would, with both permissions under the
        // framework's extra names and each result -1, PackageManager.PERMISSION_DENIED.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
        assertEquals("Permission granted: false", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // A fresh menu with both permissions granted stays open.
        assertFalse(open(true).isFinishing());
    }

    @Test
    public void shareOffersStorePageAsText() {
        MenuActivity a = open(true);
        a.findViewById(R.id.btn_share_app).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the real SEND intent under EXTRA_INTENT, so the shared text is read
        // from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the store page prefix plus this app's package name, as
        // ExtraUtils.shareApplication builds it.
        assertEquals("https://play.google.com/store/apps/details?id=com.teldanix.demoblend", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketElseWebStore() {
        MenuActivity a = open(true);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, as on a device.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.teldanix.demoblend");
        Uri market = Uri.parse("market://details?id=com.teldanix.demoblend");
        // At first only the web page resolves, so the market attempt throws and the web Uri is
        // opened; once market resolves too, it is used.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        a.findViewById(R.id.btn_rate_app).performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getData());
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        a.findViewById(R.id.btn_rate_app).performClick();
        assertEquals(market, shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksInWideDialogNoStaysYesCloses() {
        MenuActivity a = open(true);
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(648, d.findViewById(R.id.cardview_dialog).getLayoutParams().width);
        // Taps outside the dialog must not close it.
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        d.findViewById(R.id.btn_no).performClick();
        // No must dismiss the dialog and keep the menu running.
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void blendFullCropsPickSquareThenShowsAndSavesEachCrop() throws Exception {
        MenuActivity a = open(true);
        ShadowActivity s = shadowOf(a);
        a.findViewById(R.id.btn_blend_full).performClick();
        Intent pick = s.getNextStartedActivityForResult().intent;
        // A cancelled pick is silent, with no toast at all.
        s.receiveResult(pick, RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        // RESULT_OK with no data carries no Uri, which gives the retrieve error toast.
        s.receiveResult(pick, RESULT_OK, null);
        assertEquals("Can't not retrieve selected image.", ShadowToast.getTextOfLatestToast());
        Uri picked = png(Color.RED, 40, 30);
        s.receiveResult(pick, RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // UCrop reads the input Uri, output Uri and aspect ratio from extras; here the output is
        // CropImage.jpg in the cache dir, and x over y equal to 1 means a square crop.
        assertEquals(Uri.fromFile(new File(a.getCacheDir(), "CropImage.jpg")), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // A crop result without EXTRA_OUTPUT_URI gives the cropped-image error toast.
        s.receiveResult(crop.intent, RESULT_OK, new Intent());
        assertEquals("Can't retrieve cropped image.", ShadowToast.getTextOfLatestToast());
        // Two crops run in a row. Each replaces Constants.bitmap with the cropped picture, starts
        // MainActivity and saves one more file, so the folder ends with 2.
        for (int color : new int[]{Color.BLUE, Color.YELLOW}) {
            Uri cropped = png(color, 30, 30);
            s.receiveResult(crop.intent, RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
            assertTrue(BitmapFactory.decodeFile(cropped.getPath()).sameAs(Constants.bitmap));
            assertEquals(MainActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), Constants.crop_Folder_name).list().length);
    }

    @Test
    public void blendAPartHandsPickToCutImage() throws Exception {
        MenuActivity a = open(true);
        a.findViewById(R.id.btn_blend_a_part).performClick();
        Uri picked = png(Color.GREEN, 40, 30);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, RESULT_OK, new Intent().setData(picked));
        // Blend a part skips UCrop: the picked picture itself becomes Constants.bitmap and goes to
        // CutImageActivity.
        assertTrue(BitmapFactory.decodeFile(picked.getPath()).sameAs(Constants.bitmap));
        assertEquals(CutImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
