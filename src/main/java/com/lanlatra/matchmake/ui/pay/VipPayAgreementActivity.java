/*
 * Static screen that shows the payment agreement opened from Pay. All of its hooks are empty, so
 * everything it shows comes from the activity_vip_agreement layout.
 */
package com.lanlatra.matchmake.ui.pay;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityVipAgreementBinding;

public class VipPayAgreementActivity extends BaseActivity<ActivityVipAgreementBinding> {
    @Override
    protected void initModel() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_vip_agreement;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }
}
