/*
 * Shows the saved account's avatar and phone number with a password box, and runs a chained login.
 * The chain has three steps: a login request that stores the user token, a user-info request that
 * saves profile, VIP flags and theme state into BaseInfo and SharedPreferences, and an optional
 * base-data sync into BaseDBManager. It then logs in to the chat service and routes to one of
 * three home screens. It starts on its own when credentials come in the intent extras or the user
 * was already logged in. Most request handlers share mLoginRequest, huanxinId and the
 * "Login20160507" preferences file, and each failure branch stops the shared progress bar.
 */
package com.lanlatra.matchmake.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.ForceLogOutDialog;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.login.register.LoginWithPswActivity;
import com.lanlatra.matchmake.login.register.RegisterActivity;
import com.lanlatra.matchmake.publicmatchmaker.PublicHnWorkActivity;
import com.lanlatra.matchmake.utils.Logs;

/**
 * 选择登录账号页面
 */
public class LoginWithAccountActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = LoginWithAccountActivity.class.getSimpleName();

    /**
     * Intent extra key; when its boolean is true, initView shows a non-cancelable forced-logout
     * dialog after the fields are filled.
     */
    public static final String CONFLICT_DIALOG = "CONFLICT_DIALOG";
    /**
     * Set to true on the intent that opens LoginActivity from the change-account button.
     */
    public static final String INTENT_BOOLEAN_CHANGE_ACCOUNT = "intent_boolean_change_account";
    private ImageView mHeadIV;
    private ImageView mClearIV;      //清除密码
    private TextView mForgrtPswTV;  //忘记密码
    private Button mMoreBTN;
    private TextView mPhoneTV;
    private EditText mPswET;
    private Button loginBTN;
    /**
     * Holds the confirm dialog most recently built by showDiaLog or by the account-error branch of
     * postLogin; each call replaces it.
     */
    private Dialog mClearCacheDialog;
    private AlertDialog.Builder conflictBuilder;

    /**
     * Reused across postLogin calls, including the automatic retry, so the IsCreateHuanxin flag
     * set after a failed chat login carries into the next request.
     */
    private LoginRequest mLoginRequest = new LoginRequest();
    private HttpProxy mHttpProxy;
    /**
     * Set to true before each chat login; both chat callbacks act only while it is true.
     */
    private boolean progressShow;
    private boolean isFirstLogin;
    /**
     * Static handle to the live screen; initView sets it, and postLogin and onDestroy clear it.
     */
    public static LoginWithAccountActivity instance = null;

    /**
     * Chat account id taken from the user-info response and used by LoginHuanxin, so getPersonInfo
     * must succeed before the chat login runs.
     */
    private String huanxinId;
    private String passWord, userName;
    private boolean isShowConFlictDialog;

    /**
     * Counts chat-login failures: at 1 the whole login chain is retried once, at 2 the counter
     * goes back to 0 and an error toast is shown.
     */
    private int isTwoLoad = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the super call so it is already in place while BaseActivity's onCreate runs.
        mIsTranslucentStatus = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        CommonUtils.setLightStatusBarTxt(this);
        setContentView(R.layout.activity_account_login);
        mHttpProxy = new HttpProxy(this);
        isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        isShowConFlictDialog = getIntent().getBooleanExtra(CONFLICT_DIALOG, false);
        // Starts with "0"; only the second chat-login failure in LoginHuanxin switches it to "1".
        mLoginRequest.setIsCreateHuanxin("0");
        instance = this;

        // Credentials passed in by the caller; a non-empty passWord here makes bindValus log in at
        // once.
        passWord = getIntent().getStringExtra("passWord");
        userName = getIntent().getStringExtra("userName");

        // Views must be found before bindValus writes into them and may call postLogin.
        findViews();
        bindValus();

        // Shown after bindValus, so the fields already hold the stored or passed credentials when
        // the dialog appears.
        if (isShowConFlictDialog) {
            ForceLogOutDialog dialog = new ForceLogOutDialog(LoginWithAccountActivity.this);
            dialog.setmCallBackListener(new ForceLogOutDialog.CallBackListener() {
                @Override
                public void changePwd() {
                    startActivity(new Intent(LoginWithAccountActivity.this,
                            LoginWithPswActivity.class));
                }

                @Override
                public void loginAgain() {
                    // Re-reads the credentials that postLogin last saved, so "login again" uses
                    // the phone and password of the session that was forced out.
                    SharedPreferences shared = getSharedPreferences("Login20160507", MODE_PRIVATE);
                    String userName = shared.getString("userName", "");
                    String psw = shared.getString("PassWord", "");
                    mPhoneTV.setText(userName);
                    mPswET.setText(psw);
                    ProgressDialogHelper.getInstance(LoginWithAccountActivity.this)
                            .startProgressBar(LoginWithAccountActivity.this, "");
                    postLogin();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 初始化数据
     */
    private void bindValus() {
        // Reads the same preferences file that postLogin and getPersonInfo write to.
        SharedPreferences shared = getSharedPreferences("Login20160507", MODE_PRIVATE);
        //头像
        String userHead = shared.getString("user_head", "");
        // The avatar URL was saved by getPersonInfo on an earlier successful login; if it is empty
        // the R.mipmap.head placeholder is passed for display.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userHead), mHeadIV, R.mipmap.head);
        // There are three cases: if passWord came in the extras, log in with the extras;
        // otherwise, if BaseInfo says a user is logged in, log in with the stored credentials;
        // otherwise only show the stored phone and wait for the user.
        if (!TextUtils.isEmpty(passWord)) {
            mPhoneTV.setText(userName);
            mPswET.setText(passWord);
            ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
            postLogin();
        } else {
            if (BaseInfo.getInstance().isLoggedIn()) {//是否已经登录过
                userName = shared.getString("userName", "");
                passWord = shared.getString("PassWord", "");
                mPhoneTV.setText(userName);
                mPswET.setText(passWord);
                ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
                postLogin();
            } else {
                userName = shared.getString("userName", "");
                passWord = shared.getString("PassWord", "");
                // The password is left empty here, so checkClickable keeps the login button
                // disabled until the user types.
                mPhoneTV.setText(userName);
            }
        }
    }

    private void findViews() {
        mHeadIV = (ImageView) findViewById(R.id.aal_iv_head);

        mClearIV = (ImageView) findViewById(R.id.acl_iv_clear_psw);
        mClearIV.setOnClickListener(this);

        mPhoneTV = (TextView) findViewById(R.id.aal_tv_phone);

        mPswET = (EditText) findViewById(R.id.aal_et_psw);
        // Keeps the clear icon and the login button state in step with the password text on every
        // edit.
        mPswET.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            mClearIV.setVisibility(View.VISIBLE);
                        } else {
                            mClearIV.setVisibility(View.GONE);
                        }
                        checkClickable();
                    }

                }
        );
        loginBTN = (Button) findViewById(R.id.aal_btn_login);
        mForgrtPswTV = (TextView) findViewById(R.id.al_tv_forget_psw);
        mMoreBTN = (Button) findViewById(R.id.aal_btn_more);

        loginBTN.setOnClickListener(this);
        mForgrtPswTV.setOnClickListener(this);
        mMoreBTN.setOnClickListener(this);
        findViewById(R.id.aal_btn_change).setOnClickListener(this);
        // Run once here because the watcher only fires on later edits; it sets the starting
        // enabled state from the field.
        checkClickable();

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
            case R.id.acl_iv_clear_psw:
                // Clearing the text fires the watcher, which hides this icon and disables the
                // login button.
                mPswET.setText("");
                break;
            case R.id.aal_btn_login:
                // Checked again even though checkClickable disables the button when the field is
                // empty.
                if (TextUtils.isEmpty(mPswET.getText().toString())) {
                    CustomToast.showToast(this, "密码不能为空");
                } else {
                    CommonUtils.analytics(this, "LoginBTN");
                    ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).startProgressBar(LoginWithAccountActivity.this, "");
                    postLogin();
                }
                break;
            case R.id.al_tv_forget_psw:
                startActivity(new Intent(LoginWithAccountActivity.this, LoginWithPswActivity.class));
                break;
            case R.id.aal_btn_change: {
                Intent intent = new Intent(LoginWithAccountActivity.this, LoginActivity.class);
                intent.putExtra(INTENT_BOOLEAN_CHANGE_ACCOUNT, true);
                startActivity(intent);
            }
            break;
            case R.id.aal_btn_more: {
                Intent intent = new Intent(LoginWithAccountActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    private void postLogin() {
        // Clears the static instance reference as soon as a login attempt starts.
        instance = null;
        mLoginRequest.setPhone(mPhoneTV.getText().toString());
        mLoginRequest.setPassword(mPswET.getText().toString());
        SharedPreferences shared = getSharedPreferences("Login20160507", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // Saves the entered phone and password before the request is sent, so they are stored even
        // if the login fails; loginAgain and the next launch read them back.
        editor.putString("userName", mPhoneTV.getText().toString());
        editor.putString("PassWord", mPswET.getText().toString());
        editor.commit();
        mHttpProxy.post(mLoginRequest, new HttpProxy.OnResponse<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // Only a result of "ok" moves on to getPersonInfo; the token must be stored first
                // because getPersonInfo sends it.
                if ("ok".equals(result.getResult())) {
                    BaseInfo baseInfo = BaseInfo.getInstance();
                    baseInfo.setUserToken(result.getUserToken());//保存userToken的值
                    getPersonInfo();
                } else {
                    // The message list is read by position: entry 0 is compared to fixed strings
                    // to pick the case, and entry 1 is the text shown. The account-error case
                    // opens a dialog whose OK button goes to LoginActivity; every other failure
                    // shows entry 1 in a plain dialog.
                    if ("账号有误".equals(result.getMessage().get(0))) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(LoginWithAccountActivity.this);
                        builder.setMessage(result.getMessage().get(1))
                                .setCancelable(true)
                                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(LoginWithAccountActivity.this, LoginActivity.class));
                                    }
                                });
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing())
                            mClearCacheDialog.show();
                    } else {
                        showDiaLog(result.getMessage().get(1));
                    }

                    // On the wrong-password case the field is also cleared and focused, and the
                    // soft keyboard is toggled, so the user can retype at once.
                    if ("密码有误".equals(result.getMessage().get(0))) {
                        mPswET.setFocusableInTouchMode(true);
                        mPswET.requestFocus();
                        mPswET.setText("");
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The progress bar is stopped on every failure path here; the success path
                    // leaves it running for the next steps.
                    ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();
                CustomToast.showToast(LoginWithAccountActivity.this, "网络异常");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getPersonInfo() {
        final SharedPreferences shared = getSharedPreferences("Login20160507", MODE_PRIVATE);
        // Sends the stored base-data version, which defaults to "0" when none has been saved yet.
        String version = shared.getString("version", "0");
        final GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
        mGetUserInfoRequest.setVersion(version);
        mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
        mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());

        mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {
            @Override
            public void onResponse(GetUseInfoResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    huanxinId = result.getUserInfoItem().getHuanxinId();

                    Logs.v(TAG, "huanxinId : " + huanxinId);
                    // The theme version from the server is compared with the one in the cached
                    // user info. For example, server "3" and cached "2" gives 3 > 2, so the theme
                    // file is unzipped. An empty server value counts as 0 and never triggers an
                    // unzip.
                    long newThemeVersion, oldThemeVersion = 0;
                    UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                    boolean isUpZip = false;

                    SharedPreferences.Editor editorTheme = shared.edit();
                    // IS_CHANGE_THEME records "1" whenever the server sent any theme version, and
                    // "0" when it sent none.
                    if (TextUtils.isEmpty(result.getUserInfoItem().getHolidayThemeAndroidVersion())) {
                        editorTheme.putString(Constant.Login.IS_CHANGE_THEME, "0");
                        newThemeVersion = 0;
                    } else {
                        editorTheme.putString(Constant.Login.IS_CHANGE_THEME, "1");
                        newThemeVersion = Long.parseLong(result.getUserInfoItem().getHolidayThemeAndroidVersion());
                    }
                    editorTheme.commit();
                    // With no cached user info, the old version stays 0 and isUpZip stays false,
                    // so any non-empty server version greater than 0 triggers an unzip.
                    if (userInfoItem != null) {
                        if (TextUtils.isEmpty(userInfoItem.getHolidayThemeAndroidVersion())) {
                            oldThemeVersion = 0;
                        } else {
                            oldThemeVersion = Long.parseLong(userInfoItem.getHolidayThemeAndroidVersion());
                        }
                        isUpZip = userInfoItem.isUpZip();
                    }

                    result.getUserInfoItem().setPhoneNumber(mLoginRequest.getPhone());
                    result.getUserInfoItem().setHasPaymentPassword(result.isHasPaymentPassword());

                    result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
                    result.getUserInfoItem().setIsCompanyVIP(result.getIsCompanyVIP());
                    result.getUserInfoItem().setIsGoldVIP(result.getIsGoldVIP());
                    result.getUserInfoItem().setIsSilverVIP(result.getIsSilverVIP());

                    // The new user info keeps the old theme version and unzip flag, so the stored
                    // version only moves forward once downOver confirms the new theme is in place.
                    result.getUserInfoItem().setHolidayThemeAndroidVersion(oldThemeVersion + "");
                    result.getUserInfoItem().setUpZip(isUpZip);
                    // Stored before the unzip starts so that downOver, which reads BaseInfo's
                    // current user info, updates this same new item.
                    BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
                    if (newThemeVersion > oldThemeVersion) {
                        // Marks the theme as not unzipped while the new file is being extracted.
                        result.getUserInfoItem().setUpZip(false);
                        BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
                        final long themeVersion = newThemeVersion;

                        CommonUtils.unZipThemeFile(result.getUserInfoItem().getHolidayThemeAndroidFileName(), new PersonalDressUpDialog.OnDownOverListener() {
                            @Override
                            public void downOver() {
                                UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                                // Only here does the stored theme version become the new value,
                                // with the unzip flag set back to true.
                                userInfoItem.setHolidayThemeAndroidVersion(themeVersion + "");
                                userInfoItem.setUpZip(true);
                                BaseInfo.getInstance().setmUserInfo(userInfoItem);
                            }
                        });
                    }
                    //获取用户对应的群信息
                    startService(new Intent(LoginWithAccountActivity.this, GetUserGuildListService.class));

                    BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
                    BaseInfo.getInstance().setIsSilverVIP(result.getIsSilverVIP());//是否银牌会员
                    BaseInfo.getInstance().setIsGoldVIP(result.getIsGoldVIP());//是否是金牌
                    BaseInfo.getInstance().setIsCompanyVIP(result.getIsCompanyVIP());//是否是企业

                    SharedPreferences md5 = getSharedPreferences("Login20160507", MODE_PRIVATE);
                    SharedPreferences.Editor editor = md5.edit();
                    // isLoggedIn and the avatar URL are what bindValus reads on the next launch to
                    // auto-login and show the avatar.
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("user_head", result.getUserInfoItem().getPortraitUrl());
                    editor.commit();

                    // Base data is fetched when the server reports an update or the local database
                    // is empty; either way the chain ends in LoginHuanxin.
                    if (result.isUpdate() || BaseDBManager.getInstance().isEmpty(LoginWithAccountActivity.this))
                        getBaseInfro();
                    else
                        LoginHuanxin();
                } else {
                    // Entry 1 of the message list is the text shown, as in postLogin.
                    showDiaLog(result.getMessage().get(1));
                    ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();
                CustomToast.showToast(LoginWithAccountActivity.this, "网络异常");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }

        });
    }

    private void getBaseInfro() {
        final SharedPreferences shared = getSharedPreferences("Login20160507", MODE_PRIVATE);
        String version = shared.getString("version", "0");
        GetBaseInfroRequest getBaseInfroRequest = new GetBaseInfroRequest();
        getBaseInfroRequest.setVersion(version);
        mHttpProxy.post(getBaseInfroRequest, new HttpProxy.OnResponse<GetBaseInfroResponse>() {
            @Override
            public void onResponse(GetBaseInfroResponse result) {
                // Local tables are replaced only when the response is OK, flagged as updated, and
                // the list is non-empty; an empty list leaves the existing rows in place.
                if (result.isResultOk() && result.isUpdate()) {
                    if (result.getCodeList() != null && result.getCodeList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllBaseInfro();
                        BaseDBManager.getInstance().insertBaseInfros(result.getCodeList());
                    }
                    if (result.getCommonConfigList() != null && result.getCommonConfigList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllConfig();
                        BaseDBManager.getInstance().insertConfigs(result.getCommonConfigList());
                    }

                    // The new version is saved only after an update, so the next request sends it
                    // and the server can answer with no changes.
                    shared.edit().putString("version", result.getVersion()).commit();

                    LoginHuanxin();
                } else
                    LoginHuanxin();
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network error ends the chain here with a toast; the chat login is not tried.
                ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();
                CustomToast.showToast(LoginWithAccountActivity.this, "服务器异常，请稍后重试");
            }
        });
    }

    //环信账号登录
    private void LoginHuanxin() {
        // Bound to the thread that calls this method; used to close the screen 1 second after the
        // next activity starts.
        final Handler handler = new Handler();
        progressShow = true;

        Logs.v(TAG, "huanxinId : " + huanxinId);

        // Logs in to the chat service with the huanxinId from the user-info step; the success and
        // error callbacks below finish the chain.
        EMChatManager.getInstance().login(huanxinId, "YOUR_HUANXIN_PASSWORD", new EMCallBack() {

            @Override
            public void onSuccess() {
                if (progressShow) {
                    String phone = mLoginRequest.getPhone();
                    // Sets the chat message sound from the per-phone setting saved in SetInfo.
                    boolean msgSoundOpen = SetInfo.isMsgSoundOpen(phone);
                    DemoHelper.getInstance().getModel().setSettingMsgSound(msgSoundOpen);
                    // Resets the flag after a success, so a previous "1" set by a failed attempt
                    // does not carry into the next login.
                    mLoginRequest.setIsCreateHuanxin("0");

                    // The current user is set and the listeners registered before groups and
                    // conversations are loaded into memory.
                    DemoHelper.getInstance().setCurrentUserName(huanxinId);
                    // 注册群组和联系人监听
                    DemoHelper.getInstance().registerGroupAndContactListener();
                    // 加载群组和会话到内存
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    // ZYApp.currentUserNick is trimmed before it is sent, so it must not be null
                    // at this point.
                    EMChatManager.getInstance().updateCurrentUserNick(ZYApp.currentUserNick.trim());

                    //获取当前用户资料
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                    ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();

                    // Routing is checked in order: matchmaker "1" opens HnWorkActivity; otherwise
                    // public matchmaker status "1" opens PublicHnWorkActivity; every other user
                    // goes to MainActivity.
                    if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {        //环信登录成功后，判断是否是红娘
                        Intent intent = new Intent(LoginWithAccountActivity.this, HnWorkActivity.class); //是就进入企业版
                        startActivity(intent);
                    } else if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) { //是否是公益资源版的组长
                        Intent intent = new Intent(LoginWithAccountActivity.this, PublicHnWorkActivity.class); //是  就进入公益资源版，不是就正常登录
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LoginWithAccountActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    MobclickAgent.onProfileSignIn(mPhoneTV.getText().toString());
                    // finish is delayed by 1000 ms rather than called at once after the next
                    // activity starts.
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
                    // The recovery steps run on the UI thread because they touch views and show
                    // toasts.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isTwoLoad++;
                            //第一次登陆失败，重试登陆一次
                            if (1 == isTwoLoad) {
                                // First failure (counter 1): repeats the whole chain from
                                // postLogin with the same request and its "0" flag.
                                postLogin();
                            } else {
                                ProgressDialogHelper.getInstance(LoginWithAccountActivity.this).stopProgressBar();
                                // Second failure: the counter goes back to 0 and the request flag
                                // becomes "1", so the next manual login sends IsCreateHuanxin "1".
                                isTwoLoad = 0;
                                mLoginRequest.setIsCreateHuanxin("1");
                                CustomToast.showToast(LoginWithAccountActivity.this, "登录失败，请重试");
                            }

                        }
                    });
                }
            }
        });
    }


    /**
     * Builds a cancelable dialog with a single OK button that only dismisses it, and keeps it in
     * mClearCacheDialog.
     */
    private void showDiaLog(String message) {
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage(message)
                .setCancelable(true)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing())
            mClearCacheDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only when it still points to this screen, since a newer
        // one may have replaced it.
        if (instance == this) {
            instance = null;
        }
        // Stops the progress bar and cancels pending requests so no callback runs after the screen
        // is gone.
        ProgressDialogHelper.getInstance(this).stopProgressBar();
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }

    /**
     * 根据密码输入框是否为空，设置登录按钮的可点击状态和样式
     */
    private void checkClickable() {
        // Empty password: the button is not clickable and uses the disabled look. Non-empty: the
        // listener is set again, the button becomes clickable and uses the theme look.
        if (TextUtils.isEmpty(mPswET.getText().toString())) {
            loginBTN.setClickable(false);
            loginBTN.setBackgroundResource(R.drawable.btn_unclickable);
            loginBTN.setTextColor(getResources().getColor(R.color.un_clickable_text));
        } else {
            loginBTN.setOnClickListener(LoginWithAccountActivity.this);
            loginBTN.setClickable(true);
            loginBTN.setBackgroundResource(R.drawable.btn_theme);
            loginBTN.setTextColor(getResources().getColor(R.color.bg_color_white));
        }
    }
}
