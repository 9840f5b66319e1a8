/*
 * Lists topics page by page from getTopicList, showing each one's name and logo with its creation
 * day. The day label is shown only where it differs from the row above, so it acts as a group
 * header. Tapping a row opens TopicDetailActivity with that topic's id. init must run before any
 * fetch, because requestData reuses the request object it builds.
 */
package com.lanlatra.matchmake.ui.topic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.databinding.ListItemUserActiveBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.TopicListRequest;
import com.lanlatra.matchmake.model.TopicListResponse;
import com.lanlatra.matchmake.ui.viewholder.UserActivityItemViewHolder;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class TopicListFragment extends BaseListFragment<Topic, UserActivityItemViewHolder, FragmentListBinding> {
    /**
     * Built once in init with the token and a page size of 20; requestData only changes its page
     * number.
     */
    private TopicListRequest request;

    @Override
    public void onRefresh() {
        // Always asks for page 1, which takes the replace branch in requestData.
        requestData(1);
    }

    @Override
    public void onLoadMore(int page) {
        requestData(page);
    }

    private void requestData(int page) {
        request.setPageNo(page);
        getHttpService().getTopicList(new BaseRequest<>(request).getData()).compose(apply())
                .subscribe(new BaseSubscriber<TopicListResponse>(this,false) {
                    @Override
                    protected void onDoNext(TopicListResponse response) {
                        // Page 1 replaces the adapter data; every other page is appended after the
                        // rows already shown.
                        if(page==1){
                            getQuickAdapter().setNewInstance(response.getTopicList());
                        }else{
                            getQuickAdapter().addData(response.getTopicList());
                        }
                    }
                });
    }

    @Override
    protected void cover(UserActivityItemViewHolder viewHolder, Topic item) {
        ListItemUserActiveBinding mDataBinding = viewHolder.dataBinding;
        mDataBinding.tvTitle.setText(item.getName());
        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getLogoUrl()),mDataBinding.imageView8,R.mipmap.defeat);
        mDataBinding.tvStatus.setVisibility(View.GONE);
        mDataBinding.tvType.setVisibility(View.GONE);
        mDataBinding.tvTime.setVisibility(View.VISIBLE);
        // createTime is turned into a string and cut at the first space. The part before it is
        // parsed by timeDate1 and reformatted by timeMonthDayTime1. Text with no space is used
        // whole, because split then returns it as the only element.
        String monthTime2 = DateUtils.timeMonthDayTime1(DateUtils.timeDate1(item.createTime.toString().split(" ")[0]));
        mDataBinding.tvTime.setText(monthTime2);
        // Only show the date header for the first topic of each day
        if(viewHolder.getAdapterPosition()>0){
            // Row 0 has no predecessor, so it always shows its label. Any later row applies the
            // same cut to the item just above it and hides its own label when the two parts match.
            Topic item1 = getQuickAdapter().getItem(viewHolder.getAdapterPosition() - 1);
            if(TextUtils.equals(item.createTime.toString().split(" ")[0],item1.createTime.toString().split(" ")[0])){
                mDataBinding.tvTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_user_active;
    }

    @Override
    public UserActivityItemViewHolder createBaseViewHolder(View view) {
        return new UserActivityItemViewHolder(view);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), TopicDetailActivity.class);
        // TopicDetailFragment.init reads this topicId extra to build its request.
        intent.putExtra("topicId",getQuickAdapter().getItem(position).getId());
        startActivity(intent);
    }

    @Override
    protected void init() {
        request = new TopicListRequest();
        request.setRowsPerPage("20");
        request.setUserToken(ZYApp.getInstance().getToken());
    }
}
