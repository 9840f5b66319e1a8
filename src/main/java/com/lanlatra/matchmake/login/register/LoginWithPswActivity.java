/*
 * Runs a password-reset screen: the user enters a phone number, requests an SMS code and sets a
 * new 6–20 character password, and success opens LoginActivity with the number and password as
 * extras. Text watchers keep the code and next buttons' looks in step with the fields, and a
 * Handler-driven Runnable counts down before a code can be re-sent. A separate login chain shares
 * mLoginRequest, huanxinId and the SharedPreferences file with the reset flow. It runs postLogin,
 * then getPersonInfo, then either LoginHuanxin directly or getBaseInfro followed by LoginHuanxin.
 * If that chat login fails once, the whole chain is retried once before the user is sent to
 * LoginWithAccountActivity.
 */
package com.lanlatra.matchmake.login.register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHelper;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.SetInfo;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.common.bean.login.GetUseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordRequest;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.login.GetUserGuildListService;
import com.lanlatra.matchmake.login.LoginActivity;
import com.lanlatra.matchmake.login.LoginWithAccountActivity;
import com.lanlatra.matchmake.utils.Logs;

/**
 * 输入密码界面
 */
public class LoginWithPswActivity extends BaseActivity implements View.OnClickListener {
	private final static String TAG = LoginWithPswActivity.class.getSimpleName();
	/**
	 * Read from the isEditPsw intent extra in initView; it only decides which success toast
	 * findPsw shows.
	 */
	private boolean isEditPsw;// 是否是修改密码的
	private AutoCompleteTextView mPasswordTV;
	private CheckBox mPasswordCB;
	private AutoCompleteTextView mPhoneTV;
	private Button mCompleteBTN;
	private Button mCodeBTN;
	private ImageView mClearIV;
	private HttpProxy mHttpProxy;
	/**
	 * One request object is reused for every code request; getCode overwrites its phone and type
	 * each time before posting.
	 */
	private final CodeInfoRequest mCodeInfoRequest = new CodeInfoRequest();
	private AutoCompleteTextView mCodeTV;
	/**
	 * Shared across the login chain: postLogin fills phone and password, getPersonInfo reads the
	 * phone back, and LoginHuanxin records isCreateHuanxin "0" or "1" on it.
	 */
	private LoginRequest mLoginRequest = new LoginRequest();// 登录请求
	/**
	 * Set by getPersonInfo from the server's user info; LoginHuanxin is only reached after that,
	 * so it logs in with this id.
	 */
	private String huanxinId;
	/**
	 * Set to true when LoginHuanxin starts; both chat callbacks act only while it is true.
	 */
	private boolean progressShow;
	private Dialog mClearCacheDialog;
	/**
	 * Counts chat-login failures: 1 triggers one full retry through postLogin, and the next
	 * failure resets it to 0 and gives up.
	 */
	private int isTwoLoad = 0;// 环信登录失败的次数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the flag already holds false while the base activity's
		// creation runs.
		mIsTranslucentStatus = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_login_with_msg);
		isEditPsw = getIntent().getBooleanExtra("isEditPsw", false);
		mPhoneTV = (AutoCompleteTextView) findViewById(R.id.alwm_actv_phone);
		mCodeBTN = (Button) findViewById(R.id.alwm_btn_code);
		mCodeBTN.setOnClickListener(this);
		mCodeTV = (AutoCompleteTextView) findViewById(R.id.alwm_actv_code);
		mPasswordTV = (AutoCompleteTextView) findViewById(R.id.alwm_actv_psw);
		mPasswordCB = (CheckBox) findViewById(R.id.alwm_iv_visible);
		mPasswordCB.setOnClickListener(this);
		mCompleteBTN = (Button) findViewById(R.id.alwm_btn_next);
		mCompleteBTN.setOnClickListener(this);
		mClearIV = (ImageView) findViewById(R.id.alw_iv_clear_num);
		mClearIV.setOnClickListener(this);
		findViewById(R.id.traceroute_rootview).setOnClickListener(this);
		findViewById(R.id.alwm_tv_cancel).setOnClickListener(this);
		mHttpProxy = new HttpProxy(this);
		// Pre-fills the phone field from the userName key that postLogin writes to the same
		// preferences file; empty when nothing was saved.
		SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
		String name = sharedPreferences.getString("userName", "");
		mPhoneTV.setText(name);

		// The code button is usable only once the phone text has at least 11 characters, e.g. a
		// saved 10-digit number leaves it disabled with the transparent background.
		if (mPhoneTV.length() < 11) {
			mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
			mCodeBTN.setClickable(false);
			mCodeBTN.setEnabled(false);
		} else {
			mCodeBTN.setBackgroundResource(R.drawable.register_btn_selector);
			mCodeBTN.setClickable(true);
			mCodeBTN.setEnabled(true);
		}

		// Run once here so the next button reflects the pre-filled phone before any typing; the
		// watchers below keep it current afterwards.
		checkClickable();
		mPhoneTV.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the phone field has text.
				if (s.length() > 0) {
					mClearIV.setVisibility(View.VISIBLE);
				} else {
					mClearIV.setVisibility(View.GONE);
				}
				checkClickable();
				// Same 11-character rule as in initView, re-applied on every edit, so clearing the
				// field also disables the code button.
				if (mPhoneTV.length() < 11) {
					mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
					mCodeBTN.setClickable(false);
					mCodeBTN.setEnabled(false);
				} else {
					mCodeBTN.setBackgroundResource(R.drawable.register_btn_selector);
					mCodeBTN.setClickable(true);
					mCodeBTN.setEnabled(true);
				}
			}
		});
		mCodeTV.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				checkClickable();
			}
		});
		mPasswordTV.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				checkClickable();
			}
		});
	}

	/**
	 * The next button is styled as active only when phone, code and password are all non-empty;
	 * onClick still re-validates those fields and the password length before submitting.
	 */
	private void checkClickable() {
		if (TextUtils.isEmpty(mPhoneTV.getText().toString()) || TextUtils.isEmpty(mCodeTV.getText().toString())
				|| TextUtils.isEmpty(mPasswordTV.getText().toString())) {
			mCompleteBTN.setClickable(false);
			mCompleteBTN.setBackgroundResource(R.drawable.btn_unclickable);
		} else {
			mCompleteBTN.setOnClickListener(this);
			mCompleteBTN.setClickable(true);
			mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
		}

	}

	@Override
	public void bindView() {
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the root view hides the soft keyboard.
		case R.id.traceroute_rootview:
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.alwm_tv_cancel:
			finish();
			break;
		case R.id.alw_iv_clear_num:
			// Setting empty text fires the phone watcher, which hides this icon and disables both
			// buttons.
			mPhoneTV.setText("");
			break;
		case R.id.alwm_btn_code://找回密码页的获取验证码
			CommonUtils.analytics(this, "FindPswCodeBtn");
			if (TextUtils.isEmpty(mPhoneTV.getText().toString())) {
				Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
			} else {
				getCode();
			}
			break;
		case R.id.alwm_iv_visible:
			CommonUtils.analytics(this, "FindPswShowPsw");
			// A checked box shows the password in plain text; unchecked masks it again.
			if (mPasswordCB.isChecked()) {
				mPasswordTV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				mPasswordTV.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;
		case R.id.alwm_btn_next: //找回密码页的 完成
			CommonUtils.analytics(this, "FindPswNext");
			if (TextUtils.isEmpty(mPhoneTV.getText().toString())) {
				Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(mCodeTV.getText().toString())) {
				Toast.makeText(getApplicationContext(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
			} else if (mPasswordTV.getText().toString().trim().length() > 20 || mPasswordTV.getText().toString().trim().length() < 6) {
				CustomToast.showToast(LoginWithPswActivity.this, "请输入6-20的密码");
			} else {
				findPsw();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Sends the phone number with type "2"; on an "ok" result it starts the resend countdown,
	 * otherwise it shows the server's message.
	 */
	public void getCode() { // 找回密码页的获取验证码
		mCodeInfoRequest.setPhone(mPhoneTV.getText().toString());
		mCodeInfoRequest.setType("2");
		mHttpProxy.post(mCodeInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {

			@Override
			public void onResponse(RequestReponse result) {
				if("ok".equals(result.getResult())){
					Logs.v(TAG, "---- onResponse " + result);
					time = 60;
					// Calling run directly makes the first tick immediate: it shows 60, decrements
					// to 59 and schedules the next tick one second later, so the text set just
					// below reads 59.
					runnable.run();
					mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
					mCodeBTN.setText(time + "秒后可以重发");
					mCodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
					mCodeBTN.setClickable(false);
				}else{
					// The server's message list is read at index 1 for the text shown to the user.
					CustomToast.showToast(LoginWithPswActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				CustomToast.showToast(LoginWithPswActivity.this, "网络异常");
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});
	}

	/**
	 * Posts phone, trimmed new password and SMS code; on success it shows the edit or set toast,
	 * opens LoginActivity with userName and passWord extras, and closes this screen.
	 */
	private void findPsw() {// 找回密码
		RetrievePasswordRequest mRegisterInfoRequest = new RetrievePasswordRequest();
		mRegisterInfoRequest.setPhone(mPhoneTV.getText().toString());
		mRegisterInfoRequest.setPassword(mPasswordTV.getText().toString().trim());
		mRegisterInfoRequest.setVerifyCode(mCodeTV.getText().toString());
		mHttpProxy.post(mRegisterInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {

			@Override
			public void onResponse(RequestReponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if ("ok".equals(result.getResult())) {
					if (isEditPsw) {
						CustomToast.showToast(LoginWithPswActivity.this, "密码修改成功");
					} else {
						CustomToast.showToast(LoginWithPswActivity.this, "密码设置成功");
					}
					Intent intent = new Intent(LoginWithPswActivity.this, LoginActivity.class);
					intent.putExtra("userName", mPhoneTV.getText().toString());
					intent.putExtra("passWord", mPasswordTV.getText().toString());
					startActivity(intent);
					finish();
				} else {
					CustomToast.showToast(LoginWithPswActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				CustomToast.showToast(LoginWithPswActivity.this, "网络异常");
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});
	}

	/**
	 * Seconds left before another code can be requested; reset to 60 both when a request succeeds
	 * and when the countdown ends.
	 */
	private int time = 60;
	private Handler handler = new Handler();

	/**
	 * Each run either finishes the countdown and re-enables the button as "重新获取", or shows the
	 * remaining seconds, decrements and re-posts itself after 1000 ms, so about 60 ticks pass
	 * between requests.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// When time reaches 0 it is restored to 60 and no further tick is posted, which ends
			// the loop.
			if (time <= 0) {
				time = 60;
				mCodeBTN.setBackgroundResource(R.drawable.btn_circle_blue);
				mCodeBTN.setClickable(true);
				mCodeBTN.setText("重新获取");
				mCodeBTN.setTextColor(getResources().getColor(R.color.theme_main_color));
				mCodeBTN.setClickable(true);
			} else {
				mCodeBTN.setText(time + "秒后可以重发");
				mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
				mCodeBTN.setClickable(false);
				mCodeBTN.setTextColor(getResources().getColor(R.color.pay_txt));
				time--;
				handler.postDelayed(this, 1000);
			}
		}
	};

	// 直接手动登录
	private void postLogin() {
		// Saves phone and password to the preferences file before posting, so initView can
		// pre-fill the phone field next time even if the request fails.
		mLoginRequest.setPhone(mPhoneTV.getText().toString());
		mLoginRequest.setPassword(mPasswordTV.getText().toString());
		SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("userName", mPhoneTV.getText().toString());
		editor.putString("PassWord", mPasswordTV.getText().toString());
		// commit writes synchronously, so the values are stored before the network call is made.
		editor.commit();
		mHttpProxy.post(mLoginRequest, new HttpProxy.OnResponse<LoginResponse>() {

			@Override
			public void onResponse(LoginResponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if ("ok".equals(result.getResult())) {
					// The token is kept in the BaseInfo singleton because getPersonInfo reads it
					// from there for its request.
					BaseInfo.getInstance().setUserToken(result.getUserToken());
					getPersonInfo();
				} else {
					showDiaLog(result.getMessage().get(1));
					ProgressDialogHelper.getInstance(LoginWithPswActivity.this).stopProgressBar();
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				ProgressDialogHelper.getInstance(LoginWithPswActivity.this).stopProgressBar();
				CustomToast.showToast(LoginWithPswActivity.this, "网络异常");
				Intent intent = new Intent(LoginWithPswActivity.this, LoginWithAccountActivity.class);
				startActivity(intent);
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});
	}

	/**
	 * 登录(获取个人信息)
	 */
	private void getPersonInfo() {
		// Requests the user's profile with the cached base-data version, the token and the current
		// location, then updates themes, VIP flags and the login flag before moving on to chat
		// login or a base-data refresh.
		SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
		String version = sharedPreferences.getString("version", "0");
		GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
		mGetUserInfoRequest.setVersion(version);
		mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
		mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());
		mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {

			@Override
			public void onResponse(GetUseInfoResponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if ("ok".equals(result.getResult())) { // 可以登陆
					huanxinId = result.getUserInfoItem().getHuanxinId();
					Logs.v(TAG, "huanxinId : " + huanxinId);
					// 获取个人信息后登陆环信
					UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
					long version = 0;
					long newversion = 0;
					boolean isUnZip = false; // 是否下载解压的标志位 默认false
					SharedPreferences.Editor editorTheme = sharedPreferences.edit();
					// An empty server theme version counts as 0 and stores "0" for
					// IS_CHANGE_THEME; any other value is parsed as a long and stores "1".
					if (TextUtils.isEmpty(result.getUserInfoItem().getHolidayThemeAndroidVersion())) {
						newversion = 0;
						editorTheme.putString(Constant.Login.IS_CHANGE_THEME, "0");// 是否更换主题
					} else {
						newversion = Long.parseLong(result.getUserInfoItem().getHolidayThemeAndroidVersion());
						editorTheme.putString(Constant.Login.IS_CHANGE_THEME, "1");// 是否更换主题
					}
					editorTheme.commit();
					// With no cached user info the local theme version stays 0 and the unzip flag
					// false.
					if (userInfoItem != null) {
						if (TextUtils.isEmpty(userInfoItem.getHolidayThemeAndroidVersion())) {
							version = 0;
						} else {
							version = Long.parseLong(userInfoItem.getHolidayThemeAndroidVersion());
						}
						isUnZip = userInfoItem.isUpZip();
					}
					result.getUserInfoItem().setPhoneNumber(mLoginRequest.getPhone());
					result.getUserInfoItem().setHasPaymentPassword(result.isHasPaymentPassword());
					result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
					result.getUserInfoItem().setIsCompanyVIP(result.getIsCompanyVIP());
					result.getUserInfoItem().setIsGoldVIP(result.getIsGoldVIP());
					result.getUserInfoItem().setIsSilverVIP(result.getIsSilverVIP());
					// The new user info keeps the local theme version rather than the server's, so
					// a theme counts as installed only after the download finishes.
					result.getUserInfoItem().setHolidayThemeAndroidVersion(version + "");
					result.getUserInfoItem().setUpZip(isUnZip); // 设置主题是否解压的标志位
					BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
					// A download starts only when the server version is higher, e.g. cached 3 and
					// server 5 downloads, while 5 and 5 does not.
					if (newversion > version) {
						// 下载并解压 zip 包
						result.getUserInfoItem().setUpZip(false);// 下载前先设置下载解压的标志位为false
						BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
						final long newThemeVersion = newversion;
						CommonUtils.unZipThemeFile(result.getUserInfoItem().getHolidayThemeAndroidFileName(),
								new PersonalDressUpDialog.OnDownOverListener() {
									@Override
									public void downOver() { // 下载解压完成后将解压完成的标志位 改为true
										UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
										userInfoItem.setHolidayThemeAndroidVersion(newThemeVersion + "");
										userInfoItem.setUpZip(true);
										BaseInfo.getInstance().setmUserInfo(userInfoItem);
									}
								});
					}
					startService(new Intent(LoginWithPswActivity.this, GetUserGuildListService.class));
					BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
					BaseInfo.getInstance().setIsSilverVIP(result.getIsSilverVIP());
					BaseInfo.getInstance().setIsGoldVIP(result.getIsGoldVIP());
					BaseInfo.getInstance().setIsCompanyVIP(result.getIsCompanyVIP());

					SharedPreferences loginPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
					SharedPreferences.Editor editor = loginPreferences.edit();
					editor.putBoolean("isLoggedIn", true);
					editor.commit();
					
					// Chat login runs directly only when the server reports no base-data update
					// and the local base-data database already has rows; otherwise getBaseInfro
					// refreshes the database first.
					if (!result.isUpdate() && !BaseDBManager.getInstance().isEmpty(LoginWithPswActivity.this)) {
						LoginHuanxin(); // 登陆环信
					} else {
						getBaseInfro(); // 获取基础信息
					}
				} else { // 不可以登陆
					showDiaLog(result.getMessage().get(1));
					ProgressDialogHelper.getInstance(LoginWithPswActivity.this).stopProgressBar();
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				ProgressDialogHelper.getInstance(LoginWithPswActivity.this).stopProgressBar();
				CustomToast.showToast(LoginWithPswActivity.this, "网络异常");
				Intent intent = new Intent(LoginWithPswActivity.this, LoginWithAccountActivity.class);
				startActivity(intent);
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});
	}

	/**
	 * Fetches base data newer than the cached version and, only when the result is ok and flagged
	 * as an update, rewrites the local tables, stores the new version and continues to
	 * LoginHuanxin.
	 */
	private void getBaseInfro() {
		SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
		String version = sharedPreferences.getString("version", "0");
		GetBaseInfroRequest getBaseInfroRequest = new GetBaseInfroRequest();
		getBaseInfroRequest.setVersion(version);
		mHttpProxy.post(getBaseInfroRequest, new HttpProxy.OnResponse<GetBaseInfroResponse>() {

			@Override
			public void onResponse(GetBaseInfroResponse result) {
				if (result.isResultOk() && result.isUpdate()) {
					// Each table is deleted and refilled only when its list is non-empty, so an
					// empty or null list keeps the existing rows.
					if (result.getCodeList() != null && result.getCodeList().size() > 0) {
						BaseDBManager.getInstance().deleteAllBaseInfro();// 删除所有基础信息表的数据
						BaseDBManager.getInstance().insertBaseInfros(result.getCodeList());// 插入数据
					}
					if (result.getCommonConfigList() != null && result.getCommonConfigList().size() > 0) {
						BaseDBManager.getInstance().deleteAllConfig(); // 删除系统配置表
						BaseDBManager.getInstance().insertConfigs(result.getCommonConfigList());
					}
					// The version is saved after both tables are written, so the next request asks
					// for changes from this version on.
					sharedPreferences.edit().putString("version", result.getVersion()).commit();
					LoginHuanxin();
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				Intent intent = new Intent(LoginWithPswActivity.this, LoginWithAccountActivity.class);
				startActivity(intent);
				CustomToast.showToast(LoginWithPswActivity.this, "服务器异常，请稍后重试");
			}

		});

	}

	/**
	 * 登陆方法
	 */
	private void LoginHuanxin() {
		// Opens the chat-SDK login with huanxinId; on success it sets up chat state and moves to
		// MainActivity, and on failure it retries once through postLogin.
		progressShow = true;
		Logs.v(TAG, "huanxinId : " + huanxinId);
		/** 自动登录环信 */
		EMChatManager.getInstance().login(huanxinId, "123456", new EMCallBack() {

			@Override
			public void onSuccess() {
				if (progressShow) {
					String name = mLoginRequest.getPhone();
					// The message-sound setting is looked up by the phone number from
					// mLoginRequest, not by the chat id.
					boolean isMsgSoundOpen = SetInfo.isMsgSoundOpen(name);
					DemoHelper.getInstance().getModel().setSettingMsgSound(isMsgSoundOpen);
					mLoginRequest.setIsCreateHuanxin("0");
					// 登陆成功，保存用户名
					DemoHelper.getInstance().setCurrentUserName(huanxinId);

					/** ** 注册群组和联系人监听************* */
					DemoHelper.getInstance().registerGroupAndContactListener();
					// Groups and conversations are loaded after the listeners are registered.
					EMGroupManager.getInstance().loadAllGroups(); // 加载群组列表
					EMChatManager.getInstance().loadAllConversations();

					/** ** 环信设置好昵称*************** */
					EMChatManager.getInstance().updateCurrentUserNick(ZYApp.currentUserNick.trim());
					DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();// 获取当前用户信息
					ProgressDialogHelper.getInstance(LoginWithPswActivity.this).stopProgressBar();

					Intent intent = new Intent(LoginWithPswActivity.this, MainActivity.class);
					startActivity(intent);
					// to友盟
					MobclickAgent.onProfileSignIn(mPhoneTV.getText().toString());
					finish();
					// Other login screens are reached through their static instance fields; each
					// one is finished and its field cleared so that MainActivity is left on top.
					if (LoginWithAccountActivity.instance != null) {
						LoginWithAccountActivity.instance.finish();
						LoginWithAccountActivity.instance = null;
					}
					if (LoginActivity.instance != null) {
						LoginActivity.instance.finish();
						LoginActivity.instance = null;
					}
				}
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(final int code, String message) {
				if (progressShow) {
					// The work is posted to the UI thread because it shows toasts, starts
					// activities and changes the progress bar.
					runOnUiThread(new Runnable() {
						public void run() {
							isTwoLoad++;
							// First failure: postLogin re-runs the whole chain, which ends in
							// LoginHuanxin again. Second failure: the counter resets so a later
							// attempt again gets one retry.
							if (1 == isTwoLoad) {
								// 第一次如果失败了，直接手动登录
								postLogin();
							} else {
								ProgressDialogHelper.getInstance(LoginWithPswActivity.this).stopProgressBar();
								isTwoLoad = 0;
								mLoginRequest.setIsCreateHuanxin("1");// 表示未成功
								CustomToast.showToast(LoginWithPswActivity.this, "登录失败，请重试");
								Intent intent = new Intent(LoginWithPswActivity.this, LoginWithAccountActivity.class);
								startActivity(intent);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Builds a new confirm dialog each call; its OK button opens LoginWithAccountActivity before
	 * dismissing.
	 */
	private void showDiaLog(String message) {
		ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
		builder.setMessage(message).setCancelable(true)
				.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(LoginWithPswActivity.this, LoginWithAccountActivity.class);
						startActivity(intent);
						dialog.dismiss();
					}
				});
		mClearCacheDialog = builder.create();
		if (!mClearCacheDialog.isShowing()) {
			mClearCacheDialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause under the same page name, so the two calls
		// stay paired.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("找回密码");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("找回密码");
	}

	@Override
	public void onDestroy() {
		// Removing the pending countdown ticks stops the Runnable from updating mCodeBTN after the
		// activity is destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
}
