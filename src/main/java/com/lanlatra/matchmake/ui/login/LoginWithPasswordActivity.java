/*
 * Runs the login screen: a phone-and-password or phone-and-SMS-code form, an admin/normal-user
 * toggle, and QQ or WeChat sign-in through the share SDK. Each successful login stores the user
 * token and starts a chain. getBaseInfo refreshes cached code and config lists, getPersonInfo
 * loads the profile, LoginHuanxin signs in to the chat client, and jump opens the next screen.
 * getHobbyList and getOssInfo run alongside that chain. The steps share the fields isAdmin, isPsd,
 * huanxinId and advertiseUrlList, and the login button and third-party icons send nothing until
 * the agreement checkbox ivSelect is selected.
 */
package com.lanlatra.matchmake.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.StsInfoBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.databinding.ActivityLoginWithPasswordNewBinding;
import com.lanlatra.matchmake.dialog.AdolescentDialog;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CodeRequest;
import com.lanlatra.matchmake.model.CodeResponse;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.model.GetHobbyListRequest;
import com.lanlatra.matchmake.model.GetHobbyListResponse;
import com.lanlatra.matchmake.model.GetStsInfoRequest;
import com.lanlatra.matchmake.model.GetStsInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.model.LoginCodeRequest;
import com.lanlatra.matchmake.model.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.model.ThirdLoginRequest;
import com.lanlatra.matchmake.model.ThirdLoginResponse;
import com.lanlatra.matchmake.ui.login.bind.BindAccountActivity;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.ui.mine.setup.AgreementActivity;
import com.lanlatra.matchmake.ui.mine.setup.UpdatePwdActivity;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DailyTaskExecutor;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.ViewUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.List;
import java.util.Map;

/**
 * Also serves as the TextWatcher for the password and code fields, so typing in either re-runs
 * checkCanClick.
 */
public class LoginWithPasswordActivity extends BaseActivity<ActivityLoginWithPasswordNewBinding> implements TextWatcher {

    /**
     * Selects the form that checkCanClick validates and the branch the login button passes to
     * login; true means phone plus password, false means phone plus SMS code.
     */
    private boolean isPsd = false;
    /**
     * Reused for every password login; only phone, password and loginType are overwritten per
     * attempt, and the chat-account flag set in initView stays.
     */
    private LoginRequest request;
    private LoadingDialog loadingDialog;
    /**
     * Counts chat-client login attempts for the retry limit in LoginHuanxin; nothing shown resets
     * it.
     */
    private int loginCount = 0;
    /**
     * Chat account id chosen in getPersonInfo (the admin id when isAdmin is true) and reused by
     * each LoginHuanxin retry.
     */
    private String huanxinId;
    private AttentionDialog loginConflictDialog;
    private AttentionDialog suspendDialog;
    /**
     * Chooses the login identity sent with requests (1 for admin, 0 otherwise) and which chat id
     * is used; jump can also switch it to true when the profile marks a company admin.
     */
    private boolean isAdmin = false;
    Animation animationIn;
    Animation animationOut;
    /**
     * Reused for every SMS-code login, mirroring request.
     */
    private LoginCodeRequest codeRequest;
    /**
     * Advertisement URLs from the login response; jump opens the advertisement page instead of the
     * normal target whenever this list is non-empty.
     */
    private List<String> advertiseUrlList;


    @Override
    protected int layoutResId() {
        return R.layout.activity_login_with_password_new;
    }

