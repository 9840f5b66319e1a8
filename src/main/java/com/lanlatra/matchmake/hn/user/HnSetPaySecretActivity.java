/*
 * Collects a six-digit payment password typed twice on a PasswordView and sends it in one of six
 * server requests. The first entry is stored in firstStr, and the second must match it; a mismatch
 * clears firstStr and starts over. The request is chosen by three things: whether the shared user
 * info already has a payment password, the "intent_is_reset_psw" extra, and whether the public
 * matchmaker status is "1". The result is first setup, a change using the old password from
 * "intent_password", or a reset using the verify code from INTENT_VERIFYCODE. One HttpProxy made
 * in initView carries every request and is cancelled in onDestroy.
 */
package com.lanlatra.matchmake.hn.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.InitMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.hn.InitPublicMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.hn.RetrieveMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.hn.RetrievePublicMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.hn.UpdateMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.hn.UpdatePublicMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.pay.zypay.OnPasswordInputFinish;
import com.lanlatra.matchmake.pay.zypay.PasswordView;

public class HnSetPaySecretActivity extends ToolBarActivity {

    /**
     * Extra holding the verify code read in bindView; only the two reset requests send it.
     */
    public static final String INTENT_VERIFYCODE = "intent_verifycode";
    @BindView(R.id.agac_tv_tip)
    TextView mTipTV;
    @BindView(R.id.pwd_view)
    PasswordView passwordView;
    /**
     * When empty, the next entry is the first of the pair; otherwise it holds the first entry
     * awaiting confirmation.
     */
    private String firstStr = "";
    private String verifyCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_pay_secret);
        ButterKnife.bind(this);
        // Created here so every request method below can use it; those methods assume initView has
        // already run.
        mHttpProxy = new HttpProxy(this);
        setStringTitle("设置支付密码");
        passwordView.getVirtualKeyboardView().getForgetPwdTV().setVisibility(View.GONE);
        passwordView.getVirtualKeyboardView().getPay_tipTV().setText("请输入6位支付密码");
        passwordView.getVirtualKeyboardView().getPay_tipTV().setGravity(Gravity.CENTER_HORIZONTAL);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // Example: entering 123456 stores it and changes the prompt to ask again. A second
                // 123456 goes on to the request choice below, while 654321 clears firstStr, so the
                // next entry counts as a new first one.
                if (TextUtils.isEmpty(firstStr)) {
                    firstStr = password;
                    passwordView.setIschangePsw(true);
                    passwordView.getVirtualKeyboardView().getPay_tipTV().setText("请再次输入密码");
                } else {
                    if (!firstStr.equals(password)) {
                        firstStr = "";
                        CustomToast.showToast(HnSetPaySecretActivity.this, "两次密码输入不一致，请重新设置！");
                        passwordView.setIsInputWrongPsw(true);
                        passwordView.getVirtualKeyboardView().getPay_tipTV().setText("请重新输入密码");
                        return;
                    }
                    // With no password yet this is first setup, and public status "1" picks the
                    // public matchmaker request over the plain one.
                    if (!BaseInfo.getInstance().getmUserInfo().isHasPaymentPassword()) {
                        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {//独家红娘设置密码
                            firstPublicSetPsw(password);
                        } else {//首次设置密码
                            firstSetPsw(password);
                        }
                    } else {//已经设置支付密码
                        // With this flag the caller has supplied the old password in
                        // "intent_password" for a change; without it the password is reset with
                        // the verify code instead.
                        if (getIntent().getBooleanExtra("intent_is_reset_psw", false)) {//用原密码修改支付密码
                            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {//修改独家红娘支付密码
                                changePublicPsw(password);
                            } else {//修改红娘支付密码
                                changePsw(password);
                            }
                        } else {//重新设置
                            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {//独家红娘重新设置支付密码
                                reSetPublicPsw(password);
                            } else {//红娘重新设置支付密码
                                reSetPsw(password);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Changes the public matchmaker's payment password by sending the old one from the intent
     * extra along with the new one. On rejection firstStr is cleared, so the user types the new
     * password twice again.
     */
    private void changePublicPsw(String password) {
        UpdatePublicMatchmakerPaymentPasswordRequest updatePublicMatchmakerPaymentPasswordRequest = new UpdatePublicMatchmakerPaymentPasswordRequest();
        updatePublicMatchmakerPaymentPasswordRequest.setUserToken(BaseInfo.getUserToken());
        updatePublicMatchmakerPaymentPasswordRequest.setOldPassword(getIntent().getStringExtra("intent_password"));
        updatePublicMatchmakerPaymentPasswordRequest.setNewPassword(password);
        mHttpProxy.post(updatePublicMatchmakerPaymentPasswordRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPaySecretActivity.this, "修改成功");
                    finish();
                } else {
                    firstStr = "";
                    passwordView.setIsInputWrongPsw(true);
                    // Shows the second element of the message list, so the reply must hold at
                    // least two entries.
                    CustomToast.showToast(HnSetPaySecretActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network failure keeps firstStr, so the next entry is compared with the same
                // first entry.
                CustomToast.showNetworkExceptionToast(HnSetPaySecretActivity.this, null);
            }
        });
    }

    /**
     * Same flow as changePublicPsw, but posts the plain matchmaker update request.
     */
    private void changePsw(String password) {
        UpdateMatchmakerPaymentPasswordRequest updateMatchmakerPaymentPasswordRequest = new UpdateMatchmakerPaymentPasswordRequest();
        updateMatchmakerPaymentPasswordRequest.setUserToken(BaseInfo.getUserToken());
        updateMatchmakerPaymentPasswordRequest.setOldPassword(getIntent().getStringExtra("intent_password"));
        updateMatchmakerPaymentPasswordRequest.setNewPassword(password);
        mHttpProxy.post(updateMatchmakerPaymentPasswordRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPaySecretActivity.this, "修改成功");
                    finish();
                } else {
                    firstStr = "";
                    passwordView.setIsInputWrongPsw(true);
                    CustomToast.showToast(HnSetPaySecretActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnSetPaySecretActivity.this, null);
            }
        });
    }


    /**
     * Resets the password without the old one, using the verify code read in bindView; if that
     * extra was absent, verifyCode is null and is set as such. On rejection firstStr is not
     * cleared, so another entry is checked against the same first entry.
     */
    private void reSetPsw(String password) {
        RetrieveMatchmakerPaymentPasswordRequest retrieveMatchmakerPaymentPasswordRequest = new RetrieveMatchmakerPaymentPasswordRequest();
        retrieveMatchmakerPaymentPasswordRequest.setPassword(password);
        retrieveMatchmakerPaymentPasswordRequest.setVerifyCode(verifyCode);//验证码
        retrieveMatchmakerPaymentPasswordRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(retrieveMatchmakerPaymentPasswordRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPaySecretActivity.this, "密码设置成功！");
                    finish();
                } else {
                    CustomToast.showToast(HnSetPaySecretActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnSetPaySecretActivity.this, null);
            }
        });
    }


    /**
     * Same flow as reSetPsw, but posts the public matchmaker request.
     */
    private void reSetPublicPsw(String password) {
        RetrievePublicMatchmakerPaymentPasswordRequest retrievePublicMatchmakerPaymentPasswordRequest = new RetrievePublicMatchmakerPaymentPasswordRequest();
        retrievePublicMatchmakerPaymentPasswordRequest.setPassword(password);
        retrievePublicMatchmakerPaymentPasswordRequest.setVerifyCode(verifyCode);//验证码
        retrievePublicMatchmakerPaymentPasswordRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(retrievePublicMatchmakerPaymentPasswordRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPaySecretActivity.this, "密码设置成功！");
                    finish();
                } else {
                    CustomToast.showToast(HnSetPaySecretActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnSetPaySecretActivity.this, null);
            }
        });
    }

    @Override
    public void bindView() {
        // The tip uses the handling real name when one is set and falls back to the nickname when
        // it is null or empty.
        if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getHandleRealName())) {
            mTipTV.setText("你正在为" + BaseInfo.getInstance().getmUserInfo().getNickname() + "设置支付密码");
        } else {
            mTipTV.setText("你正在为" + BaseInfo.getInstance().getmUserInfo().getHandleRealName() + "设置支付密码");
        }
        // Stays null when the extra is absent; only reSetPsw and reSetPublicPsw send it.
        verifyCode = getIntent().getStringExtra(INTENT_VERIFYCODE);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * First setup for a plain matchmaker. On success the shared user info is marked as having a
     * payment password. Later refund flows then ask for the password instead of an auth code, and
     * a new visit here takes the change or reset branch.
     */
    private void firstSetPsw(String password) {
        InitMatchmakerPaymentPasswordRequest initMatchmakerPaymentPasswordRequest = new InitMatchmakerPaymentPasswordRequest();
        initMatchmakerPaymentPasswordRequest.setPassword(password);
        initMatchmakerPaymentPasswordRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(initMatchmakerPaymentPasswordRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPaySecretActivity.this, "密码设置成功！");
                    BaseInfo.getInstance().getmUserInfo().setHasPaymentPassword(true);
                    finish();
                } else {
                    CustomToast.showToast(HnSetPaySecretActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnSetPaySecretActivity.this, null);
            }
        });
    }

    /**
     * Same as firstSetPsw but with the public matchmaker request; it also sets the local flag on
     * success.
     */
    private void firstPublicSetPsw(String password) {
        InitPublicMatchmakerPaymentPasswordRequest initPublicMatchmakerPaymentPasswordRequest = new InitPublicMatchmakerPaymentPasswordRequest();
        initPublicMatchmakerPaymentPasswordRequest.setPassword(password);
        initPublicMatchmakerPaymentPasswordRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(initPublicMatchmakerPaymentPasswordRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPaySecretActivity.this, "密码设置成功！");
                    BaseInfo.getInstance().getmUserInfo().setHasPaymentPassword(true);
                    finish();
                } else {
                    CustomToast.showToast(HnSetPaySecretActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnSetPaySecretActivity.this, null);
            }
        });
    }

    /**
     * One proxy shared by all six request methods; onDestroy calls cancelAll on it when the screen
     * closes.
     */
    private HttpProxy mHttpProxy;

    @Override
    protected void onDestroy() {
        // Null only if initView never ran.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
