/*
 * Hosts the system-message conversation screen. It reads the target user, profile and group or
 * company extras from the launching intent, hands them to a SysMsgChatFragment, and answers that
 * fragment's callbacks. Bubble taps are routed by each message's "mark" attribute and its JSON
 * "dataMap" to the matching screen, while agree, refuse and command buttons on system-message rows
 * send requests through HttpProxy. Results are written back into the message with
 * SysMsgHelper.updateDataMapToMsg and shown by refreshing the fragment's list. toManipulateMsg
 * links a command tap to the later EventBus permission event or refresh broadcast that updates
 * that same message.
 */
package com.lanlatra.matchmake.message.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseUserUtils;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.active.CheckOutlineActiveReportRequest;
import com.lanlatra.matchmake.common.bean.active.DeleteOutlineActiveReportUserRequest;
import com.lanlatra.matchmake.common.bean.children.AgreeBindrelationChildrenRequest;
import com.lanlatra.matchmake.common.bean.children.CancelBindrelationChildrenRequest;
import com.lanlatra.matchmake.common.bean.company.ApplyCompanyGroupPackageRequest;
import com.lanlatra.matchmake.common.bean.company.OpenPackageForUserCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateComapnyAdminAuthRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateUserAuthRequest;
import com.lanlatra.matchmake.model.UpdateUserAuthResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.DataMap;
import com.lanlatra.matchmake.common.bean.message.FriendAgreeOutlineAcitveRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.im.chatrow.ChatRowHnServiceComment;
import com.lanlatra.matchmake.common.view.im.chatrow.ChatRowSysMsg;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsActivity;
import com.lanlatra.matchmake.hn.user.HnAuthActivity;
import com.lanlatra.matchmake.hn.vendor.HnChargeDetailActivity;
import com.lanlatra.matchmake.message.SysMsgHelper;
import com.lanlatra.matchmake.pay.RecieveApplyCompanyPayActivity;
import com.lanlatra.matchmake.usercenter.company.AuthMemberDetailActivity;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.usercenter.company.CompanyMemberActivity;
import com.lanlatra.matchmake.usercenter.company.CompanyVIPActivity;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.usercenter.user.ChildAccountSearchActivity;
import com.lanlatra.matchmake.usercenter.user.ChildrenAccountManageActivity;
import com.lanlatra.matchmake.usercenter.user.UpgradeActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the fragment's listener, so the fragment calls back here for outgoing message
 * attributes, bubble clicks and custom row creation.
 */
