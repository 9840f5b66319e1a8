/*
 * Runs the sign-up screen, which collects a name, a phone number and an SMS verification code. As
 * fields are edited, it switches the send-code and submit buttons on or off. Submitting with the
 * agreement icon selected sends a register request. A returned token is stored, and then two
 * request chains start side by side: the code table, followed by personal info, and the hobby
 * list. Successful personal info marks the user as logged in, opens MainActivity and closes this
 * screen. The requests share the stored token and the code_version, hobby_version and PHONE_NUMBER
 * preference keys.
 */
package com.lanlatra.matchmake.ui.login.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityRegisterBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.model.GetHobbyListRequest;
import com.lanlatra.matchmake.model.GetHobbyListResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.model.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.model.RegisterRequest;
import com.lanlatra.matchmake.model.RegisterResponse;
import com.lanlatra.matchmake.ui.mine.setup.AgreementActivity;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.ViewUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * The activity itself is the TextWatcher for all four input fields, so any edit in any of them
 * re-runs checkCanClick through afterTextChanged.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements TextWatcher {

    /**
     * Holds the phone-already-registered prompt so that its own button listeners can dismiss it.
     * Both getCode and register reassign it each time that result code arrives.
     */
    private NormalDialog dialog;
    private String erroInfo;
    /**
     * Created in initView and shown when register starts. It is dismissed on a register error, on
     * an empty-token register response, or when getPersonInfo completes or errors.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initModel() {
    }

    @Override
    protected void initListener() {
        // Closes the screen without sending any request.
        dataBinding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the keyboard and moves focus to the code field as soon as the request is started,
        // without waiting for its response.
        dataBinding.tvSendMsg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                SoftKeyBoardUtil.hideKeyBoard(dataBinding.etPhone);
                getCode();
                dataBinding.etCode.requestFocus();
            }
        });

        dataBinding.etName.addTextChangedListener(this);
        dataBinding.etPhone.addTextChangedListener(this);
        dataBinding.etCode.addTextChangedListener(this);
        dataBinding.etPwd.addTextChangedListener(this);

        dataBinding.button.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The selected state of ivSelect acts as the agreement checkbox. Registration runs
                // only while it is selected; otherwise a failure toast asks the user to accept the
                // agreement and privacy policy.
                if (dataBinding.ivSelect.isSelected()) {
                    register();
                } else {
                    ToastUtils.toastFail("请确认同意用户协议和隐私政策");
                }
            }
        });
        dataBinding.tvXieyi.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(AgreementActivity.class);
            }

        });
        dataBinding.tvYinsi.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                BaseWeb.startActivity(RegisterActivity.this, "http://manager.service.example:8080/app-api/html/privacy.html", "隐私政策", "", true);
            }
        });
        // The label and the icon both flip the same selected flag, so tapping either one toggles
        // agreement.
        dataBinding.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.ivSelect.setSelected(!dataBinding.ivSelect.isSelected());
            }
        });
        dataBinding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.ivSelect.setSelected(!dataBinding.ivSelect.isSelected());
            }
        });
    }

    /**
     * Does no validation of its own. It relies on checkCanClick enabling tvSendMsg only for an
     * 11-character number that starts with "1".
     */
    private void getCode() {
        String phone = dataBinding.etPhone.getText().toString();
        CodeInfoRequest request = new CodeInfoRequest(phone, "1");
        BaseRequest<CodeInfoRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().sendVerifyCodeTwo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        toast("验证码发送成功");
                        // The countdown starts only after a successful send. Each tick shows the
                        // remaining seconds followed by "秒"; checkCanClick looks for that
                        // character and leaves the button alone while it is present.
                        long countTime = 60 ;
                        ViewUtil.countDown(dataBinding.tvSendMsg, countTime, RegisterActivity.this, new ViewUtil.OnCountDownListener() {

                            @Override
                            public void before(TextView tv) {
                                tv.setEnabled(false);
                            }

                            @Override
                            public String onCountDown(long surplus) {
                                return surplus + " 秒后重新获取";
                            }

                            @Override
                            public void onCompleted(TextView tv) {
                                // Clearing the code field fires afterTextChanged, so checkCanClick
                                // runs again: it re-enables sending for a valid phone and disables
                                // submit because the code is now empty.
                                tv.setEnabled(true);
                                tv.setText("重新获取");
                                dataBinding.etCode.setText("");
                            }
                        });
                    }

                    @Override
                    protected void onResultError(String resultCode, String errorInfo) {
                        // The already-registered result code opens a two-button dialog: cancel
                        // only closes the dialog, while confirm also closes this screen. Any other
                        // error just shows a toast with the server's message.
                        if ("手机号已注册".equals(resultCode)) {
                            dialog = new NormalDialog(RegisterActivity.this, errorInfo, "取消", new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    dialog.dismiss();
                                }
                            }, "确定", new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    finish();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            toast(errorInfo);
                        }
                    }
                });
    }

    private void register() {
        loadingDialog.show();
        String name = this.dataBinding.etName.getText().toString();
        String phone = this.dataBinding.etPhone.getText().toString();
        String verifycode = this.dataBinding.etCode.getText().toString();
        // The request carries the phone, code, name and a fixed 0; the password field is not sent
        // here.
        RegisterRequest request = new RegisterRequest(phone,
                verifycode,
                name,
                0);
        // When extras exist, unionid and loginType are copied from them, and Bundle.getString
        // yields null for a missing key. When there are no extras at all, the login type defaults
        // to "4".
        Bundle params = getIntent().getExtras();
        if(params != null){
            request.setCode(params.getString("unionid"));
            request.setLoginType(params.getString("loginType"));
        }
        else{
            request.setLoginType("4");
        }
        BaseRequest<RegisterRequest> baseRequest = new BaseRequest<>(request);

        getHttpService().registerUser(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RegisterResponse>() {

                    @Override
                    protected void onDoNext(RegisterResponse registerResponse) {

                        // The phone is saved before the token check, so it is stored even when the
                        // response carries no token.
                        ZYApp.getInstance().getSp().edit().putString("PHONE_NUMBER", phone).apply();

                        // With a token, it is stored first, because both follow-up requests read
                        // it through getToken. The loading dialog stays up until getPersonInfo
                        // ends. An empty token dismisses the dialog and toasts the first message
                        // from the response.
                        if (!TextUtils.isEmpty(registerResponse.getUserToken())) {
                            toast("注册成功");
                            ZYApp.getInstance().setUserToken(registerResponse.getUserToken());
                            getBaseInfo();
                            getHobbyList();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.showToast(registerResponse.getMessage().get(0));
                        }
                    }

                    @Override
                    protected void onResultError(String resultCode, String errorInfo) {
                        // Dismissed before branching, so the dialog is closed on every
                        // result-error path.
                        loadingDialog.dismiss();
                        if ("手机号已注册".equals(resultCode)) {
                            dialog = new NormalDialog(RegisterActivity.this, errorInfo, "取消", new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    dialog.dismiss();
                                }
                            }, "确定", new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    finish();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            toast(errorInfo);
                        }
                    }
                });

    }

    /**
     * Stores the typed phone and blanks the saved password, then logs in with the password. On a
     * token, it goes straight to getPersonInfo and getHobbyList without refreshing the code table.
     */
    private void login() {
        String phoneNumber = dataBinding.etPhone.getText().toString();
        String password = String.valueOf(dataBinding.etPwd.getText());
        ZYApp.getInstance().getSp().edit()
                .putString("PHONE_NUMBER", phoneNumber)
                .putString("PHONE_PASSWORD", "")
                .apply();
        LoginRequest request = new LoginRequest(phoneNumber, password);
        BaseRequest<LoginRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().loginWithPsd(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<LoginResponse>() {

                    @Override
                    protected void onDoNext(LoginResponse loginResponse) {
                        if (!TextUtils.isEmpty(loginResponse.getUserToken())) {
                            ZYApp.getInstance().setUserToken(loginResponse.getUserToken());
                            getPersonInfo();
                            getHobbyList();
                        } else {
                            ToastUtils.showToast(loginResponse.getMessage().get(0));
                        }
                    }
                });
    }

    /**
     * 代码表，加载后获取个人信息
     */
    private void getBaseInfo() {
        // Sends the stored code_version, which defaults to "0". Success, result error and thrown
        // error each end by calling getPersonInfo, so a failed code-table load never blocks the
        // move to MainActivity.
        GetBaseInfroRequest request = new GetBaseInfroRequest();
        request.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));
        BaseRequest<GetBaseInfroRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getCodeList(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetBaseInfroResponse>() {
                    @Override
                    protected void onDoNext(GetBaseInfroResponse response) {
                        // Each list is replaced only when it is non-empty. However, the new
                        // version is saved whenever isUpdate is true, even if both lists came back
                        // empty.
                        if (response.isUpdate()) {
                            if (response.getCodeList() != null && response.getCodeList().size() > 0) {
                                BoxUtil.getInstance().setCodeList(response.getCodeList());
                            }
                            if (response.getCommonConfigList() != null && response.getCommonConfigList().size() > 0) {
                                BoxUtil.getInstance().setCommonConfigList(response.getCommonConfigList());
                            }
                            ZYApp.getInstance().getSp().edit().putString("code_version", response.getVersion()).apply();
                        }
                        getPersonInfo();
                    }

                    @Override
                    protected void onResultError(String resultCode, String errorInfo) {
                        super.onResultError(resultCode, errorInfo);
                        getPersonInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getPersonInfo();
                    }
                });
    }

    private void getPersonInfo() {
        GetUserInfoRequest request = new GetUserInfoRequest();
        // Reads the token that the caller must already have stored with setUserToken; an unset
        // token would send an empty identity.
        request.setUserToken(ZYApp.getInstance().getToken());
        String codeVersion = ZYApp.getInstance().getSp().getString("code_version", "0");
        request.setVersion(codeVersion);

        BaseRequest<GetUserInfoRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getUserInfo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserInfoResponse response) {
                        // Only a result of "ok" stores the user info, sets the isLoggedIn_v7 flag,
                        // opens MainActivity and closes this screen. Any other result toasts the
                        // first message, and the user stays on the form.
                        if ("ok".equals(response.getResult())) {
                            BoxUtil.getInstance().setUserInfoBean(response.getUserInfo());
                            ZYApp.getInstance().getSp().edit().putBoolean("isLoggedIn_v7", true).apply();
                            launch(MainActivity.class);
                            finish();
                        } else {
                            ToastUtils.showToast(response.getMessage().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Together with onComplete, this dismisses the loading dialog whether the
                        // request fails or finishes normally.
                        super.onError(e);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadingDialog.dismiss();
                    }
                });
    }

    private void getHobbyList() {
        GetHobbyListRequest request = new GetHobbyListRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        // The default version here is "-1", while code_version defaults to "0". This is the only
        // request in this class composed with applyNoLifeCycle instead of apply.
        String hobbyVersion = ZYApp.getInstance().getSp().getString("hobby_version", "-1");
        request.setHobbyVersion(hobbyVersion);
        BaseRequest<GetHobbyListRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getHobbyList(baseRequest.getData())
                .compose(applyNoLifeCycle())
                .subscribe(new BaseSubscriber<GetHobbyListResponse>() {
                    @Override
                    protected void onDoNext(GetHobbyListResponse response) {
                        // The version is saved before the list is checked, so a response with a
                        // null or empty list still advances hobby_version. The stored list is
                        // replaced only when the new one has entries.
                        ZYApp.getInstance().getSp().edit().putString("hobby_version", response.getVersion()).apply();

                        if (response.getHobbyList() != null) {
                            if (response.getHobbyList().size() > 0) {
                                BoxUtil.getInstance().setHobbyList(response.getHobbyList());
                            }
                        }
                    }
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

    /**
     * This is the only TextWatcher hook that does work; the two before and during callbacks are
     * left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkCanClick();
    }

    /**
     * Recomputes both button states from the current field contents; it is called after every
     * edit.
     */
    private void checkCanClick() {
        String name = this.dataBinding.etName.getText().toString();
        String phone = this.dataBinding.etPhone.getText().toString();
        String pwd = dataBinding.etCode.getText().toString();
        boolean hasName = !TextUtils.isEmpty(name);
        boolean hasCode = !TextUtils.isEmpty(pwd);
        String text = this.dataBinding.tvSendMsg.getText().toString();
        // while the countdown is running the button text contains "秒" and stays disabled
        if (!text.contains("秒")) {
            // Sending is allowed only for an 11-character entry that begins with "1". For example,
            // a 10-character entry or one starting with another digit keeps the button disabled.
            this.dataBinding.tvSendMsg.setEnabled(phone.length() == 11 && phone.startsWith("1"));
        }
        // Submit is enabled only when the name is non-empty, the phone is exactly 11 characters
        // and the code is non-empty. It does not check the leading "1" or the agreement icon; the
        // click listener checks agreement. For example, name "A", an 11-character phone and an
        // empty code gives false.
        dataBinding.button.setEnabled(!hasName || phone.length() != 11 ? false : hasCode ? true : false);
    }
}
