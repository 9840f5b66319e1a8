/*
 * Runs the account settings screen. initView and onResume copy the user-info flags from BoxUtil
 * and the system notification state into the switches. initListener wires each row to a dialog, a
 * screen or a server call. Each toggle's server call moves its switch and updates the user-info
 * bean only on success, so a failed request leaves both unchanged. Account deletion takes several
 * steps: a reason dialog, then either a fixed reason or a typed one returned through
 * onActivityResult, then a confirm dialog, then the request. The request objects and dialogs are
 * kept in fields so these steps can share them.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.smtt.sdk.QbSdk;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivitySetUpBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.Mdialog;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.dialog.SwitchIdentifyDialog;
import com.lanlatra.matchmake.model.AccountLogoutRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.ColeseFriendsRequest;
import com.lanlatra.matchmake.model.RegisterResponse;
import com.lanlatra.matchmake.model.SetIsCompanyShowRequest;
import com.lanlatra.matchmake.model.UpdateUserCompanyNameStatusRequest;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.ui.login.bind.AdminBindActivity;
import com.lanlatra.matchmake.ui.msg.im.HMSPushHelper;
import com.lanlatra.matchmake.ui.persondata.EditNicknameActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DataCleanManager;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * Implements the BaseActivity hooks for this screen. The dialogs live in fields so that click
 * handlers and onActivityResult, which run later, can show or dismiss the same instances.
 */
public class SetUpActivity extends BaseActivity<ActivitySetUpBinding> {
    NormalDialog clean;

    /**
     * The same three request objects are reused for every call. Each method sets the token and its
     * own field before sending, so whatever a field held from an earlier call is overwritten.
     */
    UpdateUserCompanyNameStatusRequest updateRequest = new UpdateUserCompanyNameStatusRequest();
    SetIsCompanyShowRequest setIsCompanyShowRequest = new SetIsCompanyShowRequest();
    /**
     * The logout description is filled during the reason step, either in the dialog callback or in
     * onActivityResult. The token is added only when logoutAccount sends the request, so the
     * reason step must run before confirmation.
     */
    AccountLogoutRequest accountLogoutRequest = new AccountLogoutRequest();

    LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        // Switches 2 and 3 are checked when their flag is 1. Switch 4 is inverted: it is checked
        // when isCompanyShow is 0.
        dataBinding.switchView2.getStcView().setChecked(1==BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus());
        dataBinding.switchView3.getStcView().setChecked(1==BoxUtil.getInstance().getUserInfoBean().getCompanyNameStatus());
        dataBinding.switchView4.getStcView().setChecked(0==BoxUtil.getInstance().getUserInfoBean().getIsCompanyShow());

        // These two dialogs are created here but used by listeners set in initListener, such as
        // textView69 and the identity-switch callbacks, so they must exist before any of those
        // clicks can fire.
        switchIdentifyDialog = new SwitchIdentifyDialog(this, false);
        // The switch-identity entry is shown only when getIsCompanyAdmin() returns 1, and hidden
        // with GONE for every other value.
        dataBinding.tvChange.setVisibility(BoxUtil.getInstance().getUserInfoBean().getIsCompanyAdmin()==1?View.VISIBLE:View.GONE);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The notification state is read again on every resume, so the switch shows any change the
        // user made in the system settings screen that switchView1 opens.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        dataBinding.switchView1.getStcView().setChecked(isOpened);

