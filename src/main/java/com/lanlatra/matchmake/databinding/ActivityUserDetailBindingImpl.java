/*
 * Builds the activity_user_detail binding, the largest in this package. mapBindings fills a
 * 41-slot array with the root LinearLayout in slot 0 and forty id'd views in slots 1 to 40. The
 * constructor casts each slot to its widget type and passes them all to
 * ActivityUserDetailBinding's constructor. The types include a Material AppBarLayout, a
 * pager2banner Banner, a flyco CommonTabLayout, an appcompat Toolbar and several of the app's own
 * views. It then records the binding on the root and requests a first pass; mDirtyFlags, guarded
 * by this object's lock, is the only state that changes afterwards.
 */
package com.lanlatra.matchmake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatra.matchmake.R;

/**
 * Binds activity_user_detail. The layout declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids are listed in alphabetical order of name, and the slots run 1 to 40 in that same
        // order, so here slot order equals the superclass parameter order.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        // Adding a view means inserting an id here, renumbering every later slot, raising the
        // array size and adding the matching superclass parameter.
        sViewsWithIds.put(R.id.bt_hepai, 3);
        sViewsWithIds.put(R.id.bt_like, 4);
        sViewsWithIds.put(R.id.head_layout, 5);
        sViewsWithIds.put(R.id.indicator_view, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_change, 8);
        sViewsWithIds.put(R.id.iv_chat, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.lbl_base_info, 11);
        sViewsWithIds.put(R.id.linearLayout5, 12);
        sViewsWithIds.put(R.id.ll_activity, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.ll_change, 15);
        sViewsWithIds.put(R.id.ll_character, 16);
        sViewsWithIds.put(R.id.ll_dynamic, 17);
        sViewsWithIds.put(R.id.rv_activity, 18);
        sViewsWithIds.put(R.id.rv_dynamic, 19);
        sViewsWithIds.put(R.id.stl, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.tv_activity_more, 22);
        sViewsWithIds.put(R.id.tv_attention, 23);
        sViewsWithIds.put(R.id.tv_auth_car, 24);
        sViewsWithIds.put(R.id.tv_auth_company, 25);
        sViewsWithIds.put(R.id.tv_auth_edu, 26);
        sViewsWithIds.put(R.id.tv_auth_house, 27);
        sViewsWithIds.put(R.id.tv_change, 28);
        sViewsWithIds.put(R.id.tv_character, 29);
        sViewsWithIds.put(R.id.tv_character_content, 30);
        sViewsWithIds.put(R.id.tv_character_more, 31);
        sViewsWithIds.put(R.id.tv_character_num, 32);
        sViewsWithIds.put(R.id.tv_company_name, 33);
        sViewsWithIds.put(R.id.tv_dynamic_content, 34);
        sViewsWithIds.put(R.id.tv_dynamic_count, 35);
        sViewsWithIds.put(R.id.tv_dynamic_more, 36);
        sViewsWithIds.put(R.id.tv_id, 37);
        sViewsWithIds.put(R.id.tv_location, 38);
        sViewsWithIds.put(R.id.tv_signature, 39);
        sViewsWithIds.put(R.id.tv_title_name, 40);
    }
    // views without ids, held here rather than exposed as fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 = forty id'd views + the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order, 1 to 40. Some casts go to the app's own types: head_layout
        // (slot 5) to HeadInfoLayout, indicator_view (6) to PageIndicator, iv_chat (9) to
        // FloatButton and lbl_base_info (11) to LineBreakLayout. A layout view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.to.aboomy.pager2banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.lanlatra.matchmake.ui.view.HeadInfoLayout) bindings[5]
            , (com.lanlatra.matchmake.view.PageIndicator) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.lanlatra.matchmake.view.FloatButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.lanlatra.matchmake.view.LineBreakLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.flyco.tablayout.CommonTabLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        // The root has no id, so mapBindings reaches it only through slot 0, and it is kept here
        // rather than passed up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup by that view returns it.
        setRootTag(root);
        // Leaves a pass pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: the layout has no variables whose changes need separate bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass was given 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as invalidateAll means a request made after
            // this point sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
