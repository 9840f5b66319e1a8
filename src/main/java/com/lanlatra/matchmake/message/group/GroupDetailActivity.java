/*
 * Runs the settings screen for one group chat, which has two ids: an Easemob group id ("groupId"
 * extra) used for SDK calls, and an app server id ("ttj_group_id") used for server requests.
 * initVar prepares the server requests, initView wires the views and the SDK listener, and
 * bindView loads the server's group info, which fills the rows, the buttons and the member grid.
 * Leaving the group and adding members call the app server first and, only if it succeeds, call
 * the SDK on a worker thread that posts UI work back with runOnUiThread. Message blocking is kept
 * in two places: the SDK's no-notify group list and a serialized id list in shared preferences.
 * The grid adapter adds an add tile and a remove tile after the members.
 */
package com.lanlatra.matchmake.message.group;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.ui.EditActivity;
import com.easemob.chatuidemo.ui.GroupBlacklistActivity;
import com.easemob.easeui.ui.EaseGroupRemoveListener;
import com.easemob.easeui.widget.EaseAlertDialog;
import com.easemob.easeui.widget.EaseExpandGridView;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.NetUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.AddMembersToGroupRequest;
import com.lanlatra.matchmake.model.DeleteOrExitUserGroupRequest;
import com.lanlatra.matchmake.model.DeleteUsersFromGroupRequest;
import com.lanlatra.matchmake.model.GetGroupInfoRequest;
import com.lanlatra.matchmake.common.bean.message.GetGroupInfoResponse;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.SharedPreferencesUtil;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomProgressDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.ReportActivity;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemToggleView;
import com.renneza.view.SetItemTxtView;
import com.renneza.view.SetItemView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * groupId is the Easemob id and ttjGroupId the app server id; mixing them up sends a request to
 * the wrong system, so check which one each call takes.
 */
