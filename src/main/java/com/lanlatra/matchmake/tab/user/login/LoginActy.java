/*
 * Runs the login screen: password login and sign-in through the ShareSDK Weibo, WeChat and QQ
 * platforms, each ending in server requests whose replies come back on mHandler and are dispatched
 * by handleMessaged on msg.what. A password login sends mloginInfo under LOGIN_MATCHMAKE. On
 * success it either sends the user to SignSelfInfoActy or sends loginBackInfo under LOGIN_IN_BACK,
 * whose success runs LoginHanXin to sign in to EaseMob chat, load contacts and groups, and open
 * MainActy. A third-party sign-in goes from authorize through onComplete, which fills
 * loginByThirdInfo and posts a message through UIHandler to handleMessage. That sends the
 * LOGIN_THIRD_MATCHMAKE request, whose reply either shows the phone-binding tip or continues to
 * LOGIN_IN_BACK. The static userName and passWord carry credentials passed in the intent so the
 * screen can log in by itself once.
 */
package com.lanlatra.matchmake.tab.user.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.HanziToPinyin;
import com.mob.tools.utils.UIHandler;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZhangYuanApp;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.login.ExistLoginName;
import com.lanlatra.matchmake.info.login.LoginBackInfo;
import com.lanlatra.matchmake.info.login.LoginByThirdInfo;
import com.lanlatra.matchmake.info.login.LoginInfo;
import com.lanlatra.matchmake.info.login.SharedPreferenceData;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.baseacty.DevelopSettingActy;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.tab.message.db.DbOpenHelper;
import com.lanlatra.matchmake.tab.message.db.UserDao;
import com.lanlatra.matchmake.tab.message.domain.User;
import com.lanlatra.matchmake.tab.user.register.BindingActy;
import com.lanlatra.matchmake.login.register.FindPasswordActivity;
import com.lanlatra.matchmake.tab.user.register.RegisterActy;
import com.lanlatra.matchmake.tab.user.register.SignSelfInfoActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.MyDialog;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for every button, as the ShareSDK platform listener, and as the
 * Handler.Callback that UIHandler delivers the platform results to.
 */
@SuppressLint("ShowToast")
public class LoginActy extends BaseActy implements View.OnClickListener,PlatformActionListener,Handler.Callback{
	// ui初始化
	private LoginActy instance = null;
	/**
	 * Slide-in animation with an elastic interpolator, built in bindViews and played on both input
	 * fields when startLogin finds either of them empty.
	 */
	private Animation anim;
	private ElasticInterpolator interpolator;
	private AutoCompleteTextView userNameET;
	private EditText passwordET;
	private Button loginBTN,qqLogin;
	private TextView forgetPassword,bindingBTN,cancleTV;
	private Button sinaLogin,weixinlogin,register; // 三方登录和注册
	private LinearLayout tipLL;
	private TextView changeNetTV;//开发设置切换
	// 服务端接口
	private HttpApi httpApi;
	// 数据源
	private LoginInfo mloginInfo; //正常登录
	/**
	 * Second request in the chain, sent after the password or third-party request succeeds; only
	 * its success starts the chat login.
	 */
	private LoginBackInfo loginBackInfo;//正常登录以后返回
	private LoginByThirdInfo loginByThirdInfo;//第三方登录
	/**
	 * Filled from the "userName" and "passWord" intent extras. When both are non-null, findViews
	 * fills the fields, logs in at once and then nulls both, so the automatic login runs only
	 * once.
	 */
	public static  String userName = null;// 自动登录用的
	public static String passWord = null;
	
	/**
	 * Message codes for mHandler; they must stay distinct because handleMessaged switches on
	 * msg.what alone.
	 */
	private final int LOGIN_MATCHMAKE = 18; // 登录
	private static final int LOGIN_IN_BACK = 214872; // 登录返回
	private static final int LOGIN_IN_EXIST = 214873;
	private static final int LOGIN_THIRD_MATCHMAKE = 214880;//第三方登录 
	SharedPreferences sharedPreferences;// 登录完成后存入的登录信息
	/*第三方登录*/
	private static final int MSG_ACTION_CCALLBACK = 2; 
	
	public static boolean isLogin = false;

