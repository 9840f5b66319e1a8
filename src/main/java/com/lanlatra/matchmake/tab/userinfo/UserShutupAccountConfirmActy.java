/*
 * Confirmation screen for closing the account, opened from the first account-closing screen. It
 * lays out the same white title bar with a left back arrow. It routes the arrow's clicks through
 * onClick, which hands every click to BaseActy.
 */
package com.lanlatra.matchmake.tab.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.view.TitleBar;

public class UserShutupAccountConfirmActy extends BaseActy {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_shutup_account_confirm);

        initView();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.title.setText("关闭资料账户");
        titleBar.title.setTextSize(22);
        titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(
                getResources().getColor(R.color.white));
        titleBar.back.setBackgroundResource(R.drawable.arrow_left);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // The left margin of 20 is in raw pixels, not density-scaled units.
        lp.setMargins(20, 0, 0, 0);
        titleBar.back.setLayoutParams(lp);
        titleBar.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With only a default branch, the click's effect comes entirely from the super.onClick
        // call above.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
