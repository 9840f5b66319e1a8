/*
 * Shows one company group: a header with the group name, company name and the joined companies,
 * then a paged member list with swipe refresh, and a button that opens the group's chat room.
 * initVar builds both requests from the intent's group id and the user token, and initView builds
 * the views and shows a progress dialog. bindView uses those requests and views, so it must run
 * after both. bindView posts the group request, which fills the header and shows or hides the chat
 * button, and it also posts the first member page. Later member pages are appended, with the
 * current page kept as a string in the shared request object.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.CompanyGroupDetail;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupRequest;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupResponse;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupUserListRequest;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupUserListResponse;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.message.search.SimpleProfileAdapter;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

public class CreateChatRoomScsActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * When this extra is true the title reads as a create success; otherwise it shows the group
     * detail title.
     */
    public static final String INTENT_DATA_IS_FROM_CREATE = "is_from_create";
    public static final String INTENT_DATA_GROUD_ID = "groud_id";
    private HttpProxy httpProxy;
    private static final boolean DEBUG = true;
    private static final String TAG = CreateChatRoomScsActivity.class.getSimpleName();
    /**
     * Sent as the string "10" in every member page request.
     */
    private static final int pagePerSize = 10;
    /**
     * Lets onActivityResult recognise the result coming back from the chat screen.
     */
    private static final int REQUEST_CODE_TO_CHAT = 21;
    private Button mToCharRoomButton;
    private String groupId;
    private ProgressDialogHelper progressDialogHelper;

    private View header;
    private TextView mGroupNameTextView;
    private TextView mCreatorTextView;
    private NoScrollRecyclerView mCompanyRecyclerView;
    private CompanyNameAdapter mCompanyNameAdapter;
    /**
     * Backs CompanyNameAdapter in the header. It is cleared and refilled in place so the adapter
     * keeps the same list.
     */
    private ArrayList<CompanyContent.CompanyItem> mAllCompanyList = new ArrayList<CompanyContent.CompanyItem>();
    /**
     * Null until a group response succeeds; jumbChat and onActivityResult read it.
     */
    private CompanyGroupDetail mCompanyGroupDetail;

    private GetCompanyGroupRequest getCompanyGroupRequest;

    private GetCompanyGroupUserListRequest findGroupUsersListRequest;
    private UltimateRecyclerView groupmember_list;
    private SimpleProfileAdapter groupmemberAdapter;
    /**
     * Shared with SimpleProfileAdapter. A page-1 response replaces its contents and later pages
     * append to it.
     */
    private ArrayList<UserInfoItem> groupuserinfos = new ArrayList<UserInfoItem>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_chat_room_scs);
        boolean isFromCreate = getIntent().getBooleanExtra(INTENT_DATA_IS_FROM_CREATE, false);
        if (isFromCreate) {
            setTitle(R.string.create_success);
        } else {
            setTitle(R.string.company_group_detail);
        }
        mToCharRoomButton = (Button) findViewById(R.id.btn_to_chat_room);
        groupmember_list = (UltimateRecyclerView) findViewById(R.id.list_member);
        groupmember_list.setLayoutManager(new LinearLayoutManager(this));
        groupmemberAdapter = new SimpleProfileAdapter(this, groupuserinfos, R.layout.item_simple_profile_compact);
        groupmember_list.setAdapter(groupmemberAdapter);
        groupmemberAdapter.setIsShowId(false);
        groupmemberAdapter.setIsHasHeader(true);

        groupmemberAdapter.setOnItemClick(new SimpleProfileAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, UserInfoItem infoitem) {
                Logs.v(TAG, "--- clickItem " + position);
                // Tapping your own entry only shows a toast. Other members who are not HN
                // consumers open HnDetailActivity, and HN consumers open UserInfoActivity with the
                // id in "toUserId".
                String userId = groupuserinfos.get(position).getUserId();
                if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(userId)) {
                    CustomToast.showToast(CreateChatRoomScsActivity.this, R.string.u_click_yourself);
                } else {
                    if (!groupuserinfos.get(position).isHNConsumer()) {
                        HnDetailActivity.lunchToHnDetailActivity(CreateChatRoomScsActivity.this, userId);
                    } else {
                        Intent intent = new Intent(CreateChatRoomScsActivity.this, UserInfoActivity.class);
                        intent.putExtra("toUserId", userId);
                        startActivity(intent);
                    }
                }
            }
        });

        groupmember_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // The page number is kept as a string. For example, "2" is parsed and set to "3"
                // before the request is sent.
                int pageNum = Integer.parseInt(findGroupUsersListRequest.getPageNum());
                findGroupUsersListRequest.setPageNum("" + (pageNum + 1));
                httpUploadData();
            }
        });

        groupmember_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response clear the list before adding the new
                // rows.
                findGroupUsersListRequest.setPageNum("1");
                httpUploadData();
            }
        });

        groupmember_list.enableDefaultSwipeRefresh(true);

        groupmember_list.setNormalHeader(getHeaderView());

        mToCharRoomButton.setOnClickListener(this);
        progressDialogHelper = ProgressDialogHelper.getInstance(this);
        progressDialogHelper.setCancelable(false);
        // The dialog cannot be cancelled and stays up until either callback of the group request
        // in bindView stops it.
        progressDialogHelper.startProgressBar(this, null);
    }

    @Override
    public void bindView() {
        httpProxy.post(getCompanyGroupRequest, new HttpProxy.OnResponse<GetCompanyGroupResponse>() {
            @Override
            public void onResponse(GetCompanyGroupResponse result) {
                progressDialogHelper.stopProgressBar();
                if (result.isResultOk()) {
                    mCompanyGroupDetail = result.getCompanyGroup();
                    mGroupNameTextView.setText(result.getCompanyGroup().getGroupName());
                    mCreatorTextView.setText(result.getCompanyGroup().getCompanyName());
                    // The chat button is shown only if the current user has joined the group.
                    if (mCompanyGroupDetail.isJoin()) {
                        mToCharRoomButton.setVisibility(View.VISIBLE);
                    } else {
                        mToCharRoomButton.setVisibility(View.GONE);
                    }
                    // Clearing first keeps repeated responses from duplicating names. A null name
                    // list leaves the header list empty.
                    mAllCompanyList.clear();
                    if (result.getCompanyGroup().getJoinCompanyNameList() != null) {
                        for (String companyName : result.getCompanyGroup().getJoinCompanyNameList()) {
                            CompanyContent.CompanyItem companyItem = new CompanyContent.CompanyItem();
                            companyItem.setCompanyName(companyName);
                            mAllCompanyList.add(companyItem);
                        }
                    }
                    mCompanyNameAdapter.notifyDataSetChanged();
                    // The header height was fixed with an empty company list, so it is measured again.
                    header.measure(0, 0);
                    header.getLayoutParams().height = header.getMeasuredHeight();
                    header.requestLayout();
                } else {
                    CustomToast.showToast(CreateChatRoomScsActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                progressDialogHelper.stopProgressBar();
                CustomToast.showNetworkExceptionToast(CreateChatRoomScsActivity.this, null);
                // Without the group detail there is nothing to show, so a network error closes the
                // screen.
                finish();
            }
        });
        // The first member page is requested at the same time, without waiting for the group
        // response.
        httpUploadData();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        httpProxy = new HttpProxy(this);
        // Both requests use this id. It is null if the intent has no such extra.
        groupId = getIntent().getStringExtra(INTENT_DATA_GROUD_ID);
        getCompanyGroupRequest = new GetCompanyGroupRequest();
        getCompanyGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        getCompanyGroupRequest.setGroupId(groupId);

        findGroupUsersListRequest = new GetCompanyGroupUserListRequest();
        findGroupUsersListRequest.setPageNum("1");
        findGroupUsersListRequest.setPageSize("" + pagePerSize);
        findGroupUsersListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        findGroupUsersListRequest.setGroupId(groupId);
    }

    private void jumbChat() {
        EMChatManager.getInstance().getChatRoom(groupId);
        Intent intent = new Intent(this, ChatActivity.class);
        // Reads mCompanyGroupDetail, so it depends on a successful group response having set it.
        // The chat screen gets the group's Huanxin id, its title, the group id and chatType 3.
        intent.putExtra("userId", mCompanyGroupDetail.getHuanxinId());
        intent.putExtra("title", mCompanyGroupDetail.getGroupName());
        intent.putExtra("chat_room_ttj_group_id", groupId);
        intent.putExtra("chatType", 3);
        startActivityForResult(intent, REQUEST_CODE_TO_CHAT);
    }

    private void httpUploadData() {
        // The page this request asks for. The shared request may change before the response arrives.
        final String requestedPageNum = findGroupUsersListRequest.getPageNum();
        httpProxy.post(findGroupUsersListRequest, new HttpProxy.OnResponse<GetCompanyGroupUserListResponse>() {
            @Override
            public void onResponse(GetCompanyGroupUserListResponse result) {
                // A response for a page that is no longer the current one, e.g. a load more
                // overtaken by a refresh, is dropped.
                if (!requestedPageNum.equals(findGroupUsersListRequest.getPageNum())) {
                    return;
                }
                if (result.isResultOk()) {
                    // Page 1 replaces the list and stops the refresh spinner that started it.
                    if (findGroupUsersListRequest.getPageNum().equals("1")) {
                        groupuserinfos.clear();
                        groupmember_list.setRefreshing(false);
                    }
                    if (result.getUserList() != null) {
                        groupuserinfos.addAll(result.getUserList());
                        groupmemberAdapter.notifyDataSetChanged();

                        // An empty page turns load more off. A non-empty page turns it back on,
                        // for example after a refresh that follows an exhausted list.
                        if (result.getUserList().size() == 0) {
                            groupmember_list.disableLoadmore();
                        } else {
                            groupmember_list.enableLoadmore();
                        }
                    }
                } else {
                    // A server-side failure stops the spinner and shows the server's message.
                    groupmember_list.setRefreshing(false);
                    CustomToast.showToast(CreateChatRoomScsActivity.this, result.getMessageToPrompt());
                }
            }
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(CreateChatRoomScsActivity.this, null);
                // An error for a page that is no longer current only shows the toast.
                if (requestedPageNum.equals(findGroupUsersListRequest.getPageNum())) {
                    groupmember_list.setRefreshing(false);
                    // A failed later page is requested again by the next load more.
                    if (!requestedPageNum.equals("1")) {
                        // For example, a load more sets "3" and the request fails. The page goes
                        // back to "2", so the next load more asks for "3" again.
                        findGroupUsersListRequest.setPageNum("" + (Integer.parseInt(requestedPageNum) - 1));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_chat_room:
                jumbChat();
                break;
            // The toolbar's right view simply closes the screen.
            case R.id.toolbar_right:
                finish();
                break;
            default:
                break;
        }
    }

    private View getHeaderView() {
        // Inflated without a parent, so the header has no layout params until the code below
        // creates them.
        header = LayoutInflater.from(this)
                .inflate(R.layout.layout_company_group_detail_header, null);
        mGroupNameTextView = (TextView) header.findViewById(R.id.txtView_group_name);
        mCreatorTextView = (TextView) header.findViewById(R.id.txtView_creator);
        mCompanyRecyclerView = (NoScrollRecyclerView) header.findViewById(R.id.list_company);
        mCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mCompanyNameAdapter = new CompanyNameAdapter(this);
        mCompanyNameAdapter.setData(mAllCompanyList);
        mCompanyRecyclerView.setAdapter(mCompanyNameAdapter);

        // measure(0, 0) measures with UNSPECIFIED specs. The company list is still empty here,
        // which is why bindView measures again once the names arrive.
        header.measure(0, 0);
        int height = header.getMeasuredHeight();
        Logs.v(TAG, "--- height" + height);
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        if(layoutParams == null) {
            layoutParams =new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The measured height is fixed in the layout params so the list header keeps it.
        layoutParams.height = height;
        header.setLayoutParams(layoutParams);
        return header;
    }

    @Override
    public void onBackPressed() {
        // If the loading dialog is still up, back dismisses it and finishes the activity before
        // the normal back handling runs.
        if (progressDialogHelper.isShowing()) {
            progressDialogHelper.stopProgressBar();
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TO_CHAT:
                // On RESULT_OK, the name returned in "chat_room_name" updates both the stored
                // detail and the header. The result intent is expected to be non-null.
                if (RESULT_OK == resultCode) {
                    String groupName = data.getStringExtra("chat_room_name");
                    mCompanyGroupDetail.setGroupName(groupName);
                    mGroupNameTextView.setText(groupName);
                }
                break;
            default:
        }
    }
}
