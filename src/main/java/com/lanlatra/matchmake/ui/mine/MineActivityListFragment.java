/*
 * Lists the activities the logged-in user has joined, paging through the server with the current
 * session's token and user id. The base list fragment calls onRefresh and onLoadMore, and both go
 * through requestData. For page 1 the response replaces the adapter contents; for later pages it
 * is appended. Each row opens the activity detail screen, and a RequestUserInfoRefreshEvent
 * delivered on the main thread reloads the list from the first page.
 */
package com.lanlatra.matchmake.ui.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.common.base.BaseLazyLoadListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.QueryMyJoinedOutlineActiveRequest;
import com.lanlatra.matchmake.model.QueryMyJoinedOutlineActiveResponse;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.viewholder.ActivityItemViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参与的活动
 */
public class MineActivityListFragment extends BaseLazyLoadListFragment<ActiveItem, ActivityItemViewHolder> {

    @Override
    public void onRefresh() {
        requestData(1);
    }

    /**
     * Requests 20 rows per page. The page number captured here decides in onDoNext whether the
     * returned rows replace or extend the adapter data.
     */
    private void requestData(int page) {
        QueryMyJoinedOutlineActiveRequest request = new QueryMyJoinedOutlineActiveRequest();
        request.setPageNum(page);
        request.setPageSize(20);
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setTheUserId(BoxUtil.getInstance().getUserInfoBean().getUserId());
        getHttpService().queryUserJoinedOutlineActive(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<QueryMyJoinedOutlineActiveResponse>(this, false) {
                    @Override
                    protected void onDoNext(QueryMyJoinedOutlineActiveResponse res) {
                        // Page 1 replaces the whole list, so a reload after an event drops rows
                        // from the previous load; any other page is appended after the existing
                        // rows.
                        if (page == 1) {
                            getQuickAdapter().setNewInstance(res.getMyOutlineActiveList());
                        } else {
                            getQuickAdapter().addData(res.getMyOutlineActiveList());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(int page) {
        requestData(page);
    }

    @Override
    protected void cover(ActivityItemViewHolder viewHolder, ActiveItem item) {
        viewHolder.setData(item);
        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows rather than the one it showed before.
        viewHolder.itemView.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(getContext(), Activity.class);
                intent.putExtra("outlineActiveId", item.getOutlineActiveId());
                startActivity(intent);
            }
        });
    }

    @Override
    public ActivityItemViewHolder createBaseViewHolder(View view) {
        return new ActivityItemViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_mine_activity;
    }

    @Override
    protected void init() {
        // Pull-to-refresh is disabled, so this list reloads only when onRefresh is invoked, for
        // example by requestRefresh.
        getRefreshLayout().setEnableRefresh(false);
        emptyText = "还没有内容哦，快去参与活动吧～";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestRefresh(RequestUserInfoRefreshEvent event) {
        // Resets the inherited page counter together with the page-1 request, so the paging state
        // matches the freshly replaced list.
        page = 1;
        onRefresh();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Colours and the empty-state image are read again from resources after the configuration
        // change, so the views pick up the values for the new configuration; notifyDataSetChanged
        // rebinds the rows for the same reason.
        super.onConfigurationChanged(newConfig);
        findViewById(R.id.cl).setBackgroundColor(getResources().getColor(R.color.white));
        getQuickAdapter().notifyDataSetChanged();
        ((ImageView)findViewById(R.id.imageView4)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView)findViewById(R.id.textView6)).setTextColor(getResources().getColor(R.color.text_black_1));
        ((TextView)findViewById(R.id.textView8)).setTextColor(getResources().getColor(R.color.text_black_1));
    }
}
