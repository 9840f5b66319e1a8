/*
 * Shows a paged list of matchmaker rows with pull-to-refresh and load-more, and lets a row be
 * opened, switched in or out of service, or unbound after a confirm dialog. initView builds the
 * adapter, one reused list request and the HttpProxy, then fetches page 1. httpUploadData tags
 * each list fetch with a sequence number, so only the newest reply reaches the shared onResponse
 * handler, which replaces or appends to mUserList. Remove and unbind taps store the tapped row in
 * hnStoreHnInfo, which removeOrUpHn and unbindHn read when OK is pressed. A BindHnEvent reloads
 * page 1; EventBus registration in initView is undone in onDestroy.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.ChangeMatchmakerServiceStatusRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetMatchmakerList4ShopkeeperRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetMatchmakerList4ShopkeeperResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.HnStoreHnInfo;
import com.lanlatra.matchmake.common.bean.hn.vendor.UnbindMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnManageFragment extends BaseFragment {

    private static final String TAG = HnManageFragment.class.getSimpleName();
    @BindView(R.id.recyclerView_company)
    UltimateRecyclerView mRecyclerView;
    /**
     * Passed to the adapter in initView; every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<HnStoreHnInfo> mUserList = new ArrayList<>();
    private HnStoreManageHnAdapter mHnStoreManageHnAdapter;

    /**
     * Row from the latest remove or unbind tap; the reused dialogs' OK handlers read it through
     * removeOrUpHn and unbindHn.
     */
    private HnStoreHnInfo hnStoreHnInfo;


    /**
     * Reused for every list fetch; its pageNum is the paging cursor, set to 1 on refresh or bind
     * event, incremented on load-more, and read by onResponse to choose clear or append.
     */
    GetMatchmakerList4ShopkeeperRequest mGetMatchmakerList4ShopkeeperRequest;
    HttpProxy mHttpProxy;

    UnbindMatchmakerRequest mUnbindMatchmakerRequest;

    ChangeMatchmakerServiceStatusRequest mChangeMatchmakerServiceStatusRequest;
    /**
     * A page returning at least this many rows keeps load-more on; fewer turns it off.
     */
    private static final int pagePerSize = 12;
    /**
     * Built on the first service-status tap and reused; its title is reset on each tap to match
     * the row's current status.
     */
    private Dialog mClearCacheDialog;
    private Dialog mUnbindDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_my_cared_company, container, false);
        ButterKnife.bind(this, mRootView);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHnStoreManageHnAdapter = new HnStoreManageHnAdapter(getActivity(), mUserList);
        mHnStoreManageHnAdapter.setOnElementClickListener(new HnStoreManageHnAdapter.OnElementClickListener() {

            @Override
            public void onItemClick(int pos, HnStoreHnInfo hnStoreHnInfo) {
                HnDetailActivity.lunchToHnDetailActivity(getActivity(), hnStoreHnInfo.getUserId());
            }

            @Override
            public void onRemoveClick(int pos, HnStoreHnInfo hnStoreHnInfo) {
                HnManageFragment.this.hnStoreHnInfo = hnStoreHnInfo;
                HnManageFragment.this.pos = pos;
                // Building the dialog once is enough because its OK listener calls removeOrUpHn,
                // which reads the field rather than this tap's arguments.
                if (mClearCacheDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                    builder.setTitle("确定下架吗?")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeOrUpHn();
                                }
                            });
                    mClearCacheDialog = builder.create();
                }
                // Title depends on whether the matchmaker is currently in service
                if (1 == hnStoreHnInfo.getServiceStatus()) {
                    mClearCacheDialog.setTitle("确定下架吗?");
                } else {
                    mClearCacheDialog.setTitle("确定上架吗?");
                }


                // Skips show when a quick second tap finds the dialog already open.
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }

            }

            @Override
            public void onUnbindClick(int pos, HnStoreHnInfo hnStoreHnInfo) {
                HnManageFragment.this.hnStoreHnInfo = hnStoreHnInfo;
                HnManageFragment.this.pos = pos;
                // Same lazy, reused dialog as above; unbindHn reads the row stored just before.
                if (mUnbindDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                    builder.setTitle("确定解绑吗?")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    unbindHn();
                                }
                            });
                    mUnbindDialog = builder.create();
                }

                if (!mUnbindDialog.isShowing()) {
                    mUnbindDialog.show();
                }
            }

            // Binding is not offered in this list; it happens in HnSearchBindActivity.
            @Override
            public void onBindClick(int pos, HnStoreHnInfo hnStoreHnInfo) {

            }

        });
        mRecyclerView.setAdapter(mHnStoreManageHnAdapter);

        mGetMatchmakerList4ShopkeeperRequest = new GetMatchmakerList4ShopkeeperRequest();
        mGetMatchmakerList4ShopkeeperRequest.setUserToken(BaseInfo.getInstance()
                .getUserToken());

        mGetMatchmakerList4ShopkeeperRequest.setPageNum(1);
        mGetMatchmakerList4ShopkeeperRequest.setPageSize(pagePerSize);

        mRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so onResponse clears the list before adding the fresh rows.
                mGetMatchmakerList4ShopkeeperRequest.setPageNum(1);
                httpUploadData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {

            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Page number moves on before the fetch; onResponse treats any page other than 1
                // as an append, e.g. after a full page 1, page 2 is requested and added below.
                mGetMatchmakerList4ShopkeeperRequest.setPageNum(mGetMatchmakerList4ShopkeeperRequest
                        .getPageNum() + 1);
                httpUploadData();
                // Load-more does not use the swipe spinner, so it is cleared here.
                mRecyclerView.setRefreshing(false);
            }
        });

        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout
                .item_load_more_progressbar, null);
        mHnStoreManageHnAdapter.setCustomLoadMoreView(moreView);
        mRecyclerView.enableDefaultSwipeRefresh(true);

        mHttpProxy = new HttpProxy(getActivity());

        // First fetch, page 1 with 12 rows per page.
        httpUploadData();

        return mRootView;
    }

    @Override
    public void bindView() {
        Activity activity = getActivity();
        if (activity instanceof ToolBarActivity) {
            ((ToolBarActivity) activity).getRightImageView()
                    .setImageResource(R.mipmap.m_add);
            ((ToolBarActivity) activity).getRightImageView()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), HnSearchBindActivity.class);
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void initVar() {

    }


    /**
     * Sends the flipped service status for the stored row: 1 becomes 0 and any other value becomes
     * 1. On success only the local row is updated and redrawn, with no list reload.
     */
    private void removeOrUpHn() {
        if (mChangeMatchmakerServiceStatusRequest == null) {
            mChangeMatchmakerServiceStatusRequest = new ChangeMatchmakerServiceStatusRequest();
        }
        mChangeMatchmakerServiceStatusRequest.setUserToken(BaseInfo.getUserToken());
        mChangeMatchmakerServiceStatusRequest.setMatchmakerId(hnStoreHnInfo.getMatchmakerId());

        // Toggle the service status
        int status = 0;
        if (1 == hnStoreHnInfo.getServiceStatus()) {
            status = 0;
        } else {
            status = 1;

        }
        mChangeMatchmakerServiceStatusRequest.setServiceStatus(status);

        // Final copies let the callback update the row tapped now, even if another tap replaces
        // hnStoreHnInfo before the reply arrives.
        final int finalStatus = status;
        final HnStoreHnInfo targetInfo = hnStoreHnInfo;
        mHttpProxy.post(mChangeMatchmakerServiceStatusRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(getActivity(), R.string.action_success);
                    targetInfo.setServiceStatus(finalStatus);
                    mHnStoreManageHnAdapter.notifyDataSetChanged();

                } else {
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                Logs.v(TAG, "--- onResponse " + errorMsg);
                HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
            }
        });
    }

    /**
     * Sends an unbind for the stored row and, on success, removes that same row object from the
     * list without refetching.
     */
    private void unbindHn() {
        if (mUnbindMatchmakerRequest == null) {
            mUnbindMatchmakerRequest = new UnbindMatchmakerRequest();
        }
        mUnbindMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
        mUnbindMatchmakerRequest.setMatchmakerId(hnStoreHnInfo.getMatchmakerId());
        // Captured so the row removed on success is the one confirmed, not a later tap's.
        final HnStoreHnInfo targetInfo = hnStoreHnInfo;

        mHttpProxy.post(mUnbindMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(getActivity(), R.string.action_success);
                    // Removes the row recorded when the unbind button was tapped.
                    mUserList.remove(targetInfo);
                    mHnStoreManageHnAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                Logs.v(TAG, "--- onResponse " + errorMsg);
                HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
            }
        });
    }

    private int pos;

    /**
     * List reply handler, reached only through httpUploadData when its request is the newest. Page
     * 1 replaces the list, later pages append. Example: page 1 returns 12 rows, giving 12 shown
     * with load-more on; page 2 returns 5, giving 17 shown with load-more off.
     */
    private HttpProxy.OnResponse<GetMatchmakerList4ShopkeeperResponse> onResponse = new HttpProxy
            .OnResponse<GetMatchmakerList4ShopkeeperResponse>() {

        @Override
        public void onResponse(GetMatchmakerList4ShopkeeperResponse result) {
            Logs.v(TAG, "--- onResponse " + result);
            // Stops the refresh spinner whatever the outcome.
            mRecyclerView.setRefreshing(false);
            if (result.isResultOk()) {
                if (result.getMatchmakerList() == null || result.getMatchmakerList().isEmpty()) {
                    // An empty first page clears the list and shows a toast. An empty later page
                    // keeps the items already shown. Both stop further load-more.
                    if (1 == mGetMatchmakerList4ShopkeeperRequest.getPageNum()) {
                        mUserList.clear();
                        mHnStoreManageHnAdapter.notifyDataSetChanged();
                        CustomToast.showToast(getActivity(), "无红娘");
                        mRecyclerView.disableLoadmore();
                    } else {
                        mRecyclerView.disableLoadmore();
                    }
                } else {
                    if (1 == mGetMatchmakerList4ShopkeeperRequest.getPageNum()) {
                        mUserList.clear();
                    }
                    mUserList.addAll(result.getMatchmakerList());
                    // Exactly 12 counts as full, so a final page of exactly 12 leads to one more
                    // fetch that comes back empty and turns load-more off.
                    if (result.getMatchmakerList().size() >= pagePerSize) {
                        mRecyclerView.enableLoadmore();
                    } else {
                        mRecyclerView.disableLoadmore();
                    }
                    mHnStoreManageHnAdapter.notifyDataSetChanged();
                }
            } else {
                // Server rejection shows its message and leaves the list as it was.
                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            Logs.v(TAG, "--- onResponse " + errorMsg);
            // After a network error load-more stays off until a later full page turns it back on.
            mRecyclerView.disableLoadmore();
            HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
        }
    };

    /**
     * Runs on the main thread because it touches the request and starts a fetch whose reply
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BindHnEvent event) {
        mGetMatchmakerList4ShopkeeperRequest.setPageNum(1);
        httpUploadData();
    }

    /**
     * Raised by each list fetch; a reply whose number no longer matches is dropped. Example: a
     * refresh sent as 3 and then a load-more sent as 4 leave reply 3 ignored.
     */
    private int mListRequestSeq;

    private void httpUploadData() {
        final int seq = ++mListRequestSeq;
        mHttpProxy.post(mGetMatchmakerList4ShopkeeperRequest, new HttpProxy.OnResponse<GetMatchmakerList4ShopkeeperResponse>() {
            @Override
            public void onResponse(GetMatchmakerList4ShopkeeperResponse result) {
                if (seq == mListRequestSeq) {
                    HnManageFragment.this.onResponse.onResponse(result);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                if (seq == mListRequestSeq) {
                    HnManageFragment.this.onResponse.onErrorResponse(errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops bind events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