    @Override
    protected void setStatus() {
        // A user already logged in skips this screen: MainActivity opens and this activity
        // finishes.
        super.setStatus();
        if (ZYApp.getInstance().isLogin()) {
            launch(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void initView() {
        // Both request objects are built once here and filled in only when login runs.
        request = new LoginRequest();
        request.setIsCreateHuanxin("0");
        codeRequest = new LoginCodeRequest();
        codeRequest.setCreateHuanxin(false);
        loadingDialog = new LoadingDialog(this);
        // Disables the button only when the phone field has text and the password field is empty;
        // any other start state leaves it enabled until the first checkCanClick call in initModel
        // resets it.
        if (!TextUtils.isEmpty(dataBinding.etPhone.getText().toString()) && TextUtils.isEmpty(dataBinding.etPwd.getText().toString())) {
            dataBinding.button.setEnabled(false);
        } else {
            dataBinding.button.setEnabled(true);
        }
        // Ors in the underline flag so the paint's existing flags are kept.
        dataBinding.textView5.getPaint().setFlags(dataBinding.textView5.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dataBinding.textView51.getPaint().setFlags(dataBinding.textView51.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        animationOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alpha_out);
        animationIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alpha_in);
        // The conflict extra takes precedence; the suspension dialog is checked only when no
        // conflict was reported.
        boolean conflict = getIntent().getBooleanExtra("isConflict", false);
        if (conflict) {
            loginConflictDialog = new AttentionDialog(this, "您的账号在另一台手机登录了掌缘。如非本人操作，则密码可能泄露，建议重新登录前往修改密码", "取消", new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    loginConflictDialog.dismiss();
                }
            }, "重新登录", new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    // Logins now store PHONE_PASSWORD empty, so only a password saved by an older
                    // version is found here; otherwise the dialog just closes.
                    String password = ZYApp.getInstance().getSp().getString("PHONE_PASSWORD", "");
                    // When a stored password is found, the form is filled and a password login is
                    // sent directly, without the agreement-checkbox check the login button
                    // performs.
                    if (!TextUtils.isEmpty(password)) {
                        String phone = ZYApp.getInstance().getSp().getString("PHONE_NUMBER", "");
                        dataBinding.etPhone.setText(phone);
                        dataBinding.etPwd.setText(password);
                        login(true);
                    }
                    loginConflictDialog.dismiss();
                }
            });
            loginConflictDialog.show();
        } else {
            boolean isSuspend = getIntent().getBooleanExtra("isSuspend", false);
            if (isSuspend) {
                // An empty left label and null listener give a single-button dialog.
                suspendDialog = new AttentionDialog(this, "您的账号已被禁停", "", null, "确定", new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        suspendDialog.dismiss();
                    }
                });
                suspendDialog.show();
            }
        }


    }

    @Override
    protected void initModel() {
        // Prefills both forms with the last phone number saved by login, so switching forms starts
        // from the same number.
        String phone = ZYApp.getInstance().getSp().getString("PHONE_NUMBER", "");
        dataBinding.etPhone.setText(phone);
        dataBinding.etPhone1.setText(phone);
        // Runs after the prefill so the button and send-code enablement reflect the restored
        // number.
        checkCanClick();
        dataBinding.ivClearPhone.setVisibility(dataBinding.etPhone.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
        dataBinding.ivClearPhone1.setVisibility(dataBinding.etPhone1.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
        // Clears any stored QQ and WeChat authorization so a later icon tap asks the share SDK for
        // a fresh grant.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, umAuthListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    @Override
    protected void initListener() {
        // Both links call changeLoginWay(false), which shows the SMS-code form and hides the
        // password form.
        dataBinding.textView5.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                changeLoginWay(false);
            }
        });
        dataBinding.textView51.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                changeLoginWay(false);
            }
        });
        dataBinding.button2.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(RegisterActivity.class);
            }
        });

        // Each phone field updates enablement and shows its clear icon only while it holds text.
        dataBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanClick();
                dataBinding.ivClearPhone.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        dataBinding.etPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanClick();
                dataBinding.ivClearPhone1.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        dataBinding.ivClearPhone.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dataBinding.etPhone.setText("");
            }
        });
        dataBinding.ivClearPhone1.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                dataBinding.etPhone1.setText("");
            }
        });
        dataBinding.etPwd.addTextChangedListener(this);
        // The agreement checkbox gates the request; the current isPsd value picks the password or
        // code branch of login.
        dataBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBinding.ivSelect.isSelected()) {
                    login(isPsd);
                } else {
                    ToastUtils.toastFail("请确认同意用户协议和隐私政策");
                }

            }
        });
        dataBinding.textViewPwd.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(UpdatePwdActivity.class);
            }
        });
        dataBinding.etCode.addTextChangedListener(this);
        // Moves focus to the code field right after asking for the code so the user can type it
        // while the countdown runs.
        dataBinding.tvSendMsg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                getCode();
                dataBinding.etCode.requestFocus();
            }
        });
        dataBinding.tvAdmin.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                isAdminLogin();
            }
        });
        // Both third-party icons use the same umAuthListener, whose onComplete tells the platforms
        // apart by the SHARE_MEDIA value.
        dataBinding.ivQqLogin.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (dataBinding.ivSelect.isSelected()) {
                    UMShareAPI.get(ZYApp.getInstance()).getPlatformInfo(LoginWithPasswordActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    ToastUtils.toastFail("请确认同意用户协议和隐私政策");
                }

            }
        });
        dataBinding.ivWxLogin.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (dataBinding.ivSelect.isSelected()) {
                    UMShareAPI.get(ZYApp.getInstance()).getPlatformInfo(LoginWithPasswordActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    ToastUtils.toastFail("请确认同意用户协议和隐私政策");
                }

            }
        });
        // The text beside the checkbox toggles it too, giving a larger tap area.
        dataBinding.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.ivSelect.setSelected(!dataBinding.ivSelect.isSelected());
            }
        });

        dataBinding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.ivSelect.setSelected(!dataBinding.ivSelect.isSelected());
            }
        });
        dataBinding.tvXieyi.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(AgreementActivity.class);
            }
        });
        dataBinding.tvYinsi.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                BaseWeb.startActivity(LoginWithPasswordActivity.this, "http://manager.example:8080/app-api/html/privacy.html", "隐私政策", "", true);
            }
        });
    }

    /**
     * 验证码
     */
    private void getCode() {

        // Sends whatever the SMS-form phone field holds; checkCanClick enables the send button
        // only for an 11-character number starting with 1.
        String phone = dataBinding.etPhone1.getText().toString();

        BaseRequest baseRequest = new BaseRequest<>(new CodeRequest(phone));
        getHttpService().sendLoginVerifyCode(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<CodeResponse>() {
                    @Override
                    protected void onDoNext(CodeResponse response) {
                        if (response.isResultOk()) {
                            toast("验证码发送成功");
                        } else {
                            toast(response.getMessageToPrompt());
                        }
                        // The 60-second countdown starts after any response, success or error
                        // prompt, so the button stays disabled for that time either way. While it
                        // runs, the button text contains the seconds word that checkCanClick looks
                        // for, which keeps typing from re-enabling it.
                        ViewUtil.countDown(dataBinding.tvSendMsg, 60L, LoginWithPasswordActivity.this, new ViewUtil.OnCountDownListener() {
                            @Override
                            public void before(TextView textView) {
                                textView.setEnabled(false);
                            }

                            @Override
                            public String onCountDown(long second) {
                                return second + " 秒后重新获取";
                            }

                            @Override
                            public void onCompleted(TextView textView) {
                                // Restores the button once the countdown ends; the new text no
                                // longer contains the seconds word, so checkCanClick may enable or
                                // disable it again.
                                textView.setEnabled(true);
                                textView.setText("重新获取");
                            }
                        });

                    }
                });
    }


    private void login(boolean isPsd) {
        // The identity is set first because both branches read it back via getLoginIdentify for
        // loginType.
        ZYApp.getInstance().setLoginIdentify(isAdmin ? 1 : 0);
        if (isPsd) {
            String phoneString = dataBinding.etPhone.getText().toString();
            String pwdString = dataBinding.etPwd.getText().toString();
            // Saves the phone for prefill in initModel and writes an empty password, so no
            // password is kept in preferences.
            ZYApp.getInstance().getSp().edit().putString("PHONE_NUMBER", phoneString).putString("PHONE_PASSWORD", "").apply();
            request.setPassword(pwdString);
            request.setPhone(phoneString);
            request.setLoginType(ZYApp.getInstance().getLoginIdentify());
            BaseRequest<LoginRequest> baseRequest = new BaseRequest<>(request);
            getHttpService().loginWithPsd(baseRequest.getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<LoginResponse>(LoginWithPasswordActivity.this) {
                        @Override
                        protected void onDoNext(LoginResponse response) {


                            // Success here means a non-empty token; any other response shows the
                            // server prompt and stays on this screen.
                            if (response.getUserToken() != null && !TextUtils.isEmpty(response.getUserToken())) {
                                ZYApp.getInstance().setUserToken(response.getUserToken());
                                advertiseUrlList = response.getAndroidUrlList();

                                getBaseInfo();



                            } else {
                                toast(response.getMessageToPrompt());
                            }
                        }
                    });
        } else {
            String phoneString = dataBinding.etPhone1.getText().toString();
            String codeString = dataBinding.etCode.getText().toString();
            ZYApp.getInstance().getSp().edit().putString("PHONE_NUMBER", phoneString).putString("PHONE_PASSWORD", "").apply();
            codeRequest.setPhone(phoneString);
            codeRequest.setVerifyCode(codeString);
            codeRequest.setLoginType(ZYApp.getInstance().getLoginIdentify());
            BaseRequest<LoginCodeRequest> baseRequest = new BaseRequest<>(codeRequest);
            getHttpService().loginVerifyCode(baseRequest.getData())
                    .compose(apply())
                    .subscribe(new BaseSubscriber<LoginResponse>(LoginWithPasswordActivity.this) {
                        @Override
                        protected void onDoNext(LoginResponse response) {


                            // The code branch judges success by the result field instead of the
                            // token, and on failure clears the code and shows only the first
                            // server message, if any.
                            if ("ok".equals(response.getResult())) {
                                ZYApp.getInstance().setUserToken(response.getUserToken());
                                advertiseUrlList = response.getAndroidUrlList();
                                getBaseInfo();
                            } else {
                                dataBinding.etCode.setText("");
                                if (response.getMessage() != null && response.getMessage().size() > 0) {
                                    toast(response.getMessage().get(0));
                                }
                            }
                        }
                    });
        }

    }


    /**
     * Shows the loading dialog for the whole post-login chain. jump dismisses it on success, and
     * the onResultError handlers here and in getPersonInfo dismiss it on server errors.
     */
    private void getBaseInfo() {
        loadingDialog.show();
        // Sends the cached code-list version ("0" when none is saved); the server answers with
        // isUpdate, and only then are the lists and new version stored.
        String version = ZYApp.getInstance().getSp().getString("code_version", "0");
        GetBaseInfroRequest requestBody = new GetBaseInfroRequest();
        requestBody.setVersion(version);
        BaseRequest<GetBaseInfroRequest> baseRequest = new BaseRequest<>(requestBody);
        getHttpService().getCodeList(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetBaseInfroResponse>() {
                    @Override
                    protected void onDoNext(GetBaseInfroResponse response) {

                        if (response.isUpdate()) {
                            if (response.getCodeList() != null && response.getCodeList().size() > 0) {
                                // Non-empty lists replace the cached ones; an empty or null list
                                // keeps what BoxUtil already holds.
                                BoxUtil.getInstance().setCodeList(response.getCodeList());
                            }
                            if (response.getCommonConfigList() != null && response.getCommonConfigList().size() > 0) {
                                BoxUtil.getInstance().setCommonConfigList(response.getCommonConfigList());
                            }
                            ZYApp.getInstance().getSp().edit().putString("code_version", response.getVersion()).apply();
                        }
                        // The profile is loaded only after the code lists settle, so getPersonInfo
                        // sends the version stored just above.
                        getPersonInfo();
                    }

                    @Override
                    protected void onResultError(String code, String message) {
                        super.onResultError(code, message);
                        loadingDialog.dismiss();
                    }
                });
        // Runs right after the code-list request is subscribed, without waiting for its result.
        getHobbyList();
    }

    /**
     * Stores temporary storage credentials in WebUrl after the chat login has been started. A
     * field that comes back empty leaves the earlier value in place, and a non-ok result changes
     * nothing.
     */
    public void getOssInfo() {
        GetStsInfoRequest requestBody = new GetStsInfoRequest(ZYApp.getInstance().getToken());
        BaseRequest<GetStsInfoRequest> baseRequest = new BaseRequest<>(requestBody);
        getHttpService().getStsInfo(baseRequest.getData())
                .compose(applyNoLifeCycle())
                .subscribe(new BaseSubscriber<GetStsInfoResponse>() {
                    @Override
                    protected void onDoNext(GetStsInfoResponse response) {
                        boolean success = ("ok".equals(response.getResult()));
                        if (success) {
                            StsInfoBean stsInfoBean = response.getSts();
                            if (stsInfoBean != null) {
                                if (!TextUtils.isEmpty(stsInfoBean.getAccessKeyId())) {
                                    WebUrl.setAccessKeyId(stsInfoBean.getAccessKeyId());
                                }

                                if (!TextUtils.isEmpty(stsInfoBean.getAccessKeySecret())) {
                                    WebUrl.setAccessKeySecret(stsInfoBean.getAccessKeySecret());
                                }

                                if (!TextUtils.isEmpty(stsInfoBean.getSecurityToken())) {
                                    WebUrl.setSecurityToken(stsInfoBean.getSecurityToken());
                                }

                                if (stsInfoBean.getExpiration() != null) {
                                    WebUrl.setExpiration(stsInfoBean.getExpiration().time);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取标签列表
     */
    private void getHobbyList() {
        GetHobbyListRequest requestBody = new GetHobbyListRequest();
        requestBody.setUserToken(ZYApp.getInstance().getToken());
        // Sends the cached hobby version, or "-1" when none is saved.
        requestBody.setHobbyVersion(ZYApp.getInstance().getSp().getString("hobby_version", "-1"));
        getHttpService().getHobbyList(new BaseRequest<>(requestBody).getData()).compose(applyNoLifeCycle()).subscribe(new BaseSubscriber<GetHobbyListResponse>() {
            @Override
            protected void onDoNext(GetHobbyListResponse getHobbyListResponse) {
                // The returned version is saved on every response, but the cached hobby list is
                // replaced only when the response carries a non-empty list.
                ZYApp.getInstance().getSp().edit().putString("hobby_version", getHobbyListResponse.getVersion()).apply();
                if (getHobbyListResponse.getHobbyList() != null && getHobbyListResponse.getHobbyList().size() > 0) {

                    BoxUtil.getInstance().setHobbyList(getHobbyListResponse.getHobbyList());

                }
            }
        });
    }


    private void getPersonInfo() {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));
        BaseRequest<GetUserInfoRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getUserInfo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserInfoResponse getUserInfoResponse) {
                        BoxUtil.getInstance().setUserInfoBean(getUserInfoResponse.getUserInfo());
                        // Admins sign in to the chat client with their separate admin id; the
                        // choice follows isAdmin as it stands before jump may change it.
                        huanxinId = isAdmin ? getUserInfoResponse.getUserInfo().getAdminHuanxinId() : getUserInfoResponse.getUserInfo().getHuanxinId();
                        // Chat login and the credential request start together; screen navigation
                        // waits only for the chat-login callbacks.
                        LoginHuanxin(getUserInfoResponse.getUserInfo());
                        getOssInfo();
                    }

                    @Override
                    protected void onResultError(String code, String message) {
                        super.onResultError(code, message);
                        loadingDialog.dismiss();
                    }
                });

    }

    private void LoginHuanxin(UserInfoBean userInfoBean) {
        // Counting before each call gives three attempts at most: the counter is 1, 2 and 3 on the
        // first, second and third try. An error at 1 or 2 logs out and retries, and an error at 3
        // gives up.
        loginCount++;
        EMClient.getInstance().login(huanxinId, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().setCurrentUserName(huanxinId);
                // Reaches jump on success, using the profile captured in getPersonInfo.
                jump(userInfoBean);
            }

            @Override
            public void onError(int i, String s) {
                if (loginCount <= 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Logs out first so the retry starts without a half-open chat session;
                            // both logout outcomes lead to the same retry.
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    LoginHuanxin(userInfoBean);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LoginHuanxin(userInfoBean);
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                        }
                    });


                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast is posted to the UI thread because this callback comes
                            // from the chat client.
                            toast("聊天系统登录失败");
                        }
                    });

                    // After the last failed attempt the user still continues into the app, without
                    // chat.
                    jump(userInfoBean);
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    private void jump(UserInfoBean userInfo) {
        loadingDialog.dismiss();
        // Marks the session as logged in before any navigation.
        ZYApp.getInstance().getSp().edit().putBoolean("isLoggedIn_v7", true).apply();
        // A profile flagged as company admin upgrades the session to the admin identity even if
        // the user signed in through the normal form.
        if (userInfo.getIsCompanyAdmin() == 1) {
            ZYApp.getInstance().setLoginIdentify(1);
            isAdmin = true;
        }
        if (isAdmin) {
            // Admins with advertisements go to the advertisement page with the URLs as a String
            // array; without them they go to the main screen.
            if (advertiseUrlList!=null&&advertiseUrlList.size() != 0) {
                Intent intent = new Intent(this, AdminAdvertisePageActivity.class);
                intent.putExtra("advertiseUrlList", advertiseUrlList.toArray(new String[0]));
                startActivity(intent);
                finish();
            } else {
                launch(MainActivity.class);
                finish();
            }
        } else {
            if (advertiseUrlList!=null&&advertiseUrlList.size() != 0) {
                Intent intent = new Intent(this, AdminAdvertisePageActivity.class);
                intent.putExtra("advertiseUrlList", advertiseUrlList.toArray(new String[0]));
                startActivity(intent);
                finish();
            } else {
                // Non-admins without advertisements who are company-authenticated (flag set or
                // status "1") must have a portrait, marriage history, education, height and
                // income. If any of those is empty they go to the profile form; everyone else goes
                // to the main screen.
                if (userInfo.isIsCompanyAuth() || TextUtils.equals(userInfo.getCompanyAuthStatus(), "1")) {
                    if (TextUtils.isEmpty(userInfo.getPortraitUrl())
                            || TextUtils.isEmpty(userInfo.getMarriageHistory())
                            || TextUtils.isEmpty(userInfo.getEdu())
                            || TextUtils.isEmpty(userInfo.getHeight())
                            || TextUtils.isEmpty(userInfo.getIncome())
                    ) {

                        launch(AddPersonInfoActivity.class);
                    } else {
                        launch(MainActivity.class);
                    }
                } else {
                    launch(MainActivity.class);
                }
            }

            finish();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        UMShareAPI shareAPI = UMShareAPI.get(this);
        // The WeChat and QQ icons appear only when the matching app is installed, and the divider
        // only when both are; checking in onResume picks up installs made while the screen was in
        // the background.
        boolean isWxInstall = shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        dataBinding.ivWxLogin.setVisibility(isWxInstall ? View.VISIBLE : View.GONE);
        boolean isQQInstall = shareAPI.isInstall(this, SHARE_MEDIA.QQ);
        dataBinding.ivQqLogin.setVisibility(isQQInstall ? View.VISIBLE : View.GONE);
        dataBinding.view.setVisibility(isQQInstall && isWxInstall ? View.VISIBLE : View.GONE);
        // Passes DailyTaskExecutor a task that shows the adolescent-mode dialog 150 ms later
        // through the activity's handler.
        DailyTaskExecutor.executeDailyTask(this, () -> {
            handler.postDelayed(() -> {
                new AdolescentDialog(this).show();
            }, 150);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

        // Shared by the password and code fields; each edit re-checks the active form.
        checkCanClick();
    }

    /**
     * A valid number here means exactly 11 characters starting with 1, for example "1" followed by
     * ten digits. A 10-character or a 2-prefixed number leaves the login button disabled.
     */
    private void checkCanClick() {
        if (isPsd) {
            String phone = dataBinding.etPhone.getText().toString();
            dataBinding.button.setEnabled(phone.length() == 11 && phone.startsWith("1") && dataBinding.etPwd.getText().toString().length() > 0);
        } else {
            String phone = dataBinding.etPhone1.getText().toString();
            // While the countdown text is shown, the send-code button is left alone so the
            // countdown keeps control of it.
            if (!dataBinding.tvSendMsg.getText().toString().contains("秒")) {
                dataBinding.tvSendMsg.setEnabled(phone.length() == 11 && phone.startsWith("1"));
            }
            // The code form needs a valid number and at least one code character; the code is not
            // checked for length.
            dataBinding.button.setEnabled(phone.length() == 11 && phone.startsWith("1") && dataBinding.etCode.getText().toString().length() > 0);
        }
    }

    /**
     * true moves from the SMS form to the password form and false the reverse. Each direction
     * copies the phone number into the incoming form and cross-fades the two panels.
     */
    private void changeLoginWay(boolean isCodeLogin) {


        if (isCodeLogin) {
            //手机验证码登录变账号密码登录
            SoftKeyBoardUtil.hideKeyBoard(dataBinding.etPhone1);
            dataBinding.clLoginWithMsg.startAnimation(animationOut);
            dataBinding.clLoginWithPsd.setVisibility(View.VISIBLE);
            dataBinding.clLoginWithPsd.startAnimation(animationIn);

            dataBinding.etPhone.setText(dataBinding.etPhone1.getText());
            dataBinding.clLoginWithMsg.setVisibility(View.GONE);
            // Whichever animation ends, both panels drop their animations so the panel set to GONE
            // does not keep an animation attached.
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dataBinding.clLoginWithMsg.clearAnimation();
                    dataBinding.clLoginWithPsd.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The background image fades in with the password form.
            Animation alphaInAnimation800 = AnimationUtils.loadAnimation(this, R.anim.alpha_in_800);
            dataBinding.ivBg.setVisibility(View.VISIBLE);
            dataBinding.ivBg.startAnimation(alphaInAnimation800);
        } else {
            //账号密码变手机验证码登录
            Animation alphaInAnimationRL = AnimationUtils.loadAnimation(this, R.anim.alpha_in_from_right);
            Animation alphaOutAnimationLR = AnimationUtils.loadAnimation(this, R.anim.alpha_out_to_left);
            SoftKeyBoardUtil.hideKeyBoard(dataBinding.etPhone);
            dataBinding.clLoginWithPsd.startAnimation(alphaOutAnimationLR);
            dataBinding.clLoginWithMsg.setVisibility(View.VISIBLE);
            dataBinding.clLoginWithMsg.startAnimation(alphaInAnimationRL);

            // Setting this text fires the phone-field watcher, which runs checkCanClick and
            // updates the clear icon.
            dataBinding.etPhone1.setText(dataBinding.etPhone.getText());
            dataBinding.clLoginWithPsd.setVisibility(View.GONE);
            alphaOutAnimationLR.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dataBinding.clLoginWithMsg.clearAnimation();
                    dataBinding.clLoginWithPsd.clearAnimation();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            // The background fades out with the code form and becomes GONE only when the fade
            // ends, so it stays visible during the animation.
            Animation alphaOutAnimation800 = AnimationUtils.loadAnimation(this, R.anim.alpha_out_800);
            dataBinding.ivBg.startAnimation(alphaOutAnimation800);
            alphaOutAnimation800.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dataBinding.ivBg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        }


    }


    private UMAuthListener umAuthListener = new UMAuthListener() {
        // One request object is reused across attempts; loginType and code are overwritten each
        // time onComplete runs.
        private ThirdLoginRequest mThirdLoginRequest = new ThirdLoginRequest();

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map == null) {
                return;
            }
            // The union id is the only key sent to the server; without one the attempt fails and
            // both platforms' stored authorizations are cleared so the next tap starts over.
            if (!TextUtils.isEmpty(map.get("unionid"))) {
                loadingDialog.show();
                // "0" marks WeChat; any other platform, here only QQ, is sent as "1".
                mThirdLoginRequest.setLoginType(share_media == SHARE_MEDIA.WEIXIN ? "0" : "1");
                mThirdLoginRequest.setCode(map.get("unionid"));

                getHttpService().thirdLogin(new BaseRequest<>(mThirdLoginRequest).getData()).
                        compose(LoginWithPasswordActivity.this.apply()).subscribe(new BaseSubscriber<ThirdLoginResponse>() {
                    @Override
                    protected void onDoNext(ThirdLoginResponse response) {
                        loadingDialog.dismiss();
                        if (response.isResultOk()) {
                            // A first-time third-party user must bind a phone account first. The
                            // display name, login type and union id go to BindAccountActivity, and
                            // this screen stays open.
                            if (response.getIsFirst() == 1) {
                                Intent intent = new Intent(LoginWithPasswordActivity.this, BindAccountActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("name", map.get("name"));
                                Logs.d("name==", map.get("name"));
                                bundle.putString("loginType", mThirdLoginRequest.getLoginType());
                                bundle.putString("unionid", mThirdLoginRequest.getCode());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // A returning user continues the same chain as a phone login,
                                // starting with getBaseInfo.
                                ZYApp.getInstance().setUserToken(response.getUserToken());
                                advertiseUrlList = response.getAndroidUrlList();
                                getBaseInfo();
                            }
                        }
                    }
                });
            } else {
                ToastUtils.toastFail("拉取授权失败");
                UMShareAPI.get(LoginWithPasswordActivity.this).deleteOauth(LoginWithPasswordActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                UMShareAPI.get(LoginWithPasswordActivity.this).deleteOauth(LoginWithPasswordActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.toastFail("拉取授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    private void isAdminLogin() {
        // Clears typed secrets on every switch so credentials from one identity are not sent under
        // the other.
        dataBinding.etPwd.setText("");
        dataBinding.etCode.setText("");
        // Entering admin mode fades out the register button and the third-party row. When the fade
        // ends the register button becomes INVISIBLE (keeping its space) and the row becomes GONE.
        if (!isAdmin) {
            isAdmin = true;
            Animation alphaOutAnimationLR = AnimationUtils.loadAnimation(this, R.anim.alpha_out_to_left);
            dataBinding.tvAdmin.setText("普通用户登录");
            dataBinding.button2.startAnimation(alphaOutAnimationLR);
            dataBinding.linearLayoutLogin.startAnimation(alphaOutAnimationLR);
            alphaOutAnimationLR.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dataBinding.button2.clearAnimation();
                    dataBinding.linearLayoutLogin.clearAnimation();
                    // Visibility is read from isAdmin when the animation ends, so a toggle made
                    // during the fade sets the final state.
                    dataBinding.button2.setVisibility(isAdmin ? View.INVISIBLE : View.VISIBLE);
                    dataBinding.linearLayoutLogin.setVisibility(isAdmin ? View.GONE : View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        } else {
            isAdmin = false;
            dataBinding.tvAdmin.setText("管理员登录");
            // Leaving admin mode reuses the shared animationIn. Its listener is replaced each time
            // and restores both views at the end.
            dataBinding.button2.startAnimation(animationIn);
            dataBinding.linearLayoutLogin.startAnimation(animationIn);

            animationIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dataBinding.button2.clearAnimation();
                    dataBinding.linearLayoutLogin.clearAnimation();
                    dataBinding.button2.setVisibility(isAdmin ? View.INVISIBLE : View.VISIBLE);
                    dataBinding.linearLayoutLogin.setVisibility(isAdmin ? View.GONE : View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        }
        // The password-form title shows the admin title in admin mode, while the code-form title
        // shows the admin title in admin mode and the password-free title otherwise.
        dataBinding.textView3.setText(isAdmin ? "管理员登录掌缘" : "账号密码登录掌缘");
        dataBinding.textView31.setText(!isAdmin ? "免密登录掌缘" : "管理员登录掌缘");


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so the authorization started by getPlatformInfo
        // can reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