public class SysMsgChatActivity extends BaseActivity implements
		SysMsgChatFragment.EaseChatFragmentListener {

	private static final String TAG = SysMsgChatActivity.class
			.getSimpleName();

	/**
	 * Conversation id used to look up the conversation in EMChatManager and the cached EaseUser;
	 * taken from the intent or, failing that, from conversationInfo's huanxin id.
	 */
	String toChatUsername;

	/**
	 * Extra keys shared with callers that start this screen; the same bundle also becomes the
	 * fragment's arguments.
	 */
	public static final String INTENT_DATA_USERID = "userId";
	public static final String INTENT_DATA_EX_INFO = "ex_info";
	public static final String INTENT_DATA_TITLE = "title";
	public static final String INTENT_DATA_TTJ_GROUP_NAME = "ttj_group_name";
	public static final String INTENT_DATA_TTJ_GROUP_ID = "ttj_group_id";
	public static final String INTENT_DATA_TTJ_GROUP_LOGO = "ttj_group_logo";
	public static final String INTENT_DATA_COMPANY_NAME = "intent_data_company_name";
	public static final String INTENT_DATA_COMPANY_ID = "intent_data_company_id";

	/**
	 * Group extras; they are copied onto outgoing messages only when chatType is 2.
	 */
	private String ttjGroupName;
	private String ttjGroupId;
	private String ttjGroupLogo;
	private HttpProxy mHttpProxy;

	/**
	 * Cooperation company extras; the name is attached to outgoing messages only when the id is
	 * non-empty.
	 */
	private String targetCooperationCompanyName;
	private String targetCooperationCompanyId;

	/**
	 * Request code for the profile screen opened from a parent-bind request; a RESULT_OK for it
	 * deletes the message whose id is kept in msgId.
	 */
	private static final int REQUEST_CODE_PARENT_BIND = 14;

	private ProgressDialogHelper progressDialogHelper;
	/**
	 * Last message whose command button was tapped; onMessageEvent and the broadcast receiver
	 * update this message, so they only make sense after handleCommandClick has stored it.
	 */
	private EMMessage toManipulateMsg;
	private SysMsgChatFragment chatFragment;
	/**
	 * Gates the verbose log in onSetMessageAttributes.
	 */
	private static final boolean DEBUG = true;
	private UserInfoItem conversationInfo;
	/**
	 * Read from the "chatType" extra with a default of 1; the value 2 makes outgoing messages
	 * carry the group id, name and logo.
	 */
	private int chatType;
	/**
	 * Id of the parent-bind message being viewed, set before launching the profile for result and
	 * read in onActivityResult.
	 */
	private String msgId = null;
	private SdcardStateChanageReceiver sdcardStateReceiver;
	/**
	 * Static handle to the live screen, set in initView and cleared in onDestroy.
	 */
	public static SysMsgChatActivity activityInstance;

	// ====== request code
	private static final int REQUEST_CODE_GROUP_DETAIL = 13;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is already in place while the base class's
		// onCreate runs.
		mIsTranslucentStatus = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		// Registers with EventBus here and unregisters in onDestroy; the pairing matters because a
		// registered but destroyed screen would keep getting SysMsgPermissionAskEvent.
		setContentView(R.layout.em_activity_chat);
		activityInstance = this;
		EventBus.getDefault().register(this);
		// get user id or group id
		toChatUsername = getIntent().getExtras().getString(INTENT_DATA_USERID);
		conversationInfo = (UserInfoItem) getIntent().getSerializableExtra(
				INTENT_DATA_EX_INFO);
		// The "chatType" extra is read straight from the extras bundle, so it defaults to 1 when
		// the caller omits it.
		chatType = getIntent().getExtras().getInt("chatType", 1);

		// ttj info
		ttjGroupName = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_NAME);
		ttjGroupId = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_ID);
		ttjGroupLogo = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_LOGO);
		targetCooperationCompanyName = getIntent().getStringExtra(
				INTENT_DATA_COMPANY_NAME);
		targetCooperationCompanyId = getIntent().getStringExtra(
				INTENT_DATA_COMPANY_ID);

		// With a profile object present, an empty id is replaced by its huanxin id, and the
		// resolved id and nickname title are written into the extras.
		if (null != conversationInfo) {
			if (TextUtils.isEmpty(toChatUsername)) {
				toChatUsername = conversationInfo.getHuanxinId();
			}
			getIntent().getExtras().putString(INTENT_DATA_USERID,
					toChatUsername);
			Bundle chatData = getIntent().getExtras();
			chatData.putString(INTENT_DATA_USERID, toChatUsername);
			chatData.putString(INTENT_DATA_TITLE,
					conversationInfo.getNickname());
			// Merging the updated bundle back into the intent is what lets the fragment arguments
			// below see the resolved user id and title.
			getIntent().putExtras(chatData);
		}
		chatFragment = new SysMsgChatFragment();
		// pass parameters to chat fragment
		chatFragment.setArguments(getIntent().getExtras());
		// The listener must be set before the fragment is added, since the fragment uses it to
		// build rows and set attributes.
		chatFragment.setChatFragmentListener(this);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, chatFragment).commit();
		// Shared progress dialog; each request path that starts it stops it again in both the
		// success and error callbacks.
		progressDialogHelper = ProgressDialogHelper.getInstance(this);

		// Listens for the "intent_action_refresh" broadcast, which marks toManipulateMsg as
		// processed.
		sdcardStateReceiver = new SdcardStateChanageReceiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("intent_action_refresh");
		registerReceiver(sdcardStateReceiver, iFilter);
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initVar(Bundle savedInstanceState) {
		// Creates the HTTP client used by every request here; onDestroy cancels what it still has
		// in flight.
		mHttpProxy = new HttpProxy(this);
	}

	@Override
	protected void onDestroy() {
		// Pending requests are cancelled before teardown, since their callbacks touch the progress
		// dialog and the fragment.
		if (mHttpProxy != null) {
			mHttpProxy.cancelAll();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		// The static handle is cleared during teardown; the receiver is unregistered once and the
		// field nulled so a second pass does nothing.
		activityInstance = null;
		if (sdcardStateReceiver != null) {
			unregisterReceiver(sdcardStateReceiver);
			sdcardStateReceiver = null;
		}
	}

	/**
	 * Only the same user id reuses this screen; any other id, including a missing extra, finishes
	 * it and starts a fresh one with the new intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// a different conversation restarts this screen
		String username = intent.getStringExtra(INTENT_DATA_USERID);
		if (toChatUsername.equals(username)) {
			super.onNewIntent(intent);
		} else {
			finish();
			startActivity(intent);
		}
	}

	/**
	 * 按返回键消息
	 */
	@Override
	public void onBackPressed() {
		// Back presses go to the fragment rather than the base class, leaving the fragment to
		// decide when to close the screen.
		chatFragment.onBackPressed();
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	/**
	 * Called by the fragment for each outgoing message so the profile attributes below are
	 * attached before sending.
	 */
	@Override
	public void onSetMessageAttributes(EMMessage message) {
		if (DEBUG) {
			Logs.v(TAG, "--- onSetMessageAttributes ");
		}
		setEMMessageAttributeSend(message);
	}

	@Override
	public void onEnterToChatDetails() {
	}

	@Override
	public void onAvatarClick(String username) {
		// handling when user click avatar
	}

	/**
	 * Decides the target screen from the message's "mark" attribute, parsing "dataMap" JSON with
	 * Gson when present. It returns true for any message whose attributes read cleanly, even one
	 * whose mark matches no branch, and false only when reading an attribute throws
	 * EaseMobException.
	 */
	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		CommonUtils.analytics(this, "SysMsgChatMessageBubbleClick");
		// consume this message, the sdk will not handle it
		try {
			Intent intent;
			DataMap dataMap = null;
			// Both reads happen before any branch, so a message missing either attribute jumps
			// straight to the catch and returns false.
			String mark = message.getStringAttribute("mark");
			String dataMapStr = message.getStringAttribute("dataMap");
			// An empty or absent JSON string leaves dataMap null; the branches below read it
			// without a check except the reward-order one.
			if (!TextUtils.isEmpty(dataMapStr)) {
				Gson gson = new Gson();
				dataMap = gson.fromJson(dataMapStr, DataMap.class);
			}
			// Several company marks lead to the same screen keyed by "companyId"; they differ only
			// in the message that carries them.
			if ("xy_member_admin_request_yes".equals(mark)) {
				intent = new Intent(this, CompanyDetailActivity.class);
				intent.putExtra("companyId", dataMap.getCompanyId());
				startActivity(intent);
			} else if ("xy_member_assistant".equals(mark)
					|| "xy_member_active_manager".equals(mark)
					|| "xy_member_admin_appoint_m".equals(mark)
					|| "xy_member_admin_appoint_a".equals(mark)
					|| "xy_company_checked".equals(mark)) {
				intent = new Intent(this, CompanyDetailActivity.class);
				intent.putExtra("companyId", dataMap.getCompanyId());
				startActivity(intent);
			} else if ("xy_member_system_notice".equals(mark)) {
				if (!TextUtils.isEmpty(dataMap.getRichUrl())) {
					intent = new Intent(this, AdWebContentActivity.class);
					intent.putExtra("title", "通知详情");
					intent.putExtra("URL", dataMap.getRichUrl());
					startActivity(intent);
				}
			} else if ("xy_member_apply_company_auth".equals(mark)) {
				// Only a pending request, where the permission field is "0", opens the member
				// detail; once answered the tap does nothing.
				if ("0".equals(dataMap.getRichMsgAskPermission())) {
					intent = new Intent(this, AuthMemberDetailActivity.class);
					intent.putExtra("company_id", dataMap.getCompanyId());
					intent.putExtra("user_id", dataMap.getFromUserId());
					startActivity(intent);
				}
			} else if ("xy_member_apply_company_admin".equals(mark)) {
				intent = new Intent(this, CompanyMemberActivity.class);
				intent.putExtra("companyId", dataMap.getCompanyId());
				intent.putExtra("editable", true);
				startActivity(intent);
			} else if ("xy_outlineactive_invite_friend".equals(mark)) {
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
			} else if ("olc_outlineactive_invite_company".equals(mark)
					|| "xy_outlineactive_invite_company".equals(mark)) {
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
			} else if ("xy_outlineactive_company_invite_user".equals(mark)) {
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
			} else if ("xy_outlineactive_user_report".equals(mark)) {
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
			} else if ("xy_outlineactive_user_check".equals(mark)) {
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
			} else if ("xy_outlineactive_delete_report_user".equals(mark)) {
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
			} else if ("xy_outlineactive_system_check".equals(mark)) {
				// Status "1" opens the activity itself; any other status opens the manager screen
				// filtered to activities the user created.
				if (dataMap.getStatus().equals("1")) {
					intent = new Intent(this, ActiveDetailActivity.class);
					intent.putExtra("outLineActiveId",
							dataMap.getOutlineActiveId());
					startActivity(intent);
				} else {
					intent = new Intent(this, ManageActiveActivity.class);
					intent.putExtra("isMyCreate", true);
					startActivity(intent);
				}
			} else if ("xy_member_be_concern".equals(mark)) {
				intent = new Intent(this, UserInfoActivity.class);
				intent.putExtra("toUserId", dataMap.getFromUserId());
				startActivity(intent);
			} else if ("xy_member_build_children_relation".equals(mark)) {
				intent = new Intent(this, UserInfoActivity.class);
				intent.putExtra("toUserId", dataMap.getParentUserId());
				// The message id is kept so that a RESULT_OK from the profile screen can delete
				// this request from the conversation.
				msgId = message.getMsgId();
				startActivityForResult(intent, REQUEST_CODE_PARENT_BIND);
			} else if ("xy_member_agree_build_children_relation".equals(mark)) {
				intent = new Intent(this, ChildrenAccountManageActivity.class);
				startActivity(intent);
			} else if ("xy_member_user_invite_payment".equals(mark)) {
				intent = new Intent(this, RecieveApplyCompanyPayActivity.class);
				intent.putExtra("intent_data_id", dataMap.getId());
				startActivity(intent);
			} else if ("xy_member_invite_upload_photo".equals(mark)) {
				intent = new Intent(this, UserInfoActivity.class);
				startActivity(intent);
			} else if ("xy_member_bow_out_company_admin".equals(mark)) {
				intent = new Intent(this, CompanyDetailActivity.class);
				intent.putExtra("companyId", dataMap.getCompanyId());
				startActivity(intent);
			} else if ("xy_company_group_package_open_for_admin_user"
					.equals(mark)) {
				intent = new Intent(this, CompanyVIPActivity.class);
				intent.putExtra("companyId", dataMap.getCompanyId());
				startActivity(intent);
			} else if ("xy_matchmaker_auth_checked".equals(mark)
					|| "xy_matchmaker_auth_refuse".equals(mark)) {
				intent = new Intent(this, HnAuthActivity.class);
				startActivity(intent);
			} else if ("xy_matchmaker_finish_order".equals(mark)
					|| "xy_matchmaker_appeal_order".equals(mark)) {
				// Builds an order page URL whose token parameter is the user token, RSA-encrypted
				// and hex-encoded. A failure anywhere in building it is caught here, so the tap
				// then opens nothing.
				Intent in = new Intent(this, HnWebContentActivity.class);
				try {
					byte[] b = BaseInfo.getUserToken().getBytes();
					byte[] encodeText = RSAEncrypt.encrypt(b);
					String reply = ByteFormatUtil.bytesToHexString(encodeText);
					// The matchmaker flag picks the seller order page; other users get the buyer
					// order page. Both append the same orderId, token and ismatchmaker values.
					if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
						String urlReal = WebUrl.WEB_ROOT_ADDRESS
								+ "/html/matchmaker/sellerOrderDetail.html?orderId="
								+ dataMap.getOrderId() + "&token="
								+ reply
								+ "&ismatchmaker="
								+ BaseInfo.getInstance().getmUserInfo()
										.getIsMatchmaker();
						in.putExtra("URL", urlReal);
					} else {
						String urlReal = WebUrl.WEB_ROOT_ADDRESS
								+ "/html/matchmaker/buyersOrderDetail.html?orderId="
								+ dataMap.getOrderId()
								+ "&token="
								+ reply
								+ "&ismatchmaker="
								+ BaseInfo.getInstance().getmUserInfo()
										.getIsMatchmaker();
						in.putExtra("URL", urlReal);
					}

					startActivity(in);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if ("xy_matchmaker_bind".equals(mark)) {
				Intent in = new Intent(this, HnStoreQualificationsActivity.class);
				startActivity(in);
			} else if ("xy_matchmaker_customer_order_meet_comment_reply"
					.equals(mark)) {
				Intent in = new Intent(this, HnWebContentActivity.class);
				try {
					byte[] b = BaseInfo.getUserToken().getBytes();
					byte[] encodeText = RSAEncrypt.encrypt(b);
					String reply = ByteFormatUtil.bytesToHexString(encodeText);
					// For matchmakers ("1") both userId and collectUsedId are the signed-in user.
					// Otherwise userId is the conversation partner's id, or an empty string when
					// no profile was passed in.
					if ("1".equals(BaseInfo.getInstance().getmUserInfo()
							.getIsMatchmaker())) {
						String urlReal = WebUrl.WEB_ROOT_ADDRESS
								+ "/html/matchmaker/newMealDetaill.html?shopId="
								+ dataMap.getShopId()
								+ "&packageId="
								+ dataMap.getPackageId()
								+ "&ismatchmaker="
								+ BaseInfo.getInstance().getmUserInfo()
										.getIsMatchmaker() + "&token=" + reply
								+ "&userId="
								+ BaseInfo.getInstance().getmUserInfo()
										.getUserId()
								+ "&collectUsedId="
								+ BaseInfo.getInstance().getmUserInfo()
										.getUserId();
						in.putExtra("URL", urlReal);
					} else {
						String urlReal = WebUrl.WEB_ROOT_ADDRESS
								+ "/html/matchmaker/newMealDetaill.html?shopId="
								+ dataMap.getShopId()
								+ "&packageId="
								+ dataMap.getPackageId()
								+ "&ismatchmaker="
								+ BaseInfo.getInstance().getmUserInfo()
										.getIsMatchmaker() + "&token=" + reply
								+ "&userId=" + (conversationInfo != null ? conversationInfo.getUserId() : "")
								+ "&collectUsedId="
								+ BaseInfo.getInstance().getmUserInfo()
										.getUserId();
						in.putExtra("URL", urlReal);
					}

					// Marks the web page as opened from an order.
					in.putExtra("is_order", true);
					startActivity(in);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ("xy_user_reward_order".equals(mark)) {
				if (dataMap != null) {
					HnChargeDetailActivity.intentAction(this,
							dataMap.getOrderId(), 1);
				}
			}
			// Returning true tells the chat fragment the tap was consumed.
			return true;
		} catch (EaseMobException e) {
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

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		// Gives every message one of two custom row types, 2 for matchmaker order comments and 1
		// for the rest, so the list adapter can recycle views per type.
		EaseCustomChatRowProvider provider = new EaseCustomChatRowProvider() {
			@Override
			public int getCustomChatRowTypeCount() {
				return 2;
			}

			@Override
			public int getCustomChatRowType(EMMessage message) {
				if (SysMsgHelper.getInstance().isHnOrderComment(message)) {
					return 2;
				}
				return 1;
			}

			@Override
			public EaseChatRow getCustomChatRow(EMMessage message,
					int position, BaseAdapter adapter) {
				// Only text messages that SysMsgHelper recognises as system or offline-activity
				// messages get a custom row; every other message gets null.
				if (message.getType() == EMMessage.Type.TXT
						&& (SysMsgHelper.getInstance().isXiaoYuanMsg(message) || SysMsgHelper
								.getInstance().isOutlineActiveMsg(message))) {
					if (SysMsgHelper.getInstance().isHnOrderComment(message)) {
						return new ChatRowHnServiceComment(
								SysMsgChatActivity.this, message, position,
								adapter);
					} else {
						ChatRowSysMsg chatRowSysMsg = new ChatRowSysMsg(
								SysMsgChatActivity.this, message, position,
								adapter);
						// Each system-message row forwards its agree, refuse and command buttons
						// here, carrying that row's DataMap and message.
						chatRowSysMsg
								.setOnElementClick(new ChatRowSysMsg.OnElementClick() {
									@Override
									public void onAggreeClick(DataMap dataMap,
											EMMessage message) {
										handleAgreeRefuse(dataMap, message,
												true);
									}

									@Override
									public void onDisAggreeClick(
											DataMap dataMap, EMMessage message) {
										handleAgreeRefuse(dataMap, message,
												false);
									}

									@Override
									public void onCommandClick(DataMap dataMap,
											EMMessage message) {
										handleCommandClick(dataMap, message);
									}
								});
						return chatRowSysMsg;
					}
				}
				return null;
			}
		};
		return provider;
	}

	/**
	 * Adds the receiver's profile fields from conversationInfo and the sender's own fields from
	 * BaseInfo to an outgoing message. The receiver's user id falls back to the cached EaseUser
	 * for toChatUsername when the profile has none.
	 */
	private void setEMMessageAttributeSend(EMMessage message) {
		UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
		if (null != conversationInfo) {
			EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);

			if (null != conversationInfo.getUserId()) {
				message.setAttribute("userId", conversationInfo.getUserId());
			} else if (null != user) {
				message.setAttribute("userId", user.getUserId());
			}

			if (null != conversationInfo.getMemberNo()) {
				message.setAttribute("memberNo", conversationInfo.getMemberNo());
			}

			// Sex and company-auth flags are stored as strings built with "" + value, so the text
			// form of those getters is what gets sent.
			message.setAttribute("sex", "" + conversationInfo.getSex());

			if (null != conversationInfo.getPortraitUrl()) {
				message.setAttribute("headFilePath",
						conversationInfo.getPortraitUrl());
			}

			if (null != conversationInfo.getNickname()) {
				message.setAttribute("nickName", conversationInfo.getNickname());
			}
			message.setAttribute("isCompanyAuth",
					"" + conversationInfo.getIsCompanyAuth());

		} else {
			Logs.w(TAG, "---- conversationInfo is NULL! ---");
		}
		// The sender fields are set on every message, whether or not a conversation profile
		// exists.
		message.setAttribute("fromUserId", userInfo.getUserId());
		message.setAttribute("fromMemberNo", userInfo.getMemberNo());
		message.setAttribute("fromSex", "" + userInfo.getSex());
		message.setAttribute("fromHeadFilePath", userInfo.getPortraitUrl());
		// An empty nickname falls back to the member number, so "fromNickName" always gets a value
		// from the signed-in user's profile.
		if (!TextUtils.isEmpty(userInfo.getNickname())) {
			message.setAttribute("fromNickName", userInfo.getNickname());
		} else {
			message.setAttribute("fromNickName", userInfo.getMemberNo());
		}
		// The boolean auth flag is encoded as "1" or "0" for the sender, unlike the receiver's
		// flag above.
		if (userInfo.getIsCompanyAuth()) {
			message.setAttribute("fromIsCompanyAuth", "1");
		} else {
			message.setAttribute("fromIsCompanyAuth", "0");
		}

		if (!TextUtils.isEmpty(targetCooperationCompanyId)) {
			message.setAttribute("cooperation_company_id",
					targetCooperationCompanyId);
			if (!TextUtils.isEmpty(targetCooperationCompanyName)) {
				message.setAttribute("cooperation_company_name",
						targetCooperationCompanyName);
			}
		}
		// Example: chatType 2 with only ttjGroupId set adds "groupId" and skips the name and logo.
		if (2 == chatType) {
			if (null != ttjGroupId) {
				message.setAttribute("groupId", ttjGroupId);
			}
			if (null != ttjGroupName) {
				message.setAttribute("groupName", ttjGroupName);
			}
			if (null != ttjGroupLogo) {
				message.setAttribute("groupLogo", ttjGroupLogo);
			}
		}
	}

	/**
	 * Expects conversationInfo to be set; the profile user id wins, then the cached EaseUser id,
	 * and with neither a toast reports the missing id instead of opening the profile.
	 */
	protected void toUserInfo() {
		String userId = null;
		if (null != conversationInfo.getUserId()) {
			userId = conversationInfo.getUserId();
		} else {
			EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
			if (null != user) {
				userId = user.getUserId();
			}
		}
		if (null != userId) {
			Intent intent = new Intent(this, UserInfoActivity.class);
			intent.putExtra("toUserId", userId);
			startActivity(intent);
		} else {
			Logs.e(TAG, "user id is null !");
			Toast.makeText(this, "user id is null !", Toast.LENGTH_LONG).show();
		}
	}

	/*
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the parent-bind result is handled; a RESULT_OK removes the message stored in msgId
		// from the current conversation, so it no longer appears in the list.
		switch (requestCode) {
		case REQUEST_CODE_PARENT_BIND:
			if (RESULT_OK == resultCode) {
				EMChatManager.getInstance()
						.getConversation(toChatUsername).removeMessage(msgId);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Runs the agree or refuse action of a system-message row, chosen by the message's "mark".
	 * Depending on the mark, the new state is either written into the message before the request,
	 * written only after the server answers, or written at once with no request at all.
	 */
	private void handleAgreeRefuse(final DataMap dataMap,
			final EMMessage message, final boolean isAgree) {
		try {
			String mark = message.getStringAttribute("mark");

			if ("xy_member_apply_company_admin".equals(mark)) {
				// The message is saved and the list redrawn before the request is sent, so the row
				// reflects the tap even while the reply is pending.
				SysMsgHelper.getInstance().updateDataMapToMsg(dataMap, message);
				chatFragment.refreshMsgList();
				progressDialogHelper.startProgressBar(this, null);
				// update auth
				final UpdateComapnyAdminAuthRequest mUpdateComapnyAdminAuthRequest = new UpdateComapnyAdminAuthRequest();
				mUpdateComapnyAdminAuthRequest.setCompanyId(dataMap
						.getCompanyId());
				mUpdateComapnyAdminAuthRequest.setUserToken(BaseInfo
						.getInstance().getUserToken());

				if (isAgree) {
					// The authStatus codes sent are "1" to agree and "2" to refuse; the manager
					// name is the signed-in user's real name.
					mUpdateComapnyAdminAuthRequest.setAuthStatus("1"); // 同意
				} else {
					mUpdateComapnyAdminAuthRequest.setAuthStatus("2"); // 拒绝
				}
				mUpdateComapnyAdminAuthRequest.setManagerName(BaseInfo
						.getInstance().getmUserInfo().getRealName());
				mUpdateComapnyAdminAuthRequest.setAuthUserId(dataMap
						.getFromUserId());

				mHttpProxy.post(mUpdateComapnyAdminAuthRequest,
						new HttpProxy.OnResponse<UpdateUserAuthResponse>() {

							@Override
							public void onResponse(
									UpdateUserAuthResponse result) {
								progressDialogHelper.stopProgressBar();
								// A success with an empty status sets the agreed or refused
								// marker. A status of "1" or "2" is copied into the permission
								// field instead, whether or not the result is ok, and the server's
								// prompt is shown.
								if (result.isResultOk()) {
									if (TextUtils.isEmpty(result.getStatus())) {
										if (isAgree) {
											dataMap.setRichMsgAskPermission("permission_agreed");
										} else {
											dataMap.setRichMsgAskPermission("permission_refused");
										}
										CustomToast.showToast(
												SysMsgChatActivity.this,
												"操作成功");
									} else if ("1"
											.equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("1");
										CustomToast.showToast(
												SysMsgChatActivity.this,
												result.getMessageToPrompt());
									} else if ("2"
											.equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("2");
										CustomToast.showToast(
												SysMsgChatActivity.this,
												result.getMessageToPrompt());
									}
								} else {
									if ("1".equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("1");
									} else if ("2".equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("2");
									}
									CustomToast
											.showToast(
													SysMsgChatActivity.this,
													result.getMessageToPrompt());
								}
								// Saved and redrawn on every reply, so the row always reflects
								// what the server said.
								SysMsgHelper.getInstance().updateDataMapToMsg(
										dataMap, message);
								chatFragment.refreshMsgList();
							}

							@Override
							public void onErrorResponse(
									HttpResponse errorMsg) {
								// On a network error the row keeps whatever state it had before
								// the reply.
								progressDialogHelper.stopProgressBar();
								CustomToast.showNetworkExceptionToast(
										SysMsgChatActivity.this, null);
							}

						});

			} else if ("xy_member_apply_company_auth".equals(mark)) {

				// Unlike the admin branch above, nothing is saved before this request; the row
				// changes only once a reply comes back.
				progressDialogHelper.startProgressBar(this, null);
				// update auth
				final UpdateUserAuthRequest mUpdateUserAuthRequest = new UpdateUserAuthRequest();
				mUpdateUserAuthRequest.setCompanyId(dataMap.getCompanyId());
				mUpdateUserAuthRequest.setUserToken(BaseInfo.getInstance()
						.getUserToken());

				if (isAgree) {
					mUpdateUserAuthRequest.setAuthStatus("1"); // 同意
				} else {
					mUpdateUserAuthRequest.setAuthStatus("2"); // 拒绝
				}
				mUpdateUserAuthRequest.setManagerName(BaseInfo.getInstance()
						.getmUserInfo().getRealName());
				mUpdateUserAuthRequest.setAuthUserId(dataMap.getFromUserId());

				mHttpProxy.post(mUpdateUserAuthRequest,
						new HttpProxy.OnResponse<UpdateUserAuthResponse>() {

							@Override
							public void onResponse(
									UpdateUserAuthResponse result) {
								progressDialogHelper.stopProgressBar();
								if (result.isResultOk()) {
									if (TextUtils.isEmpty(result.getStatus())) {
										if (isAgree) {
											dataMap.setRichMsgAskPermission("permission_agreed");
										} else {
											dataMap.setRichMsgAskPermission("permission_refused");
										}
										CustomToast.showToast(
												SysMsgChatActivity.this,
												"操作成功");
									} else if ("1".equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("1");
									} else if ("2".equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("2");
									}
									SysMsgHelper.getInstance()
											.updateDataMapToMsg(dataMap,
													message);
									chatFragment.refreshMsgList();
								} else {
									// On a failed result the prompt toast appears only for status
									// "1" or "2"; any other status fails with no message shown.
									if ("1".equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("1");
										CustomToast
												.showToast(
														SysMsgChatActivity.this,
														result.getMessageToPrompt());
									} else if ("2".equals(result.getStatus())) {
										dataMap.setRichMsgAskPermission("2");
										CustomToast
												.showToast(
														SysMsgChatActivity.this,
														result.getMessageToPrompt());
									}
								}
								SysMsgHelper.getInstance().updateDataMapToMsg(
										dataMap, message);
								chatFragment.refreshMsgList();
							}

							@Override
							public void onErrorResponse(
									HttpResponse errorMsg) {
								progressDialogHelper.stopProgressBar();
								CustomToast.showNetworkExceptionToast(
										SysMsgChatActivity.this, null);
							}

						});

			} else if ("xy_outlineactive_user_report".equals(mark)) {

				// The new state is set and saved straight away without waiting for the server; a
				// failed check or delete request only shows a toast and does not undo the row.
				if (isAgree) {
					dataMap.setRichMsgAskPermission("permission_agreed");
				} else {
					dataMap.setRichMsgAskPermission("permission_refused");
				}

				progressDialogHelper.startProgressBar(this, null);
				// Agreeing approves the report and refusing removes it, both for the user id taken
				// from the DataMap.
				if (isAgree) {
					agreeJoin(dataMap.getOutlineActiveId(),
							dataMap.getUserId());
				} else {
					refuseJoin(dataMap.getOutlineActiveId(),
							dataMap.getUserId());
				}
				SysMsgHelper.getInstance().updateDataMapToMsg(dataMap, message);
				chatFragment.refreshMsgList();
			} else if ("olc_outlineactive_invite_company".equals(mark)) {
				// friend_agree_outline_acive
				if (isAgree) {
					dataMap.setRichMsgAskPermission("permission_agreed");
				} else {
					dataMap.setRichMsgAskPermission("permission_refused");
				}
				SysMsgHelper.getInstance().updateDataMapToMsg(dataMap, message);
				chatFragment.refreshMsgList();
				// Only agreeing sends a request here; refusing changes the row locally and nothing
				// else.
				if (isAgree) {
					progressDialogHelper.startProgressBar(this, null);
					handleActivityAgree(dataMap.getOutlineActiveId(),
							dataMap.getCompanyId());
				}
			} else if ("xy_member_build_children_relation".equals(mark)) {
				if (isAgree) {
					dataMap.setRichMsgAskPermission("permission_agreed");
				} else {
					dataMap.setRichMsgAskPermission("permission_refused");
				}
				SysMsgHelper.getInstance().updateDataMapToMsg(dataMap, message);
				chatFragment.refreshMsgList();
				// These two requests neither start nor stop the progress dialog.
				if (isAgree) {
					agreeParentBind(dataMap.getFromUserId());
				} else {
					disagreeParentBind(dataMap.getFromUserId());
				}
			} else if ("xy_company_group_package_open_for_apply".equals(mark)) {
				// Refusing a package request is stored as "permission_ignored" and saved at once.
				// Agreeing waits for openCompanhVip to succeed before the row is updated.
				if (!isAgree) {
					dataMap.setRichMsgAskPermission("permission_ignored");
				}
				if (isAgree) {
					progressDialogHelper.startProgressBar(this, null);
					openCompanhVip(dataMap, message);
				} else {
					SysMsgHelper.getInstance().updateDataMapToMsg(dataMap,
							message);
					chatFragment.refreshMsgList();
				}
			}
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles the command button of a system-message row. It first stores the message in
	 * toManipulateMsg so the EventBus event or the refresh broadcast that follows can update that
	 * same message, then switches on "mark" to pick the screen or request.
	 */
	private void handleCommandClick(DataMap dataMap, EMMessage message) {
		toManipulateMsg = message;
		try {
			Intent intent;
			String mark = message.getStringAttribute("mark");
			switch (mark) {
			case "xy_member_refuse":
				intent = new Intent(this, SearchCompanyActivity.class);
				intent.putExtra("isRegisterCompany", true);

				// The message itself goes along as "em_msg"; the company search for a refused
				// member receives it, while the refused-company case does not.
				intent.putExtra("em_msg", message);
				startActivity(intent);
				break;
			case "xy_company_refuse":
				intent = new Intent(this, SearchCompanyActivity.class);
				intent.putExtra("isRegisterCompany", true);
				startActivity(intent);
				break;
			case "xy_company_group_package_open_for_admin_user":
				intent = new Intent(this, CompanyVIPActivity.class);
				intent.putExtra("companyId", dataMap.getCompanyId());
				startActivity(intent);
				break;
			case "xy_member_admin_request_no":
				intent = new Intent(this, UpgradeActivity.class);
				intent.putExtra("em_msg", message);
				startActivity(intent);
				break;
			case "xy_member_cancel_build_children_relation":
				intent = new Intent(this, ChildAccountSearchActivity.class);
				intent.putExtra("em_msg", message);
				startActivity(intent);
				break;
			case "xy_company_group_package_open_for_not_admin_user":
				// This mark sends a request from here instead of opening a screen.
				requestCompanyVip(message);
				break;
			case "xy_member_be_concern":
				intent = new Intent(this, UserInfoActivity.class);
				intent.putExtra("toUserId", dataMap.getFromUserId());
				startActivity(intent);
				break;
			case "xy_outlineactive_user_report":
				intent = new Intent(this, ActiveDetailActivity.class);
				intent.putExtra("outLineActiveId", dataMap.getOutlineActiveId());
				startActivity(intent);
				break;
			case "xy_member_apply_company_auth":
				// As with the bubble tap, only a still-pending request, with permission "0", opens
				// the member detail.
				if ("0".equals(dataMap.getRichMsgAskPermission())) {
					intent = new Intent(this, AuthMemberDetailActivity.class);
					intent.putExtra("company_id", dataMap.getCompanyId());
					intent.putExtra("user_id", dataMap.getFromUserId());
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Approves one user's report for an offline activity. The caller starts the progress dialog,
	 * and both callbacks stop it; only a failed result shows the server's prompt.
	 */
	private void agreeJoin(String outLineActiveId, String authUserId) {
		CheckOutlineActiveReportRequest checkOutlineActiveReportRequest = new CheckOutlineActiveReportRequest();
		checkOutlineActiveReportRequest.setUserToken(BaseInfo.getInstance()
				.getUserToken());
		checkOutlineActiveReportRequest.setOutlineActiveId(outLineActiveId);
		checkOutlineActiveReportRequest.setCheckUserId(authUserId);
		mHttpProxy.post(checkOutlineActiveReportRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						progressDialogHelper.stopProgressBar();
						if (!result.isResultOk()) {
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
						}

					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						progressDialogHelper.stopProgressBar();
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * Removes a reporting user from an offline activity; the progress handling matches agreeJoin,
	 * with a toast only when the server rejects it.
	 */
	private void refuseJoin(String outLineActiveId, String authUserId) {
		DeleteOutlineActiveReportUserRequest deleteOutlineActiveReportUserRequest = new DeleteOutlineActiveReportUserRequest();
		deleteOutlineActiveReportUserRequest.setUserToken(BaseInfo
				.getInstance().getUserToken());
		deleteOutlineActiveReportUserRequest
				.setOutlineActiveId(outLineActiveId);
		deleteOutlineActiveReportUserRequest.setReportUserId(authUserId);
		mHttpProxy.post(deleteOutlineActiveReportUserRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						progressDialogHelper.stopProgressBar();
						if (!result.isResultOk()) {
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
						}

					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						progressDialogHelper.stopProgressBar();
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * Sends the agreement to join an offline activity on behalf of the given company; the caller
	 * starts the progress dialog, and either reply stops it and shows a toast.
	 */
	private void handleActivityAgree(String outLineActiveId, String companyId) {

		FriendAgreeOutlineAcitveRequest mFriendAgreeOutlineAcitveRequest = null;
		if (null == mFriendAgreeOutlineAcitveRequest) {
			mFriendAgreeOutlineAcitveRequest = new FriendAgreeOutlineAcitveRequest();
			mFriendAgreeOutlineAcitveRequest.setUserToken(BaseInfo
					.getInstance().getUserToken());
			mFriendAgreeOutlineAcitveRequest
					.setOutlineActiveId(outLineActiveId);
			mFriendAgreeOutlineAcitveRequest.setCompanyId(companyId);
		}

		mHttpProxy.post(mFriendAgreeOutlineAcitveRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						progressDialogHelper.stopProgressBar();
						if (result.isResultOk()) {
							CustomToast.showToast(SysMsgChatActivity.this,
									R.string.action_success);
						} else {
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
						}

					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						progressDialogHelper.stopProgressBar();
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * Sends the agreement to a children-binding request, passing the requester's id as the
	 * children id. A rejected result shows the server's prompt and also closes this screen.
	 */
	private void agreeParentBind(String parentUserId) {
		AgreeBindrelationChildrenRequest mAgreeBindrelationChildrenRequest = null;
		if (null == mAgreeBindrelationChildrenRequest) {
			mAgreeBindrelationChildrenRequest = new AgreeBindrelationChildrenRequest();
			mAgreeBindrelationChildrenRequest.setUserToken(BaseInfo
					.getUserToken());
		}

		mAgreeBindrelationChildrenRequest.setUserChildrenId(parentUserId);
		mHttpProxy.post(mAgreeBindrelationChildrenRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						if (result.isResultOk()) {
							CustomToast.showToast(SysMsgChatActivity.this,
									R.string.action_success);
						} else {
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
							finish();
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * Sends the refusal of a children-binding request; unlike the agree path, a rejected result
	 * only shows a toast and keeps the screen open.
	 */
	private void disagreeParentBind(String parentUserId) {
		CancelBindrelationChildrenRequest mCancelBindrelationChildrenRequest = null;
		if (null == mCancelBindrelationChildrenRequest) {
			mCancelBindrelationChildrenRequest = new CancelBindrelationChildrenRequest();
			mCancelBindrelationChildrenRequest.setUserToken(BaseInfo
					.getUserToken());
		}
		mCancelBindrelationChildrenRequest.setUserChildrenId(parentUserId);
		mHttpProxy.post(mCancelBindrelationChildrenRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						if (result.isResultOk()) {
							CustomToast.showToast(SysMsgChatActivity.this,
									R.string.action_success);
						} else {
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * Opens the company group package for the requesting user. The row is marked agreed and saved
	 * only on success, so a failed or errored request leaves the request buttons as they were.
	 */
	private void openCompanhVip(final DataMap dataMap, final EMMessage message) {
		// Creates the client again if it is missing, since this can run from a row callback.
		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(SysMsgChatActivity.this);
		}

		OpenPackageForUserCompanyRequest openPackageForUserCompanyRequest = new OpenPackageForUserCompanyRequest();
		openPackageForUserCompanyRequest.setUserToken(BaseInfo.getUserToken());
		openPackageForUserCompanyRequest.setBeOpenUserIds(dataMap
				.getFromUserId());
		openPackageForUserCompanyRequest.setCompanyId(dataMap.getCompanyId());

		mHttpProxy.post(openPackageForUserCompanyRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						progressDialogHelper.stopProgressBar();
						if (result.isResultOk()) {
							dataMap.setRichMsgAskPermission("permission_agreed");
							CustomToast.showToast(SysMsgChatActivity.this,
									R.string.action_success);

							SysMsgHelper.getInstance().updateDataMapToMsg(
									dataMap, message);
							chatFragment.refreshMsgList();
						} else {
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						progressDialogHelper.stopProgressBar();
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * Asks the company admin to open the group package. The DataMap is rebuilt from the message
	 * because the command path passes the message on its own.
	 */
	private void requestCompanyVip(final EMMessage message) {
		if (mHttpProxy == null) {
			mHttpProxy = new HttpProxy(SysMsgChatActivity.this);
		}

		ApplyCompanyGroupPackageRequest applyCompanyGroupPackageRequest = new ApplyCompanyGroupPackageRequest();
		applyCompanyGroupPackageRequest.setUserToken(BaseInfo.getUserToken());
		final DataMap dataMap = SysMsgHelper.getInstance().generateDataMap(
				message);
		applyCompanyGroupPackageRequest.setCompanyId(dataMap.getCompanyId());

		mHttpProxy.post(applyCompanyGroupPackageRequest,
				new HttpProxy.OnResponse<RequestReponse>() {

					@Override
					public void onResponse(RequestReponse result) {
						// Success only tells the user the admin was notified; a rejected result
						// instead sets the command to "processed", saves it and redraws the row.
						if (result.isResultOk()) {
							CustomToast.showToast(SysMsgChatActivity.this,
									"已通知管理员，请等待处理");
						} else {
							dataMap.setCommand("processed");
							SysMsgHelper.getInstance().updateDataMapToMsg(
									dataMap, message);
							chatFragment.refreshMsgList();
							CustomToast.showToast(SysMsgChatActivity.this,
									result.getMessageToPrompt());
						}
					}

					@Override
					public void onErrorResponse(HttpResponse errorMsg) {
						CustomToast.showNetworkExceptionToast(
								SysMsgChatActivity.this, null);
					}

				});
	}

	/**
	 * 请求权限的处理结果
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SysMsgPermissionAskEvent event) {
		// Relies on toManipulateMsg having been set by an earlier command tap. The agreed flag
		// becomes "permission_agreed" or "permission_refused" on that message, which is then saved
		// and the list redrawn on the main thread.
		boolean isAgreed = event.isAgreed();
		DataMap dataMap = SysMsgHelper.getInstance().generateDataMap(
				toManipulateMsg);
		if (isAgreed) {
			dataMap.setRichMsgAskPermission("permission_agreed");
		} else {
			dataMap.setRichMsgAskPermission("permission_refused");
		}
		SysMsgHelper.getInstance().updateDataMapToMsg(dataMap, toManipulateMsg);
		chatFragment.refreshMsgList();
	}

	/**
	 * Registered for "intent_action_refresh" in initView; on each broadcast it marks the last
	 * command-tapped message as "processed" and redraws.
	 */
	class SdcardStateChanageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction();
			// Nothing happens until a command button has been tapped and toManipulateMsg is set.
			if (toManipulateMsg != null) {
				DataMap dataMap = SysMsgHelper.getInstance().generateDataMap(
						toManipulateMsg);
				dataMap.setCommand("processed");
				SysMsgHelper.getInstance().updateDataMapToMsg(dataMap,
						toManipulateMsg);
				chatFragment.refreshMsgList();
			}
		}
	}
}
