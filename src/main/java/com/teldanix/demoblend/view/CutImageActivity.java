/*
 * Guides the user through four steps on the image held in Constants.bitmap: zoom it in a
 * MergerImageView, trace an area on a CropingView built from the zoomed result, crop that area,
 * then pick a blur value for the clip. A HorizontalStepView mirrors progress, and every button
 * handler rewrites the states in the shared stepsBeanList and hands the list back to the view.
 * Draw must come before Crop, the blur bar and Next, because those use cropingView and
 * zoomedBitmap, which only the Draw handler sets. Next replaces Constants.bitmap with the blurred
 * clip, opens MainActivity, saves the image and closes this screen.
 */
package com.teldanix.demoblend.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.teldanix.demoblend.R;
import com.teldanix.demoblend.databinding.ActivityCutImageBinding;
import com.teldanix.demoblend.helper.AppConfigs;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.helper.CropingView;
import com.teldanix.demoblend.helper.FileManagerHelper;
import com.teldanix.demoblend.imagezoom.MergerImageView;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.anwarshahriar.calligrapher.Calligrapher;

public class CutImageActivity extends AppCompatActivity implements
        CropingView.Drawwed {

    ActivityCutImageBinding binding;

    /**
     * Side length in pixels of the square work area, copied from AppConfigs.deviceWidth in init;
     * height is never assigned here.
     */
    public static int width, height;
    private CropingView cropingView;
    private RelativeLayout layout_drawing, layout_crop;
    private MergerImageView ivTouch;
    /**
     * Result of cropBitmap, shown in the result panel after a successful crop.
     */
    private Bitmap image_bitmap;
    /**
     * Blur strength passed to getclip; starts at 10 to match the seek bar's initial progress, and
     * the bar limits it to 0 through 20.
     */
    private int blurValue = 10;
    /**
     * Snapshot of the zoomed image taken when Draw is tapped; the crop view, the blur preview and
     * Next all clip from it.
     */
    Bitmap zoomedBitmap = null;
    private AppConfigs appConfigs;
    private HorizontalStepView stepView;
    /**
     * Four entries in fixed order: index 0 Zoom, 1 Zoning, 2 Crop, 3 Blur; the handlers address
     * them by these indices.
     */
    private List<StepBean> stepsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cut_image);

        new Calligrapher(this).setFont(this, AppConfigs.TYPE_FACE, true);

        appConfigs = AppConfigs.getInstance();

        // The result panel starts hidden and appears only after a crop returns a bitmap.
        binding.rlResult.setVisibility(View.GONE);

        init();

        // Tooltips show on every launch until removeFirstOpen runs, and only the Next handler
        // calls it.
        if (isFirstOpen())
            initToolTip();
    }

    /**
     * Writes first_open as false with a synchronous commit, so later launches skip the tooltips.
     */
    public void removeFirstOpen() {
        SharedPreferences pre = getSharedPreferences(Constants.prefname, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("first_open", false);
        editor.commit();
    }

    /**
     * Defaults to true when the key has never been written, so a fresh install counts as a first
     * open.
     */
    public boolean isFirstOpen() {
        SharedPreferences pre = getSharedPreferences(Constants.prefname, Context.MODE_PRIVATE);
        return pre.getBoolean("first_open", true);
    }

    /**
     * Shows four overlay hints: one on the image, and one each on the Zoom, Draw and Crop buttons,
     * labelled as steps 1 to 3. Each builder gets a distinct id (101 to 104). All hints wait 800
     * ms to activate and 500 ms to show, and they close on a touch inside or outside. The image
     * hint is given 7000 ms with its close policy and the button hints 4000 ms.
     */
    private void initToolTip() {

        Tooltip.make(this,
                new Tooltip.Builder(101)
                        .anchor(binding.ivImg, Tooltip.Gravity.CENTER)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 7000)
                        .activateDelay(800)
                        .showDelay(500)
                        .text("Touch and drag with two fingers on the image to zoom. ")
                        .maxWidth(700)
                        .withArrow(true)
                        .withOverlay(true)
                        .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                        .build()
        ).show();

        Tooltip.make(this,
                new Tooltip.Builder(102)
                        .anchor(binding.btnZoom, Tooltip.Gravity.TOP)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 4000)
                        .activateDelay(800)
                        .showDelay(500)
                        .text("Step 1")
                        .maxWidth(500)
                        .withArrow(true)
                        .withOverlay(true)
                        .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                        .build()
        ).show();

        Tooltip.make(this,
                new Tooltip.Builder(103)
                        .anchor(binding.btnDraw, Tooltip.Gravity.TOP)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 4000)
                        .activateDelay(800)
                        .showDelay(500)
                        .text("Step 2")
                        .maxWidth(500)
                        .withArrow(true)
                        .withOverlay(true)
                        .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                        .build()
        ).show();

        Tooltip.make(this,
                new Tooltip.Builder(104)
                        .anchor(binding.btnCrop, Tooltip.Gravity.TOP)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 4000)
                        .activateDelay(800)
                        .showDelay(500)
                        .text("Step 3")
                        .maxWidth(500)
                        .withArrow(true)
                        .withOverlay(true)
                        .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                        .build()
        ).show();
    }

    private void init() {
        // MenuActivity.onCreate fills deviceWidth before it opens this screen. The crop area and
        // the image are both sized to a width-by-width square, for example 1080 by 1080 on a
        // 1080-pixel-wide screen.
        width = appConfigs.deviceWidth;
        layout_drawing = binding.layoutDrawing;
        layout_crop = binding.crop;
        layout_crop.getLayoutParams().width = width;
        layout_crop.getLayoutParams().height = width;

        ivTouch = binding.ivImg;
        ivTouch.setMaxSize(width, width);
        ivTouch.getLayoutParams().height = width;
        ivTouch.getDrawable();

        // Shows the bitmap that MenuActivity decoded into the shared Constants.bitmap.
        ivTouch.setImageBitmap(Constants.bitmap);
        ivTouch.invalidate();

        // Only the zoomable image is visible at start; the crop layer appears when Draw is tapped.
        layout_crop.setVisibility(View.GONE);
        layout_drawing.setVisibility(View.GONE);

        // The handlers registered here index stepsBeanList, which is built just below. They run
        // only on taps after init returns, so the list exists by then.
        initImg();

        stepView = binding.stepView;
        stepsBeanList = new ArrayList<>();

        // Zoom starts as the current step and the other three as not done.
        stepsBeanList.add(new StepBean("Zoom", StepBean.STEP_CURRENT));
        stepsBeanList.add(new StepBean("Zoning", StepBean.STEP_UNDO));
        stepsBeanList.add(new StepBean("Crop", StepBean.STEP_UNDO));
        stepsBeanList.add(new StepBean("Blur", StepBean.STEP_UNDO));

        stepView.setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(15)//set textSize
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getBaseContext(), android.R.color.white))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(getBaseContext(),  android.R.color.white))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(getBaseContext(), R.color.uncompleted_text_color))//设置StepsView text未完成线的颜色
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.complted))//设置StepsViewIndicator CompleteIcon
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.default_icon))//设置StepsViewIndicator DefaultIcon
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.attention));//设置StepsViewIndicator AttentionIcon

    }

    private void initImg() {

        // Asks the VM for a garbage collection before more bitmaps are made; the VM may ignore the
        // request.
        System.gc();

        // Hides the result and returns the step bar to Crop, so the user can trace and crop again
        // on the same crop view.
        binding.btnBack.setOnClickListener(v -> {
            binding.rlResult.setVisibility(View.GONE);

            stepsBeanList.get(0).setState(StepBean.STEP_COMPLETED);
            stepsBeanList.get(1).setState(StepBean.STEP_COMPLETED);
            stepsBeanList.get(2).setState(StepBean.STEP_CURRENT);
            stepsBeanList.get(3).setState(StepBean.STEP_UNDO);
            stepView.setStepViewTexts(stepsBeanList);
        });

        // Builds the clip again at the current blur value instead of reusing the preview. It
        // stores the clip in Constants.bitmap before MainActivity starts, then saves it to a file,
        // clears the first-open flag and closes this screen.
        binding.btnNext.setOnClickListener(v -> {
            Constants.bitmap = cropingView.getclip(zoomedBitmap, blurValue);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            FileManagerHelper.storeImageCropped(Constants.bitmap);
            removeFirstOpen();
            finish();
        });

        // Does nothing until Draw has created cropingView, and with an empty traced path it only
        // shows a warning.
        binding.btnCrop.setOnClickListener(v -> {
            if (cropingView != null) {
                if (cropingView.getPath().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select area to crop", Toast.LENGTH_LONG).show();
                } else {
                    binding.setButton(3);
                    stepsBeanList.get(2).setState(StepBean.STEP_COMPLETED);
                    stepsBeanList.get(3).setState(StepBean.STEP_CURRENT);
                    stepView.setStepViewTexts(stepsBeanList);

                    // setFeater(true) is called before cropBitmap, so it applies to this crop.
                    cropingView.setFeater(true);

                    image_bitmap = cropingView.cropBitmap();

                    // A null crop leaves the result panel hidden, although the step bar has
                    // already moved to Blur.
                    if (image_bitmap != null) {
                        binding.rlResult.setVisibility(View.VISIBLE);

                        binding.ivResultCrop.setImageBitmap(image_bitmap);
                    }
                }

            }
        });

        // Calls resetBitmap on the current crop view if Draw has made one, and leaves the step
        // states unchanged.
        binding.btnReset.setOnClickListener(v -> {
            binding.setButton(4);

            if (cropingView != null) cropingView.resetBitmap();
        });

        // Returns to step 1: marks only Zoom as current, hides the crop layer and shows the
        // zoomable image again.
        binding.btnZoom.setOnClickListener(v -> {
            binding.setButton(1);
            stepsBeanList.get(0).setState(StepBean.STEP_CURRENT);
            stepsBeanList.get(1).setState(StepBean.STEP_UNDO);
            stepsBeanList.get(2).setState(StepBean.STEP_UNDO);
            stepsBeanList.get(3).setState(StepBean.STEP_UNDO);
            stepView.setStepViewTexts(stepsBeanList);

            layout_crop.setVisibility(View.GONE);
            layout_drawing.setVisibility(View.GONE);
            ivTouch.setVisibility(View.VISIBLE);
        });

        // Each tap freezes the current zoom through getRealImage and builds a fresh CropingView on
        // it. removeAllViews drops the previous view, so any earlier trace is discarded. The
        // activity is passed as both the context and the Drawwed listener. The Blur step state is
        // left as it was.
        binding.btnDraw.setOnClickListener(v -> {
            binding.setButton(2);
            stepsBeanList.get(0).setState(StepBean.STEP_COMPLETED);
            stepsBeanList.get(1).setState(StepBean.STEP_CURRENT);
            stepsBeanList.get(2).setState(StepBean.STEP_UNDO);
            stepView.setStepViewTexts(stepsBeanList);

            layout_crop.setVisibility(View.VISIBLE);
            ivTouch.setVisibility(View.GONE);

            zoomedBitmap = ivTouch.getRealImage();

            cropingView = new CropingView(CutImageActivity.this, this);
            cropingView.setBitmap(zoomedBitmap);
            layout_crop.removeAllViews();
            layout_crop.addView(cropingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        });

        // Initial progress 10 matches blurValue's default.
        binding.seekbarBlur.setProgress(10);
        binding.seekbarBlur.setMax(20);
        binding.seekbarBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                blurValue = i;
                // Every change recomputes the clip from zoomedBitmap to give a live preview.
                binding.ivResultCrop.setImageBitmap(cropingView.getclip(zoomedBitmap, blurValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Letting go of the bar marks all four steps completed.
                stepsBeanList.get(0).setState(StepBean.STEP_COMPLETED);
                stepsBeanList.get(1).setState(StepBean.STEP_COMPLETED);
                stepsBeanList.get(2).setState(StepBean.STEP_COMPLETED);
                stepsBeanList.get(3).setState(StepBean.STEP_COMPLETED);

                stepView.setStepViewTexts(stepsBeanList);
            }
        });

        // Starts in the same state as tapping Zoom: Zoom button selected and crop layer hidden.
        binding.setButton(1);
        layout_crop.setVisibility(View.GONE);
        layout_drawing.setVisibility(View.GONE);
        // Empties the shared image list, then calls listAllImages on the app's folder under
        // external storage.
        Constants.IMAGEALLARY.clear();
        Constants.listAllImages(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.Folder_Image_App));
    }

    /**
     * Drawwed callback from CropingView: marks Zoning done and makes Crop the current step.
     */
    @Override
    public void onDrawwed() {
        stepsBeanList.get(1).setState(StepBean.STEP_COMPLETED);
        stepsBeanList.get(2).setState(StepBean.STEP_CURRENT);
        stepView.setStepViewTexts(stepsBeanList);
    }

}