public class GroupDetailActivity extends ToolBarActivity implements
        View.OnClickListener {
    private static final String TAG = GroupDetailActivity.class
            .getSimpleName();

    /**
     * Name of the preferences file and key where saveBlockState writes the serialized list of
     * blocked group ids and initBlockState reads it.
     */
    public static final String SP_GROUP = "SP_GROUP";
    public static final String SP_GROUP_ID_KEY = "SP_GROUP_ID_KEY";

    /**
     * Request codes for startActivityForResult; onActivityResult only looks at them when the
     * result code is RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    private static final int REQUEST_CODE_EDIT_GROUPNICKNAME = 7;

    /**
     * Extra keys in resultIntent that return the edited group name and group nickname to the
     * caller.
     */
    public static final String INTENT_DATA_GROUP_NAME = "group_name";
    public static final String INTENT_DATA_GROUP_NICK_NAME = "group_nick_name";

    /**
     * Result code passed to setResult after a name or nickname edit. It is 1, not RESULT_OK (-1),
     * so a caller must test for this value to pick up the extras.
     */
    private static final int RESULT_CODE_GROUP_NAME = 1;

    private static final boolean DEBUG = true;

    /**
     * Set in initView only when the group exists, and cleared in onDestroy, so other code sees
     * null whenever no usable screen is open.
     */
    public static GroupDetailActivity instance;
    private GridAdapter adapter;
    private String groupId;
    private String ttjGroupId;
    private EMGroup group;
    private Button exitBtn;
    private Button deleteBtn;
    /**
     * Shared by adding, leaving, dismissing and blocking. Whichever path runs first creates it,
     * and later paths only change its message, so each path must set its own message before
     * calling show.
     */
    private CustomProgressDialog progressDialog;

    private GetGroupInfoRequest getGroupInfoRequest;

    private AddMembersToGroupRequest addMembersToGroupRequest;

    private List<UserInfoItem> data;

    private EaseExpandGridView userGridview;
    private String ttjGroupName;
    private GroupRemoveListener groupRemoveListener;
    private RelativeLayout rl_switch_block_groupmsg;

    private SetItemTxtView mGroupNameSetItemView;
    private SetItemToggleView mMsgBlockSetItemToggleView;
    private SetItemTxtView mGroupNickNameSetItemTxtView;
    private SetItemView mClearHistorySetItemView;
    private SetItemTxtView mMemberNumberSetItemTxtView;
    private SetItemView mInfromSetItemView;
    private Dialog mClearChatHistoryDialog;
    private Dialog mExitGroupDialog;
    private Dialog mExitAndDismissGroupDialog;
    private Dialog mCannotDeleteDialog;

    private HttpProxy mHttpProxy;
    DeleteOrExitUserGroupRequest deleteOrExitUserGroupRequest;
    /**
     * Last good server answer from initdata, null until it arrives. exitGroup, exitDeleteGroup,
     * startExitGroup and the nickname result read it without a null check, so they need it to be
     * loaded.
     */
    private GetGroupInfoResponse mGetGroupInfoResponse;
    private ProgressDialogHelper progressDialogHelper;
    /**
     * Created on first use and then reused, so if the user edits both the name and the nickname in
     * one visit, both values end up in the single result returned.
     */
    private Intent resultIntent;
    String peopleStr = "";

    private ConfirmDialogHelper mDeleteConfirmDialog;
    private ConfirmDialogHelper mExitConfirmDialog;

    /**
     * Only the nickname path sends this value to EditActivity, as the "isGroupNick" extra.
     */
    private boolean isGroupNick = false;


    /**
     * Builds the screen for the Easemob group named by the "groupId" extra. If the SDK has no such
     * group locally, the screen finishes at once and no wiring happens, which is why bindView and
     * later code check group for null.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_group_detail);

        setTitle(R.string.setting);



        groupId = getIntent().getStringExtra("groupId");
        // This looks in the SDK's local data only and makes no network call; updateGroup refreshes
        // the group from the server later.
        group = EMGroupManager.getInstance().getGroup(groupId);
        Logs.v(TAG, "--- groupId :" + groupId);
        if (group == null) {
            finish();
        } else {

            instance = this;
            peopleStr = getResources().getString(R.string.people);

            userGridview = (EaseExpandGridView) findViewById(R.id.gridview);
            exitBtn = (Button) findViewById(R.id.btn_exit_grp);
            deleteBtn = (Button) findViewById(R.id.btn_exitdel_grp);
            mMemberNumberSetItemTxtView = (SetItemTxtView) findViewById(R.id.setItemView_all_members);
            mGroupNameSetItemView = (SetItemTxtView) findViewById(R.id.setItemView_group_name);
            mMsgBlockSetItemToggleView = (SetItemToggleView) findViewById(R.id.setItemView_msg_block);
            mGroupNickNameSetItemTxtView = (SetItemTxtView) findViewById(R.id.setItemView_group_nick_name);
            mClearHistorySetItemView = (SetItemView) findViewById(R.id.setItemView_clear_history);
            mInfromSetItemView = (SetItemView) findViewById(R.id.setItemView_inform);

            mMemberNumberSetItemTxtView.setOnClickListener(this);
            mGroupNameSetItemView.setOnClickListener(this);
            mMsgBlockSetItemToggleView.setOnClickListener(this);
            mGroupNickNameSetItemTxtView.setOnClickListener(this);
            mClearHistorySetItemView.setOnClickListener(this);
            mInfromSetItemView.setOnClickListener(this);

            // 获取群聊管理监听器
            groupRemoveListener = new GroupRemoveListener();
            // Added here and removed in onDestroy. It finishes this screen when the current user
            // is removed from the group or the group is dissolved.
            EMGroupManager.getInstance().addGroupChangeListener(
                    groupRemoveListener);

            // The adapter starts with no members; refreshMembers fills it from the server response
            // once initdata succeeds.
            List<GroupUserInfo> members = new ArrayList<GroupUserInfo>();

            adapter = new GridAdapter(this, R.layout.em_grid, members);
            userGridview.setAdapter(adapter);
            // Refreshes the SDK group from the server in the background. Its callback also calls
            // refreshMembers, which does nothing until the server response has been stored.
            updateGroup();
            // While delete badges are showing, the first touch anywhere on the grid leaves delete
            // mode and is consumed, so that tap does not also remove a member or open a profile.
            // In every other case the method returns false and taps reach the tiles as usual.
            userGridview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (adapter.isInDeleteMode) {
                                adapter.isInDeleteMode = false;
                                adapter.notifyDataSetChanged();
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            // Both initdata callbacks stop this progress bar. It cannot be cancelled, so the user
            // waits until the group info request finishes.
            progressDialogHelper = ProgressDialogHelper.getInstance(this);
            progressDialogHelper.setCancelable(false);
            progressDialogHelper.startProgressBar(this, null);
            // Applies the blocking choice saved in preferences again. This can start a
            // toggleBlockGroup thread straight away.
            initBlockState();
        }
    }

    /**
     * Loads server group info only if initView found the group. It relies on initVar having
     * already built mHttpProxy and getGroupInfoRequest.
     */
    @Override
    public void bindView() {
        if (group != null) {
            initdata();
        }


    }

    /**
     * Posts the group info request. On an ok result it stores the response for the other handlers,
     * fills the member count, nickname and group name rows, and then sets the buttons and the
     * grid. A result that is not ok only stops the progress bar and leaves the rows unchanged.
     */
    private void initdata() {
        mHttpProxy.post(getGroupInfoRequest, new HttpProxy.OnResponse<GetGroupInfoResponse>() {

            @Override
            public void onResponse(GetGroupInfoResponse result) {
                progressDialogHelper.stopProgressBar();
                if (result
                        .isResultOk()) {
                    mGetGroupInfoResponse = result;
                    mMemberNumberSetItemTxtView.setDescription(mGetGroupInfoResponse.getGroupUserCount()
                            + "");
                    if (mGetGroupInfoResponse.getUserGroupVo() != null) {
                        mGroupNickNameSetItemTxtView.setDescription(mGetGroupInfoResponse.getUserGroupVo().getGroupNickName());
                    }
                    if (mGetGroupInfoResponse.getGroupInfo() != null) {
                        mGroupNameSetItemView.setDescription(mGetGroupInfoResponse.getGroupInfo()
                                .getGroupName());
                        ttjGroupName = mGetGroupInfoResponse.getGroupInfo()
                                .getGroupName();
                    }
                    if (mGetGroupInfoResponse.getUserGroupVo() != null &&
                            mGetGroupInfoResponse.getUserGroupVo().getGroupNickName() != null) {
                        mGroupNickNameSetItemTxtView.setDescription(mGetGroupInfoResponse.getUserGroupVo().getGroupNickName());
                    }
                    // Both calls read mGetGroupInfoResponse, so they must stay after the line that
                    // stores it.
                    handleExitAndDelBtn();
                    refreshMembers();
                }


            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                progressDialogHelper.stopProgressBar();
                CustomToast.showNetworkExceptionToast(GroupDetailActivity.this, null);
            }
        });
    }

    /**
     * Reads the server group id and name from the extras, then builds the info request and the
     * shared exit/dismiss request with the current user token. The requests are reused, so later
     * code only changes their url, user group id or friend ids.
     */
    @Override
    public void initVar(Bundle savedInstanceState) {


        ttjGroupName = getIntent().getStringExtra(
                "ttj_group_name");
        ttjGroupId = getIntent().getStringExtra("ttj_group_id");
        getGroupInfoRequest = new GetGroupInfoRequest();
        getGroupInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        getGroupInfoRequest.setGroupId(ttjGroupId);
        deleteOrExitUserGroupRequest = new DeleteOrExitUserGroupRequest();
        deleteOrExitUserGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        deleteOrExitUserGroupRequest.setGroupId(ttjGroupId);

        mHttpProxy = new HttpProxy(this);
    }

    /**
     * Only RESULT_OK results are handled. If progressDialog does not exist yet it is created here,
     * before the cases run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String st = getResources().getString(R.string.being_added);
        final String st2 = getResources().getString(R.string.is_quit_the_group_chat);
        final String st3 = getResources().getString(R.string.chatting_is_dissolution);
        final String st4 = getResources().getString(R.string.are_empty_group_of_news);
        final String st5 = getResources().getString(R.string.is_modify_the_group_name);
        final String st6 = getResources().getString(R.string.Modify_the_group_name_successful);
        final String st7 = getResources().getString(R.string.change_the_group_name_failed_please);
        if (resultCode == RESULT_OK) {
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(this);
                progressDialog.setMessage(st);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            switch (requestCode) {
                // Coming back from the invite screen reloads the server info, which redraws the
                // grid and the member count.
                case REQUEST_CODE_ADD_USER:// 添加群成员
                    initdata();
                    break;
                case REQUEST_CODE_EXIT: // 退出群
                    break;
                case REQUEST_CODE_EXIT_DELETE: // 解散群
                    System.out.println("jieshanqun");
                    break;
                case REQUEST_CODE_EDIT_GROUPNAME: // 更改了群聊名称

                    // EditActivity returns the new text in the "data" extra. The result is set
                    // even for an empty name, but the row and the stored message change only when
                    // the name is not empty.
                    String returnData = data.getStringExtra("data");

                    if (resultIntent == null) {
                        resultIntent = new Intent();
                    }
                    resultIntent.putExtra(INTENT_DATA_GROUP_NAME, returnData);
                    setResult(RESULT_CODE_GROUP_NAME, resultIntent);
                    if (!TextUtils.isEmpty(returnData)) {
                        mGroupNameSetItemView.setDescription(returnData);

                        // 更新本地数据
                        EMConversation mEMConversation = EMChatManager
                                .getInstance().getConversation(
                                        group.getGroupId());
                        if (mEMConversation != null) {
                            // Writes the new name into the "groupName" attribute of the
                            // conversation's last message and saves it through the SDK. Earlier
                            // messages keep their old value.
                            EMMessage message = mEMConversation.getLastMessage();
                            if (message != null) {
                                message.setAttribute("groupName", returnData);
                                EMChatManager.getInstance().updateMessageBody(message);
                            }
                        }
                    }

                    break;
                // Writes the nickname straight into the stored server record, which must therefore
                // be loaded. This keeps the extras sent by onClick up to date for the next edit.
                case REQUEST_CODE_EDIT_GROUPNICKNAME:
                    String nickname = data.getStringExtra("data");
                    mGetGroupInfoResponse.getUserGroupVo().setGroupNickName(nickname);
                    mGroupNickNameSetItemTxtView.setDescription(nickname);
                    if (resultIntent == null) {
                        resultIntent = new Intent();
                    }
                    resultIntent.putExtra(INTENT_DATA_GROUP_NICK_NAME, nickname);
                    setResult(RESULT_CODE_GROUP_NAME, resultIntent);
                default:
                    break;
            }
        }
    }

    /**
     * 把user移入到黑名单
     */
    protected void addUserToBlackList(final String username) {
        // Blacklists the Easemob user in the SDK group on a worker thread. On success the UI
        // thread removes every member with that Easemob id from the stored server list, redraws
        // the grid and shows a toast. On EaseMobException it only closes the dialog and shows a
        // failure toast. The server's group record is not changed.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.Are_moving_to_blacklist));
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMGroupManager.getInstance().blockUser(groupId, username);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 刷新ui
                            if (mGetGroupInfoResponse != null && mGetGroupInfoResponse.getListArr() != null) {
                                List<GroupUserInfo> members = mGetGroupInfoResponse.getListArr();
                                // The loop runs backwards so that removing index i does not shift
                                // members still to be checked. Example: with ids [a,b,b] and
                                // username b, i=2 and then i=1 are removed, and a stays.
                                for (int i = members.size() - 1; i >= 0; i--) {
                                    if (username.equals(members.get(i).getHuanXinId())) {
                                        members.remove(i);
                                    }
                                }
                            }
                            refreshMembers();
                            pd.dismiss();
                            Toast.makeText(getApplicationContext(), R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (EaseMobException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(getApplicationContext(), R.string.failed_to_move_into, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Replaces the adapter's content with the stored server member list, keeping its order, so
     * grid position i matches list index i. It does nothing until a response with a list exists,
     * so early callers such as updateGroup change nothing.
     */
    private void refreshMembers() {
        if (mGetGroupInfoResponse != null && mGetGroupInfoResponse.getListArr() != null) {
            adapter.clear();
            adapter.addAll(mGetGroupInfoResponse.getListArr());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for confirmation before leaving. The dialog and its message are built only once. When
     * the server flag is 1, the prompt warns that leaving the group also leaves the activity. That
     * choice stays for later taps even if the response changes afterwards.
     */
    public void exitGroup(View view) {
        CommonUtils.analytics(this, "GroupDetailBtnExitGroup");
        if (1 == mGetGroupInfoResponse.getIsOutlAGroupExit()) {
        }
        if (mExitGroupDialog == null) {
            ConfirmDialogHelper helper = new ConfirmDialogHelper(this);
            helper.setPositiveButton(R.string.exit_group, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startExitGroup();
                }
            }).setNegativeButton(R.string.cancel, null);
            if (1 == mGetGroupInfoResponse.getIsOutlAGroupExit()) {
                String prompt = "退出此群将同时退出此活动，\n您确定退出吗？";
                helper.setMessage(prompt);
            } else {
                String prompt = "您确定退出此群吗？";
                helper.setMessage(prompt);
            }
            mExitGroupDialog = helper.create();
        }
        // The isShowing check stops repeated taps from calling show again on a dialog that is
        // already open.
        if (!mExitGroupDialog.isShowing()) {
            mExitGroupDialog.show();
        }
    }

    /**
     * Owner action. When the server flag is 1, dismissing is refused and an info dialog is shown;
     * otherwise a confirmation leads to startDismissGroup. As in exitGroup, each dialog is built
     * on first use and reused.
     */
    public void exitDeleteGroup(View view) {
        boolean isCanDismiss = true;
        CommonUtils.analytics(this, "GroupDetailBtnDeleteGroup");
        if (1 == mGetGroupInfoResponse.getIsOutlAGroupExit()) {
            isCanDismiss = false;
        }
        if (isCanDismiss) {
            if (mExitAndDismissGroupDialog == null) {
                ConfirmDialogHelper helper = new ConfirmDialogHelper(this);
                helper.setMessage(R.string.dissolution_group_hint)
                        .setPositiveButton(R.string.exit_group, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDismissGroup();
                            }
                        }).setNegativeButton(R.string.cancel, null);
                mExitAndDismissGroupDialog = helper.create();
            }
            if (!mExitAndDismissGroupDialog.isShowing()) {
                mExitAndDismissGroupDialog.show();
            }
        } else {
            if (mCannotDeleteDialog == null) {
                ConfirmDialogHelper helper = new ConfirmDialogHelper(this);
                helper.setMessage("抱歉，活动还未结束，无法解散此群！")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                mCannotDeleteDialog = helper.create();
            }
            mCannotDeleteDialog.show();
        }
    }

    /**
     * Clears only the local SDK conversation for this group; nothing is sent to the app server.
     */
    private void clearGroupHistory() {

        EMChatManager.getInstance().clearConversation(group.getGroupId());
        Toast.makeText(this, R.string.messages_are_empty, Toast.LENGTH_SHORT)
                .show();

    }

    /**
     * Second step of leaving, after the server accepted exitUserGroup. It leaves the Easemob group
     * off the UI thread, then closes the dialog, returns RESULT_OK and finishes both this screen
     * and any open ChatActivity. On any exception the server exit has already happened, and only a
     * toast with the exception message appears.
     */
    private void exitGrop() {
        String st = getResources().getString(R.string.Exit_the_group_chat_failure);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 退出群组
                    EMGroupManager.getInstance().exitFromGroup(groupId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                            if (ChatActivity.activityInstance != null) {
                                ChatActivity.activityInstance.finish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), GroupDetailActivity.this.getResources().getString(R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs after the server accepted deleteUserGroup. It makes no SDK call: on the UI thread it
     * closes the dialog, returns RESULT_OK and finishes this screen and the chat screen.
     */
    private void deleteGrop() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                            if (ChatActivity.activityInstance != null) {
                                ChatActivity.activityInstance.finish();
                            }
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "解散群聊异常",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * 增加群成员
     */
    private void addMembersToGroup(final String[] newmembers) {

        // Built once with both group ids and the token, then reused; each call replaces only the
        // friend id list.
        if (addMembersToGroupRequest == null) {
            addMembersToGroupRequest = new AddMembersToGroupRequest();
            addMembersToGroupRequest.setGroupId(ttjGroupId);
            addMembersToGroupRequest.setHuanxinIds(groupId);
            addMembersToGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        }
        // Joins the ids and leaves a trailing comma: ["u1","u2"] becomes "u1,u2,". An empty array
        // sends an empty string.
        StringBuilder friends = new StringBuilder();
        for (String id : newmembers) {
            friends.append(id + ",");
        }

        addMembersToGroupRequest.setFriendIds(friends.toString());
        mHttpProxy.post(addMembersToGroupRequest, new HttpProxy.OnResponse<GetGroupInfoResponse>() {

            @Override
            public void onResponse(GetGroupInfoResponse result) {
                // On success the new member list and group info replace the stored ones before the
                // SDK step runs, so the refreshMembers call in initHuanxinAddmember shows the
                // server's list.
                if (result.isResultOk()) {
                    mGetGroupInfoResponse.setListArr(result.getListArr());
                    mGetGroupInfoResponse.setGroupInfo(result.getGroupInfo());
                    initHuanxinAddmember(newmembers);

                } else {
                    Toast.makeText(GroupDetailActivity.this, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                }

            }

            // Network errors are ignored here; no toast or dialog appears.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    /**
     * Repeats the server change in the Easemob group on a worker thread. The owner adds the users
     * directly; any other member sends invitations instead. Both outcomes dismiss progressDialog,
     * so it must already exist. Success also redraws the grid and the name row.
     */
    private void initHuanxinAddmember(final String[] newmembers) {
        final String st6 = getResources().getString(R.string.Add_group_members_fail);

        new Thread(new Runnable() {
            public void run() {
                try {
                    // 创建者调用add方法
                    if (EMChatManager.getInstance().getCurrentUser()
                            .equals(group.getOwner())) {
                        EMGroupManager.getInstance().addUsersToGroup(groupId,
                                newmembers);
                    } else {
                        // 一般成员调用invite方法
                        EMGroupManager.getInstance().inviteUser(groupId,
                                newmembers, null);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            refreshMembers();
                            mGroupNameSetItemView.setDescription(group
                                    .getGroupName());
                            progressDialog.dismiss();

                        }
                    });


                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(),
                                    st6 + e.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Handles taps on the setting rows. Some cases accept a second view id that triggers the same
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_group_name:
            case R.id.rl_change_group_name:
                CommonUtils
                        .analytics(this, "GroupDetailToChange_group_name");
                isGroupNick = false;
                // EditActivity receives the current server name and the server group id. Its
                // result comes back under REQUEST_CODE_EDIT_GROUPNAME.
                startActivityForResult(new Intent(this, EditActivity.class).putExtra(
                        "data", ttjGroupName).putExtra("ttjGroupId", ttjGroupId),
                        REQUEST_CODE_EDIT_GROUPNAME);
                break;
            case R.id.setItemView_all_members:
                CommonUtils.analytics(this,
                        "GroupDetailToAll_members");
                Intent intent = new Intent(this, GroupMembersActivity.class);
                intent.putExtra("ttj_group_id", ttjGroupId);
                startActivity(intent);
                break;
            case R.id.setItemView_msg_block:
            case R.id.rl_switch_block_groupmsg:
                toggleBlockGroup();
                break;
            case R.id.setItemView_group_nick_name:
                CommonUtils.analytics(this,
                        "GroupDetailToGroup_nick_name");
                isGroupNick = true;
                Intent modifyNickName = new Intent(this, EditActivity.class);
                // If the server info has not loaded yet, the edit screen opens without the current
                // nickname or the user group id.
                if (mGetGroupInfoResponse != null && mGetGroupInfoResponse.getUserGroupVo() != null) {
                    modifyNickName.putExtra("data", mGetGroupInfoResponse.getUserGroupVo().getGroupNickName());
                    modifyNickName.putExtra("ttjGroupId", mGetGroupInfoResponse.getUserGroupVo().getId());
                }
                modifyNickName.putExtra("isGroupNick", isGroupNick);
                startActivityForResult(modifyNickName, REQUEST_CODE_EDIT_GROUPNICKNAME);
                break;
            case R.id.setItemView_clear_history:
            case R.id.clear_all_history:
                CommonUtils.analytics(this,
                        "GroupDetailBtnClear_all_history");
                String st8 = getResources().getString(R.string.sure_to_empty_this);


                // Built on the first tap and reused afterwards; clearing happens only after the
                // user confirms.
                if (mClearChatHistoryDialog == null) {
                    ConfirmDialogHelper helper = new ConfirmDialogHelper(this);
                    helper.setMessage(st8).setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    clearGroupHistory();
                                }
                            }).setNegativeButton(R.string.cancel, null);
                    mClearChatHistoryDialog = helper.create();
                }
                if (!mClearChatHistoryDialog.isShowing()) {
                    mClearChatHistoryDialog.show();
                }
                break;
            case R.id.setItemView_inform:
                Intent intentReport = new Intent(this, ReportActivity.class);
                // The report targets the group: entity type "1" and the server group id.
                intentReport.putExtra("entityType", "1");
                intentReport.putExtra("entityId", ttjGroupId);
                startActivity(intentReport);
                break;
            case R.id.rl_blacklist:
                // The blacklist screen is keyed by the Easemob group id, not the server id.
                startActivity(new Intent(GroupDetailActivity.this, GroupBlacklistActivity.class).putExtra("groupId", groupId));
                break;
            default:
                break;
        }


    }

    /**
     * 这里根据是阻塞还是不阻塞群消息来判断是否为阻塞
     */
    private void toggleBlockGroup() {
        // Flips blocking based on the toggle's current checked state, not on saved data: a checked
        // toggle means blocked, so it unblocks, and the reverse. The SDK list changes on a worker
        // thread. Only on success does the UI thread update the toggle and the preference list, so
        // a failure leaves both as they were.
        CommonUtils.analytics(this,
                "GroupDetailBtnToggleBlockGroup");
        if (mMsgBlockSetItemToggleView.isChecked()) {
            EMLog.d(TAG, "change to unblock group msg");
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(getString(R.string.Is_unblock));
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // A null list from the SDK counts as empty. removeAll with a singleton
                        // removes every copy of groupId: [g,x,g] becomes [x].
                        List<String> groups = EMChatManager.getInstance().getChatOptions().getReceiveNoNotifyGroup();
                        if (groups == null) {
                            groups = new ArrayList<String>();
                        }
                        groups.removeAll(Collections.singleton(groupId));
                        EMChatManager.getInstance().getChatOptions().setReceiveNotNoifyGroup(groups);


                        runOnUiThread(new Runnable() {
                            public void run() {
                                mMsgBlockSetItemToggleView.setChecked(false);
                                progressDialog.dismiss();
                                saveBlockState(groupId, false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(),
                                        R.string.remove_group_of, Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            }).start();

        } else {

            String st1 = getResources().getString(R.string.group_is_blocked);
            final String st2 = getResources().getString(R.string.group_of_shielding);
            EMLog.d(TAG, "change to block group msg");
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(st1);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {


                        List<String> groups = EMChatManager.getInstance().getChatOptions().getReceiveNoNotifyGroup();
                        if (groups == null) {
                            groups = new ArrayList<String>();
                        }
                        // Like saveBlockState, this adds groupId only if it is not already in
                        // the SDK list.
                        if (!groups.contains(groupId)) {
                            groups.add(groupId);
                        }
                        // The whole list is written back, so the blocking state of other groups is
                        // kept.
                        EMChatManager.getInstance().getChatOptions().setReceiveNotNoifyGroup(groups);

                        runOnUiThread(new Runnable() {
                            public void run() {
                                mMsgBlockSetItemToggleView.setChecked(true);
                                progressDialog.dismiss();
                                saveBlockState(groupId, true);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), st2, Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            }).start();
        }
    }

    /**
     * 从服务器更新群信息，并刷新消息屏蔽状态
     */
    protected void updateGroup() {
        // Fetches the group from the Easemob server and stores it locally. Then, on the UI thread,
        // it redraws the grid and checks the toggle only when groupId is in the SDK no-notify
        // list. Any failure is ignored, and the toggle keeps its current state.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMGroup returnGroup = EMGroupManager.getInstance()
                            .getGroupFromServer(groupId);
                    // 更新本地数据
                    EMGroupManager.getInstance().createOrUpdateLocalGroup(returnGroup);

                    runOnUiThread(new Runnable() {
                        public void run() {
                            refreshMembers();
                            EMLog.d(TAG, "group msg is blocked:" + group.getMsgBlocked());
                            boolean isNotNotifyMsg = false;
                            List<String> groups = EMChatManager.getInstance().getChatOptions().getReceiveNoNotifyGroup();
                            if (groups == null) {
                                groups = new ArrayList<String>();
                            }
                            if (groups.contains(groupId)) {
                                isNotNotifyMsg = true;
                            }
                            if (isNotNotifyMsg) {
                                mMsgBlockSetItemToggleView.setChecked(true);
                            } else {
                                mMsgBlockSetItemToggleView.setChecked(false);
                            }
                        }
                    });

                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 群组成员gridadapter
     *
     */
    private class GridAdapter extends ArrayAdapter<GroupUserInfo> {

        /**
         * Layout inflated for each tile.
         */
        private int res;
        /**
         * When true, every member tile except the current user's shows a delete badge, a tap
         * removes that member, and the add and remove tiles are hidden. The remove tile sets it; a
         * touch on the grid clears it.
         */
        public boolean isInDeleteMode;
        /**
         * This is the list the ArrayAdapter was built with, so clear, addAll and remove through
         * the adapter show up here. getView compares member user ids against it by position.
         */
        private List<GroupUserInfo> objects;

        public GridAdapter(Context context, int textViewResourceId,
                           List<GroupUserInfo> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
            res = textViewResourceId;
            isInDeleteMode = false;
        }

        /**
         * Draws getCount tiles, which is the number of members plus two. With 3 members, positions
         * 0 to 2 are members, 3 is the add tile and 4 the remove tile. While the expand grid is
         * measuring itself (isOnMeasure), the view is returned without binding data or listeners.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The holder is kept in the view's tag, so a recycled tile reuses its views without
            // calling findViewById again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(res, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.badgeDeleteView = (ImageView) convertView.findViewById(R.id.badge_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Last tile: the remove button.
            if (position == getCount() - 1) {

                if (!(parent instanceof EaseExpandGridView)
                        || !((EaseExpandGridView) parent).isOnMeasure) {
                    ((TextView) convertView.findViewById(R.id.tv_name)).setText("");
                    ((ImageView) convertView.findViewById(R.id.iv_avatar))
                            .setImageResource(R.drawable.em_smiley_minus_btn);

                    // 群主才有权限删除成员
                    if (group.getOwner().equals(EMChatManager.getInstance().getCurrentUser()) && objects.size() != 1) {
                        // Only the owner sees this tile, and only when more than one member is
                        // listed; otherwise it is GONE. In delete mode it hides itself, because
                        // the badges are already active.
                        if (isInDeleteMode) {
                            convertView.setVisibility(View.INVISIBLE);
                        } else {
                            convertView.setVisibility(View.VISIBLE);
                            convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                        }

                        String st = getResources().getString(R.string.The_delete_button_is_clicked);
                        convertView.findViewById(R.id.button_avatar).setOnClickListener(
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        CommonUtils.analytics(GroupDetailActivity.this,
                                                "GroupDetailToDelete");
                                        EMLog.d(TAG, st);
                                        // Entering delete mode redraws every tile so the badges
                                        // appear.
                                        isInDeleteMode = true;
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                    } else {
                        convertView.setVisibility(View.GONE);
                    }
                }


            } else if (position == getCount() - 2) {

                // Second-to-last tile: the add button. Every member sees it, and it is hidden in
                // delete mode.
                if (!(parent instanceof EaseExpandGridView)
                        || !((EaseExpandGridView) parent).isOnMeasure) {
                    ((TextView) convertView.findViewById(R.id.tv_name)).setText("");
                    ((ImageView) convertView.findViewById(R.id.iv_avatar))
                            .setImageResource(R.drawable.em_smiley_add_btn);

                    if (isInDeleteMode) {
                        convertView.setVisibility(View.INVISIBLE);
                    } else {
                        convertView.setVisibility(View.VISIBLE);
                        convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                    }

                    String st = getResources().getString(
                            R.string.Add_a_button_was_clicked);
                    convertView.findViewById(R.id.button_avatar).setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    CommonUtils.analytics(GroupDetailActivity.this,
                                            "GroupDetailToInvite");
                                    EMLog.d(TAG, st);

                                    // The invite screen gets both group ids, the name and the
                                    // current members. Each member's nickname is first overwritten
                                    // with their group nickname, which changes the objects in the
                                    // stored response itself.
                                    Intent intent = new Intent(GroupDetailActivity.this, GroupInviteActivity.class);
                                    intent.putExtra("edit_state", 2);
                                    intent.putExtra("ttj_group_id", ttjGroupId);
                                    intent.putExtra("hx_group_id", groupId);
                                    intent.putExtra("ttj_group_name", ttjGroupName);
                                    if (mGetGroupInfoResponse != null) {
                                        ArrayList<GroupUserInfo> userInfoList = mGetGroupInfoResponse.getListArr();
                                        for (GroupUserInfo groupUserInfo : userInfoList) {
                                            groupUserInfo.setNickname(groupUserInfo.getGroupNickName());
                                        }
                                        intent.putExtra("group_member", userInfoList);
                                    }
                                    // The result is handled under REQUEST_CODE_ADD_USER in
                                    // onActivityResult, which reloads the server info.
                                    startActivityForResult(intent, REQUEST_CODE_ADD_USER);

                                }
                            });
                }

            } else {

                if (!(parent instanceof EaseExpandGridView)
                        || !((EaseExpandGridView) parent).isOnMeasure) {
                    // Member tile: positions below the member count map straight to getItem.
                    final GroupUserInfo userInfo = getItem(position);
                    convertView.setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.button_avatar).setVisibility(View.VISIBLE);
                    final String username = userInfo.getHuanXinId();

                    holder.textView.setText(userInfo.getGroupNickName());

                    ImageLoader.getImageListener(holder.imageView, R.mipmap.head_t, R.mipmap.head_t);
                    String headUrl = userInfo.getPortraitUrl();
                    // The placeholder is set first, so a recycled view never shows the previous
                    // member's picture while the new one loads. No download starts when the url is
                    // empty.
                    holder.imageView.setImageResource(R.mipmap.head_t);
                    if (!TextUtils.isEmpty(headUrl))
                        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(headUrl), holder.imageView, R.mipmap.head_t);

                    // The current user never gets a badge. The match uses the app user id, not the
                    // Easemob id.
                    if (isInDeleteMode) {

                        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(objects.get(position).getUserId())) {
                            convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                        } else {
                            convertView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
                        }
                    } else {
                        convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                    }

                    final String st3 = getResources().getString(R.string.not_delete_myself);
                    final String st4 = getResources().getString(R.string.Are_removed);
                    final String st5 = getResources().getString(R.string.Delete_failed);
                    final String st6 = getResources().getString(
                            R.string.confirm_the_members);
                    convertView.findViewById(R.id.button_avatar).setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // In delete mode a tap removes this member. It is refused for
                                    // the user's own tile and when there is no network; otherwise
                                    // the request goes to the server.
                                    if (isInDeleteMode) {
                                        // 不能删除自己
                                        if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(objects.get(position).getUserId())) {
                                            new EaseAlertDialog(GroupDetailActivity.this, st3).show();
                                            return;
                                        }

                                        // 无网络时不删除
                                        if (!NetUtils.hasNetwork(getApplicationContext())) {
                                            Toast.makeText(getApplicationContext(),
                                                    getString(R.string.network_unavailable),
                                                    Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        // 删除被选中的成员
                                        EMLog.d("group", "remove user from group:" + username);

                                        DeleteUsersFromGroupRequest deleteUsersFromGroupRequest = new DeleteUsersFromGroupRequest();
                                        deleteUsersFromGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                                        deleteUsersFromGroupRequest.setGroupId(ttjGroupId);
                                        // The join id and the Easemob id are read from the stored
                                        // response at the same position. This relies on
                                        // refreshMembers having copied that list in the same
                                        // order.
                                        deleteUsersFromGroupRequest.setGroupUserId(mGetGroupInfoResponse.getListArr().get(position).getUserGroupJoinId());
                                        deleteUsersFromGroupRequest.setToHuanxinId(mGetGroupInfoResponse.getListArr().get(position).getGroupHuanXinId());
                                        mHttpProxy.post(deleteUsersFromGroupRequest, new HttpProxy.OnResponse<RequestReponse>() {

                                            @Override
                                            public void onResponse(
                                                    RequestReponse result) {
                                                // On success the member is removed by position from
                                                // both the adapter list and the stored response, so
                                                // the two stay aligned. The Easemob group itself is
                                                // not changed here.
                                                if (result.isResultOk()) {
                                                    objects.remove(position);
                                                    notifyDataSetChanged();
                                                    mGetGroupInfoResponse.getListArr().remove(position);
                                                } else {
                                                    Toast.makeText(GroupDetailActivity.this, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                                                }

                                            }

                                            @Override
                                            public void onErrorResponse(HttpResponse errorMsg) {
                                                CustomToast.showNetworkExceptionToast(GroupDetailActivity.this, null);
                                            }
                                        });


                                    } else {
                                        // Outside delete mode, a tap on another member opens their
                                        // profile: HnDetailActivity when isHNConsumer is false,
                                        // UserInfoActivity otherwise. Tapping your own tile does
                                        // nothing.
                                        if (!BaseInfo.getInstance().getmUserInfo().getUserId().equals(objects.get(position).getUserId())) {
                                            CommonUtils.analytics(GroupDetailActivity.this,
                                                    "GroupDetailToProfile");
                                            if (!userInfo.isHNConsumer()) {
                                                HnDetailActivity.lunchToHnDetailActivity(GroupDetailActivity.this, userInfo.getUserId());
                                            } else {
                                                // 进入群组成员的个人信息
                                                Intent intent = new Intent(GroupDetailActivity.this, UserInfoActivity.class);

                                                intent.putExtra("toUserId", userInfo.getUserId());
                                                startActivity(intent);
                                            }
                                        }

                                    }
                                }
                            });

                    // A long press on someone else lets the owner confirm moving them to the
                    // blacklist. Returning false leaves the long press unconsumed, so Android also
                    // delivers the normal click. On your own tile it returns true and nothing else
                    // happens.
                    convertView.findViewById(R.id.button_avatar).setOnLongClickListener(
                            new View.OnLongClickListener() {

                                @Override
                                public boolean onLongClick(View v) {
                                    if (!EMChatManager.getInstance().getCurrentUser()
                                            .equals(username)) {
                                        if (group.getOwner().equals(
                                                EMChatManager.getInstance()
                                                        .getCurrentUser())) {
                                            new EaseAlertDialog(GroupDetailActivity.this, null, st6, null, new EaseAlertDialog.AlertDialogUser() {

                                                @Override
                                                public void onResult(boolean confirmed, Bundle bundle) {
                                                    if (confirmed) {
                                                        // 把该成员移入到黑名单中
                                                        addUserToBlackList(username);
                                                    }
                                                }
                                            }, true).show();
                                        }
                                        return false;
                                    }
                                    return true;
                                }
                            });
                }
            }

            return convertView;
        }


        /**
         * Adds the add and remove tiles after the members; for example, 5 members give a count of
         * 7.
         */
        @Override
        public int getCount() {
            return super.getCount() + 2;
        }
    }

    /**
     * Finishes the screen, keeping any result set by an earlier edit.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Calls finish directly, so a result set by a name or nickname edit still reaches the caller.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Holds a tile's views. It is stored in the convert view's tag, so recycled tiles skip the
     * lookups for the name and avatar.
     */
    private static class ViewHolder {
        TextView textView;
        ImageView imageView;
        ImageView badgeDeleteView;
    }

    /**
     * Clears the static instance and removes the group listener, so the SDK stops calling into a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (groupRemoveListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupRemoveListener);
        }
    }

    /**
     * 处理群聊解散button和退出按钮
     */
    private void handleExitAndDelBtn() {
        // Acts only when the server returned group info. An owner that is missing, empty or
        // someone else counts as non-owner: the exit button and report row are shown. When the
        // current Easemob user is the owner, the dismiss button replaces them. The two checks
        // never both match, because the second is false for a null owner.
        GroupInfo tGroupInfo = mGetGroupInfoResponse.getGroupInfo();
        if (tGroupInfo != null) {
            // 显示退群/解散群button
            if (group.getOwner() == null
                    || "".equals(group.getOwner())
                    || !group.getOwner().equals(
                    EMChatManager.getInstance().getCurrentUser())) {
                // 如果不是群主，显示退出按钮
                exitBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
                mInfromSetItemView.setVisibility(View.VISIBLE);
            }
            // 如果是群主，显示解散按钮
            if (EMChatManager.getInstance().getCurrentUser()
                    .equals(group.getOwner())) {
                deleteBtn.setVisibility(View.VISIBLE);
                exitBtn.setVisibility(View.GONE);
                mInfromSetItemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * SDK callback that finishes this screen only for events about its own Easemob group; events
     * for other groups are ignored.
     */
    private class GroupRemoveListener extends EaseGroupRemoveListener {

        @Override
        public void onUserRemoved(final String groupId, String groupName) {
            if (GroupDetailActivity.this.groupId.equals(groupId)) {
                finish();
            }
        }

        @Override
        public void onGroupDestroy(final String groupId, String groupName) {
            // 群组解散时关闭此页面
            if (GroupDetailActivity.this.groupId.equals(groupId)) {
                finish();
            }
        }

    }

    /**
     * 退出群
     *
     */

    private void startExitGroup() {
        // First step of leaving. It posts exitUserGroup with the user's membership id through the
        // shared request, and calls exitGrop to leave the Easemob group only if the server
        // succeeds. The stored server response and its user group record must be loaded.
        final String st = getResources().getString(R.string.being_added);
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setMessage(st);
            progressDialog.setCanceledOnTouchOutside(false);

        }
        final String st2 = getResources().getString(R.string.is_quit_the_group_chat);
        progressDialog.setMessage(st2);
        progressDialog.show();

        // The same request object serves both exit and dismiss. The url and user group id are set
        // on every call, so one action never carries over the other's values.
        deleteOrExitUserGroupRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/exitUserGroup.do");
        deleteOrExitUserGroupRequest.setUserGroupId(mGetGroupInfoResponse.getUserGroupVo().getId());
        mHttpProxy.post(deleteOrExitUserGroupRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {
                if (result
                        .isResultOk()) {
                    exitGrop();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(GroupDetailActivity.this, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                progressDialog.dismiss();
                CustomToast.showNetworkExceptionToast(GroupDetailActivity.this, null);
            }
        });
    }

    /**
     * Owner dismissal. It posts deleteUserGroup with the user group id cleared, and on success
     * deleteGrop closes the screens. On failure the screen stays open and shows the server's
     * message or a network toast.
     */
    private void startDismissGroup() {
        final String st = getResources().getString(R.string.being_added);
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setMessage(st);
            progressDialog.setCanceledOnTouchOutside(false);

        }
        final String st2 = getResources().getString(R.string.chatting_is_dissolution);
        progressDialog.setMessage(st2);
        progressDialog.show();

        deleteOrExitUserGroupRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteUserGroup.do");
        deleteOrExitUserGroupRequest.setUserGroupId(null);
        mHttpProxy.post(deleteOrExitUserGroupRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {
                if (result
                        .isResultOk()) {
                    deleteGrop();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(GroupDetailActivity.this, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                progressDialog.dismiss();
                CustomToast.showNetworkExceptionToast(GroupDetailActivity.this, null);
            }
        });
    }

    /**
     * Reads the saved list of blocked ids. If one exists, it sets the toggle to the opposite of
     * the saved state and calls toggleBlockGroup, which flips it back and rewrites both the SDK
     * list and the preferences. Example: the list contains groupId, so the toggle is set to false,
     * the block branch runs, and the group ends checked and blocked. With no saved list,
     * updateGroup sets the toggle. Read errors are ignored.
     */
    private void initBlockState() {
        SharedPreferencesUtil util = new SharedPreferencesUtil();
        String ids = util.getString(this, SP_GROUP, SP_GROUP_ID_KEY, null);
        try {
            if (ids != null) {
                // CommonUtils turns the saved string back into a stream holding the ArrayList of
                // ids that saveObjectToShared wrote.
                ArrayList<String> groupLs = (ArrayList<String>) CommonUtils.readObjectFromShared(ids).readObject();
                if (groupLs.contains(groupId)) {
                    mMsgBlockSetItemToggleView.setChecked(false);
                    toggleBlockGroup();
                } else {
                    mMsgBlockSetItemToggleView.setChecked(true);
                    toggleBlockGroup();
                }

            }
        } catch (ClassNotFoundException e) {

        } catch (IOException e) {
        }
    }


    /**
     * Loads the saved list, adds or removes groupId without creating duplicates, and writes the
     * whole list back under the same key. If nothing is saved or reading fails, it starts from an
     * empty list, so the write replaces whatever was stored before.
     */
    private void saveBlockState(String groupId, boolean isBlock) {
        SharedPreferencesUtil util = new SharedPreferencesUtil();
        String
                ids = util.getString(this, SP_GROUP, SP_GROUP_ID_KEY, null);
        ArrayList<String> groupLs =null;
        try {
            if (ids != null) {
                groupLs = (ArrayList<String>) CommonUtils.readObjectFromShared(ids).readObject();
            }
        } catch (ClassNotFoundException e) {
        } catch (IOException e) {
        }
        if (groupLs == null) {
            groupLs = new ArrayList<>();
        }
        if (isBlock) {
            if (!groupLs.contains(groupId)) {
                groupLs.add(groupId);
            }
        } else {
            if (groupLs.contains(groupId)) {
                groupLs.remove(groupId);
            }
        }
        String
                groupValue = CommonUtils.saveObjectToShared(groupLs);
        util.save(this, SP_GROUP, SP_GROUP_ID_KEY, groupValue);

    }

}
