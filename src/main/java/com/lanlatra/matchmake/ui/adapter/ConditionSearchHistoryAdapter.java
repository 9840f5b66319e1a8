/*
 * Lists saved condition-search requests by their getDataStr text. It shows at most 3 entries while
 * collapsed and at most 10 once setShowCount(true) expands it.
 */
package com.lanlatra.matchmake.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.model.SearchUserRequest;

import java.util.List;

public class ConditionSearchHistoryAdapter extends BaseQuickAdapter<SearchUserRequest,BaseViewHolder> {
    boolean showCount = false;
    public ConditionSearchHistoryAdapter( List<SearchUserRequest> data) {
        super(R.layout.list_item_condition_search_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserRequest item) {
        helper.setText(R.id.tv_history,item.getDataStr());
    }

    @Override
    public int getItemCount() {
        // Both branches of the first ternary give the data size, so the result is min(size, 10)
        // when expanded and min(size, 3) otherwise. For example, 7 saved searches show 3 collapsed
        // and 7 expanded.
        return Math.min(this.showCount?getData().size():getData().size(),this.showCount?10:3);
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
        // The notification makes the list re-read getItemCount after the cap changes.
        notifyDataSetChanged();
    }
}
