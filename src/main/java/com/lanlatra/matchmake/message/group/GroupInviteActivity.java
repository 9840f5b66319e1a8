/*
 * Lets the user pick people to invite into a group chat, either while creating a new group or
 * while adding to an existing one, as chosen by the edit-state extra. initVar reads the intent,
 * and in edit mode it also takes the group id, name and current members. initView sets up the
 * selected-people list, whose rows have delete buttons. bindView then asks the server how many
 * groups a non-VIP user has, and closes the page at five or more. Both picker rows open
 * PickPeopleActivity, and their results replace mAllPeopleList, the one selection list read by the
 * adapter, the next-step button logic and the invite thread. Next step checks the size of that
 * list, then createGroup either posts a create request or sends invitations straight away when
 * editing.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.utils.ChatUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.model.CreateUserGroupRequest;
import com.lanlatra.matchmake.common.bean.message.CreateUserGroupResponse;
import com.lanlatra.matchmake.common.bean.message.GetUserGroupCountRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserGroupCountResponse;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.common.view.ProgressDialog;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊邀请界面
 */
public class GroupInviteActivity extends ToolBarActivity implements View.OnClickListener {

    private static final String TAG = GroupInviteActivity.class.getSimpleName();

    public static final String INTENT_DATA_EDIT_STATE = "edit_state";
    public static final String INTENT_DATA_TTJ_GROUP_NAME = "ttj_group_name";
    //群聊ttj id
    public static final String INTENT_DATA_TTJ_GROUP_ID = "ttj_group_id";
    //群聊hx id
    public static final String INTENT_DATA_HX_GROUP_ID = "hx_group_id";
    public static final String INTENT_DATA_GROUP_MEMBER = "group_member";

    //创建状态
    public static final int EDIT_STATE_CREATE = 0x01;
    //编辑状态
    public static final int EDIT_STATE_EDIT = 0x02;
    //防止对方超过vip拉群人数限制
    public static final int RESULT_VIP_LIMIT = 11;

    /**
     * Stays in create mode unless initVar finds the edit-state extra with another value.
     */
    private int editState = EDIT_STATE_CREATE;
    private HttpProxy httpProxy;
    private SetItemView mInviteICareSetItemView, mInviteCareMeSetItemView;
    private NoScrollRecyclerView mAllPeopleRecyclerView;
    private Button mNextStepButton;
    //群聊公司的ttj id
    private String mTTJGroupId;
    private String mTTJGroupName;
    private ProgressDialog progressDialog;

    /**
     * Request codes let onActivityResult tell which picker returned; both branches there handle
     * the result the same way.
     */
    private static final int REQUEST_CODE_WHO_I_CARE = 0x0C;
    private static final int REQUEST_CODE_WHO_CARE_ME = 0x0D;
    /**
     * Separator used when joining ids and names in the builders below.
     */
    private static final String SPLIT = ",";
    //所有参与聊天人的huanxin id
    private StringBuilder mHuanXinIdBuilder = new StringBuilder();
    /**
     * Comma-joined user ids of the people being added, rebuilt from scratch on each createGroup
     * call.
     */
    private StringBuilder mUserIdBuilder = new StringBuilder();
    //群聊名称：参与人的昵称
    private StringBuilder mGroupNameBuilder = new StringBuilder();
    //创建或者编辑群聊标示
    protected boolean isCreatingNewGroup = true;

