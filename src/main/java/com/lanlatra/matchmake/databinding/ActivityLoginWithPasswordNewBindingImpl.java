/*
 * Connects the views of activity_login_with_password_new to its binding fields by looking each one
 * up through a table from view id to array slot. The static block builds that table once per
 * class. The public constructor has mapBindings fill a 27-slot array from the inflated tree. The
 * private constructor casts those slots into the parent's fields, keeps the root LinearLayout,
 * tags the root and marks everything dirty. The dirty-flag long is the only state that changes
 * later, and invalidateAll, hasPendingBindings and executeBindings each touch it only while
 * holding this object's lock.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_login_with_password_new. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivityLoginWithPasswordNewBindingImpl extends ActivityLoginWithPasswordNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root; each id needs its own slot below the
        // array size given to mapBindings, or a later put overwrites an earlier view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_pwd, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.textView51, 5);
        sViewsWithIds.put(R.id.et_phone1, 6);
        sViewsWithIds.put(R.id.iv_clear_phone, 7);
        sViewsWithIds.put(R.id.iv_clear_phone1, 8);
        sViewsWithIds.put(R.id.button2, 9);
        sViewsWithIds.put(R.id.iv_select, 10);
        sViewsWithIds.put(R.id.text_view_pwd, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.tv_send_msg, 13);
        sViewsWithIds.put(R.id.tv_admin, 14);
        sViewsWithIds.put(R.id.iv_qq_login, 15);
        sViewsWithIds.put(R.id.iv_wx_login, 16);
        sViewsWithIds.put(R.id.tv_text, 17);
        sViewsWithIds.put(R.id.tv_xieyi, 18);
        sViewsWithIds.put(R.id.tv_yinsi, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.cl_login_with_msg, 21);
        sViewsWithIds.put(R.id.cl_login_with_psd, 22);
        sViewsWithIds.put(R.id.iv_bg, 23);
        sViewsWithIds.put(R.id.linear_layout_login, 24);
        sViewsWithIds.put(R.id.textView3, 25);
        sViewsWithIds.put(R.id.textView31, 26);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginWithPasswordNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the 26 views listed above in slots 1 to 26, plus the root in slot
        // 0. Adding an id to the table without raising this count puts its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithPasswordNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // et_phone was given slot 1, so bindings[1] is cast to EditText and passed as the sixth
        // view. The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it instead
        // of building a new one.
        setRootTag(root);
        // The field initializer left every flag bit set; this narrows the flags to a single bit
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the rebind does not run inside this call.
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
        // Keeps nothing, since no field holds a variable; the caller gets true whatever id is
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so no change can reach
        // here to mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means an invalidateAll from another
            // thread either lands first and is consumed here, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
