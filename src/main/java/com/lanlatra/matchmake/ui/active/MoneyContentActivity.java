/*
 * Shows the fee details of a membership activity, taking the text the caller puts in the intent
 * extra under MONEYCONTENT and placing it in the page's text view.
 */
package com.lanlatra.matchmake.ui.active;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityMoneyContentBinding;

/**
 * 入会活动—费用详情页
 */
public class MoneyContentActivity extends BaseActivity<ActivityMoneyContentBinding> {
    /**
     * Callers must use this key when they start the page, because initModel reads the text from
     * it.
     */
    public static final String MONEYCONTENT = "moneyContent";
    @Override
    protected int layoutResId() {
        return R.layout.activity_money_content;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initModel() {
        dataBinding.tvMoneyContent.setText(getIntent().getStringExtra(MONEYCONTENT));
    }

    @Override
    protected void initListener() {

    }
}
