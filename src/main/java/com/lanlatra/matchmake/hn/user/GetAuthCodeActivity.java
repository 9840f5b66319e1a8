/*
 * Requests a verification code for the phone number stored in user info and checks the typed code
 * before opening HnSetPaySecretActivity. There, the payment password is set or reset. bindView
 * picks the title and tip from BaseInfo, shows a masked phone number and sends the first code
 * request. A Handler-posted runnable counts down on the send-code view, sharing the time field
 * with the click handler and the send-failure callback. onDestroy cancels HTTP work and removes
 * the posted countdown tick.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.CheckMatchmakerPaymentPasswordResponse;
import com.lanlatra.matchmake.common.bean.hn.CheckVerifyCodeRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

public class GetAuthCodeActivity extends ToolBarActivity {
    @BindView(R.id.aguc_tv_send_code)
    TextView mCodeBTN;
    @BindView(R.id.agac_tv_tip)
    TextView mTipTV;
    @BindView(R.id.agac_tv_phone)
    TextView mPhoneTV;
    @BindView(R.id.afac_btn_next)
    Button mNextBTN;
    @BindView(R.id.agac_et_code)
    EditText mCodeET;
    private HttpProxy mHttpProxy;
    /**
     * This one request object is reused for every send, and getCode sets its phone and type again
     * each time.
     */
    CodeInfoRequest mCodeInfoRequest = new CodeInfoRequest();

    @Override
    public void initView() {
        setContentView(R.layout.activity_get_auth_code);
        ButterKnife.bind(this);
        mHttpProxy = new HttpProxy(this);
        // The button stays disabled until afterTextChanged sees more than three characters.
        mNextBTN.setEnabled(false);
        // The first tick shows "60秒后可以重发", disables the send view and posts the next tick. It must
        // follow ButterKnife.bind because it touches mCodeBTN.
        runnable.run();
        mCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a four-character entry such as "1234" enables the button with the
                // theme background. Three characters or fewer disable it and grey it out.
                if (s.length() > 3) {
                    mNextBTN.setEnabled(true);
                    mNextBTN.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_theme));
                } else {
                    mNextBTN.setEnabled(false);
                    mNextBTN.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_theme_gray));
                }
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {
        if (BaseInfo.getInstance().getmUserInfo().isHasPaymentPassword()) {
            setStringTitle("重置支付密码");
        } else {
            setStringTitle("设置支付密码");
        }
        // TextUtils.isEmpty is true for null as well as "", so the nickname is used whenever no
        // handle real name is set.
        if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getHandleRealName())) {
            mTipTV.setText("你正在为" + BaseInfo.getInstance().getmUserInfo().getNickname() + "设置支付密码");
        } else {
            mTipTV.setText("你正在为" + BaseInfo.getInstance().getmUserInfo().getHandleRealName() + "设置支付密码");
        }
        // Keeps the first two and last three characters, so "13812345678" becomes "13***678". The
        // phone string needs at least three characters for the second substring call.
        mPhoneTV.setText((BaseInfo.getInstance().getmUserInfo().getPhoneNumber()).substring(0, 2) + "***" + BaseInfo.getInstance().getmUserInfo().getPhoneNumber().substring(BaseInfo.getInstance().getmUserInfo().getPhoneNumber().length() - 3));
        getCode();

    }


    /**
     * Seconds left before a resend is allowed. The zero branch of the runnable and the resend
     * click both set it back to 60.
     */
    private int time = 60;

    private Handler handler = new Handler();
    // Countdown that keeps the resend button disabled until it reaches zero
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The zero branch does not repost, so the countdown stops here with the send view
            // re-enabled and time already back at 60.
            if (time <= 0) {
                time = 60;
                mCodeBTN.setEnabled(true);
                mCodeBTN.setText("重新获取");
                mCodeBTN.setTextColor(getResources().getColor(R.color.theme_main_color));

            } else {
                mCodeBTN.setText(time + "秒后可以重发");
                mCodeBTN.setEnabled(false);
                mCodeBTN.setTextColor(getResources().getColor(R.color.pay_txt));
                // The text shows the value before the decrement. Ticks display 60 down to 1, then
                // the run after time reaches 0 takes the reset branch, roughly sixty seconds after
                // the start.
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @OnClick({R.id.aguc_tv_send_code, R.id.afac_btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.aguc_tv_send_code:
                getCode();
                // Resetting before run makes the first tick show 60. A disabled view receives no
                // clicks, so this restart only happens after the earlier countdown has stopped.
                time = 60;
                runnable.run();
                // These lines override the text colour that run just set with light_gray.
                mCodeBTN.setText(time + "秒后可以重发");
                mCodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
                mCodeBTN.setEnabled(false);
                break;
            case R.id.afac_btn_next:
                // Disabling the button blocks repeated submits. Each failure path below enables it
                // again, while success finishes the activity.
                mNextBTN.setEnabled(false);
                checkCode();
                break;
        }
    }

    private void checkCode() {
        CheckVerifyCodeRequest checkVerifyCodeRequest = new CheckVerifyCodeRequest();
        checkVerifyCodeRequest.setUserToken(BaseInfo.getUserToken());
        checkVerifyCodeRequest.setVerifyCode(mCodeET.getText().toString());
        checkVerifyCodeRequest.setPhone(BaseInfo.getInstance().getmUserInfo().getPhoneNumber());
        mHttpProxy.post(checkVerifyCodeRequest, new HttpProxy.OnResponse<CheckMatchmakerPaymentPasswordResponse>() {
            @Override
            public void onResponse(CheckMatchmakerPaymentPasswordResponse result) {
                if (result.isResultOk()) {
                    // isResultOk is true when the request itself succeeded. isValid then tells
                    // whether the typed code matched.
                    if (result.isValid()) {
                        Intent intent = new Intent(GetAuthCodeActivity.this, HnSetPaySecretActivity.class);
                        // The verified code goes on under "intent_verifycode", and finish removes
                        // this screen so Back does not return to it.
                        intent.putExtra("intent_verifycode", mCodeET.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        mNextBTN.setEnabled(true);
                        CustomToast.showToast(GetAuthCodeActivity.this, "输入的验证码有误 请重新输入");
                    }

                } else {
                    mNextBTN.setEnabled(true);
                    // The toast shows the element at index 1 of the response's message list.
                    CustomToast.showToast(GetAuthCodeActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                mNextBTN.setEnabled(true);
                CustomToast.showNetworkExceptionToast(GetAuthCodeActivity.this, null);
            }
        });
    }

    public void getCode() {
        mCodeInfoRequest.setPhone(BaseInfo.getInstance().getmUserInfo().getPhoneNumber());
        mCodeInfoRequest.setType("2");
        // The reply body is not inspected; a failed send ends the countdown so the code can be
        // requested again.
        mHttpProxy.post(mCodeInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Removing the pending tick and running once with time 0 takes the reset branch
                // immediately. This re-enables resend and restores time to 60 without waiting out
                // the countdown.
                handler.removeCallbacks(runnable);
                time = 0;
                runnable.run();
                CustomToast.showNetworkExceptionToast(GetAuthCodeActivity.this, null);
            }


        });
    }

    @Override
    protected void onDestroy() {
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        // removeCallbacks drops any posted countdown tick, so it cannot update views after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
