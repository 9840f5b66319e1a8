/*
 * Lists character test results that the hosting activity passes in its intent as the serializable
 * testResultBeans extra, with no network call. Pull-to-refresh and load-more are both turned off
 * in init, and onRefresh copies the extra straight into the adapter.
 */
package com.lanlatra.matchmake.ui.fate.character;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.databinding.ListItemUserCharacterTestBinding;
import com.lanlatra.matchmake.ui.viewholder.UserCharacterTestViewHolder;

import java.util.ArrayList;

/**
 * 用户性格测试结果列表fragment
 */
public class UserCharacterTestListFragment extends BaseListFragment<CharacterTestResultBean, UserCharacterTestViewHolder, FragmentListBinding> {


    @Override
    protected void init() {
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void onRefresh() {
        // The extra must be an ArrayList, or this cast throws ClassCastException.
        ArrayList<CharacterTestResultBean> list = (ArrayList<CharacterTestResultBean>) getActivity().getIntent().getSerializableExtra("testResultBeans");
        getQuickAdapter().setNewInstance(list);
    }

    @Override
    protected void cover(UserCharacterTestViewHolder holder, CharacterTestResultBean item) {
        holder.dataBinding.include2.textView35.setVisibility(View.GONE);
        holder.setData(item);
        // The button reads retake for the viewer's own results and start test otherwise, following
        // isSelf.
        holder.dataBinding.include2.textView34.setText(getActivity().getIntent().getBooleanExtra("isSelf", false) ? "重新测试" : "开始测试");
    }

    @Override
    public UserCharacterTestViewHolder createBaseViewHolder(View view) {
        return new UserCharacterTestViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_user_character_test;
    }
}
