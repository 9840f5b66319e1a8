/*
 * Changes the account phone number using an SMS verification code. The code button checks that a
 * phone number was entered, then posts a CodeInfoRequest. On success a 60-second countdown on the
 * main-thread Handler disables the button until it can be used again. The change button sends the
 * user token, the new phone and the typed code through an Rx observable, then closes the screen on
 * success.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.ReplacePhoneRequest;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.register.UpLoadHeadActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangeNumberActivity extends ToolBarActivity {

    @BindView(R.id.ar_btn_code)
    Button mCodeBTN;
    @BindView(R.id.al_btn_change)
    Button mChangeTN;
    @BindView(R.id.al_actv_phone)
    AutoCompleteTextView mPhoneAutoTV;    //电话
    @BindView(R.id.password)
    EditText mPswET;    //验证码

    private Dialog mClearCacheDialog;

    private HttpProxy mHttpProxy;
    /**
     * Both request objects are reused for every tap; each call overwrites their fields from the
     * current input before posting.
     */
    private CodeInfoRequest mCodeInfoRequest = new CodeInfoRequest();
    private ReplacePhoneRequest replacePhoneRequest = new ReplacePhoneRequest();


    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        setStringTitle("");
    }

    @Override
    public void bindView() {

    }

    /**
     * Bound through ButterKnife to both buttons; the view id picks the action.
     */
    @OnClick({R.id.ar_btn_code, R.id.al_btn_change})
    void onClick(View v){
        switch (v.getId()){
            case R.id.ar_btn_code:
                // The phone field is only checked for emptiness; its format is left to the server.
                if (TextUtils.isEmpty(mPhoneAutoTV.getText().toString())) {
                    showDiaLog("请输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.al_btn_change:
                changeNumber();
                break;
        }
    }

    /**
     * Sends whatever is in the phone and code fields without a local check, so empty input is
     * judged by the server reply.
     */
    private void changeNumber() {
        replacePhoneRequest.setUserToken(BaseInfo.getUserToken());
        replacePhoneRequest.setPhone(mPhoneAutoTV.getText().toString());
        replacePhoneRequest.setVerifyCode(mPswET.getText().toString());
        // The request runs on the io scheduler, and results come back on the main thread because
        // both callbacks show toasts and may call finish.
        OkHttpHelper.instance(this).createObservable(replacePhoneRequest , RequestReponse.class , UpLoadHeadActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RequestReponse>() {
                    @Override
                    public void call(RequestReponse result) {
                        if(result.isResultOk()){
                            CustomToast.showToast(ChangeNumberActivity.this , "修改成功");
                            finish();
                        }else {
                            // On failure the second entry of the server message list is shown to
                            // the user.
                            CustomToast.showToast(ChangeNumberActivity.this , result.getMessage().get(1));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CustomToast.showToast(ChangeNumberActivity.this , "修改失败，请稍后重试");
                    }
                });
    }

    /**
     * Shows a one-button confirm dialog with the given text; a new dialog is built each time and
     * kept in mClearCacheDialog.
     */
    private void showDiaLog(String s) {
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage(s)
                .setCancelable(true)
                .setNegativeButton(R.string.ok, new
                        DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing()) {
            mClearCacheDialog.show();
        }
    }

    /**
     * Countdown state shared by the runnable and getCode: seconds left before another code may be
     * requested.
     */
    private int time = 60;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run shows the current count, decrements it and reposts itself one second later.
            // Example from 60: the first run shows 60 and leaves 59, and so on until the run that
            // shows 1 leaves 0. The next run, about 60 seconds after the start, resets to 60 and
            // re-enables the button.
            if (time <= 0) {
                time = 60;
                mCodeBTN.setBackgroundResource(R.drawable.btn_circle_blue);
                mCodeBTN.setClickable(true);
                mCodeBTN.setText("重新获取");
                mCodeBTN.setTextColor(getResources().getColor(R.color.theme_main_color));
                mCodeBTN.setClickable(true);
            } else {
                mCodeBTN.setText(time + "秒后可以重发");
                mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                mCodeBTN.setClickable(false);
                mCodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick so the runnable stops touching the button after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Posts the phone number with type "2" to request a code; the HttpProxy is created on first
     * use and reused.
     */
    public void getCode() {

        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }
        mCodeInfoRequest.setPhone(mPhoneAutoTV.getText().toString());
        mCodeInfoRequest.setType("2");
        mHttpProxy.post(mCodeInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {
                // Only the literal result "ok" starts the countdown; time is reset to 60 first so
                // a restart always begins from a full minute.
                if ("ok".equals(result.getResult())) {
                    time = 60;
                    runnable.run();
                    mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                    mCodeBTN.setText(time + "秒后可以重发");
                    mCodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
                    mCodeBTN.setClickable(false);
                } else if ("手机号已注册".equals(result.getMessage().get(0))) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(ChangeNumberActivity.this);
                    builder.setMessage(result.getMessage().get(1))
                            .setCancelable(true)
                            .setPositiveButton(R.string.ok, new
                                    DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                } else {
                    showDiaLog(result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(ChangeNumberActivity.this , "获取验证码失败，请稍后重试");
            }
        });
    }
}
