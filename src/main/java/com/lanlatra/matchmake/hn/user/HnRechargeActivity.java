/*
 * Runs a payment screen in two modes: topping up an account with an amount the user types, or
 * paying a fixed price for an order or deposit passed in through the Intent. bindView reads those
 * extras, switches the layout, starts a server-driven payment countdown in pay mode, and loads the
 * payment channels into the single-choice list. onClick checks the input, disables the button
 * behind a non-cancelable progress dialog, and then takes one of four request paths. Third-party
 * paths pass the server's charge as JSON to Pingpp.createPayment, and the outcome comes back in
 * onActivityResult. Each request callback stops the progress dialog and re-enables the button.
 */
package com.lanlatra.matchmake.hn.user;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.CreateCustomerChargeRequest;
import com.lanlatra.matchmake.common.bean.hn.GetCustomerOrderSecondCountDownRequest;
import com.lanlatra.matchmake.common.bean.hn.GetPaymentChannelListRequest;
import com.lanlatra.matchmake.common.bean.hn.GetPaymentChannelListResponse;
import com.lanlatra.matchmake.common.bean.hn.PayMatchmakerDepositByBalanceRequest;
import com.lanlatra.matchmake.common.bean.hn.PayMatchmakerDepositRequest;
import com.lanlatra.matchmake.common.bean.hn.RechargeMatchmakerAccountRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.CreateChargeResponse;
import com.lanlatra.matchmake.common.bean.pay.GetOrderSecondCountDownResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.hn.user.adapter.PayTypeItem;
import com.lanlatra.matchmake.hn.user.adapter.TypeOfPayAdapter;

import java.util.ArrayList;

public class HnRechargeActivity extends ToolBarActivity{
    /**
     * Created in bindView and used by every request; onDestroy cancels whatever is still pending.
     */
    private HttpProxy mHttpProxy;
    /**
     * Value of the selected payment channel; an empty or null value makes onClick stop with the
     * "choose a payment method" toast.
     */
    private String channel;
    /**
     * Request code shared by the password screen and the auth-code screen; either result is
     * handled by the same branch of onActivityResult.
     */
    private static final int INPUT_PSW_OK = 0x123;
    /**
     * Extra key; a non-empty order id puts the screen in pay mode and makes onClick use
     * payForOrder ahead of every other path.
     */
    public static final String INTENT_ORDER_ID="intent_order_id";
    /**
     * 获取光标输入框的数额
     */
    @BindView(R.id.ar_rt_sum)
    EditText mSumET;
    /**
     * Shows the remaining payment time while the countdown started in bindView runs.
     */
    @BindView(R.id.ar_time_left)
    TextView mTimeTV;
    @BindView(R.id.pl_tv_agree)
    TextView mAgreemnetTV;
    //支付的金额
    @BindView(R.id.ar_tv_pay)
    TextView mSumTV;
    //支付的方式
    @BindView(R.id.ar_listview)
    NoScrollListView listView;

    /**
     * Backing list shared with typeOfPayAdapter; it holds the Intent's item first, if there is
     * one, then the server's channels.
     */
    private ArrayList<PayTypeItem> payTypeItems = new ArrayList();
    private TypeOfPayAdapter typeOfPayAdapter;

    @BindView(R.id.ar_btn_next)
    Button mNextBTN;
    @BindView(R.id.ar_ll_pay)
    LinearLayout mPayLL;
    @BindView(R.id.ar_ll_fill_pay)
    LinearLayout mFillPayLL;
    @BindView(R.id.pl_cb_visibility)
    CheckBox checkBox;
    /**
     * Item passed in by the caller; when non-null it puts the screen in pay mode, is listed first,
     * and sends next-button clicks to the deposit paths.
     */
    private PayTypeItem payTypeItem;
    /**
     * Fixed amount from the Intent, 0 when absent; an empty amount field together with 0 here
     * blocks payment.
     */
    private double price;
    private String orderId;
    /**
     * Filled from the password screen's result and read by zyPay.
     */
    private String password;
    /**
     * Holds the most recent result dialog built in onActivityResult.
     */
    private Dialog mClearCacheDialog;

