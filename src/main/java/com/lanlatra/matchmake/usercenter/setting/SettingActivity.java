/*
 * Settings screen that sends taps on its rows to other screens, keeps the friend-making toggle in
 * step with the stored user info, and runs the logout flow. initView inflates the layout, binds
 * the views with ButterKnife and sets the toggle from the user record held by BaseInfo. Each
 * @OnClick handler then either starts another screen or shows a confirm dialog. Logging out goes
 * through a confirm dialog into logout(), which shows a progress dialog and asks DemoHelper to log
 * out. On success it clears session state, closes the database and opens the login screen.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHelper;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.login.LoginWithAccountActivity;
import com.lanlatra.matchmake.usercenter.company.SetPrivacyActivity;
import com.lanlatra.matchmake.usercenter.user.MyCompanyActivity;
import com.lanlatra.matchmake.usercenter.user.UpgradeActivity;
import com.renneza.view.SetItemToggleView;

/**
 * 设置页面，包含“隐私设置”、“交友状态”、“系统设置”、“帮助中心”、“更换手机号”、“身份升级”、“退出登录”
 */
public class SettingActivity extends ToolBarActivity {


    /**
     * Toggle that shows the user's make-friend status; ButterKnife.bind in initView fills it, so
     * it is null before that call.
     */
    @BindView(R.id.setItemView_making_friends_status)
    SetItemToggleView viewMakingFriendsStatus;

    /**
     * Logout confirmation, built on the first tap and reused on later taps.
     */
    private Dialog mExitConfirDialog;
    /**
     * Holds the company-verification prompt from toUpgrade; a new dialog is built on every tap
     * made without company auth.
     */
    private Dialog mClearCacheDialog;


    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        setStringTitle("设置");
        // Binding must follow setContentView so the views exist to be found;
        // viewMakingFriendsStatus can be used only after this line.
        ButterKnife.bind(this);
        UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
        // Only a status of exactly 1 shows as on; any other value, such as 0, leaves the toggle
        // off.
        if (userInfo.getMakeFriendStatus() == 1) {
            viewMakingFriendsStatus.setChecked(true);
        } else {
            viewMakingFriendsStatus.setChecked(false);
        }

    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    @OnClick(R.id.setItemView_privacy)
    protected void toPrivacy() {
        Intent intent = new Intent(this, SetPrivacyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.setItemView_making_friends_status)
    protected void toFriends() {
        // The new value comes from the toggle's current look: checked saves 0 with false,
        // unchecked saves 1 with true, which keeps the 1-means-on rule used in initView.
        if (viewMakingFriendsStatus.isChecked()) {
            viewMakingFriendsStatus.setChecked(false);
            CommonUtils.saveMakeFriendStatus(this, 0, false);
        } else {
            viewMakingFriendsStatus.setChecked(true);
            CommonUtils.saveMakeFriendStatus(this, 1, true);
        }

    }

    @OnClick(R.id.setItemView_system_setting)
    protected void toSetting() {
        // Records an analytics event before leaving for the system settings screen.
        CommonUtils.analytics(this, "MineSetting");

        Intent intent = new Intent(this, SysSettingActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.setItemView_change_number)
    protected void toChangePhone() {

        Intent intent = new Intent(this, ChangeNumberActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.setItemView_help)
    protected void toHelp() {

        Intent intent = new Intent(this, AdWebContentActivity.class);
        intent.putExtra("title", "帮助中心");
        // The help page address is the shared web root plus a fixed path; the page title and full
        // address reach AdWebContentActivity as extras.
        String url = WebUrl.WEB_ROOT_ADDRESS + "/html/helpcenter/index.html";
        intent.putExtra("URL", url);
        startActivity(intent);

    }

    @OnClick(R.id.btn_logout)
    protected void toLogout() {
        CommonUtils.analytics(this, "Logout");
        // show dialog
        if (mExitConfirDialog == null) {
            ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
            builder.setMessage(R.string.exit_prompt)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The confirm dialog is dismissed before logout() runs, so it is gone
                            // by the time the progress dialog appears.
                            logout();
                        }
                    });
            mExitConfirDialog = builder.create();
        }
        // Skips show() when the dialog is already visible, for example after a quick second tap.
        if (!mExitConfirDialog.isShowing()) {
            mExitConfirDialog.show();
        }
    }

    /**
     * 跳转个人升级
     */
    @OnClick(R.id.setItemView_id_upgrade)
    protected void toUpgrade() {
        CommonUtils.analytics(this, "MineUpgrade");

        // Without company auth the upgrade screen is not opened; the user is offered
        // MyCompanyActivity instead. With auth the upgrade screen opens directly.
        if (!BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()) {
            ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
            builder.setMessage("身份升级需要单位认证，是否立即认证？")
                    .setCancelable(true)
                    .setNegativeButton(R.string.nop, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.yep, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(SettingActivity.this, MyCompanyActivity.class);
                            startActivity(intent);
                        }
                    });
            mClearCacheDialog = builder.create();
            if (!mClearCacheDialog.isShowing()) {
                mClearCacheDialog.show();
            }
        } else {
            Intent intent = new Intent(this, UpgradeActivity.class);
            startActivity(intent);
        }
    }

    void logout() {
        // Final so the callbacks below can dismiss it; a touch outside does not close it while the
        // logout call is pending.
        final ProgressDialog pd = new ProgressDialog(this);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        EMChatManager.getInstance().getCurrentUser();
        // The outcome arrives only through the EMCallBack, and the progress dialog stays up until
        // onSuccess or onError runs.
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Dialog, activity and toast work is posted with runOnUiThread, so it runs on the
                // main thread whatever thread calls back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Session state and the database are cleared before the tracked activities
                        // are finished and the login screen starts.
                        BaseInfo.getInstance().ttjLogOut();
                        DBManager.getInstance().closeDB();

                        pd.dismiss();
                        AppManager.getInstance().finishAllActivity();
                        startActivity(new Intent(SettingActivity.this, LoginWithAccountActivity.class));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            // On failure the session data and database stay as they were; only the progress dialog
            // closes and a short toast appears.
            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(SettingActivity.this, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
