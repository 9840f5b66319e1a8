/*
 * Runs the first profile-completion step, where the user sets a portrait photo. init builds a
 * two-choice dialog offering camera with crop or the album. A chosen picture is previewed in the
 * head view and passed to uploadImg. ImageUploader uploads the file, then updateHeadPic sends the
 * resulting address to the server and, on success, writes it into the shared user-info bean from
 * BoxUtil. next() reads that same bean. It opens AddPersonDataFragment2 while any of four profile
 * fields is empty, and otherwise opens MainActivity only once a portrait address is stored.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData1Binding;
import com.lanlatra.matchmake.dialog.TwoButtonDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.ui.model.UpdatePortraitUrlRequest;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ImageUploader;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.List;

public class AddPersonDataFragment1 extends BaseFragment<FragmentAddPersonData1Binding> implements BaseFragment.OnLoadListener {
    public static final String TAG = AddPersonDataFragment1.class.getSimpleName();
    /**
     * Built once in init and reused by every press of the picture button.
     */
    private TwoButtonDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 500 ms fade is installed as this fragment's exit transition.
        Fade explode = new Fade(Fade.OUT);
        explode.setDuration(500);
        Slide slide = new Slide();
        slide.setDuration(500);
        slide.setSlideEdge(Gravity.RIGHT);
        setExitTransition(explode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_person_data_1;
    }

    @Override
    protected void init() {
        dialog = new TwoButtonDialog(getContext(), new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                // If permission is missing, this shows the reason in a snackbar and requests it.
                // The camera picker still opens right away, without waiting for the answer.
                if (!PermissionCheckUtils.getInstance().
                        checkPermissionsGranted(getContext(), permissions)) {
                    SnackBarUtil.show(getActivity(), mDataBinding.textView12,
                            "相机/访问图片权限说明：", "用于图片拍摄/选择上传头像操作");
                    PermissionCheckUtils.getInstance().requestPermissions(getActivity(), permissions, 1);
                }
                PictureSelectUtil.selectPictureByCameraCrop(getBaseActivity(), new PictureSelectUtil.OnSelectPicture() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // An empty result changes nothing. Otherwise the upload starts, the local
                        // file is previewed at once, and next is enabled before the upload ends. A
                        // failed upload turns next off again unless a portrait was stored earlier.
                        if (list.size() > 0) {
                            uploadImg(PictureSelectUtil.getPath(list.get(0)));
                            Glide.with(getBaseActivity())
                                    .asBitmap()
                                    .load(PictureSelectUtil.getPath(list.get(0)))
                                    .into(mDataBinding.ivHead);
                            mDataBinding.btCamera.setEnabled(true);
                            mDataBinding.btPicture.setText("重新上传");
                            mDataBinding.btPicture.setBackgroundResource(R.drawable.shape_corner_red_25);
                            mDataBinding.btPicture.setTextColor(getResources().getColor(R.color.red_text));
                            mDataBinding.textView17.setText("");
                        }
                    }
                });
                dialog.dismiss();
            }
        }, "拍照", new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Follows the same flow as the camera choice, but needs only storage permission
                // and opens the album picker.
                if (!PermissionCheckUtils.getInstance().
                        checkPermissionsGranted(getContext(), permissions)) {
                    SnackBarUtil.show(getActivity(), mDataBinding.textView12,
                            "访问图片权限说明：", "用于图片拍摄/选择上传头像操作");
                    PermissionCheckUtils.getInstance().requestPermissions(getActivity(), permissions, 1);
                }
                PictureSelectUtil.selectHeadPicture(getBaseActivity(), new PictureSelectUtil.OnSelectPicture() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        if (list.size() > 0) {
                            uploadImg(PictureSelectUtil.getPath(list.get(0)));
                            Glide.with(getBaseActivity())
                                    .asBitmap()
                                    .load(PictureSelectUtil.getPath(list.get(0)))
                                    .into(mDataBinding.ivHead);
                            mDataBinding.btCamera.setEnabled(true);
                            mDataBinding.btPicture.setText("重新上传");
                            mDataBinding.btPicture.setBackgroundResource(R.drawable.shape_corner_red_25);
                            mDataBinding.btPicture.setTextColor(getResources().getColor(R.color.red_text));
                            mDataBinding.textView17.setText("");
                        }
                    }
                });
                dialog.dismiss();
            }
        }, "本地相册");
        dialog.dataBinding.llChooseHead.setVisibility(View.VISIBLE);
        // onLoadEnd below is the callback registered here.
        setOnLoadListener(this);
        mDataBinding.btPicture.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dialog.show();
            }
        });

        mDataBinding.btCamera.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                next();
            }
        });
        // Sex 1 selects the boy placeholder, and any other value the girl one. The same choice is
        // the fallback image in the load below.
        mDataBinding.ivHead.setImageResource(BoxUtil.getInstance().getUserInfoBean().getSex() == 1 ?
                R.mipmap.ic_boy_def : R.mipmap.ic_girl_def);
        // A portrait already stored in the bean counts as done, so next is enabled. Unless the
        // activity was opened with "from" equal to "main_update_head", the flow moves on at once
        // through next().
        if (!TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getPortraitUrl())) {
            mDataBinding.btCamera.setEnabled(true);
            mDataBinding.btPicture.setText("重新上传");
            mDataBinding.btPicture.setBackgroundResource(R.drawable.shape_corner_red_25);
            mDataBinding.btPicture.setTextColor(getResources().getColor(R.color.red_text));
            mDataBinding.textView17.setText("");
            GlideUtils.loadImageNormal(getContext(), BoxUtil.getInstance().getUserInfoBean().getPortraitUrl(),
                    mDataBinding.ivHead, BoxUtil.getInstance().getUserInfoBean().getSex() == 1 ? R.mipmap.ic_boy_def : R.mipmap.ic_girl_def);
            if (!TextUtils.equals(getBaseActivity().getIntent().getStringExtra("from"), "main_update_head"))
                next();
        } else {
            // With no stored portrait, the next button stays off until a picture is chosen.
            mDataBinding.btCamera.setEnabled(false);
        }
    }

    private void uploadImg(String fileUrl) {
        ImageUploader uploader = new ImageUploader();
        uploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onRecordUploading(int totalUploadCount) {

            }

            // Passes the callback's fileUrl argument, not serverUrl, on to updateHeadPic.
            @Override
            public void onOneItemOfRecordUploadSuccess(int totalUploadCount, String serverUrl, String fileUrl) {
                updateHeadPic(fileUrl);
            }

            @Override
            public void onRecordUploadSuccess() {

            }

            @Override
            public void onRecordUploadFail() {
                // Called on the upload's own thread. Nothing was stored, so next stays enabled
                // only for a portrait stored earlier.
                mDataBinding.getRoot().post(() -> {
                    mDataBinding.btCamera.setEnabled(!TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getPortraitUrl()));
                    ToastUtils.showToast("图片上传失败");
                });
            }
        });
        uploader.uploadImage(fileUrl);

    }

    /**
     * 更新头像 url
     */
    private void updateHeadPic(String fileUrl) {
        // The request carries the current token and the new address. BaseRequest wraps it, and
        // only its getData() result is sent.
        UpdatePortraitUrlRequest updateHeadPicRequest = new UpdatePortraitUrlRequest();
        updateHeadPicRequest.setUserToken(ZYApp.getInstance().getToken());
        updateHeadPicRequest.setPortraitUrl(fileUrl);

        BaseRequest baseRequest = new BaseRequest<>(updateHeadPicRequest);

        getHttpService().updatePortraitUrl(baseRequest.getData())
                .compose(this.apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                               @Override
                               protected void onDoNext(RequestReponse reponse) {
                                   // Storing the address locally is what lets next() pass its
                                   // portrait check. On failure, the server's prompt is shown and
                                   // the bean keeps its old value.
                                   if (reponse.isResultOk()) {
                                       BoxUtil.getInstance().getUserInfoBean().setPortraitUrl(fileUrl);
                                   } else {
                                       ToastUtils.showToast(reponse.getMessageToPrompt());
                                   }
                               }
                           }
                );
    }

    private void next() {
        // Any one empty field among the four sends the user to step two, whether or not a portrait
        // is stored. For example, an empty height with a stored portrait still opens
        // AddPersonDataFragment2.
        if (TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getMarriageHistory()) ||
                TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getEdu()) ||
                TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getHeight()) ||
                TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getIncome())) {
            // Using add with addToBackStack keeps this fragment under the new one, so pressing
            // back returns here.
            getFragmentManager()
                    .beginTransaction()
                    .addToBackStack(AddPersonDataFragment1.TAG)
                    .add(R.id.fragment_container, Fragment.instantiate(getContext(), AddPersonDataFragment2.class.getName()))
                    .commit();
        } else {
            // All four fields are set, so only the portrait decides. Without a stored address, the
            // user is told to upload again and stays on this step.
            if (TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getPortraitUrl())) {
                ToastUtils.showToast("头像上传未成功，请重新上传");
                return;
            }
            launch(MainActivity.class);
        }
    }

    /**
     * Sets the title bar to show step one of five. Any exception from the title bar is only
     * printed.
     */
    @Override
    public void onLoadEnd() {
        try {
            getTitleBar().setDisplayAsHome(true);
            getTitleBar().setTitle("完善资料（1/5）");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
