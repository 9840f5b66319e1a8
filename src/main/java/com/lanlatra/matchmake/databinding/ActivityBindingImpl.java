/*
 * Concrete binding for R.layout.activity. It walks the inflated tree once, collects 50 views into
 * an array by slot number, casts each into the field ActivityBinding declares, and tags the root
 * with this binding. The layout binds no variables or observable fields, so the dirty-flag cycle
 * has nothing to apply. In that cycle invalidateAll marks work, requestRebind schedules it and
 * executeBindings clears it, and the cycle only records whether a pass is pending. mDirtyFlags is
 * the only mutable state, and each method that touches it does so under synchronized(this).
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

public class ActivityBindingImpl extends ActivityBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings puts the root there. For example, R.id.btn_right maps to 49, so bindings[49]
     * becomes btnRight.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_activity, 1);
        sViewsWithIds.put(R.id.user_head, 2);
        sViewsWithIds.put(R.id.tv_report_count, 3);
        sViewsWithIds.put(R.id.tv_activity_code, 4);
        sViewsWithIds.put(R.id.tv_activity_name, 5);
        sViewsWithIds.put(R.id.tv_num_money, 6);
        sViewsWithIds.put(R.id.tv_money_content, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.tv_time_content, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.tv_Spare_time, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.relativeLayout, 15);
        sViewsWithIds.put(R.id.imageView1, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.textView5, 18);
        sViewsWithIds.put(R.id.linear1, 19);
        sViewsWithIds.put(R.id.textView9, 20);
        sViewsWithIds.put(R.id.textView10, 21);
        sViewsWithIds.put(R.id.view4, 22);
        sViewsWithIds.put(R.id.textView3, 23);
        sViewsWithIds.put(R.id.head_layout, 24);
        sViewsWithIds.put(R.id.tv_attention, 25);
        sViewsWithIds.put(R.id.view5, 26);
        sViewsWithIds.put(R.id.tv_number, 27);
        sViewsWithIds.put(R.id.tv_look_all, 28);
        sViewsWithIds.put(R.id.rv_enroll_list, 29);
        sViewsWithIds.put(R.id.view8, 30);
        sViewsWithIds.put(R.id.textView11, 31);
        sViewsWithIds.put(R.id.tv_edit, 32);
        sViewsWithIds.put(R.id.rich_review, 33);
        sViewsWithIds.put(R.id.view6, 34);
        sViewsWithIds.put(R.id.textView4, 35);
        sViewsWithIds.put(R.id.imageView2, 36);
        sViewsWithIds.put(R.id.textView6, 37);
        sViewsWithIds.put(R.id.view7, 38);
        sViewsWithIds.put(R.id.textView7, 39);
        sViewsWithIds.put(R.id.textView8, 40);
        sViewsWithIds.put(R.id.view11, 41);
        sViewsWithIds.put(R.id.rv_comment_list, 42);
        sViewsWithIds.put(R.id.linear2, 43);
        sViewsWithIds.put(R.id.tv_money, 44);
        sViewsWithIds.put(R.id.tv_touch_zy, 45);
        sViewsWithIds.put(R.id.rl_go_group, 46);
        sViewsWithIds.put(R.id.tv_left, 47);
        sViewsWithIds.put(R.id.iv_icon, 48);
        sViewsWithIds.put(R.id.btn_right, 49);
    }

    /**
     * mapBindings scans root for the 49 ids above and returns an array of 50, the root plus slots
     * 1 to 49, which the private constructor unpacks. The count must be larger than the highest
     * slot number, or that slot has no place in the array.
     */
    public ActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each element is cast to the type ActivityBinding declares, so a
     * layout view of another class fails here with ClassCastException.
     */
    private ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false. Arguments follow ActivityBinding's parameter order, not
        // slot order; for example, bindings[0], the root, goes to srl in the fourteenth position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lanlatra.matchmake.ui.view.HeadInfoLayout) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[36]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.webkit.WebView) bindings[33]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (com.lanlatra.matchmake.view.RichEditor) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            );
        // Clears the root's existing tag before setRootTag below associates the root with this
        // binding.
        this.srl.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return this
        // instance later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It sets the flags to
        // 0x1 and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind after releasing it, so
     * scheduling never runs while holding this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true between invalidateAll and the next executeBindings, while any dirty bit is set;
     * there are no child bindings to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id is accepted, nothing is stored and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, so no change notification ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets mDirtyFlags to 0 under the lock, because there are no expressions to push into
     * views. Afterwards hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
