/*
 * Shows the timeline posts of one user, whose id comes from the hosting activity's intent, as a
 * paged list with refresh and load-more. init builds the request once. onRefresh, onLoadMore and a
 * LoadUnreadCountEvent all go through requestData, which replaces the adapter list for page 1 and
 * appends for later pages. EventBus handlers for follow, praise and comment changes, and the
 * result of the detail screen, patch matching rows in place and redraw them with partial updates
 * instead of reloading.
 */
package com.lanlatra.matchmake.ui.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.Prasie;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.databinding.ListItemDynamicDetailBinding;
import com.lanlatra.matchmake.events.AttentionChangeEvent;
import com.lanlatra.matchmake.events.CommentChangeEvent;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.events.PraiseChangeEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetTimlineListByUserOrCompanyRequest;
import com.lanlatra.matchmake.model.GetTimlineListResponse;
import com.lanlatra.matchmake.ui.viewholder.DynamicViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OthersDynamicListFragment
        extends BaseListFragment<TimelineMap, DynamicViewHolder, FragmentListBinding> {


    /**
     * Built in init and reused by every request; only the page number changes between calls, so
     * init must run before the first refresh or load-more.
     */
    private GetTimlineListByUserOrCompanyRequest request;

    /**
     * Last page whose response arrived; load-more asks for the one after it.
     */
    private int loadedPage;

    @Override
    public void onRefresh() {
        requestData(1);
    }

    @Override
    public void onLoadMore(int page) {
        // The page argument is ignored. The next page is one past the last one loaded: after a
        // refresh that is page 1, so this asks for 2.
        requestData(loadedPage + 1);
    }

    /**
     * Sends the page as a string in the shared request. loadedPage is set only in the success
     * callback, so a failed load-more leaves it unchanged and the next load-more asks for the same
     * page again.
     */
    private void requestData(final int page) {
        request.setPageNo(page + "");
        getHttpService().getTimelineListByUserId(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetTimlineListResponse>(this, false) {
                    @Override
                    protected void onDoNext(GetTimlineListResponse getTimlineListResponse) {
                        loadedPage = page;
                        if (page == 1) {
                            // Page 1 replaces the whole list, which is how a refresh or an
                            // event-driven reload drops the rows already shown.
                            getQuickAdapter().setNewInstance(getTimlineListResponse.getTimelineMapList());
                        } else {
                            getQuickAdapter().addData(getTimlineListResponse.getTimelineMapList());
                        }
                        // Load-more stops once the row count reaches the server total. With a
                        // total of 23 and 10 rows per page, pages 1, 2 and 3 bring the list to 10,
                        // 20 and 23, and the third response disables further loading.
                        if (getTimlineListResponse.getTotal() == getQuickAdapter().getData().size()) {
                            getRefreshLayout().finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Runs after a request settles: shows the empty view when no rows are loaded and ends
     * whichever refresh or load-more animation is still running.
     */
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
     * Binds a row through BaseDynamicAdapter and makes the whole row open the post's detail screen
     * with request code 1010, whose result onActivityResult merges back into the list.
     */
    @Override
    protected void cover(DynamicViewHolder holder, final TimelineMap item) {
        holder.setData(item);
        holder.canJumpUserDetail = false;
        BaseDynamicAdapter baseDynamicAdapter = new BaseDynamicAdapter(getBaseActivity());
        baseDynamicAdapter.setDynamicData(holder.dataBinding, item, getQuickAdapter());
        holder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", item.getTimeline().getId());
                startActivityForResult(intent, 1010);
            }
        });
    }

    /**
     * Partial-update path taken by the notifyItemChanged calls below; it ignores the payload and
     * rebinds the row exactly as the full bind does.
     */
    @Override
    protected void cover(DynamicViewHolder holder, final TimelineMap item, List<?> payloads) {
        holder.setData(item);
        holder.canJumpUserDetail = false;
        BaseDynamicAdapter baseDynamicAdapter = new BaseDynamicAdapter(getBaseActivity());
        baseDynamicAdapter.setDynamicData(holder.dataBinding, item, getQuickAdapter());
        holder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", item.getTimeline().getId());
                startActivityForResult(intent, 1010);

            }
        });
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
     * Cancels the avatar load of a row being recycled so an image meant for its old item cannot
     * land on the new one.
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
        request = new GetTimlineListByUserOrCompanyRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // The user whose posts are listed, read from the activity's intent rather than from
        // fragment arguments.
        request.setTimelineUserId(getActivity().getIntent().getStringExtra("userId"));
        request.setRowsPerPage("10");
        mDataBinding.cl.setBackgroundColor(getResources().getColor(R.color.default_bg));
        mDataBinding.srl.setEnableLoadMore(true);
    }

    /**
     * Any unread-count event reloads from page 1, which also resets loadedPage to 1 once the
     * response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadUnreadCountEvent(LoadUnreadCountEvent event) {
        requestData(1);
    }

    /**
     * Sticky, so a follow change posted before this fragment registered is still applied. Every
     * row by the target user gets the new follow flag, "1" or "0".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void attentionChangeEvent(AttentionChangeEvent event) {
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.toUserId, getQuickAdapter().getData().get(i).getTimeline().getUserId())) {
                getQuickAdapter().getData().get(i).getTimeline().setIsFocus(event.icFocus ? "1" : "0");
                getQuickAdapter().notifyItemChanged(i, "123");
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
                        // With no praiser list there is nothing to remove, and this returns from
                        // the whole handler rather than scanning further rows.
                        return;
                    }
                    for (Prasie prasie : getQuickAdapter().getData().get(i).getPrasieMapList()) {
                        if (TextUtils.equals(prasie.getUserId(), BoxUtil.getInstance().getUserInfoBean().getUserId())) {
                            // The break right after the removal ends the for-each before its
                            // iterator is used again, which would otherwise throw
                            // ConcurrentModificationException.
                            getQuickAdapter().getData().get(i).getPrasieMapList().remove(prasie);
                            getQuickAdapter().notifyItemChanged(i, "123");
                            break;
                        }
                    }
                } else {
                    if (getQuickAdapter().getData().get(i).getPrasieMapList() == null) {
                        getQuickAdapter().getData().get(i).setPrasieMapList(new ArrayList<Prasie>());
                    }
                    // If the current user is already listed, the row is only redrawn and the
                    // handler stops, so a repeated praise event adds no duplicate entry.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentChangeEvent(CommentChangeEvent event) {
        // Every row for the post gets the new comment count and a partial redraw.
        for (int i = 0; i < getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(event.timelineId, getQuickAdapter().getData().get(i).getTimeline().getId())) {
                getQuickAdapter().getData().get(i).setCommentCount(event.commentCount);
                getQuickAdapter().notifyItemChanged(i, "123");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 reloads from page 1; 1010 is the detail screen opened from a row.
        if (requestCode == 10) {
            requestData(1);
        }
        if (requestCode == 1010 && data != null) {
            TimelineMap timelineMap = (TimelineMap) data.getSerializableExtra("timelineMap");
            if (timelineMap == null) return;
            List<TimelineMap> data1 = getQuickAdapter().getData();
            // Every post by the same author takes the returned follow flag. The post with the same
            // id is swapped for the returned copy or, when deleteFlag is set, removed with i
            // stepped back so the row that slides into index i is still checked.
            for (int i = 0; i < data1.size(); i++) {
                TimelineMap timelineMape = data1.get(i);

                if (timelineMap.getUserMap().getUserId().equals(timelineMape.getUserMap().getUserId())) {
                    timelineMape.getTimeline().setIsFocus(timelineMap.getTimeline().getIsFocus());
                }
                if (timelineMap.getTimeline().getId().equals(timelineMape.getTimeline().getId())) {
                    data1.set(i,timelineMap);
                    boolean deleteFlag = data.getBooleanExtra("deleteFlag", false);
                    if (deleteFlag) {
                        data1.remove(i);
                        i--;
                    }
                }
            }
            // data1 is the adapter's own list, edited in place above; handing it back and
            // notifying redraws every row at once.
            getQuickAdapter().setNewInstance(data1);
            getQuickAdapter().notifyDataSetChanged();
        }

    }
}
