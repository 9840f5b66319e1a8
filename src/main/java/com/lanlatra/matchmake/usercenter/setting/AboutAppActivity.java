/*
 * Runs the About screen: it shows the installed version, offers a customer-service call, opens the
 * user agreement and checks the server for a newer build. A version check posts the current
 * version through HttpProxy; if the reply says an update exists, a confirm dialog starts
 * UpdateVersionUtil. Its listener drives a progress overlay and installs the file from
 * Constant.APP_DIR when the download ends. The same progress bar also decides whether the back key
 * may close the screen.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordReponse;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.UpdateVersionUtil;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;

public class AboutAppActivity extends ToolBarActivity implements View.OnClickListener {

    private static final boolean DEBUG = true;
    private static final String TAG = AboutAppActivity.class.getSimpleName();

    private TextView mVersionTextView;
    /**
     * Label inside the download overlay that shows the percentage text next to the bar.
     */
    private TextView about_splash_processtext;
    /**
     * Download overlay, shown when a download starts and hidden again when it finishes or fails.
     */
    private LinearLayout about_line_upload;
    /**
     * Download progress bar; any value other than 0 makes onBackPressed ignore the back key.
     */
    private ProgressBar about_splash_process;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_about_app);
        setTitle(R.string.about_app);

        mVersionTextView = (TextView) findViewById(R.id.about_tv_appversion);

        findViewById(R.id.setItemView_phone).setOnClickListener(this);
        findViewById(R.id.setItemView_user_agreement).setOnClickListener(this);
        findViewById(R.id.setItemView_check_version).setOnClickListener(this);

        about_line_upload = (LinearLayout) findViewById(R.id.about_line_upload);
        about_splash_process = (ProgressBar)findViewById(R.id.about_splash_process);
        about_splash_processtext=(TextView)findViewById(R.id.about_splash_processtext);

        // The label is the version_name string resource followed directly by
        // CommonUtils.getVersion, with no separator added here.
        mVersionTextView.setText(getResources().getString(R.string.version_name) +  CommonUtils.getVersion(this));

    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Asks for confirmation first, because the dialog title says service hours are
            // limited; only the neutral button places the call.
            case R.id.setItemView_phone:
                //电话
                new AlertDialog.Builder(this).setTitle("客服工作时间8:30-17:30，是否现在拨打？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        }).setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // ACTION_CALL dials straight away rather than opening the dialer, so it
                        // needs the CALL_PHONE runtime permission checked below.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
                        // Without the permission this asks for it with request code 1 and returns,
                        // so this tap never starts the call.
                        if (ActivityCompat.checkSelfPermission(AboutAppActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(AboutAppActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                        startActivity(intent);
                    }
                }).show();
                break;

            case R.id.setItemView_user_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;
            // Posts a RetrievePasswordRequest with type "2" and the installed version; the reply
            // says whether a newer build exists and where to get it.
            case R.id.setItemView_check_version://检查版本更新
                HttpProxy mHttpProxy = new HttpProxy(this);
                RetrievePasswordRequest retrievePasswordRequest = new RetrievePasswordRequest();
                retrievePasswordRequest.setType("2");
                retrievePasswordRequest.setAversion(CommonUtils.getVersion(this));
                mHttpProxy.post(retrievePasswordRequest, new HttpProxy.OnResponse<RetrievePasswordReponse>() {
                    @Override
                    public void onResponse(final RetrievePasswordReponse result) {
                        // Three outcomes: a failed result shows the server's prompt, an ok result
                        // with no update shows an "already latest" toast, and an ok result with an
                        // update opens a non-cancelable dialog.
                        if(result.isResultOk()){
                            if(result.isHas()){
                                new AlertDialog.Builder(AboutAppActivity.this).setTitle("新版本更新")
                                        .setMessage(result.getDescription())
                                        .setCancelable(false)
                                        .setNegativeButton("取消", null).setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The overlay gets an empty click listener so taps on it
                                        // are consumed and don't reach the views underneath during
                                        // the download.
                                        about_line_upload.setVisibility(View.VISIBLE);
                                        about_line_upload.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //下载时拦截点击
                                            }
                                        });

                                        // A Handler is created here on the main thread, presumably
                                        // so that progress callbacks can update these views.
                                        final UpdateVersionUtil updateV = new UpdateVersionUtil(AboutAppActivity.this, new Handler(), "下载");
                                        updateV.setUploadOverListenser(new UpdateVersionUtil.UploadOverListenser() {
                                            @Override
                                            public void uploadOver(String appname) {
                                                // Progress is reset to 0 before installing, which
                                                // lets the back key close the screen again; the
                                                // overlay listener is also removed.
                                                about_splash_process.setProgress(0);
                                                about_line_upload.setVisibility(View.INVISIBLE);
                                                about_line_upload.setOnClickListener(null);
                                                CommonUtils.installApp(Constant.APP_DIR + appname, AboutAppActivity.this);
                                            }

                                            @Override
                                            public void uploaddownloading(int process) {
                                                // Example: process 42 sets the bar to 42 and the
                                                // label to the progress text followed by "42%".
                                                about_splash_process.setProgress(process);

                                                about_splash_processtext.setText("下载进度  "+process + "%");
                                            }

                                            @Override
                                            public void uploaddownFail() {
                                                // On failure the overlay is cleared the same way as
                                                // on success, but nothing is installed.
                                                about_splash_process.setProgress(0);
                                                about_line_upload.setVisibility(View.INVISIBLE);
                                                about_line_upload.setOnClickListener(null);
                                            }
                                        });

                                        // Downloads from the URL in the server reply; the Intent
                                        // passed in targets this same activity.
                                        updateV.downLoadApp(result.getUrl() , new Intent(AboutAppActivity.this, AboutAppActivity.class));
                                    }
                                }).show();
                            }else{
                                Toast.makeText(AboutAppActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(AboutAppActivity.this, result.getMessageToPrompt(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        Toast.makeText(AboutAppActivity.this, "检查版本失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen while the progress bar is at 0. Example: at 37% the back key
        // does nothing; after uploadOver or uploaddownFail resets it to 0, back finishes.
        if(about_splash_process.getProgress()==0){
            finish();
        }
    }
}
