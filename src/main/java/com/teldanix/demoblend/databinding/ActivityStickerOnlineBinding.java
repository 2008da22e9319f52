/*
 * Wraps an inflated activity_sticker_online view tree: a RelativeLayout root with a toolbar, nine
 * RecyclerViews, a no-connection frame and a progress bar. The constructor makes one mapBindings
 * pass that fills a thirteen-slot array and casts each field from its slot. No variables or
 * expressions are bound, so the dirty bit only records whether executeBindings has run since the
 * last invalidation. Inflation without a parent goes through bind, which rejects a root whose tag
 * does not match this layout.
 */
package com.teldanix.demoblend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teldanix.demoblend.R;

/**
 * Holds the views of the activity_sticker_online layout. It has no variables, so there is nothing
 * to bind.
 */
public class ActivityStickerOnlineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for mapBindings. Slot 0 is the root, the toolbar takes 1, the nine lists
        // take 2 to 10, and the frame and progress bar take 11 and 12.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.recyclerview0, 2);
        sViewsWithIds.put(R.id.recyclerview1, 3);
        sViewsWithIds.put(R.id.recyclerview2, 4);
        sViewsWithIds.put(R.id.recyclerview3, 5);
        sViewsWithIds.put(R.id.recyclerview4, 6);
        sViewsWithIds.put(R.id.recyclerview5, 7);
        sViewsWithIds.put(R.id.recyclerview6, 8);
        sViewsWithIds.put(R.id.recyclerview7, 9);
        sViewsWithIds.put(R.id.recyclerview8, 10);
        sViewsWithIds.put(R.id.fl_no_internet, 11);
        sViewsWithIds.put(R.id.progressbar, 12);
    }
    // views
    @NonNull
    public final FrameLayout flNoInternet;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView recyclerview0;
    @NonNull
    public final RecyclerView recyclerview1;
    @NonNull
    public final RecyclerView recyclerview2;
    @NonNull
    public final RecyclerView recyclerview3;
    @NonNull
    public final RecyclerView recyclerview4;
    @NonNull
    public final RecyclerView recyclerview5;
    @NonNull
    public final RecyclerView recyclerview6;
    @NonNull
    public final RecyclerView recyclerview7;
    @NonNull
    public final RecyclerView recyclerview8;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityStickerOnlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the highest slot, 12, plus one. A slot with no view id in the table stays
        // unfilled.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flNoInternet = (FrameLayout) bindings[11];
        this.progressbar = (ProgressBar) bindings[12];
        // The recyclerviewN field comes from slot N+2. For example, recyclerview8 comes from slot
        // 10.
        this.recyclerview0 = (RecyclerView) bindings[2];
        this.recyclerview1 = (RecyclerView) bindings[3];
        this.recyclerview2 = (RecyclerView) bindings[4];
        this.recyclerview3 = (RecyclerView) bindings[5];
        this.recyclerview4 = (RecyclerView) bindings[6];
        this.recyclerview5 = (RecyclerView) bindings[7];
        this.recyclerview6 = (RecyclerView) bindings[8];
        this.recyclerview7 = (RecyclerView) bindings[9];
        this.recyclerview8 = (RecyclerView) bindings[10];
        this.toolBar = (Toolbar) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This clears the root's plain tag that bind checked.
        this.mboundView0.setTag(null);
        // This records the binding on the root so the view can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough. The initial all-ones value is also nonzero, so pending is
                // true before and after this line.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings, which here only clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same monitor as the writers of mDirtyFlags.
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
        // Nothing is observed, so this never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the lock so hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No bound expressions, so no view changes.
    }

    @NonNull
    public static ActivityStickerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These short overloads fill in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStickerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding itself.
        return DataBindingUtil.<ActivityStickerOnlineBinding>inflate(inflater, R.layout.activity_sticker_online, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStickerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStickerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated unattached, with a null parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_sticker_online, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStickerOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStickerOnlineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The exact tag string is compared. A view that is already bound has a null plain tag and
        // is refused.
        if (!"layout/activity_sticker_online_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStickerOnlineBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
