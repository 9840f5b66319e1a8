/*
 * Screen where the user reads the public matchmaker agreement and submits the matchmaker auth
 * application built on the previous screen. bindView takes the request object and four photo lists
 * from the intent and starts a ten-second countdown before the submit button can be clicked. On
 * submit, each non-empty photo list is uploaded in turn, with the shared tag field recording which
 * request field the returned server names belong in. After the last upload, or at once if every
 * list is empty, postRequest sends the request. The progress dialog and the disabled left toolbar
 * button stay in place until that chain succeeds or fails.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.ApplyMatchmakerAuthRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class HnAgreementActivity extends ToolBarActivity {
    @BindView(R.id.haa_tv_content)
    WebView webview;
    @BindView(R.id.haa_cb_check)
    CheckBox checkBox;
    @BindView(R.id.haa_btn_compele)
    Button mCompleteBTN;

    private HttpProxy mHttpProxy;

    /**
     * Current upload stage: 1 front card, 2 card back, 3 hand-held photo, 4 household register; 0
     * before any upload.
     */
    private int tag = 0;
    ApplyMatchmakerAuthRequest applyMatchmakerAuthRequest = new ApplyMatchmakerAuthRequest();

    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_agreement);
        ButterKnife.bind(this);
        setStringTitle("公益红娘协议");
        webview.loadUrl("file:///android_asset/hn_agreement.html");
    }

    @Override
    public void bindView() {
        // The countdown is restarted here and the first tick runs right away, so the button shows
        // "(10s)" and is locked from the start.
        time = 10;
        runnable.run();
        // Replaces the default request with the one passed in by the caller; a missing extra
        // leaves it null and the next line throws.
        applyMatchmakerAuthRequest = (ApplyMatchmakerAuthRequest) getIntent().getSerializableExtra("intent_put_msg");
        applyMatchmakerAuthRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_11_4/applyPublicMatchmakerAuth.do");
        // The four lists must all be present, since onClick calls size() on each of them.
        frontPic = (ArrayList<PhotoModel>) getIntent().getSerializableExtra("intent_put_frontpic");
        handHoldPic = (ArrayList<PhotoModel>) getIntent().getSerializableExtra("intent_put_handholdpic");
        bgPic = (ArrayList<PhotoModel>) getIntent().getSerializableExtra("intent_put_bgpic");
        houseHoldPic = (ArrayList<PhotoModel>) getIntent().getSerializableExtra("intent_put_householdpic");
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.haa_btn_compele})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.haa_btn_compele:
                // Submission is refused until the agreement box is ticked.
                if (!checkBox.isChecked()) {
                    CustomToast.showToast(this, "请先同意公益红娘协议");
                } else {
                    ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
                    // The dialog is non-cancelable and the left button is disabled, so the user
                    // cannot leave while uploads and the post are running.
                    ProgressDialogHelper.getInstance(this).setCancelable(false);
                    getMLeftBTN().setEnabled(false);
                    // Uploads start with the first non-empty list in the order front, bg,
                    // hand-held, household; onRecordUploadSuccess carries the chain on in the same
                    // order.
                    if (frontPic.size() > 0) {
                        tag = 1;
                        uplodeHead(frontPic);
                    } else if (bgPic.size() > 0) {
                        tag = 2;
                        uplodeHead(bgPic);
                    } else if (handHoldPic.size() > 0) {
                        tag = 3;
                        uplodeHead(handHoldPic);
                    } else if (houseHoldPic.size() > 0) {
                        tag = 4;
                        uplodeHead(houseHoldPic);
                    } else {
                        postRequest();
                    }
                }
                break;

            default:
                break;
        }
    }

    private List<PhotoModel> frontPic = new ArrayList<PhotoModel>();
    private List<PhotoModel> handHoldPic = new ArrayList<PhotoModel>();
    private List<PhotoModel> bgPic = new ArrayList<PhotoModel>();
    private List<PhotoModel> houseHoldPic = new ArrayList<PhotoModel>();

    /**
     * Uploads one photo list and, when it finishes, stores the joined server names in the request
     * field chosen by tag, then starts the next stage.
     */
    private void uplodeHead(List<PhotoModel> head) {

        StringBuffer sb = new StringBuffer();
        // A new builder per call, so each stage collects only its own server names.
        final StringBuilder builder = new StringBuilder();

        // No listener fires on this return, so the chain would stall; callers only pass non-empty
        // lists.
        if (head == null || head.isEmpty()) {
            return;
        }

        ImageUploader mImageUploaderTool = null;
        mImageUploaderTool = new ImageUploader();
        mImageUploaderTool.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onRecordUploading(int finishCount) {
            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int finishedCount, PhotoModel record, String onServerName) {
                String.format("--- onRecordUploading %d %s %s ", finishedCount, record.getOriginalPath(), onServerName);
                // Names are appended back to back with no separator, so two photos in one list
                // become one concatenated string.
                builder.append(onServerName);
            }

            @Override
            public void onRecordUploadSuccess() {
                // Each case saves its result, then moves to the next non-empty list or posts; for
                // example, with only front and household photos, tag goes 1 then 4, and then
                // postRequest runs.
                switch (tag) {
                    case 1:
                        applyMatchmakerAuthRequest.setCardPositive(builder.toString());
                        if (bgPic.size() > 0) {
                            tag = 2;
                            uplodeHead(bgPic);
                        } else if (handHoldPic.size() > 0) {
                            tag = 3;
                            uplodeHead(handHoldPic);
                        } else if (houseHoldPic.size() > 0) {
                            tag = 4;
                            uplodeHead(houseHoldPic);
                        } else {
                            postRequest();
                        }
                        break;
                    case 2:
                        applyMatchmakerAuthRequest.setCardNegative(builder.toString());
                        if (handHoldPic.size() > 0) {
                            tag = 3;
                            uplodeHead(handHoldPic);
                        } else if (houseHoldPic.size() > 0) {
                            tag = 4;
                            uplodeHead(houseHoldPic);
                        } else {
                            postRequest();
                        }
                        break;
                    case 3:
                        applyMatchmakerAuthRequest.setHandHeld(builder.toString());
                        if (houseHoldPic.size() > 0) {
                            tag = 4;
                            uplodeHead(houseHoldPic);
                        } else {
                            postRequest();
                        }
                        break;
                    case 4:
                        applyMatchmakerAuthRequest.setHouseholdRegister(builder.toString());
                        postRequest();
                        break;
                }
            }

            @Override
            public void onRecordUploadFail() {
                // The dialog and button are touched only on the UI thread, as this callback may
                // arrive on another thread.
                runOnUiThread(() -> {
                    ProgressDialogHelper.getInstance(HnAgreementActivity.this).stopProgressBar();
                    getMLeftBTN().setEnabled(true);
                });
            }
        });
        mImageUploaderTool.uploadImageList(head);

    }

    private void postRequest() {
        // The proxy is created on first use and reused on later submits.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(this);
        }
        mHttpProxy.post(applyMatchmakerAuthRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(HnAgreementActivity.this).stopProgressBar();
                getMLeftBTN().setEnabled(true);
                if (result.isResultOk()) {
                    CustomToast.showToast(HnAgreementActivity.this, "提交成功，请等待审核");
                    // On success the locally cached user is marked with auth status "0" before the
                    // activity returns RESULT_OK to its caller.
                    UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                    userInfoItem.setPublicMatchmakerAuthStatus("0");
                    BaseInfo.getInstance().setmUserInfo(userInfoItem);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Shows the second entry of the server's message list.
                    CustomToast.showToast(HnAgreementActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Network errors only clear the busy state; no message is shown.
                ProgressDialogHelper.getInstance(HnAgreementActivity.this).stopProgressBar();
                getMLeftBTN().setEnabled(true);
            }
        });

    }

    /**
     * Seconds left on the submit countdown.
     */
    int time = 10;

    /**
     * Created when the activity is constructed, so ticks run on the thread that built it.
     */
    final Handler handler = new Handler();
    /**
     * Each tick shows the remaining seconds and reposts itself after 1000 ms. Ten ticks show 10s
     * down to 1s; the eleventh sees 0, restores the normal label and makes the button clickable
     * again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time <= 0) {
                time = 10;
                mCompleteBTN.setText("提交红娘认证");
                mCompleteBTN.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_theme));
                mCompleteBTN.setClickable(true);
            } else {
                mCompleteBTN.setText("提交红娘认证" + "(" + time + "s)");
                mCompleteBTN.setClickable(false);
                mCompleteBTN.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rectangle_dark_gray));
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so it cannot touch the button after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
