/*
 * Lets the signed-in matchmaker change their avatar, nickname and self-description, then save them
 * to the server. initVar prepares the save request and takes the profile item from the intent if
 * the caller passed one. bindView fetches the item from the server when it is absent, and
 * updateInfoUI then fills the views. Tapping the avatar opens a one-photo picker; onActivityResult
 * uploads the photo and hands the refresh to mHandler. Saving posts the request, updates the
 * cached user, returns the edited item as the activity result and finishes.
 */
package com.lanlatra.matchmake.hn.vendor;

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
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.SaveMatchmakerInfoRequest;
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
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemTxtAndArrowView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HnEditInfoActivity extends ToolBarActivity {

    private static final String TAG = HnEditInfoActivity.class.getSimpleName();

    private static final int REQUEST_CODE_SELECTOR_PICS = 0;

    /**
     * Sent by the upload listener once every file is uploaded; the handler then stops the progress
     * dialog and redraws the avatar from the new portrait URL.
     */
    private static final int HANDLER_UPDATE_AVATAR = 11;

    private static final int HANDLER_UPDATE_PICS = 12;

    private static final int HANDLER_UPDATE_BIRTHDAY = 13;

    /**
     * Sent only when the upload fails, so that the progress dialog started in onActivityResult is
     * dismissed.
     */
    private static final int HANDLER_CANCEL_PROGRESS = 21;

    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.setItemView_name)
    SetItemTxtAndArrowView mNameSetItem;

    @BindView(R.id.setItemView_signature)
    SetItemTxtAndArrowView mSignatureSetItem;

    /**
     * The profile being edited: it comes from the intent extra or the server fetch, and stays null
     * until one of them succeeds, which makes onClick ignore taps.
     */
    HnUserInfoItem mHnUserInfoItem;
    private static final int DELETE_PHOTO = 290;

    /**
     * Request code shared by startActivityForResult in onClick and the switch in onActivityResult.
     */
    private final int CHOOSE_IMAGE = 292;
    private HttpProxy mHttpProxy;

    /**
     * Created once in initVar with the user token, refilled on every save, and read back in the
     * success callback to update the cached user.
     */
    SaveMatchmakerInfoRequest mSaveMatchmakerInfoRequest;

    /**
     * Upload callbacks post message codes here instead of touching views themselves; the
     * no-argument Handler uses the looper of the constructing thread, which for an activity is the
     * main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_CANCEL_PROGRESS: {
                    ProgressDialogHelper.getInstance(HnEditInfoActivity.this).stopProgressBar();
                }
                break;
                case HANDLER_UPDATE_AVATAR: {
                    //修改头像
                    ProgressDialogHelper.getInstance(HnEditInfoActivity.this).stopProgressBar();
                    // By now the upload success callback has already stored the uploaded file name
                    // as the portrait URL, so the avatar shows the new picture.
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mHnUserInfoItem.getPortraitUrl(), 100), mAvatarImageView, R.mipmap.head_t);
                }
                break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.hn_activity_edit_info);
        setStringTitle("编辑个人资料");
        ButterKnife.bind(this);
    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(this);
        // No item came with the intent, so it is loaded from the server using the current user's
        // id.
        if (mHnUserInfoItem == null) {
            String hnId = BaseInfo.getInstance().getmUserInfo().getId();
            GetMatchmakerInfoRequest getMatchmakerInfoRequest = new GetMatchmakerInfoRequest();
            //请求接口
            getMatchmakerInfoRequest.setUserToken(BaseInfo.getUserToken());
            getMatchmakerInfoRequest.setMatchmakerUserId(hnId);
            mHttpProxy.post(getMatchmakerInfoRequest, new HttpProxy.OnResponse<GetMatchmakerInfoResponse>() {
                @Override
                public void onResponse(GetMatchmakerInfoResponse result) {
                    // A result that is not OK closes the screen; an OK result with no matchmaker
                    // info leaves the views unfilled without closing.
                    if (result.isResultOk()) {
                        if (result.getMatchmakerInfo() != null) {
                            mHnUserInfoItem = result.getMatchmakerInfo();
                            updateInfoUI();
                        }
                    } else {
                        finish();
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    // A network error shows a prompt and closes the screen, so it is never left
                    // open with no data to edit.
                    HttpResponseHelper.exceptionPrompt(HnEditInfoActivity.this, errorMsg);
                    finish();
                }
            });
        } else {
            // The item arrived through the intent, so the views are filled without a network call.
            updateInfoUI();
        }
    }

    /**
     * Needs mHnUserInfoItem to be non-null; it also relabels the right toolbar button as save, and
     * that button is the save trigger in onClick.
     */
    private void updateInfoUI() {
        //选中头像
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mHnUserInfoItem.getPortraitUrl(), 100), mAvatarImageView, R.mipmap.head_t);
        mNameSetItem.setDescription(mHnUserInfoItem.getNickname());
        //签名
        mSignatureSetItem.setDescription(mHnUserInfoItem.getDescription());
        //右上角保存
        getRightBtn().setText(R.string.save);
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initVar(Bundle savedInstanceState) {
        mSaveMatchmakerInfoRequest = new SaveMatchmakerInfoRequest();
        mSaveMatchmakerInfoRequest.setUserToken(BaseInfo.getUserToken());
        // Same extra key as the result intent written after a successful save, so the caller sends
        // and receives the item under one key.
        mHnUserInfoItem = (HnUserInfoItem) getIntent().getSerializableExtra("intent_hnuserinfo");
    }

    @OnClick({R.id.img_avatar, R.id.toolbar_right})
    public void onClick(View view) {
        // Both branches read mHnUserInfoItem, so taps before loading finishes do nothing.
        if (mHnUserInfoItem == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_right: {
                //保存
                String name = mNameSetItem.getDescription().toString().trim();
                String dest = mSignatureSetItem.getDescription().toString();
                if (dest.length() > 500) {
                    CustomToast.showToast(this, "红娘介绍字数请控制在500字内");
                    return;
                }
                // Portrait URL and birthday come from the item, whose portrait may have just been
                // replaced by an upload; city and province come from the cached user's service
                // codes.
                mSaveMatchmakerInfoRequest.setPortraitUrl(mHnUserInfoItem.getPortraitUrl());
                mSaveMatchmakerInfoRequest.setNickname(name);
                mSaveMatchmakerInfoRequest.setBirthday(mHnUserInfoItem.getBirthday());
                mSaveMatchmakerInfoRequest.setCityCode(BaseInfo.getInstance().getmUserInfo().getServiceCityCode());
                mSaveMatchmakerInfoRequest.setProvinceCode(BaseInfo.getInstance().getmUserInfo().getServiceProvinceCode());
                mSaveMatchmakerInfoRequest.setDescription(mSignatureSetItem.getDescription().toString());
                // The item is changed before the request is sent, so these edits stay on it in
                // memory even if the save fails.
                mHnUserInfoItem.setNickname(name);
                mHnUserInfoItem.setDescription(mSaveMatchmakerInfoRequest.getDescription());
                // Both callbacks below stop this dialog, on success and on error alike.
                ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
                mHttpProxy.post(mSaveMatchmakerInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        ProgressDialogHelper.getInstance(HnEditInfoActivity.this).stopProgressBar();
                        if (!result.isResultOk()) {
                            CustomToast.showToast(HnEditInfoActivity.this, result.getMessageToPrompt());
                            return;
                        } else {
                            CustomToast.showToast(HnEditInfoActivity.this, R.string.action_success);
                            // The globally cached user gets the saved values, so other screens
                            // read the new profile without fetching it again.
                            UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                            userInfoItem.setPortraitUrl(mSaveMatchmakerInfoRequest.getPortraitUrl());
                            userInfoItem.setNickname(mSaveMatchmakerInfoRequest.getNickname());
                            userInfoItem.setBirthday(mSaveMatchmakerInfoRequest.getBirthday());
                            userInfoItem.setCityCode(mSaveMatchmakerInfoRequest.getCityCode());
                            userInfoItem.setProvinceCode(mSaveMatchmakerInfoRequest.getProvinceCode());

                            // The birthday is parsed as yyyy-MM-dd, e.g. "1990-05-20", and the age
                            // is recomputed from it; an unparsable or null birthday is caught and
                            // the age keeps its old value.
                            try {
                                SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date mydate = myFormatter.parse(mSaveMatchmakerInfoRequest.getBirthday());
                                mHnUserInfoItem.setAge(CommonUtils.getAge(mydate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Hands the edited item back to the caller with RESULT_OK.
                            Intent resultData = new Intent();
                            resultData.putExtra("intent_hnuserinfo", mHnUserInfoItem);
                            setResult(RESULT_OK, resultData);
                            finish();
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        ProgressDialogHelper.getInstance(HnEditInfoActivity.this).stopProgressBar();
                        HttpResponseHelper.exceptionPrompt(HnEditInfoActivity.this, errorMsg);
                    }
                });
            }
            break;

            // Opens the picker limited to one photo and flagged as a head image; the choice comes
            // back through onActivityResult with CHOOSE_IMAGE.
            case R.id.img_avatar:
                //修改头像
                Intent rdIntent1 = new Intent(HnEditInfoActivity.this, PhotoSelectorActivity.class);
                //最大的图片数量
                rdIntent1.putExtra("intent_photo_num_limit", 1);
                rdIntent1.putExtra("isHead", true);
                startActivityForResult(rdIntent1, CHOOSE_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_IMAGE:
                if (null == data || null == data.getExtras())
                    return;
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (null == photos || photos.isEmpty())
                    return;

                StringBuffer sb = new StringBuffer();
                for (PhotoModel photo : photos) {
                    sb.append(photo.getOriginalPath() + "\r\n");
                }
                photos.get(0).getOriginalPath();
                // Collects the uploaded file names; with the one-photo limit it ends up holding a
                // single name, which becomes the portrait URL.
                final StringBuilder builder = new StringBuilder();
                if (null == photos || photos.isEmpty())
                    return;
                ImageUploader imageUploader = new ImageUploader();
                // Only the success and failure callbacks act: success stores the name and posts
                // HANDLER_UPDATE_AVATAR, and failure posts HANDLER_CANCEL_PROGRESS.
                imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                    @Override
                    public void onRecordUploading(int uploadPosition) {

                    }

                    @Override
                    public void onOneItemOfRecordUploadSuccess(int uploadPosition, PhotoModel photoModel, String newfileName) {
                        String.format("--- onRecordUploading %d %s %s ", uploadPosition, photoModel.getOriginalPath(), newfileName);
                        builder.append(newfileName);

                    }

                    @Override
                    public void onRecordUploadSuccess() {

                        mHnUserInfoItem.setPortraitUrl(builder.toString());

                        Logs.d(TAG, "---- onRecordUploadSuccess :" + WebAddressAdapter.toCirclePicUrl(mHnUserInfoItem.getPortraitUrl(), 100));

                        mHandler.sendEmptyMessage(HANDLER_UPDATE_AVATAR);
                    }

                    @Override
                    public void onRecordUploadFail() {

                        mHandler.sendEmptyMessage(HANDLER_CANCEL_PROGRESS);
                    }
                });

                imageUploader.uploadImageList(photos);
                // The progress dialog is closed by whichever handler message the upload listener
                // sends.
                ProgressDialogHelper.getInstance(HnEditInfoActivity.this).startProgressBar(HnEditInfoActivity.this, "");
                break;
        }
    }


}
