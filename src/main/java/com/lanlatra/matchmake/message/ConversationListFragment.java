/*
 * Customises a conversation list: it adds a network-error banner that opens a local help page,
 * routes a tap on a conversation to the right chat screen, and lets a long press delete a
 * conversation after confirmation. A tap on the user's own id shows a toast; system-message ids
 * open SysMsgChatActivity; anything else opens ChatActivity, unless a user who is neither Hn nor
 * public Hn fails the company-auth check, in which case the tap ends with no screen opened. Long
 * presses share one lazily built dialog, whose confirm button reads mToDeletePosition, so the
 * position must be stored before each show. Confirming removes the conversation and its invite
 * messages, refreshes the list and, when the activity implements IImRefreshable, updates its
 * unread label.
 */
package com.lanlatra.matchmake.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.IImRefreshable;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.message.adapter.EaseConversationAdapater;
import com.lanlatra.matchmake.message.system.SysMsgChatActivity;
import com.lanlatra.matchmake.utils.Logs;

public class ConversationListFragment extends EaseConversationListFragment {
    private static final String TAG = ConversationListFragment.class.getSimpleName();
    /**
     * Row index of the last long press; it is stored before each show, so the cached dialog
     * deletes the current target rather than the one it was first built for.
     */
    private int mToDeletePosition;

    @Override
	protected void initView() {
		super.initView();
		View errorView = (LinearLayout) View.inflate(getActivity(),
                R.layout.em_chat_neterror_item, null);
		errorItemContainer.addView(errorView);
		errorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AdWebContentActivity.class);
                intent.putExtra("title", "网络连接不可用");
                // The help page is a bundled asset, so it loads even while the network is down.
                String url = "file:///android_asset/net_exc_help.html";
                intent.putExtra("URL", url);
                getActivity().startActivity(intent);

			}
		});
	}

    protected void setUpView() {
        super.setUpView();
        conversationListView.setOnConversationItemClick(new EaseConversationAdapater.OnConversationItemClick() {
            @Override
            public void onItemClick(int position, UserInfoItem conversationInfo) {
                Logs.v(TAG, "--- onItemClick");
                // When no user info is available, the auth checks below are skipped and the chat
                // opens directly.
                UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();

                	// The conversation is looked up by position in the list; conversationInfo is
                	// extra profile data from the adapter and may be null.
                	EMConversation conversation = conversationListView.getItem(position);
                    String username = conversation.getUserName();
                    if (username.equals(EMChatManager.getInstance().getCurrentUser()))
                        Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    else {
                        // 进入系统消息
                        if(SysMsgHelper.getInstance().isXiaoYuan(username)){
                            // The XiaoYuan and outline-active branches open the same screen with
                            // the same extras; only the analytics event name differs.
                            CommonUtils.analytics(getActivity(), "MsgConversationToXiaoYuanMsg");
                            Intent intent = new Intent(getActivity(), SysMsgChatActivity.class);
                            intent.putExtra("userId", username);
                            intent.putExtra("ex_info", conversationInfo);
                            startActivity(intent);
                        }else if (SysMsgHelper.getInstance().isOutlineActive(username)) {
                            CommonUtils.analytics(getActivity(), "MsgConversationToOutlineMsg");
                            Intent intent = new Intent(getActivity(), SysMsgChatActivity.class);
                            intent.putExtra("userId", username);
                            intent.putExtra("ex_info", conversationInfo);
                            startActivity(intent);
                        } else {
                            // 进入普通聊天页面
                            CommonUtils.analytics(getActivity(), "MsgConversationToNormalMsg");
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            // it's group chat
                            if (conversation.isGroup()) {
                                // In group chats the auth check exempts Hn and public-Hn users;
                                // anyone else without company auth gets no chat screen.
                                if (mUserInfo != null && !mUserInfo.isHnOrPublicHn()) {
                                    if (CheckStatusCommonUtil.isCompanyAuth(getActivity())) {
                                        //do nothing
                                    } else {
                                        return;
                                    }
                                }
                                // chatType 3 is sent for chat rooms and 2 for other groups; single
                                // chats send no chatType extra.
                                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                    intent.putExtra("chatType", 3);
                                } else {
                                    intent.putExtra("chatType", 2);
                                    // Group id, logo and name extras are added only when profile
                                    // data exists.
                                    if (conversationInfo != null) {
                                        intent.putExtra("ttj_group_id", conversationInfo.getUserId());
                                        intent.putExtra("ttj_group_logo", conversationInfo.getPortraitUrl());
                                        intent.putExtra("ttj_group_name", conversationInfo.getNickname());
                                    }
                                }
                                // Cleared so that group chats get a null ex_info extra; their
                                // details go in the ttj_group_* extras instead.
                                conversationInfo = null;
                            } else {  //单聊
                                // A known user who is neither Hn nor public Hn, chatting with a
                                // non-KeFu peer, must pass company auth or the tap is ignored.
                                if (mUserInfo != null && !mUserInfo.isHnOrPublicHn()
                                        && !KeFuMsgHelper.getInstance().isKeFu(username)
                                        && !CheckStatusCommonUtil.isCompanyAuth(getActivity())) {
                                    return;
                                }
                            }
                            // Group and single chats both reach this point and pass the
                            // conversation's user name as userId.
                            intent.putExtra("userId", username);
                            intent.putExtra("ex_info", conversationInfo);
                            startActivity(intent);
                        }
                    }
            }
        });
        conversationListView.setOnConversationItemLongClick(new EaseConversationAdapater.OnConversationItemLongClick() {
            @Override
            public void onItemLongClick(int position, UserInfoItem conversationInfo) {
                SharedPreferences preferences = getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
                // The service account's id comes from preferences, with the constant mg_zy_service
                // as the default when nothing is stored.
                String hxid = preferences.getString(Constant.Login.ZyKefuHxId, Constant.ChatAccount.mg_zy_service);
                // A long press on the service account's conversation does nothing: no dialog is
                // shown, so it cannot be deleted.
                if (!TextUtils.isEmpty(hxid) && conversationInfo != null && hxid.equals(conversationInfo.getHuanxinId())) {
                    // the service account's conversation is not deletable
                }else {
                    mToDeletePosition = position;
                    // The dialog is built on the first deletable long press and reused afterwards;
                    // its listener reads the position field at click time.
                    if(dialog == null){
                        String delete_conversation = getResources().getString(R.string.delete_conversation);
                        String ok = getResources().getString(R.string.ok);
                        String cancel = getResources().getString(R.string.cancel);
                        ConfirmDialogHelper dialogHelper = new ConfirmDialogHelper(getActivity());
                        dialogHelper.setMessage(delete_conversation).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                    boolean deleteMessage = false;
                                    // Reads mToDeletePosition, the value from the latest long
                                    // press, not a position captured when the dialog was built.
                                    EMConversation tobeDeleteCons = conversationListView.getItem(mToDeletePosition);
                                    //删除此会话
                                    EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), deleteMessage);
                                    InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
                                    // Invite messages stored under the same user name are removed
                                    // too.
                                    inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
                                // The list is refreshed before the activity's unread label is
                                // updated.
                                refresh();
                                if(getActivity() instanceof IImRefreshable){
                                    ((IImRefreshable)getActivity()).updateUnreadLabel();
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog = dialogHelper.create();
                    }
                    dialog.show();
                }
            }
        });
    }
    /**
     * One dialog is shared by all long presses for the life of the fragment.
     */
    private Dialog dialog;

    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so the page's visible time is counted.
        MobclickAgent.onPageStart("历史会话"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("历史会话");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
