/*
 * Drives the phone-and-password login screen and the chain of server and chat calls that follows a
 * successful login. The login button or the password field's editor action calls attemptLogin,
 * which shows a blocking progress dialog and calls postLogin. A good login stores the user token
 * and calls getPersonInfo, which caches the profile and theme state in BaseInfo. It then either
 * refreshes the local code and config tables through getBaseInfro or goes straight to
 * LoginHuanxin, which signs into the chat SDK and opens one of three home screens by role. Every
 * failure branch stops the progress dialog and makes the login button clickable again.
 */
package com.lanlatra.matchmake.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.common.bean.login.GetUseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.login.register.LoginWithPswActivity;
import com.lanlatra.matchmake.login.register.RegisterActivity;
import com.lanlatra.matchmake.publicmatchmaker.PublicHnWorkActivity;
import com.lanlatra.matchmake.utils.Logs;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private static final int REQUEST_READ_CONTACTS = 0;
	// UI references.
	static final String TAG = LoginActivity.class.getSimpleName();
	private AutoCompleteTextView mEmailView;
	private EditText mPasswordView;
	private View mProgressView;
	private View mLoginFormView;
	private TextView mForgetPswTV;
	private TextView mCancelTV;
	private Button mRegisterBTN;
	private Button mLoginBTN;
	private CheckBox mPasswordVisiblityCB;

	private LoginRequest mLoginRequest = new LoginRequest();
	private HttpProxy mHttpProxy;

	private Dialog mClearCacheDialog;
	private ImageView mClearNumIV, mClearPswIV;
	/**
	 * Static handle to this screen. initView sets it, attemptLogin clears it as soon as a login
	 * starts, and onDestroy clears it only while it still points here, so an older instance being
	 * destroyed cannot wipe a newer one's reference.
	 */
	public static LoginActivity instance = null;
	/**
	 * Read from the intent extra in initView; when true the cancel text is shown, and tapping it
	 * just finishes this screen.
	 */
	private boolean isChangeAccout;
	/**
	 * Filled only by getPersonInfo's success branch and read by LoginHuanxin, so the chat login
	 * must run after the profile request has succeeded.
	 */
	private String huanxinId;

	/**
	 * Prefill values from the intent extras; both are nulled once they have been written to
	 * preferences.
	 */
	private String userName = null;
	private String passWord = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mIsTranslucentStatus = true;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initView() {
		CommonUtils.setLightStatusBarTxt(this);
		setContentView(R.layout.activity_login);

		// 网络请求初始化
		mHttpProxy = new HttpProxy(this);

		instance = this;
		// 初始化LoginRequest
		mLoginRequest.setIsCreateHuanxin("0");
		passWord = getIntent().getStringExtra("passWord");
		userName = getIntent().getStringExtra("userName");

		isChangeAccout = getIntent().getBooleanExtra("intent_boolean_change_account", false);
		mEmailView = (AutoCompleteTextView) findViewById(R.id.al_actv_phone);
		mPasswordView = (EditText) findViewById(R.id.password);
		mCancelTV = (TextView) findViewById(R.id.al_tv_cancel);
		mRegisterBTN = (Button) findViewById(R.id.al_btn_more);
		mRegisterBTN.setOnClickListener(this);
		mCancelTV.setOnClickListener(this);

		if (isChangeAccout) {
			mCancelTV.setVisibility(View.VISIBLE);
		}

		mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
				// IME_NULL is the id delivered for a hardware Enter key. This path does not go
				// through the login button, so it is not gated by checkClickable.
				if (id == R.id.login || id == EditorInfo.IME_NULL) {
					attemptLogin();
					return true;
				}
				return false;
			}
		});
		// Disables the long-press menu on the password field, so text cannot be selected or pasted
		// that way.
		mPasswordView.setLongClickable(false);
		mLoginBTN = (Button) findViewById(R.id.al_btn_login);
		mClearNumIV = (ImageView) findViewById(R.id.al_iv_clear_num);
		mClearNumIV.setOnClickListener(this);
		mClearPswIV = (ImageView) findViewById(R.id.al_iv_clear_psw);
		mClearPswIV.setOnClickListener(this);

		mPasswordView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Clear icon visibility follows the text length, and checkClickable re-evaluates
				// the button after every edit.
				if (editable.length() > 0) {
					mClearPswIV.setVisibility(View.VISIBLE);
				} else {
					mClearPswIV.setVisibility(View.GONE);
				}
				checkClickable();
			}
		});

		mEmailView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable.length() > 0) {
					// 电话号码不为空时，显示清除按钮
					mClearNumIV.setVisibility(View.VISIBLE);
				} else {
					mClearNumIV.setVisibility(View.GONE);
				}
				checkClickable();
			}
		});
		mForgetPswTV = (TextView) findViewById(R.id.al_tv_forget_psw);
		mForgetPswTV.setOnClickListener(this);

		mLoginFormView = findViewById(R.id.login_form);
		mProgressView = findViewById(R.id.login_progress);

		mPasswordVisiblityCB = (CheckBox) findViewById(R.id.al_iv_visible);
		mPasswordVisiblityCB.setOnClickListener(this);

		// Uses the same preference file that postLogin and getPersonInfo read and write.
		SharedPreferences settings = getSharedPreferences("Login20160507", MODE_PRIVATE);
		settings.getString("userName", "");
		settings.getString("PassWord", "");

		BaseInfo.getInstance().isZYLoggedIn();
		// A prefill only happens when a user name arrives in the intent. A null password sets
		// empty text. When a password is also present, both are saved under the same keys
		// postLogin uses, and the fields are nulled.
		if (!TextUtils.isEmpty(userName)) {
			mPasswordView.setText(passWord);
			mEmailView.setText(userName.toString());
			if (!TextUtils.isEmpty(passWord)) {
				// 存储登入信息
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("userName", userName.toString());
				editor.putString("PassWord", passWord.toString());
				editor.commit();
				passWord = null;
				userName = null;
			}
		}

		// The text watchers already call checkClickable on a prefill; this call covers the case
		// where no text was set and no watcher fired.
		checkClickable();
	}

	/**
	 * Enables the login button only when both fields hold text. The click listener is attached
	 * only in the enabled branch and never removed, so afterwards setEnabled(false) is what blocks
	 * clicks.
	 */
	private void checkClickable() {
		if (TextUtils.isEmpty(mEmailView.getText().toString()) || TextUtils.isEmpty(mPasswordView.getText().toString())) {
			mLoginBTN.setEnabled(false);
			mLoginBTN.setBackgroundResource(R.drawable.btn_unclickable);
			mLoginBTN.setTextColor(getResources().getColor(R.color.un_clickable_text));
		} else {

			mLoginBTN.setOnClickListener(this);
			mLoginBTN.setEnabled(true);
			mLoginBTN.setBackgroundResource(R.drawable.btn_theme);

			mLoginBTN.setTextColor(getResources().getColor(R.color.bg_color_white));
		}
	}

	@Override
	public void bindView() {
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.al_tv_forget_psw:// 忘记密码
			CommonUtils.analytics(this, "ForgetPswBTN");
			Intent forgetPwdIntent = new Intent(this, LoginWithPswActivity.class);
			startActivity(forgetPwdIntent);
			break;
		case R.id.al_iv_clear_num:
			mEmailView.setText("");
			break;
		case R.id.al_iv_clear_psw:
			mPasswordView.setText("");
			break;
		case R.id.al_tv_cancel:
			finish();
			break;
		// The checkbox has already toggled by the time onClick runs. Checked shows the password as
		// plain text, and unchecked masks it again.
		case R.id.al_iv_visible:
			// 切换密码明文/密文显示
			if (mPasswordVisiblityCB.isChecked()) {
				CommonUtils.analytics(this, "showPsw");
				mPasswordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				mPasswordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;
		case R.id.al_btn_login:
			CommonUtils.analytics(this, "LoginBTN");
			attemptLogin();
			break;
		case R.id.al_btn_more:
			Intent registerIntent = new Intent(this, RegisterActivity.class);
			startActivity(registerIntent);
			break;
		}
	}

	/**
	 * Shows the progress dialog, disables the login button and starts the
	 * login request.
	 */
	private void attemptLogin() {
		// Reset errors.
		mEmailView.setError(null);
		mPasswordView.setError(null);

		// 显示加载进度条
		ProgressDialogHelper.getInstance(this).startProgressBar(this, "正在登录...");
		ProgressDialogHelper.getInstance(this).setCancelable(false);

		// Blocks repeat taps while the request chain runs; each failure branch and the chat
		// success path set it clickable again.
		mLoginBTN.setClickable(false);
		instance = null;
		postLogin();

	}

	/**
	 * Builds a new dialog on every call and replaces mClearCacheDialog, so the isShowing check
	 * applies to the dialog just created.
	 */
	private void showDiaLog(String data) {
		ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
		builder.setMessage(data).setCancelable(true)
				.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		mClearCacheDialog = builder.create();
		if (!mClearCacheDialog.isShowing())
			mClearCacheDialog.show();
	}

	/**
	 * Also re-run by LoginHuanxin's retry, so it reads the current field text rather than a stored
	 * copy. The credentials are written to preferences before the request is sent, whatever its
	 * outcome.
	 */
	private void postLogin() {

		mLoginRequest.setPhone(mEmailView.getText().toString());
		mLoginRequest.setPassword(mPasswordView.getText().toString());
		SharedPreferences settings = getSharedPreferences("Login20160507", MODE_PRIVATE);
		// 存储登入信息
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("userName", mEmailView.getText().toString());
		editor.putString("PassWord", mPasswordView.getText().toString());
		editor.commit();

		mHttpProxy.post(mLoginRequest, new HttpProxy.OnResponse<LoginResponse>() {
			@Override
			public void onResponse(LoginResponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				// On failure, the message list's entry 1 is shown to the user and entry 0 is
				// compared with fixed texts to decide which field to clear and focus, so the list
				// needs at least two entries.
				if ("ok".equals(result.getResult())) {

					BaseInfo.getInstance().setUserToken(result.getUserToken());
					getPersonInfo();
				} else {
					showDiaLog(result.getMessage().get(1));
					if ("账号有误".equals(result.getMessage().get(0))) {
						mEmailView.setFocusableInTouchMode(true);
						mEmailView.requestFocus();
						mEmailView.setText("");
						InputMethodManager inputManager = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						// toggleSoftInput flips the keyboard's visibility so the cleared field can
						// be retyped.
						inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}

					if ("密码有误".equals(result.getMessage().get(0))) {
						mPasswordView.setFocusableInTouchMode(true);
						mPasswordView.requestFocus();
						mPasswordView.setText("");
						InputMethodManager inputManager = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}

					// The dialog is stopped and the button restored here only on failure; on
					// success both stay in place until LoginHuanxin finishes.
					dismissDialog();
					mLoginBTN.setClickable(true);
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				dismissDialog();
				mLoginBTN.setClickable(true);
				CustomToast.showToast(LoginActivity.this, "网络异常");
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});
	}

	private void dismissDialog() {
		// isDestroyed exists only from API 17. There it skips stopping the dialog once the
		// activity is gone, since network callbacks can arrive after destruction; on older
		// versions it always stops it.
		if (Build.VERSION.SDK_INT >= 17) {
			if (!isDestroyed()) {
				ProgressDialogHelper.getInstance(this).stopProgressBar();
			}
		} else {
			ProgressDialogHelper.getInstance(this).stopProgressBar();
		}
	}

	/**
	 * Sends the stored base-data version (default "0"), the token saved by postLogin, and the
	 * current coordinates from BLocationUtil.
	 */
	private void getPersonInfo() {
		SharedPreferences settings = getSharedPreferences("Login20160507", MODE_PRIVATE);
		String version = settings.getString("version", "0");

		GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
		mGetUserInfoRequest.setVersion(version);
		mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());

		// 获取当前位置的经纬度
		mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
		mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());

		mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {
			@Override
			public void onResponse(GetUseInfoResponse result) {
				Logs.v(TAG, "---- onResponse " + result);

				if ("ok".equals(result.getResult())) {

					huanxinId = result.getUserInfoItem().getHuanxinId();

					Logs.v(TAG, "huanxinId : " + huanxinId);

					UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
					long oldThemeVersion = 0;
					long newThemeVersion = 0;
					boolean isUnZip = false;
					// 是否有更新版本
					SharedPreferences.Editor editor = settings.edit();
					// Example: the cached profile holds "3" and the response holds "5".
					// IS_CHANGE_THEME becomes "1" and newThemeVersion becomes 5, so the check
					// below triggers an unzip, and downOver later records "5". An empty response
					// version stores "0", leaves newThemeVersion at 0 and skips the unzip.
					// Non-empty values must be digits, or Long.parseLong throws.
					if (TextUtils.isEmpty(result.getUserInfoItem().getHolidayThemeAndroidVersion())) {
						editor.putString(Constant.Login.IS_CHANGE_THEME, "0");
					} else {
						editor.putString(Constant.Login.IS_CHANGE_THEME, "1");
						newThemeVersion = Long.parseLong(result.getUserInfoItem().getHolidayThemeAndroidVersion());
					}
					editor.commit();

					if (userInfoItem != null) {
						if (TextUtils.isEmpty(userInfoItem.getHolidayThemeAndroidVersion())) {
							oldThemeVersion = 0;
						} else {
							oldThemeVersion = Long.parseLong(userInfoItem.getHolidayThemeAndroidVersion());
						}
						isUnZip = userInfoItem.isUpZip();
					}
					// The new profile takes the phone from the login request and the VIP and
					// package flags from the response's top level. It keeps the old theme version
					// and unzip flag, so the cached state still describes the installed theme
					// until a new unzip completes.
					result.getUserInfoItem().setPhoneNumber(mLoginRequest.getPhone());
					result.getUserInfoItem().setHasPaymentPassword(result.isHasPaymentPassword());
					result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
					result.getUserInfoItem().setIsCompanyVIP(result.getIsCompanyVIP());
					result.getUserInfoItem().setIsGoldVIP(result.getIsGoldVIP());
					result.getUserInfoItem().setIsSilverVIP(result.getIsSilverVIP());
					result.getUserInfoItem().setIsOpenCompanyPackage(result.getIsOpenCompanyPackage());
					result.getUserInfoItem().setHolidayThemeAndroidVersion(oldThemeVersion + "");
					result.getUserInfoItem().setUpZip(isUnZip);
					
					BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
					// When a newer theme exists, the profile is saved a second time with upZip
					// false. downOver writes the new version and upZip true once unzipping ends. l
					// is a final copy so the anonymous listener can read it.
					if (newThemeVersion > oldThemeVersion) {
						result.getUserInfoItem().setUpZip(false);
						BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
						final long l = newThemeVersion;
						CommonUtils.unZipThemeFile(result.getUserInfoItem().getHolidayThemeAndroidFileName(),
								new PersonalDressUpDialog.OnDownOverListener() {
							@Override
							public void downOver() {
								UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
								userInfoItem.setHolidayThemeAndroidVersion(l + "");
								userInfoItem.setUpZip(true);
								BaseInfo.getInstance().setmUserInfo(userInfoItem);
							}
						});
					}
					// Started after the profile and theme state are saved, so the service runs
					// with the new user's data in BaseInfo.
					startService(new Intent(LoginActivity.this, GetUserGuildListService.class));

					BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
					BaseInfo.getInstance().setIsSilverVIP(result.getIsSilverVIP());
					BaseInfo.getInstance().setIsGoldVIP(result.getIsGoldVIP());
					BaseInfo.getInstance().setIsCompanyVIP(result.getIsCompanyVIP());
					BaseInfo.getInstance().setIsOpenCompanyPackage(result.getIsOpenCompanyPackage());
					
					SharedPreferences settings = getSharedPreferences("Login20160507", MODE_PRIVATE);
					editor = settings.edit();
					// Marks the session as logged in and caches the portrait URL under
					// "user_head".
					editor.putBoolean("isLoggedIn", true);
					editor.putString("user_head", result.getUserInfoItem().getPortraitUrl());
					Logs.e(TAG, "USER_HEAD======="+result.getUserInfoItem().getPortraitUrl());
					editor.commit();

					// The base tables are fetched when the server flags an update or the local
					// base database is empty; otherwise the chain skips to the chat login.
					if (result.isUpdate() || BaseDBManager.getInstance().isEmpty(LoginActivity.this)) {
						getBaseInfro();
					} else {
						LoginHuanxin();
					}
				} else {

					showDiaLog(result.getMessage().get(1));

					dismissDialog();
					mLoginBTN.setClickable(true);
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				dismissDialog();
				mLoginBTN.setClickable(true);
				CustomToast.showToast(LoginActivity.this, "网络异常");
				Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});
	}

	/**
	 * Sends the stored version. On an ok result with the update flag set, each table is replaced
	 * wholesale only when its new list is non-empty, so an empty list keeps the old rows, and the
	 * new version is saved. Both success branches continue to LoginHuanxin, while a network error
	 * ends the chain.
	 */
	private void getBaseInfro() {
		final SharedPreferences settings = getSharedPreferences("Login20160507", MODE_PRIVATE);
		String version = settings.getString("version", "0");

		GetBaseInfroRequest getBaseInfroRequest = new GetBaseInfroRequest();
		getBaseInfroRequest.setVersion(version);
		mHttpProxy.post(getBaseInfroRequest, new HttpProxy.OnResponse<GetBaseInfroResponse>() {
			@Override
			public void onResponse(GetBaseInfroResponse result) {
				if (result.isResultOk() && result.isUpdate()) {
					// 如果从服务器返回的codeList不为空，保存到本地数据库;
					if (result.getCodeList() != null && result.getCodeList().size() > 0) {
						BaseDBManager.getInstance().deleteAllBaseInfro();
						BaseDBManager.getInstance().insertBaseInfros(result.getCodeList());
					}

					if (result.getCommonConfigList() != null && result.getCommonConfigList().size() > 0) {
						BaseDBManager.getInstance().deleteAllConfig();
						BaseDBManager.getInstance().insertConfigs(result.getCommonConfigList());
					}
					settings.edit().putString("version", result.getVersion()).commit();

					LoginHuanxin();
				} else {
					LoginHuanxin();
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				dismissDialog();
				mLoginBTN.setClickable(true);
				CustomToast.showToast(LoginActivity.this, "服务器异常，请稍后重试");
			}
		});
	}

	/**
	 * Counts chat-login failures within this screen. The first failure re-runs the whole chain
	 * from postLogin; the second resets it to 0. It is not reset on success.
	 */
	private int isTwoLoad = 0;
	private boolean progressShow;

	private void LoginHuanxin() {
		// A Handler created without a looper argument binds to the calling thread's looper; it is
		// used only for the delayed finish.
		final Handler handler = new Handler();
		progressShow = true;
		Logs.v(TAG, "huanxinId : " + huanxinId);
		EMChatManager.getInstance().login(huanxinId, "123456", new EMCallBack() {
			@Override
			public void onSuccess() {
				if (progressShow) {
					String phoneNumber = mLoginRequest.getPhone();
					boolean mSettingMsgSound = SetInfo.isMsgSoundOpen(phoneNumber);
					DemoHelper.getInstance().getModel().setSettingMsgSound(mSettingMsgSound);

					mLoginRequest.setIsCreateHuanxin("0");
					DemoHelper.getInstance().setCurrentUserName(huanxinId);
					DemoHelper.getInstance().registerGroupAndContactListener();
					// 加载所有本地群和会话
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();

					// A failed nickname update is only logged and does not stop the login.
					boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(ZYApp.currentUserNick.trim());
					if (!updatenick) {
						Log.e("LoginActivity", "update current user nick fail");
					}
					DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

					dismissDialog();
					mLoginBTN.setClickable(true);

					// Checked in order: isMatchmaker "1" opens HnWorkActivity, else
					// publicMatchmakerStatus "1" opens PublicHnWorkActivity, else MainActivity
					// opens. A user with both flags set goes to HnWorkActivity.
					if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
						// 是红娘，跳转到红娘工作台
						Intent mainIntent = new Intent(LoginActivity.this, HnWorkActivity.class);
						LoginActivity.this.startActivity(mainIntent);
					} else if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
						Intent hnHallIntent = new Intent(LoginActivity.this, PublicHnWorkActivity.class);
						hnHallIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
						LoginActivity.this.startActivity(hnHallIntent);
					} else {
						Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
						LoginActivity.this.startActivity(mainIntent);
					}

					// Closes the account-login screen if one is still open and clears its static
					// handle, so neither login screen remains under the new home screen.
					if (LoginWithAccountActivity.instance != null) {
						LoginWithAccountActivity.instance.finish();
						LoginWithAccountActivity.instance = null;
					}
					MobclickAgent.onProfileSignIn(mEmailView.getText().toString());

					// This screen finishes 1000 ms after the next activity is started.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							finish();
						}
					}, 1000);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				if (progressShow) {
					runOnUiThread(new Runnable() {
						public void run() {
							// 第一次失败时重新走一遍登录流程
							isTwoLoad++;
							if (1 == isTwoLoad) {
								postLogin();
							} else {
								dismissDialog();
								mLoginBTN.setClickable(true);
								isTwoLoad = 0;
								mLoginRequest.setIsCreateHuanxin("1");
								CustomToast.showToast(LoginActivity.this, "登录失败，请重试");
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking begins here and is ended in onPause under the same page name.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("登录");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("登录");
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		// Runs before super.onDestroy and cancels outstanding requests on the proxy, so the
		// progress dialog is not left open when the screen closes mid-login.
		dismissDialog();
		if (mHttpProxy != null) {
			mHttpProxy.cancelAll();
		}
		super.onDestroy();
	}
}
