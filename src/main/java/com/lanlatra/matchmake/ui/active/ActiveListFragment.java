/*
 * Shows a paged list of offline activities in one of two modes, chosen by the activity that hosts
 * the fragment. onAttach sets the mode flags and init builds the matching request object.
 * requestData then fills in the page number, sends the request and either replaces or extends the
 * adapter data. cover binds each row and hides the date when a row falls on the same day as the
 * row above it. Refreshes start from page 1 and can be set off by a pull, a SendDynamicEvent or an
 * activity result.
 */
package com.lanlatra.matchmake.ui.active;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.QueryMyJoinedOutlineActiveRequest;
import com.lanlatra.matchmake.model.QueryMyJoinedOutlineActiveResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveListRequest;
import com.lanlatra.matchmake.model.QueryOutlineActiveListResponse;
import com.lanlatra.matchmake.ui.msg.ZYOfficialActivity;
import com.lanlatra.matchmake.ui.viewholder.UserActivityItemViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 约伴
 */

public class ActiveListFragment extends BaseListFragment<ActiveItem, UserActivityItemViewHolder, FragmentListBinding> {

    /**
     * Used only in isMyActive mode. It is built in init and reused for every page.
     */
    private QueryMyJoinedOutlineActiveRequest request;
    /**
     * Used only when isMyActive is false. Its identity type decides which list in the response
     * gets shown.
     */
    private QueryOutlineActiveListRequest queryOutlineActiveListRequest;
    private boolean isMyActive = false;
    private boolean isZYOfficial = false;//从中源官方消息列表进入

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Inside ActiveWithListActivity neither flag is set, so the fragment uses the general
        // outline-list request with the identity type from its arguments.
        if (activity instanceof ActiveWithListActivity) {

        } else if (activity instanceof ZYOfficialActivity) {
            isZYOfficial = true;

        } else if (activity instanceof  ActiveListActivity) {
            isMyActive = true;
        }

    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the response handler replace the adapter data instead of
        // appending to it.
        page = 1;
        requestData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(final int page) {
        requestData(page);
    }

    /**
     * Reads the request object that init created for the current mode, so init must have run
     * before the first refresh or load-more.
     */
    private void requestData(final int page) {
        if (isMyActive) {
            request.setPageNum(page);
            getHttpService().queryUserJoinedOutlineActive(new BaseRequest<>(request).getData())
                    .compose(this.<QueryMyJoinedOutlineActiveResponse>apply())
                    .subscribe(new BaseSubscriber<QueryMyJoinedOutlineActiveResponse>(this, false) {
                        @Override
                        protected void onDoNext(QueryMyJoinedOutlineActiveResponse response) {
                            // Page 1 replaces the whole list and any later page is appended. A
                            // refresh therefore drops the rows already loaded.
                            if (page == 1) {
                                getQuickAdapter().setNewInstance(response.getMyOutlineActiveList());
                            } else {
                                getQuickAdapter().addData(response.getMyOutlineActiveList());
                            }
                        }
                    });

        } else {
            queryOutlineActiveListRequest.setPageNum(page);
            getHttpService().queryOutlineActiveList(new BaseRequest<>(queryOutlineActiveListRequest).getData())
                    .compose(this.<QueryOutlineActiveListResponse>apply())
                    .subscribe(new BaseSubscriber<QueryOutlineActiveListResponse>(this, false) {
                        @Override
                        protected void onDoNext(QueryOutlineActiveListResponse response) {
                            if (page == 1) {
                                // Identity type "2" shows getOutlineActiveList and any other value
                                // shows getOutlineActiveListPersonal. With "1", as the
                                // date-partner tab passes, the personal list is used.
                                getQuickAdapter().setNewInstance("2".equals(queryOutlineActiveListRequest.getIdentityType()) ?
                                        response.getOutlineActiveList() : response.getOutlineActiveListPersonal());
                            } else {
                                getQuickAdapter().addData("2".equals(queryOutlineActiveListRequest.getIdentityType()) ?
                                        response.getOutlineActiveList() : response.getOutlineActiveListPersonal());
                            }
                        }
                    });
        }


    }

    @Override
    protected void cover(UserActivityItemViewHolder viewHolder, ActiveItem item) {
        if (queryOutlineActiveListRequest != null) {
            viewHolder.dataBinding.tvType.setVisibility("2".equals(queryOutlineActiveListRequest.getIdentityType()) ? View.INVISIBLE : View.VISIBLE);
        }
        viewHolder.setData(item);
        viewHolder.dataBinding.tvType.setVisibility(View.GONE);
        // 与上一条同一天的活动不再重复显示日期
        if (viewHolder.getAdapterPosition() > 0) {
            // The day is the text before the first space in startTime. Start times "D 09:00" and
            // "D 18:30" share day part D, so the second row hides its date. Position 0 is never
            // compared, so its date display comes from setData.
            ActiveItem item1 = getQuickAdapter().getItem(viewHolder.getAdapterPosition() - 1);
            if (TextUtils.equals(item.getStartTime().split(" ")[0], item1.getStartTime().split(" ")[0])) {
                viewHolder.dataBinding.tvTime.setVisibility(View.GONE);
            } else {
                viewHolder.dataBinding.tvTime.setText(item.getStartTime().split(" ")[0]);
                viewHolder.dataBinding.tvTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public UserActivityItemViewHolder createBaseViewHolder(View view) {
        return new UserActivityItemViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_user_active;
    }

    @Override
    protected void init() {
        if (isMyActive) {
            // Page size is fixed at 20 here and in the other branch. The viewed user's id comes
            // from the host activity's "userId" extra.
            request = new QueryMyJoinedOutlineActiveRequest();
            request.setPageSize(20);
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setTheUserId(getActivity().getIntent().getStringExtra("userId"));


        } else {
            queryOutlineActiveListRequest = new QueryOutlineActiveListRequest();
            queryOutlineActiveListRequest.setUserToken(ZYApp.getInstance().getToken());
            // Without arguments, or without an "IdentityType" key, the type defaults to "2".
            queryOutlineActiveListRequest.setIdentityType(getArguments() != null ?
                    getArguments().getString("IdentityType", "2") : "2");
            queryOutlineActiveListRequest.setPageSize(20);
        }
    }

    /**
     * Runs on the main thread, so onRefresh can touch the adapter directly. Each SendDynamicEvent
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SendDynamicEvent msg) {
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 1 triggers a reload. Request code 1 is the
        // one used when the create screen is started.
        if (requestCode == 1 && resultCode == 1) {
            onRefresh();
        }
    }
}
