/*
 * Shows the member service payment terms from a fixed layout, with the terms' name, indented by
 * four spaces, as the toolbar title.
 */
package com.lanlatra.matchmake.pay;

import android.os.Bundle;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

public class VipPayAgreementActivity extends ToolBarActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_vip_agreement);
        getMTitleTV().setText(new StringBuilder()
                .append("    ")
                .append("掌缘会员服务支付条款")
                .toString());
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }
}
