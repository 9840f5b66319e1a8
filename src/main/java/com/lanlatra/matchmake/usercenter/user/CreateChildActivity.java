/*
 * Collects a nickname, a sex choice and exactly one portrait photo, uploads the photo, then posts
 * a request that creates a linked account. The sex row fills a ScrollCheckView dialog from
 * getDatas("sex") filtered through getStr. The chosen code goes straight into
 * mRelationChildrenByDataRequest, which is shared across the whole screen. The head image opens
 * PhotoSelectorActivity, and onActivityResult keeps the returned list in photos. The complete
 * button validates the form, shows progress, disables itself and calls uploadImg. The upload
 * callback then calls createChild, which fills the remaining request fields and posts through
 * mHttpProxy; failures restore the button so the user can retry.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.children.RelationChildrenByDataRequest;
import com.lanlatra.matchmake.common.bean.children.RelationChildrenByUserChildrenBaseIdResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemTxtViewHint;

import java.util.ArrayList;
import java.util.List;

public class CreateChildActivity extends ToolBarActivity implements View.OnClickListener {
    static final String TAG = CreateChildActivity.class.getSimpleName();
    private EditText mNickNameET;
    private SetItemTxtViewHint mSexSTV;
    private ImageView mHeadIV;
    private Button mCompleteBTN;
    private String headURL;
    private List<PhotoModel> photos;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the photo selector's reply.
     */
    private final int CHOOSE_IMAGE = 0x124;
    private ScrollCheckView mScrollCheckView;
    /**
     * One request object lives for the whole screen: the sex is written when the dialog is
     * confirmed, and token, nickname and portrait are written only in createChild.
     */
    RelationChildrenByDataRequest mRelationChildrenByDataRequest = new RelationChildrenByDataRequest();
    /**
     * Holds the unfiltered list loaded on the last sex click; clickOK reads codes from it by
     * index.
     */
    ArrayList<BaseInfro> datas = null;
    private HttpProxy mHttpProxy;
    @Override
    public void initView() {
        setContentView(R.layout.activity_create_child);
        mHttpProxy = new HttpProxy(this);
        findViews();
    }

    private void findViews() {
        getMTitleTV().setText("添加亲友账号");
        mScrollCheckView = new ScrollCheckView(this);
        mNickNameET = (EditText) findViewById(R.id.acc_et_nickname);
        mSexSTV = (SetItemTxtViewHint) findViewById(R.id.setItemView_sex);
        mHeadIV = (ImageView) findViewById(R.id.acc_iv_head);
        mCompleteBTN = (Button) findViewById(R.id.acc_btn_complete);
        mSexSTV.setOnClickListener(this);
        mHeadIV.setOnClickListener(this);
        mCompleteBTN.setOnClickListener(this);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_sex:
                datas = getDatas("sex");
                // An empty table shows a toast instead of opening an empty dialog.
                if (datas.size() < 1) {
                    CustomToast.showToast(this, "暂无数据");
                } else {
                    mScrollCheckView.showDialog(getStr(datas));
                    mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                        @Override
                        public void scrollOverListenser(int position) {
                        }

                        @Override
                        public void clickOK(int position, int position2) {
                            // The label is taken from the filtered list the dialog displayed,
                            // while the code is read from datas at the same index.
                            mSexSTV.setDescription(getStr(datas).get(position));
                            mRelationChildrenByDataRequest.setSex(datas.get(position).getCode());
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
                }
                break;
            case R.id.acc_iv_head:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                // Asks the selector for at most one photo; uploadImg and the preview only use the
                // first entry.
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("isHead", true);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;

            case R.id.acc_btn_complete:
                // Checks run in order and the first failure shows its toast and stops, so nothing
                // is uploaded until nickname, sex and photo are all present.
                if (TextUtils.isEmpty(mNickNameET.getText().toString())) {
                    CustomToast.showToast(this, "请填写昵称");
                    break;
                }
                // The sex description stays empty until clickOK sets it, so this detects that no
                // choice was confirmed.
                if (TextUtils.isEmpty(mSexSTV.getDescription().toString())) {
                    CustomToast.showToast(this, "请选择性别");
                    break;
                }
                if (photos == null || photos.size() == 0) {
                    CustomToast.showToast(this, "请上传头像");
                    break;
                }
                ProgressDialogHelper.getInstance(this).startProgressBar(this,null);
                // Disabling the button blocks a second submit while the upload and post run; every
                // failure path sets it clickable again.
                mCompleteBTN.setClickable(false);
                uploadImg();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_IMAGE:
                // A back press or cancel returns no extras, so the previous photo list and preview
                // are kept.
                if (data != null && data.getExtras() != null) {
                    photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos.size() != 0) {
                        // ImageLoader needs a URI, so the local path is prefixed with a file
                        // scheme before showing the first photo.
                        ImageLoader.getInstance().displayImage("file:///" + photos.get(0).getOriginalPath(), mHeadIV);
                    }
                }
                break;
        }

    }
    /*
    上传头像
     */
    private void uploadImg() {
        final StringBuffer sb = new StringBuffer();
        for (PhotoModel photo : photos) {
            sb.append(photo.getOriginalPath() + "\r\n");
        }
        String photoUploadPath = photos.get(0).getOriginalPath();

        Logs.v(TAG, photoUploadPath);
        // Collects the server-side names reported per uploaded item; with the single allowed photo
        // it ends up holding exactly one name.
        final StringBuilder builder = new StringBuilder();
        if (photos != null && !photos.isEmpty()) {
            ImageUploader imageUploader = new ImageUploader();
            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploading(int uploadItemIndex) {
                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int uploadItemIndex, PhotoModel photoModel, String onServerName) {
                    String str = String.format("--- onRecordUploading %d %s %s ",uploadItemIndex, photoModel.getOriginalPath(), onServerName);
                    // Names are appended with no separator, so several photos would merge into one
                    // string.
                    builder.append(onServerName);
                }
                @Override
                public void onRecordUploadSuccess() {
                    // The accumulated server name becomes the portrait URL sent in createChild.
                    headURL = builder.toString();
                    createChild();
                }

                @Override
                public void onRecordUploadFail() {
                    // View updates are posted to the UI thread because the uploader's callback
                    // thread is not guaranteed to be the main one.
                    runOnUiThread(() -> {
                        ProgressDialogHelper.getInstance(CreateChildActivity.this).stopProgressBar();
                        mCompleteBTN.setClickable(true);
                    });
                }
            });

            imageUploader.uploadImageList(photos);
        }
    }
    /*
    新增子 账号
     */

    private void createChild(){
        // Fills the fields not set by the sex dialog right before posting; the nickname is reread
        // so late edits are included.
        mRelationChildrenByDataRequest.setUserToken(BaseInfo.getUserToken());
        mRelationChildrenByDataRequest.setNickName(mNickNameET.getText().toString());
        mRelationChildrenByDataRequest.setPortraitUrl(headURL);
        mHttpProxy.post(mRelationChildrenByDataRequest,new HttpProxy.OnResponse<RelationChildrenByUserChildrenBaseIdResponse>() {
            @Override
            public void onResponse(RelationChildrenByUserChildrenBaseIdResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                ProgressDialogHelper.getInstance(CreateChildActivity.this).stopProgressBar();
                // Success is signalled by the literal result "ok"; any other value keeps the user
                // on this screen.
                if ("ok".equals(result.getResult())){
                    Intent intent = new Intent(CreateChildActivity.this,ChildrenAccountManageActivity.class);
                    startActivity(intent);
                    // Updates the cached user info locally so later screens see this user as a
                    // parent account without reloading it.
                    BaseInfo.getInstance().getmUserInfo().setIsParentAccount("1");
                    finish();
                }else{
                    mCompleteBTN.setClickable(true);
                    // The server message is a list and the text shown is its second entry.
                    CustomToast.showToast(CreateChildActivity.this,result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(CreateChildActivity.this).stopProgressBar();
                mCompleteBTN.setClickable(true);
                // Transport errors get a generic toast; the status code and message only go to the
                // log.
                CustomToast.showToast(CreateChildActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    private ArrayList<BaseInfro> getDatas(String type) {
        // Loads the option rows stored locally for the given type, such as "sex".
        return BaseDBManager.getInstance().getCardsForEdit(type);
    }

    private ArrayList<String> getStr(ArrayList<BaseInfro> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (BaseInfro baseInfro : datas) {
            // Rows whose name equals any of these four strings are dropped. The returned list can
            // therefore be shorter than datas, and its indexes need not line up with it.
            if (!"未选".equals(baseInfro.getName()) && !"不限".equals(baseInfro.getName()) && !"未选择".equals(baseInfro.getName()) && !"无".equals(baseInfro.getName())) {
                strings.add(baseInfro.getName());
            }
        }
        return strings;
    }
}
