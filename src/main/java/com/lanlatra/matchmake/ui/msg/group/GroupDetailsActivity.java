/*
 * Shows a chat group's details screen: a five-column grid of member avatars ending in an add tile,
 * a fixed list of setting cells, and buttons to quit or dissolve the group and to clear local chat
 * history. setStatus reads the server group id and the chat SDK group id from the intent, initView
 * builds both adapters, and initModel then loads the group info from the server and fills both
 * lists. The fetched response is kept in a field that most actions read, so setting-cell taps and
 * the quit button do nothing until it has arrived. Name edits come back through onActivityResult
 * under request code 1, and the result code says which name changed.
 */
package com.lanlatra.matchmake.ui.msg.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.bean.GroupUserInfo;
import com.lanlatra.matchmake.bean.NoDisturbChatGroupBean;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.SimpleCellBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityGroupDetailBinding;
import com.lanlatra.matchmake.databinding.ListItemSimpleCellBinding;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.events.ChangeChatGroupMyNameEvent;
import com.lanlatra.matchmake.events.ChangeChatGroupNameEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.DeleteOrExitUserGroupRequest;
import com.lanlatra.matchmake.model.DeleteUsersFromGroupRequest;
import com.lanlatra.matchmake.model.GetGroupInfoRequest;
import com.lanlatra.matchmake.model.GetGroupInfoResponse;
import com.lanlatra.matchmake.ui.mine.attention.AttentionActivity;
import com.lanlatra.matchmake.ui.msg.AttentionListActivity;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.msg.util.ChatUtil;
import com.lanlatra.matchmake.ui.persondata.EditNicknameActivity;
import com.lanlatra.matchmake.ui.persondata.ReportActivity;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Both lists are built in initView before initModel starts the fetch, so the fetch callback can
 * write into them by index.
 */
public class GroupDetailsActivity extends BaseActivity<ActivityGroupDetailBinding> {

    /**
     * groupId is the id sent in server requests; huanxinId is the id used for chat SDK group and
     * conversation lookups and as the key for the local mute setting.
     */
    String groupId;
    String huanxinId;

    /**
     * Used only to check in setStatus that the chat SDK knows this group.
     */
    private EMGroup group;
    private BaseQuickAdapter<GroupUserInfo, BaseViewHolder> userAdapter;
    private BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>> simpleAdapter;
    private List<SimpleCellBean> simpleCellList;
    private AuthenticationDialog quitDialog;
    private AuthenticationDialog cleanDialog;
    /**
     * Latest group info from the server; null until the first fetch succeeds and replaced on every
     * later fetch.
     */
    private GetGroupInfoResponse response;
    /**
     * User ids of the current members, rebuilt on each fetch and handed to the member picker
     * opened from the add tile.
     */
    private ArrayList<String> userIds;

    private boolean isEditing = false;

    @Override
    protected int layoutResId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void setStatus() {
        super.setStatus();
        // Both extras are needed: server calls use group_id, chat SDK calls use huanxinId.
        groupId = getIntent().getStringExtra("group_id");
        huanxinId = getIntent().getStringExtra("huanxinId");
        group = EMClient.getInstance().groupManager().getGroup(huanxinId);
        // If the chat SDK has no group for huanxinId the screen is closed.
        if (group == null) {
            finish();
        }
    }

