/*
 * Binds a SimpleCellBean to list_item_simple_cell: the right text goes to tvRight, the left text
 * to the unnamed TextView, and hasMore shows or hides the ImageView. Views are located by tag, not
 * id, into a four-slot array. Two dirty bits share one long under synchronized(this): 0x1 is set
 * by setData and 0x2 by invalidateAll. executeBindings runs every step when either bit is set,
 * since all its tests use the mask 0x3. setData stores the bean, sets its bit, notifies listeners
 * of BR.data and requests a rebind; the views change only when executeBindings runs.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.BR;
import com.lanlatra.matchmake.R;

/**
 * Binds list_item_simple_cell. Views with an expression carry a binding_N tag and are found by it; the
 * expressions read the data variable and run in executeBindings.
 */
public class ListItemSimpleCellBindingImpl extends ListItemSimpleCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ListItemSimpleCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tvRight at 1, the left TextView at 2 and the ImageView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSimpleCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // tvRight also carried a lookup tag, cleared here through the superclass field.
        this.tvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x2 & 0x3 = 0x2, which is nonzero, so the next pass refreshes every
                // view even though setData was never called.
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
        if (BR.data == variableId) {
            // A non-null value of another type fails this cast with ClassCastException; null is
            // accepted and clears the bean.
            setData((com.lanlatra.matchmake.bean.SimpleCellBean) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanlatra.matchmake.bean.SimpleCellBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String dataRightText = null;
        java.lang.String dataLeftText = null;
        boolean dataHasMore = false;
        // One read of mData keeps all three getters on the same bean for this pass.
        com.lanlatra.matchmake.bean.SimpleCellBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves the defaults above: both texts null and hasMore false, so the
                // ImageView is set GONE.
                if (data != null) {
                    // read data.getRightText()
                    dataRightText = data.getRightText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getLeftText()
                    dataLeftText = data.getLeftText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.isHasMore()
                    dataHasMore = data.isHasMore();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, dataRightText);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLeftText);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(dataHasMore ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
