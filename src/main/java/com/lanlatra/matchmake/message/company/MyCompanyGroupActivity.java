/*
 * Lists the user's company chat groups 10 per page, and either opens a chat screen for a tapped
 * group or, in pick mode, collects tapped groups as share targets and shows a confirm dialog that
 * sends the share parameters to them. The request's page number is the shared paging state:
 * load-more increments it, refresh and repeat bindView calls reset it to 1, the response reads it
 * to decide whether to clear, and an error decrements it. findMyGroupListRequest and httpProxy are
 * created in bindView and used by the refresh and load-more callbacks set in initView, so bindView
 * must run before either callback fires. Sending joins each target chat room first and leaves them
 * all once every message is sent.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.CompanyGroupInfo;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupListByUserId;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.widget.Share2IMConfirmDialog;
import com.lanlatra.matchmake.message.ZYShareParams;

import java.util.ArrayList;

@Deprecated
public class MyCompanyGroupActivity extends ToolBarActivity implements View.OnClickListener {

    public static final String INTENT_DATA_IS_TO_PICK = "intent_data_is_to_pick";



    private GetCompanyGroupListByUserId findMyGroupListRequest;
    private HttpProxy httpProxy;
    private UltimateRecyclerView mygroup_list;
    private ZYShareParams zyShareParams;
    private Share2IMConfirmDialog share2IMConfirmDialog;
    private boolean isToPick = false;
    private final int pagePerSize = 10;

    private ArrayList<CompanyGroupInfo> myGroupInfos = new ArrayList<CompanyGroupInfo>();
    private CompanyGroupAdapter myGroupAdapter;
    /**
     * Groups tapped in pick mode, in tap order; repeated taps on one group add it again.
     */
    private ArrayList<CompanyGroupInfo> checkedGroupList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygroup);
        setTitle(R.string.company_chat_group);
        // Share payload handed to the confirm dialog; null when the caller did not supply it.
        zyShareParams = (ZYShareParams) getIntent().getSerializableExtra("intent_data_share_params");
        isToPick = getIntent().getBooleanExtra(INTENT_DATA_IS_TO_PICK, false);

        if (isToPick) {
        }
        mygroup_list = (UltimateRecyclerView) findViewById(R.id.mygroup_list);
        mygroup_list.setLayoutManager(new LinearLayoutManager(this));

        if (!isToPick) {
            myGroupAdapter = new CompanyGroupAdapter(myGroupInfos, this);
        }
        else {
            myGroupAdapter = new CompanyGroupAdapter(myGroupInfos, this);
        }
        mygroup_list.setAdapter(myGroupAdapter);
        // In normal mode a tap opens the chat screen for the group at that adapter position.
        if (!isToPick) {
            myGroupAdapter.setClickItemMyGroupListenser(new CompanyGroupAdapter.clickItemMyGroupListenser() {
                @Override
                public void clickItem(CompanyGroupInfo groupInfo, int position) {
                    jumbChat(position);
                }
            });
        }
        else {
            myGroupAdapter.setClickItemMyGroupListenser(new CompanyGroupAdapter.clickItemMyGroupListenser() {
                @Override
                public void clickItem(CompanyGroupInfo groupInfo, int position) {
                    // Each tap adds the group without checking for duplicates. The dialog is
                    // rebuilt whenever it is not showing, so it targets every group added so far.
                    checkedGroupList.add(groupInfo);
                    showConfirmShareDialog();
                }
            });
        }
        mygroup_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page is advanced on the shared request before posting; onErrorResponse steps
                // it back if the fetch fails.
                findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() + 1);
                httpUploadData();
            }
        });
        mygroup_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared and the spinner is stopped right away, before the page-1
                // response arrives.
                myGroupInfos.clear();
                myGroupAdapter.notifyDataSetChanged();
                findMyGroupListRequest.setPageNum(1);
                httpUploadData();
                mygroup_list.setRefreshing(false);
            }
        });
        mygroup_list.enableLoadmore();
        mygroup_list.enableDefaultSwipeRefresh(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void bindView() {
        // First call builds the proxy and request; later calls clear the list and refetch page 1,
        // and the page-1 response clears again and notifies the adapter.
        if (httpProxy == null) {
            httpProxy = new HttpProxy(this);
            findMyGroupListRequest = new GetCompanyGroupListByUserId();
            findMyGroupListRequest.setPageNum(1);
            findMyGroupListRequest.setPageSize(pagePerSize);

            findMyGroupListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            httpUploadData();

        } else {
            myGroupInfos.clear();
            findMyGroupListRequest.setPageNum(1);
            httpUploadData();
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                // An empty selection shows a toast; otherwise the confirm dialog opens for the
                // groups collected so far.
                if (checkedGroupList.isEmpty())
                    CustomToast.showToast(MyCompanyGroupActivity.this, R.string.please_choose_people);
                else
                    showConfirmShareDialog();
                break;
        }
    }

    private void jumbChat(int position) {
        CommonUtils.analytics(this, "MyCompanyGroupToChat");

        Intent intent = new Intent(this, CreateChatRoomScsActivity.class);
        // position indexes myGroupInfos directly, so it must match the adapter's ordering of that
        // same list.
        intent.putExtra("groud_id", myGroupInfos.get(position).getId());
        startActivity(intent);
    }

    private void httpUploadData() {
        httpProxy.post(findMyGroupListRequest, new HttpProxy.OnResponse<GetCompanyGroupListResponse>() {
            @Override
            public void onResponse(GetCompanyGroupListResponse result) {

                if (result.isResultOk()) {

                    if (result.getGroupList() != null) {
                        // Page 1 replaces the list, which also drops rows a previous fetch added
                        // after a refresh cleared it.
                        if (1 == findMyGroupListRequest.getPageNum()) {
                            myGroupInfos.clear();
                            mygroup_list.setRefreshing(false);
                        }

                        myGroupInfos.addAll(result.getGroupList());
                        myGroupAdapter.notifyDataSetChanged();
                    }
                    else if (myGroupInfos.isEmpty()) {
                        CustomToast.showToast(MyCompanyGroupActivity.this, "暂无群组");
                    }

                } else {
                    CustomToast.showToast(MyCompanyGroupActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // The page is stepped back so the next load-more retries the failed page, and it
                // never drops below 1.
                if (findMyGroupListRequest.getPageNum() > 1) {
                    findMyGroupListRequest.setPageNum(findMyGroupListRequest.getPageNum() - 1);
                }
                CustomToast.showNetworkExceptionToast(MyCompanyGroupActivity.this, null);
            }
        });
    }

    private void showConfirmShareDialog() {
        // A new dialog and target list are built only when no dialog exists or the current one is
        // hidden; a dialog that is showing keeps its original targets.
        if (share2IMConfirmDialog == null || !share2IMConfirmDialog.isShowing()) {
            ArrayList<UserInfoItem> targetGroupList = new ArrayList<UserInfoItem>();

            // Chat rooms are joined for sending and left again once everything is sent
            for (CompanyGroupInfo myGroupInfo: checkedGroupList) {
                UserInfoItem conversationInfo = new UserInfoItem();
                String ttjGroupId = myGroupInfo.getId();
                conversationInfo.setUserId(ttjGroupId);
                String ttjGroupName = myGroupInfo.getGroupName();
                conversationInfo.setNickname(ttjGroupName);
                conversationInfo.setPortraitUrl(myGroupInfo.getPicUrl());
                // The group's chat room id is stored as the target's huanxin id, which the dialog
                // uses as the send address.
                conversationInfo.setHuanxinId(myGroupInfo.getChatRoomId());

                targetGroupList.add(conversationInfo);
                // Each room is joined with a null callback, so whether the join succeeded is not
                // checked before sending.
                EMChatManager.getInstance().joinChatRoom(myGroupInfo.getChatRoomId(), null);
            }

            share2IMConfirmDialog = new Share2IMConfirmDialog(this, R.style.MessageCreateGroup, targetGroupList, zyShareParams);
            share2IMConfirmDialog.setDefMemberAvatarResId(R.drawable.group);
            share2IMConfirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            share2IMConfirmDialog.setOnBeforeEveryMsgSendListener(new Share2IMConfirmDialog.OnBeforeEveryMsgSendListener() {
                @Override
                public void onBeforeEveryMsgSend(EMMessage emMessage, int sendingPos) {
                    // Every message is switched to chat-room type before sending, since all
                    // targets here are chat rooms rather than users.
                    emMessage.setChatType(EMMessage.ChatType.ChatRoom);
                }
            });
            share2IMConfirmDialog.setOnAllSendOverListener(new Share2IMConfirmDialog.OnAllSendOverListener() {
                @Override
                public void onAllSendOverListener() {
                    // Leaves every room in checkedGroupList, including groups added after the
                    // dialog was built, then confirms and closes the screen.
                    for (CompanyGroupInfo myGroupInfo: checkedGroupList) {
                        EMChatManager.getInstance().leaveChatRoom(myGroupInfo.getChatRoomId());
                    }
                    CustomToast.showToast(MyCompanyGroupActivity.this, R.string.already_shared);
                    finish();
                }
            });
        }
        // A dialog that is already showing is not shown again.
        if(!share2IMConfirmDialog.isShowing()) {
            share2IMConfirmDialog.show();
        }

    }

}
