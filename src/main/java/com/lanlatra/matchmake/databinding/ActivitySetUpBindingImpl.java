/*
 * Builds the activity_set_up binding from a root view. mapBindings walks the hierarchy once,
 * putting the root in slot 0 and each view listed in sViewsWithIds into the slot paired with its
 * id; the private constructor then casts those slots into the parent's fields. One dirty flag
 * tracks whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, hasPendingBindings reads it, all under the instance lock. The layout has no variables
 * or observed fields, so setVariable and onFieldChange change nothing.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_set_up. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivitySetUpBindingImpl extends ActivitySetUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps a view id to the slot that view lands in; slots 1 to 17 are used, slot 0 being kept
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_view2, 1);
        sViewsWithIds.put(R.id.switch_view3, 2);
        sViewsWithIds.put(R.id.switch_view4, 3);
        sViewsWithIds.put(R.id.tv_change, 4);
        sViewsWithIds.put(R.id.switch_view1, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.text_view_cache, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.relative1, 10);
        sViewsWithIds.put(R.id.relative2, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.tv_help, 14);
        sViewsWithIds.put(R.id.text_view_ado, 15);
        // Example: the view with R.id.button goes to slot 16, and the constructor casts
        // bindings[16] to the TextView it passes first, as button.
        sViewsWithIds.put(R.id.button, 16);
        sViewsWithIds.put(R.id.text_view_bind, 17);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root plus the 17 id'd views. It must be greater than the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Arguments follow the parent constructor's order, not
        // slot order, so each cast picks the slot sViewsWithIds gave that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.lanlatra.matchmake.view.MySwitchView) bindings[5]
            , (com.lanlatra.matchmake.view.MySwitchView) bindings[1]
            , (com.lanlatra.matchmake.view.MySwitchView) bindings[2]
            , (com.lanlatra.matchmake.view.MySwitchView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding under the data
        // binding key, so the binding can later be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field starts with all bits set; this call narrows it to 0x1 and schedules the
        // first rebind, so a binding is pending as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written inside synchronized(this), so invalidateAll,
        // hasPendingBindings and executeBindings see each other's writes across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flag is 0x1 and this returns true; once
            // executeBindings has run it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is answered with true and nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change notice never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag to 0 is the whole effect; with no expressions, the views keep the
            // state the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
