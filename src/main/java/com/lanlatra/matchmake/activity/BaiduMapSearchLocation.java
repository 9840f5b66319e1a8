package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.view.CustomToast;

/**
 * 选择地点: picks the place of an activity (CreateActiveActivity) or of a unit
 * (EditCompanyInfoActivity). Stands in for the Baidu map place search, which cannot run here: the
 * member types the place name and its address, and the place keeps the coordinates it came with
 * ("latitude"/"longitude", as numbers or text) and the member's own province and city. It answers
 * with "name", "address_detail", "latitude", "longitude", "provinceCode", "cityCode" and "area".
 */
public class BaiduMapSearchLocation extends ToolBarActivity implements View.OnClickListener {

    private EditText mNameET;
    private EditText mDetailET;
    private String latitude = "";
    private String longitude = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_baidu_map_search_location);
        getMTitleTV().setText("选择地点");
        mNameET = (EditText) findViewById(R.id.abm_et_name);
        mDetailET = (EditText) findViewById(R.id.abm_et_detail);
        getRightBtn().setText("确定");
        getRightBtn().setVisibility(View.VISIBLE);
        getRightBtn().setOnClickListener(this);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // CreateActiveActivity passes doubles, EditCompanyInfoActivity strings.
            if (extras.get("latitude") != null) {
                latitude = String.valueOf(extras.get("latitude"));
            }
            if (extras.get("longitude") != null) {
                longitude = String.valueOf(extras.get("longitude"));
            }
        }
    }

    @Override
    public void bindView() {
        String address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            // The callers keep a place as "name\ndetail".
            String[] parts = address.split("\n", 2);
            mNameET.setText(parts[0]);
            if (parts.length > 1) {
                mDetailET.setText(parts[1].replace("(", "").replace(")", ""));
            }
        }
    }

    @Override
    public void onClick(View v) {
        String name = mNameET.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CustomToast.showToast(this, "请输入地点名称");
            return;
        }
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("address_detail", mDetailET.getText().toString().trim());
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        data.putExtra("provinceCode", userInfoItem == null ? "" : userInfoItem.getProvinceCode());
        data.putExtra("cityCode", userInfoItem == null ? "" : userInfoItem.getCityCode());
        data.putExtra("area", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
