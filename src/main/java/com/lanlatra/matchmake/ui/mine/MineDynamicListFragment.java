/*
 * Shows the current user's posts as a three-column grid of square thumbnails, loading 30 per page
 * from the server. onRefresh and onLoadMore both call requestData, which replaces the adapter data
 * on page 1, appends it otherwise, and records whether the server reports more pages.
 * onRefreshComplete then uses that flag to switch load-more on or off. Tapping a tile opens the
 * detail screen for a result, and a returned delete flag removes that tile locally. Events for a
 * user-info refresh or a newly sent post reload the grid from page 1.
 */
package com.lanlatra.matchmake.ui.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.TimelineMapListBean;
import com.lanlatra.matchmake.common.base.BaseLazyLoadListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.TimelinePicListRequest;
import com.lanlatra.matchmake.model.TimelinePicListResponse;
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.ui.viewholder.DynamicIconViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态
 */
public class MineDynamicListFragment extends BaseLazyLoadListFragment<TimelineMapListBean, DynamicIconViewHolder> {

    /**
     * Holds the last hasNext value from the server. It starts as true and is read by
     * onRefreshComplete to allow or stop further loading.
     */
    private boolean canLoadMore = true;


    @Override
    public void onRefresh() {
        requestData(1);
    }

    @Override
    public void onLoadMore(int page) {
        requestData(page);
    }

    private void requestData(int page) {
        TimelinePicListRequest request = new TimelinePicListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setPageNo(page);
        request.setRowsPerPage(30);
        request.setTimelineUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        getHttpService().getTimelinePicListByUserId(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<TimelinePicListResponse>(this, false) {
                    @Override
                    protected void onDoNext(TimelinePicListResponse res) {
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(res.getTimelineMapList());
                        } else {
                            getQuickAdapter().addData(res.getTimelineMapList());
                        }
                        // The flag is only stored here; onRefreshComplete applies it, and only
                        // when the list is not empty.
                        canLoadMore = res.getHasNext();
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_mine_dynamic_item;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Replaces the base completion handling. The error view is hidden, the empty view is shown
     * when no rows are loaded, and otherwise load-more follows canLoadMore. Whichever of refresh
     * or load-more is running is then finished, so its indicator stops.
     */
    @Override
    public void onRefreshComplete() {
        showError(false);
        // With an empty list the load-more setting is left unchanged, because only the non-empty
        // branch sets it.
        if (getQuickAdapter().getData().isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
            getRefreshLayout().setEnableLoadMore(canLoadMore);
        }
        if (getRefreshLayout().isRefreshing()) {
            getRefreshLayout().finishRefresh();
        }
        if (getRefreshLayout().isLoading()) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    protected void cover(DynamicIconViewHolder viewHolder, TimelineMapListBean item) {
        GlideUtils.loadImageNormal(getContext(), WebAddressAdapter.toPicUrl(item.getSourceUrl(), 200), viewHolder.getView(R.id.iv), R.mipmap.defeat);

        // Tiles with a non-null, non-empty video URL show the play marker. All other tiles hide it
        // explicitly, because a recycled holder may still carry the marker from a video item.
        if ((item.getVideoUrl() != null && !"".equals(item.getVideoUrl()))) {
            viewHolder.getView(R.id.iv_video_start).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.iv_video_start).setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", item.getId());
                // Request code 1010 links the result back to onActivityResult, which looks up the
                // returned post id.
                startActivityForResult(intent, 1010);
            }
        });
    }

    @Override
    public DynamicIconViewHolder createBaseViewHolder(View view) {
        DynamicIconViewHolder dynamicIconViewHolder = new DynamicIconViewHolder(view);
        ViewGroup.LayoutParams layoutParams = dynamicIconViewHolder.dataBinding.iv.getLayoutParams();
        // Three square tiles share the screen width minus 36dp. For example, a 1080px screen with
        // dip2px(36) = 108 gives (1080 - 108) / 3 = 324px per side. Width and height get the same
        // value, so the tiles stay square.
        layoutParams.height = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(36)) / 3;
        layoutParams.width = (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(36)) / 3;
        dynamicIconViewHolder.dataBinding.iv.setLayoutParams(layoutParams);
        return dynamicIconViewHolder;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, matching the one-third tile size set in createBaseViewHolder.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected void init() {
        getRefreshLayout().setEnableRefresh(false);
        emptyText = "还没有内容哦，快去发布动态吧～";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestRefresh(RequestUserInfoRefreshEvent event) {
        page = 1;
        onRefresh();
    }

    /**
     * Sending a new post reloads the grid from page 1, so the post appears there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDynamicEvent(SendDynamicEvent event) {
        page = 1;
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the detail screen started in cover; a null intent means the
        // screen returned nothing.
        if (requestCode == 1010 && data != null) {
            Log.v("我的动态", "1010");
            String dynamicId = data.getStringExtra("timelineMapId");
            if (TextUtils.isEmpty(dynamicId)) {
                return;
            }
            // Compares each row's id with the returned timelineMapId and removes a matching row
            // only when deleteFlag is true. It then posts a RequestUserInfoRefreshEvent, which
            // requestRefresh in this class also subscribes to.
            for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
                if (TextUtils.equals(dynamicId, getQuickAdapter().getData().get(i).getId()) && data.getBooleanExtra("deleteFlag", false)) {
                    getQuickAdapter().removeAt(i);
                    EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The background colour is read again after the configuration change, so it matches the
        // new resources.
        findViewById(R.id.cl).setBackgroundColor(getResources().getColor(R.color.white));
    }
}