    //已选中的用户列表，可删除
    private DelCarePeopleAdapter checkedPeopleAdapter;
    /**
     * Current selection. The adapter holds this same instance, and it is also sent to the picker,
     * replaced by picker results, trimmed by the delete callback and walked by the invite thread.
     */
    private ArrayList<UserInfoItem> mAllPeopleList = new ArrayList<>();
    //已经是群成员的用户列表
    private ArrayList<UserInfoItem> mJoinedPeopleList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_people_invite);
        setTitle(R.string.invite);

        mInviteICareSetItemView = (SetItemView) findViewById(R.id.setItemView_invite_i_care);
        mInviteCareMeSetItemView = (SetItemView) findViewById(R.id.setItemView_invite_care_me);
        mAllPeopleRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_all_people);
        mAllPeopleRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mNextStepButton = (Button) findViewById(R.id.btn_next_step);

        // The adapter is given the field's list instance itself, so changing mAllPeopleList and
        // calling notifyDataSetChanged is enough to refresh the rows.
        checkedPeopleAdapter = new DelCarePeopleAdapter(this, R.layout.item_people_care_with_del, mAllPeopleList);
        checkedPeopleAdapter.setOnDelClickListener(new DelCarePeopleAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(UserInfoItem item) {
                if (item != null) {
                    // remove(Object) matches by equals, so the first equal entry is dropped; a
                    // null item skips removal but the list is still refreshed.
                    mAllPeopleList.remove(item);
                }
                checkedPeopleAdapter.notifyDataSetChanged();

                // Minimum number of selected people needed to proceed: two when creating, one when
                // adding to an existing group. For example, in create mode with two selected,
                // deleting one leaves size 1 < 2, so the button is hidden.
                int limitSize = 2;
                switch (editState) {
                    case EDIT_STATE_CREATE:
                        limitSize = 2;
                        break;
                    case EDIT_STATE_EDIT:
                        limitSize = 1;
                        break;
                }
                if (mAllPeopleList.size() < limitSize) {
                    mNextStepButton.setVisibility(View.GONE);
                }
            }
        });
        mAllPeopleRecyclerView.setAdapter(checkedPeopleAdapter);


        mInviteICareSetItemView.setOnClickListener(this);
        mInviteCareMeSetItemView.setOnClickListener(this);
        mNextStepButton.setOnClickListener(this);

        // The button starts hidden; only a picker result that meets the minimum makes it visible.
        mNextStepButton.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        // Only create mode is checked. Adding to an existing group skips the group-count limit
        // entirely.
        switch (editState) {
            case EDIT_STATE_CREATE:
                if (!BaseInfo.getInstance().isVip()) {
                    GetUserGroupCountRequest getUserGroupCountRequest = new GetUserGroupCountRequest();
                    getUserGroupCountRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                    getUserGroupCountRequest.setGroupType("1");
                    if (httpProxy == null) {
                        httpProxy = new HttpProxy(this);
                    }
                    httpProxy.post(getUserGroupCountRequest, new HttpProxy.OnResponse<GetUserGroupCountResponse>() {
                        @Override
                        public void onResponse(GetUserGroupCountResponse result) {
                            if (result.isResultOk()) {
                                // A non-VIP user already in five or more groups gets
                                // RESULT_VIP_LIMIT sent back to the caller, and the page closes. A
                                // non-OK result or a network error leaves the page open, because
                                // the error callback does nothing.
                                if (result.getGroupCount() >= 5) {
                                    setResult(RESULT_VIP_LIMIT);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        Intent inIntent = getIntent();
        // Without the extra, the page falls back to create mode.
        editState = inIntent.getIntExtra(INTENT_DATA_EDIT_STATE, EDIT_STATE_CREATE);
        switch (editState) {
            case EDIT_STATE_EDIT:
                mTTJGroupId = inIntent.getStringExtra(INTENT_DATA_TTJ_GROUP_ID);
                mTTJGroupName = inIntent.getStringExtra(INTENT_DATA_TTJ_GROUP_NAME);
                // Clearing this flag makes createGroup take the direct-invite branch instead of
                // posting a create request.
                isCreatingNewGroup = false;
                // Existing members are passed to the picker, and getToBeAddMembers uses them to
                // skip people already in the group.
                mJoinedPeopleList = (ArrayList<UserInfoItem>) this.getIntent().getSerializableExtra(INTENT_DATA_GROUP_MEMBER);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_invite_i_care: {
                CommonUtils.analytics(this, "GroupInviteICare");
                Intent intent = new Intent(this, PickPeopleActivity.class);
                // Passes the picker the group id, the current selection and the existing members;
                // people_from is 1 here and 2 for the other row.
                intent.putExtra(INTENT_DATA_TTJ_GROUP_ID, mTTJGroupId);
                intent.putExtra("people_from", 1);
                intent.putExtra("checked_users", mAllPeopleList);//选中的好友列表传过去
                intent.putExtra("company_group_joined_users", mJoinedPeopleList);
                this.startActivityForResult(intent, REQUEST_CODE_WHO_I_CARE);
            }
            break;
            case R.id.setItemView_invite_care_me: {
                CommonUtils.analytics(this, "GroupInviteCareMe");
                Intent intent = new Intent(this, PickPeopleActivity.class);
                intent.putExtra(INTENT_DATA_TTJ_GROUP_ID, mTTJGroupId);
                intent.putExtra("people_from", 2);
                intent.putExtra("checked_users", mAllPeopleList);
                intent.putExtra("company_group_joined_users", mJoinedPeopleList);
                // Uses the same request code as the other row, so this result is also handled by
                // the REQUEST_CODE_WHO_I_CARE branch.
                this.startActivityForResult(intent, REQUEST_CODE_WHO_I_CARE);
            }
            break;
            case R.id.btn_next_step: {
                // Guards the request size. An empty selection shows one toast, and more than 30
                // people, for example 31, shows another; neither sends anything.
                if (mAllPeopleList == null || mAllPeopleList.size() == 0) {
                    CustomToast.showToast(GroupInviteActivity.this, R.string.no_new_company_is_choose);
                    break;
                } else if (mAllPeopleList.size() > 30) {
                    //人数超过上限，不创建群聊
                    CustomToast.showToast(GroupInviteActivity.this, R.string.company_num_is_too_large);
                    break;
                }
                createGroup();
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_WHO_I_CARE:
                if (RESULT_OK == resultCode) {
                    // The picker's list replaces the whole selection rather than merging with it,
                    // so whatever the picker returns becomes the full new selection.
                    ArrayList<UserInfoItem> peopleList = (ArrayList<UserInfoItem>) data.getSerializableExtra("checked_users");
                    if (peopleList != null) {
                        mAllPeopleList.clear();
                        mAllPeopleList.addAll(peopleList);
                        checkedPeopleAdapter.notifyDataSetChanged();
                        int limitSize = 2;
                        switch (editState) {
                            case EDIT_STATE_CREATE:
                                limitSize = 2;
                                break;
                            case EDIT_STATE_EDIT:
                                limitSize = 1;
                                break;
                        }
                        // Shows the button once the new selection reaches the minimum (two when
                        // creating, one when editing); a smaller selection does not change its
                        // visibility here.
                        if (peopleList.size() >= limitSize) {
                            mNextStepButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case REQUEST_CODE_WHO_CARE_ME:
                if (RESULT_OK == resultCode) {
                    // Same replace-and-show handling as the branch above.
                    ArrayList<UserInfoItem> peopleList = (ArrayList<UserInfoItem>) data.getSerializableExtra("checked_users");
                    if (peopleList != null) {
                        mAllPeopleList.clear();
                        mAllPeopleList.addAll(peopleList);
                        checkedPeopleAdapter.notifyDataSetChanged();

                        int limitSize = 2;
                        switch (editState) {
                            case EDIT_STATE_CREATE:
                                limitSize = 2;
                                break;
                            case EDIT_STATE_EDIT:
                                limitSize = 1;
                                break;
                        }
                        if (peopleList.size() >= limitSize) {
                            mNextStepButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 功能描述：进行创建群聊请求
     */
    private void createGroup() {
        // The dialog is created once and reused on later taps. It cannot be cancelled, so the user
        // cannot dismiss it while the request is running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        //先把上次拼接的内容清空
        if (mHuanXinIdBuilder.length() > 0) {
            mHuanXinIdBuilder.delete(0, mHuanXinIdBuilder.length());
        }
        if (mUserIdBuilder.length() > 0) {
            mUserIdBuilder.delete(0, mUserIdBuilder.length());
        }
        if (mGroupNameBuilder.length() > 0) {
            mGroupNameBuilder.delete(0, mGroupNameBuilder.length());
        }
        //获取参与聊天的人的群聊昵称和id
        getToBeAddMembers();
        CreateUserGroupRequest createUserGroupRequest = new CreateUserGroupRequest();
        // The request is filled only with the user token before posting.
        createUserGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        if (isCreatingNewGroup) {
            if (httpProxy == null) {
                httpProxy = new HttpProxy(this);
            }
            httpProxy.post(createUserGroupRequest, new HttpProxy.OnResponse<CreateUserGroupResponse>() {
                @Override
                public void onResponse(CreateUserGroupResponse result) {
                    Logs.v(TAG, "---- onResponse " + result);
                    // The dialog is dismissed whatever the outcome; a non-OK result shows the
                    // server's prompt message and keeps the page open.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (result.isResultOk()) {
                        // finish() only schedules the activity to close, so the invite thread, the
                        // toast and the chat launch below still run.
                        setResult(RESULT_OK);
                        finish();
                        // Invitations and the jump to the new group chat happen only in create
                        // state, using the group data returned by the server.
                        switch (editState) {
                            case EDIT_STATE_CREATE:
                                invitePeople(result.getUserGroupVo());
                                CustomToast.showToast(GroupInviteActivity.this, "邀请已发送，对方同意后将进入群聊");
                                jumbChat(result.getUserGroupVo());
                                break;
                        }
                    } else {
                        CustomToast.showToast(GroupInviteActivity.this, result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    Logs.v(TAG, "---- onErrorResponse "
                            + errorMsg.statusCode + " " + errorMsg.getMessage());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // On network failure the dialog is closed and a generic network toast is
                    // shown; the page stays open so the user can tap again.
                    CustomToast.showNetworkExceptionToast(GroupInviteActivity.this, null);
                }
            });
        } else {
        /*
         * 如果不是创建新群，直接发送邀请并关闭页面
         */
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupName(mTTJGroupName);
            groupInfo.setId(mTTJGroupId);
            invitePeople(groupInfo);
            CustomToast.showToast(GroupInviteActivity.this, "邀请已发送，对方同意后将进入群聊");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            finish();
        }
    }

    /**
     * 发送群邀请给每个人，自定义消息
     */
    private void invitePeople(final GroupInfo groupInfo) {
        // Sends one invite message per entry in mAllPeopleList on a background thread. This loop
        // does not apply the checked or already-joined filter used in getToBeAddMembers.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (UserInfoItem userInfoItem : mAllPeopleList) {
                    InviteGroupItem inviteGroupItem = new InviteGroupItem();
                    inviteGroupItem.setGroupId(groupInfo.getId());
                    inviteGroupItem.setGroupName(groupInfo.getGroupName());
                    ChatUtil.getInstance().sendInviteGroupMessage(userInfoItem, inviteGroupItem, groupInfo.getGroupName());
                }
            }
        }.start();

    }

    /**
     * 获取加入群聊的人的群聊昵称和id
     */
    private void getToBeAddMembers() {
        List<String> members = new ArrayList<String>();
        String username = null;
        //自己的昵称放在群名最前面
        mGroupNameBuilder.append(BaseInfo.getInstance().getmUserInfo().getDisplayName());
        mGroupNameBuilder.append(SPLIT);
        int length = mAllPeopleList.size();
        // The separator is empty before the first accepted person and a comma after, so the joined
        // ids have no leading comma: ids 7 and 9 give "7,9".
        String tmpSplit = "";
        UserInfoItem easeUser;
        int t = 0;
        for (int i = 0; i < length; i++) {
            easeUser = mAllPeopleList.get(i);
            username = easeUser.getNickname();
            //只处理选中且尚未入群的用户
            if (easeUser.isChecked() && !mJoinedPeopleList.contains(easeUser)) {
                mUserIdBuilder.append(tmpSplit).append(easeUser.getUserId());
                mHuanXinIdBuilder.append(tmpSplit).append(easeUser.getHuanxinId());
                //前两个name
                if (t < 2) {
                    if (!TextUtils.isEmpty(easeUser.getNickname())) {
                        mGroupNameBuilder.append(tmpSplit).append(easeUser.getNickname());
                    } else {
                        mGroupNameBuilder.append(tmpSplit).append(easeUser.getMemberNo());
                    }
                }
                members.add(username);
                t++;
                tmpSplit = SPLIT;
            }
        }
    }

    /**
     * 跳转到群聊页面，需要传值
     */
    private void jumbChat(GroupInfo groupInfo) {
        CommonUtils.analytics(GroupInviteActivity.this, "MyGroupToChat");
        Intent intent = new Intent(GroupInviteActivity.this, ChatActivity.class);
        // it is group chat
        intent.putExtra("chatType", 2);
        // The chat screen receives the server's Huanxin group id under "userId", plus the group's
        // own id, name and picture path.
        intent.putExtra("userId", groupInfo.getHuanxinGroupId());
        intent.putExtra(INTENT_DATA_TTJ_GROUP_NAME, groupInfo.getGroupName());
        intent.putExtra(INTENT_DATA_TTJ_GROUP_ID, groupInfo
                .getId());
        intent.putExtra("ttj_group_logo", groupInfo
                .getPicPath());
        startActivity(intent);
    }
}
