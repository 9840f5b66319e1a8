package com.lanlatra.matchmake.ui.mine.setup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAgreementBinding;

/**
 * Shows the static user agreement page (opened from the privacy prompt, login, register, about and create-activity screens).
 */
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initModel() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_agreement;
    }
}
