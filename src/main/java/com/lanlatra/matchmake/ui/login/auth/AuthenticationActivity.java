/*
 * Runs the real-name identity check that starts from the face-auth button. A tap checks the camera
 * permission, then asks the server for the user's status. The answer picks one of three paths:
 * already verified goes to MainActivity, waiting for review goes to AuthIdentityActivity, and not
 * yet verified gets a verify token and starts the RPSDK face flow. The RPSDK result goes back to
 * the server through reQuestType, which either opens AlreadyAuthenticationActivity or calls
 * reQuest again to read the new status. When the camera permission is refused, a dialog that is
 * built once and reused offers the app's system settings page.
 */
package com.lanlatra.matchmake.ui.login.auth;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.security.rp.RPSDK;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.AAuthenticationBinding;
import com.lanlatra.matchmake.model.AuthenticationActivityRequest;
import com.lanlatra.matchmake.model.AuthenticationActivityresponse;
import com.lanlatra.matchmake.model.AuthenticationRequest;
import com.lanlatra.matchmake.model.AuthenticationResponse;
import com.lanlatra.matchmake.model.AuthenticationTypeRequest;
import com.lanlatra.matchmake.model.AuthenticationTypeResponse;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.StatusBarUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class AuthenticationActivity extends BaseActivity<AAuthenticationBinding> {
    @Override
    protected void setStatus() {
        // Keeps the window out of fullscreen so the status bar that the two StatusBarUtil calls
        // style stays on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        StatusBarUtil.setStatusBar(true, this);
        StatusBarUtil.setDarkMode(getWindow());
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The whole verification chain starts here, and only once the camera permission is held.
        dataBinding.ivAuthentication.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {

                String[] mPermissionList = new String[]{
                        Manifest.permission.CAMERA};

                // With the camera already granted, the flow goes straight to the server status
                // check.
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(AuthenticationActivity.this, mPermissionList)) {
                    reQuest();
                } else {
                    // 未授权，申请权限
                    SnackBarUtil.show(AuthenticationActivity.this, dataBinding.ivBack, "相机权限说明：",
                            "用于相机扫描人脸进行实名认证操作");
                    // The SnackBar shows the reason for the camera request at the same moment the
                    // system request starts.
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(mPermissionList),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    // On a grant this only shows a toast. The user taps the button
                                    // again, which then passes the permission check and calls
                                    // reQuest.
                                    ToastUtils.showToast("权限已同意");
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    // 通知给用户授予权限的意义
                                    if (refusedPermissions.length > 0) {
                                        Permission p = refusedPermissions[0];
                                        if (!p.isGranted()) {
                                            // Both branches open the same settings dialog, whether
                                            // or not the system would still show its rationale.
                                            if (p.shouldRationale()) {
                                                // 有“不再提醒按钮”得时候回走这里
                                                showPermissionDialog();
                                            } else {
                                                showPermissionDialog();
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
        });

        dataBinding.ivBack.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Asks the server for the user's auth status with the current token. The flow goes on only
     * when the result is "ok". Otherwise the second entry of the message list (index 1) is shown.
     */
    private void reQuest() {
        AuthenticationRequest request = new AuthenticationRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        BaseRequest<AuthenticationRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getOCRInfo(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<AuthenticationResponse>() {
            @Override
            protected void onDoNext(AuthenticationResponse authenticationResponse) {
                if ("ok".equals(authenticationResponse.getResult())) {
                    // A status of 1 wins over the wait-check flag. The local user bean is marked
                    // verified so other screens see it without another request.
                    if (authenticationResponse.getUserRealNameAuthStatus() == 1) {
                        BoxUtil.getInstance().getUserInfoBean().setUserRealNameAuthStatus(1);
                        toast("您已通过身份认证");
                        // Every open activity is closed before MainActivity starts, so Back cannot
                        // return to the login or auth screens.
                        ActivityUtil.finishAll();
                        launch(MainActivity.class);
                    } else if (authenticationResponse.getUserAuthWaitCheck() == 1) {//进入待审核界面
                        startActivity(new Intent(AuthenticationActivity.this, AuthIdentityActivity.class));
                        finish();
                    } else if (authenticationResponse.getUserAuthWaitCheck() == 0) {//调用阿里认证
                        reQuestAuthenication();
                    }
                } else {
                    ToastUtils.showToast(authenticationResponse.getMessage().get(1));
                }
            }
        });
    }

    /**
     * Gets a verify token from the server and hands it to RPSDK, which runs the face check and
     * reports back through the listener.
     */
    private void reQuestAuthenication() {
        AuthenticationActivityRequest request = new AuthenticationActivityRequest();
        BaseRequest<AuthenticationActivityRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getVerifyToken(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<AuthenticationActivityresponse>() {
            @Override
            protected void onDoNext(AuthenticationActivityresponse authenticationActivityresponse) {
                if ("ok".equals(authenticationActivityresponse.getResult())) {
                    // The bizId from this same response is kept inside the listener, because only
                    // a passing result reports it to the server.
                    RPSDK.start(authenticationActivityresponse.getVerifyToken(), AuthenticationActivity.this,
                            new RPSDK.RPCompletedListener() {
                                @Override
                                public void onAuditResult(RPSDK.AUDIT audit, String s) {
                                    if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                        // A pass is sent as status "1" with the bizId so the
                                        // server can link the check.
                                        reQuestType("1", authenticationActivityresponse.getBizId());
                                        ToastUtils.showToast("认证通过");
                                    } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                        ToastUtils.showToast("认证未通过");
                                        // A failure is sent as status "2" with an empty bizId.
                                        // reQuestType leaves the bizId unset for any type other
                                        // than "1".
                                        reQuestType("2", "");
                                    } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                        // A cancel or error inside RPSDK only shows a toast.
                                        // Nothing is sent to the server, and the user can tap to
                                        // try again.
                                        ToastUtils.showToast("用户已取消认证或错误信息");
                                    }
                                }
                            });
                } else {
                    ToastUtils.showToast(authenticationActivityresponse.getMessage().get(1));
                }
            }
        });
    }

    /**
     * Sends the RPSDK outcome to the server, then routes on whether the account already has a
     * mobile phone bound.
     */
    private void reQuestType(String type, String bizId) {
        AuthenticationTypeRequest request = new AuthenticationTypeRequest();
        request.setStatus(type);
        if ("1".equals(type)) {
            request.setBizId(bizId);
        }
        BaseRequest<AuthenticationTypeRequest> baseRequest = new BaseRequest<>(request);
        getHttpService().getUpdateOCR(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<AuthenticationTypeResponse>() {
            @Override
            protected void onDoNext(AuthenticationTypeResponse resp) {
                // The whole response is passed as an extra, so AlreadyAuthenticationActivity
                // receives it directly. This screen then closes.
                if (resp.isHasMobilePhone()) {
                    Intent intent = new Intent(AuthenticationActivity.this, AlreadyAuthenticationActivity.class);
                    intent.putExtra("Authentication", resp);
                    startActivity(intent);
                    finish();
                } else {
                    // After a pass with no phone bound, reQuest runs again. For example, a pass
                    // leads to reQuestType("1", bizId); if the server now reports status 1, the
                    // user lands in MainActivity. A failure ("2") ends here.
                    if ("1".equals(type)) {
                        reQuest();
                    }
                }
            }
        });
    }

    @Override
    protected int layoutResId() {
        return R.layout.a_authentication;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. It reopens the permission dialog after returning from
        // another screen.
        if (requestCode == 1) {
            showPermissionDialog();
        }
    }

    /**
     * Created on the first call to showPermissionDialog and reused after that, so repeated denials
     * show the same dialog instead of stacking new ones.
     */
    AlertDialog mPermissionDialog;

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("权限已禁用，请手动授予相机/图片访问权限")
                    .setPositiveButton("设置", (dialog, which) -> {
                        mPermissionDialog.cancel();
                        Intent intent = new Intent();
                        // NEW_TASK lets the settings screen start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From API 9 on, the standard app-details settings action is used with a
                        // package URI. Older versions open the InstalledAppDetails class directly
                        // and pass the package name as an extra.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }).setNegativeButton("取消", (dialog, which) -> mPermissionDialog.cancel()).create();
        }
        mPermissionDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always just finishes this screen. It does not go to any other activity.
        finish();
    }
}
