/*
 * Builds the activity_share_active binding and makes it the parent of the binding for its included
 * list_item_active layout. mapBindings fills five slots: the root in 0, the three id'd views in 1
 * to 3, and the nested binding it creates for the include in 4. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own flag or state and then pass
 * the call down to include, so a refresh of the parent also brings the include up to date.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_share_active. The layout declares no variables, so executeBindings only clears the dirty
 * flags and runs the included bindings.
 */
public class ActivityShareActiveBindingImpl extends ActivityShareActiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5, the same slot count that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes sit directly under the root, which is slot 0.
        sIncludes.setIncludes(0,
            new String[] {"list_item_active"},
            new int[] {4},
            new int[] {R.layout.list_item_active});
        // Slots 1 to 3 go to views by id; slot 4 is left for the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.tv_forward, 2);
        sViewsWithIds.put(R.id.et_content, 3);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, titlebar, tv_forward, et_content and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShareActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] already holds a ListItemActiveBinding made by mapBindings, so it is cast to
        // that binding type rather than to a view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.lanlatra.matchmake.databinding.ListItemActiveBinding) bindings[4]
            , (com.lanlatra.matchmake.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the include as a child of this binding; it needs this.include set by super and
        // must come before invalidateAll, which calls into include.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the all-ones initial flag to 0x1 and schedules the first rebind for both bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full refresh of this screen reach the included
        // views.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: with this flag at 0 but the include still dirty, the result is true, so anyone
        // waiting on pending bindings also waits for the include.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware updates in the include follow this
        // screen's lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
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
        // Runs after the flag reset and outside the lock, executing the include's pending bindings
        // as part of this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
