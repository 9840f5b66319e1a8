package com.lanlatra.matchmake.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * 企业套餐咨询: opened from a unit package row ("咨询"). Shows how to reach the service line about
 * unit packages and dials it on a tap (the dialer opens, no call permission is needed).
 */
public class CompanyPayConsultActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * The service line named on the about screen.
     */
    private static final String SERVICE_PHONE = "400-555-0100";

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_pay_consult);
        getMTitleTV().setText("企业套餐咨询");
        ((TextView) findViewById(R.id.acpc_tv_phone)).setText(SERVICE_PHONE);
        findViewById(R.id.acpc_btn_call).setOnClickListener(this);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
    }
}
