/*
 * Fragment form of the my-groups list: it loads the user's groups page by page, appends them to a
 * list shared with the adapter, and opens a group chat from a tapped row only when
 * CheckStatusCommonUtil.isCompanyAuth allows it. A single FindMyGroupListRequest carries the page
 * cursor. onStart creates it with page 1, size 10 and the stored token on the first start and
 * resets it to 1 on later ones; refresh resets it, load-more advances it and failed requests step
 * it back. onDestroy cancels outstanding requests through the same HttpProxy.
 */
package com.lanlatra.matchmake.message.group;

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
import com.lanlatra.matchmake.common.bean.message.FindMyGroupListRequest;
import com.lanlatra.matchmake.common.bean.message.FindMyGroupListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;

import java.util.ArrayList;

public class MyGroupFragment extends BaseFragment implements View.OnClickListener {

    private UltimateRecyclerView mygroup_list;
    private MyGroupOrMemberAdapter myGroupAdapter;
    /**
     * The adapter reads this exact list, so every clear or addAll here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MyGroupInfo> myGroupInfos = new ArrayList<>();
    private HttpProxy httpProxy;
    private final int pagePerSize = 10;
    /**
     * Built in the first onStart; the load-more and refresh listeners set up in initView need it
     * to exist before they fire.
     */
    private FindMyGroupListRequest findMyGroupListRequest;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is the BaseFragment root; the fragment reuses the activity's layout, which
        // must contain mygroup_list.
        mRootView = inflater.inflate(R.layout.activity_mygroup, container, false);
        mygroup_list = (UltimateRecyclerView) mRootView.findViewById(R.id.mygroup_list);
        mygroup_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Group mode (type 0) reads only myGroupInfos, so the member list may be null.
        myGroupAdapter = new MyGroupOrMemberAdapter( null, myGroupInfos, getActivity(), 0);
        mygroup_list.setAdapter(myGroupAdapter);
        myGroupAdapter.setClickItemMyGroupListenser(new MyGroupOrMemberAdapter.clickItemMyGroupListenser() {
            @Override
            public void clickItem(int position) {
                   // When this check fails the tap does nothing here.
                   if (CheckStatusCommonUtil.isCompanyAuth(getActivity())) {
                    // The list can be cleared by refresh or onStart, so
                    // out-of-range positions are ignored.
                    if(position >= 0 && position < myGroupInfos.size())
                        jumbChat(position);
                }
            }
        });

        mygroup_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Each load-more asks for the next page, for example page 3 after pages 1 and 2.
                // The number is not reset when a page is empty; a failed page steps it back.
                findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() + 1);
                httpUploadData();
            }
        });
        mygroup_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dropping the old rows first keeps page 1 from being appended after stale data.
                myGroupInfos.clear();
                myGroupAdapter.notifyDataSetChanged();
                findMyGroupListRequest.setPageNum(1);
                httpUploadData();
                // Turns the spinner off right after issuing the request rather than in the
                // response callback.
                mygroup_list.setRefreshing(false);
            }
        });

        mygroup_list.enableLoadmore();
        mygroup_list.enableDefaultSwipeRefresh(true);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start initialises the proxy and the request; each later start clears the list
        // and reloads page 1, so the list reflects changes made while the fragment was stopped.
        if (null == httpProxy) {
            httpProxy = new HttpProxy(getActivity());
            findMyGroupListRequest = new FindMyGroupListRequest();
            findMyGroupListRequest.setPageNum(1);
            findMyGroupListRequest.setPageSize(pagePerSize);
            findMyGroupListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            httpUploadData();
        }else{
            myGroupInfos.clear();
            myGroupAdapter.notifyDataSetChanged();
            findMyGroupListRequest.setPageNum(1);
            httpUploadData();
        }
    }

    @Override
    public void bindView() {
    }

    @Override
    public void initVar() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The caller has validated the position. Starts ChatActivity with chat type 2 and the HuanXin
     * group id under userId, plus the group name, id and logo path.
     */
    private void jumbChat(int i) {
        CommonUtils.analytics(getActivity(), "MyGroupToChat");
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", myGroupInfos.get(i).getHuanXinGroupId());
        intent.putExtra("ttj_group_name", myGroupInfos.get(i).getGroupName());
        intent.putExtra("ttj_group_id", myGroupInfos.get(i).getGroupId());
        intent.putExtra("ttj_group_logo", myGroupInfos.get(i).getPicPath());
        startActivity(intent);
    }

    /**
     * Sends the request with its current page number. Success appends the page, and a failure
     * rolls the page back and prompts through a toast or HttpResponseHelper.
     */
    private void httpUploadData() {
        httpProxy.post(findMyGroupListRequest, new HttpProxy.OnResponse<FindMyGroupListResponse>() {
            @Override
            public void onResponse(FindMyGroupListResponse result) {
                if (result.isResultOk()) {
                    if (null != result.getMyGroupList() && !result.getMyGroupList().isEmpty()) {
                        myGroupInfos.addAll(result.getMyGroupList());
                        myGroupAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result shows the toast only when the list is blank, so reaching
                        // the end during load-more is silent.
                        if (myGroupInfos.isEmpty()) {
                            CustomToast.showToast(getActivity(), "暂无群组");
                        }
                    }
                } else {
                    // Rolls back the load-more step so the same page is requested next time, while
                    // page 1 stays 1: failing at page 2 sets 1.
                    if (findMyGroupListRequest.getPageNum() > 1) {
                        findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                    }
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport errors roll the page back the same way.
                if (findMyGroupListRequest.getPageNum() > 1) {
                    findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                }
                HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // httpProxy is null if onStart never ran; otherwise pending requests are cancelled through
        // cancelAll before super.onDestroy.
        if (null != httpProxy) {
            httpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
