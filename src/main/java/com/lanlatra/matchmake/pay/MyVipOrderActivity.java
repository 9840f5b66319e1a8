/*
 * Shows the VIP order screen: initView sets its layout and the my_order title, while initVar and
 * bindView do nothing.
 */
package com.lanlatra.matchmake.pay;

import android.os.Bundle;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * @ClassName: MyVipOrderActivity
 * @Description: 我的VIP订单
 */
public class MyVipOrderActivity extends ToolBarActivity{

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_vip_order);
        setTitle(R.string.my_order);

    }

    @Override
    public void bindView() {

    }

}
