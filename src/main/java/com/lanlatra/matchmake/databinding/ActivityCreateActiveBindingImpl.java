/*
 * Connects the view tree of activity_create_active to ActivityCreateActiveBinding. The static
 * table gives nineteen ids slots 1 to 19, mapBindings collects the views into a twenty-slot array,
 * and the private constructor casts each slot into the superclass parameter for its field while
 * keeping slot 0, a LinearLayout, here. A new binding calls invalidateAll, so mDirtyFlags goes
 * from all ones to 1 and a rebind is requested. executeBindings resets the flags to 0, after which
 * hasPendingBindings returns false until invalidateAll runs again. The methods reading or writing
 * mDirtyFlags synchronize on the binding.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_create_active. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivityCreateActiveBindingImpl extends ActivityCreateActiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers differ from the field order, so the constructor's casts jump around.
        // For example, checkBox is slot 5 yet passed first, and tv_xieyi is slot 6 yet passed
        // last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.cl_tariff_description, 2);
        sViewsWithIds.put(R.id.et_tariff_description, 3);
        sViewsWithIds.put(R.id.tv_description_length, 4);
        sViewsWithIds.put(R.id.checkBox, 5);
        sViewsWithIds.put(R.id.tv_xieyi, 6);
        sViewsWithIds.put(R.id.textView70, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.et_activity_name, 9);
        sViewsWithIds.put(R.id.tv_activity_content, 10);
        sViewsWithIds.put(R.id.iv_activity_icon, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.tv_sex, 13);
        sViewsWithIds.put(R.id.tv_length, 14);
        sViewsWithIds.put(R.id.iv_add, 15);
        sViewsWithIds.put(R.id.tv_start_time, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.tv_report, 18);
        sViewsWithIds.put(R.id.textView13, 19);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is slot 0 plus the nineteen ids mapped above, so a view added to the table needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCreateActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.lanlatra.matchmake.view.TitleBar) bindings[1]
            , (com.lanlatra.matchmake.view.RichEditor) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag this view carried for binding lookup, now that mapBindings has
        // found it.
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
        // Returning false means no field change ever marks this binding dirty, which matches the 0
        // local fields given to the superclass.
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
