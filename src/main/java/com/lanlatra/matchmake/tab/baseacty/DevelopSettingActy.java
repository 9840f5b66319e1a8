package com.lanlatra.matchmake.tab.baseacty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 开发者模式: shows the server address the oldest screens talk to (ConstString.mWebAddress) and
 * lets a developer point them at another one for this run. Opened from the login screen
 * ("loginGoIn"), to which it returns after saving.
 */
public class DevelopSettingActy extends BaseActy {

    private EditText addressET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_develop_setting);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("开发者模式");
        titleBar.back.setOnClickListener(this);
        ((TextView) findViewById(R.id.ads_tv_current)).setText(ConstString.mWebAddress);
        addressET = (EditText) findViewById(R.id.ads_et_address);
        addressET.setText(ConstString.mWebAddress);
        findViewById(R.id.ads_btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.ads_btn_save) {
            return;
        }
        String address = addressET.getText().toString().trim();
        if (TextUtils.isEmpty(address) || !(address.startsWith("http://") || address.startsWith("https://"))) {
            CustomToast.showToast(mContext, "请输入以http://或https://开头的地址");
            return;
        }
        // The request classes add "/service/..." themselves, so a trailing slash is dropped.
        while (address.endsWith("/")) {
            address = address.substring(0, address.length() - 1);
        }
        ConstString.mWebAddress = address;
        CustomToast.showToast(mContext, "已切换到 " + address);
        if (getIntent().getBooleanExtra("loginGoIn", false)) {
            finish();
        } else {
            ((TextView) findViewById(R.id.ads_tv_current)).setText(address);
        }
    }
}
