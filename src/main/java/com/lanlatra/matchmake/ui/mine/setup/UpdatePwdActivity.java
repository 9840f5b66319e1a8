/*
 * Lets a user reset a password with phone number, SMS code and a new password typed twice, or,
 * when opened with the "AlreadyAuth" extra, set a password and rebind the account, then log in and
 * route onward. initView reads the intent extras and shapes the form. initListener registers this
 * activity as the TextWatcher of all four fields, so onTextChanged decides whether the send-code
 * and submit buttons are enabled. In reset mode, submit calls retrievePwd. In auth mode it chains
 * rebind, a result dialog, password login and a user-info fetch whose fields pick the next screen.
 * The countdown timer and flag are shared between the send-code click and onTextChanged.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.UpdataPwdViewBinding;
import com.lanlatra.matchmake.dialog.BindResultDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CodeRequestTwo;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.model.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.model.RebindRequest;
import com.lanlatra.matchmake.model.RebindResponse;
import com.lanlatra.matchmake.model.RetrievePwdRequest;
import com.lanlatra.matchmake.ui.login.auth.AuthenticationActivity;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.state.CheckStateActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * 找回密码；认证流程中用于设置密码并重新绑定账号
 */
public class UpdatePwdActivity extends BaseActivity<UpdataPwdViewBinding> implements TextWatcher {

    /**
     * Created only in auth mode in initView; rebind, its only user, runs only when isFromAuth is
     * true.
     */
    private BindResultDialog bindResultDialog;
    /**
     * True while the countdown runs; onTextChanged reads it so typing cannot re-enable the
     * send-code button before the timer ends.
     */
    private boolean flag=false;
    /**
     * Chooses the submit path and whether the SMS code field counts toward enabling the submit
     * button.
     */
    private boolean isFromAuth = false;

