/*
 * Runs sign-up for both ordinary users and matchmaker (isHn) accounts, then logs the new account
 * in and opens the matching home screen. Text watchers and the sex buttons call checkClickable,
 * which keeps the submit button active only while every required input is present, and a Handler
 * countdown limits how often an SMS code can be requested. Submitting validates the form and posts
 * one of two registration requests that share the reponser callback. On confirmation a chain runs
 * postLogin, getPersonInfo, optionally getBaseInfro, then LoginHuanxin, each started from the
 * previous step's success callback. Across that chain they share mLoginRequest, huanxinId, toLogin
 * and isTwoLoad.
 */
package com.lanlatra.matchmake.login.register;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHelper;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.SetInfo;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.RegisterPublicMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.common.bean.login.GetUseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.common.bean.register.CodeInfoRequest;
import com.lanlatra.matchmake.common.bean.register.RegisterInfoRequest;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.login.GetUserGuildListService;
import com.lanlatra.matchmake.login.LoginActivity;
import com.lanlatra.matchmake.login.LoginWithAccountActivity;
import com.lanlatra.matchmake.publicmatchmaker.PublicHnWorkActivity;
import com.lanlatra.matchmake.utils.Logs;

/**
 * 注册界面
 */
public class RegisterActivity extends ToolBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Intent extra key; no code in this class reads or writes it.
     */
    public static final String IS_HN_REGISTER = "is_hn_register";
    /**
     * Intent extra key, set to true on every intent to LoginWithAccountActivity or MainActivity
     * started here.
     */
    public static final String IS_FIRST_LOGIN = "isFirstLogin";
    private TextView mNameTV;        //昵称/姓名标签
    private AutoCompleteTextView mNickNameACTV;        //注册用昵称输入框
    private AutoCompleteTextView mPhoneACTV;        //手机号输入框
    private AutoCompleteTextView mCodeACTV;        //验证码输入框
    private Button mcodeBTN;        //获取验证码
    private AutoCompleteTextView mPasswordACTV;        //密码框
    private CheckBox mVisibleCB;        //密码可视化
    private TextView mAgreeTV;            //用户协议
    private CheckBox mAgreeCB;        //同意条款
    private Button mNextBTN;
    private RadioButton mMaleRBT;    //男
    private RadioButton mFemaleRBT;    //女
    private ImageView mClearIV;    //手机号清除
    private String mPhone;
    private Dialog mClearCacheDialog;
    /**
     * Chosen sex: 0 until a radio button is tapped, then 1 for male or 2 for female; 0 blocks both
     * checkClickable and submission.
     */
    private int sex;
    /**
     * Set to true when login or user-info loading fails after a successful registration and never
     * reset, so from then on the OK button of every showDiaLog dialog also opens
     * LoginWithAccountActivity.
     */
    private boolean toLogin;
    private final CodeInfoRequest mCodeInfoRequest = new CodeInfoRequest();
    private final RegisterInfoRequest mRegisterInfoRequest = new RegisterInfoRequest();
    private final RegisterPublicMatchmakerRequest mRegisterMatchmakerRequest = new RegisterPublicMatchmakerRequest();
    /**
     * Reused across chat-login retries: postLogin fills in phone and password, and LoginHuanxin
     * switches the account-creation flag between "0" and "1".
     */
    private LoginRequest mLoginRequest = new LoginRequest();
    private String erroInfo;
    private HttpProxy mHttpProxy;
    /**
     * Chat account id taken from the user-info response in getPersonInfo and used as the user name
     * in LoginHuanxin.
     */
    private String huanxinId;// 环信账号
    /**
     * Counts chat-login failures: the first triggers one retry with account creation, the second
     * resets it to 0 and gives up.
     */
    private int isTwoLoad = 0;// 环信登录失败次数

    /**
     * 用于判断是否是或红娘，默认为不是
     */
    private boolean isHn;
    /**
     * Set to true by LoginHuanxin; both chat-login callbacks act only while it is true.
     */
    private boolean progressShow;
    /**
     * Not read or written by any code in this class.
     */
    private boolean isFirstLogin;
    /**
     * 根据选择的身份展示注册文案
     */
    @BindView(R.id.ar_rg_common)
    RadioGroup commonRG;
    /**
     * 根据选择的身份展示注册文案
     */
    @BindView(R.id.ar_rbtn_hn)
    RadioButton commonHnRBTN;
    /**
     * 根据选择的身份展示注册文案
     */
    @BindView(R.id.ar_rbtn_common)
    RadioButton commonUserRBTN;

    //点击获取验证码后，展示重发的定时器。
    private int time = 60;
    /**
     * Runs the countdown on the thread that created the activity; onDestroy removes pending ticks
     * so none reach the button after teardown.
     */
    private Handler handler = new Handler();
    /**
     * Each tick shows the current value, decrements it and reposts itself one second later.
     * Started at 60, it shows 60 down to 1, and on the run that finds 0 it restores the button and
     * resets time to 60. A value below 60 therefore means a countdown is in progress, which the
     * phone watcher relies on.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time <= 0) {
                time = 60;
                mcodeBTN.setBackgroundResource(R.drawable.btn_circle_blue);
                mcodeBTN.setClickable(true);
                mcodeBTN.setText("重新获取");
                mcodeBTN.setTextColor(getResources().getColor(R.color.theme_main_color));
                mcodeBTN.setClickable(true);

            } else {
                mcodeBTN.setText(time + "秒后可以重发");
                mcodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                mcodeBTN.setClickable(false);
                mcodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // creation code runs.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        getMTitleTV().setText("返回登录");
        // Starts with chat-account creation turned off; LoginHuanxin turns it on only for the
        // single retry after a failed chat login.
        mLoginRequest.setIsCreateHuanxin("0");                    //为：0不创建  1创建
        mNameTV = (TextView) findViewById(R.id.ar_tv_name);
        mNickNameACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_nickname);
        mPhoneACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_phone);
        mCodeACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_code);
        mcodeBTN = (Button) findViewById(R.id.ar_btn_code);
        mPasswordACTV = (AutoCompleteTextView) findViewById(R.id.ar_actv_psw);
        mVisibleCB = (CheckBox) findViewById(R.id.ar_iv_visible);
        mAgreeTV = (TextView) findViewById(R.id.ar_tv_xieyi);
        mAgreeCB = (CheckBox) findViewById(R.id.ar_cb_agree);
        mNextBTN = (Button) findViewById(R.id.ar_btn_next);
        mMaleRBT = (RadioButton) findViewById(R.id.ar_male);
        mFemaleRBT = (RadioButton) findViewById(R.id.ar_female);
        // Despite its id, this image clears the phone field, not the password.
        mClearIV = (ImageView) findViewById(R.id.ar_iv_clear_psw);
        mClearIV.setOnClickListener(this);
        mMaleRBT.setOnClickListener(this);
        mFemaleRBT.setOnClickListener(this);
        mNextBTN.setOnClickListener(this);
        mVisibleCB.setOnClickListener(this);
        mAgreeCB.setOnClickListener(this);
        // Taps on the root layout are routed to onClick, which hides the soft keyboard.
        findViewById(R.id.traceroute_rootview).setOnClickListener(this);
        commonRG.setOnCheckedChangeListener(this);

        // Colours from the first occurrence of the agreement title to the end of the text. For
        // example, in a 10-character text with the title starting at index 6, indexes 6 to 9 are
        // coloured.
        String content = mAgreeTV.getText().toString();
        SpannableString ss = new SpannableString(content);
        int start = content.indexOf("用户协议");
        int end = content.length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#336699"))
                , start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mAgreeTV.setText(ss);
        mAgreeTV.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeTV.setOnClickListener(this);

        mHttpProxy = new HttpProxy(this);
        // Runs once before any typing so the submit button starts in its disabled style.
        checkClickable();
        mNickNameACTV.addTextChangedListener(new TextWatcher() {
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
        // Besides refreshing the submit button, this watcher enables the SMS code button only when
        // the phone number is at least 11 characters long.
        mPhoneACTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mClearIV.setVisibility(View.VISIBLE);
                } else {
                    mClearIV.setVisibility(View.GONE);
                }
                // The code button gets its click listener only here, so it does nothing until the
                // phone field has been edited at least once.
                mcodeBTN.setOnClickListener(RegisterActivity.this);
                checkClickable();
                // Example: at 10 digits the code button is disabled; at the 11th digit with no
                // countdown running (time == 60) it switches to the selectable style and becomes
                // clickable.
                if (mPhoneACTV.length() < 11) {
                    mcodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                    mcodeBTN.setClickable(false);
                    mcodeBTN.setEnabled(false);
                } else if (time < 60) {
                    // A countdown is running: its look stays and the button stays unclickable.
                    mcodeBTN.setClickable(false);
                    mcodeBTN.setEnabled(true);
                } else {
                    mcodeBTN.setBackgroundResource(R.drawable.register_btn_selector);
                    mcodeBTN.setClickable(true);
                    mcodeBTN.setEnabled(true);
                }
            }
        });
        mCodeACTV.addTextChangedListener(new TextWatcher() {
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
        mPasswordACTV.addTextChangedListener(new TextWatcher() {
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
     * Enables submission only when nickname, phone, code and password are all non-empty, the
     * agreement box is checked and a sex has been chosen; otherwise the button is made unclickable
     * and greyed. Only the text watchers and the sex buttons call it, so the result is
     * re-evaluated only on those events. Length limits are checked later in onClick.
     */
    private void checkClickable() {
        if (TextUtils.isEmpty(mNickNameACTV.getText().toString()) || TextUtils.isEmpty(mPhoneACTV.getText().toString()) ||
                TextUtils.isEmpty(mCodeACTV.getText().toString()) || TextUtils.isEmpty(mPasswordACTV.getText().toString())
                || !mAgreeCB.isChecked() || sex == 0) {
            mNextBTN.setClickable(false);
            mNextBTN.setBackgroundResource(R.drawable.btn_unclickable);
            mNextBTN.setTextColor(getResources().getColor(R.color.un_clickable_text));
        } else {
            // Registers the click listener again each time the button becomes active, so a tap
            // reaches onClick's submit branch.
            mNextBTN.setOnClickListener(this);
            mNextBTN.setClickable(true);
            mNextBTN.setBackgroundResource(R.drawable.btn_theme);
            mNextBTN.setTextColor(getResources().getColor(R.color.bg_color_white));
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

    }

    /**
     * 切换身份标识，对字体大小等进行处理
     *
     * @param state
     */
    private void checkBtnSize(int state) {
        switch (state) {
            //普通用户
            case 0:
                isHn = false;
                commonHnRBTN.setTextSize(14);
                commonUserRBTN.setTextSize(18);
                mNameTV.setText("昵称");
                mNickNameACTV.setHint("请填写您的昵称");
                mNextBTN.setText("注册");

                break;
            //红娘
            case 1:
                isHn = true;
                commonUserRBTN.setTextSize(14);
                commonHnRBTN.setTextSize(18);
                mNameTV.setText("姓名");
                mNickNameACTV.setHint("您的姓名");
                mNextBTN.setText("注册成为公益红娘");
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.ar_btn_code:
                CommonUtils.analytics(this, "RegisterCodeBtn");
                // Keeps the phone number in mPhone, which getCode sends; the countdown itself
                // starts only after the server replies "ok".
                mPhone = mPhoneACTV.getText().toString();

                if (TextUtils.isEmpty(mPhone)) {
                    showDiaLog("请输入手机号");
                } else {
                    getCode();
                }

                break;

            //空白区域回收键盘
            case R.id.traceroute_rootview:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

            //下一步或者注册
            case R.id.ar_btn_next:
                // The checks below run in a fixed order and stop at the first failure, so only one
                // dialog appears per tap. The phone number is not checked here beyond
                // checkClickable's non-empty requirement.
                CommonUtils.analytics(this, "RegisterNext");
                mPhone = mPhoneACTV.getText().toString();
                if (TextUtils.isEmpty(mNickNameACTV.getText().toString().trim())) {
                    if (isHn) {
                        showDiaLog("请输入真实姓名");
                    } else {
                        showDiaLog("请输入昵称");
                    }
                    return;
                } else if (mNickNameACTV.getText().toString().trim().length() > 7) {
                    if (isHn) {
                        showDiaLog("真实姓名不能超过七个字哦");
                    } else {
                        showDiaLog("昵称不能超过七个字哦");
                    }
                    return;
                } else if (!mAgreeCB.isChecked()) {
                    showDiaLog("请查看用户协议");
                    return;
                } else if ((mPasswordACTV.getText().toString().length() > 20) || (mPasswordACTV.getText().toString().length() < 6)) {
                    showDiaLog("请输入6-20的密码");
                    return;
                } else if (TextUtils.isEmpty(mCodeACTV.getText().toString())) {
                    showDiaLog("请输入短信验证码");
                    return;
                } else if (sex == 0) {
                    showDiaLog("请选择性别");
                    return;
                }
                // isHn comes from the role radio group and is false until the matchmaker option is
                // chosen.
                if (isHn) {
                    hnRegister();
                } else {
                    register();
                }
                break;
            case R.id.ar_male:
                mFemaleRBT.setTextColor(getResources().getColor(R.color.txt_body));
                mMaleRBT.setTextColor(getResources().getColor(R.color.bg_color_white));
                // Both sex buttons call checkClickable because the choice is one of its required
                // conditions.
                sex = 1;
                checkClickable();
                break;
            case R.id.ar_female:
                mFemaleRBT.setTextColor(getResources().getColor(R.color.bg_color_white));
                mMaleRBT.setTextColor(getResources().getColor(R.color.txt_body));
                sex = 2;
                checkClickable();
                break;
            case R.id.ar_iv_clear_psw:
                mPhoneACTV.setText("");
                break;

            case R.id.ar_iv_visible:
                CommonUtils.analytics(this, "RegisterShowPsw");
                // When checked, the password is shown as plain text; when unchecked, it is masked
                // again.
                if (mVisibleCB.isChecked()) {
                    mPasswordACTV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordACTV.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.ar_tv_agree:
            case R.id.ar_tv_xieyi:
                Intent intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds a new one-button dialog for each call and keeps it in mClearCacheDialog. When toLogin
     * is set, the OK button also opens the account-login screen before the dialog is dismissed.
     */
    private void showDiaLog(String message) {
        ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
        builder.setMessage(message)
                .setCancelable(true)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (toLogin) {
                            Intent intent = new Intent(RegisterActivity.this, LoginWithAccountActivity.class);
                            intent.putExtra(IS_FIRST_LOGIN, true);
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing()) {
            mClearCacheDialog.show();
        }
    }

    /**
     * Requests an SMS code for mPhone with type "1". On "ok", the countdown restarts from 60. On
     * failure, message index 0 is compared against a known error key and index 1 is the text shown
     * to the user.
     */
    public void getCode() {
        mCodeInfoRequest.setPhone(mPhone);
        mCodeInfoRequest.setType("1");
        mHttpProxy.post(mCodeInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    // Resets the counter and drops any pending tick before running the first one
                    // directly, so two countdowns never run at once. After this run, time is
                    // already 59.
                    time = 60;
                    handler.removeCallbacks(runnable);
                    runnable.run();
                    mcodeBTN.setBackgroundResource(R.drawable.sub_circleaandrect_transparent);
                    mcodeBTN.setText(time + "秒后可以重发");
                    mcodeBTN.setTextColor(getResources().getColor(R.color.light_gray));
                    mcodeBTN.setClickable(false);
                } else {
                    erroInfo = result.getMessage().get(0);//获取错误信息
                    // For an already-registered phone number, the dialog offers to open
                    // LoginActivity with the number filled in and an empty password.
                    if ("手机号已注册".equals(erroInfo)) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(RegisterActivity.this);
                        builder.setMessage(result.getMessage().get(1))
                                .setCancelable(true)
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                        intent.putExtra("userName", mPhoneACTV.getText().toString());
                                        intent.putExtra("passWord", "");
                                        startActivity(intent);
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
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(RegisterActivity.this, "网络异常");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode
                        + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Shows the progress dialog and posts an ordinary-user registration built from the current
     * field values. The nickname is trimmed; phone, password and code are sent exactly as typed.
     * The reply goes to reponser.
     */
    private void register() {
        //开始注册
        ProgressDialogHelper.getInstance(RegisterActivity.this).startProgressBar(RegisterActivity.this, "正在注册，请稍后...");

        mRegisterInfoRequest.setPhone(mPhoneACTV.getText().toString());
        mRegisterInfoRequest.setNickname(mNickNameACTV.getText().toString().trim());
        mRegisterInfoRequest.setPassword(mPasswordACTV.getText().toString());
        mRegisterInfoRequest.setVerifyCode(mCodeACTV.getText().toString());
        mRegisterInfoRequest.setSex(sex);

        mHttpProxy.post(mRegisterInfoRequest, reponser);
    }


    /**
     * Same as register, but sends the name as the real name in the matchmaker registration
     * request; both share the reponser callback.
     */
    private void hnRegister() {
        //开始注册
        ProgressDialogHelper.getInstance(RegisterActivity.this).startProgressBar(RegisterActivity.this, "正在注册，请稍后...");

        mRegisterMatchmakerRequest.setPhone(mPhoneACTV.getText().toString());
        mRegisterMatchmakerRequest.setRealName(mNickNameACTV.getText().toString().trim());
        mRegisterMatchmakerRequest.setPassword(mPasswordACTV.getText().toString());
        mRegisterMatchmakerRequest.setVerifyCode(mCodeACTV.getText().toString());
        mRegisterMatchmakerRequest.setSex(sex);

        mHttpProxy.post(mRegisterMatchmakerRequest, reponser);
    }

    /**
     * Handles replies to both registration requests. On success, the OK button of the confirmation
     * dialog starts the login chain through postLogin. On failure, an already-registered phone
     * offers LoginActivity, and a wrong code clears the code field and focuses it for re-entry.
     */
    private HttpProxy.OnResponse reponser = new HttpProxy.OnResponse<RequestReponse>() {

        @Override
        public void onResponse(RequestReponse result) {
            // The progress dialog is stopped on every reply, and a new one is started only when
            // the user confirms success.
            ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
            Logs.v(TAG, "---- onResponse " + result);
            if ("ok".equals(result.getResult())) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(RegisterActivity.this);
                builder.setMessage("注册成功")
                        .setCancelable(true)
                        .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ProgressDialogHelper.getInstance(RegisterActivity.this).startProgressBar(RegisterActivity.this, "");
                                postLogin();
                            }
                        });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            } else {
                if ("手机号已注册".equals(result.getMessage().get(0))) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(RegisterActivity.this);
                    builder.setMessage(result.getMessage().get(1))
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                    intent.putExtra("userName", mPhoneACTV.getText().toString());
                                    intent.putExtra("passWord", "");
                                    startActivity(intent);
                                }
                            });
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                } else {
                    showDiaLog(result.getMessage().get(1));
                    // Message index 0 is the error key tested here; index 1 is the text already
                    // shown in the dialog.
                    if ("验证码错误".equals(result.getMessage().get(0))) {
                        mCodeACTV.setFocusableInTouchMode(true);
                        mCodeACTV.requestFocus();
                        mCodeACTV.setText("");

                    }
                }
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorResponse) {
            ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
            CustomToast.showToast(RegisterActivity.this, "网络异常");
            Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode
                    + " " + errorResponse.getMessage());
        }
    };

    /**
     * Logs in with the phone and password from the form. It also saves both to shared preferences,
     * so later screens can read the same "userName" and "PassWord" keys. It runs both after a
     * successful registration and again on the chat-login retry, and each time it sends
     * mLoginRequest with whatever creation flag LoginHuanxin last set.
     */
    private void postLogin() {
        mLoginRequest.setPhone(mPhoneACTV.getText().toString());
        mLoginRequest.setPassword(mPasswordACTV.getText().toString());

        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);//设置文件存储
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userName", mPhoneACTV.getText().toString());
        editor.putString("PassWord", mPasswordACTV.getText().toString());
        //提交当前数据
        editor.commit();
        mHttpProxy.post(mLoginRequest, new HttpProxy.OnResponse<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    // The token must be stored in BaseInfo before getPersonInfo, which reads it
                    // back for its request.
                    BaseInfo.getInstance().setUserToken(result.getUserToken());
                    getPersonInfo();
                } else {
                    // Setting toLogin here makes the OK button of the following dialog open the
                    // account-login screen.
                    toLogin = true;
                    showDiaLog(result.getMessage().get(1));
                    ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                CustomToast.showToast(RegisterActivity.this, "网络异常");
                // On a network error the user is sent to the account-login screen, but this
                // activity is not finished.
                Intent intent = new Intent(RegisterActivity.this, LoginWithAccountActivity.class);
                intent.putExtra(IS_FIRST_LOGIN, true);
                startActivity(intent);
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode
                        + " " + errorResponse.getMessage());
            }
        });

    }

    /**
     * 获取用户信息
     */
    private void getPersonInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507",
                Context.MODE_PRIVATE);
        String version = sharedPreferences.getString("version", "0");
        GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
        mGetUserInfoRequest.setVersion(version);
        mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
        mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());
        mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {
            @Override
            public void onResponse(GetUseInfoResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    huanxinId = result.getUserInfoItem().getHuanxinId();
                    Logs.v(TAG, "huanxinId : " + huanxinId);
                    // Fills in the phone number from the login request, and copies the
                    // payment-password and VIP flags from the top level of the response into the
                    // profile item before BaseInfo stores it.
                    result.getUserInfoItem().setPhoneNumber(mLoginRequest.getPhone());

                    result.getUserInfoItem().setHasPaymentPassword(result.isHasPaymentPassword());
                    result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
                    result.getUserInfoItem().setIsCompanyVIP(result.getIsCompanyVIP());
                    result.getUserInfoItem().setIsGoldVIP(result.getIsGoldVIP());
                    result.getUserInfoItem().setIsSilverVIP(result.getIsSilverVIP());
                    BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
                    startService(new Intent(RegisterActivity.this, GetUserGuildListService.class));
                    BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
                    BaseInfo.getInstance().setIsSilverVIP(result.getIsSilverVIP());
                    BaseInfo.getInstance().setIsGoldVIP(result.getIsGoldVIP());
                    BaseInfo.getInstance().setIsCompanyVIP(result.getIsCompanyVIP());
                    SharedPreferences sharedPreferences = getSharedPreferences("Login20160507",
                            Context.MODE_PRIVATE);//设置文件存储
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.commit();

                    // Base data is fetched when the server reports an update or the local table is
                    // empty; for example, a fresh install with an empty database always fetches,
                    // even when isUpdate is false.
                    if (result.isUpdate() || BaseDBManager.getInstance().isEmpty(RegisterActivity.this)) {
                        getBaseInfro();
                    } else {
                        LoginHuanxin();
                    }
                } else {
                    toLogin = true;
                    showDiaLog(result.getMessage().get(1));
                    ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                CustomToast.showToast(RegisterActivity.this, "网络异常");
                Intent intent = new Intent(RegisterActivity.this, LoginWithAccountActivity.class);
                intent.putExtra(IS_FIRST_LOGIN, true);
                startActivity(intent);
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode
                        + " " + errorResponse.getMessage());
            }
        });

    }

    /**
     * Downloads code and config tables newer than the stored version. Either way, a reply
     * continues to LoginHuanxin; only a transport error abandons the chain.
     */
    private void getBaseInfro() {
        final SharedPreferences sharedPreferences = getSharedPreferences("Login20160507",
                Context.MODE_PRIVATE);
        String version = sharedPreferences.getString("version", "0");// 版本号
        GetBaseInfroRequest getBaseInfroRequest = new GetBaseInfroRequest();
        getBaseInfroRequest.setVersion(version);
        mHttpProxy.post(getBaseInfroRequest, new HttpProxy.OnResponse<GetBaseInfroResponse>() {

            @Override
            public void onResponse(GetBaseInfroResponse result) {
                if (result.isResultOk() && result.isUpdate()) {

                    // Each table is replaced only when the response carries entries, so an empty
                    // or missing list keeps the existing local rows.
                    if (result.getCodeList() != null && result.getCodeList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllBaseInfro();
                        BaseDBManager.getInstance().insertBaseInfros(result.getCodeList());
                    }

                    if (result.getCommonConfigList() != null && result.getCommonConfigList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllConfig();
                        BaseDBManager.getInstance().insertConfigs(result.getCommonConfigList());
                    }

                    // The new version is stored only after both tables are written, so the next
                    // request asks for changes since this data.
                    sharedPreferences.edit()
                            .putString("version", result.getVersion())
                            .commit();
                    LoginHuanxin();
                } else {
                    LoginHuanxin();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                Intent intent = new Intent(RegisterActivity.this, LoginWithAccountActivity.class);
                intent.putExtra(IS_FIRST_LOGIN, true);
                startActivity(intent);
                CustomToast.showToast(RegisterActivity.this, "服务器异常，请稍后重试");
            }

        });

    }

    /**
     * Logs into the chat service with huanxinId. On success it restores settings, loads groups and
     * conversations, opens the home screen for the user's role and finishes the login screens. On
     * the first failure it repeats postLogin with account creation switched on.
     */
    private void LoginHuanxin() {
        progressShow = true;
        Logs.v(TAG, "huanxinId : " + huanxinId);
        EMChatManager.getInstance().login(huanxinId, "123456", new EMCallBack() {//回调
            @Override
            public void onSuccess() {


                if (progressShow) {
                    String name = mLoginRequest.getPhone();
                    boolean isMsgSoundOpen = SetInfo.isMsgSoundOpen(name);
                    DemoHelper.getInstance().getModel().setSettingMsgSound(isMsgSoundOpen);
                    // Resets the creation flag so a later login does not ask for a new chat
                    // account again.
                    mLoginRequest.setIsCreateHuanxin("0");
                    DemoHelper.getInstance().setCurrentUserName(huanxinId);
                    //注册群聊相关的listener
                    DemoHelper.getInstance().registerGroupAndContactListener();
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    EMChatManager.getInstance().updateCurrentUserNick(ZYApp.currentUserNick.trim());
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                    ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                    // Routing order: a matchmaker flag of "1" opens HnWorkActivity; otherwise a
                    // public-matchmaker status of "1" opens PublicHnWorkActivity; anyone else goes
                    // to MainActivity.
                    if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
                        Intent intent = new Intent(RegisterActivity.this, HnWorkActivity.class);
                        startActivity(intent);
                    } else if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {// 如果是公益红娘
                        Intent intent = new Intent(RegisterActivity.this, PublicHnWorkActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                        intent.putExtra(IS_FIRST_LOGIN,true);
                        startActivity(intent);
                    }

                    MobclickAgent.onProfileSignIn(mPhoneACTV.getText().toString());
                    RegisterActivity.this.finish();
                    // Finishes any login screens still held in their static instance fields and
                    // clears the fields, so Back does not return to them after sign-up.
                    if (LoginWithAccountActivity.instance != null) {
                        LoginWithAccountActivity.instance.finish();
                        LoginWithAccountActivity.instance = null;
                    }
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish();
                        LoginActivity.instance = null;
                    }
                }

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {

                if (progressShow) {
                    // Moved to the UI thread because the branch below updates the progress dialog,
                    // shows a toast and starts activities.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            isTwoLoad++;
                            //说明还没有创建环信账号
                            if (1 == isTwoLoad) {
                                mLoginRequest.setIsCreateHuanxin("1");
                                postLogin();
                            } else {
                                ProgressDialogHelper.getInstance(RegisterActivity.this).stopProgressBar();
                                isTwoLoad = 0;
                                CustomToast.showToast(RegisterActivity.this, "登录失败，请重试");
                                Intent intent = new Intent(RegisterActivity.this, LoginWithAccountActivity.class);
                                intent.putExtra(IS_FIRST_LOGIN, true);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so each visit is
        // counted once.
        MobclickAgent.onResume(this);
        //友盟监测页面方法
        //参数为页面名称，可自定义
        MobclickAgent.onPageStart("注册");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟用于监测页面方法
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("注册");
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick keeps the countdown runnable from touching the button after
        // the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the two role radio buttons to checkBtnSize states 0 and 1; any other id leaves the
        // screen unchanged.
        switch (checkedId) {
            case R.id.ar_rbtn_common:
                checkBtnSize(0);
                break;
            case R.id.ar_rbtn_hn:
                checkBtnSize(1);
                break;
            default:
                break;
        }
    }
}
