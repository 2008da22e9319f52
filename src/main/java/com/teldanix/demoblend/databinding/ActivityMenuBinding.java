/*
 * Wraps an inflated activity_menu view tree: a ScrollView root holding a banner image, four
 * buttons and a frame for ads. One mapBindings pass over the tree fills a seven-slot array, and
 * each field is cast from its slot. Pending state is a single dirty bit: it is set on construction
 * and by invalidateAll, and cleared by executeBindings. The static inflate and bind overloads
 * reach the constructor. The ones that inflate with no parent first check the root's tag.
 */
package com.teldanix.demoblend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.teldanix.demoblend.R;

/**
 * Holds the views of the activity_menu layout. It has no variables, so there is nothing to bind.
 */
public class ActivityMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for mapBindings. The root takes slot 0, so these run from 1 to 6.
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.btn_blend_a_part, 2);
        sViewsWithIds.put(R.id.btn_blend_full, 3);
        sViewsWithIds.put(R.id.btn_share_app, 4);
        sViewsWithIds.put(R.id.btn_rate_app, 5);
        sViewsWithIds.put(R.id.fl_adplaceholder, 6);
    }
    // views
    @NonNull
    public final Button btnBlendAPart;
    @NonNull
    public final Button btnBlendFull;
    @NonNull
    public final Button btnRateApp;
    @NonNull
    public final Button btnShareApp;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    private final ScrollView mboundView0;

    public ActivityMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers the root plus the six views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The casts must match the view types in the layout. A mismatch fails here with a
        // ClassCastException.
        this.btnBlendAPart = (Button) bindings[2];
        this.btnBlendFull = (Button) bindings[3];
        this.btnRateApp = (Button) bindings[5];
        this.btnShareApp = (Button) bindings[4];
        this.flAdplaceholder = (FrameLayout) bindings[6];
        this.ivBanner = (ImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // This clears the root's plain tag, so bind on this view again would fail.
        this.mboundView0.setTag(null);
        // This stores this binding on the root view.
        setRootTag(root);
        // A rebind is requested at once, even though executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers, so a rebind that is in progress is never half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are tracked, so a rebind is never requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No bound expressions, so no view changes.
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMenuBinding>inflate(inflater, R.layout.activity_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent. bind then checks the tag and constructs the binding.
        return bind(inflater.inflate(R.layout.activity_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The string must equal the root tag exactly. Any other value, including null, raises a
        // RuntimeException whose message includes that tag.
        if (!"layout/activity_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMenuBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
