/*
 * Screen for resetting or changing a password with an SMS code. The phone field is prefilled from
 * the saved login preferences. The complete button stays disabled until the phone, code and
 * password fields all hold text. A successful code request starts a 60-second countdown on the
 * code button. Three text watchers re-run checkClickable on every edit, and onClick routes each
 * tap to keyboard dismissal, a code request, the visibility toggle or the submit. A successful
 * submit opens the login screen and finishes this one. The isEditPsw extra changes only the title
 * and the success toast, not what is sent.
 */
package com.lanlatra.matchmake.login.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.LoginActivity;
import com.lanlatra.matchmake.utils.Logs;

public class FindPasswordActivity extends ToolBarActivity implements
        View.OnClickListener {
    private static final String TAG = FindPasswordActivity.class
            .getSimpleName();

    /**
     * Reused for every code request; getCode overwrites its phone and type before each post.
     */
    private final CodeInfoRequest mCodeInfoRequest = new CodeInfoRequest();
    private AutoCompleteTextView mPhoneTV;
    private AutoCompleteTextView mCodeTV;
    private AutoCompleteTextView mPasswordTV;
    private Button mCodeBTN;
    private CheckBox mPasswordCB;
    private Button mCompleteBTN;
    private HttpProxy mHttpProxy;
    /**
     * Read from the intent in initView and consulted again in findPsw's success branch.
     */
    private boolean isEditPsw;

    @Override
    public void initView() {
        setContentView(R.layout.activity_find_password);
        // Defaults to false, so a launch without the extra gets the second title.
        isEditPsw = getIntent().getBooleanExtra("isEditPsw", false);
        if (isEditPsw) {
            getMTitleTV().setText("修改密码");
        }else{
            getMTitleTV().setText("忘记密码");
        }


        mPhoneTV = (AutoCompleteTextView) findViewById(R.id.afp_actv_phone);
        mCodeBTN = (Button) findViewById(R.id.afp_btn_code);
        mCodeBTN.setOnClickListener(this);
        mCodeTV = (AutoCompleteTextView) findViewById(R.id.afp_actv_code);
        mPasswordTV = (AutoCompleteTextView) findViewById(R.id.afp_actv_psw);
        mPasswordCB = (CheckBox) findViewById(R.id.afp_iv_pas);
        mPasswordCB.setOnClickListener(this);
        mCompleteBTN = (Button) findViewById(R.id.afp_btn_complete);
        mCompleteBTN.setOnClickListener(this);
        findViewById(R.id.traceroute_rootview).setOnClickListener(this);
        // Shared by getCode and findPsw; each post reports back through either onResponse or
        // onErrorResponse.
        mHttpProxy = new HttpProxy(this);

        SharedPreferences mSharedPreferences = getSharedPreferences("Login20160507",
                MODE_PRIVATE);
        // The empty default leaves the field blank when no user name was saved.
        String name = mSharedPreferences.getString("userName", "");
        mPhoneTV.setText(name);

        // Runs after setOnClickListener on the complete button, which on Android also marks the
        // view clickable. This call turns it off again when any field is empty, for example on
        // first launch with no saved name.
        checkClickable();

        // Each of the three watchers only re-runs the enable check after the text changes, so
        // typing into or clearing any field updates the button at once.
        mPhoneTV.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClickable();
            }
        });

        mCodeTV.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClickable();
            }
        });

        mPasswordTV.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClickable();
            }
        });

    }

    /**
     * Enables the button only when all three fields have text. Spaces alone count as text here, so
     * the password length rule is checked again in onClick.
     */
    private void checkClickable() {
        if(TextUtils.isEmpty(mPhoneTV.getText().toString())
                || TextUtils.isEmpty(mCodeTV.getText().toString())
                || TextUtils.isEmpty(mPasswordTV.getText().toString())){
            mCompleteBTN.setClickable(false);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_unclickable);
        }else{
            // Setting the listener again also makes the view clickable, and the explicit
            // setClickable(true) follows.
            mCompleteBTN.setOnClickListener(this);
            mCompleteBTN.setClickable(true);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
        }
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
            // A tap on the root layout hides the soft keyboard.
            case R.id.traceroute_rootview:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.afp_btn_code:
                CommonUtils.analytics(this, "FindPswCodeBtn");
                // Only emptiness is checked before a code is requested.
                if(TextUtils.isEmpty(mPhoneTV.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else{
                    getCode();
                }
                break;
            case R.id.afp_iv_pas:
                CommonUtils.analytics(this, "FindPswShowPsw");
                // The checkbox state picks the display: checked shows the password as plain text,
                // unchecked masks it.
                if (mPasswordCB.isChecked())
                    mPasswordTV
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                else
                    mPasswordTV
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                break;
            case R.id.afp_btn_complete:
                CommonUtils.analytics(this, "FindPswNext");
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one message.
                if(TextUtils.isEmpty(mPhoneTV.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(mCodeTV.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
                }else if (mPasswordTV.getText().toString().trim().length()>20 ||mPasswordTV.getText().toString().trim().length()<6) {
                    CustomToast
                            .showToast(FindPasswordActivity.this,
                                    "请输入6-20的密码");

                }else {
                    findPsw();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seconds left before the code button unlocks; shared between getCode and the runnable.
     */
    private int time = 60;
    private Handler handler = new Handler();
    /**
     * Countdown tick posted to the main thread. While time is positive, it shows the remaining
     * seconds, disables the button, decrements time and reschedules itself one second later. When
     * time reaches 0, it resets to 60 and restores the button. Starting from 60, the label counts
     * down one step per second until the reset.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The reset here readies the next countdown; getCode also sets 60 before starting one.
            if (time <= 0) {
                time = 60;
                mCodeBTN.setBackgroundResource(R.drawable.btn_circle_blue);
                mCodeBTN.setClickable(true);
                mCodeBTN.setText("重新获取");
                mCodeBTN.setTextColor(getResources().getColor(
                        R.color.theme_main_color));
                mCodeBTN.setClickable(true);
            } else {
                mCodeBTN.setText(time + "秒后可以重发");
                mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                mCodeBTN.setClickable(false);
                mCodeBTN.setTextColor(getResources().getColor(
                        R.color.pay_txt));
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * get Verify Code
     */
    public void getCode() {
        // Overwrites the shared request's fields on each call, so the phone sent is the one in the
        // field at tap time.
        mCodeInfoRequest.setPhone(mPhoneTV.getText().toString());
        mCodeInfoRequest.setType("2");
        mHttpProxy.post(mCodeInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                // Only the "ok" result starts the countdown. Other results show the second entry
                // of the response's message list. On a network error the button stays usable.
                if("ok".equals(result.getResult())){
                    Logs.v(TAG, "---- onResponse " + result);
                    time = 60;
                    // Calling run directly shows the first tick at once, decrements time and
                    // schedules the next tick. The lines after it then override that tick's label
                    // and text colour until the scheduled tick runs one second later.
                    runnable.run();
                    mCodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                    mCodeBTN.setText(time + "秒后可以重发");
                    mCodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
                    mCodeBTN.setClickable(false);
                }else
                    CustomToast.showToast(FindPasswordActivity.this,result.getMessage().get(1));
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(FindPasswordActivity.this, "网络异常");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * find Password
     */
    private void findPsw() {
        // Built fresh for each submit, carrying the phone and code as entered and the trimmed
        // password.
        RetrievePasswordRequest mRegisterInfoRequest = new RetrievePasswordRequest();
        mRegisterInfoRequest.setPhone(mPhoneTV.getText().toString());
        mRegisterInfoRequest.setPassword(mPasswordTV.getText().toString().trim());
        mRegisterInfoRequest.setVerifyCode(mCodeTV.getText().toString());
        mHttpProxy.post(mRegisterInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // On success, the toast depends on isEditPsw. The login screen is then started and
                // this screen finished, so pressing back does not return here.
                if("ok".equals(result.getResult())){
                    if (isEditPsw){
                        CustomToast
                                .showToast(FindPasswordActivity.this,
                                        "密码修改成功");
                    }else{
                        CustomToast
                                .showToast(FindPasswordActivity.this,
                                        "密码设置成功");
                    }
                    Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                else
                    CustomToast.showToast(FindPasswordActivity.this,result.getMessage().get(1));
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(FindPasswordActivity.this, "网络异常");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same analytics page name is recorded for both title modes; page start and end pair
        // with onResume and onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("找回密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("找回密码");
    }

    @Override
    public void onDestroy() {
        // Removes any pending tick before teardown, so the runnable cannot update the code button
        // after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