    /**
     * Sixty-second countdown ticking once per second, started by the send-code click and cancelled
     * in onDestroy.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long l) {
            long min;
            // Integer division turns remaining milliseconds into whole seconds, e.g. 42500 ms
            // shows as 42.
            min = l / 1000;
            dataBinding.tvSendMsg.setText(min + " 秒后重新获取");
            dataBinding.tvSendMsg.setEnabled(false);
            // Set on every tick, so onTextChanged leaves the send-code button disabled for the
            // whole countdown.
            flag=true;
        }

        // Re-enables the button and clears flag, so onTextChanged again gates the button on the
        // phone number alone.
        public void onFinish() {
            dataBinding.tvSendMsg.setText("重新获取");
            dataBinding.tvSendMsg.setEnabled(true);
            flag=false;
        }
    };

    @Override
    protected int layoutResId() {
        return R.layout.updata_pwd_view;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {

        // Both extras are optional; without them the screen runs in plain reset mode with an
        // editable phone field.
        isFromAuth = getIntent().getBooleanExtra("AlreadyAuth", false);
        String phone = getIntent().getStringExtra("phone");

        // Auth mode prefills the phone, relabels the button and hides linear1; the dialog shown
        // after rebinding is created here.
        if(isFromAuth){
            dataBinding.etPhone.setText(phone);
            dataBinding.button.setText("进入掌缘");
            dataBinding.linear1.setVisibility(View.GONE);
            bindResultDialog = new BindResultDialog(this);
        }

        // A passed phone is locked so later requests use exactly that number; in auth mode this
        // repeats the setText above.
        if(!TextUtils.isEmpty(phone)){
            dataBinding.etPhone.setText(phone);
            dataBinding.etPhone.setEnabled(false);
        }
        // Initial send-code state: enabled only for a passed phone of 11 characters; the isEmpty
        // check short-circuits before length() on a null extra.
        dataBinding.tvSendMsg.setEnabled(!TextUtils.isEmpty(phone) && phone.length() == 11);
    }

    @Override
    protected void initListener() {
        // One watcher on all four fields, so any edit re-evaluates both buttons.
        dataBinding.etPhone.addTextChangedListener(this);
        dataBinding.etCode.addTextChangedListener(this);
        dataBinding.etPwd.addTextChangedListener(this);
        dataBinding.etNewPwd.addTextChangedListener(this);
        dataBinding.tvSendMsg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The timer starts right after the request is issued, without waiting for the
                // response.
                getCode();
                cdTimer.start();

            }
        });


        dataBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Auth mode sends no SMS code, so it goes through rebind instead of retrievePwd.
                if(isFromAuth){
                    updatePsd();
                }else {
                   update();
                }
            }
        });

    }

    private void updatePsd() {
        rebind();
    }

    /**
     * Sends the number currently in the field with type "2"; onDoNext shows the success toast
     * without inspecting the response body.
     */
    private void getCode() {
        String phone = dataBinding.etPhone.getText().toString();
        BaseRequest<CodeRequestTwo> request = new BaseRequest<>(new CodeRequestTwo(phone,"2"));
        getHttpService().sendVerifyCodeTwo(request.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse response) {
                        toast("验证码发送成功");
                    }
                });
    }

    /**
     * Sends phone, new password and SMS code; etNewPwd is not sent because onTextChanged already
     * required it to equal etPwd. On an ok result the screen closes, otherwise the server's prompt
     * is toasted and the user can retry.
     */
    private void update() {
        String phone = dataBinding.etPhone.getText().toString();
        String code = dataBinding.etCode.getText().toString();
        String pwd = dataBinding.etPwd.getText().toString();
        BaseRequest<RetrievePwdRequest> request = new BaseRequest<>(new RetrievePwdRequest(phone,pwd,code));
        getHttpService().retrievePwd(request.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse loginResponseBaseRequest) {
                        if (loginResponseBaseRequest.isResultOk()) {
                            toast("密码修改成功");
                            finish();
                        }else{
                            toast(loginResponseBaseRequest.getMessageToPrompt());
                        }
                    }
                });
    }

    /**
     * Builds the rebind request from the phone, the new password, the app's current token and the
     * OtherUserId extra.
     */
    private void rebind() {
        RebindRequest request = new RebindRequest();
        request.setMobilePhone(dataBinding.etPhone.getText().toString());
        request.setPassword(dataBinding.etPwd.getText().toString());
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOtherUserId(getIntent().getStringExtra("OtherUserId"));

        getHttpService().rebind(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RebindResponse>() {
                    @Override
                    protected void onDoNext(RebindResponse response) {
                        // On success the local session is cleared before the dialog appears, and
                        // the dialog's right button starts a fresh login with the same phone and
                        // password.
                        if(response.isRebindStatus()){
                            //密码更改，注销登录
                            ZYApp.getInstance().loginOut();

                            bindResultDialog.show(true, "绑定成功！","进入掌缘", new BindResultDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {
                                   login();
                                }
                            });

                        }else{
                            // On failure the dialog only dismisses itself, leaving the filled form
                            // in place so the user can try again.
                            bindResultDialog.show(false, "啊哦，绑定失败了","我知道了", new BindResultDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {
                                    bindResultDialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Saves the phone under PHONE_NUMBER and an empty PHONE_PASSWORD, then logs in with the typed
     * password.
     */
    private void login() {
        String nums = dataBinding.etPhone.getText().toString();
        String pwdd = String.valueOf(dataBinding.etPwd.getText());

        ZYApp.getInstance().getSp().edit()
                .putString("PHONE_NUMBER", nums)
                .putString("PHONE_PASSWORD", "")
                .apply();

        BaseRequest<LoginRequest> request = new BaseRequest<>(new LoginRequest(nums, pwdd));
        getHttpService().loginWithPsd(request.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<LoginResponse>() {
                    @Override
                    protected void onDoNext(LoginResponse loginResponse) {
                        // A non-empty token marks success: it is stored app-wide before
                        // getPersonInfo, which reads it back through getToken.
                        if (!TextUtils.isEmpty(loginResponse.getUserToken())) {
                            ZYApp.getInstance().setUserToken(loginResponse.getUserToken());
                            getPersonInfo();
                        } else {
                            // Without a token, the first server message is toasted and the user
                            // stays on this screen.
                            ToastUtils.showToast(loginResponse.getMessage().get(0));
                        }
                    }
                });
    }

    /**
     * Requests user info with the new token and the stored code_version, which defaults to "0".
     */
    private void getPersonInfo() {

        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest();
        userInfoRequest.setUserToken(ZYApp.getInstance().getToken());
        userInfoRequest.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));
        BaseRequest<GetUserInfoRequest> baseRequest = new BaseRequest<>(userInfoRequest);

        getHttpService().getUserInfo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserInfoResponse getUserInfoResponse) {
                        if ("ok".equals(getUserInfoResponse.getResult())) {

                            // Caches the user info globally before routing, so the next screen can
                            // read it.
                            BoxUtil.getInstance().setUserInfoBean(getUserInfoResponse.getUserInfo());

                            // Checks run in order and the first match wins. A real-name status of
                            // 0 goes to AuthenticationActivity even if the company is verified. If
                            // no branch matches, nothing is launched and this activity stays open.
                            if (getUserInfoResponse.getUserInfo().getUserRealNameAuthStatus() == 0) {
                                Intent authentication = new Intent(UpdatePwdActivity.this, AuthenticationActivity.class);
                                authentication.putExtra("isFirstLogin",true);
                                startActivity(authentication);
                                finish();
                            } else if (TextUtils.equals(getUserInfoResponse.getUserInfo().getCompanyAuthRefuse(), "1")) {
                                Intent checkState = new Intent(UpdatePwdActivity.this, CheckStateActivity.class);
                                startActivity(checkState);
                                finish();
                            } else if (TextUtils.equals(getUserInfoResponse.getUserInfo().getCompanyAuthStatus(), "0")) {
                                Intent searchCompany = new Intent(UpdatePwdActivity.this, SearchCompanyActivity.class);
                                searchCompany.putExtra("flag", "hide");
                                startActivity(searchCompany);
                                finish();
                            } else if (getUserInfoResponse.getUserInfo().isIsCompanyAuth() || TextUtils.equals(getUserInfoResponse.getUserInfo().getCompanyAuthStatus(), "1")) {
                                // All five profile fields must be non-empty to reach MainActivity;
                                // a single empty one, such as height, sends the user to
                                // AddPersonInfoActivity.
                                if (!TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getPortraitUrl()) &&
                                        !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getMarriageHistory()) &&
                                        !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getEdu()) &&
                                        !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getHeight()) &&
                                        !TextUtils.isEmpty(getUserInfoResponse.getUserInfo().getIncome())) {

                                    launch(MainActivity.class);
                                } else {

                                    launch(AddPersonInfoActivity.class);
                                }
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(getUserInfoResponse.getMessage().get(0));
                        }
                    }
                });
    }

    /**
     * Runs on every change in any of the four fields. While flag is false, send-code is enabled
     * only for an 11-character phone starting with "1". Submit also needs both passwords non-empty
     * and equal.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Editable phone = dataBinding.etPhone.getText();
        Editable code = dataBinding.etCode.getText();
        Editable pwd = dataBinding.etPwd.getText();
        Editable pwdtwo = dataBinding.etNewPwd.getText();
       if(!flag){
           dataBinding.tvSendMsg.setEnabled((phone.length() == 11 && phone.toString().startsWith("1")));
       }
        String pwdd = pwd.toString();
        String pwdtwod = pwdtwo.toString();
        if (isFromAuth) {
            // Auth mode skips the code field. For example, passwords "abc" and "abd" keep the
            // button disabled even with a valid phone.
            dataBinding.button.setEnabled(phone.length() == 11 && pwd.length() > 0 && pwdtwo.length() > 0 && pwdd.equals(pwdtwod));
        }else {
            dataBinding.button.setEnabled(phone.length() == 11 && code.length() > 0 && pwd.length() > 0 && pwdtwo.length() > 0 && pwdd.equals(pwdtwod));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        cdTimer.cancel();
        super.onDestroy();
    }

    /**
     * Left empty because TextWatcher requires it; all checks happen in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Empty for the same reason; the button state is already updated in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
