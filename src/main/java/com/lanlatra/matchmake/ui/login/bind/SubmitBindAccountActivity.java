/*
 * Binds a third-party login to a phone number, then finishes signing the user in. The user enters
 * a phone number and an SMS code, and the bind request stores the returned user token on the app
 * singleton. Sign-in then runs as a chain of asynchronous steps: refresh the cached code lists,
 * load the user's info, log into the Hyphenate chat client, and pick the next screen from the
 * user's verification and profile state. The loading dialog shown when binding starts is dismissed
 * on each failure along the chain and at the end of each chat login error callback. The hobby list
 * is fetched alongside the code list and does not block the chain.
 */
package com.lanlatra.matchmake.ui.login.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivitySubmitBindAccountBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CodeRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.model.GetHobbyListRequest;
import com.lanlatra.matchmake.model.GetHobbyListResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.model.ThirdLoginBindingRequest;
import com.lanlatra.matchmake.model.ThirdLoginBindingResponse;
import com.lanlatra.matchmake.ui.login.auth.AuthenticationActivity;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.state.CheckStateActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ViewUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class SubmitBindAccountActivity extends BaseActivity<ActivitySubmitBindAccountBinding> implements TextWatcher {

    /**
     * Shown when binding starts and kept up through the whole sign-in chain; it is dismissed only
     * on the error paths below.
     */
    private LoadingDialog loadingDialog;
    /**
     * Counts chat login attempts across retries. Nothing in this activity resets it, so the retry
     * limit applies once per activity instance.
     */
    private int loginCount = 0;
    /**
     * Chat account id taken from the fetched user info. The login callbacks read this field, so it
     * must be set before LoginHuanxin runs.
     */
    private String huanxinId;

    @Override
    protected void initView() {

        // Created in initView so it already exists when any click handler calls show or dismiss.
        loadingDialog = new LoadingDialog(this);

    }
    @Override
    protected void initModel() {

    }
    @Override
    protected void initListener() {

        // Both fields share one watcher, so an edit to either one re-checks both buttons in
        // afterTextChanged.
        dataBinding.etPhone.addTextChangedListener(this);

        dataBinding.etCode.addTextChangedListener(this);


        dataBinding.tvSendMsg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                getCode();
            }
        });

        dataBinding.button.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                thirdBinding();
            }
        });

        dataBinding.ivBack.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the phone text without checking it here. The send button is enabled only when
     * afterTextChanged finds a plausible number.
     */
    private void getCode() {
        String phone = dataBinding.etPhone.getText().toString();

        BaseRequest<CodeRequest> request = new BaseRequest<>(new CodeRequest(phone));

        getHttpService().sendLoginThirdCode(request.getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reponse) {
                if (reponse.isResultOk()) {
                    toast("验证码发送成功");

                } else {
                    toast(reponse.getMessageToPrompt());
                }

                // The 60-second countdown starts for any response that reaches onDoNext, whether
                // or not the code was sent. It disables the button while counting and re-enables
                // it with retry text when the count ends.
                ViewUtil.countDown(dataBinding.tvSendMsg, 60L, SubmitBindAccountActivity.this,
                        new ViewUtil.OnCountDownListener() {
                            @Override
                            public void before(TextView view) {
                                view.setEnabled(false);
                            }

                            @Override
                            public String onCountDown(long time) {
                                return time + " 秒后重新获取";
                            }

                            @Override
                            public void onCompleted(TextView view) {
                                view.setEnabled(true);
                                view.setText("重新获取");
                            }
                        });
            }
        });
    }

    /**
     * Sends the phone number, the SMS code and the third-party identity passed in by the caller.
     * On success it stores the user token and starts the sign-in chain through getBaseInfo.
     */
    private void thirdBinding() {

        loadingDialog.show();

        Bundle extras = getIntent().getExtras();

        ThirdLoginBindingRequest request = new ThirdLoginBindingRequest();

        request.setPhone(dataBinding.etPhone.getText().toString());

        // If the activity was started without extras, the request's code and login type are left
        // unset.
        if (extras != null) {
            // The "unionid" extra goes into the request's code field, which is separate from the
            // SMS verify code set below.
            request.setCode(extras.getString("unionid"));
            request.setLoginType(extras.getString("loginType"));
        }

        request.setVerifyCode(dataBinding.etCode.getText().toString());




        getHttpService().thirdLoginBinding(new BaseRequest<>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<ThirdLoginBindingResponse>() {
            @Override
            protected void onDoNext(ThirdLoginBindingResponse response) {
                if (response.isResultOk()) {

                    toast(response.getFirstMessage());

                    // The token must be stored before getBaseInfo, because getHobbyList and
                    // getPersonInfo read it from the app singleton.
                    ZYApp.getInstance().setUserToken(response.getUserToken());

                    getBaseInfo();
                } else {
                    toast(response.getMessageToPrompt());

                    loadingDialog.dismiss();
                }

            }

            @Override
            protected void onResultError(String code, String message) {
                super.onResultError(code, message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends the locally stored code_version, which defaults to "0", and refreshes the cached code
     * and config lists when the server reports newer data.
     */
    private void getBaseInfo() {

        String version = ZYApp.getInstance().getSp().getString("code_version", "0");

        GetBaseInfroRequest request = new GetBaseInfroRequest();

        request.setVersion(version);

        BaseRequest<GetBaseInfroRequest> baseInfroRequest = new BaseRequest<>(request);


        getHttpService().getCodeList(baseInfroRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<GetBaseInfroResponse>() {
            @Override
            protected void onDoNext(GetBaseInfroResponse response) {
                // The stored version moves forward whenever isUpdate is true, but each cached list
                // is replaced only when the server sends a non-empty one.
                if (response.isUpdate()) {
                    if (response.getCodeList() != null && response.getCodeList().size() > 0) {
                        BoxUtil.getInstance().setCodeList(response.getCodeList());
                    }

                    if (response.getCommonConfigList() != null && response.getCommonConfigList().size() > 0) {
                        BoxUtil.getInstance().setCommonConfigList(response.getCommonConfigList());
                    }

                    ZYApp.getInstance().getSp().edit().putString("code_version", response.getVersion()).apply();
                }

                // getPersonInfo is called after the version write, so it sends the refreshed
                // code_version.
                getPersonInfo();
            }

            @Override
            protected void onResultError(String code, String message) {
                super.onResultError(code, message);
                loadingDialog.dismiss();
            }
        });

        // This runs right after the code-list request is subscribed, so both requests are in
        // flight together. Its result never gates getPersonInfo.
        getHobbyList();
    }

    private void getHobbyList() {

        GetHobbyListRequest request = new GetHobbyListRequest();

        request.setUserToken(ZYApp.getInstance().getToken());

        // The default of "-1" is used when no hobby version has been saved yet.
        request.setHobbyVersion(ZYApp.getInstance().getSp().getString("hobby_version","-1"));

        getHttpService().getHobbyList(new BaseRequest<>(request).getData())
                .compose(applyNoLifeCycle()).subscribe(new BaseSubscriber<GetHobbyListResponse>() {
            @Override
            protected void onDoNext(GetHobbyListResponse response) {

                // The version is saved on every response, even one whose list is empty and
                // therefore leaves the cached list as it was.
                ZYApp.getInstance().getSp().edit().putString("hobby_version", response.getVersion()).apply();

                if (response.getHobbyList() != null && response.getHobbyList().size()>0
                ){
                    BoxUtil.getInstance().setHobbyList(response.getHobbyList());
                }
            }
        });
    }

    /**
     * Fetches the signed-in user's info with the new token, caches it in BoxUtil, and hands it to
     * the chat login.
     */
    private void getPersonInfo() {

        GetUserInfoRequest request = new GetUserInfoRequest();

        request.setUserToken(ZYApp.getInstance().getToken());

        request.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));

        BaseRequest<GetUserInfoRequest> baseRequest = new BaseRequest<>(request);

        getHttpService().getUserInfo(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<GetUserInfoResponse>() {
            @Override
            protected void onDoNext(GetUserInfoResponse response) {

                BoxUtil.getInstance().setUserInfoBean(response.getUserInfo());
                // This is stored in the field first because LoginHuanxin and its callbacks log in
                // with huanxinId, not with the bean.
                huanxinId = response.getUserInfo().getHuanxinId();
                LoginHuanxin(response.getUserInfo());
            }

            @Override
            protected void onResultError(String code, String message) {
                super.onResultError(code, message);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Logs the chat client in as huanxinId. On success it records the current user name and routes
     * with jump. On error it logs out and tries again until loginCount passes 2.
     */
    private void LoginHuanxin(final UserInfoBean userInfo) {

        loginCount++;

        EMClient.getInstance().login(huanxinId, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().setCurrentUserName(huanxinId);

                jump(userInfo);
            }

            @Override
            public void onError(int i, String s) {
                // The count is raised before each attempt. The first try makes it 1 and the second
                // makes it 2, and both allow a retry. The third try makes it 3, so that failure
                // ends the retries. That gives at most three login attempts.
                if (loginCount <= 2) {
                    // retry after logging out of any stale chat session
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The next attempt follows the logout whether the logout succeeds or
                            // fails.
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    LoginHuanxin(userInfo);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LoginHuanxin(userInfo);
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
                            toast("聊天系统登录失败");
                        }
                    });
                    // Even when chat login finally fails, the user still moves on to the next
                    // screen.
                    jump(userInfo);
                }

                // This runs after every error callback, including ones that have just scheduled a
                // retry.
                loadingDialog.dismiss();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Marks the user as logged in, then opens the first screen that applies, in this priority
     * order. Real-name auth comes first, then a refused company auth, then company auth not
     * started, then company auth pending, and finally the profile check.
     */
    private void jump(UserInfoBean userInfo) {

        // The flag is written before any check, so it stays set even if no branch matches and no
        // screen opens.
        ZYApp.getInstance().getSp().edit().putBoolean("isLoggedIn_v7",true).apply();

        // A status of 0 sends the user to real-name authentication, flagged as a first login.
        if (userInfo.getUserRealNameAuthStatus() == 0) {

            Intent intent = new Intent(this, AuthenticationActivity.class);

            intent.putExtra("isFirstLogin", true);

            startActivity(intent);

            finish();

        } else if (TextUtils.equals(userInfo.getCompanyAuthRefuse(), "1")) {
            startActivity(new Intent(this, CheckStateActivity.class));

            finish();

        } else if (TextUtils.equals(userInfo.getCompanyAuthStatus(), "0")) {
            Intent intent = new Intent(this, SearchCompanyActivity.class);

            intent.putExtra("flag", "hide");

            startActivity(intent);

            finish();

        } else if (TextUtils.equals(userInfo.getCompanyAuthStatus(), "1")) {
            startActivity(new Intent(this, CheckStateActivity.class));

            finish();

        } else if (userInfo.isIsCompanyAuth()) {

            // If any one of these five profile fields is empty, the user is sent to fill in
            // personal info before reaching the main screen.
            if (TextUtils.isEmpty(userInfo.getPortraitUrl()) ||
                    TextUtils.isEmpty(userInfo.getMarriageHistory()) ||
                    TextUtils.isEmpty(userInfo.getEdu()) ||
                    TextUtils.isEmpty(userInfo.getHeight()) ||
                    TextUtils.isEmpty(userInfo.getIncome())) {

                launch(AddPersonInfoActivity.class);

            } else {
                launch(MainActivity.class);
            }

            finish();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        String phone = dataBinding.etPhone.getText().toString();

        // A phone entry of 11 characters that starts with "1" enables sending a code. An entry of
        // 10 characters, or one that starts with "2", leaves it disabled.
        dataBinding.tvSendMsg.setEnabled(phone.length() == 11 && phone.startsWith("1"));

        // Submitting also requires at least one character in the code field.
        dataBinding.button.setEnabled(phone.length() == 11
                && phone.startsWith("1") && dataBinding.etCode.getText().toString().length() > 0);

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_submit_bind_account;
    }
}