	/**
	 * Failure branches stop the progress bar that startLogin or handleMessage started. Branches
	 * that chain to another request leave it running, so the spinner covers the whole chain.
	 */
	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case LOGIN_MATCHMAKE:// 登录接口正常返回
				// Runs before the result is checked, so any reply to the login request sets the
				// stored register state to 3. onCreate redirects only when that state is 1.
				SharedPreferenceData.setRegister(3, mContext);
				// "0" is treated as success in every branch here. Example: "0" with an empty sex
				// opens SignSelfInfoActy and finishes this screen; "0" with a sex set sends
				// loginBackInfo.
				if (mloginInfo.requestResult().equals("0")) {
					if (TextUtils.isEmpty(BaseInfo.mPersonalInfo.getSex())) {
						//用户没有完善资料
						ProgressDialogUtil.stopProgressBar();
						Intent intent = new Intent(this, SignSelfInfoActy.class);
						startActivity(intent);
						finish();
					} else {
						//直接请求登录接口
						HttpApi.getInstance().doActionWithMsg(loginBackInfo, mHandler,
								LOGIN_IN_BACK);
					}
				} else {
					ProgressDialogUtil.stopProgressBar();
					// An empty message is shown as a connection timeout.
					if (TextUtils.isEmpty(mloginInfo.message)) {
						CustomToast.showToast(this, "网络连接超时,请重试~");
					} else if (mloginInfo.message.equals("登录失败，您是管理员账号请在登录界面下载管理员版本！")) {
						MyDialog customDialog = Util.getDialog(mContext,
								"小缘温馨提示", "您是管理员，请下载管理员版本!", "确定",
								"取消");
						customDialog.setOnClickListener(R.id.ok,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										customDialog.dismiss();
										Intent it = new Intent(
												Intent.ACTION_VIEW);
										it.setData(Uri.parse(ConstString.DownLoadURL));
										// A chooser with no title asks the user which app should
										// open ConstString.DownLoadURL.
										it = Intent.createChooser(it, null);
										mContext.startActivity(it);
									}
								});
						customDialog.setOnClickListener(R.id.cancel,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										customDialog.dismiss();
									}
								});
						customDialog.show();
					}else {
						CustomToast.showToast(this, mloginInfo.message);
					}
				}
				break;
			case LOGIN_IN_BACK: // 登录后返回操作
					// On success the progress bar is not stopped here; LoginHanXin stops it once
					// the chat login ends. The event name is recorded with both analytics
					// libraries.
					if (loginBackInfo.requestResult().equals("0")) {
						//环信登录
						LoginHanXin();
						MobclickAgent.onEvent(mContext, "ZhangyuanLogin");
						TCAgent.onEvent(mContext, "ZhangyuanLogin");
			        } else {
						ProgressDialogUtil.stopProgressBar();
						CustomToast.showToast(
								mContext,
								TextUtils.isEmpty(loginBackInfo.getMessage()) ? "网络异常！"
										: loginBackInfo.getMessage());
					}
				break;
			case LOGIN_IN_EXIST:
						// On success the password login request is sent again with a 30000 ms
						// timeout; otherwise a toast and a one-button warning dialog are shown.
						if (existLoginName.requestResult().equals("0")) {
							httpApi.doActionWithMsgAndTimeOut(mloginInfo, mHandler, LOGIN_MATCHMAKE,30000);
						} else {
							ProgressDialogUtil.stopProgressBar();
							CustomToast.showToast(this, TextUtils.isEmpty(mloginInfo.message)?"网络连接超时,请重试~":existLoginName.getMessage());
							// The cancel text is null, and only the OK button gets a handler,
							// which just dismisses.
							final MyDialog myDialog = new MyDialog(mContext,"小缘温馨提示","你的账号在另一台手机登录，您的密码可能已经泄露，如果不是您的操作，请尽快更换密码","确认",null);
							myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									myDialog.dismiss();
								}
							});
							myDialog.show();
				}
				break;
			case LOGIN_THIRD_MATCHMAKE:// 第三方登录
					Log.i("WHG", "----第三方接口请求----"+loginByThirdInfo.requestResult()+"---error info----"+loginByThirdInfo.getMessage());
					// An empty login name in the personal info means the third-party account has
					// no bound account yet. The tip panel then offers binding, which passes openID
					// on to BindingActy.
					if (loginByThirdInfo.requestResult().equals("0")) {
						// 判断是否注册过
						if(TextUtils.isEmpty(BaseInfo.mPersonalInfo.getLoginName())){
							//提示绑定手机号并验证
							tipLL.setVisibility(View.VISIBLE); 
							ProgressDialogUtil.stopProgressBar();
						}else {
							//完成正常登陆进入主界面
							HttpApi.getInstance().doActionWithMsg(
									loginBackInfo, mHandler, LOGIN_IN_BACK);
							// loginType is the event id set by the button that started the
							// sign-in: "WeiboLogin", "WeixinLogin" or "QQLogin".
							MobclickAgent.onEvent(mContext, loginType);
							TCAgent.onEvent(mContext, "ThirdLogin");
						}
					} else {
						ProgressDialogUtil.stopProgressBar();
						// A blank or whitespace-only message is shown as a third-party timeout.
						CustomToast.showToast(
								mContext,
								TextUtils.isEmpty(loginByThirdInfo.getMessage().trim()) ? "第三方网络连接超时,请重试~"
										: loginByThirdInfo.getMessage());
					}
				break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With register state 1, the screen jumps to SignSelfInfoActy and finishes without setting
		// a layout or creating any field. An "islogin" extra of "1" skips the jump and forces the
		// login screen.
		if(SharedPreferenceData.getRegister(this)==1&&!"1".equals(getIntent().getStringExtra("islogin"))){
			Intent intent = new Intent(this, SignSelfInfoActy.class);
			startActivity(intent);
			finish();
		}else {
			// Both request objects are created before isRegisterToo so that a login started from
			// findViews can already chain into them.
			loginBackInfo = new LoginBackInfo(this);
			loginByThirdInfo = new LoginByThirdInfo(this);
			isRegisterToo();
		}
	}
	
	private void isRegisterToo() {
		// The order matters: the layout must exist before findViews, and mloginInfo and the intent
		// extras must be ready first, because findViews may call startLogin immediately.
		setContentView(R.layout.acty_login);
		instance = this;
		ShareSDK.initSDK(this);
		ZhangYuanApp.addActivity(this);
		mloginInfo = new LoginInfo(this);
		// "0" means do not create a chat account; LoginHanXin's error path sets it to "1" for a
		// single retry.
		mloginInfo.isCreateHuanxin = "0";
		// 注册时的自动登录
		passWord= getIntent().getStringExtra("passWord");
		userName = getIntent().getStringExtra("userName");
		bindViews();
		findViews();
	}

	@Override
	protected void onDestroy() {
		// Also stops the application-wide location client and nulls it, so other code sees that it
		// is gone.
		ShareSDK.stopSDK(this);
		if (null !=ZhangYuanApp.locationClient && ZhangYuanApp.locationClient.isStarted()) {
			ZhangYuanApp.locationClient.stop();
			ZhangYuanApp.locationClient = null;
		}
		super.onDestroy();
	}
	 
	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes every activity that ZhangYuanApp tracks, then still passes the key to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ZhangYuanApp.finishAllActy();
		}
		return super.onKeyDown(keyCode, event);
	}
	private void findViews() {

		userNameET = (AutoCompleteTextView) findViewById(R.id.al_et_name);
		passwordET = (EditText) findViewById(R.id.al_et_pass);
		loginBTN = (Button) findViewById(R.id.al_btn_login);
		changeNetTV = (TextView) findViewById(R.id.al_change_net);
		forgetPassword = (TextView) findViewById(R.id.al_tv_forgetpassword);
		// 三方登录
		sinaLogin = (Button) findViewById(R.id.al_btn_sinaLogin);
		weixinlogin = (Button) findViewById(R.id.al_btn_weixinlogin);
		qqLogin = (Button) findViewById(R.id.al_btn_qqLogin);
		register = (Button) findViewById(R.id.al_btn_register);
		
		loginBTN.setOnClickListener(this);
		forgetPassword.setOnClickListener(this);
		userNameET.setOnClickListener(this);
		passwordET.setOnClickListener(this);
		// 三方登录
		sinaLogin.setOnClickListener(this);
		weixinlogin.setOnClickListener(this);
		qqLogin.setOnClickListener(this);
		register.setOnClickListener(this);
		// The developer-settings link only responds in debug mode.
		if (ConstString.mDebug) {
			changeNetTV.setOnClickListener(this);
		}

		// Three cases: intent credentials fill the fields and log in; empty stored values leave
		// the fields blank; otherwise the stored name and password are prefilled. Every write in
		// this class stores an empty password.
		SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
		String name = sharedPreferences.getString("userName", "");
		String pwd = sharedPreferences.getString("PassWord", "");
		if (userName != null && passWord != null) {
			passwordET.setText(passWord.toString());
			userNameET.setText(userName.toString());
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("userName", userName.toString());
			editor.putString("PassWord", "");
			editor.commit();
			startLogin(userName.toString(), passWord.toString());
			// Cleared after use so that recreating the activity does not log in again.
			userName = null;
			passWord = null;
		} else if (name.equals("") && pwd.equals("")) {
		} else {
			userNameET.setText(name);
			passwordET.setText(pwd);
		}
		
		// Hidden until a third-party login returns no login name.
		tipLL = (LinearLayout) findViewById(R.id.al_ll_tip);
		tipLL.setVisibility(View.GONE);
		bindingBTN = (TextView) findViewById(R.id.al_tv_ok);
		cancleTV = (TextView) findViewById(R.id.al_tv_cancle);
		bindingBTN.setOnClickListener(this);
		cancleTV.setOnClickListener(this);
	}

	/**
	 * Must run before findViews, because startLogin uses httpApi, and anim on its empty-field
	 * path.
	 */
	private void bindViews() {
		httpApi = HttpApi.getInstance();
		// 动画
		anim = AnimationUtils.loadAnimation(LoginActy.this,
				R.anim.slide_in_left);
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
		anim.setInterpolator(interpolator);
	}

	/**
	 * isTwoLoad counts chat-login failures for the single retry. openID keeps the platform user id
	 * for binding, and loginType names the analytics event.
	 */
	private int isTwoLoad = 0;
	private String openID;
	private String loginType;
	/**
	 * Every click, handled here or not, is also passed to BaseActy through super.onClick.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.al_tv_forgetpassword://忘记密码
			intent = new Intent(instance, FindPasswordActivity.class);
			// Wrapping the intent in new Intent only copies it; the target is the same.
			startActivity(new Intent(intent));
			break;
			case R.id.al_btn_login:// 登录
					// 请求登录的数据源
					startLogin(userNameET.getText().toString(), passwordET.getText().toString());
				break;
			case R.id.al_change_net://开发者模式
					Intent developIntent = new  Intent(this,DevelopSettingActy.class);
					developIntent.putExtra("loginGoIn", true);
					startActivity(developIntent);
				break;
		case R.id.al_btn_sinaLogin:
			//三方新浪微博登录
			authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
			// loginType is read only in the LOGIN_THIRD_MATCHMAKE branch of handleMessaged.
			loginType = "WeiboLogin";
			break;
		case R.id.al_btn_weixinlogin:
			//三方微信登录
			authorize(ShareSDK.getPlatform(Wechat.NAME));
			loginType = "WeixinLogin";
			break;
		case R.id.al_btn_qqLogin:
			//三方QQ登录
			authorize(ShareSDK.getPlatform(QQ.NAME));
			loginType = "QQLogin";
			break;
		case R.id.al_btn_register://注册
			intent = new Intent(instance, RegisterActy.class);
			startActivity(new Intent(intent));
			break;
		case R.id.al_tv_cancle:
			//取消绑定
			tipLL.setVisibility(View.GONE);
			break;
		case R.id.al_tv_ok:
			//去绑定
			tipLL.setVisibility(View.GONE);
			intent = new Intent(mContext,BindingActy.class);
			intent.putExtra("openID", openID);
			startActivity(intent);
			break;
		}
		super.onClick(v);
	}
	
	 /**
	  * Both branches register this as listener, turn SSO off and call showUser(null), which later
	  * answers through onComplete, onError or onCancel.
	  */
	 private void authorize(Platform plat) {
			// An already valid authorization is removed and WebView cookies are cleared first, so
			// the user has to sign in again instead of reusing the previous account.
			if (plat.isValid()) {
				plat.removeAccount();
				CookieSyncManager.createInstance(plat.getContext());  
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();  
                CookieSyncManager.getInstance().sync();
                plat.setPlatformActionListener(this);
                plat.SSOSetting(false);
                plat.showUser(null);
			} else {
				plat.setPlatformActionListener(this);
				// 关闭SSO授权
				plat.SSOSetting(false);
				plat.showUser(null);
				plat.removeAccount();
			}
		}

	/**
	 * Its loginName is set in startLogin; its result is read in the LOGIN_IN_EXIST branch.
	 */
	ExistLoginName existLoginName = new ExistLoginName();
	/**
	 * 正常登录
	 * 
	 * @param userName
	 * @param PassWord
	 */

	private void startLogin(String userName, String PassWord) {
		// Needs both values non-empty. Example: ("abc", "") plays the shake animation and shows a
		// toast without sending anything. With no network, only a toast is shown. Otherwise
		// autoLogin is set to "1", the spinner starts, the name is stored with an empty password,
		// and the request goes out with a 30000 ms timeout, its reply arriving as LOGIN_MATCHMAKE.
		Log.i("TAG", "userName--->"+userName);
		mloginInfo.mUserName = userName;
		mloginInfo.mPassword = PassWord;
		// 登录请求
		if (!TextUtils.isEmpty(mloginInfo.mUserName)&& !TextUtils.isEmpty(mloginInfo.mPassword)) {
			// 判断是否有网络连接
			if (!Util.hasNet(instance)) {
				CustomToast.showToast(getApplicationContext(), "请检查网络", 1000);
			} else {
				mloginInfo.setAutoLogin("1");
				ProgressDialogUtil.startProgressBar(instance, "正在登录中...");
				SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("userName", userName);
				editor.putString("PassWord", "");
				editor.commit();
				existLoginName.loginName = userName;
				httpApi.doActionWithMsgAndTimeOut(mloginInfo,mHandler, LOGIN_MATCHMAKE,30000);
			}
		} else {
			userNameET.startAnimation(anim);
			passwordET.startAnimation(anim);
			CustomToast.showToast(getApplicationContext(), "帐号或密码不能为空", 1000);
		}
	}
	
	/**
	 * Copies a fixed set of profile keys from res into a JSON string in memberInfo and keeps the
	 * platform user id as openID. res.get(key).toString() expects every listed key to be present.
	 * Example: a WeChat result gives third "weixin" and memberInfo {"sex":…,"nickname":…,…}.
	 */
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		JSONObject param = new JSONObject();
		if (platform.getName().equals(Wechat.NAME)) {
			loginByThirdInfo.third = "weixin"; // 微信
			openID = platform.getDb().getUserId();
			loginByThirdInfo.openID = platform.getDb().getUserId();
			// Only the WeChat branch also fills provinceName, cityName and autoLogin.
			loginByThirdInfo.provinceName = res.get("province").toString();
			loginByThirdInfo.cityName = res.get("city").toString();
			loginByThirdInfo.autoLogin = "1";
			try {
				param.put("sex", res.get("sex").toString());
				param.put("nickname", res.get("nickname").toString());
				param.put("province", res.get("province").toString());
				param.put("headimgurl", res.get("headimgurl").toString());
				param.put("city", res.get("city").toString());
				param.put("country", res.get("country").toString());
				loginByThirdInfo.memberInfo = param.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (platform.getName().equals(QQ.NAME)) {
			loginByThirdInfo.third = "qq"; // qq
			openID = platform.getDb().getUserId();
			loginByThirdInfo.openID = platform.getDb().getUserId();
			try {
				param.put("gender", res.get("gender").toString());
				param.put("nickname", res.get("nickname").toString());
				param.put("province", res.get("province").toString());
				param.put("figureurl_qq_1", res.get("figureurl_qq_1").toString());
				param.put("figureurl_qq_2", res.get("figureurl_qq_2").toString());
				param.put("city", res.get("city").toString());
				loginByThirdInfo.memberInfo = param.toString();
				Log.i("WHG", "----Json---"+param.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (platform.getName().equals(SinaWeibo.NAME)) {
			loginByThirdInfo.third = "sina"; // 新浪微博
			openID = platform.getDb().getUserId();
			loginByThirdInfo.openID = platform.getDb().getUserId();
			try {
				param.put("screen_name", res.get("screen_name").toString());
				param.put("gender", res.get("gender").toString());
				param.put("description", res.get("description").toString());
				param.put("profile_image_url", res.get("profile_image_url").toString());
				param.put("avatar_large", res.get("avatar_large").toString());
				param.put("location", res.get("location").toString());
				loginByThirdInfo.memberInfo = param.toString();
				Log.i("WHG", "----Json---"+param.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// arg1 = 1 marks success; handleMessage switches on arg1, not on what.
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * arg1 = 2 with the Throwable as obj; handleMessage reads its class name.
	 */
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Log.i("TAG", "----->onError");
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Log.i("TAG", "----->onCancel");
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		// arg1 = 3 hits handleMessage's default case, so a cancel shows nothing and starts no
		// request.
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
	
	 /**
	  * Signs in to chat with the chat id from the personal info. Success loads local data and
	  * opens MainActy; failure triggers at most one server retry.
	  */
	 private void LoginHanXin() {
	       EMChatManager.getInstance().login(BaseInfo.mPersonalInfo.getHuanxinId(), "123456",new EMCallBack() {
	            @Override
	            public void onSuccess() {
            	// Resets the flag so later password logins do not ask for account creation.
            	mloginInfo.isCreateHuanxin="0";
	               runOnUiThread(new Runnable() {
	                    public void run() {
	                    	//登陆成功，开始登陆之后的操作
	                    }
	                });
	                
	                // Loads groups and conversations and builds the contact list before opening
	                // MainActy. Any exception logs out, stops the spinner, deletes the local
	                // database, shows a toast and returns, so the main screen never opens with
	                // partial data.
	                try {
	                    // 第一次登录或者之前logout后，加载所有本地群和回话
	                	EMGroupManager.getInstance().loadAllGroups();
	                    EMChatManager.getInstance().loadAllConversations();
	                    // 处理好友和群组
	                    processContactsAndGroups();
	                    // 进入主页面
	                    Intent intent = new Intent(instance,MainActy.class);
	                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActy
	                    // cannot return to this screen.
	                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	                    startActivity(intent);
	                    if (null != ZhangYuanApp.locationClient && ZhangYuanApp.locationClient.isStarted()) {
	                        ZhangYuanApp.locationClient.stop();
	                        ZhangYuanApp.locationClient = null;
	                    }
	            		ProgressDialogUtil.stopProgressBar();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                    // 取好友或者群聊失败，不让进入主页面
	                    runOnUiThread(new Runnable() {
	                        public void run() {
	                        	ZhangYuanApp.getInstance().logout(null);
	                        	ProgressDialogUtil.stopProgressBar();
	                    		// 清除数据库
	                    		DbOpenHelper.getInstance(mContext).deleteDatabase(mContext);
	                    		CustomToast.showToast(mContext, "登录出错");
	                        }
	                    });
	                    return;
	                }
	                // 更新当前用户的nickname
	                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(BaseInfo.mPersonalInfo.getPetName());
	                // Runs after MainActy has already started; a failed nickname update is only
	                // logged.
	                if (!updatenick) {
	                    Log.e("LoginActivity", "update current user nick fail");
	                }
	            }
	            @Override
	            public void onProgress(int progress, String status) {
	            }
	            @Override
	            public void onError(int code, final String message) {
	                // The first failure sets isCreateHuanxin to "1" and resends the login request,
	                // which flows again through LOGIN_MATCHMAKE and LOGIN_IN_BACK into this
	                // method. Example: the first failure makes the count 1 and a retry goes out;
	                // the second makes it 2, so the spinner stops and the count and flag are
	                // reset, which lets the next manual attempt retry once again.
	                runOnUiThread(new Runnable() {
	                    public void run() {
	                    	isTwoLoad++;
	                    	if (isTwoLoad == 1) {
	                    		// 第一次失败时请求服务端创建环信账号后重新登录
	                    		mloginInfo.isCreateHuanxin = "1";
	                    		httpApi.doActionWithMsgAndTimeOut(mloginInfo, mHandler, LOGIN_MATCHMAKE,30000);
							} else {
								ProgressDialogUtil.stopProgressBar();
								mloginInfo.isCreateHuanxin = "0";
								isTwoLoad = 0;
							}
	                    }
	                });
	            }
	        });
	    }
	 
	    /**
	     * Throws EaseMobException to LoginHanXin, which treats it as a failed login.
	     */
	    protected void processContactsAndGroups() throws EaseMobException {
	    	UserDao mgUserDao = new UserDao(this);
	        Map<String, User> mgUserList = mgUserDao.getContactList();
	        if (!mgUserList.isEmpty()) {
	        	Log.e("mg", mgUserList.toString());
	        }
	        User newFriends = new User();
	        newFriends.setUsername("item_new_friends");
	        String strChat = "申请与通知";
	        newFriends.setNick(strChat);
	        // put replaces any stored contact with the same key, so the fixed entries always win.
	        mgUserList.put("item_new_friends", newFriends);
	        // 添加"群聊"
	        User groupUser = new User();
	        String strGroup = "群聊";
	        groupUser.setUsername("item_groups");
	        groupUser.setNick(strGroup);
	        groupUser.setHeader("");
	        // Both fixed entries are in the map before it is stored in ZhangYuanApp.
	        mgUserList.put("item_groups", groupUser);
	        // 存入内存
	        ZhangYuanApp.getInstance().setContactList(mgUserList);
	        // 获取黑名单列表
	        List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
	        // The blacklist and groups are fetched from the server after the contact list is
	        // stored, so a failure there still aborts the login in LoginHanXin.
	        EMContactManager.getInstance().saveBlackList(blackList);
	        // 获取群聊列表
	        EMGroupManager.getInstance().getGroupsFromServer();
	    }
	    
	    /**
	     * set head
	     * @param username
	     */
	    protected void setUserHearder(String username, User user) {
	        // Takes the nick, or the username when the nick is empty; one of them must be
	        // non-empty, since charAt(0) is read.
	        String headerName = null;
	        if (!TextUtils.isEmpty(user.getNick())) {
	            headerName = user.getNick();
	        } else {
	            headerName = user.getUsername();
	        }
	        // "item_new_friends" gets an empty header, and a leading digit gets "#". Otherwise the
	        // first character goes through HanziToPinyin and the first letter of its result,
	        // upper-cased, is used. Example: nick "张三" gives "Z".
	        if (username.equals("item_new_friends")) {
	            user.setHeader("");
	        } else if (Character.isDigit(headerName.charAt(0)))  {
	            user.setHeader("#");
	        } else {
	            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
	            char header = user.getHeader().toLowerCase().charAt(0);
	            // Any header that is not a Latin letter after conversion falls back to "#".
	            if (header < 'a' || header > 'z') {
	                user.setHeader("#");
	            }
	        }
	    }

	/**
	 * Receives the messages posted by the three platform callbacks. Success sends
	 * loginByThirdInfo, whose reply returns as LOGIN_THIRD_MATCHMAKE.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1: {//成功
		//返回第三方登陆的头像，昵称等参数后去服务端进行注册
		HttpApi.getInstance().doActionWithMsg(loginByThirdInfo, mHandler, LOGIN_THIRD_MATCHMAKE);
		// The spinner starts after the request is queued; the LOGIN_THIRD_MATCHMAKE handler stops
		// it.
		ProgressDialogUtil.startProgressBar(this, "数据加载中...");
		}
			break;
		case 2: {
			Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
			// Matches on the exception's simple class name, so the three WeChat client exceptions
			// add an install hint after the generic failure toast.
			String expName = msg.obj.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(expName)
					|| "WechatTimelineNotSupportedException".equals(expName)
					|| "WechatFavoriteNotSupportedException".equals(expName)) {
				Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
			}
			
		}
			break;
		default:
			break;
		}
		// Returns false in every case, including the handled ones.
		return false;
	}

}
