/*
 * Shows the other account that the current phone number is already verified against, using the
 * AuthenticationTypeResponse passed in the intent. From here the user can either log out and sign
 * in again, or go to rebind their phone number.
 */
package com.lanlatra.matchmake.ui.login.auth;

import android.content.Intent;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAlreadyAuthenticationBinding;
import com.lanlatra.matchmake.model.AuthenticationTypeResponse;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.ui.mine.setup.UpdatePwdActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * @description 已经认证 已经被认证
 */
public class AlreadyAuthenticationActivity extends BaseActivity<ActivityAlreadyAuthenticationBinding> {

    private AuthenticationTypeResponse authenticationTypeResponse;

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        // The response is kept in a field because the rebind listener needs its phone number and
        // other user id later.
        AuthenticationTypeResponse object = getIntent().getParcelableExtra("Authentication");
        authenticationTypeResponse = object;
        if (object != null) {
            // The default avatar depends on the current user's sex: 1 uses the boy image, any
            // other value uses the girl image.
            GlideUtils.loadImageNormal(this, object.getOtherPortraitUrl(), dataBinding.roundedImageView2, BoxUtil.getInstance().getUserInfoBean().getSex() == 1 ? R.mipmap.ic_boy_def : R.mipmap.ic_girl_def);

            dataBinding.tvName.setText(object.getOtherNickName());
            dataBinding.tvPhoneNumber.setText(object.getOtherMobilePhone());
        }
    }

    @Override
    protected void initListener() {
        //去登录
        dataBinding.textView65.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Logs out first, then saves the shown phone number under PHONE_NUMBER. finishAll
                // closes open screens before the login screen is launched.
                ZYApp.getInstance().loginOut();
                ZYApp.getInstance().getSp().edit().putString("PHONE_NUMBER", 
                        dataBinding.tvPhoneNumber.getText().toString()).apply();
                ActivityUtil.finishAll();
                launch(LoginWithPasswordActivity.class);
            }
        });
        //重新绑定手机号
        dataBinding.tvGoRebind.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Does nothing when no response was passed in.
                if (authenticationTypeResponse != null) {
                    Intent intent = new Intent(AlreadyAuthenticationActivity.this, UpdatePwdActivity.class);
                    // The AlreadyAuth flag, the current phone and the other user's id tell
                    // UpdatePwdActivity which binding to change.
                    intent.putExtra("AlreadyAuth", true);
                    intent.putExtra("phone", authenticationTypeResponse.getMobilePhone());
                    intent.putExtra("OtherUserId", authenticationTypeResponse.getOtherUserId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_already_authentication;
    }
}
