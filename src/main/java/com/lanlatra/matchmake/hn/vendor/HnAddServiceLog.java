/*
 * Lets a matchmaker record one meeting for an order. initView parses the order passed as JSON
 * under SERVICE_ORDER_JSON into orderBean and shows its fees and platform ratio. As the user types
 * the place and the person met, or picks a date, those values are copied straight into
 * saveUserOrderMeetRequest. The toolbar's right button checks date, place and person in that
 * order, then calls save(). save() adds the token and order id and posts the request; success
 * returns RESULT_OK and closes the screen, and failure re-enables the button so the user can
 * retry.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.SaveUserOrderMeetRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.ProgressDialog;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.widget.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 *@desc 服务记录
 */
public class HnAddServiceLog extends ToolBarActivity implements View.OnClickListener {

    /**
     * Created in initView and used by save(); onDestroy cancels its pending requests.
     */
    private HttpProxy mHttpProxy;

    public final static String SERVICE_ORDER_ID = "order_id";
    public final static String SERVICE_ORDER_MEET_ID = "order_meet_id";
    public final static String SERVICE_ORDER_MEET_MONEY = "order_meet_money";
    public final static String SERVICE_ORDER_MEET_MONEY_PLATE = "order_meet_money_plate";
    /**
     * This is the only extra key read in this class; callers must put the order's JSON under it.
     */
    public final static String SERVICE_ORDER_JSON = "order_json";
    @BindView(R.id.hn_set_vendor_contact_name)
    TextView hnSetVendorContactName;
    @BindView(R.id.platfrom_money)
    TextView platfromMoney;
    @BindView(R.id.hn_see_time)
    TextView hnSeeTime;
    @BindView(R.id.hn_see_locate)
    EditText hnSeeLocate;
    @BindView(R.id.hn_see_friends)
    EditText hnSeeFriends;
    @BindView(R.id.see_locate_tv_num)
    TextView seeLocateTvNum;
    @BindView(R.id.see_friends_tv_num)
    TextView seeFriendsTvNum;
    @BindView(R.id.hn_percent)
    TextView hnPercent;
    @BindView(R.id.hn_introuce)
    TextView hnIntrouce;


    ProgressDialog progressDialog;


    /**
     * Stays null until a date is picked; the save button uses null here to mean the date is still
     * missing.
     */
    private Date startTime;

    /**
     * Filled bit by bit by the text watchers and the date picker, and sent by save(). It is a
     * different object from orderBean, which only supplies display values and the order id.
     */
    private SaveUserOrderMeetRequest saveUserOrderMeetRequest = new SaveUserOrderMeetRequest();

    private InputMethodManager mInputMethodManager;

    private TimePickerView pvTime;

    private String orderAmount;
    private String zyServeMoney;


