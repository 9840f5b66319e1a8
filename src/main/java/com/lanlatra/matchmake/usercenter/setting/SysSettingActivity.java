/*
 * Settings screen where the user toggles the message sound and company visibility, changes the
 * login or payment password, clears cached files, opens the black list, about and feedback
 * screens, and logs out. initView binds the views and the single click listener, initVar reads the
 * chat settings model and sums the cache size, and bindView copies that state into the views, so
 * bindView needs the other two to have run first. onClick dispatches by view id: some rows open
 * other activities, while others show cached confirm dialogs that lead to a background cache wipe
 * or to the chat logout. Company visibility goes to the server through mHttpProxy, whose pending
 * requests are cancelled in onDestroy.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHelper;
import com.easemob.chatuidemo.DemoModel;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.common.SetInfo;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.SetIsCompanyShowRequest;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.GetAuthCodeActivity;
import com.lanlatra.matchmake.hn.user.HnPayBackGroundActivity;
import com.lanlatra.matchmake.login.LoginWithAccountActivity;
import com.lanlatra.matchmake.login.register.FindPasswordActivity;
import com.lanlatra.matchmake.message.MyBlackListActivity;
import com.renneza.util.FileUtil;
import com.renneza.view.SetItemToggleView;
import com.renneza.view.SetItemTxtView;

import java.io.File;

/**
 * The activity is its own click listener for every row and for the logout button, so each new row
 * needs both a setOnClickListener call and a case in onClick.
 */
