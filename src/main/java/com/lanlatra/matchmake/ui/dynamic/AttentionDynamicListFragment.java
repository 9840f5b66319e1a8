/*
 * Shows a paged feed of posts for the user whose id arrives in the host activity's intent, fetched
 * twenty rows at a time from the user-concern timeline endpoint. onRefresh and onLoadMore feed
 * requestData, which replaces the list on page one and appends otherwise. EventBus handlers patch
 * rows in the adapter's list in place. Before each request it chooses an empty-list message from a
 * per-user follow counter kept in SharedPreferences. Row clicks are wired during binding rather
 * than through an item-click hook, and any follow change also triggers a full reload.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.CommentChangeEvent;
import com.lanlatra.matchmake.events.HotDynamicDoubleEvent;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.events.TimelineDeleteEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetTimlineListByUserOrCompanyRequest;
import com.lanlatra.matchmake.model.GetTimlineListResponse;
import com.lanlatra.matchmake.ui.viewholder.DynamicViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.SharedPreferencesUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionDynamicListFragment extends BaseListFragment<TimelineMap, DynamicViewHolder, FragmentListBinding> {

    /**
     * Created in init and reused; requestData changes only the page number, which this request
     * type takes as a string.
     */
    private GetTimlineListByUserOrCompanyRequest request;

    @Override
    public void onRefresh() {
        // Resets the shared page field so paging starts again alongside the page-one request.
        page = 1;
        requestData(page);
    }

    @Override
    public void onLoadMore(int currPage) {
        requestData(currPage);
    }




    private void requestData( final int page) {
        // Reads the follow count on every request from preferences named by the current user's id
        // from BoxUtil, so follows made since the last load change the message. Zero selects the
        // no-follows text; any other count selects the no-posts text.
        SharedPreferencesUtil spu = new SharedPreferencesUtil(getBaseActivity(),  BoxUtil.getInstance().getUserInfoBean().getHuanxinId());
        int number = spu.getInt("guanzhu_number", 0);
        emptyText = number == 0 ? "你还没有关注的人哦~" : "没有发现你关注的人的动态~";
        request.setPageNo(page + "");
        getHttpService().getUserConcernTimelineList(new BaseRequest<>(request).getData())
                .compose(this.apply()).subscribe(new BaseSubscriber<GetTimlineListResponse>(this,false) {
            @Override
            protected void onDoNext(GetTimlineListResponse response) {
                // Uses the captured page argument, so only a page-one response replaces the list.
                if (page == 1) {
                    getQuickAdapter().setNewInstance(response.getTimelineMapList());

                } else {
                    getQuickAdapter().addData(response.getTimelineMapList());
                }

                // Only "0" stops further load-more; any other value, including null, resets the
                // no-more-data state.
                if (TextUtils.equals(response.getHasNextPage(), "0"))
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                else {
                    getRefreshLayout().resetNoMoreData();
                }
            }


        });
    }

    @Override
    protected void cover(DynamicViewHolder helper, TimelineMap item) {
        helper.setData(item);
        new BaseDynamicAdapter(getBaseActivity()).setDynamicData(helper.dataBinding, item,getQuickAdapter());
        // The listener is rebuilt on every bind and captures this bind's item, so a recycled row
        // opens the post it currently shows. 1010 is the code onActivityResult checks.
        helper.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", item.getTimeline().getId());
                startActivityForResult(intent, 1010);
            }
        });



    }

    @Override
    protected void cover(DynamicViewHolder helper, TimelineMap item, List<?> payloads) {
        helper.setData(item);
        new BaseDynamicAdapter(getBaseActivity()).setDynamicData(helper.dataBinding, item,getQuickAdapter());
        // The payload bind rewires the listener too, since it repeats the whole full bind.
        helper.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", item.getTimeline().getId());
                startActivityForResult(intent, 1010);
            }
        });

    }

    @Override
    public void onRefreshComplete() {
        // Clears the error view, shows the empty view only for an empty adapter, then stops any
        // refresh or load-more indicator still running.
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
    public void onError() {
        // Only toggles the error view on; the current rows stay as they were.
        showError(true);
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
            // Clears the avatar's Glide request on recycle so a slow load cannot fill a reused
            // row.
            Glide.with(holder.dataBinding.headLayout.getViewBinding().civHead)
                    .clear(holder.dataBinding.headLayout.getViewBinding().civHead);
        }
    }

    @Override
    protected void init() {
        request = new GetTimlineListByUserOrCompanyRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // Needs an attached activity. The userId extra is read once, so the feed stays on that
        // user for the fragment's life, and an intent without the extra leaves the id null.
        request.setTimelineUserId(getActivity().getIntent().getStringExtra("userId"));
        request.setRowsPerPage("20");
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadUnreadCountEvent(LoadUnreadCountEvent event) {
        // Any LoadUnreadCountEvent reloads page one.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseChangeEvent(PraiseChangeEvent event) {
        // Unlike the all-posts feed, every branch exits after the first post with a matching id.
        // Praising breaks after adding the user's entry, and unpraising returns whether or not an
        // entry was removed.
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                getQuickAdapter().getData().get(i).setPrasieCount(event.praiseCount);
                getQuickAdapter().getData().get(i).setHasPrasie(event.hasPraise);
                if (event.hasPraise) {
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
                    break;
                } else {
                    // Returning here ends the handler at the first matching post even when it has
                    // no praiser list.
                    if (getQuickAdapter().getData().get(i).getPrasieMapList() == null)
                        return;
                    for (Prasie prasieMap : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if (TextUtils.equals(prasieMap.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            // The return right after removing leaves the for-each loop before its
                            // iterator moves again, which would otherwise throw
                            // ConcurrentModificationException.
                            getQuickAdapter().getData().get(i).getPrasieMapList().remove(prasieMap);
                            getQuickAdapter().notifyItemChanged(i,"123");
                            return;
                        }
                    }
                    return;
                }
            }
        }


    }


    /**
     * 评论数改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentChangeEvent(CommentChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            // Copies the new count onto every row with that timeline id and rebinds it with a
            // payload.
            if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                getQuickAdapter().getData().get(i).setCommentCount(event.commentCount);
                getQuickAdapter().notifyItemChanged(i,"123");
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, getQuickAdapter().getData().get(i).getUserMap().getUserId())) {
                // Marks every row by that author as followed or not with "1" or "0".
                getQuickAdapter().getData().get(i).getTimeline().setIsFocus(event.icFocus ? "1" : "0");
                getQuickAdapter().notifyItemChanged(i,"123");
            }
        }
        // Still reloads page one after patching the rows, so the list is rebuilt from the server
        // after any follow change.
        onRefresh();
    }
    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timelineDeleteEvent(TimelineDeleteEvent event) {
        // Nothing is removed unless the event's delete flag is set.
        if (event.delete) {
            for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
                if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                    getQuickAdapter().removeAt(i);
                    getQuickAdapter().notifyItemChanged(i,"123");
                }

            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hotDynamicDoubleEvent(HotDynamicDoubleEvent event) {
        // Reacts only to index 3; the all-posts feed's back-to-top button posts index 1, which
        // this handler ignores. The item-count check keeps it from scrolling an empty list.
        if (event.index == 3) {
            if (getQuickAdapter().getItemCount() > 0) {
                getRecyclerView().smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 reloads page one whatever the result code or data.
        if (requestCode == 10) {
            onRefresh();
        }
        if (requestCode == 1010 && data != null) {
            Log.v("全部动态", "1010");
            String timelineMapId = data.getStringExtra("timelineMapId");
            // Leaves the list unchanged when no id came back.
            if (TextUtils.isEmpty(timelineMapId)) {
                return;
            }
            List<TimelineMap> timelineMapList = getQuickAdapter().getData();
            for (int i = 0; i < timelineMapList.size(); i++) {
                if (timelineMapId.equals(timelineMapList.get(i).getTimeline().getId())) {
                   // A result without deleteFlag counts as not deleted; a removed row also posts a
                   // user-info refresh.
                   boolean deleteFlag= data.getBooleanExtra("deleteFlag",false);

                   if(deleteFlag){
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
        // Rebinds all rows and reapplies the background colour so resources resolved for the new
        // configuration are shown.
        getQuickAdapter().notifyDataSetChanged();
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));

    }
}
