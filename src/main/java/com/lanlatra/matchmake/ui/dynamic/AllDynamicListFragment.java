/*
 * Shows a paged feed of timeline posts, filtered by the city and province codes of the current
 * user. The request is built once in init and reused for every page. onRefresh and onLoadMore both
 * go through requestData, which replaces the adapter list for page one, appends for any other
 * page, and then marks whether more pages exist. EventBus handlers patch rows in the adapter's own
 * list in place for follow, praise, comment and delete changes, and notify only the rows they
 * touch, so the feed follows other screens without refetching. A back-to-top button appears once
 * the nested scroll view passes a threshold.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.CommentChangeEvent;
import com.lanlatra.matchmake.events.DynamicListRefreshEvent;
import com.lanlatra.matchmake.events.HotDynamicDoubleEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.events.TimelineDeleteEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetTimlineListRequest;
import com.lanlatra.matchmake.model.GetTimlineListResponse;
import com.lanlatra.matchmake.ui.viewholder.DynamicViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllDynamicListFragment extends BaseListFragment<TimelineMap, DynamicViewHolder, FragmentListBinding> {

    /**
     * Built once in init and then only has its page number changed, so init must run before the
     * first refresh or load-more. Token and location are captured then and stay fixed while the
     * fragment lives.
     */
    private GetTimlineListRequest getTimlineListRequest;

    @Override
    public void onRefresh() {
        // Resets the base class's page field as well as requesting page one, because requestData
        // swaps in a new list only for page one.
        page = 1;
        requestData(page);
    }

    @Override
    public void onLoadMore(int currPage) {
        // currPage is supplied by the base class, and any value other than 1 appends its results
        // to the current list.
        requestData(currPage);
    }




    @Override
    protected void cover(DynamicViewHolder helper, TimelineMap item) {
        // Stores the item on the holder first, then builds a fresh BaseDynamicAdapter for this
        // bind and lets it fill the row's binding, handing it the quick adapter as well.
        helper.setData(item);
        new BaseDynamicAdapter(getBaseActivity()).setDynamicData(helper.dataBinding, item,getQuickAdapter());
    }

    @Override
    protected void cover(DynamicViewHolder helper, TimelineMap item, List<?> payloads) {
        // Payload bind, reached through the notifyItemChanged(i, "123") calls below; it does the
        // same full rebind, so the payload value is never inspected here.
        helper.setData(item);
        new BaseDynamicAdapter(getBaseActivity()).setDynamicData(helper.dataBinding, item,getQuickAdapter());
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<TimelineMap, DynamicViewHolder> adapter, View view, int position) {
       // Opens the detail screen for the tapped post under request code 1010, which
       // onActivityResult matches to drop the post if it was deleted there.
       TimelineMap item= adapter.getData().get(position);
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("id",item.getTimeline().getId());
        startActivityForResult(intent,1010);
    }

    @Override
    public void onRefreshComplete() {
        // Clears the error view, shows the empty view only when the adapter holds no rows, then
        // stops whichever refresh or load-more indicator is still running.
        showError(false);
        if (getQuickAdapter().getData().isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
        }
        if (getRefreshLayout().isRefreshing()) {
            getRefreshLayout().finishRefresh();
        }
        if (getRefreshLayout().isLoading()) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public DynamicViewHolder createBaseViewHolder(View itemView) {
        return new DynamicViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_dynamic_detail;
    }

    @Override
    protected void onViewRecycle(DynamicViewHolder holder) {
        if (holder != null) {
            // Cancels any pending Glide load into the avatar when a row is recycled, so a late
            // image cannot land in a row that now shows another post.
            Glide.with(holder.dataBinding.headLayout.getViewBinding().civHead)
                    .clear(holder.dataBinding.headLayout.getViewBinding().civHead);
        }
    }

    @Override
    protected void init() {
        mDataBinding.rv.setNestedScrollingEnabled(true);
        // Pull-to-refresh is turned off, so reloads here come only from onRefresh calls such as
        // the refresh and send-post events.
        mDataBinding.srl.setEnableRefresh(false);
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));
        getTimlineListRequest=new GetTimlineListRequest();
        getTimlineListRequest.setUserToken(ZYApp.getInstance().getToken());
        getTimlineListRequest.setRowsPerPage(pageNum+"");
        getTimlineListRequest.setCityCode(BoxUtil.getInstance().getUserInfoBean().getCityCode());
        getTimlineListRequest.setProvinceCode(BoxUtil.getInstance().getUserInfoBean().getProvinceCode());
        // Page size comes from the base class's pageNum field, converted to a string.
        getTimlineListRequest.setSex("0");
        mDataBinding.nsvRv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          // The button shows once scrollY exceeds screen height minus dip2px(410). For example, if
          // that conversion gives 1230px on a 2000px-high screen, the button appears after 770px
          // of scroll and hides again above it.
          Logs.d("onScrollChange","scrollY:"+scrollY);
                // show the back-to-top button once scrolled far enough
                mDataBinding.llTop.setVisibility(scrollY>DisplayUtils.getScreenHeightPx()-DisplayUtils.dip2px(410)?View.VISIBLE:View.GONE);

            }
        });

        mDataBinding.llTop.setOnClickListener((View v)->{
            // fling(0) replaces any running fling before scrollTo jumps to the top, so leftover
            // momentum does not carry the view back down. The event posted afterwards carries
            // index 1.
            mDataBinding.nsvRv.fling(0);
            mDataBinding.nsvRv.scrollTo(0,0);
            EventBus.getDefault().post(new HotDynamicDoubleEvent(1));
        });



    }



    private void requestData(final int page) {
        // Writes the page into the shared request before sending it, since the same object serves
        // every page.
        getTimlineListRequest.setPageNo(page);
        getHttpService().getTimelineList(new BaseRequest<>(getTimlineListRequest).getData())
                .compose(this.apply()).subscribe(new BaseSubscriber<GetTimlineListResponse>(this,false) {
            @Override
            protected void onDoNext(GetTimlineListResponse response) {
                // Tests the captured argument rather than the page field, so a load-more response
                // still appends even if a refresh has reset the field in the meantime.
                if (page == 1) {
                    getQuickAdapter().setNewInstance(response.getTimelineMapList());

                } else {
                    getQuickAdapter().addData(response.getTimelineMapList());
                }

                // Only the exact string "0" ends paging. Any other value, including a missing
                // field, re-enables load-more.
                if (TextUtils.equals(response.getHasNextPage(), "0"))
                    getRefreshLayout().finishLoadMoreWithNoMoreData();

                else {
                    getRefreshLayout().resetNoMoreData();
                }

            }

        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dynamicListRefreshEvent(DynamicListRefreshEvent event) {
        // Any DynamicListRefreshEvent reloads page one.
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        // The subscription is sticky, so a follow change posted before registration is still
        // delivered when the fragment registers. Every row by that author is updated, because one
        // author can have several posts in the list.
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, getQuickAdapter().getData().get(i).getUserMap().getUserId())) {
                getQuickAdapter().getData().get(i).getTimeline().setIsFocus(event.icFocus ? "1" : "0");
                getQuickAdapter().notifyItemChanged(i,"123");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SendDynamicEvent event) {
        page = 1;
        // After a post is sent, reloads page one, jumps to the top and asks for the user info to
        // be refreshed.
        requestData(page);
        mDataBinding.nsvRv.fling(0);
        mDataBinding.nsvRv.scrollTo(0,0);
        EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
    }


    /**
     * 点赞-点赞状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseChangeEvent(PraiseChangeEvent event) {
        // Sets count and flag on each matching post, then keeps its praiser list in step with the
        // current user. Praising adds the user's entry at the front unless it is already there;
        // unpraising removes the first entry with the user's id. The early return on an existing
        // entry ends the whole handler, so later rows are not visited.
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                getQuickAdapter().getData().get(i).setPrasieCount(event.praiseCount);
                getQuickAdapter().getData().get(i).setHasPrasie(event.hasPraise);
                if (event.hasPraise) {
                    // A null list is replaced with an empty one so the add below has a target.
                    if(getQuickAdapter().getData().get(i).getPrasieMapList()==null)
                    getQuickAdapter().getData().get(i).setPrasieMapList(new ArrayList<>());

                    for (Prasie prasieMap : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if (TextUtils.equals(prasieMap.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            getQuickAdapter().notifyItemChanged(i,"123");
                            return;
                        }
                    }
                    getQuickAdapter().getData().get(i).getPrasieMapList().add(0, new Prasie(BoxUtil.getInstance().getUserInfoBean().getUserId(), BoxUtil.getInstance().getUserInfoBean().getAuthPortraitUrl(),BoxUtil.getInstance().getUserInfoBean().getPortraitShowStatus()));
                    getQuickAdapter().notifyItemChanged(i,"123");

                } else {
                    // The loop condition rechecks the list for null on every pass, so a post with
                    // no praiser list is skipped without error.
                    for (int j=0;getQuickAdapter().getData().get(i).getPrasieMapList()!=null && j<getQuickAdapter().getData().get(i).getPrasieMapList().size();j++) {
                        if (TextUtils.equals(getQuickAdapter().getData().get(i).getPrasieMapList().get(j).getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            getQuickAdapter().getData().get(i).getPrasieMapList().remove(j);
                            getQuickAdapter().notifyItemChanged(i,"123");
                            break;
                        }
                    }
                }
            }
        }


    }


    /**
     * 评论数改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentChangeEvent(CommentChangeEvent event) {
        // Copies the new count onto every row with that timeline id and rebinds each one with a
        // payload.
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                getQuickAdapter().getData().get(i).setCommentCount(event.commentCount);
                getQuickAdapter().notifyItemChanged(i,"123");
            }
        }
    }

    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timelineDeleteEvent(TimelineDeleteEvent event) {
        // Events whose delete flag is false change nothing.
        if (event.delete) {
            for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
                if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                    getQuickAdapter().removeAt(i);
                    getQuickAdapter().notifyItemChanged(i);
                }

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1010 that carry data are handled, and a missing or empty
        // timelineMapId leaves the list untouched.
        if (requestCode == 1010 && data != null) {
            Log.v("全部动态", "1010");
            String timelineMapId = data.getStringExtra("timelineMapId");
            if (TextUtils.isEmpty(timelineMapId)) {
                return;
            }
            List<TimelineMap> timelineMapList = getQuickAdapter().getData();
            for (int i = 0; i < timelineMapList.size(); i++) {
                if (TextUtils.equals(timelineMapId,timelineMapList.get(i).getTimeline().getId())) {
                    // deleteFlag defaults to false, so a result without it keeps the row. Removing
                    // a row also posts a user-info refresh.
                    boolean deleteFlag=data.getBooleanExtra("deleteFlag",false);
                    if (deleteFlag) {
                        getQuickAdapter().removeAt(i);
                        EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                    }
                }
            }
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row and reapplies the background colour and top-button image, so resources
        // resolved for the new configuration take effect.
        getQuickAdapter().notifyDataSetChanged();
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));
        mDataBinding.ivTop.setImageResource(R.mipmap.ic_top);

    }
}
