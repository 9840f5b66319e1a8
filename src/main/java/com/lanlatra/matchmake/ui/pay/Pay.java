/*
 * Payment screen for an activity order, using the Ping++ SDK. initView reads the price, order id,
 * outline id and title extras, plus an optional ActiveItem for the header, and the radio group
 * picks the channel. Pressing pay detaches the button's listener and calls clickPay, which asks
 * the server for a charge and hands it as JSON to Pingpp.createPayment. The SDK's answer arrives
 * in onActivityResult, which reattaches the listener and, on "success", reports the payment to the
 * server, then sets result 1 and finishes. The listener is also reattached when the charge request
 * fails.
 */
package com.lanlatra.matchmake.ui.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.APayBinding;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ChargeRequest;
import com.lanlatra.matchmake.model.ChargeSuccessRequest;
import com.lanlatra.matchmake.model.CreateChargeResponse;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DateUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.EasyRadioGroup;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Pay extends BaseActivity<APayBinding> implements View.OnClickListener {

    /**
     * Channel codes sent to the server in both the charge request and the success report.
     */
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_WECHAT = "wx";
    /**
     * Starts as Alipay, so paying without touching the radio group uses that channel.
     */
    private String type = CHANNEL_ALIPAY;
    private Dialog mClearCacheDialog;
    /**
     * Built lazily on the first "invalid" result, then reused.
     */
    private NormalDialog dialog;
    private TextView mAgreementTV;
    private TextView mPayBTN;

    public static final String PAY_PRICE = "price";
    public static final String ORDER_ID = "orderId";
    public static final String ORDER_TYPE = "orderType";
    /**
     * Intent key for the serialized ActiveItem; callers and the refund screens use the same
     * string.
     */
    public static final String outlineActiveInfo = "outlineActiveInfo";
    private CountDownTimer count;
    private int mTimeLeft;

    public static final String IS_TO_ORDER = "isToOrder";
    private String mPrice, mOrderId, mType, mOutlineId, mTitle;

    private ActiveItem outlineInfo;

    @Override
    public void initView() {
        mPrice = getIntent().getStringExtra(PAY_PRICE);
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mType = getIntent().getStringExtra(ORDER_TYPE);
        mOutlineId = getIntent().getStringExtra("outlineId");
        mTitle = getIntent().getStringExtra("title");

        mAgreementTV = findViewById(R.id.pl_tv_agree);
        mAgreementTV.setOnClickListener(this);

        // The header is filled only when the item is present; the price lines below are set either
        // way.
        outlineInfo = (ActiveItem) getIntent().getSerializableExtra(outlineActiveInfo);
        if (outlineInfo != null) {
            GlideUtils.loadImageNormal(this, WebAddressAdapter.toPicUrl(outlineInfo.getActiveCover()), dataBinding.imageView13
            , R.mipmap.ic_circle_logo);
            dataBinding.textView48.setText(BoxUtil.getInstance().getUserInfoBean().getNickname() + "(" + BoxUtil.getInstance().getUserInfoBean().getHuanxinId().split("_")[1] + ")");
            dataBinding.textView49.setText(outlineInfo.getCreateName());
            dataBinding.textView50.setText(outlineInfo.getActiveName());
            Date start = DateUtils.timeDate(outlineInfo.getStartTime());
            Date end = DateUtils.timeDate(outlineInfo.getEndTime());
            dataBinding.textView52.setText(DateUtils.timeMonthDayTime(start) + " - " + DateUtils.timeMonthDayTime(end));
            dataBinding.textView53.setText("活动编号：" + outlineInfo.getCoding());
            dataBinding.textView54.setText("订单时间：" + DateUtils.getCurDate("yyyy-MM-dd HH:mm"));
        }

        mAgreementTV.setOnClickListener(this);
        mPayBTN = findViewById(R.id.clickpay);
        mPayBTN.setOnClickListener(this);
        dataBinding.apPayment.setText("¥\u2000" + mPrice);
        dataBinding.tvPrice.setText(mPrice);
    }

    @Override
    protected void initListener() {
        dataBinding.erg.setOnTabSelectListener(new EasyRadioGroup.OnTabSelectListener() {
            @Override
            public void onSelect(View view, int index) {
                // Index 0 selects Alipay, and every other index selects WeChat ("wx").
                type = index == 0 ? CHANNEL_ALIPAY : CHANNEL_WECHAT;
            }
        });
    }

    /**
     * The charge request carries the token, the selected channel, the order id, the outline id and
     * the title taken from the intent.
     */
    public void clickPay() {
        ChargeRequest request = new ChargeRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setChannel(type);
        request.setOrderId(mOrderId);
        request.setOutlineId(mOutlineId);
        request.setOutlineName(mTitle);
        getHttpService().createCharge(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<CreateChargeResponse>(this) {
                    @Override
                    protected void onDoNext(CreateChargeResponse response) {
                        // The charge object is serialized back to a JSON string because
                        // createPayment takes the raw charge text.
                        String raw = new Gson().toJson(response.getCharge());
                        Pingpp.createPayment(Pay.this, raw);
                    }

                    @Override
                    protected void onResultError(String type, String message) {
                        // Restores the pay button, which was detached in onClick, so the user can
                        // retry after a server-side error.
                        mPayBTN.setOnClickListener(Pay.this);
                        super.onResultError(type, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same restore for transport failures.
                        mPayBTN.setOnClickListener(Pay.this);
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reattached before the request code is checked, so any returned result makes the pay
        // button usable again.
        mPayBTN.setOnClickListener(this);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Any other result code only restores the button and shows nothing.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // Only "success", "fail" and "invalid" are handled; any other value leaves the
                // screen as it is.
                switch (result) {
                    case "success":
                      reChargeSuccessOutlineActiveOrder();
                        break;
                    case "fail":
                        ToastUtils.toastFail("支付失败");
                        break;
                    case "invalid":
                        // The dialog has one confirm button, which only dismisses it.
                        if (dialog == null) {
                            dialog = new NormalDialog(this, "您还未安装微信，安装后才能使用", "",
                                    null, "确定", new OnClickViewListener() {
                                @Override
                                public void presentClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        dialog.show();
                        break;
                }
            }
        }
    }

    // 充值成功回调
    private void reChargeSuccessOutlineActiveOrder() {
        String date = "yyyy/MM/dd/HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        String pay_time = sdf.format(new Date(System.currentTimeMillis()));
        // Reports the payment using the intent's price as the amount and the channel that was
        // selected when paying.
        ChargeSuccessRequest request  = new ChargeSuccessRequest();
        request.setOrderId(mOrderId);
        request.setPay_amount(mPrice);
        request.setPayChannel(type);
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().chargeSuccessOutlineActiveOrder(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this) {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        ToastUtils.toastSuccess("支付成功");
                        // Result code 1 tells the caller the order is paid.
                        setResult(1);
                        finish();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickpay:
                if (TextUtils.isEmpty(type)) {
                    toast("请选择支付方式");
                    return;
                }
                // Removing the listener blocks repeat taps while the charge request and the SDK
                // payment are in progress.
                mPayBTN.setOnClickListener(null);
                clickPay();
                break;

            case R.id.pl_tv_agree:
                // Opens the static agreement page; this does not change the payment state.
                startActivity(new Intent(this, VipPayAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.a_pay;
    }
}