    @Override
    protected void initView() {
        dataBinding.rvMember.setNestedScrollingEnabled(false);
        // Five columns, matching the divide-by-5.0 avatar sizing in convert.
        dataBinding.rvMember.setLayoutManager(new GridLayoutManager(this, 5));
        userAdapter = new BaseQuickAdapter<GroupUserInfo, BaseViewHolder>(R.layout.list_item_chat_group_user) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, GroupUserInfo groupUserInfo) {
                baseViewHolder.setText(R.id.tv_user_name, groupUserInfo.getGroupNickName());
                // The empty GroupUserInfo appended after each fetch has no user id, so it is drawn
                // as the add icon instead of an avatar.
                if (TextUtils.isEmpty(groupUserInfo.getUserId())) {//表示是加号
                    baseViewHolder.setImageResource(R.id.iv_userhead, R.mipmap.ic_chat_group_add);
                } else {
                    GlideUtils.loadImageNormal(GroupDetailsActivity.this,
                            WebAddressAdapter.toPicUrl(groupUserInfo.getPortraitUrl(), 250),
                            (ImageView) baseViewHolder.getView(R.id.iv_userhead), groupUserInfo.getPortraitShowStatus());
                }
                ImageView ivUserhead = baseViewHolder.getView(R.id.iv_userhead);
                ViewGroup.LayoutParams param = ivUserhead.getLayoutParams();
                // Each avatar is a square of the screen width minus 96dp, split five ways. If
                // dip2px(96) gives 288 on a 1080px-wide screen, that is (1080 - 288) / 5.0 =
                // 158.4, cast to 158px.
                param.width = (int) ((DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(96)) / 5.0);
                param.height = (int) ((DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(96)) / 5.0);
                ivUserhead.setLayoutParams(param);
            }
        };
        dataBinding.rvMember.setAdapter(userAdapter);

        // Must run before the adapter below is built, because simpleCellList is passed to it and
        // later changed in place by index.
        initSimpleData();
        dataBinding.rvSimple.setNestedScrollingEnabled(false);
        dataBinding.rvSimple.setLayoutManager(new LinearLayoutManager(this));
        simpleAdapter = new BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>>(R.layout.list_item_simple_cell, simpleCellList) {
            @Override
            protected void convert(@NonNull BaseDataBindingHolder<ListItemSimpleCellBinding> holder, SimpleCellBean simpleCellBean) {
                holder.getDataBinding().setData(simpleCellBean);
                // Hint is cleared so a cell with no right-hand text shows nothing.
                holder.getDataBinding().tvRight.setHint("");
            }
        };
        dataBinding.rvSimple.setAdapter(simpleAdapter);
    }

    @Override
    protected void initModel() {
        // Created before getGroupInfo because the fetch callback clears and refills this list.
        userIds = new ArrayList<>();
        getGroupInfo();
    }

    /**
     * Cell positions 0 to 4 are fixed: the click switch and the fetch callback both address cells
     * by index, so any reordering must be made in all three places. Cell 2 is a toggle whose
     * starting state comes from the locally stored mute list.
     */
    private void initSimpleData() {
        simpleCellList = new ArrayList<>();
        simpleCellList.add(new SimpleCellBean("全部群成员", "", true));
        simpleCellList.add(new SimpleCellBean("群组名称", "", false));
        simpleCellList.add(new SimpleCellBean("消息免打扰", BoxUtil.getInstance().isNoDisturbGroup(huanxinId)));
        simpleCellList.add(new SimpleCellBean("我在本群的昵称", "", true));
        simpleCellList.add(new SimpleCellBean("举报", "", true));
    }

    @Override
    protected void initListener() {
        userAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile opens the member picker with the group ids, the group name and the
                // ids of existing members.
                if (TextUtils.isEmpty(userAdapter.getItem(position).getUserId())) {//表示是加号
                    Intent intent = new Intent(GroupDetailsActivity.this, AttentionListActivity.class);
                    intent.putExtra("is_choose", 1);
                    intent.putExtra("group_id", groupId);
                    intent.putExtra("hx_group_id", huanxinId);
                    intent.putExtra("group_name", response.getGroupInfo().getGroupName());
                    intent.putExtra("group_member", userIds);
                    startActivity(intent);
                } else {
                    // Any real member tile opens that user's detail page.
                    UserDetailActivity.startActivity(GroupDetailsActivity.this, userAdapter.getItem(position).getUserId());
                }
            }
        });

        simpleAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                // Every case below reads response or needs the loaded data, so taps are ignored
                // until the fetch has succeeded.
                if (response == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        // Cell 0 opens the full member list, tagged chat_group_user and keyed by
                        // the server group id.
                        Intent intent = new Intent(GroupDetailsActivity.this, AttentionActivity.class);
                        intent.putExtra("tag", "chat_group_user");
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                        break;
                    case 1:
                        //群主修改名称
                        if (response.getUserGroupVo().isMaster() && !TextUtils.equals("116105966321665", huanxinId)) {
                            // Only the group master may rename, and never the single group whose
                            // chat id is hard-coded here; the new name comes back in
                            // onActivityResult.
                            Intent nicknameIntent = new Intent(GroupDetailsActivity.this, EditNicknameActivity.class);
                            nicknameIntent.putExtra("edit_tag", EditNicknameActivity.EDIT_CHAT_GROUP_NAME);
                            nicknameIntent.putExtra("nickname", simpleCellList.get(1).getRightText());
                            nicknameIntent.putExtra("groupId", groupId);
                            startActivityForResult(nicknameIntent, 1);
                        }
                        break;
                    case 2:
                        // The new state is saved first and the cell flipped after. Example: an
                        // unchecked cell gives saveBlockState(true), which stores a mute entry,
                        // and the cell then shows checked.
                        saveBlockState(!simpleCellList.get(2).isCheck());
                        simpleCellList.get(2).setCheck(!simpleCellList.get(2).isCheck());
                        simpleAdapter.notifyItemChanged(2);
                        break;
                    case 3:
                        //我在群里面的昵称
                        Intent myIntent = new Intent(GroupDetailsActivity.this, EditNicknameActivity.class);
                        myIntent.putExtra("edit_tag", EditNicknameActivity.EDIT_CHAT_GROUP_MY_NAME);
                        myIntent.putExtra("nickname", simpleCellList.get(3).getRightText());
                        // Under the groupId key this sends the id of the user's own membership
                        // record from getUserGroupVo, not the server group id.
                        myIntent.putExtra("groupId", response.getUserGroupVo().getId());
                        startActivityForResult(myIntent, 1);
                        break;
                    case 4:
                        Intent reportIntent = new Intent(GroupDetailsActivity.this, ReportActivity.class);
                        // Reports the group under entity type "1", identified by the server group
                        // id.
                        reportIntent.putExtra("entityType", "1");
                        reportIntent.putExtra("entityId", groupId);
                        startActivity(reportIntent);
                        break;
                }
            }
        });

        // click listener
        dataBinding.btQuit.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The dialog and its message are built on the first tap only and then reused.
                // Choosing the message reads response, so taps do nothing until the group info
                // has arrived.
                if (response == null) {
                    return;
                }
                if (quitDialog == null) {
                    String message;
                    // Masters get the dissolve warning, except in the hard-coded group, which
                    // cannot be dissolved; members get one of two texts chosen by
                    // getIsOutlAGroupExit.
                    if (response.getUserGroupVo().isMaster()) {
                        if (TextUtils.equals(huanxinId, "116105966321665")) {
                            message = "此群无法解散请联系客服，确定";
                        } else {
                            message = "退出后此群聊将会解散,确定退出";
                        }
                    } else {
                        message = response.getIsOutlAGroupExit() == 1 ? "退出此群聊将同时退出此活动,确定退出" : "退出后你将不会再接收此群的消息,确定退出";
                    }
                    quitDialog = new AuthenticationDialog(GroupDetailsActivity.this, new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            // On confirm a member leaves, a master dissolves, and a master of the
                            // hard-coded group only closes the dialog.
                            if (!response.getUserGroupVo().isMaster()) {
                                quitGroup();
                            } else {
                                if (!TextUtils.equals(huanxinId, "116105966321665")) {
                                    destroyGroup();
                                }
                            }
                            quitDialog.dismiss();
                        }
                    }, message);
                }
                quitDialog.show();
            }
        });

        dataBinding.btClean.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Built on the first tap and reused; confirming runs cleanHistory, which also
                // closes the dialog.
                if (cleanDialog == null) {
                    cleanDialog = new AuthenticationDialog(GroupDetailsActivity.this, new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            cleanHistory();
                        }
                    }, "清空聊天记录");
                }
                cleanDialog.show();
            }
        });
    }

    /**
     * Called on start and again after the user's own group nickname changes, so every list and
     * label it sets must be safe to refresh.
     */
    private void getGroupInfo() {
        GetGroupInfoRequest request = new GetGroupInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setGroupId(groupId);
        getHttpService()
                .getGroupInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetGroupInfoResponse>() {
                    @Override
                    protected void onDoNext(GetGroupInfoResponse getGroupInfoResponse) {
                        response = getGroupInfoResponse;
                        // Cleared first so a refetch does not keep ids of removed members or list
                        // anyone twice.
                        userIds.clear();
                        for (int i = 0; i < getGroupInfoResponse.getListArr().size(); i++) {
                            userIds.add(getGroupInfoResponse.getListArr().get(i).getUserId());
                        }
                        // The count comes from the server list before the add tile is appended, so
                        // 7 members show as "(7)".
                        simpleCellList.get(0).setLeftText("全部群成员  (" + getGroupInfoResponse.getListArr().size() + ")");
                        simpleAdapter.notifyItemChanged(0);
                        simpleCellList.get(1).setRightText(getGroupInfoResponse.getGroupInfo().getGroupName());
                        // Only the master's name cell gets the more indicator, matching the master
                        // check on cell 1 taps.
                        if (getGroupInfoResponse.getUserGroupVo().isMaster()) {
                            simpleCellList.get(1).setHasMore(true);
                        }
                        simpleAdapter.notifyItemChanged(1);
                        simpleCellList.get(3).setRightText(getGroupInfoResponse.getUserGroupVo().getGroupNickName());
                        simpleAdapter.notifyItemChanged(3);


                        userAdapter.setNewInstance(getGroupInfoResponse.getListArr());
                        // Appends the empty add tile as the last grid item; convert and the tile
                        // click both treat its missing user id as the add case.
                        userAdapter.addData(new GroupUserInfo());
                        // The quit button only gets the dissolve text for masters; the text is
                        // never reset if a later fetch returns a non-master.
                        if (getGroupInfoResponse.getUserGroupVo().isMaster()) {
                            dataBinding.btQuit.setText("退出并解散群聊");
                        }
                    }
                });
    }

    private void cleanHistory() {
        // Clears only the messages the chat SDK holds for this group conversation; the toast shows
        // even when no conversation exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(huanxinId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        toast("聊天记录已被清空");
        // Closes the dialog that called this method, so cleanDialog must already exist.
        cleanDialog.dismiss();
    }

    /**
     * Leaving takes two steps in order: the server exit call, then only after it succeeds, leaving
     * the group in the chat SDK.
     */
    private void quitGroup() {
        DeleteOrExitUserGroupRequest request = new DeleteOrExitUserGroupRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setGroupId(groupId);
        request.setUserGroupId(response.getUserGroupVo().getId());
        getHttpService()
                .exitUserGroup(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        EMClient.getInstance().groupManager().asyncLeaveGroup(huanxinId, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // RESULT_OK tells the caller that the user left; any open
                                // ChatActivity is closed as well so it does not stay on a group
                                // the user has left.
                                setResult(Activity.RESULT_OK);
                                finish();
                                if(ChatActivity.activityInstance != null) {
                                    ChatActivity.activityInstance.finish();
                                }
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                });
    }

    /**
     * Once the server delete succeeds the screen closes with RESULT_OK at once, and the chat SDK
     * destroy call runs without its outcome being waited on.
     */
    private void destroyGroup() {
        DeleteOrExitUserGroupRequest request = new DeleteOrExitUserGroupRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setGroupId(groupId);
        getHttpService()
                .deleteUserGroup(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        EMClient.getInstance().groupManager().asyncDestroyGroup(huanxinId, new EMCallBack() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                });
    }

    /**
     * userPosition indexes response.getListArr(); the current user is refused, and after the
     * server confirms the removal the same position is dropped from the adapter and the list.
     */
    private void deleteUser(int userPosition) {
        if (BoxUtil.getInstance().getUserInfoBean().getUserId().equals(response.getListArr().get(userPosition).getUserId())) {
            toast("不可删除自己");
        } else {
            DeleteUsersFromGroupRequest request = new DeleteUsersFromGroupRequest();
            request.setUserToken(ZYApp.getInstance().getToken());
            request.setGroupId(groupId);
            request.setGroupUserId(response.getListArr().get(userPosition).getUserGroupJoinId());
            request.setToHuanxinId(response.getListArr().get(userPosition).getGroupHuanXinId());
            getHttpService()
                    .deleteUsersFromGroup(new BaseRequest<>(request).getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<RequestReponse>() {
                        @Override
                        protected void onDoNext(RequestReponse requestReponse) {
                            userAdapter.removeAt(userPosition);
                            response.getListArr().remove(userPosition);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both edit screens are started with request code 1, and the result code carries which
        // edit constant applies.
        if (requestCode == 1) {
            if (resultCode == EditNicknameActivity.EDIT_CHAT_GROUP_NAME) {//表示群组名改变
                if (data != null) {
                    String groupName = data.getStringExtra("group_name");
                    if (!TextUtils.isEmpty(groupName)) {
                        simpleCellList.get(1).setRightText(groupName);
                        simpleAdapter.notifyItemChanged(1);
                        // 修改当前群组的名称
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(huanxinId, EMConversation.EMConversationType.GroupChat, true);
                        GroupInfo groupInfo = new GroupInfo();
                        groupInfo.setHuanxinGroupId(huanxinId);
                        groupInfo.setId(groupId);
                        groupInfo.setGroupName(groupName);
                        groupInfo.setPicPath(response.getGroupInfo().getPicPath());
                        // Sends a name-change message to the group for the other members.
                        ChatUtil.getInstance().sendChangeGroupNameMessage(groupInfo);
                        if (conversation != null) {
                            // The conversation's last message is tagged with the new name and
                            // saved back through the SDK.
                            EMMessage changeNameMessage = conversation.getLastMessage();
                            if (changeNameMessage != null) {
                                changeNameMessage.setAttribute("groupName", groupName);
                                EMClient.getInstance().chatManager().updateMessage(changeNameMessage);
                            }
                        }
                        // Lets other open screens show the new group name.
                        EventBus.getDefault().post(new ChangeChatGroupNameEvent(groupName));
                    }
                }
            } else if (resultCode == EditNicknameActivity.EDIT_CHAT_GROUP_MY_NAME) {//表示我的昵称修改
                if (data != null) {
                    String myName = data.getStringExtra("group_my_name");
                    if (!TextUtils.isEmpty(myName)) {
                        // Refetches instead of editing cell 3 directly, so the cell shows the
                        // value now held on the server.
                        getGroupInfo();
                        //更新自己，表示自己的昵称已被修改
                        EventBus.getDefault().post(new ChangeChatGroupMyNameEvent(myName));
                    }
                }
            }
        }
    }

    private void saveBlockState(boolean isChecked) {
        // Checked stores a mute entry holding both group ids; unchecked removes it by huanxinId,
        // the same key initSimpleData reads the starting state from.
        if(isChecked) {
            // 免打扰
            NoDisturbChatGroupBean noDisturbChatGroupBean = new NoDisturbChatGroupBean();
            noDisturbChatGroupBean.setGroupHuanxinId(huanxinId);
            noDisturbChatGroupBean.setGroupId(groupId);
            BoxUtil.getInstance().addNoDisturbChatGroupBean(noDisturbChatGroupBean);
        } else {
            BoxUtil.getInstance().removeNoDisturbGroup(huanxinId);
        }
    }
}
