/*
 * Binds the cut-image screen's layout to typed view references and keeps four tool buttons' icons
 * and label colors in step with one nullable Integer, the button value. The constructor maps the
 * inflated tree once into a 32-slot array and casts each public view field from it; the static
 * inflate and bind factories are the entry points, and each ends in that constructor. setButton,
 * directly or through setVariable, stores the value, sets a dirty bit under the object's lock and
 * requests a rebind. executeBindings later takes and clears the flags and, when the button bit or
 * the full-refresh bit is set, pushes drawables and colors to eight tool views. The dirty-flag
 * word is the state shared between the setter path and the binding pass.
 */
package com.teldanix.demoblend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baoyachi.stepview.HorizontalStepView;
import com.teldanix.demoblend.R;
import com.teldanix.demoblend.imagezoom.MergerImageView;

/**
 * Holds final references to every view in the layout so callers need no view lookups; only ivZoom,
 * ivBlur, ivCrop, ivReset and their four labels are written by executeBindings, and the rest are
 * exposed untouched.
 */
public class ActivityCutImageBinding extends ViewDataBinding {
    /**
     * No included layouts are declared, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its fixed slot in the bindings array; slots 9 to 31 come from
     * here, while slots 0 to 8 are not listed and hold the root and the eight views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutToolbar, 9);
        sViewsWithIds.put(R.id.backbtn, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.layout_step, 12);
        sViewsWithIds.put(R.id.step_view, 13);
        sViewsWithIds.put(R.id.layout_center, 14);
        sViewsWithIds.put(R.id.ivImg, 15);
        sViewsWithIds.put(R.id.crop, 16);
        sViewsWithIds.put(R.id.layout_drawing, 17);
        sViewsWithIds.put(R.id.drawing, 18);
        sViewsWithIds.put(R.id.bottom_tool, 19);
        sViewsWithIds.put(R.id.btn_zoom, 20);
        sViewsWithIds.put(R.id.btn_draw, 21);
        sViewsWithIds.put(R.id.btn_crop, 22);
        sViewsWithIds.put(R.id.btn_reset, 23);
        sViewsWithIds.put(R.id.rl_result, 24);
        sViewsWithIds.put(R.id.iv_result_crop, 25);
        sViewsWithIds.put(R.id.layout_seekbar, 26);
        sViewsWithIds.put(R.id.tv1, 27);
        sViewsWithIds.put(R.id.seekbar_blur, 28);
        sViewsWithIds.put(R.id.layout_button, 29);
        sViewsWithIds.put(R.id.btn_back, 30);
        sViewsWithIds.put(R.id.btn_next, 31);
    }
    // views
    @NonNull
    public final ImageView backbtn;
    @NonNull
    public final LinearLayout bottomTool;
    @NonNull
    public final LinearLayout btnBack;
    @NonNull
    public final LinearLayout btnCrop;
    @NonNull
    public final LinearLayout btnDraw;
    @NonNull
    public final LinearLayout btnNext;
    @NonNull
    public final LinearLayout btnReset;
    @NonNull
    public final LinearLayout btnZoom;
    @NonNull
    public final RelativeLayout crop;
    @NonNull
    public final ImageView drawing;
    /**
     * Shows ic_circle_dark when the button value is 2 and ic_circle_white otherwise.
     */
    @NonNull
    public final ImageView ivBlur;
    @NonNull
    public final ImageView ivCrop;
    @NonNull
    public final MergerImageView ivImg;
    @NonNull
    public final ImageView ivReset;
    @NonNull
    public final ImageView ivResultCrop;
    @NonNull
    public final ImageView ivZoom;
    @NonNull
    public final LinearLayout layoutButton;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final RelativeLayout layoutDrawing;
    @NonNull
    public final RelativeLayout layoutSeekbar;
    @NonNull
    public final FrameLayout layoutStep;
    @NonNull
    public final RelativeLayout layoutToolbar;
    /**
     * The layout root, kept private because callers reach it through getRoot(); its tag is cleared
     * in the constructor like the other bound views.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlResult;
    @NonNull
    public final SeekBar seekbarBlur;
    @NonNull
    public final HorizontalStepView stepView;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvBlur;
    @NonNull
    public final TextView tvCrop;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvZoom;
    // variables
    @Nullable
    private Integer mButton;

    /**
     * Needs a root whose views still carry their binding tags, since mapBindings uses them to fill
     * slots 0 to 8; 32 is the highest slot, 31, plus one. Tags on bound views are cleared after
     * lookup, setRootTag links this binding to the root, and invalidateAll queues the first pass
     * so icons and colors are set even if setButton is never called.
     */
    public ActivityCutImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the superclass that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.backbtn = (ImageView) bindings[10];
        this.bottomTool = (LinearLayout) bindings[19];
        this.btnBack = (LinearLayout) bindings[30];
        this.btnCrop = (LinearLayout) bindings[22];
        this.btnDraw = (LinearLayout) bindings[21];
        this.btnNext = (LinearLayout) bindings[31];
        this.btnReset = (LinearLayout) bindings[23];
        this.btnZoom = (LinearLayout) bindings[20];
        this.crop = (RelativeLayout) bindings[16];
        this.drawing = (ImageView) bindings[18];
        this.ivBlur = (ImageView) bindings[3];
        this.ivBlur.setTag(null);
        this.ivCrop = (ImageView) bindings[5];
        this.ivCrop.setTag(null);
        this.ivImg = (MergerImageView) bindings[15];
        this.ivReset = (ImageView) bindings[7];
        this.ivReset.setTag(null);
        this.ivResultCrop = (ImageView) bindings[25];
        this.ivZoom = (ImageView) bindings[1];
        this.ivZoom.setTag(null);
        this.layoutButton = (LinearLayout) bindings[29];
        this.layoutCenter = (LinearLayout) bindings[14];
        this.layoutDrawing = (RelativeLayout) bindings[17];
        this.layoutSeekbar = (RelativeLayout) bindings[26];
        this.layoutStep = (FrameLayout) bindings[12];
        this.layoutToolbar = (RelativeLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlResult = (RelativeLayout) bindings[24];
        this.seekbarBlur = (SeekBar) bindings[28];
        this.stepView = (HorizontalStepView) bindings[13];
        this.tv1 = (TextView) bindings[27];
        this.tvBlur = (TextView) bindings[4];
        this.tvBlur.setTag(null);
        this.tvCrop = (TextView) bindings[6];
        this.tvCrop.setTag(null);
        this.tvReset = (TextView) bindings[8];
        this.tvReset.setTag(null);
        this.tvTitle = (TextView) bindings[11];
        this.tvZoom = (TextView) bindings[2];
        this.tvZoom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x2 instead of OR-ing, which also drops the all-ones starting
     * value of the field; executeBindings treats 0x2 like a button change because its test mask
     * 0x3 covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, so it stays true from a setter call
        // until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setButton((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so a pass that sees the bit reads the new value;
     * null is allowed and later reads as 0. Setting the same value again still triggers a pass,
     * since nothing compares old and new. notifyPropertyChanged informs property listeners, and
     * requestRebind schedules executeBindings instead of running it now.
     */
    public void setButton(@Nullable Integer Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Integer getButton() {
        return mButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock so a setButton call landing during this pass
        // sets a fresh bit and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable ivZoomAndroidDrawableIcZoomDarkIvZoomAndroidDrawableIcZoomWhite = null;
        int tvResetAndroidColorDarkTextTvResetAndroidColorWhite = 0;
        Drawable ivCropAndroidDrawableIcCropDarkIvCropAndroidDrawableIcCropWhite = null;
        Drawable ivBlurAndroidDrawableIcCircleDarkIvBlurAndroidDrawableIcCircleWhite = null;
        // Read once into a local so all eight results in this pass come from the same value.
        Integer button = mButton;
        int tvBlurAndroidColorDarkTextTvBlurAndroidColorWhite = 0;
        int tvZoomAndroidColorDarkTextTvZoomAndroidColorWhite = 0;
        Drawable ivResetAndroidDrawableIcResetDarkIvResetAndroidDrawableIcResetWhite = null;
        int tvCropAndroidColorDarkTextTvCropAndroidColorWhite = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // a null button counts as 0, so no tool is highlighted
            int buttonValue = DynamicUtil.safeUnbox(button);
            // At most one of these four is true; values outside 1 to 4 leave all false, so every
            // tool shows its white icon and white label.
            boolean buttonInt3 = buttonValue == 3;
            boolean buttonInt4 = buttonValue == 4;
            boolean buttonInt1 = buttonValue == 1;
            boolean buttonInt2 = buttonValue == 2;
            if ((dirtyFlags & 0x3L) != 0) {
                if(buttonInt3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(buttonInt4) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(buttonInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(buttonInt2) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // For button 3, ivCrop gets ic_crop_dark and tvCrop dark_text, while zoom, blur and
            // reset take their white variants; every selected tool pairs a dark icon with
            // dark_text and every other tool a white icon with white text.
            if(buttonInt3) {
                ivCropAndroidDrawableIcCropDarkIvCropAndroidDrawableIcCropWhite = getDrawableFromResource(ivCrop, R.drawable.ic_crop_dark);
            }
            else {
                ivCropAndroidDrawableIcCropDarkIvCropAndroidDrawableIcCropWhite = getDrawableFromResource(ivCrop, R.drawable.ic_crop_white);
            }
            if(buttonInt3) {
                tvCropAndroidColorDarkTextTvCropAndroidColorWhite = getColorFromResource(tvCrop, R.color.dark_text);
            }
            else {
                tvCropAndroidColorDarkTextTvCropAndroidColorWhite = getColorFromResource(tvCrop, R.color.white);
            }
            if(buttonInt4) {
                tvResetAndroidColorDarkTextTvResetAndroidColorWhite = getColorFromResource(tvReset, R.color.dark_text);
            }
            else {
                tvResetAndroidColorDarkTextTvResetAndroidColorWhite = getColorFromResource(tvReset, R.color.white);
            }
            if(buttonInt4) {
                ivResetAndroidDrawableIcResetDarkIvResetAndroidDrawableIcResetWhite = getDrawableFromResource(ivReset, R.drawable.ic_reset_dark);
            }
            else {
                ivResetAndroidDrawableIcResetDarkIvResetAndroidDrawableIcResetWhite = getDrawableFromResource(ivReset, R.drawable.ic_reset_white);
            }
            // Value 1 selects the zoom pair, ivZoom and tvZoom.
            if(buttonInt1) {
                ivZoomAndroidDrawableIcZoomDarkIvZoomAndroidDrawableIcZoomWhite = getDrawableFromResource(ivZoom, R.drawable.ic_zoom_dark);
            }
            else {
                ivZoomAndroidDrawableIcZoomDarkIvZoomAndroidDrawableIcZoomWhite = getDrawableFromResource(ivZoom, R.drawable.ic_zoom_white);
            }
            if(buttonInt1) {
                tvZoomAndroidColorDarkTextTvZoomAndroidColorWhite = getColorFromResource(tvZoom, R.color.dark_text);
            }
            else {
                tvZoomAndroidColorDarkTextTvZoomAndroidColorWhite = getColorFromResource(tvZoom, R.color.white);
            }
            // Value 2 selects the pair whose icon is ic_circle, shown in ivBlur with tvBlur as its
            // label.
            if(buttonInt2) {
                ivBlurAndroidDrawableIcCircleDarkIvBlurAndroidDrawableIcCircleWhite = getDrawableFromResource(ivBlur, R.drawable.ic_circle_dark);
            }
            else {
                ivBlurAndroidDrawableIcCircleDarkIvBlurAndroidDrawableIcCircleWhite = getDrawableFromResource(ivBlur, R.drawable.ic_circle_white);
            }
            if(buttonInt2) {
                tvBlurAndroidColorDarkTextTvBlurAndroidColorWhite = getColorFromResource(tvBlur, R.color.dark_text);
            }
            else {
                tvBlurAndroidColorDarkTextTvBlurAndroidColorWhite = getColorFromResource(tvBlur, R.color.white);
            }
        }
        // Applies all eight results together; without 0x1 or 0x2 the locals would still be null or
        // 0, so the same mask guards this block and leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBlur, ivBlurAndroidDrawableIcCircleDarkIvBlurAndroidDrawableIcCircleWhite);
            ImageViewBindingAdapter.setImageDrawable(this.ivCrop, ivCropAndroidDrawableIcCropDarkIvCropAndroidDrawableIcCropWhite);
            ImageViewBindingAdapter.setImageDrawable(this.ivReset, ivResetAndroidDrawableIcResetDarkIvResetAndroidDrawableIcResetWhite);
            ImageViewBindingAdapter.setImageDrawable(this.ivZoom, ivZoomAndroidDrawableIcZoomDarkIvZoomAndroidDrawableIcZoomWhite);
            this.tvBlur.setTextColor(tvBlurAndroidColorDarkTextTvBlurAndroidColorWhite);
            this.tvCrop.setTextColor(tvCropAndroidColorDarkTextTvCropAndroidColorWhite);
            this.tvReset.setTextColor(tvResetAndroidColorDarkTextTvResetAndroidColorWhite);
            this.tvZoom.setTextColor(tvZoomAndroidColorDarkTextTvZoomAndroidColorWhite);
        }
    }

    @NonNull
    public static ActivityCutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCutImageBinding>inflate(inflater, R.layout.activity_cut_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCutImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against one, and
        // then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_cut_image, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCutImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCutImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly the string this layout's root carries, so a
        // view from another layout or one with a null tag is rejected with a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_cut_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCutImageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
