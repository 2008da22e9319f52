/*
 * Wraps an inflated activity_main view tree and exposes its five views that have ids as typed
 * fields. The constructor runs mapBindings once over the tree to fill a six-slot array, then casts
 * the fields from those slots. The dirty-flag methods keep the ViewDataBinding contract with a
 * single bit, since executeBindings has nothing to update. The inflate overloads that take no
 * parent inflate the layout themselves, then pass through bind, which checks the root tag before
 * constructing.
 */
package com.teldanix.demoblend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.imagezoom.MergerImageView;

/**
 * Binds the activity_main layout. It has no variables, so it only hands out its views.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's slot in the array from mapBindings. Slot 0 is kept for the
        // root, so numbering starts at 1.
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.rv_cropped, 2);
        sViewsWithIds.put(R.id.btn_sticker, 3);
        sViewsWithIds.put(R.id.btn_online_sticker, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    // views
    @NonNull
    public final Button btnOnlineSticker;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnSticker;
    @NonNull
    public final MergerImageView ivImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvCropped;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the highest slot, 5, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOnlineSticker = (Button) bindings[4];
        this.btnSave = (Button) bindings[5];
        this.btnSticker = (Button) bindings[3];
        this.ivImg = (MergerImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's plain tag that bind checked. A second bind on the same view then
        // sees null and throws.
        this.mboundView0.setTag(null);
        this.rvCropped = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    /**
     * Nothing is bound; this only clears the dirty bits so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound (its tag is null), fails here with a
        // RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
