/*
 * Shows one proof-upload page for a house, education or car check, chosen by the "auth" argument,
 * and moves it between pick, upload, review and approved states. init labels the page and, when an
 * "auth_type" is given, asks the server for the stored record. That record either locks the page
 * as under review or shows the approved state with a re-upload button. Tapping the image area
 * picks and crops one picture into head; the submit button uploads it with ImageUploader, keeps
 * the returned URL in loadHead, then sends the save request chosen by tag. A successful save
 * switches the page to the locked review look through unClickable, while re-upload resets it to an
 * empty form once confirmed.
 */
package com.lanlatra.matchmake.ui.mine.authentication;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentAuthBinding;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.dialog.SelectOneWheelDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoRequest;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoResponse;
import com.lanlatra.matchmake.model.SaveUserCarAuthRequest;
import com.lanlatra.matchmake.model.SaveUserEducationAuthRequest;
import com.lanlatra.matchmake.model.SaveUserHouseAuthRequest;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

public class AuthPageFragment extends BaseFragment<FragmentAuthBinding> {
    /**
     * Type codes sent in the info request and compared with the request's type in its response
     * handler; they are not the numbers changeContent takes.
     */
    public static final int EDU_TYPE = 2;
    public static final int CAR_TYPE = 3;
    public static final int HOUSE_TYPE = 4;
    /**
     * Copy of the "auth" argument, read once in init; unClickable, changeContent and the upload
     * callback switch on it for titles and for the save call, so it must be set before any of them
     * runs.
     */
    private String tag;
    /**
     * Local paths of the picked picture; choosePic clears it before adding, so it holds zero or
     * one entry, and uplodeHead refuses to upload while it is empty.
     */
    private List<String> head = new ArrayList<>();
    private LoadingDialog mDialog;
    /**
     * Photo URL sent with every save request: set from the uploader's result just before the save
     * call, or from the server's stored photo when the info request does not lock the page.
     */
    private String loadHead;
    /**
     * Shared education request: init seeds its level from the cached user info, and the server
     * record or the wheel picker may overwrite it before uploadEduAuth adds token and photo and
     * sends it.
     */
    private SaveUserEducationAuthRequest saveUserEducationAuthRequest = new SaveUserEducationAuthRequest();
    private AuthenticationDialog authenticationDialog;
    /**
     * Reused for each info request; only token and type are set on it.
     */
    private GetUserCarAuthInfoRequest getUserCarAuthInfoRequest = new GetUserCarAuthInfoRequest();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth;
    }


    @Override
    protected void init() {
        mDialog = new LoadingDialog(getContext());
        initListener();
        // Requires arguments holding an "auth" string, since a switch on a null string throws.
        Bundle arguments = this.getArguments();
        tag = arguments.getString("auth");
        switch (arguments.getString("auth")) {
            case "fangchan":
                mDataBinding.tvUpload.setText("房产证明上传");
                mDataBinding.tvWhyAuth.setText("为什么要提供房产证明？");
                mDataBinding.tvMaskContent.setText("房产证明正在审核中…");
                break;
            case "xueli":
                // Only the education page shows the level row, which opens the wheel picker.
                mDataBinding.relativeLayoutTop.setVisibility(View.VISIBLE);
                mDataBinding.tvUpload.setText("最高学历证明上传");
                mDataBinding.tvWhyAuth.setText("为什么要提供学历证明？");
                mDataBinding.tvMaskContent.setText("学历证明正在审核中…");
                // Level codes "1" to "5" map to the labels below; "0" shows the placeholder, which
                // the submit listener treats as no level chosen, and any other code leaves the
                // label as laid out.
                String edu = BoxUtil.getInstance().getUserInfoBean().getEdu();
                saveUserEducationAuthRequest.setEdu(edu);
                switch (edu) {
                    case "0":
                        mDataBinding.tvEduDetails.setText("请选择");
                        break;
                    case "1":
                        mDataBinding.tvEduDetails.setText("大专以下");
                        break;
                    case "2":
                        mDataBinding.tvEduDetails.setText("大专");
                        break;
                    case "3":
                        mDataBinding.tvEduDetails.setText("本科");
                        break;
                    case "4":
                        mDataBinding.tvEduDetails.setText("硕士");
                        break;
                    case "5":
                        mDataBinding.tvEduDetails.setText("博士");
                        break;
                    default:
                        break;
                }
                break;
            case "qiche":
                mDataBinding.tvUpload.setText("行驶证正面上传");
                mDataBinding.tvWhyAuth.setText("为什么要提供车辆证明？");
                mDataBinding.tvMaskContent.setText("车辆证明正在审核中…");
                break;
            default:
                break;
        }
        // -1 is the default when no "auth_type" was passed, so the page then stays a blank upload
        // form with no server lookup.
        int auth_type = arguments.getInt("auth_type",-1);
        if (auth_type!=-1) {
            getUserAuthInfoRequest(auth_type);
        }
    }

    /**
     * Loads the stored proof of the given type. An OK result with isCanSubmit 0 locks the page as
     * pending. Otherwise the stored photo goes into loadHead, and if the cached user info marks
     * this type's status as 1, the approved state is shown.
     */
    private void getUserAuthInfoRequest(int type) {
        getUserCarAuthInfoRequest.setUserToken(ZYApp.getInstance().getToken());
        getUserCarAuthInfoRequest.setType(type);
        BaseRequest<GetUserCarAuthInfoRequest> request = new BaseRequest<>(getUserCarAuthInfoRequest);
        getHttpService().getUserCarAuthInfo(request.getData()).compose(apply()).subscribe(new BaseSubscriber<GetUserCarAuthInfoResponse>() {
            @Override
            protected void onDoNext(GetUserCarAuthInfoResponse getUserCarAuthInfoResponse) {
                if (getUserCarAuthInfoResponse.isResultOk() && getUserCarAuthInfoResponse.getIsCanSubmit() == 0) {
                    unClickable();
                    // An edu value equal to the label "大专" is shown as is; any other value is read
                    // as a 1-based index into the edu cards, so "3" shows the card at index 2.
                    if (type == EDU_TYPE) {
                        List<BaseInfro> cards = BoxUtil.getInstance().getCardsFromType("edu");
                        saveUserEducationAuthRequest.setEdu(getUserCarAuthInfoResponse.getEdu());
                        if (!"大专".equals(getUserCarAuthInfoResponse.getEdu())) {
                            mDataBinding.tvEduDetails.setText(cards.get(Integer.parseInt(getUserCarAuthInfoResponse.getEdu()) - 1).getName());
                        } else {
                            mDataBinding.tvEduDetails.setText("大专");
                        }
                    }
                    Glide.with(getActivity()).load(WebAddressAdapter.toPicUrl(getUserCarAuthInfoResponse.getFrontPhoto())).into(mDataBinding.authPicture);
                } else {
                    // Any save first passes through uplodeHead, which needs a newly picked picture
                    // and overwrites this with the uploaded URL.
                    loadHead = null;
                    loadHead = getUserCarAuthInfoResponse.getFrontPhoto();
                    if (type == EDU_TYPE) {
                        // Status 1 in the cached user info is treated as approved: the level label
                        // comes from the cached edu code, and both pickers are disabled until the
                        // user chooses re-upload.
                        if (1 == BoxUtil.getInstance().getUserInfoBean().getUserEducationAuthStatus()) {
                            int codeIndex = Integer.parseInt(BoxUtil.getInstance().getUserInfoBean().getEdu());
                            BoxUtil.getInstance().getCodeList();
                            BaseInfro baseInfro = BoxUtil.getInstance().getCardsFromType("edu").get(codeIndex - 1);
                            mDataBinding.tvEduDetails.setText(baseInfro.getName());
                            // changeContent takes 1 for education, 2 for car and 3 for house, not
                            // the *_TYPE numbers.
                            changeContent(1);
                            saveUserEducationAuthRequest.setEdu(BoxUtil.getInstance().getUserInfoBean().getEdu());
                            GlideUtils.loadImageCenterCrop(WebAddressAdapter.toPicUrl(getUserCarAuthInfoResponse.getFrontPhoto()), mDataBinding.authPicture, R.mipmap.defeat);
                            mDataBinding.relativeLayoutImg.setEnabled(false);
                            mDataBinding.relativeLayoutTop.setEnabled(false);
                        }
                    } else if (type == CAR_TYPE) {
                        // Car and house follow the same pattern, with only the image area to lock.
                        if (1 == BoxUtil.getInstance().getUserInfoBean().getUserCarAuthStatus()) {
                            changeContent(2);
                            Glide.with(getActivity()).load(WebAddressAdapter.toPicUrl(getUserCarAuthInfoResponse.getFrontPhoto())).into(mDataBinding.authPicture);
                            mDataBinding.relativeLayoutImg.setEnabled(false);
                        }
                    } else if (type == HOUSE_TYPE) {
                        if (1 == BoxUtil.getInstance().getUserInfoBean().getUserHouseAuthStatus()) {
                            changeContent(3);
                            Glide.with(getActivity()).load(WebAddressAdapter.toPicUrl(getUserCarAuthInfoResponse.getFrontPhoto())).into(mDataBinding.authPicture);
                            mDataBinding.relativeLayoutImg.setEnabled(false);
                        }
                    }
                }
            }
        });


    }


    /**
     * Wires the image area, the level row and the submit button; what the button does depends on
     * its current text.
     */
    private void initListener() {
        mDataBinding.relativeLayoutImg.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Both storage permissions must be granted before the picker opens; otherwise a
                // snackbar explains why and the system request is made with request code 1.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (PermissionCheckUtils.getInstance().checkPermissionsGranted(getContext(), permissions)) {
                    choosePic();
                } else {
                    SnackBarUtil.show(getActivity(), mDataBinding.relativeLayoutImg, "访问图片权限说明：", "用于图片选择进行信息认证操作");
                    PermissionCheckUtils.getInstance().requestPermissions(getActivity(), permissions, 1);
                }
            }
        });

        mDataBinding.relativeLayoutTop.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The wheel lists the edu cards; the chosen item's label is shown and its code
                // goes into the shared education request, replacing the level seeded in init.
                SelectOneWheelDialog<BaseInfro> selectOneWheelDialog = new SelectOneWheelDialog<>(getBaseActivity());
                selectOneWheelDialog.show("学历", BoxUtil.getInstance().getCardsFromType("edu"), item -> {
                    mDataBinding.tvEduDetails.setText(item.getName());
                    saveUserEducationAuthRequest.setEdu(item.getCode());
                });
            }
        });

        mDataBinding.btAuth.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Bundle arguments = AuthPageFragment.this.getArguments();
                // The button text doubles as the state flag: changeContent sets "重新上传" in the
                // approved state, and any other text means submit.
                if ("重新上传".equals(mDataBinding.btAuth.getText().toString())) {
                    // Each type asks for confirmation with its own warning that the current record
                    // will be cleared.
                    switch (arguments.getString("auth")) {
                        case "fangchan":
                            showDialog("重新上传将清除现有的房产信息,确定", 4);
                            break;
                        case "xueli":
                            showDialog("重新上传将清除现有的学历信息,确定", 2);
                            break;
                        case "qiche":
                            showDialog("重新上传将清除现有的车辆信息,确定", 3);
                            break;
                        default:
                            break;
                    }
                    // Pickers are re-enabled right away, before the dialog is answered, so they
                    // stay enabled whatever the user chooses.
                    mDataBinding.relativeLayoutImg.setEnabled(true);
                    mDataBinding.relativeLayoutTop.setEnabled(true);
                } else {
                    // Blocks the education submit while the label still shows the placeholder that
                    // code "0" leaves.
                    if (arguments.getString("auth").equals("xueli") && mDataBinding.tvEduDetails.getText().toString().equals("请选择")) {
                        ToastUtils.showToast("请选择学历");
                        return;
                    }
                    // Each save callback dismisses this once its request answers; a failed upload
                    // or an empty picture list dismisses it too.
                    mDialog.show();
                    // All three tags take the same upload path; the matching save call is chosen
                    // after the upload, by tag.
                    switch (arguments.getString("auth")) {
                        case "fangchan":
                            uplodeHead();
                            break;
                        case "xueli":
                            uplodeHead();
                            break;
                        case "qiche":
                            uplodeHead();
                            break;
                        default:
                            break;
                    }
                }
            }
        });


    }

    /**
     * Builds a confirm dialog whose confirm action turns the page back into an empty upload form:
     * photo and approval banner hidden, and the button disabled until choosePic enables it again.
     */
    private void showDialog(String message, int i) {
        authenticationDialog = new AuthenticationDialog(getContext(), new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                mDataBinding.authPicture.setVisibility(View.GONE);
                mDataBinding.includeState.setVisibility(View.GONE);
                // The new text sends the next button click into the submit branch instead of the
                // re-upload branch.
                mDataBinding.btAuth.setText("立即上传");
                mDataBinding.btAuth.setEnabled(false);
                mDataBinding.tvWhyAuth.setVisibility(View.VISIBLE);
                mDataBinding.textView3.setVisibility(View.VISIBLE);
                authenticationDialog.dismiss();
            }
        }, message);

        authenticationDialog.show();

    }

    /**
     * Opens the crop picker; only the first returned item is used, and a null result changes
     * nothing.
     */
    private void choosePic() {
        PictureSelectUtil.selectPictureCrop(getActivity(), new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List<LocalMedia> list) {
                if (list != null) {
                    String path = PictureSelectUtil.getPath(list.get(0));
                    mDataBinding.authPicture.setVisibility(View.VISIBLE);
                    Glide.with(AuthPageFragment.this.getActivity()).load(path).into(mDataBinding.authPicture);
                    // Enabling the button and replacing the contents of head leave exactly one
                    // picture ready for uplodeHead.
                    mDataBinding.btAuth.setEnabled(true);
                    head.clear();
                    head.add(path);
                }
            }
        });

    }

    /**
     * Sends the house proof with the URL in loadHead; the loading dialog closes either way, a
     * success locks the page into the review look and a failure toasts the server's prompt.
     */
    private void uploadHouseAuth() {
        SaveUserHouseAuthRequest saveUserHouseAuthRequest = new SaveUserHouseAuthRequest();
        saveUserHouseAuthRequest.setFrontPhoto(loadHead);
        saveUserHouseAuthRequest.setUserToken(ZYApp.getInstance().getToken());
        BaseRequest<SaveUserHouseAuthRequest> baseRequest = new BaseRequest<>(saveUserHouseAuthRequest);
        getHttpService().saveUserHousecationAuth(baseRequest.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (requestReponse.isResultOk()) {
                            unClickable();
                        } else {
                            ToastUtils.showToast(requestReponse.getMessageToPrompt());
                        }
                    }

                });


    }

    /**
     * Same flow as the house save, but sends the shared education request so the level chosen
     * earlier goes with it; an OK result whose prompt is "系统异常" still counts as a failure and is
     * toasted.
     */
    private void uploadEduAuth() {
        saveUserEducationAuthRequest.setUserToken(ZYApp.getInstance().getToken());
        saveUserEducationAuthRequest.setFrontPhoto(loadHead);
        BaseRequest<SaveUserEducationAuthRequest> baseRequest = new BaseRequest<>(saveUserEducationAuthRequest);
        getHttpService().saveUserEducationAuth(baseRequest.getData()).compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {

                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (requestReponse.isResultOk() && !"系统异常".equals(requestReponse.getMessageToPrompt())) {
                            unClickable();
                        } else {
                            ToastUtils.showToast(requestReponse.getMessageToPrompt());
                        }
                    }

                });

    }

    /**
     * Car counterpart of the house save, building a fresh request on each call.
     */
    private void uploadCarAuth() {
        SaveUserCarAuthRequest carAuthRequest = new SaveUserCarAuthRequest();
        carAuthRequest.setUserToken(ZYApp.getInstance().getToken());
        carAuthRequest.setFrontPhoto(loadHead);
        BaseRequest<SaveUserCarAuthRequest> baseRequest = new BaseRequest<>(carAuthRequest);
        getHttpService().saveUserCarAuth(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse requestReponse) {
                if (AuthPageFragment.this.mDialog.isShowing()) {
                    AuthPageFragment.this.mDialog.dismiss();
                }
                if (requestReponse.isResultOk()) {
                    unClickable();
                } else {
                    ToastUtils.showToast(requestReponse.getMessageToPrompt());
                }
            }
        });


    }

    /**
     * Review look: mask shown, button hidden and both pickers disabled, so nothing on the page can
     * be changed; the title drops its upload wording according to tag.
     */
    private void unClickable() {
        mDataBinding.includeState.setVisibility(View.GONE);
        mDataBinding.tvWhyAuth.setVisibility(View.VISIBLE);
        mDataBinding.textView3.setVisibility(View.VISIBLE);
        mDataBinding.linearLayoutMask.setVisibility(View.VISIBLE);
        mDataBinding.relativeLayoutImg.setEnabled(false);
        mDataBinding.btAuth.setVisibility(View.GONE);
        mDataBinding.authPicture.setVisibility(View.VISIBLE);
        mDataBinding.relativeLayoutTop.setEnabled(false);
        switch (tag) {
            case "fangchan":
                mDataBinding.tvUpload.setText("房产证明");
                break;
            case "xueli":
                mDataBinding.tvUpload.setText("最高学历证明");
                break;
            case "qiche":
                mDataBinding.tvUpload.setText("行驶证正面");
                break;
            default:
                break;
        }
    }


    /**
     * Approved look: the pass banner reads for 1 education, 2 car or 3 house, and other values
     * leave its text unchanged. The button is enabled as "重新上传", which the submit listener reads
     * as a request to reset.
     */
    private void changeContent(int type) {
        mDataBinding.authPicture.setVisibility(View.VISIBLE);
        mDataBinding.includeState.setVisibility(View.VISIBLE);
        // getRootView climbs to the top of the view tree, so this lookup searches the whole window
        // for the banner's text view.
        TextView tv = mDataBinding.includeState.getRootView().findViewById(R.id.tv_state_text);
        if (type == 1) {
            tv.setText("恭喜您，学历信息已审核通过！");
        } else if (type == 2) {
            tv.setText("恭喜您，车辆信息已审核通过！");
        } else if (type == 3) {
            tv.setText("恭喜您，房产信息已审核通过！");
        }
        mDataBinding.btAuth.setEnabled(true);
        mDataBinding.btAuth.setText("重新上传");
        switch (tag) {
            case "fangchan":
                mDataBinding.tvUpload.setText("房产证明");
                break;
            case "xueli":
                mDataBinding.tvUpload.setText("最高学历证明");
                break;
            case "qiche":
                mDataBinding.tvUpload.setText("行驶证正面");
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the picked image, then sends the save request for the current tag with the returned
     * URL. With an empty list nothing is uploaded, no save request is sent and the loading dialog
     * is closed.
     */
    private void uplodeHead() {
        // Collects the returned URLs; head holds at most one path, so this ends up as that single
        // URL.
        StringBuilder builder = new StringBuilder();
        ImageUploader mImageUploader = new ImageUploader();
        if (head != null && !head.isEmpty()) {
            mImageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploading(int current) {

                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int current, String localUrl, String url) {
                    String.format("--- onRecordUploading %d %s %s ", current, localUrl, url);
                    builder.append(url);
                }

                @Override
                public void onRecordUploadSuccess() {
                    // The save requests read loadHead, so it has to be set before the dispatch by
                    // tag.
                    loadHead = builder.toString();
                    switch (tag) {
                        case "fangchan":
                            uploadHouseAuth();
                            break;
                        case "xueli":
                            uploadEduAuth();
                            break;
                        case "qiche":
                            uploadCarAuth();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onRecordUploadFail() {
                    // Called on the upload's own thread: the dialog and the toast belong to the
                    // main one.
                    mDataBinding.getRoot().post(() -> {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        ToastUtils.showToast("图片上传失败");
                    });
                }
            });
            mImageUploader.uploadImageList(head);
        } else {
            // Reached when nothing has been picked yet, for example right after a reset.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            ToastUtils.showToast("请先选择图片");
        }

    }


}
