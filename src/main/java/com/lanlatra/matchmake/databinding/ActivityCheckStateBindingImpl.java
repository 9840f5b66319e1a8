/*
 * Concrete binding for activity_check_state. mapBindings walks the inflated tree once and fills a
 * thirteen-slot array with the root and twelve views that have ids. The private constructor casts
 * those views and passes them to ActivityCheckStateBinding. The layout has no variables or
 * observed fields, so the dirty-flag methods only report whether the first rebind is pending, and
 * executeBindings clears that flag without touching any view.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_check_state. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivityCheckStateBindingImpl extends ActivityCheckStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 12 in the order listed, and slot 0 is the root. The cast applied
        // to each slot in the constructor must match the view's type in the layout, or
        // construction throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.button1, 2);
        sViewsWithIds.put(R.id.constraintLayout1, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.linear1, 5);
        sViewsWithIds.put(R.id.linear2, 6);
        sViewsWithIds.put(R.id.switch_view_list, 7);
        sViewsWithIds.put(R.id.switch_view_name, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.title_bar1, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_message, 12);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCheckStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots are passed in id order: button and button1 as text views, then two
        // constraint layouts, two linear layouts, two switch views and two title bars, and finally
        // tv_date and tv_message.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lanlatra.matchmake.view.MySwitchView) bindings[7]
            , (com.lanlatra.matchmake.view.MySwitchView) bindings[8]
            , (com.lanlatra.matchmake.view.TitleBar) bindings[9]
            , (com.lanlatra.matchmake.view.TitleBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because a single pass covers the whole layout.
                // hasPendingBindings reports true until executeBindings clears it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
