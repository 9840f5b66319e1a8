/*
 * Shows a form for submitting either an education (type 2) or a vehicle (type 3) verification with
 * one photo, chosen by an int intent extra. bindView sets the title and hints for the type and
 * prefills the education from the user profile. initVar asks the server for the current
 * verification and, if it reports that no submission is allowed, locks the form and shows the
 * stored photo. Picking a photo or an education updates head or the education request, and
 * isClickable enables the complete button only when that type's inputs are present. Tapping
 * complete uploads the photo through ImageUploader, then posts the returned file name with the
 * matching save request; success locks the form, failure re-enables the button, and string events
 * on EventBus unlock it again.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoRequest;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoResponse;
import com.lanlatra.matchmake.common.bean.user.SaveUserCarAuthRequest;
import com.lanlatra.matchmake.common.bean.user.SaveUserEducationAuthRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.login.register.UpLoadHeadActivity;
import com.renneza.view.SetItemTxtView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuthValueActivity extends ToolBarActivity {
    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int CHOOSE_IMAGE = 292;
    /**
     * Intent extra key written by intentAction and read by bindView and initVar; a missing extra
     * reads as 0, which matches neither type.
     */
    private static final String AUTH_TYPE = "auth_type";

    //学历认证
    SaveUserEducationAuthRequest saveUserEducationAuthRequest = new SaveUserEducationAuthRequest();

    //车辆认证
    SaveUserCarAuthRequest saveUserCarAuthRequest = new SaveUserCarAuthRequest();

    /**
     * Shared by both types; its type field tells the server which verification to report.
     */
    GetUserCarAuthInfoRequest getUserCarAuthInfoRequest = new GetUserCarAuthInfoRequest();

    public static final int EDU_TYPE = 2;
    public static final int CAR_TYPE = 3;
    /**
     * Holds EDU_TYPE or CAR_TYPE from the extra; isClickable, uploadAuth and initVar's callback
     * all branch on it.
     */
    private int type;

    /**
     * Either of these EventBus string payloads makes eventRefreshAuthStatus unlock the form.
     */
    public static final String REFRESH_SUBMIT_BUTTON_CAR = "refresh_submit_button_car";
    public static final String REFRESH_SUBMIT_BUTTON_EDU = "refresh_submit_button_edu";

    @BindView(R.id.setItemView_auth)
    SetItemTxtView eduAuthSetItemTxtView;
    @BindView(R.id.aav_iv_pic)
    ImageView mPicIV;
    @BindView(R.id.aav_tv_image_hint)
    TextView mHintTV;
    @BindView(R.id.aav_tv_explain_hint)
    TextView mExplainHintTV;
    @BindView(R.id.aav_tv_explain)
    TextView mExplainTV;
    @BindView(R.id.aav_tv_tip)
    TextView mTipTV;
    @BindView(R.id.aav_btn_complete)
    Button mCompleteBTN;
    /**
     * Created in initView and reused for every education dialog, so its click listener is replaced
     * on each tap of the education row.
     */
    private ScrollCheckView mScrollCheckView;
    /**
     * Photos returned by the picker; it starts empty, so the complete button stays disabled until
     * one is picked, and uplodeHead does nothing while it is empty.
     */
    private List<PhotoModel> head = new ArrayList<>();


    @Override
    public void initView() {
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_auth_value);
        ButterKnife.bind(this);
        mScrollCheckView = new ScrollCheckView(this);
    }

    /**
     * 跳转方法=
     * <p>
     * type 认证类型 2学历3车辆
     */
    public static void intentAction(Context context, int type) {
        // Any int is passed through; only 2 and 3 get a title and hints in bindView.
        Intent intent = new Intent(context, AuthValueActivity.class);
        intent.putExtra(AUTH_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        // Pairs with the unregister in onDestroy; from here on, eventRefreshAuthStatus receives
        // string events.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra(AUTH_TYPE, 0);
        // Stays disabled until isClickable finds the required inputs.
        mCompleteBTN.setClickable(false);
        if (EDU_TYPE == type) {
            getMTitleTV().setText("学历认证");
            eduAuthSetItemTxtView.setVisibility(View.VISIBLE);
            mTipTV.setVisibility(View.VISIBLE);
            //默认使用个人信息中的学历信息
            if (TextUtils.isEmpty(saveUserEducationAuthRequest.getEdu())) {
                eduAuthSetItemTxtView.setDescription(ChooseBaseInfoUtil.getStr(BaseInfo.getInstance().getmUserInfo().getEdu(), "edu"));
                saveUserEducationAuthRequest.setEdu(BaseInfo.getInstance().getmUserInfo().getEdu());
            }
            mHintTV.setText(R.string.top_edu);
            mExplainHintTV.setText(R.string.edu_explain_hint);
            mExplainTV.setText(R.string.car_explain);
        } else if (CAR_TYPE == type) {
            getMTitleTV().setText("车辆认证");
            mHintTV.setText(R.string.driving_license);
            mExplainHintTV.setText(R.string.car_explain_hint);
            mExplainTV.setText(R.string.car_explain);
        }

    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        // Read again here so the request carries the extra's value whether or not bindView has
        // already run.
        type = getIntent().getIntExtra(AUTH_TYPE, 0);
        //请求认证信息
        getUserCarAuthInfoRequest.setUserToken(BaseInfo.getUserToken());
        getUserCarAuthInfoRequest.setType(type);
        OkHttpHelper.instance(this).createObservable(getUserCarAuthInfoRequest, GetUserCarAuthInfoResponse.class, AuthValueActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GetUserCarAuthInfoResponse>() {
            @Override
            public void call(GetUserCarAuthInfoResponse result) {
                // An isCanSubmit of 0 means a verification is already on record, so the form is
                // locked and its photo shown; any other value, a failed result, or an error
                // (ignored below) leaves the form editable.
                if (result.isResultOk() && result.getIsCanSubmit() == 0) {
                    unClickable();
                    if (type == 2) {
                        saveUserEducationAuthRequest.setEdu(result.getEdu());
                        eduAuthSetItemTxtView.setDescription(ChooseBaseInfoUtil.getStr(result.getEdu(), "edu"));
                    }
                    // toPicUrl turns the stored photo name into a URL, and n12_pic3 is the
                    // placeholder image.
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getFrontPhoto()), mPicIV, R.mipmap.n12_pic3);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    @OnClick({R.id.setItemView_auth, R.id.aav_btn_complete, R.id.aav_iv_pic})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_auth:   //学历
                // Education options as BaseInfro entries; with none, a toast is shown and no
                // dialog opens.
                ArrayList<BaseInfro> edus = ChooseBaseInfoUtil.getDatas("edu");
                if (edus.size() < 1) {
                    CustomToast.showToast(this, "暂无数据");
                    return;
                }
                // The dialog starts at the position of the current education code or, with none
                // chosen, at the third option clamped to the list: 5 options give index 2, 2 give
                // index 1, and 1 gives index 0.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(edus), ChooseBaseInfoUtil.getPosition(edus, TextUtils.isEmpty(saveUserEducationAuthRequest.getEdu()) ? edus.get(Math.min(2, edus.size() - 1)).getCode() : saveUserEducationAuthRequest.getEdu()));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int sc_position, int wh_position) {
                        // sc_position indexes the same "edu" list the dialog showed, giving both
                        // the label displayed and the code stored in the request; isClickable then
                        // re-checks the button.
                        eduAuthSetItemTxtView.setDescription(ChooseBaseInfoUtil.getStr(ChooseBaseInfoUtil.getDatas("edu")).get(sc_position));
                        saveUserEducationAuthRequest.setEdu(ChooseBaseInfoUtil.getDatas("edu").get(sc_position).getCode());
                        isClickable();
                    }

                    @Override
                    public void clickCancel() {

                    }

                    @Override
                    public void scrollOverListenser(int position) {

                    }
                });
                break;
            case R.id.aav_iv_pic:  //调取相册
                Intent i = new Intent(this, PhotoSelectorActivity.class);
                // Limits the picker to one photo, so head normally holds a single item.
                i.putExtra("intent_photo_num_limit", 1);
                startActivityForResult(i, CHOOSE_IMAGE);
                break;
            case R.id.aav_btn_complete:   //立即认证
                // Disabled before uploading so repeated taps cannot start a second upload; the
                // failure paths in uplodeHead and uploadAuth turn it back on.
                mCompleteBTN.setClickable(false);
                uplodeHead();
                break;
        }
    }

    /**
     * Education needs both an education code and a photo, while vehicle needs only a photo;
     * anything else, including a type of 0, gets the gray, unclickable button.
     */
    private void isClickable() {
        if (type == 2 && !TextUtils.isEmpty(saveUserEducationAuthRequest.getEdu()) && head.size() > 0) {
            mCompleteBTN.setClickable(true);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
        } else if (type == 3 && head.size() > 0) {
            mCompleteBTN.setClickable(true);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
        } else {
            mCompleteBTN.setClickable(false);
            mCompleteBTN.setBackgroundResource(R.drawable.btn_theme_gray);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_IMAGE:
                // A null intent leaves the previous photo in place; resultCode is not checked.
                if (data != null) {
                    // Replaces head with the picker's list and previews its first item from local
                    // storage through a file URI.
                    head = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    ImageLoader.getInstance().displayImage("file:///" + head.get(0).getOriginalPath(), mPicIV);
                    isClickable();
                }
                break;
        }
    }

    /**
     * 开始上传认证图片
     */
    private void uplodeHead() {
        StringBuffer sb = new StringBuffer();
        final StringBuilder builder = new StringBuilder();
        // With no photo it returns with the button still disabled; isClickable only enables the
        // button once head has an item.
        if (head == null || head.isEmpty()) return;
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onRecordUploading(int index) {
            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int index, PhotoModel item, String newFileName) {
                String.format("--- onRecordUploading %d %s %s ", index, item.getOriginalPath(), newFileName);
                // Uploaded names are appended with no separator, so with the single allowed photo
                // the builder holds just that one name.
                builder.append(newFileName);
            }

            @Override
            public void onRecordUploadSuccess() {
                // Sends the collected name once every item has uploaded.
                uploadAuth(builder.toString());
            }

            @Override
            public void onRecordUploadFail() {
                // Posted to the main thread so the dialog and button are changed there;
                // re-enabling the button lets the user retry.
                runOnUiThread(() -> {
                    ProgressDialogHelper.getInstance(AuthValueActivity.this).stopProgressBar();
                    mCompleteBTN.setClickable(true);
                });
            }

        });
        imageUploader.uploadImageList(head);
    }

    /**
     * Any type other than EDU_TYPE takes the vehicle branch. Both branches put the photo name and
     * the current token on their request, send it off the main thread and handle the reply on it.
     */
    private void uploadAuth(String fileUrl) {
        if (type == EDU_TYPE) {
            saveUserEducationAuthRequest.setFrontPhoto(fileUrl);
            saveUserEducationAuthRequest.setUserToken(BaseInfo.getUserToken());
            OkHttpHelper.instance(this).createObservable(saveUserEducationAuthRequest, RequestReponse.class, UpLoadHeadActivity.class.getSimpleName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RequestReponse>() {
                @Override
                public void call(RequestReponse result) {
                    // Success locks the form as under review; a rejected result re-enables the
                    // button and shows the server's message; a transport error only re-enables the
                    // button.
                    if (result.isResultOk()) {
                        unClickable();
                    } else {
                        mCompleteBTN.setClickable(true);
                        CustomToast.showToast(AuthValueActivity.this, result.getMessageToPrompt());
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mCompleteBTN.setClickable(true);
                }
            });
        } else {
            saveUserCarAuthRequest.setFrontPhoto(fileUrl);
            saveUserCarAuthRequest.setUserToken(BaseInfo.getUserToken());
            OkHttpHelper.instance(this).createObservable(saveUserCarAuthRequest, RequestReponse.class, UpLoadHeadActivity.class.getSimpleName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RequestReponse>() {
                @Override
                public void call(RequestReponse result) {
                    if (result.isResultOk()) {
                        unClickable();
                    } else {
                        mCompleteBTN.setClickable(true);
                        CustomToast.showToast(AuthValueActivity.this, result.getMessageToPrompt());
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mCompleteBTN.setClickable(true);
                }
            });
        }
    }

    /**
     * Locks the form once a submission is on record: the button is grayed and labeled as under
     * review, and the photo and education row are no longer clickable.
     */
    private void unClickable() {
        mCompleteBTN.setClickable(false);
        mCompleteBTN.setText("审核中");
        eduAuthSetItemTxtView.setClickable(false);
        mPicIV.setClickable(false);
        eduAuthSetItemTxtView.setClickable(false);
        mCompleteBTN.setBackgroundResource(R.drawable.btn_theme_gray);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshAuthStatus(String action) {
        switch (action) {
            case REFRESH_SUBMIT_BUTTON_CAR:
                clickable();
                break;
            case REFRESH_SUBMIT_BUTTON_EDU:
                clickable();
                break;
        }
    }

    /**
     * Restores the submit label and makes the button and both inputs clickable again, without the
     * photo and education checks of isClickable.
     */
    private void clickable() {
        mCompleteBTN.setText("立即认证");
        mCompleteBTN.setEnabled(true);
        mCompleteBTN.setClickable(true);
        mCompleteBTN.setBackgroundResource(R.drawable.btn_theme);
        mPicIV.setClickable(true);
        eduAuthSetItemTxtView.setClickable(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, matching the register in bindView, so the bus drops its
        // reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
