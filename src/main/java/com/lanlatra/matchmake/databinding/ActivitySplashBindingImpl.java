/*
 * Builds the activity_splash binding and acts as parent of the nested activity_splash_bg binding.
 * mapBindings fills four slots: root in 0, jump in 1, as_tv_time in 2 and the nested binding in 3.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own flag or state and then forward to include, so refreshing the splash screen also
 * refreshes its background.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_splash. The layout declares no variables, so executeBindings only clears the dirty
 * flags and runs the included bindings.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slot count; the include takes the last slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The includes sit directly under the root, which is slot 0.
        sIncludes.setIncludes(0,
            new String[] {"activity_splash_bg"},
            new int[] {3},
            new int[] {R.layout.activity_splash_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: jump gets slot 1 and as_tv_time slot 2, so the constructor passes bindings[2]
        // first, as asTvTime, and bindings[1] last, as jump.
        sViewsWithIds.put(R.id.jump, 1);
        sViewsWithIds.put(R.id.as_tv_time, 2);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, two id'd views and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] holds the nested binding mapBindings created, so it is cast to
        // ActivitySplashBgBinding rather than to a view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.lanlatra.matchmake.databinding.ActivitySplashBgBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Needs this.include, set by super, and must run before invalidateAll, which calls into
        // include.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the all-ones initial flag to 0x1 and schedules the first rebind for parent and
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Propagates the refresh so the nested image view is rebound along with this screen.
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
        // This binding counts as pending while the include is, even with its own flag at 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding uses the same lifecycle owner as this one.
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
        // Runs the include's pending bindings after this binding's flag is cleared, outside the
        // lock.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
