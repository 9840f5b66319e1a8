/*
 * Lets the user submit a real-name identity check made of a name, an ID number and three camera
 * photos: the ID front, the ID back and a photo holding the ID. initView sets up the layout and
 * text watchers. bindView asks the server for the current status and locks the form when it
 * reports that submission is not allowed. Each photo tap launches the camera into a cache file
 * named by a fresh UUID. On confirmation, new photos upload one list at a time in front, back,
 * hand-held order, steered by the shared tag field, and then postRequest sends the server file
 * names with the name and ID number.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoRequest;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoResponse;
import com.lanlatra.matchmake.model.SaveUserRealNameAuthRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.IdcardUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.adapter.AuthHnItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 实名认证
 */

public class AuthIdentityActivity extends ToolBarActivity {

    /**
     * Set in initView to the external cache directory when storage is mounted, or the internal one
     * otherwise, always ending in a separator; catchPicture and onActivityResult both build the
     * photo path from it, so initView must run first.
     */
    private static String APP_IMAGE_DIR;
    /**
     * Request codes handed to the camera and matched in onActivityResult to decide which photo
     * slot receives the picture.
     */
    private static final int CHOOSE_UPSIDE_OK = 289;
    private static final int CHOOSE_BACKSIDE_OK = 290;
    private static final int CHOOSE_PHOTO_OK = 291;
    /**
     * Preferences file and key holding the UUID of the latest camera file; initView reads it back,
     * so onActivityResult can rebuild the same path after the activity is recreated.
     */
    private static final String SP_INFO = "PhotoSelectorActivity";
    private static final String SP_KEY_UUID = "UUID";
    /**
     * Posting this string on EventBus makes eventRefreshAuthStatus unlock the form again.
     */
    public static final String REFRESH_SUBMIT_BUTTON_ID = "refresh_submit_button_id";

    /**
     * 姓名
     */
    @BindView(R.id.aha_et_name)
    EditText mNameTV;
    /**
     * 身份证号码
     */
    @BindView(R.id.aha_et_id_card)
    EditText mIDCardNumTV;
    /**
     * 身份证正面
     */
    @BindView(R.id.aha_iv_front)
    ImageView mIdCardfrontIV;
    /**
     * 错误背面提示
     */
    @BindView(R.id.aha_tv_wrong_background)
    TextView mIdCardBackgroundTV;
    /**
     * 手持身份证照片
     */
    @BindView(R.id.aha_iv_id_card)
    ImageView mIdCardIV;
    /**
     * 身份证背面
     */
    @BindView(R.id.aha_iv_background)
    ImageView mIdCardBackgroundIV;
    /**
     * 完成按钮
     */
    @BindView(R.id.aui_btn_complete)
    Button mCompleteBTN;

    /**
     * Posts the save request; onDestroy cancels whatever is still pending.
     */
    private HttpProxy mHttpProxy;
    /**
     * Holds the submit confirmation dialog built in OnClick.
     */
    private Dialog mClearCacheDialog;
    private AuthHnItem authHnItem;
    /**
     * 真实姓名
     */
    private String mName;
    /**
     * 身份证号码
     */
    private String idNum;

    /**
     * 身份证正面照
     */
    private String positivePic;
    /**
     * 身份证背面照
     */
    private String negativePic;
    /**
     * 手持身份证照片
     */
    private String handHold;

    /**
     * Each list holds at most one photo, replaced in onActivityResult; a non-empty list means a
     * new photo was taken for that slot and must be uploaded before posting.
     */
    private List<PhotoModel> frontPic = new ArrayList<>();
    private List<PhotoModel> handHoldPic = new ArrayList<>();
    private List<PhotoModel> bgPic = new ArrayList<>();
    /**
     * Which list uplodeHead is uploading: 1 front, 2 back, 3 hand-held; onRecordUploadSuccess
     * reads it to store the server name in the right field and to choose the next step.
     */
    private int tag = 0;

    /**
     * Base name, without ".jpg", of the current camera output file inside APP_IMAGE_DIR.
     */
    String UUid = "";


    /**
     * Status query sent once from bindView.
     */
    GetUserCarAuthInfoRequest getUserCarAuthInfoRequest = new GetUserCarAuthInfoRequest();


