/*
 * Collects a nickname and a sex and writes them into the shared personal info. It then runs two
 * requests in turn through the activity handler: first it saves the profile, and only if that
 * answers 0 it completes the registration. On success it opens the login screen with the account
 * that was handed in and closes itself. If either request fails, the progress dialog stops and a
 * toast shows the server's message or a network error text.
 */
package com.lanlatra.matchmake.tab.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.login.CompleteRegisterInfo;
import com.lanlatra.matchmake.info.userinfo.UserEditInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.user.login.LoginActy;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 完善资料: after registering (or on a login whose profile has no sex yet) the member gives a
 * nickname and a sex; they are saved (clientPerfectInfo), the registration is completed
 * (completeRegister) and the member goes on to log in. "userName"/"passWord" are the account just
 * registered, handed on to the login.
 */
public class SignSelfInfoActy extends BaseActy {

    private static final int SAVE_INFO_OK = 1;
    private static final int COMPLETE_OK = 2;

    private EditText petNameET;
    private RadioGroup sexRG;
    /**
     * Kept in fields so that handleMessaged can read each request's result when its message
     * arrives.
     */
    private UserEditInfo userEditInfo;
    private CompleteRegisterInfo completeRegisterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_sign_self_info);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("完善资料");
        titleBar.back.setOnClickListener(this);
        petNameET = (EditText) findViewById(R.id.assi_et_petname);
        sexRG = (RadioGroup) findViewById(R.id.assi_rg_sex);
        findViewById(R.id.assi_btn_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.assi_btn_done) {
            return;
        }
        // Trimmed, so a name made only of spaces counts as empty.
        String petName = petNameET.getText().toString().trim();
        if (TextUtils.isEmpty(petName)) {
            CustomToast.showToast(mContext, "请输入昵称");
            return;
        }
        int checkedId = sexRG.getCheckedRadioButtonId();
        // Anything other than the two sex buttons is refused, including no choice at all, which
        // gives -1.
        if (checkedId != R.id.assi_rb_male && checkedId != R.id.assi_rb_female) {
            CustomToast.showToast(mContext, "请选择性别");
            return;
        }
        // 1 男 2 女; the sex cannot be changed afterwards.
        BaseInfo.mPersonalInfo.setSex(checkedId == R.id.assi_rb_male ? "1" : "2");
        // The shared personal info changes before the request is sent, so it keeps the new values
        // even if saving fails.
        BaseInfo.mPersonalInfo.setPetName(petName);
        ProgressDialogUtil.startProgressBar(mContext, "正在提交...");
        userEditInfo = new UserEditInfo(mContext);
        userEditInfo.member = BaseInfo.mPersonalInfo;
        userEditInfo.userToken = BaseInfo.mUserToken;
        HttpApi.getInstance().doActionWithMsg(userEditInfo, mHandler, SAVE_INFO_OK);
    }

    @Override
    public void handleMessaged(Message msg) {
        switch (msg.what) {
            case SAVE_INFO_OK:
                // Only a result of 0 counts as success. The progress dialog stays up through the
                // second request and is stopped when that request answers or when this one fails.
                if ("0".equals(userEditInfo.requestResult())) {
                    completeRegisterInfo = new CompleteRegisterInfo();
                    completeRegisterInfo.activeGroupIds = "";
                    HttpApi.getInstance().doActionWithMsg(completeRegisterInfo, mHandler, COMPLETE_OK);
                } else {
                    ProgressDialogUtil.stopProgressBar();
                    CustomToast.showToast(mContext, TextUtils.isEmpty(userEditInfo.getMessage()) ? "网络异常" : userEditInfo.getMessage());
                }
                break;
            case COMPLETE_OK:
                ProgressDialogUtil.stopProgressBar();
                if ("0".equals(completeRegisterInfo.requestResult())) {
                    Intent intent = new Intent(mContext, LoginActy.class);
                    // The login screen gets islogin "1", plus the user name and password passed
                    // through from this screen's own intent.
                    intent.putExtra("islogin", "1");
                    intent.putExtra("userName", getIntent().getStringExtra("userName"));
                    intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
                    startActivity(intent);
                    finish();
                } else {
                    CustomToast.showToast(mContext, TextUtils.isEmpty(completeRegisterInfo.getMessage()) ? "网络异常" : completeRegisterInfo.getMessage());
                }
                break;
            default:
                break;
        }
    }
}
