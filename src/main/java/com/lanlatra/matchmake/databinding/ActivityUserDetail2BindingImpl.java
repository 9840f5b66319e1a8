/*
 * Concrete binding for activity_user_detail2 that finds the layout's views once and hands them to
 * the parent's fields. A static table gives each view id a slot, and mapBindings walks the root to
 * fill a 43-slot array. The private constructor then casts each slot into the parent constructor's
 * order. This binding holds no variables or observed fields, so its dirty flag only records that
 * an empty bind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlatra.matchmake.R;

public class ActivityUserDetail2BindingImpl extends ActivityUserDetail2Binding  {

    /**
     * Null because mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids take 1 to
     * 42 and the array needs 43 entries. Adding a view means a new entry here, a larger count in
     * mapBindings, and a cast at the matching argument position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.banner maps to slot 3, and bindings[3] is the first view argument
        // below, which the parent stores in banner.
        sViewsWithIds.put(R.id.srl_person, 1);
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.indicator_view, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.head_layout, 6);
        sViewsWithIds.put(R.id.tv_attention, 7);
        sViewsWithIds.put(R.id.linearLayout5, 8);
        sViewsWithIds.put(R.id.tv_company_name, 9);
        sViewsWithIds.put(R.id.tv_location, 10);
        sViewsWithIds.put(R.id.tv_signature, 11);
        sViewsWithIds.put(R.id.tv_auth_company, 12);
        sViewsWithIds.put(R.id.tv_auth_house, 13);
        sViewsWithIds.put(R.id.tv_auth_edu, 14);
        sViewsWithIds.put(R.id.tv_auth_car, 15);
        sViewsWithIds.put(R.id.stl, 16);
        sViewsWithIds.put(R.id.lbl_base_info, 17);
        sViewsWithIds.put(R.id.ll_change, 18);
        sViewsWithIds.put(R.id.tv_change, 19);
        sViewsWithIds.put(R.id.iv_change, 20);
        sViewsWithIds.put(R.id.ll_character, 21);
        sViewsWithIds.put(R.id.tv_character, 22);
        sViewsWithIds.put(R.id.tv_character_num, 23);
        sViewsWithIds.put(R.id.tv_character_more, 24);
        sViewsWithIds.put(R.id.tv_character_content, 25);
        sViewsWithIds.put(R.id.ll_dynamic, 26);
        sViewsWithIds.put(R.id.tv_dynamic_count, 27);
        sViewsWithIds.put(R.id.tv_dynamic_more, 28);
        sViewsWithIds.put(R.id.tv_dynamic_content, 29);
        sViewsWithIds.put(R.id.rv_dynamic, 30);
        sViewsWithIds.put(R.id.ll_activity, 31);
        sViewsWithIds.put(R.id.tv_activity_more, 32);
        sViewsWithIds.put(R.id.rv_activity, 33);
        sViewsWithIds.put(R.id.rl_title, 34);
        sViewsWithIds.put(R.id.tv_title_name, 35);
        sViewsWithIds.put(R.id.iv_back, 36);
        sViewsWithIds.put(R.id.iv_more, 37);
        sViewsWithIds.put(R.id.ll_bottom, 38);
        sViewsWithIds.put(R.id.bt_like, 39);
        sViewsWithIds.put(R.id.bt_hepai, 40);
        sViewsWithIds.put(R.id.iv_chat, 41);
        sViewsWithIds.put(R.id.iv, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings runs before the private constructor and walks root once. It puts each view whose
     * id is in sViewsWithIds into its slot, and the root into slot 0.
     */
    public ActivityUserDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots in the parent's parameter order, not in slot order. The second argument is
     * bindings[40] (bt_hepai) and the third is bindings[39] (bt_like). The 0 for local field count
     * means no observable fields are tracked.
     */
    private ActivityUserDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (com.lanlatra.matchmake.ui.view.HeadInfoLayout) bindings[6]
            , (com.lanlatra.matchmake.view.PageIndicator) bindings[4]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (com.lanlatra.matchmake.view.FloatButton) bindings[41]
            , (android.widget.ImageView) bindings[37]
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.flyco.tablayout.CommonTabLayout) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            );
        // The root RelativeLayout from slot 0 is kept privately, since the parent has no field for
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it. setRootTag then stores this
        // binding on the root under the library's own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Resets the flag to the single bit this binding uses, under the binding's lock, and then asks
     * the library to schedule executeBindings. With no variables, there is nothing else to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     * Any nonzero value counts as pending, including the all-ones starting value.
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
     * No variable is stored. Every id is reported as set and the value is ignored, so calling this
     * never changes a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because, with a local field count of 0, no observable is registered for this
     * binding to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. There are no binding expressions, so the views keep whatever
     * screen code sets on them directly.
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
