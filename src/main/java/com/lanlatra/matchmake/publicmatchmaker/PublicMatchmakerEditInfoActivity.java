/*
 * Lets a public matchmaker change avatar, real name and signature, then saves them to the server
 * in one request. Values collect in the shared updatePublicMatchmakerRequest: name and signature
 * come back from HnEditStrActivity into the two rows. A picked photo is uploaded by ImageUploader,
 * whose callbacks store the server name and post to mHandler to refresh the avatar. The save
 * button reads the rows and posts the request through mHttpProxy; on success it copies the values
 * into the cached BaseInfo user, returns RESULT_OK and finishes. initVar must have created the
 * request before any click or upload callback uses it.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.UpdatePublicMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemTxtView;

import java.util.List;

public class PublicMatchmakerEditInfoActivity extends ToolBarActivity {

    private static final String TAG = PublicMatchmakerEditInfoActivity.class.getSimpleName();

    private final static int REQUEST_CODE_SELECTOR_PICS = 0;

    /**
     * Request code for the photo selector; onActivityResult matches it to start the avatar upload.
     */
    private final int CHOOSE_IMAGE = 292;
    /**
     * Message code for mHandler that stops the progress dialog and shows the uploaded avatar;
     * HANDLER_CANCEL_PROGRESS only stops the dialog after a failed upload.
     */
    private static final int HANDLER_UPDATE_AVATAR = 11;
    private static final int DELETE_PHOTO = 0x122;

    /**
     * Request codes for the two HnEditStrActivity screens, telling onActivityResult which row
     * receives the returned text.
     */
    private static final int EDIT_NAME_OK = 12;
    private static final int EDIT_SIGNATURE_OK = 13;

    private static final int HANDLER_CANCEL_PROGRESS = 21;

    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;

    /**
     * Editable name row, shown only while the matchmaker's auth status is not "1"; its text is
     * what save sends as the real name.
     */
    @BindView(R.id.setItemView_name)
    SetItemTxtAndArrowView mNameSetItem;

    /**
     * Read-only name row shown instead once auth status is "1", so a verified name cannot be
     * opened for editing.
     */
    @BindView(R.id.setItemView_authed_name)
    SetItemTxtView setItemView_authed_name;


    @BindView(R.id.setItemView_signature)
    SetItemTxtAndArrowView mSignatureSetItem;

    /**
     * Cached user read in updateInfoUI; it seeds the rows and the edit screens and is handed back
     * to the caller after a successful save.
     */
    UserInfoItem mHnUserInfoItem;
    /**
     * Built once in initVar and filled step by step: portrait on upload success, name and
     * signature on save. Its portrait stays null unless an upload completed, which the save
     * callback relies on.
     */
    UpdatePublicMatchmakerRequest updatePublicMatchmakerRequest;

    private HttpProxy mHttpProxy;

    @Override
    public void initView() {
        setContentView(R.layout.public_matchmaker_activity_edit_info);

        setStringTitle("编辑资料");

        ButterKnife.bind(this);
    }

    @Override
    public void bindView() {


        mHttpProxy = new HttpProxy(this);
        updateInfoUI();
    }

    /**
     * Posting here runs the avatar and dialog updates on the thread that created the activity,
     * whichever thread the uploader calls back on.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case HANDLER_UPDATE_AVATAR:
                    ProgressDialogHelper.getInstance(PublicMatchmakerEditInfoActivity.this).stopProgressBar();

                    // Shows the newly uploaded portrait as a circle URL with size argument 100,
                    // falling back to the head_t placeholder; the server keeps the old portrait
                    // until save is pressed.
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(
                            updatePublicMatchmakerRequest.getPortraitUrl(), 100), mAvatarImageView, R.mipmap.head_t);

                    break;
                case HANDLER_CANCEL_PROGRESS:
                    ProgressDialogHelper.getInstance(PublicMatchmakerEditInfoActivity.this).stopProgressBar();
                    break;

            }
        }

    };


    /**
     * Fills every row from the cached user in BaseInfo and relabels the toolbar's right button as
     * the save action.
     */
    private void updateInfoUI() {

        mHnUserInfoItem = BaseInfo.getInstance().getmUserInfo();

        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(
                mHnUserInfoItem.getPortraitUrl(), 100), mAvatarImageView, R.mipmap.head_t);

        // Exactly one of the two name rows stays visible: "1" hides the editable row, and anything
        // else, null included, hides the read-only one.
        if("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())){
            mNameSetItem.setVisibility(View.GONE);

        }else{
            setItemView_authed_name.setVisibility(View.GONE);
        }
        // Both rows get the name whichever is visible, so save reads a correct value from
        // mNameSetItem even when that row is hidden.
        mNameSetItem.setDescription(mHnUserInfoItem.getRealName());
        setItemView_authed_name.setDescription(mHnUserInfoItem.getRealName());

        mSignatureSetItem.setDescription(mHnUserInfoItem.getSignature());

        getRightBtn().setText(R.string.save);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        // The token is set here once; every later save reuses this same request object.
        updatePublicMatchmakerRequest = new UpdatePublicMatchmakerRequest();
        updatePublicMatchmakerRequest.setUserToken(BaseInfo.getUserToken());

    }

    @OnClick({R.id.toolbar_right, R.id.img_avatar, R.id.setItemView_name, R.id.setItemView_signature})
    public void onClick(View v) {

        Intent intent;


        switch (v.getId()) {
            case R.id.toolbar_right:

                // The name is trimmed, but the signature is sent as typed, surrounding spaces
                // included.
                String realName = mNameSetItem.getDescription().toString().trim();
                String signature = mSignatureSetItem.getDescription().toString();

                updatePublicMatchmakerRequest.setRealName(realName);
                updatePublicMatchmakerRequest.setSignature(mSignatureSetItem.getDescription().toString());

                // The dialog stays up until one of the two callbacks below stops it.
                ProgressDialogHelper.getInstance(this).startProgressBar(PublicMatchmakerEditInfoActivity.this, "");
                mHttpProxy.post(updatePublicMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        ProgressDialogHelper.getInstance(PublicMatchmakerEditInfoActivity.this).stopProgressBar();
                        if (result.isResultOk()) {
                            CustomToast.showToast(PublicMatchmakerEditInfoActivity.this, R.string.action_success);
                            UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                            // Null means no avatar was uploaded on this visit, so the cached
                            // portrait is left as it was.
                            if (updatePublicMatchmakerRequest.getPortraitUrl() != null) {
                                userInfoItem.setPortraitUrl(updatePublicMatchmakerRequest.getPortraitUrl());
                            }
                            userInfoItem.setRealName(updatePublicMatchmakerRequest.getRealName());
                            // The real name is written to the nickname too, keeping both in step
                            // in the cached user.
                            userInfoItem.setNickname(updatePublicMatchmakerRequest.getRealName());
                            userInfoItem.setSignature(updatePublicMatchmakerRequest.getSignature());
                            BaseInfo.getInstance().setmUserInfo(userInfoItem);
                            // The caller gets RESULT_OK and the user object read in updateInfoUI.
                            // The screen closes only on success; a failure shows the server's
                            // message and stays open.
                            Intent intent = new Intent();
                            intent.putExtra("intent_hnuserinfo", mHnUserInfoItem);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {

                            CustomToast.showToast(PublicMatchmakerEditInfoActivity.this, result.getMessageToPrompt());
                        }
                    }

                    // Transport failures stop the dialog and leave all entered values in place for
                    // another try.
                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        ProgressDialogHelper.getInstance(PublicMatchmakerEditInfoActivity.this).stopProgressBar();
                        HttpResponseHelper.exceptionPrompt(PublicMatchmakerEditInfoActivity.this, errorMsg);
                    }
                });
                break;

            case R.id.img_avatar:

                intent = new Intent(PublicMatchmakerEditInfoActivity.this, PhotoSelectorActivity.class);
                // Asks the selector for a single photo marked as a head picture; the choice comes
                // back to onActivityResult under CHOOSE_IMAGE.
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("isHead",true);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;


            case R.id.setItemView_name :
                // Clicks on a verified name are ignored, because the edit screen opens only when
                // auth status is not "1".
                if(!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())){

                    intent = new Intent(PublicMatchmakerEditInfoActivity.this, HnEditStrActivity.class);
                    intent.putExtra("intent_edit_str_title", "姓名");
                    // The edit screen is seeded from the cached user, not from the row's current
                    // text, and returns the edited string under the same intent_edit_str key.
                    intent.putExtra("intent_edit_str", mHnUserInfoItem.getRealName());
                    startActivityForResult(intent, EDIT_NAME_OK);
                }
                break;
            case R.id.setItemView_signature:
                intent = new Intent(PublicMatchmakerEditInfoActivity.this, HnEditStrActivity.class);
                intent.putExtra("intent_edit_str_title", "个性签名");
                intent.putExtra("intent_edit_str", mHnUserInfoItem.getSignature());
                startActivityForResult(intent, EDIT_SIGNATURE_OK);
                break;

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // A cancelled edit leaves the row unchanged, since only RESULT_OK is applied.
            case EDIT_NAME_OK:
                if (resultCode == RESULT_OK) {
                    String value = data.getStringExtra("intent_edit_str");
                    mNameSetItem.setDescription(value);
                }
                break;

            case EDIT_SIGNATURE_OK:
                if (resultCode == RESULT_OK) {
                    String value = data.getStringExtra("intent_edit_str");
                    mSignatureSetItem.setDescription(value);
                }
                break;

            case CHOOSE_IMAGE:
                // Only the photos list in the extras decides whether an upload starts; a missing
                // or empty list does nothing.
                if (data != null  && data.getExtras() != null) {

                    List<PhotoModel>photos  = (List<PhotoModel>) data.getExtras().getSerializable("photos");

                    if(photos != null && photos.isEmpty() == false){

                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel m : photos) {
                            sb.append(m.getOriginalPath()+"\r\n");
                        }

                        String path = photos.get(0).getOriginalPath();

                        // Collects the server names reported per uploaded item. With one photo
                        // requested it holds a single name; several would be joined with no
                        // separator.
                        final StringBuilder builder = new StringBuilder();

                        if(photos != null && photos.isEmpty() == false) {

                            ImageUploader iu = new ImageUploader();
                            iu.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                                @Override
                                public void onRecordUploading(int percentage) {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int seq, PhotoModel photoModel, String onServerName) {

                                    String s = String.format("--- onRecordUploading %d %s %s ", seq, photoModel.getOriginalPath(), onServerName);

                                    builder.append(onServerName);
                                }

                                @Override
                                public void onRecordUploadSuccess() {

                                    // Stores the server name as the pending portrait, which
                                    // reaches the server only when save is pressed; the view
                                    // update is left to the handler.
                                    updatePublicMatchmakerRequest.setPortraitUrl(builder.toString());

                                    Logs.d(TAG, "---- onRecordUploadSuccess :" + WebAddressAdapter.toCirclePicUrl(
                                            mHnUserInfoItem.getPortraitUrl(), 100));
                                    mHandler.sendEmptyMessage(HANDLER_UPDATE_AVATAR);
                                }

                                @Override
                                public void onRecordUploadFail() {

                                    // On failure the portrait field keeps its previous value, so
                                    // save sends either an earlier upload or no portrait.
                                    mHandler.sendEmptyMessage(HANDLER_CANCEL_PROGRESS);

                                }
                            });

                            iu.uploadImageList(photos);

                            // The progress dialog is closed by either handler message, depending
                            // on how the upload ends.
                            ProgressDialogHelper.getInstance(this).startProgressBar(PublicMatchmakerEditInfoActivity.this, "");
                        }

                    }



                }
                break;


            default:
                break;
        }
    }
}
