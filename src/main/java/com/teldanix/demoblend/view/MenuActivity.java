/*
 * Entry menu that records the screen size in AppConfigs, loads an ad slot, demands storage
 * permission and sends a picked gallery image down one of two paths. Blend a Part decodes the
 * image into Constants.bitmap and opens CutImageActivity. Blend Full first sends the image through
 * a UCrop square crop, then decodes the crop into Constants.bitmap, opens MainActivity and saves
 * it. onActivityResult tells the three kinds of result apart by request code, and Back asks for
 * confirmation in a dialog that also carries an ad.
 */
package com.teldanix.demoblend.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.devdoo.rxpermissions.RxPermission;
import com.google.android.gms.ads.MobileAds;
import com.teldanix.demoblend.R;
import com.teldanix.demoblend.databinding.ActivityMenuBinding;
import com.teldanix.demoblend.helper.AdsHelper;
import com.teldanix.demoblend.helper.AppConfigs;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.helper.ExtraUtils;
import com.teldanix.demoblend.helper.FileManagerHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.anwarshahriar.calligrapher.Calligrapher;

public class MenuActivity extends AppCompatActivity {

    ActivityMenuBinding binding;
    /**
     * Holds the last image picked on the hand-crop path.
     */
    public static Uri imageUri;
    public static String app_link;
    /**
     * Request codes for the two picker flows; UCrop's result arrives under its own
     * UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_CODE_HAND_CROP = 3;
    private static final int REQUEST_CODE_SQUARES_CROP = 6;
    AppConfigs appConfigs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which runs below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Calligrapher(MenuActivity.this).setFont(this, AppConfigs.TYPE_FACE, true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu);

        appConfigs = AppConfigs.getInstance();
        // CutImageActivity sizes its square work area from deviceWidth, so these values must be
        // set before it opens.
        appConfigs.deviceWidth = AppConfigs.getScreenWidth();
        appConfigs.deviceHeight = AppConfigs.getScreenHeight();

        // Banner height follows the screen width; for example, 1080 px wide gives (int)(1080 ×
        // 0.8138889) = 879 px.
        binding.ivBanner.getLayoutParams().height = (int)(appConfigs.deviceWidth * 0.8138889f);

        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        binding.btnBlendAPart.setOnClickListener(v -> galleryIntentToHandCrop());

        binding.btnBlendFull.setOnClickListener(v -> galleryIntentToSquareCrop());

        binding.btnShareApp.setOnClickListener(v -> ExtraUtils.shareApplication(this));

        binding.btnRateApp.setOnClickListener(v -> ExtraUtils.openMarket(this, getPackageName()));

        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

        // onCreate already runs on the UI thread, so the runnable runs at once. If the ad fails,
        // the placeholder gets a fixed height of 200 px.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsHelper.refreshAd(MenuActivity.this, frameLayout, new AdsHelper.OnAdsLoaderListener() {
                    @Override
                    public void onLoadAdFailed(int errorCode) {
                        frameLayout.getLayoutParams().height = 200;
                    }
                });
            }
        });

        // must have permission check
        RxPermission.with(getFragmentManager())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    // Denying either storage permission closes the menu.
                    if (!isGranted) {
                        Toast.makeText(this, "Permission granted: " + isGranted, Toast.LENGTH_LONG).show();

                        finish();

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both pickers use the same chooser, and only the request code decides which path the result
     * takes.
     */
    private void galleryIntentToSquareCrop() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_SQUARES_CROP);
    }

    private void galleryIntentToHandCrop() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_HAND_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks fall through silently, because only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_HAND_CROP && data != null) {
                imageUri = data.getData();

                if (imageUri != null) {
                    // try-with-resources closes the stream. An IOException, including a missing
                    // file from openInputStream, is only logged and nothing opens.
                    try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                        Constants.bitmap = BitmapFactory.decodeStream(in);
                        startActivity(new Intent(MenuActivity.this, CutImageActivity.class));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CODE_SQUARES_CROP && data != null) {
                startCropActivity(data.getData());
            } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
                handleCropResult(data);
            } else {
                // Reached for an OK result whose data is null or whose request code is none of the
                // three.
                Toast.makeText(this, "Can't not retrieve selected image.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * UCrop.getOutput reads the cropped file's Uri from the result. Constants.bitmap is set before
     * MainActivity starts and is then saved to a file.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                Constants.bitmap = BitmapFactory.decodeStream(in);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                FileManagerHelper.storeImageCropped(Constants.bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Can't retrieve cropped image.", Toast.LENGTH_SHORT).show();
        }
    }

    // crop the picked image to a square
    private void startCropActivity(@NonNull Uri uri) {
        // Every crop writes to the same file in the app cache. The output is forced to 1:1 and
        // capped at 1080 by 1080, so a 3000 by 2000 pick comes back at most 1080 square.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), Constants.destinationFileNameImageBlend)))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1080, 1080);

        uCrop.start(MenuActivity.this);
    }

    /**
     * Back never leaves the menu directly; the confirmation dialog decides.
     */
    @Override
    public void onBackPressed() {
        makeDialog();
    }

    /**
     * Builds a new dialog on each back press, with its card at 90% of the screen width, for
     * example 972 px on a 1080 px display. Yes dismisses the dialog and finishes the activity, and
     * No only dismisses it.
     */
    private void makeDialog() {
        Dialog dialogFinal = new Dialog(this);
        // Title removal must come before setContentView on the dialog.
        dialogFinal.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogFinal.setContentView(R.layout.dialog_final);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9f);

        CardView parent = dialogFinal.findViewById(R.id.cardview_dialog);
        parent.getLayoutParams().width = dialogWidth;

        FrameLayout frameLayout = dialogFinal.findViewById(R.id.fl_adplaceholder);

        AdsHelper.refreshAd(this, frameLayout, new AdsHelper.OnAdsLoaderListener() {
            @Override
            public void onLoadAdFailed(int errorCode) {

            }
        });

        Button btnYes = dialogFinal.findViewById(R.id.btn_yes);
        Button btnNo = dialogFinal.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(v -> {
            dialogFinal.dismiss();

            finish();
        });

        btnNo.setOnClickListener(v -> {
            dialogFinal.dismiss();
        });

        // Outside touches don't close the dialog, but the back key can still cancel it.
        dialogFinal.setCanceledOnTouchOutside(false);
        dialogFinal.show();
    }

}
