/*
 * Shows a paged list of the members of the group whose id arrives in the "ttj_group_id" extra,
 * loading ten per request. initVar builds one request object at page 1 and loads the first page.
 * Pull-to-refresh resets that object to page 1, while load-more moves it to the next page, and
 * both reload through httpUploadData. The response replaces the list when page 1 was loaded and
 * appends to it otherwise. Tapping a member opens either a single chat or that user's profile,
 * depending on isHNConsumer.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.FindGroupUsersListRequest;
import com.lanlatra.matchmake.common.bean.message.FindGroupUsersListResponse;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;

/**
 * 普通群聊进入
 * GroupMembersActivity
 */

public class GroupMembersActivity extends ToolBarActivity {
    private static final boolean DEBUG = true;
    private static final String TAG = GroupMembersActivity.class.getSimpleName();
    //列表
    private UltimateRecyclerView groupmember_list;
    /**
     * Page size sent with every request.
     */
    private final int pagePerSize = 10;
    /**
     * Backing list handed to the adapter; responses clear and append to this same instance.
     */
    private ArrayList<GroupUserInfo> groupuserinfos = new ArrayList<GroupUserInfo>();
    //适配器
    private MyGroupOrMemberAdapter GroupmemberAdapter;
    private HttpProxy httpProxy;
    private FindGroupUsersListRequest findGroupUsersListRequest;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygroup);
        setTitle(R.string.group_member);
        groupmember_list = (UltimateRecyclerView) findViewById(R.id.mygroup_list);
        groupmember_list.setLayoutManager(new LinearLayoutManager((this)));
        GroupmemberAdapter = new MyGroupOrMemberAdapter(groupuserinfos, null, this,
                1);
        groupmember_list.setAdapter(GroupmemberAdapter);
        GroupmemberAdapter.setClickItemMyGroupListenser(new MyGroupOrMemberAdapter.clickItemMyGroupListenser() {
            @Override
            public void clickItem(int position) {
                jumbChat(position);
            }
        });

        groupmember_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page number is advanced before the request is sent; failure handlers step it
                // back so the same page is asked for again.
                findGroupUsersListRequest.setPageNum(findGroupUsersListRequest
                        .getPageNum() + 1);
                httpUploadData();
            }
        });
        groupmember_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, which makes the response handler clear the
                // old rows.
                findGroupUsersListRequest.setPageNum(1);
                httpUploadData();

            }
        });
        groupmember_list.enableLoadmore();
        groupmember_list.enableDefaultSwipeRefresh(true);

    }

    @Override
    public void bindView() {
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

        // The request is kept as a field and changed in place, so its page number is the only
        // record of how far the list has loaded.
        httpProxy = new HttpProxy(this);
        findGroupUsersListRequest = new FindGroupUsersListRequest();
        findGroupUsersListRequest.setPageNum(1);
        findGroupUsersListRequest.setPageSize(pagePerSize);
        findGroupUsersListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        findGroupUsersListRequest.setGroupId(getIntent().getStringExtra
                ("ttj_group_id"));
        httpUploadData();
    }

    private void jumbChat(int position) {
        // Members that are not HN consumers open a single chat, which receives the whole
        // GroupUserInfo as "ex_info"; the others open a profile page by user id.
        if (!groupuserinfos.get(position).isHNConsumer()) {

            Intent intent = new Intent(this, ChatActivity.class);
            // it is single chat
            intent.putExtra("ex_info", groupuserinfos.get(position));
            this.startActivity(intent);

        } else {
            Intent intent = new Intent(this,
                    UserInfoActivity.class);
            intent.putExtra("toUserId", groupuserinfos.get
                    (position).getUserId());
            startActivity(intent);
        }
    }

    private void httpUploadData() {


        httpProxy.post(findGroupUsersListRequest,
                new HttpProxy.OnResponse<FindGroupUsersListResponse>() {

                    @Override
                    public void onResponse(FindGroupUsersListResponse result) {
                        if (result.isResultOk()) {

                            // Page 1 empties the list before appending, so a refresh does not
                            // duplicate rows; it also stops the refresh spinner.
                            if (findGroupUsersListRequest.getPageNum() == 1) { //加载第一页时，清空之前的数据
                                groupuserinfos.clear();
                                groupmember_list.setRefreshing(false);   //下拉刷新

                            }
                            groupuserinfos.addAll(result.getGroupUsersList());
                            GroupmemberAdapter.notifyDataSetChanged();
                        } else if (findGroupUsersListRequest.getPageNum() > 1) {
                            findGroupUsersListRequest.setPageNum(findGroupUsersListRequest
                                    .getPageNum() - 1);
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // Network errors roll back the page in the same way, and always stop the
                        // refresh spinner.
                        if (findGroupUsersListRequest.getPageNum() > 1) {
                            findGroupUsersListRequest.setPageNum(findGroupUsersListRequest
                                    .getPageNum() - 1);
                        }
                        groupmember_list.setRefreshing(false);
                    }
                });
    }

}
