/*
 * Fragment for company certification, where the user fills in department, phone and email and
 * picks up to 9 credential images. The company name is prefilled from SharedPreferences. Two
 * parallel lists hold the state: selectedList keeps the picked media, and selectedListPath keeps
 * their paths plus an optional "" add tile, which backs the 3-column grid. Tapping Next uploads
 * the images through CommonImageUploader, joins the returned URLs with commas and sends them in
 * ApplyCompanyAuthRequest. A result of "ok" opens CheckStateActivity. checkCanClickNext re-gates
 * the Next button after each change to the text or the images.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentEditPersonCompanyDataBinding;
import com.lanlatra.matchmake.databinding.ListItemPersonDataIconBinding;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.model.ApplyCompanyAuthRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.ui.state.CheckStateActivity;
import com.lanlatra.matchmake.ui.viewholder.PersonDataIconViewHolder;
import com.lanlatra.matchmake.utils.CommonImageUploader;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.SnackBarUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证
 */

public class EdiPersonCompanyDataFragment extends BaseFragment<FragmentEditPersonCompanyDataBinding> implements TextWatcher, View.OnClickListener {

    public static final String TAG = EdiPersonCompanyDataFragment.class.getSimpleName();

    /**
     * The adapter is backed directly by selectedListPath, so changing that list and notifying the
     * adapter redraws the grid.
     */
    BaseQuickAdapter<String, PersonDataIconViewHolder> adapter;
    private LoadingDialog mDialog;
    private List<LocalMedia> selectedList = new ArrayList<>();
    private List<String> selectedListPath = new ArrayList<>();
    /**
     * One request object is reused across submissions, and applyAuth sets every field again before
     * each send.
     */
    ApplyCompanyAuthRequest mApplyCompanyAuthRequest= new ApplyCompanyAuthRequest();
    /**
     * Always "1" within this fragment; nothing here changes it.
     */
    private String authType = "1";  //认证类型

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_person_company_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the grid with the "" placeholder, so it starts as a single add tile.
        selectedListPath.add("");
    }

    @Override
    protected void init() {

        initView();
        initListener();
    }

    protected void initView() {
        mDialog = new LoadingDialog(getContext());
        mDataBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mDataBinding.rv.setNestedScrollingEnabled(false);
        // The field is left empty when no companyName has been stored.
        String companyName =  ZYApp.getInstance().getSp().getString("companyName","");
        mDataBinding.etCompanyName.setText(companyName);
        mDataBinding.rv.setAdapter(adapter = new BaseQuickAdapter<String, PersonDataIconViewHolder>(R.layout.list_item_person_data_icon, selectedListPath) {
            @Override
            protected void convert(PersonDataIconViewHolder holder, String path) {
                // An empty path marks the add tile, which shows the add icon and no delete button.
                if (TextUtils.equals("", path)) {
                    holder.dataBinding.ivDelete.setVisibility(View.GONE);
                    holder.dataBinding.iv.setImageResource(R.mipmap.ic_add_pic);
                } else {

                    Glide.with(getActivity()).load(path).into(holder.dataBinding.iv);
                    holder.dataBinding.ivDelete.setVisibility(View.VISIBLE);
                    holder.dataBinding.ivDelete.setOnClickListener(new OnClickViewListener() {
                        @Override
                        public void presentClick(View v) {
                            // The path list is trimmed by value, and the media list by the tile's
                            // adapter position.
                            selectedListPath.remove(path);
                            selectedList.remove(holder.getAdapterPosition());
                            // 删除后恢复添加图片的占位项
                            if (!selectedListPath.contains("")) {
                                selectedListPath.add("");
                            }
                            // Removing the last image must disable Next, so the gate is checked
                            // again here.
                            checkCanClickNext();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }

    protected void initListener() {
        mDataBinding.etPartName.addTextChangedListener(this);
        mDataBinding.etCompanyName.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
            }
        });
        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {

            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile is the last entry while fewer than 9 images are chosen; tapping it
                // opens the picker, and any other tap previews.
                if (TextUtils.equals("", selectedListPath.get(position))) {
                    // Both storage permissions must be granted before the picker opens; otherwise
                    // a rationale snackbar is shown and they are requested with code 1.
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (PermissionCheckUtils.getInstance().checkPermissionsGranted(getContext(), permissions)) {
                        choosePic();
                    } else {
                        SnackBarUtil.show(getActivity(), mDataBinding.etCompanyName, "访问图片权限说明：", "用于选择上传单位图片信息操作");
                        PermissionCheckUtils.getInstance().requestPermissions(getActivity(), permissions, 1);
                    }
                } else {
                    Intent intent = new Intent(getContext(), PictureExternalPreviewActivity.class);
                    // The preview gets the whole media list and the tapped index; image tiles come
                    // before the trailing placeholder, so the index matches selectedList.
                    intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) selectedList);
                    intent.putExtra("position", position);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
                }
            }
        });

        mDataBinding.btNext.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The dialog is dismissed either on upload failure or when the auth request
                // completes.
                mDialog.show();
                // A copy is passed, so removing "" inside uplodeHead leaves the grid's list
                // untouched.
                uplodeHead(new ArrayList<>(selectedListPath));
            }
        });


    }

    /**
     * path is the comma-joined list of uploaded image URLs built in uplodeHead.
     */
    private void applyAuth(String path) {
        Logs.d("认证公司","path:"+path);
        SharedPreferences sp =ZYApp.getInstance().getSp();
        String companyName =  sp.getString("companyName","");
        String companyId =  sp.getString("companyId","");

        mApplyCompanyAuthRequest.setUserToken(ZYApp.getInstance().getToken());
        mApplyCompanyAuthRequest.setAuthType(authType);
        mApplyCompanyAuthRequest.setCompanyId("".equals(companyId)?"":companyId);
        mApplyCompanyAuthRequest.setDepartmentName(mDataBinding.etPartName.getText().toString());
        mApplyCompanyAuthRequest.setTelephone(mDataBinding.etCompanyPhone.getText().toString());
        mApplyCompanyAuthRequest.setCompanyEmail(mDataBinding.etCompanyEmail.getText().toString());
        mApplyCompanyAuthRequest.setCredentials(path);
        mApplyCompanyAuthRequest.setCompanyName(!"".equals(companyName) ? companyName : "");

        BaseRequest request = new BaseRequest(mApplyCompanyAuthRequest);
        getHttpService().applyCompanyAuth(request.getData()).compose(apply()).subscribe(new BaseSubscriber<RequestReponse>() {
           @Override
           protected void onDoNext(RequestReponse requestResponse) {
               // Only the result "ok" counts as success; for any other result the server's prompt
               // message is shown as a toast.
               if("ok".equals(requestResponse.getResult())) {
                   launch(CheckStateActivity.class);
                   // Finishing the host activity means back from the state screen does not return
                   // to this form.
                   getActivity().finish();
               } else {
                   ToastUtils.showToast(requestResponse.getMessageToPrompt());
               }

           }

           @Override
           public void onComplete() {
               super.onComplete();
               mDialog.dismiss();
           }
       });
    }
        /**
         * 选择图片
         */
    private void choosePic() {
        PictureSelectUtil.selectCrop(this, selectedList, new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List<LocalMedia> selectList) {

                // The picker's result replaces the list reference, and the path list is rebuilt
                // from it.
                selectedList = selectList;
                selectedListPath.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedListPath.add(PictureSelectUtil.getPath(selectedList.get(i)));
                }
                // The add tile is kept only below 9 images: 3 picks give 4 tiles, while 9 picks
                // give 9 tiles and no add tile.
                if (selectedList.size() < 9) {
                    selectedListPath.add("");
                }
                // The adapter is handed the same list object that the delete handler later
                // changes.
                adapter.setNewInstance(selectedListPath);
                adapter.notifyDataSetChanged();
                checkCanClickNext();
            }
        });

    }

    private void uplodeHead(List<String> dataList) {

        // dataList is a copy of selectedListPath, so the grid's placeholder stays; only the
        // first "" is removed.
        dataList.remove("");
        final StringBuilder builder = new StringBuilder();
        // A one-element array lets the anonymous listener increment the counter, since captured
        // locals must be effectively final.
        final int[] count = {0};
        // With no images, nothing is uploaded and applyAuth is never reached.
        if (!dataList.isEmpty()) {
            CommonImageUploader recordUploader = new CommonImageUploader();
            recordUploader.setRecordUploadListener(new CommonImageUploader.RecordUploadListener() {
                @Override
                public void onOneItemOfRecordUploadSuccess(int posotion, String id, String url) {

                    // Each URL is followed by a comma, so uploads returning u1 and u2 give
                    // "u1,u2,".
                    builder.append(url).append(",");
                    count[0]++;
                }

                @Override
                public void onRecordUploadSuccess() {
                    // The submission goes ahead only if every image reported a URL; with 3 images
                    // and 2 successes, applyAuth is not called.
                    if(count[0] == dataList.size()){
                        applyAuth(builder.toString());
                    }
                }

                @Override
                public void onRecordUploadFail() {
                    // The null check skips the toast once the fragment has no activity, and the
                    // toast itself is posted to the UI thread.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> toast("图片上传失败"));
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onRecordUploading(int progress) {

                }
            });
            recordUploader.uploadImageList(dataList);
        }

    }



    private void checkCanClickNext() {
        // Next is enabled only with a non-blank company name, a non-blank department and at least
        // one image; phone and email are not checked.
        if (mDataBinding.etCompanyName.getText().toString().trim().length() > 0 && mDataBinding.etPartName.getText().toString().trim().length() > 0 && selectedList.size() > 0) {
            mDataBinding.btNext.setEnabled(true);
        } else {
            mDataBinding.btNext.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the department field is registered with this watcher; changes to the company name
        // are re-checked from onActivityResult and onClick instead.
        checkCanClickNext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A result with request code 1 carries the chosen companyName in its extras, which
            // fills the field.
            if (requestCode == 1) {
                String name = data.getStringExtra("companyName");
                mDataBinding.etCompanyName.setText(name);
                checkCanClickNext();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the company name always disables Next through the check that follows.
                mDataBinding.etCompanyName.setText("");
                checkCanClickNext();
                break;
        }
    }
}