public class SysSettingActivity extends ToolBarActivity implements
        View.OnClickListener {

    private static final boolean DEBUG = true;

    private SetItemToggleView setItemView_sys_voice;// 系统通知音开关
    private SetItemToggleView setItemView_sys_visible;// 是否公司可见开关
    private SetItemTxtView mCacheSetItemView; // 清除缓存
    private Button logoutBtn;
    private Dialog mClearCacheDialog;// 清除缓存的对话框
    private Dialog mExitConfirDialog;//退出
    private DemoModel settingsModel;
    /**
     * Sum of internal and external cache bytes, kept as a double and cast to long only when
     * formatted; it is rewritten from the cleaning thread.
     */
    private double cacheSize;
    /**
     * Formatted text of cacheSize shown on the clear-cache row; it is set in initVar and again
     * after a clean.
     */
    private String cachSizeDisplay;
    private HttpProxy mHttpProxy;

    /**
     * Boolean extra key set to true on the payment screen intent when the user already has a
     * payment password.
     */
    public static final String INTENT_IS_RESET_PSW = "intent_is_reset_psw";

    @Override
    public void initView() {
        setContentView(R.layout.activity_sys_setting);
        setTitle(R.string.sys_setting);
        mHttpProxy = new HttpProxy(this);

        // 消息音设置开关
        mCacheSetItemView = (SetItemTxtView)findViewById(R.id.setItemView_clear_cache);
        setItemView_sys_voice = (SetItemToggleView) findViewById(R.id.setItemView_sys_voice);
        setItemView_sys_visible = (SetItemToggleView) findViewById(R.id.setItemView_sys_visible);
        logoutBtn = (Button) findViewById(R.id.btn_logout);
        logoutBtn.setText(getString(R.string.button_logout));
        logoutBtn.setOnClickListener(this);

        setItemView_sys_voice.setOnClickListener(this);
        setItemView_sys_visible.setOnClickListener(this);
        findViewById(R.id.setItemView_change_pwd).setOnClickListener(this);
        findViewById(R.id.setItemView_change_pay_pwd).setOnClickListener(this);
        findViewById(R.id.setItemView_about_app).setOnClickListener(this);
        mCacheSetItemView.setOnClickListener(this);
        findViewById(R.id.setItemView_black_list).setOnClickListener(this);
        findViewById(R.id.setItemView_feedback).setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // The logout button is made visible only for users whose info reports isHnOrPublicHn;
        // otherwise it keeps the visibility given in the layout.
        if (BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()) {
            logoutBtn.setVisibility(View.VISIBLE);
        }
        if (settingsModel.getSettingMsgSound()) {
            setItemView_sys_voice.setChecked(true);
        } else {
            setItemView_sys_voice.setChecked(false);
        }

        // Any non-zero isCompanyShow counts as visible, matching setIsVisible, which sends 1 for
        // visible and 0 for hidden.
        if (BaseInfo.getInstance().getmUserInfo().getIsCompanyShow() == 0) {
            setItemView_sys_visible.setChecked(false);
        } else {
            setItemView_sys_visible.setChecked(true);
        }

        mCacheSetItemView.setDescription(cachSizeDisplay);
    }

    /**
     * Runs its size scan on the calling thread, so a large cache makes opening the screen slower.
     */
    @Override
    public void initVar(Bundle savedInstanceState) {
        settingsModel = DemoHelper.getInstance().getModel();

        // Stays 0 when external storage is not mounted, so only the internal cache is counted in
        // that case.
        double exCacheSize = 0.0;
        //得到系统内置存储的缓存目录, 例如 /data/data/包名/cache
        File inCacheDir = ZYApp.getInstance().getCacheDir();
        //判断外置内存是否被挂在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //得到外部存储的共有缓存目录,例如 /mnt/sdcard/Android/data/包名/cache
            File exCacheDir = ZYApp.getInstance().getExternalCacheDir();
            exCacheSize = FileUtil.getDirSize(exCacheDir);
        }
        double inCacheSize = FileUtil.getDirSize(inCacheDir);
        cacheSize = (inCacheSize + exCacheSize);
        // Example: 300,000 internal bytes plus 1,048,576 external bytes gives 1,348,576, which is
        // cast to long and passed to convertFileSize for display.
        cachSizeDisplay = FileUtil.convertFileSize((long) cacheSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_sys_visible:// 是否对公司可见
                // The request asks for the opposite of the current switch state: a checked switch
                // sends 0 to hide, an unchecked one sends 1 to show.
                if (setItemView_sys_visible.isChecked()) {
                    setIsVisible(0);
                } else {
                    setIsVisible(1);
                }
                break;

            case R.id.btn_logout:
                CommonUtils.analytics(this, "Logout");
                // Each dialog is built once on first click and reused, and the isShowing check
                // keeps repeated taps from stacking a second copy.
                if (mExitConfirDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                    builder.setMessage(R.string.exit_prompt)
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    logout();
                                }
                            });
                    mExitConfirDialog = builder.create();
                }

                if (!mExitConfirDialog.isShowing()) {
                    mExitConfirDialog.show();
                }
                break;
            // 系统通知音设置
            case R.id.setItemView_sys_voice:
                CommonUtils.analytics(this, "SysVoice");
                // The user id is read from this preferences file under "userName"; if it was never
                // stored, the empty string is used as the key for SetInfo.
                SharedPreferences preferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
                String userId = preferences.getString("userName", "");// 用户名
                // The switch is flipped by hand here, and the new value is written both to SetInfo
                // and to the chat settings model that bindView reads.
                if (setItemView_sys_voice.isChecked()) {
                    setItemView_sys_voice.setChecked(false);
                    SetInfo.setMsgSound(userId, false);
                    settingsModel.setSettingMsgSound(false);
                } else {
                    setItemView_sys_voice.setChecked(true);
                    SetInfo.setMsgSound(userId, true);
                    settingsModel.setSettingMsgSound(true);
                }
                break;

            case R.id.setItemView_change_pay_pwd:// 修改支付密码
                // Users whose public matchmaker status is not "1" need both matchmaker status "1"
                // and shop status "1"; the others need public auth status "1". Each failed check
                // shows a toast, and its break leaves the whole switch without opening any screen.
                if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
                    if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                        CustomToast.showToast(this, "请先进行红娘认证,如您已提交审核，请等待审核通过");
                        break;
                    }
                    if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerShopStatus())) {
                        CustomToast.showToast(this, "请先完善店铺信息");
                        break;
                    }
                } else {
                    if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                        CustomToast.showToast(this, "请先进行红娘认证,如您已提交审核，请等待审核通过");
                        break;
                    }
                }

                // An existing payment password leads straight to the reset screen, while a missing
                // one first goes through the verification code screen.
                if (BaseInfo.getInstance().getmUserInfo().isHasPaymentPassword()) {//修改支付密码
                    Intent intent = new Intent(this, HnPayBackGroundActivity.class);
                    intent.putExtra(INTENT_IS_RESET_PSW, true);
                    startActivity(intent);
                } else {//需先获取验证码设置支付密码
                    Intent intent = new Intent(this, GetAuthCodeActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.setItemView_change_pwd:// 修改登录密码
                CommonUtils.analytics(this, "ChangePsw");
                // This intent variable sits in the switch's shared block scope, so the black list,
                // about and feedback cases below reuse it and assign it before each use.
                Intent intent = new Intent(this, FindPasswordActivity.class);
                intent.putExtra("isEditPsw", true);
                startActivity(intent);
                break;

            case R.id.setItemView_clear_cache:
                CommonUtils.analytics(this, "CleanCache");
                if (mClearCacheDialog == null) {
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                    builder.setTitle("确定清理缓存吗?")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Toast.makeText(SysSettingActivity.this,
                                            R.string.start_clear_cache, Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    // The files are deleted on a new thread so the UI thread is
                                    // not blocked; the toast is shown first so the user gets
                                    // feedback at once.
                                    new Thread(mClearCacheRunnable).start();
                                }
                            });
                    mClearCacheDialog = builder.create();
                }

                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
                break;

            case R.id.setItemView_black_list://我的黑名单
                intent = new Intent(this, MyBlackListActivity.class);
                startActivity(intent);
                break;

            case R.id.setItemView_about_app:// 关于app
                CommonUtils.analytics(this, "AboutApp");
                intent = new Intent(this, AboutAppActivity.class);
                startActivity(intent);
                break;

            case R.id.setItemView_feedback:// 意见反馈
                CommonUtils.analytics(this, "Feedback");
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The local user info and the switch change only inside the response callback, so several
     * quick taps can send several requests, each based on the switch state at the time of its tap.
     */
    private void setIsVisible(final int isVisible) {
        SetIsCompanyShowRequest setIsCompanyShowRequest = new SetIsCompanyShowRequest();
        setIsCompanyShowRequest.setUserToken(BaseInfo.getUserToken());
        setIsCompanyShowRequest.setIsCompanyShow("" + isVisible);

        mHttpProxy.post(setIsCompanyShowRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    BaseInfo.getInstance().getmUserInfo().setIsCompanyShow(isVisible);
                    // The switch is only set to the sent value after the server answers "ok", so a
                    // failed or unanswered request leaves the switch and the stored value unchanged.
                    setItemView_sys_visible.setChecked(isVisible != 0);
                } else {
                    // Shows the second entry of the server's message list as the error text.
                    CustomToast.showToast(SysSettingActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
            }
        });
    }

    /**
     * Runs off the UI thread: it deletes both cache folders, measures what is left, and posts only
     * the view update back through runOnUiThread, because views may be touched only from the UI
     * thread.
     */
    private Runnable mClearCacheRunnable = new Runnable() {
        @Override
        public void run() {

            double exCacheSize = 0.0;

            //得到系统内置存储的缓存目录, 例如 /data/data/包名/cache
            File inCacheDir = ZYApp.getInstance().getCacheDir();
            FileUtil.delFolder(inCacheDir.getAbsolutePath());

            //判断外置内存是否被挂在
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                //得到外部存储的共有缓存目录,例如 /mnt/sdcard/Android/data/包名/cache
                File exCacheDir = ZYApp.getInstance().getExternalCacheDir();
                FileUtil.delFolder(exCacheDir.getAbsolutePath());
                // The size is measured again after deletion, so the row shows whatever delFolder
                // left behind instead of assuming zero.
                exCacheSize = FileUtil.getDirSize(exCacheDir);
            }

            double inCacheSize = FileUtil.getDirSize(inCacheDir);

            cacheSize = (inCacheSize + exCacheSize);
            cachSizeDisplay = FileUtil.convertFileSize((long) cacheSize);

            // cacheSize and cachSizeDisplay are written on the worker thread before this post, and
            // the UI update then reads the new text.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCacheSetItemView.setDescription(cachSizeDisplay);
                }
            });
        }
    };

    /**
     * 退出登录
     */
    void logout() {
        // 显示提示dialog
        final ProgressDialog pd = new ProgressDialog(this);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        // The dialog cannot be dismissed by tapping outside it, so it stays up until the logout
        // callback dismisses it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        EMChatManager.getInstance().getCurrentUser();
        // Both callback branches switch to the UI thread before they touch the dialog, toast or
        // activities.
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Local login state is cleared and the database closed only after the chat
                        // logout succeeds; on error neither step runs and the user stays signed in
                        // locally.
                        BaseInfo.getInstance().ttjLogOut();
                        DBManager.getInstance().closeDB();
                        pd.dismiss();
                        // The progress dialog is dismissed before every tracked activity is
                        // finished, and the login screen is then started from this activity's
                        // context.
                        AppManager.getInstance().finishAllActivity();
                        // 重新显示登陆页面
                        startActivity(new Intent(SysSettingActivity.this, LoginWithAccountActivity.class));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(SysSettingActivity.this, "unbind devicetokens failed", Toast.LENGTH_SHORT)
                                .show();
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session and page timing are reported under the same page name in onResume and onPause,
        // so the two calls must stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("设置");
    }

    @Override
    protected void onDestroy() {
        // Requests made through this proxy are cancelled before the activity is destroyed, so a
        // late setIsVisible answer does not update views that are gone.
        mHttpProxy.cancelAll();
        super.onDestroy();
    }
}
