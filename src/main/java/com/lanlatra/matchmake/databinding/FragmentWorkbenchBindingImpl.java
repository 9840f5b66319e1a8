/*
 * Concrete binding for fragment_workbench: it walks the inflated tree once, puts each view into an
 * array slot, and passes those entries to the parent's fields. sViewsWithIds maps each view id to
 * its slot, and slot 0 is the root, which needs no id entry. The layout declares no variables, so
 * the rebind cycle only clears a dirty flag and never writes to any view.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

public class FragmentWorkbenchBindingImpl extends FragmentWorkbenchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 34 are filled for views found by these ids; with root slot 0 they give the
        // array size of 35 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView22, 1);
        sViewsWithIds.put(R.id.textView23, 2);
        sViewsWithIds.put(R.id.iv_msg, 3);
        sViewsWithIds.put(R.id.srl_workbench, 4);
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.iv_work_bg, 6);
        sViewsWithIds.put(R.id.ic_company_logo, 7);
        sViewsWithIds.put(R.id.textView24, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(R.id.tv_run, 10);
        sViewsWithIds.put(R.id.iv_close_marquee, 11);
        sViewsWithIds.put(R.id.ll_dwcy, 12);
        sViewsWithIds.put(R.id.tv_dwcy, 13);
        sViewsWithIds.put(R.id.tv_waitAuth, 14);
        sViewsWithIds.put(R.id.tv_waitAuth_text, 15);
        sViewsWithIds.put(R.id.ll_single, 16);
        sViewsWithIds.put(R.id.tv_single, 17);
        sViewsWithIds.put(R.id.tv_single_text, 18);
        sViewsWithIds.put(R.id.ll_married, 19);
        sViewsWithIds.put(R.id.tv_married, 20);
        sViewsWithIds.put(R.id.tv_married_text, 21);
        sViewsWithIds.put(R.id.tv_total, 22);
        sViewsWithIds.put(R.id.tv_total_text, 23);
        sViewsWithIds.put(R.id.ll_hdgl, 24);
        sViewsWithIds.put(R.id.tv_hdgl, 25);
        sViewsWithIds.put(R.id.ll_create_activity, 26);
        sViewsWithIds.put(R.id.tv_create_activity, 27);
        sViewsWithIds.put(R.id.ll_all_activity, 28);
        sViewsWithIds.put(R.id.tv_all_activity, 29);
        sViewsWithIds.put(R.id.tv_sjtj, 30);
        sViewsWithIds.put(R.id.tv_dwjbxx, 31);
        sViewsWithIds.put(R.id.tv_change, 32);
        sViewsWithIds.put(R.id.button, 33);
        sViewsWithIds.put(R.id.view_msg_point, 34);
    }

    /**
     * mapBindings scans the tree under root once and returns 35 entries indexed by the slots in
     * sViewsWithIds.
     */
    public FragmentWorkbenchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentWorkbenchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view's id, for example button is slot 33
        // and clWorkbench is slot 0, the root. An index here must match its put above, or a field
        // gets the wrong view or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[34]
            );
        // Clears the layout tag on the root that the scan used, then setRootTag stores this
        // binding on root so DataBindingUtil can find it again from that view.
        this.clWorkbench.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind; with no variables that pass only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags between the thread calling this method and the pass
        // in executeBindings.
        synchronized(this) {
                // A single bit suffices because no variables add bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts with
            // all bits set and invalidateAll sets bit 0.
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
        // No observable fields are registered (local field count 0), so this reports no change.
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flag under the lock and writes
     * nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
