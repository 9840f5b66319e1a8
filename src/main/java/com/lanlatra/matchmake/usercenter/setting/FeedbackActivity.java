/*
 * Collects user feedback text and posts it with device details. initVar fills one FeedbackRequest
 * with the user token, device model, device id, network type and app version. Each submit adds the
 * trimmed text to that same request and posts it through a lazily created HttpProxy. The screen
 * closes only when the server accepts the feedback.
 */
package com.lanlatra.matchmake.usercenter.setting;

import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.FeedbackRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.NetworkHelper;

public class FeedbackActivity extends ToolBarActivity implements View.OnClickListener{

    private static final boolean DEBUG = true;
    private static final String TAG = FeedbackActivity.class.getSimpleName();

    /**
     * Built once in initVar and reused; each submit changes only the content, so the device fields
     * must be set before any click.
     */
    private FeedbackRequest mFeedBackRequest;
    private HttpProxy httpProxy;

    private EditText mQQEditText;
    private EditText mContentEditText;

    @Override
    public void initVar(Bundle savedInstanceState) {
        mFeedBackRequest = new FeedbackRequest();
        mFeedBackRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mFeedBackRequest.setMobileModel(Build.MODEL);
        // The device id comes from TelephonyManager and is sent as the mobile UUID.
        String mDeviceIdStr = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        mFeedBackRequest.setMobileUuid(mDeviceIdStr);
        String netType = NetworkHelper.getNetworkType(getApplicationContext());
        mFeedBackRequest.setMobileNetwork(netType);
        mFeedBackRequest.setAppVersion(CommonUtils.getVersion(this));
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_feedback);
        setTitle(R.string.feedback);

        mQQEditText = (EditText) findViewById(R.id.edtTxt_qq);
        mContentEditText = (EditText) findViewById(R.id.edtTxt_content);
        // The QQ field is hidden, so the request carries only the content and device fields.
        mQQEditText.setVisibility(View.GONE);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_commit:
                // Text is trimmed before the check, so input made only of spaces counts as empty
                // and is not sent.
                String content = mContentEditText.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mFeedBackRequest.setContent(content);

                    if (httpProxy == null) {
                        httpProxy = new HttpProxy(this);
                    }

                    httpProxy.post(mFeedBackRequest, new HttpProxy.OnResponse<RequestReponse>() {
                        @Override
                        public void onResponse(RequestReponse result) {
                            if(DEBUG) {
                                Logs.v(TAG, "--- onResponse " + result);
                            }

                            // A rejected request shows the server's prompt and keeps the screen
                            // open so the text can be sent again.
                            if (!result.isResultOk()) {
                                CustomToast.showToast(FeedbackActivity.this, result.getMessageToPrompt());
                            } else{
                                CustomToast.showToast(FeedbackActivity.this, "您的意见已提交，我们会尽快处理！");
                                finish();
                            }
                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg) {
                            // Transport failures show the shared network-error toast instead of a
                            // server message.
                            CustomToast.showNetworkExceptionToast(FeedbackActivity.this, null);
                        }
                    });
                }
                break;
        }
    }
}
