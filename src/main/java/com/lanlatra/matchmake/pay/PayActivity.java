/*
 * Runs the payment screen for one order, whose id, price and order type arrive as intent extras
 * read in initView. bindView asks the server how many seconds the order can still be paid and
 * drives a countdown label; when it reaches zero the pay button is greyed and unhooked. Tapping
 * pay (after the terms checkbox and a channel are set) calls clickPay, which requests a charge for
 * the chosen channel and hands the serialized charge to the Pingpp SDK. The SDK's outcome comes
 * back through onActivityResult, which updates the cached VIP flags on success or shows a retry or
 * notice dialog.
 */
package com.lanlatra.matchmake.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.CreateChargeRequest;
import com.lanlatra.matchmake.common.bean.pay.CreateChargeResponse;
import com.lanlatra.matchmake.common.bean.pay.GetOrderSecondCountDownRequest;
import com.lanlatra.matchmake.common.bean.pay.GetOrderSecondCountDownResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

/**
 * 支付页面
 */

public class PayActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra keys: the first three below are read in initView, and IS_TO_ORDER is set to
     * true on the intent to MyAccountActivity after a successful payment.
     */
    public static final String ORDER_ID = "orderId";
    public static final String PAY_PRICE = "price";
    public static final String IS_TO_ORDER = "isToOrder";
    public static final String ORDER_TYPE = "orderType";
    /**
     * Channel identifiers sent as-is in CreateChargeRequest.setChannel.
     */
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_WECHAT = "wx";
    private TextView mTimeLeftTV;
    private TextView mAliPayTV;
    private TextView mWeixinTV;
    private TextView mAgreementTV;
    private ImageView mAliPayIV;
    private ImageView mWeixinIV;
    private Button mPayBTN;
    /**
     * Selected payment channel; starts as the Alipay value so paying works without touching either
     * channel label, and is switched only by the two channel labels in onClick.
     */
    private String type = CHANNEL_ALIPAY;
    /**
     * Seconds left to pay, as returned by the countdown request; multiplied by 1000 to seed the
     * timer.
     */
    private int mTimeLeft;
    private String mOrderId;
    private String mPrice;
    private TextView mAccountTV;
    private CheckBox mCheckBox;
    /**
     * Holds whichever dialog was created last; every prompt in this class overwrites it with a
     * fresh instance.
     */
    private Dialog mClearCacheDialog;
    private CountDownTimer count;
    /**
     * Order type from the ORDER_TYPE extra; compared against "1" and "2" after a successful
     * payment to decide which VIP flags to set.
     */
    private String mType;

    @Override
    public void initView() {
        setContentView(R.layout.pay_layout);
        getMTitleTV().setText("支付");
        // These extras must be read before bindView and clickPay run, since both send mOrderId in
        // their requests.
        mPrice = getIntent().getStringExtra(PAY_PRICE);
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mType = getIntent().getStringExtra(ORDER_TYPE);
        mAccountTV = (TextView) findViewById(R.id.ap_payment);
        mTimeLeftTV = (TextView) findViewById(R.id.ap_time_left);
        mAliPayTV = (TextView) findViewById(R.id.ap_alipay);
        mWeixinTV = (TextView) findViewById(R.id.ap_weixin);
        mAliPayIV = (ImageView) findViewById(R.id.ap_alipay_check);
        mWeixinIV = (ImageView) findViewById(R.id.ap_wexin_check);
        mCheckBox = (CheckBox) findViewById(R.id.pl_cb_visibility);
        mAgreementTV = (TextView) findViewById(R.id.pl_tv_agree);
        mAgreementTV.setOnClickListener(this);
        String content = mAgreementTV.getText().toString();
        SpannableString ss = new SpannableString(content);
        // The label text must contain this title, because the colour span runs from its first
        // index to the end of the text; EXCLUSIVE_INCLUSIVE lets text appended at the end inherit
        // the colour.
        int start = content.indexOf("《掌缘会员服务条款》");
        int end = content.length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#336699")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mAgreementTV.setText(ss);
        // Clicks on the label still go through the OnClickListener set above, which opens
        // VipPayAgreementActivity.
        mAgreementTV.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTV.setOnClickListener(this);
        mPayBTN = (Button) findViewById(R.id.clickpay);

        mAliPayTV.setOnClickListener(this);
        mWeixinTV.setOnClickListener(this);
        mPayBTN.setOnClickListener(this);
        // mPrice is shown as passed in the extra, with no formatting, on both the button and the
        // amount label.
        mPayBTN.setText("确认支付 ￥" + mPrice);
        mAccountTV.setText("￥" + mPrice);
    }

    @Override
    public void bindView() {
        // Fetches the remaining pay time for mOrderId; on a null result nothing happens, on a
        // non-OK result the message list's entry at index 1 is toasted and no timer is started.
        GetOrderSecondCountDownRequest mGetOrderSecondCountDownRequest = new GetOrderSecondCountDownRequest();
        mGetOrderSecondCountDownRequest.setUserToken(BaseInfo.getUserToken());
        mGetOrderSecondCountDownRequest.setOrderId(mOrderId);
        HttpProxy mHttpProxy = new HttpProxy(this);
        mHttpProxy.post(mGetOrderSecondCountDownRequest, new HttpProxy.OnResponse<GetOrderSecondCountDownResponse>() {
            @Override
            public void onResponse(GetOrderSecondCountDownResponse result) {
                if (result != null) {
                    if (result.isResultOk()) {
                        mTimeLeft = result.getSecondCountDown();
                        // Example: 900 seconds gives a 900000 ms timer ticking every 1000 ms; each
                        // tick converts the remaining milliseconds back to whole seconds for
                        // CommonUtils.getTimeToString.
                        count = new CountDownTimer(Integer.valueOf(mTimeLeft) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mTimeLeftTV.setText("剩余支付时间：" + CommonUtils.getTimeToString(millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                mTimeLeftTV.setText("剩余支付时间：0分0秒");
                                mTimeLeftTV.setTextColor(getResources().getColor(R.color.active_gray));
                                mPayBTN.setBackgroundResource(R.drawable.btn_rectangle_gray);
                                mPayBTN.setOnClickListener(null);
                            }
                        };
                        count.start();
                    } else {
                        CustomToast.showToast(PayActivity.this, result.getMessage().get(1));
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(PayActivity.this, null);
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Creates a charge for the current order and channel. On success the progress bar is left
     * running and the pay button stays unhooked until onActivityResult; on an error response or a
     * non-OK result both are restored here so the user can tap again.
     */
    public void clickPay() {
        CreateChargeRequest request = new CreateChargeRequest();
        request.setUserToken(BaseInfo.getUserToken());
        request.setChannel(type);
        request.setOrderId(mOrderId);
        HttpProxy proxy = new HttpProxy(PayActivity.this);
        proxy.post(request, new HttpProxy.OnResponse<CreateChargeResponse>() {
            @Override
            public void onResponse(CreateChargeResponse result) {
                if (result != null) {
                    if (result.isResultOk()) {
                        // The charge object is serialized with Gson and passed to
                        // Pingpp.createPayment, which later reports back through onActivityResult
                        // with Pingpp.REQUEST_CODE_PAYMENT.
                        String json = new Gson().toJson(result.getCharge());
                        Pingpp.createPayment(PayActivity.this, json);
                    } else {
                        ProgressDialogHelper.getInstance(PayActivity.this).stopProgressBar();
                        mPayBTN.setOnClickListener(PayActivity.this);
                        CustomToast.showToast(PayActivity.this, result.getMessage().get(1));
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mPayBTN.setOnClickListener(PayActivity.this);
                CustomToast.showNetworkExceptionToast(PayActivity.this, null);
                ProgressDialogHelper.getInstance(PayActivity.this).stopProgressBar();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-attaches the pay button listener for every returned result, undoing the detach done
        // in onClick before the charge request.
        mPayBTN.setOnClickListener(this);
        String result;

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String extraMsg;
                ProgressDialogHelper.getInstance(PayActivity.this).stopProgressBar();
                // The progress bar is stopped only for an OK result with the Pingpp request code;
                // pay_result is the string switched on below.
                result = data.getExtras().getString("pay_result");
                data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg");

                // Maps the SDK result to an internal code: "success" to 0, "invalid" to 1, "fail"
                // to 2; any other value keeps -1 and reaches the default branch, which shows
                // nothing.
                int code = -1;
                switch (result) {
                    case "success":
                        code = 0;
                        break;
                    case "fail":
                        code = 2;
                        break;
                    case "invalid":
                        code = 1;
                        break;
                }
                switch (code) {
                    case 0:
                        // Type "2" sets the gold and general VIP flags, type "1" the silver and
                        // general ones, on both the BaseInfo singleton and its user info; any
                        // other type changes no flags.
                        if ("2".equals(mType)) {
                            BaseInfo.getInstance().setIsGoldVIP(1);
                            BaseInfo.getInstance().setIsVIPUser(1);
                            BaseInfo.getInstance().getmUserInfo().setIsVIPUser(1);
                            BaseInfo.getInstance().getmUserInfo().setIsGoldVIP(1);
                        } else if ("1".equals(mType)) {
                            BaseInfo.getInstance().setIsVIPUser(1);
                            BaseInfo.getInstance().getmUserInfo().setIsVIPUser(1);
                            BaseInfo.getInstance().setIsSilverVIP(1);
                            BaseInfo.getInstance().getmUserInfo().setIsSilverVIP(1);
                        }

                        // A company auth status of 2 sends the user to MyAccountActivity and
                        // closes this screen; any other status keeps the screen open in a finished
                        // state and prompts for company authentication.
                        if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
                            Intent intent = new Intent(PayActivity.this, MyAccountActivity.class);
                            intent.putExtra(IS_TO_ORDER, true);
                            // CLEAR_TOP makes an existing MyAccountActivity in the task come to
                            // the front, with the activities above it, this one included, removed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            PayActivity.this.finish();
                            return;
                        } else {
                            // Mirrors the expired-timer state: grey label and button and no
                            // listener, so the paid order cannot be charged again from here.
                            mTimeLeftTV.setText("支付成功");
                            mTimeLeftTV.setTextColor(getResources().getColor(R.color.active_gray));
                            mPayBTN.setBackgroundResource(R.drawable.btn_rectangle_gray);
                            mPayBTN.setOnClickListener(null);
                            ConfirmDialogHelper builder = new ConfirmDialogHelper(PayActivity.this);
                            builder.setMessage("尊贵的VIP用户，通过单位认证后才能进行此项操作哦！")
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.to_company_auth, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(PayActivity.this, SearchCompanyActivity.class);
                                            intent.putExtra("isRegisterCompany", true);
                                            startActivity(intent);
                                        }
                                    });

                            mClearCacheDialog = builder.create();
                            // The dialog was just created, so isShowing is false and show always
                            // runs.
                            if (!mClearCacheDialog.isShowing()) {
                                mClearCacheDialog.show();
                            }
                        }
                        break;
                    case 1:
                        // Code 1 comes from an "invalid" result; the dialog only informs and
                        // dismisses.
                        extraMsg = "您还未安装微信，安装后才能使用";
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(PayActivity.this);
                        builder.setMessage(extraMsg)
                                .setCancelable(true)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });

                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                        break;
                    case 2:
                        // The retry button calls clickPay directly, without the checkbox and time
                        // checks in onClick and without starting the progress bar.
                        extraMsg = "支付失败，请重新支付";
                        ConfirmDialogHelper failBuilder = new ConfirmDialogHelper(PayActivity.this);
                        failBuilder.setMessage(extraMsg)
                                .setCancelable(true)
                                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        clickPay();
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });

                        mClearCacheDialog = failBuilder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                        break;
                    default:

                        break;
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.pl_tv_agree:
                intent = new Intent(this, VipPayAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.clickpay:
                // Checks run in order: terms accepted, channel non-empty, then time not expired;
                // the first failing check toasts and stops.
                if (!mCheckBox.isChecked()) {
                    CustomToast.showToast(PayActivity.this, "请阅读服务支付条款");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    CustomToast.showToast(PayActivity.this, "请选择支付方式");
                    return;
                }
                // Expiry is detected by comparing the label with the exact text onFinish sets, so
                // changing either string requires changing the other.
                if (!"剩余支付时间：0分0秒".equals(mTimeLeftTV.getText().toString())) {
                    // Detaching the listener blocks repeat taps while the charge is pending;
                    // clickPay failure paths and onActivityResult attach it again.
                    mPayBTN.setOnClickListener(null);
                    ProgressDialogHelper.getInstance(this).startProgressBar(this, null);
                    clickPay();
                }

                break;
            // The two channel labels act as a radio pair: each shows its own check image, hides
            // the other's, swaps the backgrounds and sets type.
            case R.id.ap_alipay:
                mWeixinIV.setVisibility(View.GONE);
                mAliPayIV.setVisibility(View.VISIBLE);
                mAliPayTV.setBackgroundResource(R.drawable.btn_rectangle_pay);
                mWeixinTV.setBackgroundResource(R.drawable.btn_rectangle_gray);
                type = CHANNEL_ALIPAY;
                break;
            case R.id.ap_weixin:
                mAliPayIV.setVisibility(View.GONE);
                mWeixinIV.setVisibility(View.VISIBLE);
                mWeixinTV.setBackgroundResource(R.drawable.btn_rectangle_pay);
                mAliPayTV.setBackgroundResource(R.drawable.btn_rectangle_gray);
                type = CHANNEL_WECHAT;
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides back without calling super, so the screen closes only when the dialog's OK
        // button calls finish; cancelling the dialog keeps the user here.
        ConfirmDialogHelper builder = new ConfirmDialogHelper(PayActivity.this);
        builder.setMessage("交易还未完成，可在我的账户里查找").setCancelable(true).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing()) {
            mClearCacheDialog.show();
        }
    }
}