    @Override
    public void initView() {
        setContentView(R.layout.activity_auth_identity);
        ButterKnife.bind(this);
        setStringTitle("实名认证");
        mHttpProxy = new HttpProxy(this);
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            APP_IMAGE_DIR = getExternalCacheDir().getAbsolutePath()
                    + File.separator;
        } else {
            APP_IMAGE_DIR = getCacheDir().getAbsolutePath() + File.separator;
        }
        // The button starts disabled and only checkClickable turns it on, once every text field
        // and photo slot is filled.
        mCompleteBTN.setEnabled(false);

        SharedPreferences sp = getSharedPreferences(SP_INFO, MODE_PRIVATE);
        UUid = sp.getString(SP_KEY_UUID, "");
        // The name is prefilled from stored user info only when the stored company auth status
        // equals 2.
        if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
            mNameTV.setText(BaseInfo.getInstance().getmUserInfo().getRealName());
        }
        // Both watchers call checkClickable after every edit, so the button state follows the form
        // as the user types.
        mNameTV.addTextChangedListener(new TextWatcher() {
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
        mIDCardNumTV.addTextChangedListener(new TextWatcher() {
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

    /**
     * Static helper that starts this screen from any context.
     */
    public static void intentAction(Context context) {
        Intent intent = new Intent(context, AuthIdentityActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void bindView() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        getUserCarAuthInfoRequest.setUserToken(BaseInfo.getUserToken());
        getUserCarAuthInfoRequest.setType(1);

        // The query runs on the io scheduler and its result is handled on the main thread because
        // it touches views. When the response is OK and getIsCanSubmit is 0, the form is locked
        // and filled with the stored name, ID number and three photo URLs, each with the n12_pic3
        // placeholder; an error leaves the form unchanged.
        OkHttpHelper
                .instance(this)
                .createObservable(getUserCarAuthInfoRequest, GetUserCarAuthInfoResponse.class,
                        AuthIdentityActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetUserCarAuthInfoResponse>() {
                    @Override
                    public void call(GetUserCarAuthInfoResponse result) {
                        if (result.isResultOk()) {
                            if (result.getIsCanSubmit() == 0) {
                                unClickable();
                                mNameTV.setText(result.getRealName());
                                mIDCardNumTV.setText(result.getIdentityNo());
                                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getFrontPhoto()), mIdCardfrontIV, R.mipmap.n12_pic3);
                                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getBackPhoto()), mIdCardBackgroundIV, R.mipmap.n12_pic3);
                                CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getGroupPhoto()), mIdCardIV, R.mipmap.n12_pic3);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });


    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Receives every String posted to the bus on the main thread, but only
     * REFRESH_SUBMIT_BUTTON_ID acts: clickable enables everything, then checkClickable disables
     * the button again if any text or photo is still missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshAuthStatus(String id) {
        if (id.equals(REFRESH_SUBMIT_BUTTON_ID)) {
            clickable();
            checkClickable();
        }
    }


    /**
     * One handler for the complete button and the three photo views; the binding class routes
     * their clicks here.
     */
    @OnClick({R.id.aui_btn_complete, R.id.aha_iv_front, R.id.aha_iv_background, R.id.aha_iv_id_card})
    void OnClick(View view) {
        switch (view.getId()) {
            //完成
            case R.id.aui_btn_complete:


                // Checks run in order name, ID text, then ID validity; each failure shows a toast
                // and returns before any dialog appears.
                mName = mNameTV.getText().toString();
                if (TextUtils.isEmpty(mName)) {
                    CustomToast.showToast(this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(mIDCardNumTV.getText().toString())) {
                    CustomToast.showToast(this, "请填写身份证号码");
                    return;
                }
                // Text containing "*" is not copied into idNum, so idNum keeps whatever value it
                // already held.
                if (!mIDCardNumTV.getText().toString().contains("*")) {
                    idNum = mIDCardNumTV.getText().toString();
                }

                // A number that fails IdcardUtils validation gets focus and the soft keyboard, so
                // the user can correct it at once.
                if (!IdcardUtils.IDCardValidate(idNum)) {
                    mIDCardNumTV.setFocusable(true);
                    mIDCardNumTV.setFocusableInTouchMode(true);
                    mIDCardNumTV.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mIDCardNumTV, 0);
                    CustomToast.showToast(this, "身份证号码输入有误");
                    return;
                }

                ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                builder.setMessage("确定提交认证信息？")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.dismiss();
                                    }
                                });
                // Confirming shows a non-cancelable progress bar and disables the button, then
                // starts the first upload in front, back, hand-held order; with no new photos it
                // posts straight away using the current photo fields.
                builder.setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                ProgressDialogHelper.getInstance(AuthIdentityActivity.this).startProgressBar(AuthIdentityActivity.this, "");
                                ProgressDialogHelper.getInstance(AuthIdentityActivity.this).setCancelable(false);
                                mCompleteBTN.setEnabled(false);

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

                                    postRequest();
                                }
                            }
                        });
                // A new dialog is created on each tap and shown only if it is not already visible.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }


                break;
            //正面
            case R.id.aha_iv_front:
                catchPicture(CHOOSE_UPSIDE_OK);

                break;

            //手持身份证照片
            case R.id.aha_iv_id_card:
                catchPicture(CHOOSE_PHOTO_OK);
                break;

            //背面
            case R.id.aha_iv_background:
                catchPicture(CHOOSE_BACKSIDE_OK);
                break;
            default:
                break;
        }
    }

    /**
     * A new UUID is saved before the camera opens, so onActivityResult builds the same path; for
     * UUID "abc" the photo lands at APP_IMAGE_DIR + "abc.jpg".
     */
    private void catchPicture(int request_code) {
        UUid = UUID.randomUUID().toString();
        getSharedPreferences(SP_INFO, MODE_PRIVATE).edit().putString(SP_KEY_UUID, UUid).apply();
        // 检查相机是否可用，检查后立即释放，以便拍照程序使用
        try {
            Camera camera = Camera.open();
            if (camera != null) {
                camera.release();
            }
        } catch (RuntimeException re) {
            // If opening the camera throws, the photoselector alert is shown and no capture is
            // launched.
            com.photoselector.util.CommonUtils.alertDialog(this);
            return;
        }
        // The output file is shared through the FileProvider authority, and the read and write
        // grant flags let the camera app write the image into it.
        com.photoselector.util.CommonUtils.launchActivityForResult(
                this,
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, "com.lanlatra.matchmake.fileprovider", new File(APP_IMAGE_DIR
                                + UUid + ".jpg")))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION),
                request_code);
    }

    /**
     * Uploads one list through a new ImageUploader; each uploaded item's server name is appended
     * to builder, so for these one-photo lists builder ends up holding exactly that name. A null
     * or empty list returns without any callback, so the chain does not continue.
     */
    private void uplodeHead(List<PhotoModel> head) {

        final StringBuffer sb  = new StringBuffer("");
        final StringBuilder builder = new StringBuilder();

        if (head == null || head.isEmpty()) {
            return;
        }
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            //图片上传进度（多张图片上传）。
            @Override
            public void onRecordUploading(int progress) {
            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                // onServerName: 上传成功后图片在服务器的文件名字
                String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                builder.append(onServerName);
            }

            @Override
            public void onRecordUploadSuccess() {

                // Stores builder's text in the field for the current tag, then moves on to the
                // next non-empty list in front, back, hand-held order, or posts. Example: front
                // and hand-held photos only: case 1 sets positivePic, bgPic is empty so tag
                // becomes 3 and handHoldPic uploads, then case 3 sets handHold and calls
                // postRequest.
                switch (tag){
                    case 1:
                        positivePic = builder.toString();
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
                        negativePic = builder.toString();

                        if (handHoldPic.size() > 0) {
                            tag = 3;
                            uplodeHead(handHoldPic);
                        } else {
                            postRequest();
                        }


                        break;
                    case 3:
                        handHold = builder.toString();

                        postRequest();

                        break;
                    default:
                        break;
                }

            }

            // On failure the progress bar is stopped and the button re-enabled on the UI thread;
            // server names stored by earlier uploads in the chain stay in their fields.
            @Override
            public void onRecordUploadFail() {
                runOnUiThread(() -> {
                    ProgressDialogHelper.getInstance(AuthIdentityActivity.this).stopProgressBar();
                    mCompleteBTN.setEnabled(true);
                });
            }

        });

        imageUploader.uploadImageList(head);
    }

    /**
     * Sends the name, idNum and the three server file names; a photo field not set by an upload
     * keeps its earlier value, which is null until first assigned.
     */
    private void postRequest() {
        SaveUserRealNameAuthRequest saveUserRealNameAuthRequest = new SaveUserRealNameAuthRequest();
        saveUserRealNameAuthRequest.setUserToken(BaseInfo.getUserToken());
        saveUserRealNameAuthRequest.setRealName(mName);
        saveUserRealNameAuthRequest.setIdentityNo(idNum);
        saveUserRealNameAuthRequest.setFrontPhoto(positivePic);
        saveUserRealNameAuthRequest.setBackPhoto(negativePic);
        saveUserRealNameAuthRequest.setGroupPhoto(handHold);

        mHttpProxy.post(saveUserRealNameAuthRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                ProgressDialogHelper.getInstance(AuthIdentityActivity.this).stopProgressBar();
                // Success locks the form through unClickable, leaving the button gray and labelled
                // as under review.
                if (result.isResultOk()) {
                    CustomToast.showToast(AuthIdentityActivity.this, "提交成功，请等待审核");
                    String content = mName;
                    unClickable();
                } else {
                    positivePic ="";
                    negativePic ="";
                    handHold ="";
                    CustomToast.showToast(AuthIdentityActivity.this, result.getMessage().get(1));
                    mCompleteBTN.setEnabled(true);
                }
            }

            // A transport error resets the same fields and button as a rejection, without showing
            // a toast.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                positivePic ="";
                negativePic ="";
                handHold ="";
                ProgressDialogHelper.getInstance(AuthIdentityActivity.this).stopProgressBar();
                mCompleteBTN.setEnabled(true);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //正面
            case CHOOSE_UPSIDE_OK:
                if (resultCode == RESULT_OK) {
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    frontPic.clear();
                    frontPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///"
                            + frontPic.get(0).getOriginalPath(), mIdCardfrontIV);
                    checkClickable();
                }
                break;
            //手持身份证照片
            case CHOOSE_PHOTO_OK:
                if (resultCode == RESULT_OK) {
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    handHoldPic.clear();
                    handHoldPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///"
                            + handHoldPic.get(0).getOriginalPath(), mIdCardIV);
                    checkClickable();


                }
                break;
            //背面
            case CHOOSE_BACKSIDE_OK:
                if (resultCode == RESULT_OK) {
                    // A new back photo also hides the wrong-back hint text.
                    mIdCardBackgroundTV.setVisibility(View.GONE);
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    bgPic.clear();
                    bgPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///"
                            + bgPic.get(0).getOriginalPath(), mIdCardBackgroundIV);
                    checkClickable();

                }
                break;
            default:
                break;
        }
    }

    /**
     * The button is enabled only when both texts are non-empty and all three lists hold a photo;
     * otherwise it is disabled and given the gray background.
     */
    private void checkClickable() {
        if (TextUtils.isEmpty(mNameTV.getText().toString()) || TextUtils.isEmpty(mIDCardNumTV.getText().toString()) || frontPic.size() <= 0 || handHoldPic.size() <= 0 || bgPic.size() <= 0) {
            mCompleteBTN.setEnabled(false);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_theme_gray);

        } else {

            mCompleteBTN.setEnabled(true);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
        }

    }
    /**
     * Puts the form into the under-review state: the button is disabled and relabelled, and all
     * photo views and text fields stop accepting input.
     */
    private void unClickable(){
        mCompleteBTN.setEnabled(false);

        mCompleteBTN.setText("审核中");
        mCompleteBTN.setBackgroundResource(R.drawable.btn_theme_gray);
        mIdCardfrontIV.setEnabled(false);
        mIdCardBackgroundIV.setEnabled(false);
        mIdCardIV.setEnabled(false);
        mNameTV.setEnabled(false);
        mIDCardNumTV.setEnabled(false);
    }
    /**
     * Reverses unClickable and restores the start label; callers follow it with checkClickable to
     * re-apply the completeness rule.
     */
    private void clickable(){

        mCompleteBTN.setText("立即认证");
        mCompleteBTN.setEnabled(true);
        mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
        mIdCardfrontIV.setEnabled(true);
        mIdCardBackgroundIV.setEnabled(true);
        mIdCardIV.setEnabled(true);
        mNameTV.setEnabled(true);
        mIDCardNumTV.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and the EventBus registration is dropped before
        // super.onDestroy, so no callback reaches a destroyed screen.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
