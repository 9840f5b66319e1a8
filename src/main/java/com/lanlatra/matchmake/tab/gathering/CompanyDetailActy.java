/*
 * Loads one host unit by the "lovecompanyId" extra and shows its name, its introduction and five
 * counts. When the extra is missing or empty, onCreate toasts 未获取到联谊单位 and sends nothing, so the
 * screen stays blank and only the back button works. Otherwise clientFindCompanyInfo goes out
 * through HttpApi, and the reply reaches handleMessaged through BaseActy's main-thread handler.
 * The request object, kept in a field, carries the parsed result.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.gather.ClientFindCompanyInfo;
import com.lanlatra.matchmake.item.CompanyInfoItem;
import com.lanlatra.matchmake.item.CompayInsideInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 联谊单位: the unit that hosts a social ("lovecompanyId"): its name and introduction and how many
 * single men and women, admins, activities and outings it counts (clientFindCompanyInfo).
 */
public class CompanyDetailActy extends BaseActy {

    /**
     * Tag of the single request; other message codes are dropped.
     */
    private static final int GET_COMPANY_OK = 1;

    private ClientFindCompanyInfo clientFindCompanyInfo;
    private TextView nameTV;
    private TextView descriptionTV;
    private TextView maleTV;
    private TextView femaleTV;
    private TextView adminTV;
    private TextView activeTV;
    private TextView outlineTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_company_detail);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("联谊单位");
        titleBar.back.setOnClickListener(this);
        nameTV = (TextView) findViewById(R.id.acd_tv_name);
        descriptionTV = (TextView) findViewById(R.id.acd_tv_description);
        maleTV = (TextView) findViewById(R.id.acd_tv_male);
        femaleTV = (TextView) findViewById(R.id.acd_tv_female);
        adminTV = (TextView) findViewById(R.id.acd_tv_admin);
        activeTV = (TextView) findViewById(R.id.acd_tv_active);
        outlineTV = (TextView) findViewById(R.id.acd_tv_outline);

        // Checked before any request is built, because PreviewGroupActy passes null here when its
        // own group query has not answered yet.
        String lovecompanyId = getIntent().getStringExtra("lovecompanyId");
        if (TextUtils.isEmpty(lovecompanyId)) {
            CustomToast.showToast(mContext, "未获取到联谊单位");
            return;
        }
        clientFindCompanyInfo = new ClientFindCompanyInfo();
        clientFindCompanyInfo.setLovecompanyId(lovecompanyId);
        HttpApi.getInstance().doActionWithMsg(clientFindCompanyInfo, mHandler, GET_COMPANY_OK);
    }

    @Override
    public void handleMessaged(Message msg) {
        if (msg.what != GET_COMPANY_OK) {
            return;
        }
        // Any result but "0" shows the server message, or 网络异常 when that is empty, and leaves the
        // views untouched.
        if (!"0".equals(clientFindCompanyInfo.requestResult())) {
            CustomToast.showToast(mContext, TextUtils.isEmpty(clientFindCompanyInfo.getMessage()) ? "网络异常" : clientFindCompanyInfo.getMessage());
            return;
        }
        // The two parts of the reply are filled separately: the unit's text comes from one object
        // and the counts from another, and either may be absent without hiding the other.
        CompayInsideInfo compayInsideInfo = clientFindCompanyInfo.getCompayInsideInfo();
        if (compayInsideInfo != null) {
            nameTV.setText(compayInsideInfo.getCompanyName());
            // The title bar switches from 联谊单位 to the unit's own name once it is known.
            titleBar.setTitleText(compayInsideInfo.getCompanyName());
            descriptionTV.setText(compayInsideInfo.getDescription());
        }
        CompanyInfoItem companyInfoItem = clientFindCompanyInfo.getCompanyInfoItem();
        if (companyInfoItem != null) {
            maleTV.setText(companyInfoItem.getManCount());
            femaleTV.setText(companyInfoItem.getWomanCount());
            adminTV.setText(companyInfoItem.getAdminCount());
            activeTV.setText(companyInfoItem.getJoinActiveCount());
            outlineTV.setText(companyInfoItem.getJoinOutlineCount());
        }
    }
}