    /**
     * Parsed from the intent in initView; the fee labels and save() read it without a null check,
     * so a missing or empty JSON extra is not supported.
     */
    private SaveUserOrderMeetRequest orderBean;
    private String orderId;
    private String orderMeetId;


    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_addservice_log);
        ButterKnife.bind(this);
        setStringTitle("服务记录");
        getRightBtn().setText("保存");

        progressDialog = new ProgressDialog(this);


        String orderJson = getIntent().getStringExtra(SERVICE_ORDER_JSON);
        Gson gson = new Gson();
        orderBean = gson.fromJson(orderJson, SaveUserOrderMeetRequest.class);

        hnSetVendorContactName.setText("￥" + orderBean.getPackageBusinessFee());


        platfromMoney.setText("￥" + orderBean.getZyServeMoney());


        Logs.e("kankan", orderBean.getOrderAmount() + orderBean.getZyServeMoney());

        // The ratio is inserted as given followed by a percent sign, so a ratio of 10 shows as
        // 平台服务费(10%); the same value is repeated in the hint text below.
        hnPercent.setText("平台服务费(" + orderBean.getServiceFeeRatio() + "%)");
        hnIntrouce.setText("提示信息\n" +
                "用户确认本次约见服务后,本次约见涉及的款项将会打入红娘商家账户中。\n" +
                "平台会在本次服务款项中收取" + orderBean.getServiceFeeRatio() + "%作为平台服务费。");
        mHttpProxy = new HttpProxy(this);


        // All three views report to onClick, but only the time view has a case there, so taps on
        // the two text fields just reach the EditTexts.
        hnSeeTime.setOnClickListener(this);
        hnSeeLocate.setOnClickListener(this);
        hnSeeFriends.setOnClickListener(this);

        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and only the first missing item is reported. The
                // text checks trim first, so input made only of spaces counts as empty, even
                // though the watchers store the untrimmed text.
                if (startTime == null) {
                    CustomToast.showToast(HnAddServiceLog.this, "约见日期未填");
                } else if (TextUtils.isEmpty(hnSeeLocate.getText().toString().trim())) {
                    CustomToast.showToast(HnAddServiceLog.this, "约见地点未填");
                } else if (TextUtils.isEmpty(hnSeeFriends.getText().toString().trim())) {
                    CustomToast.showToast(HnAddServiceLog.this, "约见对象未填");
                } else {
                    // Disabling the button before the request prevents a second submit while one
                    // is in flight. Both failure paths in save() enable it again.
                    getRightBtn().setEnabled(false);
                    progressDialog.show();
                    save();
                }

            }
        });


        hnSeeLocate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 60, for example "12/60" after twelve
                // characters. The limit is only displayed here and is not enforced by this
                // watcher.
                seeLocateTvNum.setText(s.length() + "/60");
                // Copying on every change means the request always holds the latest text, so
                // save() does not need to read the field.
                saveUserOrderMeetRequest.setOrderMeetAddress(hnSeeLocate.getText().toString());

            }
        });
        hnSeeFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                seeFriendsTvNum.setText(s.length() + "/60");

                saveUserOrderMeetRequest.setOrderMeetTarget(hnSeeFriends.getText().toString());
            }
        });


        //选时间
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Only the current year up to twenty years ahead can be chosen, for example 2024 to 2044
        // when opened in 2024.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true); //是否可取消
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                startTime = date;
                // The request and the label use two different CommonUtils formats of the same
                // date. startTime is set first because the save check depends on it.
                saveUserOrderMeetRequest.setOrderMeetTime(CommonUtils.getTime(date));
                hnSeeTime.setText(CommonUtils.getDayTime(startTime));

            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    /**
     * 保存
     */
    private void save() {
        // Runs only after the right button's checks pass. The token and order id are added at send
        // time, while the other fields were filled earlier by the watchers and the picker.
        saveUserOrderMeetRequest.setUserToken(BaseInfo.getUserToken());
        saveUserOrderMeetRequest.setOrderId(orderBean.getOrderId());
        mHttpProxy.post(saveUserOrderMeetRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {

                // The guard lets a response that arrives after the dialog was already closed pass
                // without error.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.isResultOk()) {


                    // RESULT_OK tells the launching screen the record was saved. The toast uses
                    // this activity's context after finish() has been called.
                    setResult(RESULT_OK);
                    finish();
                    CustomToast.showToast(HnAddServiceLog.this, "保存成功");

                } else {
                    // On a rejected save, the button comes back so the user can correct the input
                    // and retry, and the server's message is shown.
                    getRightBtn().setEnabled(true);
                    CustomToast.showToast(HnAddServiceLog.this, result.getMessageToPrompt());
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();


                }
                // Network or HTTP errors also re-enable the button, and the message is left to the
                // shared helper.
                getRightBtn().setEnabled(true);
                HttpResponseHelper.exceptionPrompt(HnAddServiceLog.this, errorMsg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hn_see_time://约见时间
                // Hides the keyboard before the picker opens so it does not cover the picker.
                mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                CommonUtils.analytics(HnAddServiceLog.this, "ActiveStartTime");

                pvTime.show();

                break;

        }
    }

    @Override
    protected void onDestroy() {
        if (null != mHttpProxy) {
            // Cancelling here stops callbacks from reaching this activity after it is destroyed.
            // The null check covers the case where initView never ran.
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
