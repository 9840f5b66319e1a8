/*
 * Hosts the one-to-one chat screen for system messages. It reads the peer id, profile, chat type
 * and group and company extras from the launching intent, hands them as arguments to a
 * SysMsgChatFragment, and acts as that fragment's listener. Bubble taps are routed by the
 * message's "mark" attribute, with its JSON "dataMap" attribute parsed into a DataMap, to the
 * partner Activity, user detail or unit members screens. Outgoing messages are stamped with peer
 * and sender profile attributes. A refresh broadcast and a permission event rewrite the stored
 * data map of toManipulateMsg and redraw the list.
 */
package com.lanlatra.matchmake.ui.msg.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.DataMap;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.ui.msg.im.SysMsgHelper;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatRowPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatSysMsgPresenter;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.ui.workbench.UnitMembersActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统的单聊会话界面
 * 
 */
public class SysMsgChatActivity extends BaseActivity implements SysMsgChatFragment.EaseChatFragmentListener{
	private static final String TAG = SysMsgChatActivity.class.getSimpleName();
	/**
	 * When the request with this code returns OK, onActivityResult removes the message with msgId
	 * from the peer's conversation.
	 */
	private static final int REQUEST_CODE_PARENT_BIND = 14;
	private static final boolean DEBUG = true;
    /**
     * Intent extra keys read in initView. The userId and title keys are also written back into the
     * extras that become the fragment's arguments.
     */
    public static final String INTENT_DATA_TTJ_GROUP_ID = "ttj_group_id";
	public static final String INTENT_DATA_TTJ_GROUP_NAME = "ttj_group_name";
	public static final String INTENT_DATA_TTJ_GROUP_LOGO = "ttj_group_logo";
	private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    public static final String INTENT_DATA_USERID = "userId";
    public static final String INTENT_DATA_COMPANY_NAME = "intent_data_company_name";
    public static final String INTENT_DATA_COMPANY_ID = "intent_data_company_id";
    public static final String INTENT_DATA_EX_INFO = "ex_info";
    public static final String INTENT_DATA_TITLE = "title";
	String toChatUsername;
	/**
	 * Set to the live screen in initView and cleared in onDestroy.
	 */
	static public SysMsgChatActivity activityInstance;
	private SysMsgChatFragment chatFragment;
	/**
	 * Taken from the "chatType" extra with a default of 1. Group attributes are added to outgoing
	 * messages only when it is 2.
	 */
	private int chatType;
	private UserInfoBean conversationInfo;
	private SdcardStateChanageReceiver sdcardStateReceiver;
	private String ttjGroupId;
	private String ttjGroupName;
	private String ttjGroupLogo;
    /**
     * The message id removed from the conversation after a successful REQUEST_CODE_PARENT_BIND
     * result.
     */
    private String msgId = null;
	/**
	 * The system message whose data map the refresh receiver and the permission event rewrite;
	 * both do nothing while it is null.
	 */
	private EMMessage toManipulateMsg;
	private String targetCooperationCompanyName;
	private String targetCooperationCompanyId;

	@Override
	protected int layoutResId() { 
		return R.layout.em_activity_chat;
	}



	@Override
	protected void initListener() {
	}

	@Override
	protected void initModel() {
	}



