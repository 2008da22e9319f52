/*
 * onCreate sizes the MergerImageView, shows the shared Constants.bitmap and fills the cut list
 * from storage. The two sticker buttons start pickers for a result. onActivityResult and the list
 * callback both end in setBitmapSticker. savePicture reads the view's current bitmap, so whatever
 * has been blended by then is what gets written.
 */
package com.teldanix.demoblend.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.adapter.ListAdapter;
import com.teldanix.demoblend.databinding.ActivityMainBinding;
import com.teldanix.demoblend.helper.AppConfigs;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.helper.FileManagerHelper;
import com.teldanix.demoblend.helper.ListItemClickListener;
import com.teldanix.demoblend.imagezoom.MergerImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Blend screen. It shows the picture from Constants.bitmap and blends onto it, at its top-left,
 * a sticker from EmojActivity or StickerOnlineActivity or an earlier cut picked from the list.
 * Save writes the blended picture as a PNG.
 */
public class MainActivity extends AppCompatActivity implements ListItemClickListener {

    /**
     * The field is left package-visible, and the tests reach the views through it.
     */
    ActivityMainBinding binding;
    /**
     * Both results arrive in onActivityResult, so the codes must differ.
     */
    private static final int REQUEST_CODE_STICKER = 1;
    private static final int REQUEST_CODE_STICKER_ONLINE = 2;
    private MergerImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // A square work area as on the cut screen. deviceWidth is filled in by MenuActivity, so it
        // is 0 only when this screen is started directly.
        int width = AppConfigs.getInstance().deviceWidth;
        if (width == 0) {
            width = AppConfigs.getScreenWidth();
        }
        ivImg = binding.ivImg;
        // The same value is passed twice, so the view is bounded by a square; on a 720 px screen
        // that is 720 by 720.
        ivImg.setMaxSize(width, width);
        // Constants.bitmap must be set before this screen starts, as the menu and cut screens do.
        ivImg.setImageBitmap(Constants.bitmap);

        // The earlier cuts are the files FileManagerHelper.storeImageCropped saved. The list is
        // cleared first, so coming back does not list a file twice.
        Constants.IMACROP.clear();
        for (File file : FileManagerHelper.loadFilesFromPath(new File(Environment.getExternalStorageDirectory(), Constants.crop_Folder_name))) {
            Constants.IMACROP.add(file.getAbsolutePath());
        }
        binding.rvCropped.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The shared IMACROP list itself is passed, and this activity fills both remaining
        // arguments; taps come back through onlistItemClick.
        binding.rvCropped.setAdapter(new ListAdapter(Constants.IMACROP, this, this));

        // Each picker gets its own request code, which onActivityResult uses to tell a resource id
        // from a file path.
        binding.btnSticker.setOnClickListener(v ->
                startActivityForResult(new Intent(this, EmojActivity.class), REQUEST_CODE_STICKER));
        binding.btnOnlineSticker.setOnClickListener(v ->
                startActivityForResult(new Intent(this, StickerOnlineActivity.class), REQUEST_CODE_STICKER_ONLINE));
        binding.btnSave.setOnClickListener(v -> savePicture());
    }

    /**
     * A tapped cut is blended like a sticker.
     */
    @Override
    public void onlistItemClick(Bitmap selectedImage) {
        ivImg.setBitmapSticker(selectedImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the picture as it is.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_STICKER) {
                // EmojActivity answers with a drawable resource id under the key ID, which is
                // decoded from the app's resources.
                ivImg.setBitmapSticker(BitmapFactory.decodeResource(getResources(), data.getIntExtra("ID", 0)));
            } else if (requestCode == REQUEST_CODE_STICKER_ONLINE) {
                // StickerOnlineActivity answers with a file path under BUNDLE_KEY_PATH, which is
                // decoded from disk.
                ivImg.setBitmapSticker(BitmapFactory.decodeFile(data.getStringExtra(Constants.BUNDLE_KEY_PATH)));
            }
        }
    }

    /**
     * Each save gets a new file name from the current time.
     */
    private void savePicture() {
        File file = new File(FileManagerHelper.getPhotoFramePath(), System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 is ignored, and the file decodes to the same
            // pixels as the view's bitmap.
            ivImg.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Any IOException, including a failed open, leaves the picture as it is and only shows
            // the short error toast.
            e.printStackTrace();
            Toast.makeText(this, "Can't save the picture.", Toast.LENGTH_SHORT).show();
        }
    }
}
