/*
 * Binds the add-text screen's layout to a single nullable Integer, the selected tool button, and
 * keeps the views in step with it. The constructor pulls 51 views out of the inflated tree by slot
 * index, casts them into typed fields, and invalidates so that a first pass will run. setButton or
 * setVariable stores a value and sets a dirty bit, and executeBindings later reads and clears
 * those bits. For values 1 through 5 it shows the matching options panel and turns that tab's icon
 * and label red, while every other tab goes white and its panel is hidden. The static inflate and
 * bind methods create an instance, either from the layout resource or from a view that is already
 * inflated.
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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teldanix.demoblend.R;

/**
 * Holds typed references to the layout's views. The public fields are the views with ids that
 * callers drive directly. The private mboundView fields exist only so that executeBindings can
 * recolor the tab icons and labels.
 */
public class ActivityAddTextBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by the constructor. Slots 16 to 50
     * come from this table, and slots 0 to 15 hold the root and the views that carry binding
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: toolbar gets slot 16, so the constructor casts bindings[16] to Toolbar. A newly
        // added id needs an unused slot, and the array size passed to mapBindings must grow to
        // cover it.
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.iv_back, 17);
        sViewsWithIds.put(R.id.toolbar_title, 18);
        sViewsWithIds.put(R.id.iv_done, 19);
        sViewsWithIds.put(R.id.layout_text, 20);
        sViewsWithIds.put(R.id.txtEnteredText, 21);
        sViewsWithIds.put(R.id.edittext, 22);
        sViewsWithIds.put(R.id.Seeksize, 23);
        sViewsWithIds.put(R.id.frmcolor, 24);
        sViewsWithIds.put(R.id.gvcolorlist, 25);
        sViewsWithIds.put(R.id.gvfontlist, 26);
        sViewsWithIds.put(R.id.gvcolorshadow, 27);
        sViewsWithIds.put(R.id.Shadowone, 28);
        sViewsWithIds.put(R.id.Shadowtwo, 29);
        sViewsWithIds.put(R.id.Shadowthree, 30);
        sViewsWithIds.put(R.id.Shadowfour, 31);
        sViewsWithIds.put(R.id.Shadowfive, 32);
        sViewsWithIds.put(R.id.fr4, 33);
        sViewsWithIds.put(R.id.fr5, 34);
        sViewsWithIds.put(R.id.fr6, 35);
        sViewsWithIds.put(R.id.rl4, 36);
        sViewsWithIds.put(R.id.rv4, 37);
        sViewsWithIds.put(R.id.rl5, 38);
        sViewsWithIds.put(R.id.rv5, 39);
        sViewsWithIds.put(R.id.rl6, 40);
        sViewsWithIds.put(R.id.rv6, 41);
        sViewsWithIds.put(R.id.SeekBlur, 42);
        sViewsWithIds.put(R.id.SeekX, 43);
        sViewsWithIds.put(R.id.SeekY, 44);
        sViewsWithIds.put(R.id.bottom_tool, 45);
        sViewsWithIds.put(R.id.btn_font, 46);
        sViewsWithIds.put(R.id.btn_color, 47);
        sViewsWithIds.put(R.id.btn_shadow, 48);
        sViewsWithIds.put(R.id.btn_style, 49);
        sViewsWithIds.put(R.id.btn_format, 50);
    }

    /**
     * Bit 0x1 marks a changed button value and bit 0x2 marks a full invalidation. Starting at -1
     * sets every bit, so the instance counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    /**
     * The selected tool, compared against 1 to 5 in executeBindings. Null unboxes to 0, which
     * matches no tab.
     */
    @Nullable
    private Integer mButton;
    @NonNull
    public final SeekBar SeekBlur;
    @NonNull
    public final SeekBar SeekX;
    @NonNull
    public final SeekBar SeekY;
    @NonNull
    public final SeekBar Seeksize;
    @NonNull
    public final ImageView Shadowfive;
    @NonNull
    public final ImageView Shadowfour;
    @NonNull
    public final ImageView Shadowone;
    @NonNull
    public final ImageView Shadowthree;
    @NonNull
    public final ImageView Shadowtwo;
    @NonNull
    public final RelativeLayout activityAddText;
    @NonNull
    public final LinearLayout bottomTool;
    @NonNull
    public final LinearLayout btnColor;
    @NonNull
    public final LinearLayout btnFont;
    @NonNull
    public final LinearLayout btnFormat;
    @NonNull
    public final LinearLayout btnShadow;
    @NonNull
    public final LinearLayout btnStyle;
    @NonNull
    public final EditText edittext;
    @NonNull
    public final TextView fr4;
    @NonNull
    public final TextView fr5;
    @NonNull
    public final TextView fr6;
    @NonNull
    public final FrameLayout frmcolor;
    @NonNull
    public final GridView gvcolorlist;
    @NonNull
    public final GridView gvcolorshadow;
    @NonNull
    public final GridView gvfontlist;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final LinearLayout layoutText;
    @NonNull
    public final LinearLayout lyFormat;
    @NonNull
    public final LinearLayout lyStyle;
    @NonNull
    public final LinearLayout lycolorlist;
    @NonNull
    public final LinearLayout lyfontlist;
    @NonNull
    public final LinearLayout lyshadow;
    @NonNull
    public final RelativeLayout rl4;
    @NonNull
    public final RelativeLayout rl5;
    @NonNull
    public final RelativeLayout rl6;
    @NonNull
    public final GridView rv4;
    @NonNull
    public final GridView rv5;
    @NonNull
    public final GridView rv6;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView txtEnteredText;

    /**
     * Passes 0 as the count of observed fields because no bound value is watched for changes. The
     * size 51 must cover every slot read below, and each cast must match the view type found in
     * that slot, or a ClassCastException is thrown during construction.
     */
    public ActivityAddTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        this.SeekBlur = (SeekBar) bindings[42];
        this.SeekX = (SeekBar) bindings[43];
        this.SeekY = (SeekBar) bindings[44];
        this.Seeksize = (SeekBar) bindings[23];
        this.Shadowfive = (ImageView) bindings[32];
        this.Shadowfour = (ImageView) bindings[31];
        this.Shadowone = (ImageView) bindings[28];
        this.Shadowthree = (ImageView) bindings[30];
        this.Shadowtwo = (ImageView) bindings[29];
        this.activityAddText = (RelativeLayout) bindings[0];
        // Tags are cleared only on the views in slots 0 to 15, the root and the views fed by
        // expressions, after they are captured. Views found through sViewsWithIds keep their tags.
        this.activityAddText.setTag(null);
        this.bottomTool = (LinearLayout) bindings[45];
        this.btnColor = (LinearLayout) bindings[47];
        this.btnFont = (LinearLayout) bindings[46];
        this.btnFormat = (LinearLayout) bindings[50];
        this.btnShadow = (LinearLayout) bindings[48];
        this.btnStyle = (LinearLayout) bindings[49];
        this.edittext = (EditText) bindings[22];
        this.fr4 = (TextView) bindings[33];
        this.fr5 = (TextView) bindings[34];
        this.fr6 = (TextView) bindings[35];
        this.frmcolor = (FrameLayout) bindings[24];
        this.gvcolorlist = (GridView) bindings[25];
        this.gvcolorshadow = (GridView) bindings[27];
        this.gvfontlist = (GridView) bindings[26];
        this.ivBack = (ImageView) bindings[17];
        this.ivDone = (ImageView) bindings[19];
        this.layoutText = (LinearLayout) bindings[20];
        this.lyFormat = (LinearLayout) bindings[5];
        this.lyFormat.setTag(null);
        this.lyStyle = (LinearLayout) bindings[4];
        this.lyStyle.setTag(null);
        this.lycolorlist = (LinearLayout) bindings[1];
        this.lycolorlist.setTag(null);
        this.lyfontlist = (LinearLayout) bindings[2];
        this.lyfontlist.setTag(null);
        this.lyshadow = (LinearLayout) bindings[3];
        this.lyshadow.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rl4 = (RelativeLayout) bindings[36];
        this.rl5 = (RelativeLayout) bindings[38];
        this.rl6 = (RelativeLayout) bindings[40];
        this.rv4 = (GridView) bindings[37];
        this.rv5 = (GridView) bindings[39];
        this.rv6 = (GridView) bindings[41];
        this.textView = (TextView) bindings[9];
        this.textView.setTag(null);
        this.toolbar = (Toolbar) bindings[16];
        this.toolbarTitle = (TextView) bindings[18];
        this.txtEnteredText = (TextView) bindings[21];
        // Associates the root view with this binding so that it can later be found again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty so that the first pass applies colors and visibility for the
        // current button, which is still null at this point. That gives all tabs white and all
        // panels hidden.
        invalidateAll();
    }

    /**
     * Assigns the full-invalidation bit rather than ORing it in. This is enough because
     * executeBindings tests 0x1 and 0x2 together through the 0x3 mask and treats them alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 bit is dropped here, but the button value itself is still read
                // in the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the button, is accepted. Any other id returns false so the caller can
     * tell that this layout has no such variable. A non-Integer value for id 1 fails the cast with
     * a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 1 :
                    setButton((Integer) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies listeners of property 1 and
     * schedules a rebind. The views change only when executeBindings runs, not during this call.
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

    /**
     * Always returns false, since the constructor registered no observed fields and no field
     * change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags while holding the lock. A setter that runs while the views are
     * being updated therefore sets fresh bits and schedules another pass, so its change is not
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every result starts as null or 0. Results are computed only when bit 0x1 or 0x2 is set;
        // otherwise this pass writes nothing to the views.
        Drawable mboundView14AndroidDrawableFormatRedMboundView14AndroidDrawableFormatWhite = null;
        Drawable mboundView12AndroidDrawableStyleRedMboundView12AndroidDrawableStyleWhite = null;
        Drawable mboundView10AndroidDrawableShadowRedMboundView10AndroidDrawableShadowWhite = null;
        Drawable mboundView6AndroidDrawableFontRedMboundView6AndroidDrawableFontWhite = null;
        Drawable mboundView8AndroidDrawablePaintRedMboundView8AndroidDrawablePaintWhite = null;
        // Reads the field once, so all five comparisons below work from the same value even if
        // setButton runs meanwhile.
        Integer button = mButton;
        int mboundView15AndroidColorRedMboundView15AndroidColorWhite = 0;
        int mboundView11AndroidColorRedMboundView11AndroidColorWhite = 0;
        int mboundView13AndroidColorRedMboundView13AndroidColorWhite = 0;
        int mboundView7AndroidColorRedMboundView7AndroidColorWhite = 0;
        int textViewAndroidColorRedTextViewAndroidColorWhite = 0;
        int lyFormatVisibility = 0;
        int lyStyleVisibility = 0;
        int lycolorlistVisibility = 0;
        int lyfontlistVisibility = 0;
        int lyshadowVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null button unboxes to 0, which makes every comparison below false. All five
                // panels then become GONE, and every tab gets the white icon and white text.
                int safeUnboxButton = DynamicUtil.safeUnbox(button);
                // Values map to tabs as follows: 1 is font, 2 is color, 3 is shadow, 4 is style
                // and 5 is format. Any other value behaves like null. Because each flag compares
                // against a different constant, at most one of them can be true.
                boolean buttonValueBtnFormat5 = (safeUnboxButton == 5);
                boolean buttonValueBtnShadow3 = (safeUnboxButton == 3);
                boolean buttonValueBtnStyle4 = (safeUnboxButton == 4);
                boolean buttonValueBtnFont1 = (safeUnboxButton == 1);
                boolean buttonValueBtnColor2 = (safeUnboxButton == 2);
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonValueBtnFormat5) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonValueBtnShadow3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonValueBtnStyle4) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonValueBtnFont1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonValueBtnColor2) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
                // Example: button 5 picks format_red for mboundView14, red for mboundView15's text
                // and VISIBLE for lyFormat, while the other four tabs resolve to their white
                // resources and GONE. Each resource is resolved against its target view.
                mboundView14AndroidDrawableFormatRedMboundView14AndroidDrawableFormatWhite = buttonValueBtnFormat5 ? getDrawableFromResource(mboundView14, R.drawable.format_red) : getDrawableFromResource(mboundView14, R.drawable.format_white);
                mboundView15AndroidColorRedMboundView15AndroidColorWhite = buttonValueBtnFormat5 ? getColorFromResource(mboundView15, R.color.red) : getColorFromResource(mboundView15, R.color.white);
                // GONE rather than INVISIBLE, so a hidden panel takes up no space in the layout.
                lyFormatVisibility = buttonValueBtnFormat5 ? View.VISIBLE : View.GONE;
                // The shadow tab, value 3, drives lyshadow, the icon in mboundView10 and the label
                // in mboundView11.
                lyshadowVisibility = buttonValueBtnShadow3 ? View.VISIBLE : View.GONE;
                mboundView11AndroidColorRedMboundView11AndroidColorWhite = buttonValueBtnShadow3 ? getColorFromResource(mboundView11, R.color.red) : getColorFromResource(mboundView11, R.color.white);
                mboundView10AndroidDrawableShadowRedMboundView10AndroidDrawableShadowWhite = buttonValueBtnShadow3 ? getDrawableFromResource(mboundView10, R.drawable.shadow_red) : getDrawableFromResource(mboundView10, R.drawable.shadow_white);
                // The style tab, value 4, drives lyStyle, the icon in mboundView12 and the label
                // in mboundView13.
                mboundView13AndroidColorRedMboundView13AndroidColorWhite = buttonValueBtnStyle4 ? getColorFromResource(mboundView13, R.color.red) : getColorFromResource(mboundView13, R.color.white);
                mboundView12AndroidDrawableStyleRedMboundView12AndroidDrawableStyleWhite = buttonValueBtnStyle4 ? getDrawableFromResource(mboundView12, R.drawable.style_red) : getDrawableFromResource(mboundView12, R.drawable.style_white);
                lyStyleVisibility = buttonValueBtnStyle4 ? View.VISIBLE : View.GONE;
                // The font tab, value 1, drives lyfontlist, the icon in mboundView6 and the label
                // in mboundView7.
                mboundView6AndroidDrawableFontRedMboundView6AndroidDrawableFontWhite = buttonValueBtnFont1 ? getDrawableFromResource(mboundView6, R.drawable.font_red) : getDrawableFromResource(mboundView6, R.drawable.font_white);
                lyfontlistVisibility = buttonValueBtnFont1 ? View.VISIBLE : View.GONE;
                mboundView7AndroidColorRedMboundView7AndroidColorWhite = buttonValueBtnFont1 ? getColorFromResource(mboundView7, R.color.red) : getColorFromResource(mboundView7, R.color.white);
                // The color tab, value 2, drives lycolorlist, the paint icon in mboundView8 and
                // the label in textView.
                mboundView8AndroidDrawablePaintRedMboundView8AndroidDrawablePaintWhite = buttonValueBtnColor2 ? getDrawableFromResource(mboundView8, R.drawable.paint_red) : getDrawableFromResource(mboundView8, R.drawable.paint_white);
                lycolorlistVisibility = buttonValueBtnColor2 ? View.VISIBLE : View.GONE;
                textViewAndroidColorRedTextViewAndroidColorWhite = buttonValueBtnColor2 ? getColorFromResource(textView, R.color.red) : getColorFromResource(textView, R.color.white);
        }

        // Applies every computed result in a single pass. Since at most one flag matched, at most
        // one of the five panels is visible afterwards, and it matches the one red tab.
        if ((dirtyFlags & 0x3L) != 0) {
                lyFormat.setVisibility(lyFormatVisibility);
                lyStyle.setVisibility(lyStyleVisibility);
                lycolorlist.setVisibility(lycolorlistVisibility);
                lyfontlist.setVisibility(lyfontlistVisibility);
                lyshadow.setVisibility(lyshadowVisibility);
                // Drawables are set through the binding adapter, while the label colors are set
                // directly on each TextView as resolved color ints.
                ImageViewBindingAdapter.setImageDrawable(mboundView10, mboundView10AndroidDrawableShadowRedMboundView10AndroidDrawableShadowWhite);
                mboundView11.setTextColor(mboundView11AndroidColorRedMboundView11AndroidColorWhite);
                ImageViewBindingAdapter.setImageDrawable(mboundView12, mboundView12AndroidDrawableStyleRedMboundView12AndroidDrawableStyleWhite);
                mboundView13.setTextColor(mboundView13AndroidColorRedMboundView13AndroidColorWhite);
                ImageViewBindingAdapter.setImageDrawable(mboundView14, mboundView14AndroidDrawableFormatRedMboundView14AndroidDrawableFormatWhite);
                mboundView15.setTextColor(mboundView15AndroidColorRedMboundView15AndroidColorWhite);
                ImageViewBindingAdapter.setImageDrawable(mboundView6, mboundView6AndroidDrawableFontRedMboundView6AndroidDrawableFontWhite);
                mboundView7.setTextColor(mboundView7AndroidColorRedMboundView7AndroidColorWhite);
                ImageViewBindingAdapter.setImageDrawable(mboundView8, mboundView8AndroidDrawablePaintRedMboundView8AndroidDrawablePaintWhite);
                textView.setTextColor(textViewAndroidColorRedTextViewAndroidColorWhite);
        }
    }

    /**
     * Uses the default binding component. Here root and attachToRoot have the same meaning as for
     * LayoutInflater.
     */
    @NonNull
    public static ActivityAddTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout must produce this binding class.
        return DataBindingUtil.<ActivityAddTextBinding>inflate(inflater, R.layout.activity_add_text, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component. The layout is inflated without a parent, so no parent
     * layout params apply to it.
     */
    @NonNull
    public static ActivityAddTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, inflation returns the layout's own root view,
        // which bind then checks before wrapping it.
        return bind(inflater.inflate(R.layout.activity_add_text, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component for a view the caller has already inflated.
     */
    @NonNull
    public static ActivityAddTextBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddTextBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag passes the check. Any other tag, including
        // null, throws a RuntimeException whose message shows the tag that was found.
        if (!"layout/activity_add_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddTextBinding(bindingComponent, view);
    }
}
