/*
 * Fills the activity_edit_company views from a CompanyItem. setData stores the item, sets dirty
 * bit 0x1 and asks for a rebind. The later executeBindings pass copies the item's description into
 * the description field and its company name into a view with no id. Bit 0x2 stands for a full
 * invalidation, set by the constructor through invalidateAll. Both bits are read and cleared
 * together under the object's lock, so a setData that lands during a pass is kept for the next
 * one.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.BR;
import com.lanlatra.matchmake.R;

/**
 * Binds activity_edit_company. Views with an expression carry a binding_N tag and are found by it; the
 * expressions read the data variable and run in executeBindings.
 */
public class ActivityEditCompanyBindingImpl extends ActivityEditCompanyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen views are found by id into fixed slots. Slots 13 and 15 have no entry here and
        // are filled from their binding_13 and binding_15 tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arc_tv_location, 1);
        sViewsWithIds.put(R.id.arc_et_address_detail, 2);
        sViewsWithIds.put(R.id.aec_tv_size, 3);
        sViewsWithIds.put(R.id.aec_tv_industry, 4);
        sViewsWithIds.put(R.id.aec_tv_type, 5);
        sViewsWithIds.put(R.id.lbl_company_tags, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.ll_company_logo, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.arc_ll_location, 10);
        sViewsWithIds.put(R.id.aec_ll_label, 11);
        sViewsWithIds.put(R.id.aec_tv_num, 12);
        sViewsWithIds.put(R.id.aec_iv_icon, 14);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView15;

    public ActivityEditCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the highest index used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 13 is the description EditText and 14 the icon; each index must match the slot
        // mapBindings filled, or a cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lanlatra.matchmake.view.TitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        // The root and the two views found by tag, slot 15 and the description field in slot 13,
        // drop their tags once mapped.
        this.mboundView15.setTag(null);
        this.aecEtDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, distinct from 0x1 for data, so the mask 0x3 in
                // executeBindings matches either one.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.data == variableId) {
            // The cast throws ClassCastException if the value is not a CompanyItem.
            setData((com.lanlatra.matchmake.bean.CompanyContent.CompanyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanlatra.matchmake.bean.CompanyContent.CompanyItem Data) {
        // The field is written before the dirty bit is set, so the rebind pass, which reads mData
        // after taking the flags, sees this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property; the views themselves are updated later, by
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
        java.lang.String dataDescription = null;
        java.lang.String dataCompanyName = null;
        // The variable is read once into a local, so both expressions use the same item even if
        // setData runs in the meantime.
        com.lanlatra.matchmake.bean.CompanyContent.CompanyItem data = mData;

        // Example: after setData alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the description is
        // read; right after construction it is 0x2, also non-zero. A null item leaves both strings
        // null, and null is what the views are given.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getCompanyName()
                    dataCompanyName = data.getCompanyName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aecEtDescription, dataDescription);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dataCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
