/*
 * Connects the a_pay views to the binding: mapBindings scans the inflated tree once into thirteen
 * slots, slot 0 being the root LinearLayout and slots 1 to 12 the ids listed in sViewsWithIds, and
 * the private constructor casts each slot into its base field. The layout has no variables or
 * observed fields, so the only state is mDirtyFlags under this object's lock, set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds a_pay. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class APayBindingImpl extends APayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView13 takes slot 1 and clickpay slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView13, 1);
        sViewsWithIds.put(R.id.textView48, 2);
        sViewsWithIds.put(R.id.textView49, 3);
        sViewsWithIds.put(R.id.textView50, 4);
        sViewsWithIds.put(R.id.textView52, 5);
        sViewsWithIds.put(R.id.textView53, 6);
        sViewsWithIds.put(R.id.textView54, 7);
        sViewsWithIds.put(R.id.ap_payment, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.erg, 10);
        sViewsWithIds.put(R.id.pl_tv_agree, 11);
        sViewsWithIds.put(R.id.clickpay, 12);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public APayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private APayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slots are picked out of order:
        // apPayment comes from slot 8, clickpay from 12, erg from 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            , (com.lanlatra.matchmake.view.EasyRadioGroup) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by this tag; it is dropped once the view is held in the field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set, so the first pass has work to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables to track.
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
            // Read and cleared together under the lock, so an invalidateAll from another thread
            // cannot slip between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
