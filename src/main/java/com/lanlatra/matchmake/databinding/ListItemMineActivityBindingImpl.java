/*
 * Fills three text views of list_item_mine_activity from the ActiveItem set through setData.
 * mapBindings builds a five-slot array: slot 2 comes from the view_bottom id, slots 1, 3 and 4
 * come from binding tags on the views that show data, and slot 0 is the root. setData stores the
 * item, marks bit 0x1 dirty and schedules a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes and clears the flags under the instance lock. When either bit is set, it
 * reads the name, start time and address and writes them to tvTitle, mboundView3 and mboundView4.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.BR;
import com.lanlatra.matchmake.R;

/**
 * Binds list_item_mine_activity. Views with an expression carry a binding_N tag and are found by it; the
 * expressions read the data variable and run in executeBindings.
 */
public class ListItemMineActivityBindingImpl extends ListItemMineActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view_bottom is found by id; the other views reach their slots through binding tags,
        // and the array size of 5 covers slots 0 to 4.
        sViewsWithIds.put(R.id.view_bottom, 2);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemMineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvTitle is slot 1 and carries an expression, so its tag is also cleared below, like
        // those of the other tagged views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and bit 0x1 for a new data value. Both fall
                // inside the 0x3 mask in executeBindings, so either one makes all three texts be
                // rewritten.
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
        // Only BR.data is accepted; for any other id the binding is left unchanged and false is
        // returned.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.lanlatra.matchmake.bean.ActiveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanlatra.matchmake.bean.ActiveItem Data) {
        // For example, after the constructor the flags hold 0x2, this call makes them 0x3, and one
        // pass of executeBindings clears both.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the data property. requestRebind only
        // schedules executeBindings, so the views keep their old text until that pass or a call to
        // executePendingBindings.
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
            // Zeroing before the item is read means a setData during this pass sets a fresh bit
            // and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataActiveName = null;
        java.lang.String dataStartTime = null;
        java.lang.String dataAddress = null;
        // Reads mData once into a local so that all three getters use the same item, even if
        // setData replaces it during the pass.
        com.lanlatra.matchmake.bean.ActiveItem data = mData;

        // With data null, the three strings stay null and the views are set to empty text; a null
        // field inside a non-null item does the same for its view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getActiveName()
                    dataActiveName = data.getActiveName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getStartTime()
                    dataStartTime = data.getStartTime();
                }
        }

        // The three setText calls that follow write the name to tvTitle, the start time to
        // mboundView3 and the address to mboundView4, each under the same 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getAddress()
                    dataAddress = data.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataActiveName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStartTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