    /**
     * Payment countdown; onDestroy cancels it so onTick does not run after the screen is gone.
     */
    private CountDownTimer count;
    @Override
    public void initView() {
        setContentView(R.layout.activity_recharge);
        // Binding has to follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        setStringTitle("账户充值");

        typeOfPayAdapter  = new TypeOfPayAdapter(HnRechargeActivity.this, payTypeItems);
        listView.setAdapter(typeOfPayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // 再次点击已选中项则取消选择，否则单选当前项
                if(typeOfPayAdapter.getIsSelected().get(position)){
                    // Clearing the channel on deselect means the next tap on the button is
                    // rejected until another item is picked.
                    channel = "";
                    typeOfPayAdapter.getIsSelected().put(position, false);
                    typeOfPayAdapter.setIsSelected(typeOfPayAdapter.getIsSelected());
                }
                else {
                    channel = payTypeItems.get(position).getValue();
                    // Marks only the tapped row; for example, with three rows and a tap on row 1
                    // the map becomes {0:false, 1:true, 2:false} and channel takes row 1's value.
                    for (int i = 0; i < payTypeItems.size(); i++) {
                        if (i == position) {
                            typeOfPayAdapter.getIsSelected().put(i, true);
                        } else {
                            typeOfPayAdapter.getIsSelected().put(i, false);
                        }
                    }
                    typeOfPayAdapter.setIsSelected(typeOfPayAdapter.getIsSelected());
                }
                typeOfPayAdapter.notifyDataSetChanged();
            }
        });
        // The agreement checkbox controls whether the button is enabled and how it looks; onClick
        // checks it again before paying.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    mNextBTN.setBackgroundResource(R.drawable.btn_theme);
                    mNextBTN.setEnabled(true);
                } else {
                    mNextBTN.setBackgroundResource(R.drawable.btn_rectangle_dark_gray);
                    mNextBTN.setEnabled(false);
                }
            }
        });
        //同意协议的
        String sourceString  =  mAgreemnetTV.getText().toString();
        SpannableString spannableString  =  new  SpannableString(sourceString);
        // The label text must contain the bracketed title, since the colour span runs from that
        // title's index to the end of the text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#336699"))
                ,sourceString.indexOf("《掌缘会员服务条款》"),sourceString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mAgreemnetTV.setText(spannableString);
        // LinkMovementMethod lets the text take span clicks; the jump to the agreement page is
        // handled by onClick.
        mAgreemnetTV.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void bindView() {
        // Reads the caller's extras: price defaults to 0, and the order id and item may be null.
        payTypeItem = (PayTypeItem)getIntent().getSerializableExtra("intent_paytype_item");
        price = getIntent().getDoubleExtra("intent_price",0);
        orderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        mHttpProxy = new HttpProxy(this);
        // Either a deposit item or an order id switches to pay mode, which hides the amount input
        // and shows the fixed price instead.
        if(payTypeItem != null || !TextUtils.isEmpty(orderId)){
            setStringTitle("支付");
            mPayLL.setVisibility(View.VISIBLE);
            mFillPayLL.setVisibility(View.GONE);
            // Concatenating the double gives, for example, 99.0 -> "￥99.0".
            mSumTV.setText("￥"+ price);

            // Asks the server how many seconds remain to pay this order.
            GetCustomerOrderSecondCountDownRequest mGetOrderSecondCountDownRequest = new GetCustomerOrderSecondCountDownRequest();
            mGetOrderSecondCountDownRequest.setUserToken(BaseInfo.getUserToken());
            mGetOrderSecondCountDownRequest.setOrderId(orderId);
            mHttpProxy.post(mGetOrderSecondCountDownRequest, new HttpProxy.OnResponse<GetOrderSecondCountDownResponse>() {
                @Override
                public void onResponse(GetOrderSecondCountDownResponse result) {
                    if (result != null){
                        if(result.isResultOk()){
                            mTimeLeft = result.getSecondCountDown();
                            // The server's seconds become milliseconds with one tick per second;
                            // for example, 900 gives 900000 ms and 900 updates of the label before
                            // onFinish.
                            count = new CountDownTimer(Integer.valueOf(mTimeLeft)*1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    mTimeTV.setText("剩余支付时间："+ CommonUtils.getTimeToString(millisUntilFinished/1000));
                                    timeOver = false;
                                }
                                @Override
                                public void onFinish() {
                                    mTimeTV.setText("剩余支付时间：0分0秒");
                                    mTimeTV.setTextColor(getResources().getColor(R.color.active_gray));
                                    // Once this flag is set, onClick refuses to pay and shows the
                                    // timeout toast.
                                    timeOver = true;
                                }
                            };
                            count.start();
                        }else{
                            // Shows the entry at index 1 of the server's message list.
                            CustomToast.showToast(HnRechargeActivity.this, result.getMessage().get(1));
                        }
                    }
                }
                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(HnRechargeActivity.this, null);
                }
            });
        }

        // The channel list is requested in both modes, so the top-up screen gets its choices too.
        GetPaymentChannelListRequest getPaymentChannelListRequest = new GetPaymentChannelListRequest();
        getPaymentChannelListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getPaymentChannelListRequest, new HttpProxy.OnResponse<GetPaymentChannelListResponse>() {
            @Override
            public void onResponse(GetPaymentChannelListResponse result) {
                if(result.isResultOk()){
                    if(payTypeItem!=null){
                        // The caller's item is added first, so it becomes position 0 and the
                        // default channel.
                        payTypeItems.add(payTypeItem);
                    }
                    if(result.getPaymentChannelList().size() > 0){
                        payTypeItems.addAll(result.getPaymentChannelList());
                    }
                    if(!payTypeItems.isEmpty()){
                        // The first entry's value becomes the default channel, so the button works
                        // without a tap on the list.
                        channel = payTypeItems.get(0).getValue();
                    }
                    typeOfPayAdapter.setData(payTypeItems);
                    typeOfPayAdapter.notifyDataSetChanged();
                }
            }

            // On failure the list stays empty and channel stays unset, so onClick stops at the
            // payment-method check.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    /**
     * Seconds left to pay, as returned by the server.
     */
    private int mTimeLeft;
    /**
     * Set by the countdown's onFinish and read by onClick.
     */
    private boolean timeOver = false;


    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Handles both the agreement text and the next button.
     */
    @OnClick({R.id.pl_tv_agree,R.id.ar_btn_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.pl_tv_agree:
                Intent intent = new Intent(HnRechargeActivity.this, AdWebContentActivity.class);
                intent.putExtra("title", "消费者保障服务协议");
                // The agreement page is loaded from the app's bundled assets.
                String url = "file:///android_asset/payAgreement.html";
                intent.putExtra("URL",url);
                startActivity(intent);
                break;

            case R.id.ar_btn_next:
                // Checks run in order (timeout, amount, channel, agreement), and the first one
                // that fails shows its toast and returns before any request is sent.
                if(timeOver){
                    CustomToast.showToast(this,"支付超时");
                    return;
                }
                // Fails only when the field is empty and price is 0, so pay mode with a price
                // passes even though its amount field is hidden.
                if(TextUtils.isEmpty(mSumET.getText().toString()) && 0 == price){
                    CustomToast.showToast(this,"请输入支付金额");
                    return;
                }
                if(TextUtils.isEmpty(channel)){
                    CustomToast.showToast(this,"请选择支付方式");
                    return;
                }
                if (!checkBox.isChecked()) {
                    CustomToast.showToast(this,"请阅读服务条款");
                    return;
                }
                // Disabling the button and making the progress dialog non-cancelable keeps the
                // user from submitting twice; each response path undoes both.
                mNextBTN.setEnabled(false);
                ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
                ProgressDialogHelper.getInstance(this).setCancelable(false);
                // An order id takes precedence; with no order id and no deposit item, the typed
                // amount goes to account top-up.
                if(!TextUtils.isEmpty(orderId)){
                    payForOrder();
                }else if(payTypeItem == null){
                    hnRechargePay();
                }else{
                    // Balance payment sends no charge to Ping++: a password screen, or an
                    // auth-code screen if no payment password is set, returns through
                    // onActivityResult, which then calls zyPay.
                    if ("ZY_PAY".equals(channel)){
                        // 余额支付需先输入支付密码，未设置时先去获取验证码
                        if(BaseInfo.getInstance().getmUserInfo().isHasPaymentPassword()){
                            Intent intent_pass = new Intent(HnRechargeActivity.this, HnPayBackGroundActivity.class);
                            startActivityForResult(intent_pass,INPUT_PSW_OK);
                        }else{
                            Intent intent_pass = new Intent(HnRechargeActivity.this, GetAuthCodeActivity.class);
                            startActivityForResult(intent_pass,INPUT_PSW_OK);
                        }
                    }else{
                        thirdChannelPay();
                    }
                }

                break;
        }

    }

    /**
     * Creates a Ping++ charge on the server for the existing order with the selected channel.
     */
    private void payForOrder(){
        CreateCustomerChargeRequest createCustomerChargeRequest = new CreateCustomerChargeRequest();
        createCustomerChargeRequest.setUserToken(BaseInfo.getUserToken());
        createCustomerChargeRequest.setChannel(channel);
        createCustomerChargeRequest.setOrderId(orderId);
        mHttpProxy.post(createCustomerChargeRequest, new HttpProxy.OnResponse<CreateChargeResponse>() {
            @Override
            public void onResponse(CreateChargeResponse result) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);

                if(result.isResultOk()){
                    Gson gson = new Gson();
                    // Gson turns the returned charge object back into the JSON string that
                    // Pingpp.createPayment expects; the result arrives under
                    // Pingpp.REQUEST_CODE_PAYMENT.
                    String chargeString = gson.toJson(result.getCharge());
                    //调取ping++接口
                    Pingpp.createPayment(HnRechargeActivity.this, chargeString);
                }else{
                    CustomToast.showToast(HnRechargeActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
            }
        });
    }
    /**
     * Pays the fixed price from the account balance using the password returned by the password
     * screen; success ends the screen with RESULT_OK directly.
     */
    private void zyPay(){
        PayMatchmakerDepositByBalanceRequest payMatchmakerDepositByBalanceRequest = new PayMatchmakerDepositByBalanceRequest();
        payMatchmakerDepositByBalanceRequest.setUserToken(BaseInfo.getUserToken());
        // The amount is sent as the double's text form, e.g. 99.0 -> "99.0".
        payMatchmakerDepositByBalanceRequest.setAmount(""+price);
        payMatchmakerDepositByBalanceRequest.setPassword(password);
        mHttpProxy.post(payMatchmakerDepositByBalanceRequest, new HttpProxy.OnResponse<CreateChargeResponse>() {
            @Override
            public void onResponse(CreateChargeResponse result) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);

                if(result.isResultOk()){
                    CustomToast.showToast(HnRechargeActivity.this, "支付成功");
                    HnRechargeActivity.this.setResult(RESULT_OK);
                    HnRechargeActivity.this.finish();
                }else{
                    CustomToast.showToast(HnRechargeActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
            }
        });
    }
    /**
     * Pays the fixed price through the selected third-party channel, then hands the returned
     * charge to Ping++.
     */
    private void thirdChannelPay(){
        PayMatchmakerDepositRequest payMatchmakerDepositRequest = new PayMatchmakerDepositRequest();
        payMatchmakerDepositRequest.setUserToken(BaseInfo.getUserToken());
        payMatchmakerDepositRequest.setAmount(""+price);
        payMatchmakerDepositRequest.setChannel(channel);
        mHttpProxy.post(payMatchmakerDepositRequest, new HttpProxy.OnResponse<CreateChargeResponse>() {
            @Override
            public void onResponse(CreateChargeResponse result) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);

                if(result.isResultOk()){
                    Gson gson = new Gson();
                    String chargeString = gson.toJson(result.getCharge());
                    //调取ping++接口
                    Pingpp.createPayment(HnRechargeActivity.this, chargeString);
                }else{
                    CustomToast.showToast(HnRechargeActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
            }
        });
    }
    /**
     * Tops up the account with the typed amount, then hands the returned charge to Ping++.
     */
    private void hnRechargePay(){
        RechargeMatchmakerAccountRequest rechargeMatchmakerAccountRequest = new RechargeMatchmakerAccountRequest();
        rechargeMatchmakerAccountRequest.setUserToken(BaseInfo.getUserToken());
        // The amount is sent as raw field text, e.g. "50", with no parsing.
        rechargeMatchmakerAccountRequest.setAmount(mSumET.getText().toString());
        rechargeMatchmakerAccountRequest.setChannel(channel);

        mHttpProxy.post(rechargeMatchmakerAccountRequest, new HttpProxy.OnResponse<CreateChargeResponse>() {
            @Override
            public void onResponse(CreateChargeResponse result) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);

                if(result.isResultOk()){
                    Gson gson = new Gson();
                    String chargeString = gson.toJson(result.getCharge());
                    //调取ping++接口
                    Pingpp.createPayment(HnRechargeActivity.this, chargeString);
                }else{
                    CustomToast.showToast(HnRechargeActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
            }
        });
    }

    /**
     * 处理支付密码输入结果和 Ping++ 支付结果。
     * pay_result 的取值包括 "success"、"fail"、"invalid"（微信支付：未安装微信）等。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null Intent means the password screen closed without returning anything, so the
        // progress dialog and the button are restored and no payment is made.
        if (requestCode == INPUT_PSW_OK) {
            if (data == null) {
                ProgressDialogHelper.getInstance(HnRechargeActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
                return;
            }
            // The progress dialog stays up until zyPay's response arrives.
            password = data.getStringExtra("intent_password");
            zyPay();
        } else if(requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // The button is restored before the outcome is read, so every Ping++ result leaves it
            // usable.
            ProgressDialogHelper.getInstance(this).stopProgressBar();
            mNextBTN.setEnabled(true);
            if (resultCode == RESULT_OK) {
                ProgressDialogHelper.getInstance(this).stopProgressBar();
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                switch (result) {
                    case "success":
                        // Passes success back to the caller and closes the screen.
                        setResult(RESULT_OK);
                        finish();
                        break;

                    case "invalid":
                        // The message from Ping++ is replaced with a fixed text saying the
                        // required app is not installed.
                        extraMsg = "您还未安装微信，安装后才能使用";
                        ConfirmDialogHelper builder =  new ConfirmDialogHelper(this);
                        builder.setMessage(extraMsg)
                                .setCancelable(true)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });
                        mClearCacheDialog = builder.create();
                        if(!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                        break;
                    case "fail":
                        extraMsg = "支付失败，请重新支付";
                        ConfirmDialogHelper confirmDialogHelper =  new ConfirmDialogHelper(this);
                        confirmDialogHelper.setMessage(extraMsg)
                                .setCancelable(true)
                                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        // Retrying calls onClick with the next button, which
                                        // reruns every check and takes the same payment path
                                        // again.
                                        HnRechargeActivity.this.onClick(mNextBTN);

                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();

                                    }
                                });
                        mClearCacheDialog = confirmDialogHelper.create();
                        if(!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                        break;
                    // Nothing else is needed on cancel, because the button was already re-enabled
                    // above.
                    case "cancel":

                        break;
                }

            }

        }

    }
    @Override
    protected void onDestroy() {
        if(mHttpProxy!=null){
            // Cancelling pending requests stops their callbacks from touching views of a destroyed
            // activity.
            mHttpProxy.cancelAll();
        }
        if(count!=null){
            count.cancel();
        }
        super.onDestroy();
    }
}
