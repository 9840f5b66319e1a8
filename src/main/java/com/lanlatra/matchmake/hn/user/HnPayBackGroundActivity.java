/*
 * Collects a payment password through a PasswordView and either returns it to the caller or, in
 * reset mode, checks it on the server as the old password. Without intent_is_reset_psw, finishing
 * input sets RESULT_OK with the password under INTENT_PASSWORD and closes the screen. In reset
 * mode the user's public-matchmaker status picks one of two check requests. A valid answer opens
 * HnSetPaySecretActivity with the old password and closes this screen. bindView fills in a masked
 * phone number and the avatar from the stored user info.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.CheckMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.hn.CheckMatchmakerPaymentPasswordResponse;
import com.lanlatra.matchmake.common.bean.hn.CheckPublicMatchmakerPaymentPasswordRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.pay.zypay.OnPasswordInputFinish;
import com.lanlatra.matchmake.pay.zypay.PasswordView;

/**
 * 支付密码输入界面，重置密码时先校验旧支付密码
 */
public class HnPayBackGroundActivity extends ToolBarActivity {
    /**
     * The entered password is stored under this key both in the result intent and when forwarding
     * the old password to HnSetPaySecretActivity.
     */
    public static final String INTENT_PASSWORD = "intent_password";
    @BindView(R.id.apg_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.apg_tv_phone)
    TextView mPhoneTV;
    @BindView(R.id.pwd_view)
    PasswordView pwdView;
    private boolean hasShow;
    private HttpProxy httpProxy;
    /**
     * This static field is set in initView. onDestroy clears it only if it still points to this
     * activity, so an older instance's teardown never clears a newer one.
     */
    public static HnPayBackGroundActivity instance = null;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_bg);
        instance = this;
        setStringTitle("支付");
        ButterKnife.bind(this);
        // Reset mode changes the title and the keypad prompt so that the user is asked for the old
        // payment password.
        if (getIntent().getBooleanExtra("intent_is_reset_psw", false)) {
            setStringTitle("设置支付密码");
            (pwdView.getVirtualKeyboardView().getPay_tipTV()).setText("请输入旧支付密码");
        }

        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                if (getIntent().getBooleanExtra("intent_is_reset_psw", false)) {
                    // A status of "1" selects the public-matchmaker check. Any other value,
                    // including null, uses the normal check.
                    if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
                        checkPbulicPsw(password);
                    } else {
                        checkPsw(password);
                    }
                    // The flag is set as soon as the check is sent, without waiting for its
                    // response.
                    pwdView.setIsInputWrongPsw(true);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_PASSWORD, password);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        pwdView.getVirtualKeyboardView().getForgetPwdTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HnPayBackGroundActivity.this, GetAuthCodeActivity.class));
                // In reset mode this screen closes after opening the auth-code screen. Otherwise
                // it stays in the back stack beneath it.
                if (getIntent().getBooleanExtra("intent_is_reset_psw", false)) {
                    finish();
                }
            }
        });
    }

    /**
     * A result that is not ok shows the server's message, and an ok but invalid result shows a
     * wrong-old-password toast and keeps the screen open. Only an ok and valid result moves on to
     * setting a new password.
     */
    private void checkPsw(final String password) {
        CheckMatchmakerPaymentPasswordRequest request = new CheckMatchmakerPaymentPasswordRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setPassword(password);
        httpProxy = new HttpProxy(this);
        httpProxy.post(request, new HttpProxy.OnResponse<CheckMatchmakerPaymentPasswordResponse>() {
            @Override
            public void onResponse(CheckMatchmakerPaymentPasswordResponse result) {
                if (result.isResultOk()) {
                    if (result.isValid()) {
                        Intent intent = new Intent(HnPayBackGroundActivity.this, HnSetPaySecretActivity.class);
                        intent.putExtra("intent_is_reset_psw", true);
                        intent.putExtra(INTENT_PASSWORD, password);
                        startActivity(intent);
                        finish();
                    } else {
                        CustomToast.showToast(HnPayBackGroundActivity.this, "旧密码错误，请重新输入");
                    }
                } else {
                    // This shows the second message entry, so the message list needs at least two
                    // items.
                    CustomToast.showToast(HnPayBackGroundActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(HnPayBackGroundActivity.this, "网络错误，请稍后重试");
            }
        });
    }

    /**
     * This follows the same flow as checkPsw but sends the public-matchmaker request, and both
     * parse the same response type.
     */
    private void checkPbulicPsw(final String password) {
        CheckPublicMatchmakerPaymentPasswordRequest request = new CheckPublicMatchmakerPaymentPasswordRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setPassword(password);
        httpProxy = new HttpProxy(this);
        httpProxy.post(request, new HttpProxy.OnResponse<CheckMatchmakerPaymentPasswordResponse>() {
            @Override
            public void onResponse(CheckMatchmakerPaymentPasswordResponse result) {
                if (result.isResultOk()) {
                    if (result.isValid()) {
                        Intent intent = new Intent(HnPayBackGroundActivity.this, HnSetPaySecretActivity.class);
                        intent.putExtra("intent_is_reset_psw", true);
                        intent.putExtra(INTENT_PASSWORD, password);
                        startActivity(intent);
                        finish();
                    } else {
                        CustomToast.showToast(HnPayBackGroundActivity.this, "旧密码错误，请重新输入");
                    }
                } else {
                    CustomToast.showToast(HnPayBackGroundActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(HnPayBackGroundActivity.this, "网络错误，请稍后重试");
            }
        });
    }

    @Override
    public void bindView() {
        // Keeps the first two and last two characters around three asterisks, so "abcdefgh"
        // becomes "ab***gh". A number shorter than two characters makes substring throw.
        mPhoneTV.setText(BaseInfo.getInstance().getmUserInfo().getPhoneNumber().substring(0, 2)
                + "***"
                + BaseInfo.getInstance().getmUserInfo().getPhoneNumber().substring(BaseInfo.getInstance().getmUserInfo().getPhoneNumber().length() - 2, BaseInfo.getInstance().getmUserInfo().getPhoneNumber().length()));

        // The avatar URL is passed through WebAddressAdapter.toCirclePicUrl, with R.mipmap.head
        // given as the default image resource.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl()),
                mHeadIV, R.mipmap.head);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        if (httpProxy != null) {
            httpProxy.cancelAll();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
