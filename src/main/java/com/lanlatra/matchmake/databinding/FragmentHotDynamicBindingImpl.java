/*
 * Concrete binding for fragment_hot_dynamic: it locates the views once, at construction, and
 * afterwards only tracks whether a rebind is pending. The static table maps each view id to a slot
 * in the array that mapBindings fills while walking the root. The private constructor casts each
 * slot to the type the parent expects and passes the slots in the parent's parameter order.
 * mDirtyFlags is the only mutable state and is guarded by the instance lock: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds fragment_hot_dynamic. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class FragmentHotDynamicBindingImpl extends FragmentHotDynamicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. That is why the array size given to
        // mapBindings is 12: these eleven slots plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_topic, 1);
        sViewsWithIds.put(R.id.rv_activity, 2);
        sViewsWithIds.put(R.id.rv_partner, 3);
        sViewsWithIds.put(R.id.ctl_activity, 4);
        sViewsWithIds.put(R.id.vp_dynamic, 5);
        sViewsWithIds.put(R.id.ctl_dynamic, 6);
        sViewsWithIds.put(R.id.srl, 7);
        sViewsWithIds.put(R.id.tv_activity_more, 8);
        sViewsWithIds.put(R.id.abl, 9);
        sViewsWithIds.put(R.id.ll_ctl_activity, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHotDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be found before the parent constructor runs, so the array is built in
        // this call and passed to a second constructor as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHotDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent by parameter position, not by slot number. For example, abl is
        // the first view parameter and receives bindings[9], because the table maps R.id.abl to 9.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.flyco.tablayout.CommonTabLayout) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root, so a
        // later bind on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right away, so hasPendingBindings is true from construction
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
