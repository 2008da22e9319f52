/*
 * Wraps an inflated activity_tab view tree: a LinearLayout root with a toolbar, a back image, a
 * tab strip and a ViewPager. The constructor fills a five-slot array with a single mapBindings
 * pass and casts each field from its slot. The layout has no variables, so the dirty bit is set by
 * invalidateAll and cleared by executeBindings without touching any view. The inflate overloads
 * that create the view without a parent go through bind, which first checks the root's tag.
 */
package com.teldanix.demoblend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldanix.demoblend.R;

/**
 * Holds the views of the activity_tab layout. It has no variables, so there is nothing to bind.
 */
public class ActivityTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for mapBindings. The root is slot 0, so the four views with ids take 1 to
        // 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_backtab, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    // views
    @NonNull
    public final ImageView ivBacktab;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root plus four views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBacktab = (ImageView) bindings[2];
        // The pager and tab strip are only exposed here. Linking them is left to the code that
        // uses this binding.
        this.pager = (ViewPager) bindings[4];
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's plain tag so a repeat bind fails its check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding pending and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since nothing is tracked separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all ones, counts as pending.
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
        // No fields are observed, so this is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clears the pending state. There is no view work to do after it.
            mDirtyFlags = 0;
        }
        // No bound expressions, so no view changes.
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and construction happen inside DataBindingUtil with the given parent.
        return DataBindingUtil.<ActivityTabBinding>inflate(inflater, R.layout.activity_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so no parent layout params are applied.
        return bind(inflater.inflate(R.layout.activity_tab, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this string exactly, or a RuntimeException naming the tag is
        // thrown.
        if (!"layout/activity_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTabBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