	/**
	 * Reads the extras, fills a missing peer id from the profile, attaches the fragment and
	 * registers the refresh receiver. getIntent().getExtras() must be non-null here, or the
	 * getString call throws a NullPointerException.
	 */
	@Override
	public void initView() {
		activityInstance = this;
		toChatUsername = getIntent().getExtras().getString(INTENT_DATA_USERID);
		conversationInfo = (UserInfoBean) getIntent().getSerializableExtra(INTENT_DATA_EX_INFO);
		chatType = getIntent().getExtras().getInt("chatType", 1);
        ttjGroupName = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_NAME);
        ttjGroupId = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_ID);
        ttjGroupLogo = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_LOGO);
        targetCooperationCompanyName = getIntent().getStringExtra(INTENT_DATA_COMPANY_NAME);
        targetCooperationCompanyId = getIntent().getStringExtra(INTENT_DATA_COMPANY_ID);
        // With a profile extra, an empty peer id falls back to the profile's getHuanxinId value.
        // The id and the nickname, used as title, are then put back into the intent so the
        // fragment's arguments carry them.
        if(conversationInfo != null) {
			if (TextUtils.isEmpty(toChatUsername))
				toChatUsername = conversationInfo.getHuanxinId();
			getIntent().getExtras().putString(INTENT_DATA_USERID, toChatUsername);
        	Bundle bundle = getIntent().getExtras();
        	bundle.putString(INTENT_DATA_USERID, toChatUsername);
        	bundle.putString(INTENT_DATA_TITLE, conversationInfo.getNickname());
        	getIntent().putExtras(bundle);
        }
		chatFragment = new SysMsgChatFragment();
		// The fragment gets the intent's extras as its arguments, so the bundle edits above must
		// come before this line.
		chatFragment.setArguments(getIntent().getExtras());
		chatFragment.setChatFragmentListener(this);
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

		sdcardStateReceiver = new SdcardStateChanageReceiver();
		IntentFilter sdcardFilter = new IntentFilter();
		sdcardFilter.addAction("intent_action_refresh");
		// Registered for the "intent_action_refresh" action only, and unregistered in onDestroy.
		registerReceiver(sdcardStateReceiver, sdcardFilter);
	}
	/**
	 * On each delivered broadcast, sets the command in toManipulateMsg's data map to "processed",
	 * writes the map back into the message and redraws the fragment's list.
	 */
	class SdcardStateChanageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (toManipulateMsg != null) {
				DataMap dataInfo = SysMsgHelper.getInstance().generateDataMap(toManipulateMsg);
				dataInfo.setCommand("processed");
				SysMsgHelper.getInstance().updateDataMapToMsg(dataInfo, toManipulateMsg);
				chatFragment.refreshMsgList();	        
			}
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityInstance = null;
		// Checked and then nulled so that the receiver is unregistered at most once.
		if(sdcardStateReceiver != null){
			unregisterReceiver(sdcardStateReceiver);
			sdcardStateReceiver = null;
		}
	}

	/**
	 * 覆盖手机返回键
	 */
	@Override
	public void onBackPressed() {
		// Back is handed entirely to the fragment, and super.onBackPressed is not called here.
		chatFragment.onBackPressed();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// 点击notification bar进入聊天页面，保证只有一个聊天页面
		String username = intent.getStringExtra(INTENT_DATA_USERID);
		// A new intent for the same peer is handled in place. An intent for another peer finishes
		// this screen and starts a fresh one, so only one chat screen stays open.
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	@Override
	public void onEnterToChatDetails() {
	}


	@Override
	public void onAvatarClick(EMMessage message) {
	}

	public String getToChatUsername(){
		return toChatUsername;
	}

	/**
	 * Reads the "mark" and JSON "dataMap" attributes and opens a screen chosen by mark. It returns
	 * true for every mark, including unknown marks and branches that do nothing. It returns false
	 * only when reading an attribute throws HyphenateException.
	 */
	@Override
	public boolean onMessageBubbleClick(EMMessage message) {

		try {
			String mark = message.getStringAttribute("mark");
			String dataMap = message.getStringAttribute("dataMap");
			DataMap dataMapObj = null;
			// An empty dataMap leaves dataMapObj null, and the branches that test it then skip
			// their work.
			if(!TextUtils.isEmpty(dataMap)) {
		        Gson gson = new Gson();
		        dataMapObj = gson.fromJson(dataMap, DataMap.class);
			}

			boolean messageConsumed = true;

			if ("xy_member_admin_request_yes".equals(mark)) {//加入公司请求通过
			}
			else if ("xy_member_assistant".equals(mark)) {//总助盖章审核

			}
			else if ("xy_member_active_manager".equals(mark)) {//活动总管审核

			}
			else if ("xy_member_admin_appoint_m".equals(mark)) {// 用户被设置成会员管理人员

			}
			else if ("xy_member_admin_appoint_a".equals(mark)) {// 用户被设置成活动管理人员

			}

			else if ("xy_company_checked".equals(mark)) {// 公司开通

			}

			else if ("xy_member_system_notice".equals(mark)) {// 系统通知
				if (dataMapObj != null && !TextUtils.isEmpty(dataMapObj.getRichUrl())) {
				}
			}
			
			else if ("xy_birthday_wishes".equals(mark)) {// 寿星祝福语
				if (dataMapObj != null && !TextUtils.isEmpty(dataMapObj.getRichUrl())) {
				}
			}
			else if ("xy_member_apply_company_auth".equals(mark)) {// 员工申请企业
				// Opens the unit members screen with type "2" only when the request is still
				// unanswered ("0") and the current user's getIsCompanyAdmin() is 1.
				if(dataMapObj != null && "0".equals(dataMapObj.getRichMsgAskPermission()) && BoxUtil.getInstance().getUserInfoBean().getIsCompanyAdmin() == 1) {// 本次请求还没允许成员加入公司
					Intent intent = new Intent(this, UnitMembersActivity.class);
					intent.putExtra("companyId", dataMapObj.getCompanyId());
					intent.putExtra("user_id", dataMapObj.getFromUserId());
					intent.putExtra("type", "2");
					startActivity(intent);
				}
				if(dataMapObj != null && "0".equals(dataMapObj.getRichMsgAskPermission())) {
				}
			}
			else if("xy_member_apply_company_admin".equals(mark)) {

			}
			else if("xy_outlineactive_invite_friend".equals(mark) || "olc_outlineactive_invite_company".equals(mark) || "xy_outlineactive_invite_company".equals(mark) || "xy_outlineactive_company_invite_user".equals(mark)) {

			}
			else if ("xy_activity_comment".equals(mark)) {//社交活动评论和回复

				// This branch and the activity-related branches below open the partner Activity
				// screen for the data map's outlineActiveId.
				Intent intent = new Intent(this, Activity.class);
				intent.putExtra("outlineActiveId", dataMapObj.getOutlineActiveId());
				startActivity(intent);
			}
			else if ("xy_outlineactive_user_report".equals(mark)) {//较大活动被举报

				Intent intent = new Intent(this, Activity.class);
				intent.putExtra("outlineActiveId", dataMapObj.getOutlineActiveId());
				startActivity(intent);
			}
			else if ("xy_outlineactive_user_check".equals(mark)) {//较大活动用户审核

				Intent intent = new Intent(this, Activity.class);
				intent.putExtra("outlineActiveId", dataMapObj.getOutlineActiveId());
				startActivity(intent);
			}
			else if ("xy_outlineactive_delete_report_user".equals(mark)) {//较大活动删除举报用户，被举报用户责令离开群聊

				Intent intent = new Intent(this, Activity.class);
				intent.putExtra("outlineActiveId", dataMapObj.getOutlineActiveId());
				startActivity(intent);
			}
			else if ("xy_outlineactive_system_check".equals(mark)) {//较大活动系统审核
				Intent intent = new Intent(this, Activity.class);
				intent.putExtra("outlineActiveId", dataMapObj.getOutlineActiveId());
				startActivity(intent);

				boolean isProcessed = "1".equals(dataMapObj.getStatus()) ? true:false;
				
			}
			else if ("xy_member_be_concern".equals(mark) || "xy_member_be_like".equals(mark)) {//被关注/被点赞

				// Follow and like notices open the profile of the user who sent them, taken from
				// the data map.
				Intent intent = new Intent(this, UserDetailActivity.class);
				intent.putExtra("userId", dataMapObj.getFromUserId());
				startActivity(intent);
			}
			else if("xy_member_build_children_relation".equals(mark) || "xy_member_agree_build_children_relation".equals(mark) || "xy_member_user_invite_payment".equals(mark)) {
			}

			else if ("xy_member_invite_upload_photo".equals(mark)) {//邀请头像认证

				// Opens the user detail screen without a userId extra.
				Intent intent = new Intent(this, UserDetailActivity.class);
				startActivity(intent);
			}
			else if("xy_member_bow_out_company_admin".equals(mark) || "xy_company_group_package_open_for_admin_user".equals(mark) || "xy_matchmaker_auth_checked".equals(mark) || "xy_matchmaker_auth_refuse".equals(mark) || "xy_matchmaker_finish_order".equals(mark) || "xy_matchmaker_appeal_order".equals(mark) || "xy_matchmaker_bind".equals(mark) || "xy_matchmaker_customer_order_meet_comment_reply".equals(mark) || "xy_user_reward_order".equals(mark)) {
			}
			return messageConsumed;
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
		return false;
	}


	@Override
	public void onMessageBubbleLongClick(EMMessage message) {

	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		return false;
	}

	/**
	 * Declares two custom row types: 2 for messages that isHnOrderComment accepts, and 1 for all
	 * others. Text messages that isXiaoYuanMsg or isOutlineActiveMsg accepts, and that are not Hn
	 * order comments, get an EaseChatSysMsgPresenter. All other messages get null.
	 */
	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return new EaseCustomChatRowProvider() {
			@Override
			public int getCustomChatRowType(EMMessage message) {
				if (SysMsgHelper.getInstance().isHnOrderComment(message)) {
					return 2;
				}

				return 1;
			}

			@Override
			public int getCustomChatRowTypeCount() {
				return 2;
			}

			@Override
			public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
				if(message.getType() == EMMessage.Type.TXT && (SysMsgHelper.getInstance().isXiaoYuanMsg(message) || SysMsgHelper.getInstance().isOutlineActiveMsg(message)) && !SysMsgHelper.getInstance().isHnOrderComment(message))
					return new EaseChatSysMsgPresenter();

				return null;
			}


		};
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
        setEMMessageAttributeSend(message);
	}

	/**
	 * Stamps an outgoing message with the peer's attributes from conversationInfo, when that
	 * profile is present, and with the current user's attributes under "from" keys. It also adds
	 * the company and group extras.
	 */
	private void setEMMessageAttributeSend(EMMessage message) {
        UserInfoBean myInfo = BoxUtil.getInstance().getUserInfoBean();
		if (conversationInfo != null) {
    		EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
        	
            // The peer userId comes from the profile, or else from the cached EaseUser for
            // toChatUsername. If neither has one, no userId is set.
            if(conversationInfo.getUserId() != null) {
            	message.setAttribute("userId", conversationInfo.getUserId());
            } else {
            	if(easeUser != null) {
            		message.setAttribute("userId", easeUser.getUserId());
            	}
            }
            if(conversationInfo.getMemberNo() != null) {
            	message.setAttribute("memberNo", conversationInfo.getMemberNo());
            } 
            
            // sex and isCompanyAuth are always written as strings, so a true flag becomes "true".
            // This differs from fromIsCompanyAuth below, which uses "1" or "0".
            message.setAttribute("sex", conversationInfo.getSex() + "");
            if(conversationInfo.getPortraitUrl() != null) {
	            message.setAttribute("headFilePath", conversationInfo.getPortraitUrl());
            } 
            
            if(conversationInfo.getNickname() != null) {
	            message.setAttribute("nickName", conversationInfo.getNickname());
            } 
            
            message.setAttribute("isCompanyAuth", conversationInfo.isIsCompanyAuth() + "");
            
	    } 

		message.setAttribute("fromUserId", myInfo.getUserId());
		message.setAttribute("fromMemberNo", myInfo.getMemberNo());
		message.setAttribute("fromSex", myInfo.getSex() + "");
		message.setAttribute("fromHeadFilePath", myInfo.getPortraitUrl());
		// The sender's nickname falls back to the member number when the nickname is empty.
		if(!TextUtils.isEmpty(myInfo.getNickname()))
			message.setAttribute("fromNickName", myInfo.getNickname());
		else
			message.setAttribute("fromNickName", myInfo.getMemberNo());
		if (myInfo.isIsCompanyAuth()) {
        	message.setAttribute("fromIsCompanyAuth", "1");
        } else {
        	message.setAttribute("fromIsCompanyAuth", "0");
        }
        
        // The company name is added only together with a non-empty company id.
        if(!TextUtils.isEmpty(targetCooperationCompanyId)) {
            message.setAttribute("cooperation_company_id", targetCooperationCompanyId);
            if(!TextUtils.isEmpty(targetCooperationCompanyName)) {
                message.setAttribute("cooperation_company_name", targetCooperationCompanyName);
            }
        }
        // Group id, name and logo are added only for chat type 2, and each only if its extra was
        // given.
        if(2 == chatType) {
        	 if (ttjGroupId != null) {
        		 message.setAttribute("groupId", ttjGroupId);
             }
        	 if (ttjGroupName != null) {
                 message.setAttribute("groupName", ttjGroupName);
             }
        	 if (ttjGroupLogo != null) {
                 message.setAttribute("groupLogo", ttjGroupLogo);
             }
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for the parent-bind request removes a message; other results are
		// passed to super only.
		if (requestCode == REQUEST_CODE_PARENT_BIND && RESULT_OK == resultCode) {
	        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
	        conversation.removeMessage(msgId);
		}
	}
	
    /**
     * Runs on the main thread. It stores "permission_agreed" or "permission_refused" as the
     * ask-permission state in toManipulateMsg's data map, writes the map back into the message and
     * redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SysMsgPermissionAskEvent msg){
    	if (toManipulateMsg == null) {
    		return;
    	}
    	boolean isAgreed = msg.isAgreed();
        if(isAgreed) {
        	DataMap dataInfo = SysMsgHelper.getInstance().generateDataMap(toManipulateMsg);
			dataInfo.setRichMsgAskPermission("permission_agreed");
			SysMsgHelper.getInstance().updateDataMapToMsg(dataInfo, toManipulateMsg);
			chatFragment.refreshMsgList();	
        } else {

        	DataMap dataInfo = SysMsgHelper.getInstance().generateDataMap(toManipulateMsg);
			dataInfo.setRichMsgAskPermission("permission_refused");
			SysMsgHelper.getInstance().updateDataMapToMsg(dataInfo, toManipulateMsg);
			chatFragment.refreshMsgList();	
        }
    	
    }
}
