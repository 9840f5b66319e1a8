/*
 * Lets the user pick one head photo, upload it, and save its server name as the account portrait.
 * initView and bindView set up the page, and bindView uses CollectUtil's collect items to label
 * the last step. Tapping the image opens PhotoSelectorActivity for a single photo.
 * onActivityResult uploads the photo with ImageUploader and keeps the returned server name in
 * head, which is the state shared with the next button. The next button posts an
 * UpdatePortraitUrlRequest with head, and on success hands control to CollectUtil.actionIntent for
 * the following step.
 */
package com.lanlatra.matchmake.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.UpdatePortraitUrlRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.adapter.CollectUtil;

import java.util.ArrayList;
import java.util.List;

public class UpLoadHeadActivity extends ToolBarActivity {
    @BindView(R.id.auh_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.auh_btn_next)
    Button mNextBTN;

    private Intent intent;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int CHOOSE_IMAGE = 0x121;

    /**
     * Position of this page among the collect steps, read from "intent_index"; it is -1 when the
     * extra is absent.
     */
    private int index;
    private HttpProxy mHttpProxy;
    /**
     * Server name of the uploaded image. It stays null until an upload succeeds, and the next
     * button refuses to continue while it is empty.
     */
    private String head;

    /**
     * Empty body, so the back key does nothing on this page; the toolbar's left layout is also
     * hidden in initView.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_upload_head);
        ButterKnife.bind(this);
        getMTitleTV().setGravity(Gravity.CENTER_HORIZONTAL);
        getLeftLayout().setVisibility(View.GONE);
        setStringTitle("头像上传");
    }

    @Override
    public void bindView() {
        // index must be read before the checks below, because they compare it with the last
        // collect item's index.
        index = getIntent().getIntExtra("intent_index", -1);
        {
            //无第二页
            if (CollectUtil.getInstance().getCollectItems().size() > 0
                    && index == CollectUtil.getInstance().getCollectItems().get(CollectUtil.getInstance().getCollectItems().size() - 1).getIndex()
                    && CollectUtil.getInstance().getCollectItems().size() < 2) {
                // The text becomes "完成" only when there is exactly one collect item and its index
                // equals this page's index. For example, items [index 3] with intent_index 3 gives
                // "完成", while two items leave the text unchanged.
                mNextBTN.setText("完成");
            }
            // With no collect items, the guide list is rebuilt from CollectUtil's index array as
            // strings, for example {1, 2} becomes ["1", "2"].
            if (CollectUtil.getInstance().getCollectItems().size() < 1) {
                final ArrayList<String> userGuildList = new ArrayList<>();
                for (int i : CollectUtil.getInstance().index) {
                    userGuildList.add(i + "");
                }
                CollectUtil.getInstance().setUserGuildList(userGuildList);
            }
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.auh_iv_head, R.id.auh_btn_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.auh_iv_head:
                intent = new Intent(this, PhotoSelectorActivity.class);
                // The selector is limited to one photo. As a result the builder below ends up
                // holding a single server name rather than several joined with no separator.
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("isHead", true);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;
            case R.id.auh_btn_next:
                // head is set only by a completed upload, so choosing a photo alone is not enough
                // to continue.
                if (TextUtils.isEmpty(head)) {
                    CustomToast.showToast(UpLoadHeadActivity.this, "请上传头像");
                    return;
                }
                updateHeadPic(head);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_IMAGE:
                // Nothing is uploaded when the selector returns no extras, but the delayed
                // redisplay below still runs.
                if (data != null && data.getExtras() != null) {
                    // The button takes its themed background as soon as extras come back, before
                    // the photo list itself is checked.
                    mNextBTN.setBackgroundResource(R.drawable.btn_theme);
                    final List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (null == photos || photos.isEmpty()) {
                        return;
                    }
                    StringBuffer sb = new StringBuffer();
                    for (PhotoModel photo : photos) {
                        sb.append(photo.getOriginalPath() + "\r\n");
                    }
                    String original_path = photos.get(0).getOriginalPath();
                    {
                        // Collects the server name reported for each uploaded photo; it is read
                        // into head only after the whole list succeeds.
                        final StringBuilder builder = new StringBuilder();
                        if (photos != null && !photos.isEmpty()) {
                            ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                                @Override
                                public void onRecordUploading(int pos) {
                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int pos, PhotoModel mediaItems, String onServerName) {
                                    String.format("--- onRecordUploading %d %s %s ", pos, mediaItems.getOriginalPath(), onServerName);
                                    builder.append(onServerName);
                                }

                                @Override
                                public void onRecordUploadSuccess() {
                                    // head is only set once the whole list has uploaded; on
                                    // failure it keeps its previous value. The preview then shows
                                    // it, on the main thread as the upload reports on its own.
                                    head = builder.toString();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(head), mHeadIV, R.mipmap.head);
                                        }
                                    });
                                }

                                @Override
                                public void onRecordUploadFail() {

                                }
                            });
                            imageUploader.uploadImageList(photos);
                        }
                    }
                }
                // Redisplays one second later with whatever head holds at that moment. If the
                // upload has not finished yet, this shows the previous image or the placeholder,
                // and the success callback's own display shows the new one.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(head), mHeadIV, R.mipmap.head);
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Builds the portrait request from the cached user token and the given URL. The HttpProxy is
     * created on first use and reused for later taps.
     */
    private void updateHeadPic(String portraitUrl) {
        UpdatePortraitUrlRequest mUpdatePortraitUrlRequest = new UpdatePortraitUrlRequest();
        mUpdatePortraitUrlRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdatePortraitUrlRequest.setPortraitUrl(portraitUrl);
        if (mHttpProxy == null)
            mHttpProxy = new HttpProxy(this);
        mHttpProxy.post(mUpdatePortraitUrlRequest, new HttpProxy.OnResponse<UpdateUserInfoResponse>() {
            @Override
            public void onResponse(UpdateUserInfoResponse result) {
                // On success the image is shown again, the cached user info takes head as its
                // portrait, and actionIntent(this, 0) moves on to the next collect step.
                if (result.isResultOk()) {
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(head), mHeadIV, R.mipmap.head);
                    BaseInfo.getInstance().getmUserInfo().setPortraitUrl(head);
                    //进入下一项
                    CollectUtil.getInstance().actionIntent(UpLoadHeadActivity.this, 0);
                } else {
                    CustomToast.showToast(UpLoadHeadActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network error only shows a toast, so the user can tap next again to retry with
                // the same head.
                CustomToast.showNetworkExceptionToast(UpLoadHeadActivity.this, null);
            }
        });
    }
}