        String phone = BoxUtil.getInstance().getUserInfoBean().getPhone();
        // Only numbers longer than 7 characters are masked, keeping the first 3 and last 4. For
        // example, 13812345678 shows as 138****5678. Null or shorter values leave tvNumber as it
        // was.
        if (phone!=null && phone.length()>7){
            dataBinding.tvNumber.setText(String.format("%s****%s", phone.substring(0,3), phone.substring(phone.length()-4)));
        }
    }

    @Override
    protected void initModel() {
        try {
            // getTotalCacheSize returns the text for the label. If it throws, the label keeps its
            // layout text.
            dataBinding.textViewCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {
        // This local dialog asks why the user is closing friend-making. It is captured only by the
        // switchView2 listener below.
        Mdialog mdialog = new Mdialog(this, R.style.Mdialog, 1);

        mdialog.setOnCheckedClickListener(new Mdialog.OnCheckedClickListener() {
            @Override
            public void onChecked(int checkedId) {
                switch (checkedId){
                    case R.id.rdb_1:
                        // Option 1 sends the fixed reason at once. Option 2 opens the text editor
                        // with request code 1, and onActivityResult sends the typed reason as
                        // status "0".
                        updateMakeFriendStatus("0", "我在掌缘恋爱啦！");
                        break;
                    case R.id.rdb_2:
                        Intent intent = new Intent(SetUpActivity.this, EditNicknameActivity.class);
                        intent.putExtra("edit_tag", EditNicknameActivity.EDIT_CLOSE_MAKE_FRIENDS_REASON);
                        startActivityForResult(intent,1);
                        break;
                }
            }
        });

        beforeLogoutAccountDialog = new Mdialog(this, R.style.Mdialog, 1);
        beforeLogoutAccountDialog.setTitle("您注销账号的原因是？");
        beforeLogoutAccountDialog.setOnCheckedClickListener(new Mdialog.OnCheckedClickListener() {
            @Override
            public void onChecked(int checkedId) {
                switch (checkedId){
                    case R.id.rdb_1:
                        // The fixed reason is stored before the confirm dialog opens, so
                        // logoutAccount sends it later with the token.
                        accountLogoutRequest.setLogoutDescription("我在掌缘恋爱啦！");
                        beforeLogoutAccountDialog.dismiss();
                        confirmLogoutDialog.show();
                        break;
                    case R.id.rdb_2:
                        Intent intent = new Intent(SetUpActivity.this, EditNicknameActivity.class);
                        intent.putExtra("edit_tag", EditNicknameActivity.EDIT_LOGOUT_ACCOUNT_REASON);
                        startActivityForResult(intent,2);
                        break;
                }
            }
        });

        confirmLogoutDialog = new Mdialog(this, R.style.Mdialog, 2);
        confirmLogoutDialog.setOnClearClickListener(new Mdialog.OnClearClickListener() {
            @Override
            public void onClear() {
                // Confirmation sends whatever description the reason step stored in
                // accountLogoutRequest.
                logoutAccount(confirmLogoutDialog.getEtTag().getText().toString());
            }
        });

        clean = new NormalDialog(this, "确定清理缓存吗？", "取消", new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                clean.dismiss();
            }
        }, "确定", new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // This clears the app cache, the web view cache and Glide's in-memory cache in
                // turn. The label is then set straight to "0K" instead of being measured again.
                DataCleanManager.clearAllCache(SetUpActivity.this);
                QbSdk.clearAllWebViewCache(SetUpActivity.this, true);

                //清理Glide缓存
                Glide.get(ZYApp.getInstance()).clearMemory();
                dataBinding.textViewCache.setText("0K");
                clean.dismiss();
            }
        });

        dataBinding.switchView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // On API 26 and above, this opens the app's notification settings page. Below
                    // that, it opens the app details page. If starting either screen throws, the
                    // catch block falls back to the app details page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent().setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);

                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);

                        SetUpActivity.this.startActivity(intent);
                    } else {
                        Intent intent = new Intent().setAction(SETTINGS_ACTION)
                                .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));

                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This fallback uses the same app details intent as the pre-26 branch, built
                    // from SETTINGS_ACTION and a package URI.
                    Intent intent = new Intent().setAction(SETTINGS_ACTION)
                            .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));

                    startActivity(intent);
                }
            }
        });

        dataBinding.switchView2.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The handler reads the switch's current state. If it is checked, a reason is
                // asked for before friend-making is closed with status "0". If it is unchecked,
                // friend-making is reopened at once with status "1" and an empty reason.
                if (dataBinding.switchView2.getStcView().isChecked()){
                    mdialog.show();
                }
                else{ //关闭状态
                    updateMakeFriendStatus("1", "");
                }
            }
        });

        dataBinding.switchView3.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The status sent is the opposite of the current state. For example, if the switch
                // is checked, status 0 is sent, and on success setIsShowName leaves it unchecked
                // because 1==0 is false.
                int status = (!dataBinding.switchView3.getStcView().isChecked())?1:0;
                setIsShowName(status);
            }
        });

        dataBinding.switchView4.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // For example, if the switch is checked (isCompanyShow 0), "1" is sent. On
                // success, "0".equals("1") is false, so the switch becomes unchecked and the bean
                // stores 1.
                setIsVisible(dataBinding.switchView4.getStcView().isChecked() ? "1" : "0");
            }
        });

        dataBinding.textView1.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(BlacklistActivity.class);
            }
        });

        dataBinding.textView3.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                beforeLogoutAccountDialog.show();
            }
        });

        //更换手机
        dataBinding.relative1.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(ReplacePhoneActivity.class);
            }
        });

        // Opens the confirm dialog built above. Clearing happens only when its confirm button is
        // pressed.
        dataBinding.relative2.setOnClickListener(view -> clean.show());

        dataBinding.textView2.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Intent intent = new Intent(SetUpActivity.this, UpdatePwdActivity.class);
                // The phone number passed on comes from the shared preference PHONE_NUMBER, not
                // from the user-info bean that onResume masks.
                intent.putExtra("phone", ZYApp.getInstance().getSp().getString("PHONE_NUMBER", "11111111111"));
                startActivity(intent);
            }
        });

        dataBinding.textView4.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(AboutZYActivity.class);
            }
        });

        dataBinding.tvHelp.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(HelpAndAdviceActivity.class);
            }
        });

        dataBinding.tvChange.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                switchIdentifyDialog.show();
            }
        });

        dataBinding.textViewAdo.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // A new dialog is built on every click and stored in attentionDialog, so its own
                // cancel button can dismiss that instance.
                attentionDialog = new AttentionDialog(SetUpActivity.this,"进入青少年模式将会退出账号", "取消", new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        attentionDialog.dismiss();
                    }
                }, "确定", new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {

                        // The adolescent flag is written before loginOut and the activity stack is
                        // cleared, and AdolescentActivity is started last.
                        ZYApp.getInstance().getSp().edit().putBoolean("adolescent_status",true).apply();
                        ZYApp.getInstance().loginOut();
                        ActivityUtil.finishAll();
                        startActivity(new Intent(SetUpActivity.this,AdolescentActivity.class));

                    }
                });
                attentionDialog.show();
            }
        });

        dataBinding.button.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                logout();
            }
        });

        switchIdentifyDialog.dataBinding.textView69.setOnClickListener(view -> {
            // The loading dialog stays up through the chat logout and login. It is dismissed only
            // by the logout error path or by jumpToAdmin.
            loadingDialog.show();
            //切换身份，退出环信账号，登录另一个
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // After the current chat account logs out, the client logs in again with the
                    // admin chat id taken from the user-info bean.
                    LoginHuanxin(BoxUtil.getInstance().getUserInfoBean().getAdminHuanxinId());
                }

                @Override
                public void onError(int i, String s) {
                    // If the chat logout fails, only the loading dialog is closed. The identity
                    // stays as it was and the switch dialog stays open.
                    loadingDialog.dismiss();
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });

        });

        dataBinding.textViewBind.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                launch(AdminBindActivity.class);
            }
        });
    }

    private AttentionDialog attentionDialog;
    private Mdialog beforeLogoutAccountDialog;
    Mdialog confirmLogoutDialog;
    private SwitchIdentifyDialog switchIdentifyDialog;

    /**
     * Both the success path and the error path end in jumpToAdmin, so the app switches to the
     * admin identity even when the chat login fails. Only the success path sets the current user
     * name and requests the HMS push token.
     */
    final void LoginHuanxin(String huanxinId){
        EMClient.getInstance().login(huanxinId, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                //设置当前用户
                DemoHelper.getInstance().setCurrentUserName(huanxinId);

                //获取华为推送的token
                HMSPushHelper.getInstance().getHMSToken(SetUpActivity.this);
                jumpToAdmin();
            }

            @Override
            public void onError(int i, String s) {
                // The toast is wrapped in runOnUiThread so it can be shown from whatever thread
                // the callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("聊天系统登录失败");
                    }
                });
                jumpToAdmin();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * This sets the login identity to 1 and the bean's admin flag to 1. It dismisses both dialogs
     * while this activity is still alive, then clears the activity stack and starts MainActivity.
     */
    private void jumpToAdmin(){
        ZYApp.getInstance().setLoginIdentify(1);
        BoxUtil.getInstance().getUserInfoBean().setIsCompanyAdmin(1);
        switchIdentifyDialog.dismiss();

        loadingDialog.dismiss();

        ActivityUtil.finishAll();
        launch(MainActivity.class);

    }

    /**
     * 修改交友状态
     */
    private void updateMakeFriendStatus(String makeFriendStatus, String reason){
        // A fresh request object is built on each call, where "1" opens friend-making and "0"
        // closes it. On success, the switch, the toast text and the bean's int flag all follow
        // that same string.
        ColeseFriendsRequest request = new ColeseFriendsRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setMakeFriendStatus(makeFriendStatus);
        request.setReason(reason);
        BaseRequest request1 = new BaseRequest<ColeseFriendsRequest>(request);
        getHttpService().updateMakeFriendStatus(request1.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse data) {
                        dataBinding.switchView2.getStcView().setChecked("1".equals(makeFriendStatus));
                        toast(("1".equals(makeFriendStatus)?"打开交友":"已关闭交友状态"));

                        BoxUtil.getInstance().getUserInfoBean().setMakeFriendStatus(("1".equals(makeFriendStatus)?1:0));
                    }
                });
    }

    //设置企业名是否可见
    private void setIsVisible(String isVisible) {
        // The value is a string, where "0" means shown, matching the inverted reading in initView.
        // The switch and the bean change only after the server succeeds.
        setIsCompanyShowRequest.setUserToken(ZYApp.getInstance().getToken());
        setIsCompanyShowRequest.setIsCompanyShow(isVisible);
        BaseRequest request = new BaseRequest<SetIsCompanyShowRequest>(setIsCompanyShowRequest);
        getHttpService().setIsCompanyShow(request.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse data) {
                        dataBinding.switchView4.getStcView().setChecked("0".equals(isVisible));
                        BoxUtil.getInstance().getUserInfoBean().setIsCompanyShow(("0".equals(isVisible)?0:1));
                    }
                });
    }

    //设置是否显示企业名称
    private void setIsShowName(int status) {
        // The int status is stored as-is in both the request and the bean on success, with 1
        // meaning checked.
        updateRequest.setUserToken(ZYApp.getInstance().getToken());
        updateRequest.setCompanyNameStatus(status);
        BaseRequest request = new BaseRequest<UpdateUserCompanyNameStatusRequest>(updateRequest);
        getHttpService().updateUserCompanyNameStatus(request.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse data) {
                        dataBinding.switchView3.getStcView().setChecked(1==status);
                        BoxUtil.getInstance().getUserInfoBean().setCompanyNameStatus(status);
                    }
                });
    }

    //注销账号
    private void logoutAccount(String s) {
        // The description was set during the reason step. Only the token is added here before
        // sending. On success the user is logged out locally, as the logout button does.
        accountLogoutRequest.setUserToken(ZYApp.getInstance().getToken());
        BaseRequest request = new BaseRequest<AccountLogoutRequest>(accountLogoutRequest);
        getHttpService().accountLogout(request.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RegisterResponse>() {
                    @Override
                    protected void onDoNext(RegisterResponse registerResponse) {
                        logout();
                        ToastUtils.toastSuccess("账号注销成功");
                    }
                });
    }

    private void logout(){
        // The local session is ended first, then every tracked activity is closed, and then the
        // password login screen is started from this activity.
        ZYApp.getInstance().loginOut();
        ActivityUtil.finishAll();
        startActivity(new Intent(this, LoginWithPasswordActivity.class));
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_set_up;
    }

    /**
     * This action string opens the app details settings page. The switchView1 handler uses it with
     * a package URI as the fallback target.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For both request codes, the result is used only when the result code is 0 and data is
        // not null. The typed text comes from the "nickname" extra. Code 1 closes friend-making
        // with that reason, and code 2 stores the reason and shows the confirm dialog.
        if(requestCode == 1){//关闭交友状态
            if(resultCode==0 && data!=null){
                updateMakeFriendStatus("0", data.getStringExtra("nickname"));
            }
        }
        else if(requestCode == 2){//注销理由
            if(resultCode==0 && data!=null){
                accountLogoutRequest.setLogoutDescription( data.getStringExtra("nickname"));
                confirmLogoutDialog.show();
            }
        }
    }

}
