/*
 * Collects a user's real name, ID-card number and three ID photos and submits them for identity
 * review. On start, bindView asks the server for existing auth info and, when submission is not
 * allowed, fills in the form and locks it. Front and back photos come from the ID-card camera
 * through onActivityResult, and the hand-held photo comes from a picture selector; each is kept as
 * a one-item path list. Submitting validates the text, uploads the photo lists one at a time with
 * the shared tag field tracking the step, then posts the collected photo strings with the name and
 * number. A posted event string can unlock the form again.
 */
package com.lanlatra.matchmake.ui.login.auth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.wildma.idcardcamera.utils.FileUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityNameAuthenticationBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoRequest;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoResponse;
import com.lanlatra.matchmake.model.SaveUserRealNameAuthRequest;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.common.util.IdcardUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthIdentityActivity extends BaseActivity<ActivityNameAuthenticationBinding> {

    /**
     * Event string that eventRefreshAuthStatus compares against; any other string delivered to
     * that subscriber is ignored.
     */
    public static final String REFRESH_SUBMIT_BUTTON_ID = "refresh_submit_button_id";
    /**
     * Each photo list holds at most one path, because every writer clears it before adding; an
     * empty list means that photo has not been taken or chosen on this screen.
     */
    private List<String> frontPic = new ArrayList<>();
    private List<String> handHoldPic = new ArrayList<>();
    private List<String> bgPic = new ArrayList<>();
    private LoadingDialog mDialog;
    private String mName;
    private String idNum;
    /**
     * These three hold the text gathered by the uploader for the hand-held, front and back photos;
     * each stays null until its upload step succeeds and is reset to empty after a rejected
     * submission.
     */
    private String handHold;
    private String positivePic;
    private String negativePic;
    private Dialog mClearCacheDialog;
    /**
     * Current upload step: 1 front, 2 back, 3 hand-held; the shared upload callback reads it to
     * pick which field receives the result and what to upload next.
     */
    private int tag = 0;

    private static final int CHOOSE_UPSIDE_OK = 289, CHOOSE_BACKSIDE_OK = 290, CHOOSE_PHOTO_OK = 291;

    private static String APP_IMAGE_DIR;//压缩图片缓存路径
    private static final String SP_INFO = "PhotoSelectorActivity";
    private static final String SP_KEY_UUID = "UUID";
    String UUid = "";

    @Override
    protected int layoutResId() {
        return R.layout.activity_name_authentication;
    }

    @Override
    public void initView() {
        //获得拍照后照片的缓存地址
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Prefers external cache storage when it is mounted, otherwise falls back to the app's
            // internal cache.
            APP_IMAGE_DIR = getExternalCacheDir().getAbsolutePath() + File.separator;
        } else {
            APP_IMAGE_DIR = getCacheDir().getAbsolutePath() + File.separator;
        }

        // Starts disabled; only checkClickable and clickable turn it back on.
        dataBinding.auiBtnComplete.setEnabled(false);

        if ("2".equals(BoxUtil.getInstance().getUserInfoBean().getCompanyAuthStatus())) {
            dataBinding.ahaEtName.setText(BoxUtil.getInstance().getUserInfoBean().getRealName());
        }
        // Runs after the button is disabled, so a locking server response leaves the form locked.
        bindView();
    }


    @Override
    protected void initModel() {
        mDialog = new LoadingDialog(this);
    }

    @Override
    protected void initListener() {
        // All four views route to OnClick, which dispatches on the view id.
        dataBinding.ahaIvBackground.setOnClickListener(this::OnClick);
        dataBinding.ahaIvIdCard.setOnClickListener(this::OnClick);
        dataBinding.ahaIvFront.setOnClickListener(this::OnClick);
        dataBinding.auiBtnComplete.setOnClickListener(this::OnClick);

        dataBinding.ahaEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rechecks all inputs, so clearing either field disables the submit
                // button again.
                checkClickable();
            }
        });
        dataBinding.ahaEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClickable();
            }
        });
    }

    public void bindView() {
        GetUserCarAuthInfoRequest infoRequest = new GetUserCarAuthInfoRequest();
        infoRequest.setType(1);
        infoRequest.setUserToken(ZYApp.getInstance().getToken());
        BaseRequest<GetUserCarAuthInfoRequest> getUserCarAuthInfoRequestBaseRequest = new BaseRequest<>(infoRequest);
        getHttpService().getUserCarAuthInfo(getUserCarAuthInfoRequestBaseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserCarAuthInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserCarAuthInfoResponse getRealNameInfoResponse) {
                        if (getRealNameInfoResponse.isResultOk()) {
                            // When submission is not allowed, the form is locked and filled with
                            // server values; the photo lists stay empty, so these images are only
                            // displayed and never re-uploaded.
                            if (getRealNameInfoResponse.getIsCanSubmit() == 0) {
                                unClickable();

                                dataBinding.ahaEtName.setText(getRealNameInfoResponse.getRealName());
                                // Setting text fires the watchers, which call checkClickable; with
                                // empty photo lists that keeps the button disabled.
                                dataBinding.ahaEtIdCard.setText(getRealNameInfoResponse.getIdentityNo());

                                // Each load falls back to a local placeholder image if the server
                                // photo is unavailable.
                                GlideUtils.loadImageNormal(AuthIdentityActivity.this, WebAddressAdapter.toPicUrl(getRealNameInfoResponse.getFrontPhoto()), dataBinding.ahaIvFront, R.mipmap.ic_id_just);
                                GlideUtils.loadImageNormal(AuthIdentityActivity.this, WebAddressAdapter.toPicUrl(getRealNameInfoResponse.getBackPhoto()), dataBinding.ahaIvBackground, R.mipmap.ic_id_back);
                                GlideUtils.loadImageNormal(AuthIdentityActivity.this, WebAddressAdapter.toPicUrl(getRealNameInfoResponse.getGroupPhoto()), dataBinding.ahaIvIdCard, R.mipmap.ic_id);
                            }
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshAuthStatus(String type) {
        // clickable enables everything first, then checkClickable immediately disables the button
        // again unless both fields and all three photos are present, so the order matters.
        if (type.equals(REFRESH_SUBMIT_BUTTON_ID)) {
            clickable();
            checkClickable();
        }
    }

    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.aha_iv_background:
                catchPicture(1);
                break;
            case R.id.aha_iv_id_card:
                PictureSelectUtil.selectIdCardPicture(this, new PictureSelectUtil.OnSelectPicture() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used; an empty result keeps the previous
                        // photo.
                        if (result.size() > 0) {
                            Logs.v("手持身份证", PictureSelectUtil.getPath(result.get(0)));
                            handHoldPic.clear();
                            handHoldPic.add(PictureSelectUtil.getPath(result.get(0)));

                            Glide.with(AuthIdentityActivity.this)
                                    .asBitmap()
                                    .load(PictureSelectUtil.getPath(result.get(0)))
                                    .into(dataBinding.ahaIvIdCard);
                            checkClickable();
                        }
                    }
                }, 308, 204);
                break;
            case R.id.aha_iv_front:
                catchPicture(2);
                break;
            case R.id.aui_btn_complete:
                mName = dataBinding.ahaEtName.getText().toString();
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(dataBinding.ahaEtIdCard.getText().toString())) {
                    ToastUtils.showToast("请填写身份证号码");
                    return;
                }
                // Text containing an asterisk is not copied into idNum, so validation and
                // submission use whatever idNum already held.
                if (!dataBinding.ahaEtIdCard.getText().toString().contains("*")) {
                    idNum = dataBinding.ahaEtIdCard.getText().toString();
                }
                if (!IdcardUtils.IDCardValidate(idNum)) {
                    SoftKeyBoardUtil.show(dataBinding.ahaEtIdCard);
                    ToastUtils.showToast("身份证号码输入有误");
                    return;
                }
                // The dialog is shown and the button disabled so a second tap cannot start another
                // upload chain while this one runs.
                mDialog.show();
                dataBinding.auiBtnComplete.setEnabled(false);
                // The chain starts with the first non-empty list in the order front, back,
                // hand-held; later steps continue from onRecordUploadSuccess.
                if (frontPic.size() > 0) {
                    tag = 1;
                    uplodeHead(frontPic);
                } else if (bgPic.size() > 0) {
                    tag = 2;
                    uplodeHead(bgPic);
                } else if (handHoldPic.size() > 0) {
                    tag = 3;
                    uplodeHead(handHoldPic);
                } else {
                    // Reached only when all three lists are empty; the request then carries
                    // whatever photo strings the fields already hold.
                    postRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param type 1，反面；2，正面；
     */
    private void catchPicture(int type) {
        IDCardCamera.create(AuthIdentityActivity.this)
                .openCamera(type);
    }


    /**
     * A fresh StringBuilder is created for each call, so results from one step never mix with
     * another; a null or empty list does nothing, and no callback fires.
     */
    private void uplodeHead(List<String> imageList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (imageList != null && !imageList.isEmpty()) {
            ImageUploader imageUploader = new ImageUploader();
            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onOneItemOfRecordUploadSuccess(int index, String url, String s) {
                    String ss = String.format("--- onRecordUploading %d %s %s ", index, url, s);
                    // Appends each item's returned string in callback order; with one-item lists
                    // the result is that single string.
                    stringBuilder.append(s);
                }

                // Uploads front, back and hand-held photos one after another, then submits
                @Override
                public void onRecordUploadSuccess() {
                    // Example: with front and hand-held photos but no back photo, tag 1 stores
                    // positivePic, finds bgPic empty, sets tag 3 and uploads the hand-held photo;
                    // case 3 then stores handHold and posts, leaving negativePic unchanged.
                    switch (tag) {
                        case 1:
                            positivePic = stringBuilder.toString();
                            if (bgPic.size() > 0) {
                                tag = 2;
                                uplodeHead(bgPic);
                            } else if (handHoldPic.size() > 0) {
                                tag = 3;
                                uplodeHead(handHoldPic);
                            } else {
                                postRequest();
                            }
                            break;
                        case 2:
                            negativePic = stringBuilder.toString();
                            if (handHoldPic.size() > 0) {
                                tag = 3;
                                uplodeHead(handHoldPic);
                            } else {
                                postRequest();
                            }
                            break;
                        case 3:
                            handHold = stringBuilder.toString();
                            postRequest();
                            break;
                    }
                }

                @Override
                public void onRecordUploadFail() {
                    // runOnUiThread posts the button change to the main thread, re-enabling submit
                    // so the user can retry.
                    runOnUiThread(() -> dataBinding.auiBtnComplete.setEnabled(true));
                    mDialog.dismiss();
                }

                @Override
                public void onRecordUploading(int index) {
                }
            });
            imageUploader.uploadImageList(imageList);
        }
    }

    /**
     * Sends the fields as they stand; a photo field whose upload step was skipped keeps its
     * earlier value.
     */
    private void postRequest() {
        SaveUserRealNameAuthRequest request = new SaveUserRealNameAuthRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setRealName(mName);
        request.setIdentityNo(idNum);
        request.setFrontPhoto(positivePic);
        request.setBackPhoto(negativePic);
        request.setGroupPhoto(handHold);
        BaseRequest<SaveUserRealNameAuthRequest> saveUserRealNameAuthRequestBaseRequest = new BaseRequest<>(request);
        getHttpService().saveUserRealNameAuth(saveUserRealNameAuthRequestBaseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        // A successful save locks the form in the under-review state.
                        if (reponse.isResultOk()) {
                            toast("提交成功，请等待审核");
                            unClickable();
                        } else {
                            // Clears the uploaded photo strings but keeps the local photo lists,
                            // so the next submit uploads every photo again.
                            positivePic = "";
                            negativePic = "";
                            handHold = "";
                            toast(reponse.getMessageToPrompt());
                            dataBinding.auiBtnComplete.setEnabled(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after either outcome, so the dialog is dismissed on success and on
                        // rejection alike.
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the ID-card camera's result code are handled; any other result is
        // ignored.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                // Request codes 1 and 2 match the values catchPicture passes: 1 fills the
                // back-photo list, 2 the front.
                if (requestCode == 1) {
                    Logs.v("身份证反面", imagePath);
                    bgPic.clear();
                    bgPic.add(imagePath);
                    dataBinding.ahaIvBackground.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                } else if (requestCode == 2) {
                    Logs.v("身份证正面", imagePath);
                    frontPic.clear();
                    frontPic.add(imagePath);
                    dataBinding.ahaIvFront.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                }
                // Runs only when a non-empty path arrived, after the matching list is updated.
                checkClickable();
            }
        }
    }


    private void checkClickable() {
        // Enables submit only when both text fields are non-empty and all three photo lists hold a
        // path; any missing input disables it.
        if (!TextUtils.isEmpty(dataBinding.ahaEtName.getText().toString())
                && !TextUtils.isEmpty(dataBinding.ahaEtIdCard.getText().toString())
                && frontPic.size() > 0 && handHoldPic.size() > 0 && bgPic.size() > 0) {
            dataBinding.auiBtnComplete.setEnabled(true);
        } else {
            dataBinding.auiBtnComplete.setEnabled(false);
        }
    }

    /**
     * Locks every input and relabels the button as under review; clickable reverses each of these
     * changes.
     */
    private void unClickable() {
        dataBinding.auiBtnComplete.setEnabled(false);
        dataBinding.auiBtnComplete.setText("审核中");
        dataBinding.ahaIvFront.setEnabled(false);
        dataBinding.ahaIvBackground.setEnabled(false);
        dataBinding.ahaIvIdCard.setEnabled(false);
        dataBinding.ahaEtName.setEnabled(false);
        dataBinding.ahaEtIdCard.setEnabled(false);
    }

    private void clickable() {
        dataBinding.auiBtnComplete.setText("立即认证");
        dataBinding.auiBtnComplete.setEnabled(true);
        dataBinding.ahaIvFront.setEnabled(true);
        dataBinding.ahaIvBackground.setEnabled(true);
        dataBinding.ahaIvIdCard.setEnabled(true);
        dataBinding.ahaEtName.setEnabled(true);
        dataBinding.ahaEtIdCard.setEnabled(true);
    }


    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus before teardown so no further events reach this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Clears the ID-card camera library's cache after the activity is torn down.
        FileUtils.clearCache(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen: it logs the user out, opens password login
        // and finishes this activity.
        ZYApp.getInstance().loginOut();
        startActivity(new Intent(this, LoginWithPasswordActivity.class));
        finish();
    }
}
