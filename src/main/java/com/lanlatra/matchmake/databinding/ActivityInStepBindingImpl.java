/*
 * Fills ActivityInStepBinding's twelve view fields from an inflated activity_in_step tree. The
 * static table numbers each id'd view from 1 to 12, and mapBindings returns a 13-slot array with
 * the root at slot 0. The private constructor casts every slot into the superclass constructor and
 * keeps the root LinearLayout as mboundView0. Construction ends by marking the binding dirty and
 * requesting a rebind.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_in_step. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivityInStepBindingImpl extends ActivityInStepBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes the constructor casts. For example, R.id.button3 maps
        // to 8, and bindings[8] becomes the superclass's first argument, the button3 TextView.
        // Adding an id means adding a slot, raising the count passed to mapBindings and adding the
        // matching cast.
        sViewsWithIds.put(R.id.tv_man_name, 1);
        sViewsWithIds.put(R.id.tv_woman_name, 2);
        sViewsWithIds.put(R.id.iv_man, 3);
        sViewsWithIds.put(R.id.iv_woman, 4);
        sViewsWithIds.put(R.id.rv_same_result, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
        sViewsWithIds.put(R.id.ll_instep, 7);
        sViewsWithIds.put(R.id.button3, 8);
        sViewsWithIds.put(R.id.tv_percent, 9);
        sViewsWithIds.put(R.id.lbl_match, 10);
        sViewsWithIds.put(R.id.lbl_same, 11);
        sViewsWithIds.put(R.id.ll_same_opinion, 12);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root slot 0 plus the 12 ids, the highest of which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[10]
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping has used it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The read takes the same lock as the writes in invalidateAll and executeBindings, so it
        // sees the flag as last written by either.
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
