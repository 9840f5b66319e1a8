/*
 * Screen where a matchmaker package's final sale price is entered and submitted. initView()
 * inflates the layout, binds the views, creates the HTTP proxy and works out the package id, and
 * bindView() then relies on what it stored. The id comes from a serialized HnPackageInfo extra if
 * one is present, otherwise from a plain string id extra. The save button checks for non-empty
 * input, and query() posts the price with the user token and package id. On success the typed
 * price goes back to the caller with RESULT_OK and the screen closes; onDestroy() cancels any
 * request still pending.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.SetMatchmakerPackagePreparePriceRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 设置定价
 */

public class HnSetPriceActivity extends ToolBarActivity {
    /**
     * Result-extra key; the caller receives the price exactly as typed, as a String.
     */
    public static final String INTENT_PRICE = "intent_price";
    private String matchmakerPackageId;
    /**
     * Set on each save click and read again in the response callback, so the returned value is the
     * one that was sent.
     */
    private String preparePrice;
    private HnPackageInfo hnPackageInfo = null;

    @BindView(R.id.shop_package_icon)
    ImageView shopPackageIcon;
    @BindView(R.id.vip_enjoy)
    TextView vipEnjoy;
    @BindView(R.id.base_price)
    TextView basePrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.hn_et_price)
    EditText hnEtPrice;
    @BindView(R.id.hn_set_price_save)
    TextView hnSetPriceSave;


    private HttpProxy mHttpProxy;
    /**
     * One request object is reused for every submission, and query() overwrites all three of its
     * fields each time.
     */
    private SetMatchmakerPackagePreparePriceRequest setMatchmakerPackagePreparePriceRequest = new SetMatchmakerPackagePreparePriceRequest();
    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_set_price);
        // Must follow setContentView, because binding searches the views that layout has just
        // created.
        ButterKnife.bind(this);
        setStringTitle("设置定价");

        mHttpProxy = new HttpProxy(this);

        hnPackageInfo = (HnPackageInfo) getIntent().getSerializableExtra("HnPackageInfo");
        if(hnPackageInfo != null) {
            matchmakerPackageId = hnPackageInfo.getMatchmakerPackageId();
        }else{
            // Fallback when only an id was passed; if neither extra is present the id stays null
            // and is sent that way.
            matchmakerPackageId = getIntent().getStringExtra("intent_package_id");
        }
    }

    @Override
    public void bindView() {
        // Only the package id may have been passed, without package details to show
        if (hnPackageInfo != null) {
        // Forces two decimals with half-up rounding, so a price of 88.5 shows as "￥88.50" and 100
        // as "￥100.00".
        BigDecimal bd=new BigDecimal(hnPackageInfo.getPackagePrice()).setScale(2, RoundingMode.HALF_UP);
        price.setText("￥" + bd);
        vipEnjoy.setText(hnPackageInfo.getPackageName());
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(hnPackageInfo.getPackageCover()), shopPackageIcon, R.drawable.em_default_face);
        }

        hnSetPriceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty input is rejected here; any other text, including spaces, is sent
                // unchanged as the price.
                preparePrice = hnEtPrice.getText().toString();
                if(preparePrice == null || preparePrice.isEmpty()){
                    CustomToast.showToast(HnSetPriceActivity.this,"请设置定价");
                }else {
                    query();
                }
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    private void query() {
        setMatchmakerPackagePreparePriceRequest.setMatchmakerPackageId(matchmakerPackageId);
        setMatchmakerPackagePreparePriceRequest.setUserToken(BaseInfo.getUserToken());
        setMatchmakerPackagePreparePriceRequest.setPreparePrice(preparePrice);
        mHttpProxy.post(setMatchmakerPackagePreparePriceRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    CustomToast.showToast(HnSetPriceActivity.this,"最终售价设置成功");
                    // The caller gets the price back through the result intent, so it can update
                    // its display without fetching again.
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_PRICE,preparePrice);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // On a server-side failure the toast shows the entry at index 1 of the
                    // response's message list.
                    CustomToast.showToast(HnSetPriceActivity.this,result.getMessage().get(1));
                }
            }
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport or network failures show the generic network toast instead of a server
                // message.
                CustomToast.showNetworkExceptionToast(HnSetPriceActivity.this,"");
            }
        });
    }



    @Override
    protected void onDestroy() {
        // Cancelling pending requests stops a late response from calling setResult, finish or
        // toasts on a destroyed activity. The null check covers the case where initView never ran.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
