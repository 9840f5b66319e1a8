/*
 * Shows the installed version and links to the agreement, privacy policy and filing pages, offers
 * a customer-service call, and checks the server for a newer build that it can download and
 * install through a dialog. initModel builds the call dialog and the version-query request that
 * queryVersion later sends, so queryVersion relies on initModel having run first. On API 26 and
 * above a version check only starts once the app may install packages; otherwise the user is sent
 * to system settings, and onActivityResult resumes the check when they return with the permission
 * granted.
 */
package com.lanlatra.matchmake.ui.mine.setup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.AboutZyViewBinding;
import com.lanlatra.matchmake.dialog.LoadVersionDialog;
import com.lanlatra.matchmake.dialog.NormalDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.RetrievePasswordReponse;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordRequest;
import com.lanlatra.matchmake.ui.workbench.BaseWeb;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.UpdateVersionUtil;
import com.lanlatra.matchmake.utils.rxpermissions2.RxPermissions;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class AboutZYActivity extends BaseActivity<AboutZyViewBinding> {

    /**
     * Created in initModel and used only when CALL_PHONE has not yet been granted at the moment
     * the user confirms the call.
     */
    private RxPermissions rxPermissions;
    private final String[] permissions = new String[]{Manifest.permission.CALL_PHONE,};

    private NormalDialog callDialog;
    private NormalDialog tipDialog;
    /**
     * Built once in initModel with type "2" and the current app version, then reused for every
     * version query.
     */
    private RetrievePasswordRequest retrievePasswordRequest;
    /**
     * Cached together with loadVersionName so that repeated checks reporting the same server
     * version reuse one dialog and keep its download state.
     */
    private LoadVersionDialog loadVersionDialog;
    private String loadVersionName;

    @Override
    protected void initListener() {
        dataBinding.textView2.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Below API 26 no per-app install permission exists, so the version is queried
                // straight away.
                if (android.os.Build.VERSION.SDK_INT < 26) {
                    queryVersion();
                } else if (android.os.Build.VERSION.SDK_INT >= 26) {
                    // Without the unknown-sources install permission a downloaded package could
                    // not be installed, so the user is asked to grant it first.
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        tipDialog = new NormalDialog(AboutZYActivity.this, "需要获取安装外部来源应用权限", "取消", new OnClickViewListener() {
                            @Override
                            public void presentClick(View view) {
                                tipDialog.dismiss();
                            }
                        }, "确定", new OnClickViewListener() {
                            @Override
                            public void presentClick(View view) {
                                // Opens the settings page for this package only; request code 1010
                                // is the value onActivityResult checks before retrying the query.
                                Uri packageUri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                startActivityForResult(intent, 1010);

                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.show();
                        // Stops here so no query runs yet; the query resumes in onActivityResult
                        // once the permission has been granted.
                        return;
                    }
                    queryVersion();
                }
            }
        });

        dataBinding.textViewAgreement.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(AgreementActivity.class);
            }
        });

        dataBinding.textViewPrivacyPolicy.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                BaseWeb.startActivity(AboutZYActivity.this,
                        "http://manager.example:8080/app-api/html/privacy.html",
                        "隐私政策",
                        "",
                        true);
            }
        });

        dataBinding.relative1.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The dialog was built in initModel, so this listener must not fire before
                // initModel has run.
                callDialog.show();
            }
        });

        dataBinding.textViewFiling.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(FilingActivity.class);
            }
        });

    }

    private void queryVersion() {
        getHttpService().queryNewVersion(new BaseRequest<>(retrievePasswordRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RetrievePasswordReponse>() {
                    @Override
                    protected void onDoNext(RetrievePasswordReponse result) {
                        // When the server reports no newer build, only a toast is shown and no
                        // dialog is created.
                        if (result.isHas()) {
                            String newVersionName = String.valueOf(result.getNewAversion());
                            // The dialog is rebuilt only when none exists or the server version
                            // changed; for example, two taps both reporting version 12 share one
                            // dialog, while a later reply of 13 replaces it.
                            if (loadVersionDialog == null || !TextUtils.equals(loadVersionName, newVersionName)) {
                                loadVersionName = newVersionName;
                                loadVersionDialog = new LoadVersionDialog(AboutZYActivity.this, "新版本更新" + result.getNewAversion(), "取消", new OnClickViewListener() {
                                    @Override
                                    public void presentClick(View view) {
                                        loadVersionDialog.dismiss();
                                    }
                                }, "确定", new LoadVersionDialog.OnVerClickViewListener() {
                                    @Override
                                    public void presentClick(View view) {
                                        // The confirm button is disabled to block repeated taps
                                        // while a download is running; uploadOver enables it
                                        // again.
                                        rightTv = (TextView) view;
                                        rightTv.setEnabled(false);
                                        // A file name remembered from an earlier finished download
                                        // means the package is already on disk, so it is installed
                                        // from Constant.APP_DIR without downloading again.
                                        if (!TextUtils.isEmpty(appUrl)) {
                                            CommonUtils.installApp(Constant.APP_DIR + appUrl, AboutZYActivity.this);
                                            return;
                                        }
                                        rightTv.setText("下载中");
                                        loadVersionDialog.isShowLoading(true);
                                        UpdateVersionUtil util = new UpdateVersionUtil(AboutZYActivity.this, new Handler(), "下载");
                                        util.setUploadOverListenser(new UpdateVersionUtil.UploadOverListenser() {
                                            @Override
                                            public void uploadOver(String appUrl1) {
                                                // Remembering the file name lets a later tap on the
                                                // same dialog install directly instead of
                                                // downloading again.
                                                appUrl = appUrl1;
                                                loadVersionDialog.isShowLoading(false);
                                                CommonUtils.installApp(Constant.APP_DIR + appUrl1, AboutZYActivity.this);
                                                rightTv.setEnabled(true);
                                            }

                                            @Override
                                            public void uploaddownloading(int i) {
                                                // The progress value is shown both as button text,
                                                // for example 45 giving "下载中45%", and on the
                                                // dialog's progress bar.
                                                rightTv.setText("下载中" + i + "%");
                                                loadVersionDialog.setProgress(i);
                                            }

                                            @Override
                                            public void uploaddownFail() {
                                                loadVersionDialog.isShowLoading(false);
                                            }
                                        });
                                        util.downLoadApp(result.getUrl(), new Intent(AboutZYActivity.this, AboutZYActivity.class), true);
                                    }
                                });
                            }
                            // The description is set on every show, so a reused dialog still
                            // displays the text from the latest reply.
                            loadVersionDialog.setDes(result.getDescription());
                            loadVersionDialog.show();
                        } else {
                            toast("已经是最新版本");
                        }
                    }
                });
    }

    @Override
    protected void initModel() {
        rxPermissions = new RxPermissions(AboutZYActivity.this);
        callDialog = new NormalDialog(this, "客服工作时间8:30-17:30，是否现在拨打？", "取消", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                callDialog.dismiss();
            }
        }, "确定", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-00000000"));
                // Only when the permission is missing is it requested at runtime; otherwise the
                // call starts at once.
                if (ActivityCompat.checkSelfPermission(AboutZYActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    rxPermissions.request(permissions)
                            .compose(apply())
                            .subscribe(b -> {
                                if (b) {
                                    startActivity(intent);
                                }
                                callDialog.dismiss();
                            });
                    return;
                }
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        retrievePasswordRequest = new RetrievePasswordRequest();
        retrievePasswordRequest.setType("2");
        // The current version is sent so the server can tell whether a newer one exists.
        retrievePasswordRequest.setAversion(CommonUtils.getVersion(this));
    }

    @Override
    protected void initView() {
        dataBinding.tvVersion.setText(String.format("版本号 %s", CommonUtils.getVersion(this)));
    }

    @Override
    protected int layoutResId() {
        return R.layout.about_zy_view;
    }

    /**
     * Left empty, so this screen asks for no permissions at startup; CALL_PHONE is requested only
     * when the call is confirmed.
     */
    @Override
    public void requestPermissions() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the install-sources settings page triggers the query only if the
        // permission is now granted; if it was refused, nothing happens.
        if (requestCode == 1010 && android.os.Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                queryVersion();
            }
        }
    }

}
