/*
 * Lets the user change their bound phone number by SMS code. The activity watches both input
 * fields and enables the send-code and submit buttons as the text changes. Sending a code is
 * refused if the number equals the one stored under "PHONE_NUMBER"; on success, the send button
 * runs a 60-second countdown. Submitting posts token, number and code, and on success stores the
 * new number and closes.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ReplacePhoneViewBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.model.ReplacePhoneRequest;
import com.lanlatra.matchmake.utils.ViewUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class ReplacePhoneActivity extends BaseActivity<ReplacePhoneViewBinding> implements TextWatcher {

    private CodeInfoRequest mCodeInfoRequest;
    private ReplacePhoneRequest replacePhoneRequest;

    {
        // Instance initializer creates both request objects once per activity; each send or submit
        // overwrites their fields and reuses them.
        mCodeInfoRequest = new CodeInfoRequest();
        replacePhoneRequest = new ReplacePhoneRequest();
    }

    @Override
    protected int layoutResId() {
        return R.layout.replace_phone_view;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        dataBinding.etPhone.addTextChangedListener(this);
        dataBinding.etCode.addTextChangedListener(this);
        dataBinding.tvSendMsg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                sendCode();
            }
        });
        ViewUtil.preventRepeatedClick(dataBinding.button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeNumber();
            }
        });
    }

    private void sendCode() {
        // Compares the typed text with the stored number, which defaults to "" when no number is
        // saved.
        if (TextUtils.equals(dataBinding.etPhone.getText().toString(), ZYApp.getInstance().
                getSp().getString("PHONE_NUMBER",""))){
            toast("正在使用此手机号");
            return;
        }
        mCodeInfoRequest.setPhone(dataBinding.etPhone.getText().toString());//电话号码
        // The same type "1" is set on the replace request, pairing the code with this operation.
        mCodeInfoRequest.setType("1");
        getHttpService()
                .sendVerifyCodeTwo(new BaseRequest<>(mCodeInfoRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        toast("验证码发送成功");
                        // Button is disabled at the start, relabelled each tick as "N 秒后重新获取",
                        // then re-enabled with "重新获取" after 60 seconds.
                        ViewUtil.countDown(dataBinding.tvSendMsg, 60, ReplacePhoneActivity.this, new ViewUtil.OnCountDownListener() {
                            @Override
                            public void before(TextView countDownView) {
                                countDownView.setEnabled(false);
                            }

                            @Override
                            public String onCountDown(long lastTime) {
                                return lastTime + " 秒后重新获取";
                            }

                            @Override
                            public void onCompleted(TextView countDownView) {
                                countDownView.setEnabled(true);
                                countDownView.setText("重新获取");
                            }
                        });
                    }
                });
    }

    private void changeNumber() {
        replacePhoneRequest.setUserToken(ZYApp.getInstance().getToken());
        replacePhoneRequest.setPhone(dataBinding.etPhone.getText().toString());
        replacePhoneRequest.setVerifyCode(dataBinding.etCode.getText().toString());
        replacePhoneRequest.setType("1");
        getHttpService().replacePhone(new BaseRequest<>(replacePhoneRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        toast("修改成功");
                        // Saving the new number means a later sendCode rejects it as the number
                        // already in use.
                        ZYApp.getInstance().getSp().edit().
                                putString("PHONE_NUMBER",dataBinding.etPhone.getText().toString()).
                                apply();
                        finish();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields share this callback, so an edit in either one re-evaluates both buttons from
        // the current text of each.
        int code = dataBinding.etCode.getText().length();
        int phone = dataBinding.etPhone.getText().length();
        String phone2 = dataBinding.etPhone.getText().toString();
        // While the countdown label contains "秒", the countdown owns the enabled state, so typing
        // cannot re-enable the button early. Otherwise it needs 11 characters starting with "1",
        // so "13800000000" enables it.
        if (!dataBinding.tvSendMsg.getText().toString().contains("秒"))
            dataBinding.tvSendMsg.setEnabled(phone2.length() == 11 && phone2.startsWith("1"));
        // Submit needs any non-empty code and exactly 11 phone characters; unlike the send button
        // it does not check the leading "1".
        dataBinding.button.setEnabled(code > 0 && phone == 11);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
