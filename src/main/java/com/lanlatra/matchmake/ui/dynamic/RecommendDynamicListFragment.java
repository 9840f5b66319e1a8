/*
 * Shows a recommended timeline feed inside a NestedScrollView, filtered by the current user's
 * city, province and an opposite sex value, with load-more but no pull-to-refresh. init builds the
 * request and the back-to-top control. onRefresh, triggered by a DynamicListRefreshEvent, and
 * onLoadMore both call requestData, which replaces the list for page 1 and appends otherwise, then
 * lets the server's next-page flag end or re-enable load-more. Follow and praise events and the
 * detail screen's result patch rows in place with partial updates.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.databinding.ListItemDynamicDetailBinding;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.DynamicListRefreshEvent;
import com.lanlatra.matchmake.events.HotDynamicDoubleEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetTimlineListRequest;
import com.lanlatra.matchmake.model.GetTimlineListResponse;
import com.lanlatra.matchmake.ui.viewholder.DynamicViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendDynamicListFragment
        extends BaseListFragment<TimelineMap, DynamicViewHolder, FragmentListBinding> {

    /**
     * Built once in init; requestData only changes its page number, so every call reuses the same
     * token, location and filter values.
     */
    private GetTimlineListRequest getTimlineListRequest;

    @Override
    public void onRefresh() {
        // Resets the inherited page field along with requesting page 1.
        page = 1;
        requestData(1);
    }

    @Override
    public void onLoadMore(int page) {
        requestData(page);
    }

    /**
     * Both bind overloads rebind the full row; taps are handled by onItemClick rather than by a
     * listener set here.
     */
    @Override
    protected void cover(DynamicViewHolder holder, final TimelineMap item) {
        holder.setData(item);
        BaseDynamicAdapter baseDynamicAdapter = new BaseDynamicAdapter(getBaseActivity());
        baseDynamicAdapter.setDynamicData(holder.dataBinding, item, getQuickAdapter());
    }

    @Override
    protected void cover(DynamicViewHolder holder, final TimelineMap item, List<?> payloads) {
        holder.setData(item);
        BaseDynamicAdapter baseDynamicAdapter = new BaseDynamicAdapter(getBaseActivity());
        baseDynamicAdapter.setDynamicData(holder.dataBinding, item, getQuickAdapter());
    }

    @Override
    public void onRefreshComplete() {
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

    /**
     * Opens the tapped post's detail screen with request code 1010; onActivityResult merges its
     * result back.
     */
    @Override
    protected void onItemClick(BaseQuickAdapter<TimelineMap, DynamicViewHolder> adapter, View view, int position) {
        TimelineMap item = adapter.getData().get(position);
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("id", item.getTimeline().getId());
        startActivityForResult(intent, 1010);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_dynamic_detail;
    }

    @Override
    public DynamicViewHolder createBaseViewHolder(View view) {
        return new DynamicViewHolder(view);
    }

    /**
     * Cancels the avatar load of a recycled row so a late image for its old item does not appear
     * on the new one.
     */
    @Override
    protected void onViewRecycle(DynamicViewHolder holder) {
        if (holder != null) {
            ListItemDynamicDetailBinding listItemDynamicDetailBinding = holder.dataBinding;
            Glide.with(listItemDynamicDetailBinding.headLayout.getViewBinding().civHead).clear(listItemDynamicDetailBinding.headLayout.getViewBinding().civHead);
        }
    }


    @Override
    protected void init() {
        // The RecyclerView sits inside nsvRv, so its own nested scrolling is off and the outer
        // view scrolls the whole list.
        mDataBinding.rv.setNestedScrollingEnabled(false);
        // Pull-to-refresh is off; the list reloads only through onRefresh, for example from
        // DynamicListRefreshEvent.
        mDataBinding.srl.setEnableRefresh(false);
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));
        getTimlineListRequest = new GetTimlineListRequest();
        getTimlineListRequest.setUserToken(ZYApp.getInstance().getToken());
        // pageNum is inherited; set to 10 here and sent as the row count of each page.
        pageNum = 10;
        getTimlineListRequest.setRowsPerPage(pageNum + "");
        getTimlineListRequest.setCityCode(BoxUtil.getInstance().getUserInfoBean().getCityCode());
        getTimlineListRequest.setProvinceCode(BoxUtil.getInstance().getUserInfoBean().getProvinceCode());

        // Asks for the opposite sex value: a user whose sex is 1 gets "2", any other value gets
        // "1".
        getTimlineListRequest.setSex(BoxUtil.getInstance().getUserInfoBean().getSex() == 1 ? "2" : "1");

        Logs.d("recom_before",""+System.currentTimeMillis());
        Logs.d("recom_after",""+System.currentTimeMillis());
        mDataBinding.nsvRv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logs.d("onScrollChange","scrollY:"+scrollY);
                // The back-to-top bar shows once the scroll offset passes the screen height minus
                // 410 dp. On a 2000 px tall screen where 410 dp converts to 1230 px, it appears
                // after scrolling 770 px.
                mDataBinding.llTop.setVisibility(scrollY>(DisplayUtils.getScreenHeightPx()-DisplayUtils.dip2px(410))?View.VISIBLE:View.GONE);
            }
        });
        mDataBinding.llTop.setOnClickListener((v)->{
            // Posts HotDynamicDoubleEvent(0), starts a zero-velocity fling so a fling in progress
            // does not keep moving after the jump, then scrolls to the top.
            EventBus.getDefault().post(new HotDynamicDoubleEvent(0));
            mDataBinding.nsvRv.fling(0);
            mDataBinding.nsvRv.scrollTo(0,0);
        });
    }

    private void requestData(final int page) {
        getTimlineListRequest.setPageNo(page);
        getHttpService().getTimelineList(new BaseRequest<>(getTimlineListRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetTimlineListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetTimlineListResponse getTimlineListResponse) {
                        if (page == 1) {
                            // setList replaces the adapter's rows on page 1; later pages are
                            // appended.
                            getQuickAdapter().setList(getTimlineListResponse.getTimelineMapList());
                        } else {
                            getQuickAdapter().addData(getTimlineListResponse.getTimelineMapList());
                        }
                        // A hasNextPage of "0" disables load-more; any other value calls
                        // resetNoMoreData, so a refresh after reaching the end of the feed
                        // re-enables loading.
                        if(TextUtils.equals(getTimlineListResponse.getHasNextPage(),"0")){
                            getRefreshLayout().finishLoadMoreWithNoMoreData();
                        }else {
                            getRefreshLayout().resetNoMoreData();
                        }
                    }
                });
        Logs.d("recom_request",""+System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dynamicListRefreshEvent(DynamicListRefreshEvent event) {
        onRefresh();
    }

    /**
     * Sticky, so follow changes posted before registration still arrive. Rows are matched on the
     * author in the user map and get the follow flag "1" or "0"; the payload only makes the redraw
     * partial.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, getQuickAdapter().getData().get(i).getUserMap().getUserId())) {
                getQuickAdapter().getData().get(i).getTimeline().setIsFocus(event.icFocus ? "1" : "0");
                getQuickAdapter().notifyItemChanged(i, "!23");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseChangeEvent(PraiseChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                getQuickAdapter().getData().get(i).setPrasieCount(event.praiseCount);
                getQuickAdapter().getData().get(i).setHasPrasie(event.hasPraise);
                if (!event.hasPraise) {
                    if (getQuickAdapter().getData().get(i).getPrasieMapList() == null) {
                        // Returns from the whole handler when there is no praiser list to remove
                        // from.
                        return;
                    }
                    for (Prasie prasie : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if (TextUtils.equals(prasie.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            // The break right after the removal ends the for-each before its
                            // iterator is used again, avoiding ConcurrentModificationException.
                            getQuickAdapter().getData().get(i).getPrasieMapList().remove(prasie);
                            getQuickAdapter().notifyItemChanged(i, "123");
                            break;
                        }
                    }
                } else {
                    if (getQuickAdapter().getData().get(i).getPrasieMapList() == null) {
                        getQuickAdapter().getData().get(i).setPrasieMapList(new ArrayList<Prasie>());
                    }
                    for (Prasie prasie : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if (TextUtils.equals(prasie.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            getQuickAdapter().notifyItemChanged(i, "123");
                            return;
                        }
                    }
                    getQuickAdapter().getData()
                            .get(i).getPrasieMapList()
                            .add(0,
                                    new Prasie(BoxUtil.getInstance().getUserInfoBean().getUserId(),
                                            BoxUtil.getInstance().getUserInfoBean().getAuthPortraitUrl(),
                                            BoxUtil.getInstance().getUserInfoBean().getPortraitShowStatus())
                            );
                    getQuickAdapter().notifyItemChanged(i, "123");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the detail screen: the returned follow flag goes to every post by the same
        // author, and the post with the same id is either removed or replaced by the returned
        // copy.
        if (requestCode == 1010 && data != null) {
            Log.v("推荐动态", "1010");
            TimelineMap timelineMap = (TimelineMap) data.getSerializableExtra("timelineMap");
            if (timelineMap == null) return;
            List<TimelineMap> data1 = getQuickAdapter().getData();
            for (int i = 0; i < data1.size(); i++) {
                TimelineMap timelineMape = data1.get(i);
                if (timelineMap.getUserMap().getUserId().equals(timelineMape.getUserMap().getUserId())) {
                    timelineMape.getTimeline().setIsFocus(timelineMap.getTimeline().getIsFocus());
                    getQuickAdapter().notifyItemChanged(i, "123");
                }
                if (timelineMap.getTimeline().getId().equals(timelineMape.getTimeline().getId())) {
                    boolean deleteFlag = data.getBooleanExtra("deleteFlag", false);
                    if (deleteFlag) {
                        // removeAt also drops the row from data1, the adapter's list, so i is
                        // stepped back to check the row that moves into index i; a
                        // RequestUserInfoRefreshEvent follows each deletion.
                        getQuickAdapter().removeAt(i);
                        i--;
                        EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                    } else {
                        data1.set(i,timelineMap);
                        getQuickAdapter().notifyItemChanged(i, "123");
                    }
                }
            }
        }

    }

    /**
     * Rebinding every row and reapplying the background colour and top icon makes them read again
     * from the resources of the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getQuickAdapter().notifyDataSetChanged();
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));
        getRecyclerView().invalidate();
        mDataBinding.ivTop.setImageResource(R.mipmap.ic_top);
    }

    /**
     * Glide ListPreloader model provider over a given list: each position yields its item, or
     * nothing when that item is null, and the preload request loads the author's portrait URL from
     * the user map so avatars can be fetched ahead of their rows.
     */
    public class MyPreloadModelProvider implements ListPreloader.PreloadModelProvider<TimelineMap> {
        private List<TimelineMap> list;
        private Context context;

        public MyPreloadModelProvider(List<TimelineMap> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public List<TimelineMap> getPreloadItems(int position) {

            TimelineMap url = list.get(position);
            if (url == null) {
                return Collections.emptyList();
            }
            return Collections.singletonList(url);
        }

        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(TimelineMap url) {
            return Glide.with(context)
                    .load(url.getUserMap().getPortraitUrl());
        }
    }
}
