/*
 * Two-screen flow for closing the account: this first screen holds a phone number field, a
 * verification-code field with its request button, and a next-step area. initView binds these
 * views and routes the back arrow, the code button and the next-step area to onClick. onClick
 * forwards every click to BaseActy first and then opens the confirmation screen only for the
 * next-step area.
 */
package com.lanlatra.matchmake.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.view.TitleBar;

public class UserShutupAccountActy extends BaseActy {
    /** 用户账号 */
    private EditText phoneNumberET;
    /** 验证码 */
    private EditText codeET;
    /** 获取验证按钮 */
    private Button getCodeBT;
    /** 下一步 */
    private View nextStepRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id
        // inside it.
        setContentView(R.layout.acty_shutup_account);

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
        // The 20 is passed as raw pixels, so the visible gap varies with screen density.
        lp.setMargins(20, 0, 0, 0);
        titleBar.back.setLayoutParams(lp);
        titleBar.back.setOnClickListener(this);

        phoneNumberET = (EditText) findViewById(R.id.shut_et_phone);
        codeET = (EditText) findViewById(R.id.shut_et_code);
        getCodeBT = (Button) findViewById(R.id.shut_btn_code);
        nextStepRL = findViewById(R.id.shut_rl_next);

        // Registering the activity itself as listener sends these clicks to onClick below.
        getCodeBT.setOnClickListener(this);
        nextStepRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, so clicks it handles for shared views such as the
        // title bar still take effect.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shut_rl_next:
                // Nothing from the two fields is passed along; the next screen starts with an
                // empty Intent.
                startActivity(new Intent(this, UserShutupAccountConfirmActy.class));
                break;
            default:
                break;
        }
    }

}
