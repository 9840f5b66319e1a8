/*
 * Shows the paged user list returned by the mutual-concern request, with chat and profile entry
 * points for each row. initView wires the adapter over mUserList, attaches refresh and load-more
 * listeners that change the page number on one reused request object, and loads page 1.
 * httpUploadData posts that request and either replaces the list (page 1) or appends to it,
 * turning load-more on or off depending on how full the page is. onDestroy asks the proxy to
 * cancel all its pending requests.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.GetMutualConcernUserListRequest;
import com.lanlatra.matchmake.common.bean.message.GetMutualConcernUserListResponse;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.adapter.PeopleCareAdapter;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * 彼此关注
 */
public class LoveEachOtherFragment extends BaseFragment {

    private final static String TAG = LoveEachOtherFragment.class.getSimpleName();
    private UltimateRecyclerView mCompanyRecylerView;
    private PeopleCareAdapter mPeopleCareAdapter;
    /**
     * Backing list shared with the adapter; only httpUploadData changes it, always followed by
     * notifyDataSetChanged.
     */
    private List<UserInfoItem> mUserList = new ArrayList<>();

    /**
     * A single request is reused for every page; its page number is the paging state read and
     * changed by the listeners and response handlers.
     */
    private GetMutualConcernUserListRequest queryFriendsByMyIdRequest;
    private HttpProxy mHttpProxy;
    private static final int pagePerSize = 12; //page size

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.activity_my_cared_company, container, false);
        mCompanyRecylerView = (UltimateRecyclerView) mRootView.findViewById(R.id.recyclerView_company);
        //recycle view
        mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //adapter
        mPeopleCareAdapter = new PeopleCareAdapter(getActivity(), mUserList);
        mPeopleCareAdapter.setOnItemClick(new PeopleCareAdapter.OnItemClick() {
            @Override
            public void onItemClick(int postion, UserInfoItem infoitem) {
                //chat
                CommonUtils.analytics(getActivity(), "PeopleCareMeToChat");
                // The service-account check runs first, so for that account the permission helper
                // is never called; for any other user the chat opens only if the helper returns
                // true.
                if (KeFuMsgHelper.getInstance().isKeFu(infoitem.getHuanxinId()) || ChatPermissionHelper.isCanOrPrompt(getActivity())) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // The chat screen receives the row's chat id and the whole row object.
                    intent.putExtra("userId", infoitem.getHuanxinId());
                    intent.putExtra("ex_info", infoitem);
                    startActivity(intent);
                }
            }
        });
        mPeopleCareAdapter.setOnAvatarClickListener(new PeopleCareAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(int postion, UserInfoItem infoitem) {
                CommonUtils.analytics(getActivity(), "PeopleCareMeToProfile");
                // show user info
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // The profile screen is keyed by user id, not by the chat id used for the chat
                // screen.
                intent.putExtra("toUserId", infoitem.getUserId());
                startActivity(intent);
            }
        });
        mCompanyRecylerView.setAdapter(mPeopleCareAdapter);

        //set pull refresh listener
        mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes the reply clear the list first.
                queryFriendsByMyIdRequest.setPageNum(1);
                httpUploadData();
            }
        });
        //set pull up load more listener
        mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page number goes up before the post and a network error lowers it again,
                // e.g. 2 becomes 3 then drops back to 2, so the next load-more asks for page 3
                // again.
                queryFriendsByMyIdRequest.setPageNum(queryFriendsByMyIdRequest.getPageNum() + 1);
                httpUploadData();
                // Keeps the pull-to-refresh spinner off while more rows load.
                mCompanyRecylerView.setRefreshing(false);
            }
        });

        mHttpProxy = new HttpProxy(getActivity());
        queryFriendsByMyIdRequest = new GetMutualConcernUserListRequest();
        queryFriendsByMyIdRequest.setPageNum(1);
        queryFriendsByMyIdRequest.setPageSize(pagePerSize);
        // The listeners above touch this request only when they fire, so building it here, before
        // the first fetch, is enough.
        queryFriendsByMyIdRequest.setUserToken(BaseInfo.getInstance().getUserToken());

        httpUploadData();
        return mRootView;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {

    }

    private void httpUploadData() {
        mHttpProxy.post(queryFriendsByMyIdRequest, new HttpProxy.OnResponse<GetMutualConcernUserListResponse>() {

            @Override
            public void onResponse(GetMutualConcernUserListResponse result) {
                Logs.v(TAG, "--- onResponse " + result);
                // Every reply, accepted or rejected, stops the refresh spinner.
                mCompanyRecylerView.setRefreshing(false);
                if (result.isResultOk()) {

                    if (result.getMutualConcernUserMapList() != null && !result.getMutualConcernUserMapList().isEmpty()) {

                        // Only page 1 clears the list; later pages append.
                        if (1 == queryFriendsByMyIdRequest.getPageNum()) {
                            mUserList.clear();
                        }
                        mUserList.addAll(result.getMutualConcernUserMapList());
                        mPeopleCareAdapter.notifyDataSetChanged();
                        // With 12 per page, 12 rows leave load-more on and fewer turn it off.
                        if (result.getMutualConcernUserMapList().size() >= pagePerSize) {
                            mCompanyRecylerView.enableLoadmore();
                        } else {
                            mCompanyRecylerView.disableLoadmore();
                        }
                    } else {
                        // An empty first page means there are no mutual follows, so the list is
                        // cleared and a toast is shown. An empty later page means the previous
                        // page was exactly full, so load-more is turned off.
                        if (1 == queryFriendsByMyIdRequest.getPageNum()) {
                            mUserList.clear();
                            mPeopleCareAdapter.notifyDataSetChanged();
                            CustomToast.showToast(getActivity(), "没有互相关注的人");
                        } else {
                            mCompanyRecylerView.disableLoadmore();
                        }
                    }
                } else {
                    // A rejected reply shows the server message and keeps the current page number.
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                Logs.v(TAG, "--- onResponse " + errorMsg);
                mCompanyRecylerView.setRefreshing(false);
                // Page 1 is never lowered, so the page number stays at least 1.
                if (queryFriendsByMyIdRequest.getPageNum() > 1) {
                    queryFriendsByMyIdRequest.setPageNum(queryFriendsByMyIdRequest.getPageNum() - 1);
                }
                HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // mHttpProxy stays null if initView never ran, and the check avoids dereferencing it in
        // that case.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }

}
