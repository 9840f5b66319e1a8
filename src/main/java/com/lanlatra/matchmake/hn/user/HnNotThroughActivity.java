/*
 * Shows a business-information screen whose left toolbar button is labelled for editing. It binds
 * the avatar and contact text views but fills none of them and sets no click handlers.
 */
package com.lanlatra.matchmake.hn.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;

/**
 * The type Hn not through activity.
 */
public class HnNotThroughActivity extends ToolBarActivity {
    @BindView(R.id.ahnt_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.ahnt_tv_shop_name)
    TextView mShopNameTV;
    @BindView(R.id.ahnt_tv_link_name)
    TextView mLinkNameTV;
    @BindView(R.id.ahnt_tv_link_phone)
    TextView mLinkPhoneTV;
    @BindView(R.id.ahnt_tv_link_sex)
    TextView mLinkSexTV;
    @BindView(R.id.ahnt_tv_link_location)
    TextView mLinkLocationTV;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_not_through);
        setStringTitle("商家信息");
        getMLeftBTN().setText("编辑");
        // Binding comes after setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        
    }

    @Override
    public void bindView() {
        
    }
}
