/*
 * Implements the person-data binding. mapBindings fills a sixteen-slot array with the root at 0
 * and fifteen id-mapped views at 1 to 15. The constructor casts each slot to its view type and
 * hands them to the base class in its field order. It then stores the binding on the root and
 * marks it dirty. No variables or observed fields exist, so executeBindings only takes the flag
 * and resets it under the lock.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_edit_person_data. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivityEditPersonDataBindingImpl extends ActivityEditPersonDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 15 with no gaps, one per id, which with the root gives the
        // sixteen passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lbl_my_label, 1);
        sViewsWithIds.put(R.id.lbl_interest, 2);
        sViewsWithIds.put(R.id.vp_info, 3);
        sViewsWithIds.put(R.id.stab_info, 4);
        sViewsWithIds.put(R.id.tv_complete_percent, 5);
        sViewsWithIds.put(R.id.tv_percent_second, 6);
        sViewsWithIds.put(R.id.pb_persent, 7);
        sViewsWithIds.put(R.id.riv_head, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
        sViewsWithIds.put(R.id.rl_choose_pic, 10);
        sViewsWithIds.put(R.id.title_bar2, 11);
        sViewsWithIds.put(R.id.ll_photo_album, 12);
        sViewsWithIds.put(R.id.vp_interest, 13);
        sViewsWithIds.put(R.id.stab_interest, 14);
        sViewsWithIds.put(R.id.tv_album_count, 15);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditPersonDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditPersonDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: the first
        // argument is slot 2, lbl_interest, and the second is slot 1, lbl_my_label.
        super(bindingComponent, root, 0
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[2]
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[14]
            , (com.lanlatra.matchmake.view.TitleBar) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a rebind pass, so hasPendingBindings reports true
        // until that pass runs.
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
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flag under the same lock that invalidateAll uses keeps an
        // invalidation made at the same time from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
