/*
 * Builds the character test item's binding, where slot 0 of a two-slot array is the root and slot
 * 1 is the included layout's binding. The constructor hands slot 1 to the parent as include2 and
 * marks it as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also pass through to include2, so the outer and inner bindings refresh together. The dirty
 * bit 0x1 marks a data1 change and 0x2 a full invalidation.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.BR;
import com.lanlatra.matchmake.R;

/**
 * Binds list_item_user_character_test. The data1 variable is only stored: no view of the layout reads it.
 */
public class ListItemUserCharacterTestBindingImpl extends ListItemUserCharacterTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The includes sit directly under the root, which is slot 0.
        sIncludes.setIncludes(0,
            new String[] {"list_item_character_test"},
            new int[] {1},
            new int[] {R.layout.list_item_character_test});
        // Null because no other child view has an id; the include is found through sIncludes
        // instead.
        sViewsWithIds = null;
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemUserCharacterTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemUserCharacterTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanlatra.matchmake.databinding.ListItemCharacterTestBinding) bindings[1]
            );
        // Registers include2 as contained by this binding, so its rebinds are run from this
        // binding's pass.
        setContainedBinding(this.include2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this, the included views would keep their old values after a full invalidation.
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts as pending here too.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data1 == variableId) {
            setData1((com.lanlatra.matchmake.bean.CharacterTestResultBean) variable);
        }
        else {
            // Other ids return false; a data1 value that is not a CharacterTestResultBean throws
            // ClassCastException at the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData1(@Nullable com.lanlatra.matchmake.bean.CharacterTestResultBean Data1) {
        this.mData1 = Data1;
        synchronized(this) {
            // OR keeps the 0x2 bit if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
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
        com.lanlatra.matchmake.bean.CharacterTestResultBean data1 = mData1;
        // Runs the include's pending bindings in the same pass, after this binding's own flags
        // were cleared.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
