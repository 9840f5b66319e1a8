/*
 * Runs the chat screen for one IM peer or group. initView reads the intent extras (IM id, optional
 * conversation info, group and cooperation company data), rewrites the id and title in the extras,
 * and passes them as arguments to an EaseChatFragment that reports back through this activity as
 * its listener. Through those callbacks the activity stamps skin, receiver, sender and group
 * attributes on each outgoing message, maps custom message payloads to row types and row views,
 * and handles bubble, avatar, title bar and long clicks. For group chats a background lookup
 * fetches the user's group nickname, which later becomes fromNickName. onDestroy releases the
 * adapter's bitmaps, the local receiver and pending HTTP calls, and clears the static instance.
 */
package com.easemob.chatuidemo.ui;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseUserUtils;
import com.google.gson.Gson;
import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.model.GetUserGroupByUserIdAndGroupIdRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserGroupByUserIdAndGroupIdResponse;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.common.bean.message.JoinGroupItem;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow2ShareChild;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow2ShareHnService;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowChildCard;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowHnRes;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowHnService;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowInviteRes;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowJoinRes;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowMessageGame;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRowRecommendRes;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.hn.HnResourceActivity;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.message.EaseChatFragment;
import com.lanlatra.matchmake.message.HnResMsgHelper;
import com.lanlatra.matchmake.message.HnSetMealMsgHelper;
import com.lanlatra.matchmake.message.ShareChildCardMsgHelper;
import com.lanlatra.matchmake.message.ShareInviteGroupMsgHelper;
import com.lanlatra.matchmake.message.ShareJoinGroupMsgHelper;
import com.lanlatra.matchmake.message.ShareMessageGameHelper;
import com.lanlatra.matchmake.message.ShareMsgHelper;
import com.lanlatra.matchmake.message.ShareUserRecommendMsgHelper;
import com.lanlatra.matchmake.message.ZYShareParams;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.message.company.CompanyChatRoomSetActivity;
import com.lanlatra.matchmake.message.group.GroupDetailActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity implements EaseChatFragment.EaseChatFragmentListener {
	/**
	 * Gates the debug logging in the custom row type and row lookups.
	 */
	private final static boolean DEBUG = true;
	private final static String TAG = ChatActivity.class.getSimpleName();

	/**
	 * Key for the IM account id of the peer or group. When it is empty, initView derives it from
	 * the INTENT_DATA_EX_INFO object instead.
	 */
	public static final String INTENT_DATA_USERID = "userId";//IM账号
	public static final String INTENT_DATA_EX_INFO = "ex_info";
	public static final String INTENT_DATA_TITLE = "title";

	public static final String INTENT_DATA_TTJ_USER_ID = "intent_data_ttj_user_id";//天天缘用户ID
	public static final String INTENT_DATA_CHILD_CARD = "intent_data_child_card";//孩子分卡
	public static final String INTENT_DATA_SET_MEAL = "intent_data_set_meal";//红娘套餐
	public static final String INTENT_DATA_HN_RES = "intent_data_hn_res";//红娘自定义

	public static final String INTENT_DATA_TTJ_GROUP_ID = "ttj_group_id";//天天缘群ID
	public static final String INTENT_DATA_TTJ_GROUP_NAME = "ttj_group_name";
	public static final String INTENT_DATA_TTJ_GROUP_LOGO = "ttj_group_logo";
	public static final String INTENT_DATA_COMPANY_ID = "intent_data_company_id";
	public static final String INTENT_DATA_COMPANY_NAME = "intent_data_company_name";

	/**
	 * Request codes separate the three result paths in onActivityResult. RESULT_CODE_GROUP_NAME is
	 * the result code group detail returns when it carries a new group name or nickname.
	 */
	private static final int REQUEST_CODE_GROUP_DETAIL = 13;
	private static final int REQUEST_CODE_COMPANY_GROUP_DETAIL = 14;
	private static final int REQUEST_CODE_CONTEXT_MENU = 24;
	private static final int RESULT_CODE_GROUP_NAME = 1;

	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver broadcastReceiver;

	private HttpProxy mHttpProxy;

	public EaseChatFragment chatFragment;
	//聊天人或群id
	String toChatUsername;
	/** 当前会话在IM中的信息 */
	public UserInfoItem conversationInfo;

	/**
	 * Read from the "chatType" extra, defaulting to 1. Value 2 turns on the group member lookup,
	 * group detail navigation and group message attributes; value 3 blocks forwarding from the
	 * context menu.
	 */
	public int chatType;

	//指定群
	private String ttjGroupName;
	private String ttjGroupId;
	private String ttjGroupLogo;
	//戳戳联盟 合作公司群
	private String targetCooperationCompanyName;//戳戳联盟 合作公司群公司名称
	private String targetCooperationCompanyId;//戳戳联盟 合作公司群公司ID
	private String targetTtjUserId;//一对一 天天缘用户ID

	/**
	 * Set only when the group lookup succeeds. It supplies the group nickname sent as
	 * fromNickName, and onActivityResult updates it after the nickname is changed.
	 */
	private GetUserGroupByUserIdAndGroupIdResponse mResponse;

	/** 孩子分卡*/
	private ChildInfoItem childInfoItem;

	/** 长按操作相关 */
	protected ClipboardManager clipboard;

	/**
	 * Assigned in initView and cleared in onDestroy only while it still points to this instance,
	 * so destroying an older screen does not clear a newer one.
	 */
	public static ChatActivity activityInstance = null;

	/**
	 * 玩游戏结果的key（格式：我的环信号+朋友的环信号）
	 */
	public String messageGameIdKey;

	@Override public void onCreate(Bundle savedInstanceState) {
		mIsTranslucentStatus = false;
		super.onCreate(savedInstanceState);
	}

	@Override public void initView() {
		setContentView(R.layout.em_activity_chat);

		activityInstance = this;

		//聊天人或群id
		toChatUsername = getIntent().getExtras().getString(INTENT_DATA_USERID);
		//可能已经有了
		conversationInfo = (UserInfoItem) getIntent().getSerializableExtra(INTENT_DATA_EX_INFO);
		// Child card extra; it is stored here but nothing else in this class reads it.
		childInfoItem = (ChildInfoItem) getIntent().getSerializableExtra(INTENT_DATA_CHILD_CARD);
		chatType = getIntent().getExtras().getInt("chatType", 1);

		ttjGroupName = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_NAME);
		ttjGroupId = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_ID);
		ttjGroupLogo = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_LOGO);
		targetCooperationCompanyName = getIntent().getStringExtra(INTENT_DATA_COMPANY_NAME);
		targetCooperationCompanyId = getIntent().getStringExtra(INTENT_DATA_COMPANY_ID);

		// With conversation info, its user id becomes targetTtjUserId and an empty IM id is filled
		// from it, using getHuanXinId for group members and getHuanxinId otherwise. If the id is
		// still empty the screen shows a toast and finishes before creating the fragment or
		// registering the receiver.
		if (null != conversationInfo) {
			targetTtjUserId = conversationInfo.getUserId();

			if (TextUtils.isEmpty(toChatUsername)) {
				if (conversationInfo instanceof GroupUserInfo) {
					toChatUsername = ((GroupUserInfo) conversationInfo).getHuanXinId();
				} else {
					toChatUsername = conversationInfo.getHuanxinId();
				}
				if (TextUtils.isEmpty(toChatUsername)) {
					CustomToast.showToast(this, "聊天对象信息异常");
					finish();
					return;
				}
			}
			getIntent().getExtras().putString(INTENT_DATA_USERID, toChatUsername);

			//修正标题
			Bundle bundle = getIntent().getExtras();
			bundle.putString(INTENT_DATA_USERID, toChatUsername);
			bundle.putString(INTENT_DATA_TITLE, conversationInfo.getDisplayName());
			bundle.putString(INTENT_DATA_TTJ_USER_ID, targetTtjUserId);

			getIntent().putExtras(bundle);
		} else if (null != ttjGroupName) {
			Bundle bundle = getIntent().getExtras();
			bundle.putString(INTENT_DATA_TITLE, ttjGroupName);
			getIntent().putExtras(bundle);
		}

		chatFragment = new EaseChatFragment();
		//set arguments
		chatFragment.setArguments(getIntent().getExtras());
		chatFragment.setChatFragmentListener(this);

		// The right title button follows the peer through focus() when the conversation is with a
		// matchmaker, and opens the peer's profile otherwise.
		chatFragment.setOnTitleBarRightClickListener(new EaseChatFragment.TitleBarRightClickListener() {
			@Override public void onRightClick() {
				if (conversationInfo != null && conversationInfo.isHongNiang()) {
					focus();
				} else {
					toUserInfo();
				}
			}
		});

		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

		//此处通过获取群ID查找群信息，用于获取当前用户在群中的nickname
		if (chatType == 2 && null != ttjGroupId) {
			if (mHttpProxy == null) mHttpProxy = new HttpProxy(this);

			GetUserGroupByUserIdAndGroupIdRequest request = new GetUserGroupByUserIdAndGroupIdRequest();
			request.setUserToken(BaseInfo.getInstance().getUserToken());
			request.setGroupId(ttjGroupId);
			// Errors are ignored; mResponse then stays null and fromNickName falls back to the
			// user's own nickname or member number.
			mHttpProxy.post(request, new HttpProxy.OnResponse<GetUserGroupByUserIdAndGroupIdResponse>() {
				@Override public void onResponse(GetUserGroupByUserIdAndGroupIdResponse result) {
					if (result.isResultOk()) {
						mResponse = result;
					}
				}

				@Override public void onErrorResponse(HttpResponse errorMsg) {

				}
			});
		}

		registerBroadcastReceiver();
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		//玩游戏相关
		UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
		// The game key joins the two IM ids with no separator: own id "a1" and peer "b2" give
		// "a1b2".
		if (toChatUsername != null) {
			messageGameIdKey = userInfo.getHuanxinId() + toChatUsername;
		}
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	/**
	 * Recycles every non-null received bubble bitmap and the sent one held by the message adapter,
	 * then drops the references, before the fragment and its views are torn down.
	 */
	@Override protected void onDestroy() {
		if (null != chatFragment &&
				null != chatFragment.messageList &&
				null != chatFragment.messageList.messageAdapter) {
			EaseMessageAdapter adapter = chatFragment.messageList.messageAdapter;
			if (adapter.mReceiveBmpLs.size() > 0) {
				for (Bitmap bm : adapter.mReceiveBmpLs.values()) {
					if (null != bm) {
						bm.recycle();
					}
				}
				adapter.mReceiveBmpLs.clear();
			}

			if (null != adapter.mSendToBmp) {
				adapter.mSendToBmp.recycle();
				adapter.mSendToBmp = null;
			}
			adapter.mReceiveBunbleName = null;
		}

		unregisterBroadcastReceiver();

		// Pending requests, including the group lookup and the follow call, are cancelled here.
		if (null != mHttpProxy) {
			mHttpProxy.cancelAll();
		}

		super.onDestroy();

		if (activityInstance == this) {
			activityInstance = null;// 此处需要release ChatActivity 的 instance
		}
	}

	/**
	 * Keeps a single chat screen: an intent for the same IM id is handled normally, while one for
	 * a different id finishes this screen and starts a fresh chat with that intent.
	 */
	@Override protected void onNewIntent(Intent intent) {
		// 保证只有一个聊天页面
		String username = intent.getStringExtra("userId");
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}
	}

	@Override public void onBackPressed() {
		chatFragment.onBackPressed();
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	/**
	 * The fragment calls this for messages it sends; all attribute work happens in
	 * setEMMessageAttributeSend.
	 */
	@Override public void onSetMessageAttributes(EMMessage message) {
		Logs.v(TAG, "--- onSetMessageAttributes ");

		setEMMessageAttributeSend(message);
	}

	/**
	 * Group chats (type 2) open group detail with the IM group id and the app group name and id;
	 * any other type opens the company chat room settings with the current title. Both results are
	 * handled in onActivityResult.
	 */
	@Override public void onEnterToChatDetails() {
		if (chatType == 2) {
			CommonUtils.analytics(this, "MyPersonGroupToDetail");

			Intent intent = new Intent(this, GroupDetailActivity.class);
			intent.putExtra("groupId", toChatUsername);
			intent.putExtra("ttj_group_name", ttjGroupName);
			intent.putExtra("ttj_group_id", ttjGroupId);
			startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
		} else {
			//公司群
			Intent intent = new Intent(this, CompanyChatRoomSetActivity.class);
			intent.putExtra("chat_room_id", toChatUsername);
			intent.putExtra("chat_room_name", getIntent().getStringExtra(INTENT_DATA_TITLE));
			intent.putExtra("chat_room_ttj_group_id", getIntent().getStringExtra("chat_room_ttj_group_id"));
			startActivityForResult(intent, REQUEST_CODE_COMPANY_GROUP_DETAIL);
		}
	}

	@Override public void onAvatarClick(String username) {
		//头像点击事件
	}

	/**
	 * An isHn of "1" opens the matchmaker detail page. A username equal to the current user's id
	 * opens the own profile without toUserId, and any other id opens that user's profile. An empty
	 * username does nothing.
	 */
	@Override public void onAvatarClick(String username, EMMessage message, String isHn) {
		//头像点击事件
		CommonUtils.analytics(this, "ChatActivityBtnAvatar");
		if (!TextUtils.isEmpty(username)) {
			if (isHn != null && isHn.equals("1")) {
				HnDetailActivity.lunchToHnDetailActivity(this, username);
			} else if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(username)) {
				Intent intent = new Intent(ChatActivity.this, UserInfoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(ChatActivity.this, UserInfoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("toUserId", username);
				startActivity(intent);
			}

		}
	}

	/**
	 * Returns true when this activity handled the click, so the fragment can skip its default
	 * handling.
	 */
	@Override public boolean onMessageBubbleClick(EMMessage message) {
		boolean result = false;
		//点击气泡事件
		//分享app信息
		if (ShareMsgHelper.isShareWebPageMsg(message)) {
			ZYShareParams shareParams = ShareMsgHelper.getShareParams(message);
			if (null != shareParams) {
				String shareUrl = shareParams.getUrl();
				if (!TextUtils.isEmpty(shareUrl)) {
					// The activity id is everything after the marker and the marker must not start
					// the URL: ".../shareOutlineActive.do?id=88" opens the activity detail with id
					// "88". A share message without this marker falls through to the checks below.
					String flagStr = "shareOutlineActive.do?id=";
					int tmpPos = shareUrl.indexOf(flagStr);
					if (tmpPos > 0) {
						String newsId = shareUrl.substring(tmpPos + flagStr.length());
						if (!TextUtils.isEmpty(newsId)) {
							Intent intent = new Intent(this, ActiveDetailActivity.class);
							intent.putExtra("outLineActiveId", newsId);
							startActivity(intent);
							return true;
						}
					}
				}
			}
		}

		// A set meal payload opens its web detail page; otherwise a matchmaker resource payload
		// opens the resource screen.
		HnPackageInfo hnServiceSetMeal = HnSetMealMsgHelper.getShareParams(message);
		if (null != hnServiceSetMeal) {
			result = true;
			Intent intent = new Intent(this, HnWebContentActivity.class);
			try {
				// The user token is RSA-encrypted and hex-encoded before being placed in the URL
				// as the token parameter.
				byte[] b = BaseInfo.getInstance().getUserToken().getBytes();

				byte[] encryptToken = RSAEncrypt.encrypt(b);
				String toHex = ByteFormatUtil.bytesToHexString(encryptToken);

				// When the message lacks a relation id, the package id is copied in its place.
				if (hnServiceSetMeal.getMatchmakerPackageRelationId() == null) {
					hnServiceSetMeal.setMatchmakerPackageRelationId(hnServiceSetMeal.getMatchmakerPackageId());
				}
				// A matchmaker viewer passes their own userId; anyone else passes the chat
				// partner's, in a group chat the message sender's. collectUsedId is always the
				// current user.
				if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
					intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS +
							"/html/matchmaker/newMealDetaill.html?shopId=" +
							hnServiceSetMeal.getShopId() +
							"&packageId=" +
							hnServiceSetMeal.getPackageId() +
							"&ismatchmaker=" +
							BaseInfo.getInstance().getmUserInfo().getIsMatchmaker() +
							"&token=" +
							toHex +
							"&userId=" +
							BaseInfo.getInstance().getmUserInfo().getUserId() +
							"&collectUsedId=" +
							BaseInfo.getInstance().getmUserInfo().getUserId());
				} else {
					intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS +
							"/html/matchmaker/newMealDetaill.html?shopId=" +
							hnServiceSetMeal.getShopId() +
							"&packageId=" +
							hnServiceSetMeal.getPackageId() +
							"&ismatchmaker=" +
							BaseInfo.getInstance().getmUserInfo().getIsMatchmaker() +
							"&token=" +
							toHex +
							"&userId=" +
							(conversationInfo != null ? conversationInfo.getUserId()
									: IMExInfoHelper.getStringAttribute(message, "fromUserId")) +
							"&collectUsedId=" +
							BaseInfo.getInstance().getmUserInfo().getUserId());
				}
				// Any exception while encrypting or building the URL is only printed; the page is
				// not opened, yet result is already true.
				intent.putExtra("is_order", true);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			CustomItem customItem = HnResMsgHelper.getShareParams(message);
			if (null != customItem) {
				result = true;
				Intent intent = new Intent(this, HnResourceActivity.class);
				intent.putExtra("RES_ID", customItem.getId());
				startActivity(intent);
			}
		}
		return result;
	}

	/**
	 * Child card and set meal messages waiting to be shared get no context menu. Any other message
	 * is kept in contextMenuMessage, which onActivityResult reads when the menu returns.
	 */
	@Override public void onMessageBubbleLongClick(EMMessage message) {
		//消息框长按事件
  		/*1>分享孩子信息不能删除和转发，只能单聊转发
		//2>角色为红娘的用户的套餐聊天记录 不能删除和转发*/
		if(ShareChildCardMsgHelper.is2Share(message) || HnSetMealMsgHelper.is2Share(message)){

		}else{
			contextMenuMessage = message;
			startActivityForResult(new Intent(this, ContextMenuActivity.class).putExtra("message", message),
					REQUEST_CODE_CONTEXT_MENU);
		}

	}

	@Override public boolean onExtendMenuItemClick(int itemId, View view) {
		//扩展菜单栏点击事件
		return false;
	}

	/**
	 * The provider gives the message list its extra row types and builds the matching row views.
	 */
	@Override public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		EaseCustomChatRowProvider rowProvider = new EaseCustomChatRowProvider() {

			@Override public int getCustomChatRowTypeCount() {
				//自定义消息行的 发送和接收
				return 1 * 14 + 4;
			}

			// Checks run in a fixed order and the first match wins: game 17/18, recommendation
			// 11/12, group invite 13/14, group join 15/16, then revoked messages, child card to
			// share 1/2, child card 3/4, set meal to share 5/6, set meal 7/8, resource 9/10, else
			// -1. In each pair the odd number is received and the even one sent.
			@Override public int getCustomChatRowType(EMMessage message) {
				if (DEBUG) Logs.d(TAG, "--- getCustomChatRowType ");
				if (ShareMessageGameHelper.is2Share(message)) {
					if (message.direct == EMMessage.Direct.RECEIVE) {
						return 17;
					} else {
						return 18;
					}
				} else if (ShareUserRecommendMsgHelper.is2Share(message)) {
					if (message.direct == EMMessage.Direct.RECEIVE) {
						return 11;
					} else {
						return 12;
					}
				} else {
					RecommendItem recommendItem = ShareUserRecommendMsgHelper.getShareParams(message);
					if (null != recommendItem) {
						if (message.direct == EMMessage.Direct.RECEIVE) {
							return 11;
						} else {
							return 12;
						}
					}
				}

				if (ShareInviteGroupMsgHelper.is2Share(message)) {
					if (message.direct == EMMessage.Direct.RECEIVE) {
						return 13;
					} else {
						return 14;
					}
				} else {
					//分享加入群信息
					if (ShareJoinGroupMsgHelper.is2Share(message)) {
						if (message.direct == EMMessage.Direct.RECEIVE) {
							return 15;
						} else {
							return 16;
						}
					} else {
						//消息撤销
						if (message.getBooleanAttribute("em_revoke", false)) {
							message.setAttribute("ChildrenData", "");
							message.setAttribute("SetMealData", "");
							return -1;
						}
					}
					if (ShareChildCardMsgHelper.is2Share(message)) {
						if (message.direct == EMMessage.Direct.RECEIVE) {
							return 1;
						} else {
							return 2;
						}
					} else {
						ChildInfoItem item = ShareChildCardMsgHelper.getShareParams(message);
						if (item != null) {
							if (message.direct == EMMessage.Direct.RECEIVE) {
								return 3;
							} else {
								return 4;
							}
						} else {
							if (HnSetMealMsgHelper.is2Share(message)) {
								if (message.direct == EMMessage.Direct.RECEIVE) {
									return 5;
								} else {
									return 6;
								}
							} else {
								HnPackageInfo hnServiceSetMeal = HnSetMealMsgHelper.getShareParams(message);
								if (null != hnServiceSetMeal) {
									if (message.direct == EMMessage.Direct.RECEIVE) {
										return 7;
									} else {
										return 8;
									}
								} else {
									CustomItem customItem = HnResMsgHelper.getShareParams(message);
									if (null != customItem) {
										if (message.direct == EMMessage.Direct.RECEIVE) {
											return 9;
										} else {
											return 10;
										}
									} else {
										return -1;
									}
								}
							}
						}
					}
				}
			}

			// Builds rows only for text messages, in the order game, recommendation, invite, join,
			// child card, set meal. A resource payload is checked last and replaces any row built
			// in the card or set meal branch. Returns null when nothing matches.
			@Override public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter
					adapter) {
				if (DEBUG) Logs.d(TAG, "--- getCustomChatRow " + position + " ");

				EaseChatRow ret = null;
				if (message.getType() == EMMessage.Type.TXT) {
					if (ShareMessageGameHelper.is2Share(message)) {
						ret = new EaseChatRowMessageGame(ChatActivity.this, message, position,
								(EaseMessageAdapter) adapter);
						return ret;
					}
					RecommendItem recommendItem = ShareUserRecommendMsgHelper.getShareParams(message);
					if (null != recommendItem) {
						ret = new EaseChatRowRecommendRes(ChatActivity.this, message, position,
								(EaseMessageAdapter) adapter);
						return ret;
					}
					//分享邀请入群信息
					InviteGroupItem inviteGroupItem = ShareInviteGroupMsgHelper.getShareParams(message);
					if (null != inviteGroupItem) {
						ret = new EaseChatRowInviteRes(ChatActivity.this, message, position,
								(EaseMessageAdapter) adapter);
						return ret;
					}

					//分享加入入群信息
					JoinGroupItem joinGroupItem = ShareJoinGroupMsgHelper.getShareParams(message);
					if (null != joinGroupItem) {
						ret = new EaseChatRowJoinRes(ChatActivity.this, message, position,
								(EaseMessageAdapter) adapter);
						return ret;
					}
					//孩子分卡
					ChildInfoItem childInfoItem = ShareChildCardMsgHelper.getShareParams(message);
					if (null != childInfoItem) {
						if (ShareChildCardMsgHelper.is2Share(message)) {
							ret = new EaseChatRow2ShareChild(ChatActivity.this, message, position,
									(EaseMessageAdapter) adapter);
							((EaseChatRow2ShareChild) ret).setOnElementClick(
									new EaseChatRow2ShareChild.OnElementClick() {
										// Sending from the card row creates a new text message to
										// the current peer carrying the card as JSON under
										// ChildrenData, and sends it unless the fragment reports a
										// limit or prompt.
										@Override public void onSendClick(ChildInfoItem item, EMMessage message) {
											EMMessage msg = EMMessage.createTxtSendMessage("[亲友缘分卡]",
													toChatUsername);
											msg.setAttribute("ChildrenData", new Gson().toJson(item));
											if (!chatFragment.isNeedToLimitOrPrompt()) {
												chatFragment.sendMessage(msg);
											}
										}
									});
						} else {
							ret = new EaseChatRowChildCard(ChatActivity.this, message, position,
									(EaseMessageAdapter) adapter);
						}
					} else {
						//只分享红娘服务套餐
						if (HnSetMealMsgHelper.is2Share(message)) {
							ret = new EaseChatRow2ShareHnService(ChatActivity.this, message, position,
									(EaseMessageAdapter) adapter);
							((EaseChatRow2ShareHnService) ret).setOnElementClick(
									new EaseChatRow2ShareHnService.OnElementClick() {
										// Same flow as the child card: the package goes as JSON
										// under SetMealData in a new text message to the current
										// peer.
										@Override public void onSendClick(HnPackageInfo item, EMMessage message) {
											EMMessage msg = EMMessage.createTxtSendMessage("[红娘套餐]",
													toChatUsername);
											msg.setAttribute("SetMealData", new Gson().toJson(item));
											if (!chatFragment.isNeedToLimitOrPrompt()) {
												chatFragment.sendMessage(msg);
											}
										}
									});
						} else {
							HnPackageInfo hnServiceSetMeal = HnSetMealMsgHelper.getShareParams(message);

							if (null != hnServiceSetMeal) {
								ret = new EaseChatRowHnService(ChatActivity.this, message, position,
										(EaseMessageAdapter) adapter);
							}
						}
					}
					// Runs after the card and set meal branches, so a message carrying a resource
					// payload always gets the resource row.
					CustomItem customItem = HnResMsgHelper.getShareParams(message);
					if (null != customItem) {
						ret = new EaseChatRowHnRes(ChatActivity.this, message, position,
								(EaseMessageAdapter) adapter);
						return ret;
					}
				}
				if (DEBUG) Logs.d(TAG, "--- getCustomChatRow end " + position + " " + ret);
				return ret;
			}
		};

		return rowProvider;
	}

	/**
	 * Fills an outgoing message with the sender's skin settings, the receiver's profile taken from
	 * conversationInfo, the sender's profile and company fields, the cooperation company and the
	 * group fields. A null message is left untouched.
	 */
	public void setEMMessageAttributeSend(EMMessage message) {
		if (message != null) {
			UserInfoItem user = BaseInfo.getInstance().getmUserInfo();
			//换肤相关
			if (user.getMessageBoxPic() != null && !user.getMessageBoxPic().equals("")) {
				// The message box setting is split on commas and only the first part is sent, and
				// only when there are at least two parts: "l.png,r.png" gives messageBoxPicLeft
				// "l.png", while "l.png" alone gives "".
				String bunbble[] = user.getMessageBoxPic().split(",");
				if (bunbble.length >= 2 && bunbble[0] != null && bunbble[1] != null) {
					message.setAttribute("messageBoxPicLeft", bunbble[0]);
				} else {
					message.setAttribute("messageBoxPicLeft", "");
				}
			} else {
				message.setAttribute("messageBoxPicLeft", "");
			}
			if (user.getPortraitBoxPic() != null && !user.getPortraitBoxPic().equals("")) {
				message.setAttribute("portraitBoxPic", user.getPortraitBoxPic());
			} else {
				message.setAttribute("portraitBoxPic", "");
			}
			if (user.getMessageBoxColor() != null && !user.getMessageBoxColor().equals("")) {
				message.setAttribute("messageBoxColor", user.getMessageBoxColor());
			} else {
				message.setAttribute("messageBoxColor", "");
			}

			// Receiver fields come from conversationInfo. The user id falls back to the locally
			// cached user for the IM id, and sex, company auth and matchmaker flag are always sent
			// as strings.
			if (conversationInfo != null) {
				EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
				if (conversationInfo.getUserId() != null) {
					message.setAttribute("userId", conversationInfo.getUserId());
				} else if (easeUser != null) {
					message.setAttribute("userId", easeUser.getUserId());
				}

				if (conversationInfo.getMemberNo() != null) {
					message.setAttribute("memberNo", conversationInfo.getMemberNo());
				}

				message.setAttribute("sex", "" + conversationInfo.getSex());
				if (conversationInfo.getPortraitUrl() != null) {
					message.setAttribute("headFilePath", conversationInfo.getPortraitUrl());
				}

				if (conversationInfo.getNickname() != null) {
					message.setAttribute("nickName", conversationInfo.getNickname());
				}
				message.setAttribute("isCompanyAuth", "" + conversationInfo.getIsCompanyAuth());

				message.setAttribute("isHn", "" + conversationInfo.getIsMatchmaker());
			} else {
				Logs.w(TAG, "---- conversationInfo is NULL! ---");
			}

			message.setAttribute("fromUserId", user.getUserId());
			message.setAttribute("fromMemberNo", user.getMemberNo());
			message.setAttribute("fromSex", "" + user.getSex());
			message.setAttribute("fromHeadFilePath", user.getAuthPortraitUrl());
			// fromNickName prefers the group nickname from the lookup, then the user's nickname,
			// then the member number.
			if (mResponse != null &&
					mResponse.getUserGroupMap() != null &&
					!TextUtils.isEmpty(mResponse.getUserGroupMap().getGroupNickName())) {
				message.setAttribute("fromNickName", mResponse.getUserGroupMap().getGroupNickName());
			} else if (!TextUtils.isEmpty(user.getNickname())) {
				message.setAttribute("fromNickName", user.getNickname());
			} else {
				message.setAttribute("fromNickName", user.getMemberNo());
			}
			// For matchmakers, fromIsCompanyAuth follows matchmakerStatus "1". For other users it
			// follows isCompanyAuth, and only authenticated users send a company name, using
			// concealName when companyNameStatus is "0" and concealName is set.
			if ("1".equals(user.getIsMatchmaker())) {
				if ("1".equals(user.getMatchmakerStatus())) {
					message.setAttribute("fromIsCompanyAuth", "1");
				} else {
					message.setAttribute("fromIsCompanyAuth", "0");
				}
				message.setAttribute("fromCompanyName", user.getCompanyName());
			} else {
				if (user.getIsCompanyAuth()) {
					message.setAttribute("fromIsCompanyAuth", "1");
				} else {
					message.setAttribute("fromIsCompanyAuth", "0");
				}
				if (user.getIsCompanyAuth()) {
					if ("0".equals(BaseInfo.getInstance().getmUserInfo().getCompanyNameStatus())) {
						if (user.getConcealName() != null) {
							message.setAttribute("fromCompanyName", user.getConcealName());
						} else {
							message.setAttribute("fromCompanyName", user.getCompanyName());
						}
					} else {
						message.setAttribute("fromCompanyName", user.getCompanyName());
					}
				}
			}

			// fromIsHn is only ever set to "1"; for other users the attribute is left out.
			if (user.getIsMatchmaker().equals("1") || user.getPublicMatchmakerStatus().equals("1")) {
				message.setAttribute("fromIsHn", "1");
			}
			// The cooperation company name is sent only together with a non-empty company id.
			if (!TextUtils.isEmpty(targetCooperationCompanyId)) {
				message.setAttribute("cooperation_company_id", targetCooperationCompanyId);

				if (!TextUtils.isEmpty(targetCooperationCompanyName)) {
					message.setAttribute("cooperation_company_name", targetCooperationCompanyName);
				}
			}

			// Group id, name and logo are added only in group chats and only when present.
			if (2 == chatType) {
				if (null != ttjGroupId) message.setAttribute("groupId", ttjGroupId);
				if (null != ttjGroupName) message.setAttribute("groupName", ttjGroupName);
				if (null != ttjGroupLogo) message.setAttribute("groupLogo", ttjGroupLogo);
			}
		}
	}

	/**
	 * Resolves the peer's user id from conversationInfo, otherwise from the locally cached user
	 * for the IM id. With no id a toast is shown; with an id the profile opens only when the
	 * conversation is not with a matchmaker.
	 */
	protected void toUserInfo() {
		CommonUtils.analytics(this, "ChatActivityBtnProfile");

		String userId = null;
		if (null != conversationInfo && conversationInfo.getUserId() != null) {
			userId = conversationInfo.getUserId();
		} else {
			EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
			if (easeUser != null) {
				userId = easeUser.getUserId();
			}
		}

		if (userId == null) {
			Logs.e(TAG, "user id is null !");
			Toast.makeText(this, "user id is null !", Toast.LENGTH_LONG).show();
		} else {
			if (conversationInfo == null || !conversationInfo.isHongNiang()) {
				Intent intent = new Intent(ChatActivity.this, UserInfoActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("toUserId", userId);
				startActivity(intent);
			}
		}
	}

	/**
	 * The message chosen by the last long click; the context menu result acts on it.
	 */
	protected EMMessage contextMenuMessage;

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CODE_GROUP_DETAIL:
				if (RESULT_CODE_GROUP_NAME == resultCode) {
					// A new group name updates the stored name and the title. A new nickname
					// updates the cached lookup result, so later messages carry it as
					// fromNickName.
					String groupName = data.getStringExtra("group_name");
					if (groupName != null) {
						ttjGroupName = groupName;
						chatFragment.refreshTitle(groupName);
					}

					String grouNickName = data.getStringExtra("group_nick_name");
					if (!TextUtils.isEmpty(grouNickName) && mResponse != null && mResponse.getUserGroupMap() != null)
						mResponse.getUserGroupMap().setGroupNickName(grouNickName);
				}
				break;
			case REQUEST_CODE_COMPANY_GROUP_DETAIL:
				if (RESULT_OK == resultCode) {
					// The new room name updates the title, and the same result data is passed on
					// to this screen's caller.
					ttjGroupName = data.getStringExtra("chat_room_name");

					chatFragment.refreshTitle(ttjGroupName);
					setResult(RESULT_OK, data);
				}
				break;
			case REQUEST_CODE_CONTEXT_MENU:
				// Menu result codes: 1 copies the text, 2 deletes, 3 forwards (refused for
				// chatType 3), 4 revokes, 5 clears the history.
				switch (resultCode) {
					case 1:
						//复制消息
						if (contextMenuMessage != null) {
							// The body is cast to a text body, so copying assumes a text message.
							clipboard.setText(((TextMessageBody) contextMenuMessage.getBody()).getMessage());
						}
						break;
					case 2:
						//删除消息
						chatFragment.deleteMessage(contextMenuMessage);
						break;
					case 3:
						//转发消息
						if (chatType == 3) {
							Toast.makeText(this, R.string.chatroom_not_support_forward, Toast.LENGTH_LONG).show();
							break;
						}
						Intent intent = new Intent(ChatActivity.this, ForwardMessageActivity.class);
						intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
						startActivity(intent);
						break;
					case 4:
						//撤回消息
						chatFragment.revokeMessage(contextMenuMessage);
						break;
					case 5:
						//清空聊天记录
						chatFragment.emptyHistory();
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Listens for local contact deletion broadcasts; when the deleted IM id equals this chat's id,
	 * the screen finishes with RESULT_OK.
	 */
	private void registerBroadcastReceiver() {
		broadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_contact_deleted");
		broadcastReceiver = new BroadcastReceiver() {
			@Override public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("action_contact_deleted")) {
					String deleteHuanXinId = intent.getStringExtra("huanXinID");
					if (toChatUsername.equals(deleteHuanXinId)) {

						ChatActivity.this.setResult(RESULT_OK);
						finish();
					}
				}
			}
		};
		broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
	}

	private void unregisterBroadcastReceiver() {
		// Both references are null if initView returned before registering, so this check lets
		// onDestroy skip unregistering.
		if (null != broadcastManager && null != broadcastReceiver) {
			broadcastManager.unregisterReceiver(broadcastReceiver);
		}
	}

	/**
	 * 关注
	 */
	private void focus() {
		// Follows the conversation user. On an "ok" result the right title button's image is
		// cleared and its text changes to "已关注". Other results show the server's message, and
		// request errors go through HttpResponseHelper.
		ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
		mConcernSomeoneRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		mConcernSomeoneRequest.setToUserId(conversationInfo.getUserId());

		if (mHttpProxy == null) mHttpProxy = new HttpProxy(this);

		mHttpProxy.post(mConcernSomeoneRequest, new HttpProxy.OnResponse<RequestReponse>() {
			@Override public void onResponse(RequestReponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				String state = result.getResult();
				if ("ok".equals(state)) {
					CustomToast.showToast(ChatActivity.this, R.string.action_success);
					chatFragment.getTitleBar().setRightImageResource(0);
					chatFragment.getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
					chatFragment.getTitleBar().getRightTextView().setText("已关注");
				} else {
					CustomToast.showToast(ChatActivity.this, result.getMessageToPrompt());
				}
			}

			@Override public void onErrorResponse(HttpResponse errorMsg) {
				HttpResponseHelper.exceptionPrompt(ChatActivity.this, errorMsg);
			}
		});
	}
}
