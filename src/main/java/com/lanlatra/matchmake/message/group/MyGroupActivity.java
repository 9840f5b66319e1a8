/*
 * Shows the user's groups, fetched with the stored user token, as a paged list and opens a group
 * chat when a row is tapped. One FindMyGroupListRequest holds the paging state. onStart builds it
 * at page 1 on the first start and resets it to page 1 on later starts; swipe refresh also resets
 * it, load-more raises it, and httpUploadData posts it and appends each returned page to
 * myGroupInfos. The adapter is given that same list object, so every clear or append is followed
 * by notifyDataSetChanged.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.FindMyGroupListRequest;
import com.lanlatra.matchmake.common.bean.message.FindMyGroupListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;

import java.util.ArrayList;

public class MyGroupActivity extends ToolBarActivity implements View.OnClickListener {

    private UltimateRecyclerView mygroup_list;
    private MyGroupOrMemberAdapter myGroupAdapter;
    /**
     * Backing list shared by reference with the adapter; it holds every page loaded since the last
     * reset, in arrival order.
     */
    private ArrayList<MyGroupInfo> myGroupInfos = new ArrayList<>();
    private HttpProxy httpProxy;
    /**
     * Page size sent with every request; it is set once, in the first onStart.
     */
    private final int pagePerSize = 10;
    /**
     * Created in onStart, so load-more, refresh and httpUploadData all need onStart to have run
     * first; its page number is the only paging cursor.
     */
    private FindMyGroupListRequest findMyGroupListRequest;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygroup);
        setTitle(R.string.group_title);
        mygroup_list = (UltimateRecyclerView) findViewById(R.id.mygroup_list);
        mygroup_list.setLayoutManager(new LinearLayoutManager(this));
        // Type 0 puts the adapter in group mode, so the null member list is never read; this
        // constructor uses the em_row_group layout.
        myGroupAdapter = new MyGroupOrMemberAdapter(null, myGroupInfos, this, 0);
        mygroup_list.setAdapter(myGroupAdapter);
        myGroupAdapter.setClickItemMyGroupListenser(new MyGroupOrMemberAdapter.clickItemMyGroupListenser() {
            @Override
            public void clickItem(int position) {
                // A row can keep a stale position after the list was cleared, e.g. a row bound at
                // 4 when a refresh has left 0 items, so such taps are dropped.
                if (position >= 0 && position < myGroupInfos.size()) {
                    jumbChat(position);
                }
            }
        });

        mygroup_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Each load-more asks for the next page. After pages 1 and 2 it requests page 3;
                // a failed request steps the number back.
                findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() + 1);
                httpUploadData();
            }
        });
        mygroup_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes the page-1 results replace the old rows
                // instead of following them.
                myGroupInfos.clear();
                myGroupAdapter.notifyDataSetChanged();
                findMyGroupListRequest.setPageNum(1);
                httpUploadData();
                // The spinner is stopped as soon as the request is issued, not when its response
                // arrives.
                mygroup_list.setRefreshing(false);
            }
        });

        mygroup_list.enableLoadmore();
        mygroup_list.enableDefaultSwipeRefresh(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null proxy marks the first start, so the request is set up once with page 1, size 10
        // and the stored token; each later start, such as coming back to the foreground, reloads
        // the list from page 1.
        if (null == httpProxy) {
            httpProxy = new HttpProxy(this);
            findMyGroupListRequest = new FindMyGroupListRequest();
            findMyGroupListRequest.setPageNum(1);
            findMyGroupListRequest.setPageSize(pagePerSize);
            findMyGroupListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            httpUploadData();
        } else {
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
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Callers pass an index already checked against myGroupInfos; ChatActivity gets chat type 2,
     * the group's HuanXin id under userId, and the group name, id and picture path.
     */
    private void jumbChat(int i) {
        CommonUtils.analytics(this, "MyGroupToChat");
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", myGroupInfos.get(i).getHuanXinGroupId());
        intent.putExtra("ttj_group_name", myGroupInfos.get(i).getGroupName());
        intent.putExtra("ttj_group_id", myGroupInfos.get(i).getGroupId());
        intent.putExtra("ttj_group_logo", myGroupInfos.get(i).getPicPath());
        startActivity(intent);
    }

    /**
     * Posts the request with its current page; the callback appends on success, so calling this
     * without first clearing the list adds the page after the existing rows.
     */
    private void httpUploadData() {
        httpProxy.post(findMyGroupListRequest, new HttpProxy.OnResponse<FindMyGroupListResponse>() {
            @Override
            public void onResponse(FindMyGroupListResponse result) {
                if (result.isResultOk()) {
                    // A null or empty page leaves the list as it is; the no-groups toast appears
                    // only when nothing at all is loaded, so an empty later page stays silent.
                    if (null != result.getMyGroupList() && !result.getMyGroupList().isEmpty()) {
                        myGroupInfos.addAll(result.getMyGroupList());
                        myGroupAdapter.notifyDataSetChanged();
                    } else {
                        if (myGroupInfos.isEmpty()) {
                            CustomToast.showToast(MyGroupActivity.this, "暂无群组");
                        }
                    }
                } else {
                    // Undoes the load-more increment so the next scroll retries the same page, and
                    // page 1 is never lowered: a failed page 3 sets 2, and the next load-more asks
                    // for 3 again.
                    if (findMyGroupListRequest.getPageNum() > 1) {
                        findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                    }
                    CustomToast.showToast(MyGroupActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport errors step the page back in the same way as a failure reported in the
                // response.
                if (findMyGroupListRequest.getPageNum() > 1) {
                    findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                }
                HttpResponseHelper.exceptionPrompt(MyGroupActivity.this, errorMsg);
            }
        });
    }
}
