/*
 * Collects an applicant's real name, sex, department, contact telephone and an optional proof
 * photo, then posts a company authentication request. initView reads the auth type and company
 * from the starting intent and prefills the form from the BaseInfo user profile; tapping the
 * picture opens a photo selector whose result fills arrays. Next validates the form, locks the UI,
 * and either uploads the photos first (the uploader's success callback then calls applyAuth with
 * the URLs in photos) or calls applyAuth directly. The progress dialog and the disabled Next
 * button stay in place until the request or upload ends, and are undone on every failure path.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.model.ApplyCompanyAuthRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.lanlatra.matchmake.usercenter.company.WaitingAuthActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class PerfectSelfInfoActivity extends ToolBarActivity implements View.OnClickListener {

    static final String TAG = PerfectSelfInfoActivity.class.getSimpleName();

    private EditText mRealNameET;
    private TextView mSexTV;
    private EditText mDepartmentET;

    private Button   mNextBTN;
    private String   sex;
    /**
     * The default is replaced in initView by the "authType" extra, which is null when the caller
     * does not set it.
     */
    private String   authType     = "1";
    private String   companyId;
    private String   companyName;
    private EditText telPhoneNumber;

    /**
     * Concatenated upload URLs sent as the credentials; stays null when no photo was picked.
     */
    private String   photos;
    private ImageView             picSelfInfo;
    /**
     * Picked photos; a non-empty list sends Next down the upload path and lifts the telephone
     * requirement.
     */
    private ArrayList<PhotoModel> arrays          = new ArrayList<>();

    private ApplyCompanyAuthRequest mApplyCompanyAuthRequest;

    @Override
    public void initView() {
        setContentView(R.layout.activity_perfect_selfinfo);
        authType = getIntent().getStringExtra("authType");
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        findViews();
    }

    private void findViews() {
        getMTitleTV().setText("填写个人资料");

        mRealNameET = (EditText) findViewById(R.id.aps_et_real_name);

        mSexTV = (TextView) findViewById(R.id.aps_et_sex);
        mSexTV.setOnClickListener(this);
        mDepartmentET = (EditText) findViewById(R.id.aps_et_department);

        mNextBTN = (Button) findViewById(R.id.aps_btn_next);
        mNextBTN.setOnClickListener(this);
        telPhoneNumber = (EditText) findViewById(R.id.aps_et_telphone);

        picSelfInfo = (ImageView) findViewById(R.id.selfinfo_picture);
        picSelfInfo.setOnClickListener(this);

        // Profile sex code 1 or 2 selects the label and pre-sets sex; any other code leaves sex
        // null, so Next asks for a choice until the dialog is used.
        if (1 == BaseInfo.getInstance().getmUserInfo().getSex()) {
            mSexTV.setText("男");
            sex = "" + BaseInfo.getInstance().getmUserInfo().getSex();
        } else if (2 == BaseInfo.getInstance().getmUserInfo().getSex()) {
            mSexTV.setText("女");
            sex = "" + BaseInfo.getInstance().getmUserInfo().getSex();
        }

        mRealNameET.setText(CommonUtils.getStr(BaseInfo.getInstance().getmUserInfo().getRealName()));
        // A real-name status of 1 locks the name field, so the submitted name is the one already
        // on the profile.
        if (1 == BaseInfo.getInstance().getmUserInfo().getUserRealNameAuthStatus()) {
            mRealNameET.setEnabled(false);
        }
        mDepartmentET.setText(CommonUtils.getStr(BaseInfo.getInstance().getmUserInfo().getDepartmentName()));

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

            case R.id.selfinfo_picture:
                Intent intent = new Intent(getApplicationContext(), PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                // Request code 0 must match the check in onActivityResult, which is the only place
                // arrays gets filled.
                startActivityForResult(intent, 0);
                break;
            case R.id.aps_et_sex:
                MyListViewDialog mTypeDialog = new MyListViewDialog(this, "性别", Constant.sex,
                        new MyListViewDialog.OnDlgItemOnClickListener() {

                            @Override
                            public void onDlgItemOnClick(int position, String itemStr) {
                                mSexTV.setText(itemStr);
                                // The list position becomes the code, so the first entry gives "1"
                                // and the second "2", matching the profile codes used in
                                // findViews.
                                sex = "" + (position + 1);
                            }
                        });
                mTypeDialog.show();
                break;

            case R.id.aps_btn_next:
                CommonUtils.analytics(this, "PerfectNext");
                if (TextUtils.isEmpty(mRealNameET.getText().toString())) {
                    CustomToast.showToast(this, "姓名不能为空");
                } else if (mRealNameET.getText().toString().length() > 10) {
                    CustomToast.showToast(this, "姓名不能超过10个字");
                } else if (mDepartmentET.getText().toString().length() > 10) {
                    CustomToast.showToast(this, "工作部门不能超过10个字");
                } else if (TextUtils.isEmpty(sex)) {
                    CustomToast.showToast(this, "请选择性别");
                } else if (TextUtils.isEmpty(telPhoneNumber.getText().toString().trim()) && arrays.size() < 1) {//联系方式和证明资料必须填一个
                    CustomToast.showToast(this, "单位座机与证明资料必须填一个");
                } else if (arrays.size() < 1 && (TextUtils.isEmpty(telPhoneNumber.getText().toString()) || telPhoneNumber.getText().toString().trim().length() < 11)) {
                    CustomToast.showToast(this, "请完整填写电话");
                } else {
                    // The non-cancelable dialog and the disabled button stop a second tap from
                    // sending a second request while the upload or post is running.
                    ProgressDialogHelper.getInstance(this).startProgressBar(this, null);
                    ProgressDialogHelper.getInstance(this).setCancelable(false);
                    mNextBTN.setEnabled(false);

                    if (arrays.size() > 0) {
                        uplodeHead();
                    } else {
                        applyAuth();
                    }
                }
                break;
        }

    }

    /**
     * Builds the request from the current field values and the shared state set earlier, so photos
     * must already hold the upload URLs when the photo path is used.
     */
    private void applyAuth() {
        mApplyCompanyAuthRequest = new ApplyCompanyAuthRequest();
        HttpProxy mHttpProxy = new HttpProxy(this);

        mApplyCompanyAuthRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mApplyCompanyAuthRequest.setRealName(mRealNameET.getText().toString());
        mApplyCompanyAuthRequest.setSex(sex);
        mApplyCompanyAuthRequest.setAuthType(authType);
        mApplyCompanyAuthRequest.setCompanyId(companyId);
        mApplyCompanyAuthRequest.setDepartmentName(mDepartmentET.getText().toString());

        mApplyCompanyAuthRequest.setTelephone(telPhoneNumber.getText().toString());
        // Null on the direct path, since only the upload success callback assigns photos.
        mApplyCompanyAuthRequest.setCredentials(photos);
        mApplyCompanyAuthRequest.setCompanyName(companyName);

        mHttpProxy.post(mApplyCompanyAuthRequest, new HttpProxy.OnResponse<RequestReponse>() {

            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                ProgressDialogHelper.getInstance(PerfectSelfInfoActivity.this).stopProgressBar();
                // On success the profile's local auth state is updated: auth type "1" with no
                // company on the profile sets the company auth status to 1; any other type with no
                // company sets the company-admin status to 1; if the profile already has a
                // company, only a non-empty real name is copied over.
                if ("ok".equals(result.getResult())) {
                    if ("1".equals(authType)
                            && TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getCompanyId())) {
                        BaseInfo.getInstance().getmUserInfo().setCompanyAuthStatus(1);
                    } else {
                        if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getCompanyId())) {
                            BaseInfo.getInstance().getmUserInfo().setCompanyAdminAuthStatus(1);
                        } else {
                            if (!TextUtils.isEmpty(mRealNameET.getText().toString())) {
                                BaseInfo.getInstance().getmUserInfo().setRealName(mRealNameET.getText().toString());
                            }
                        }
                    }
                    // The "em_msg" extra only decides whether the "intent_action_refresh"
                    // broadcast is sent; its contents are not read.
                    EMMessage emMsg = getIntent().getParcelableExtra("em_msg");
                    if (emMsg != null) {
                        Intent intent = new Intent("intent_action_refresh");
                        sendBroadcast(intent);
                    }
                    // This activity is not finished here, so it stays beneath the waiting screen.
                    Intent intent = new Intent(PerfectSelfInfoActivity.this, WaitingAuthActivity.class);
                    startActivity(intent);
                } else {
                    // A non-"ok" result re-enables Next so the user can correct the form and
                    // retry; the toast shows the second entry of the server's message list.
                    mNextBTN.setEnabled(true);
                    CustomToast.showToast(PerfectSelfInfoActivity.this, result.getMessage().get(1));

                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(PerfectSelfInfoActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
                CustomToast.showToast(PerfectSelfInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled; it returns RESULT_OK even when nothing
        // was submitted, the same as the toolbar home button below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(RESULT_OK);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // back
            setResult(RESULT_OK);
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared only when a new photo is picked, so a cancelled or empty pick keeps any photo
        // chosen earlier.
        if (requestCode == 0 && data != null && data.getExtras() != null) {
            @SuppressWarnings("unchecked")
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos != null && !photos.isEmpty()) {
                arrays.clear();
                arrays.addAll(photos);

                if (arrays != null) {
                    // The first picked photo is previewed by loading its original path as a file
                    // URI.
                    ImageLoader.getInstance().displayImage("file:///" + arrays.get(0).getOriginalPath(), picSelfInfo);
                }
            }
        }
    }

    /**
     * Uploads every picked photo, collects the returned URLs, and hands off to applyAuth once the
     * uploader reports overall success.
     */
    private void uplodeHead() {
        new StringBuffer();

        // Captured by the listener below, so it accumulates across the per-photo callbacks of this
        // one upload run.
        StringBuilder builder = new StringBuilder();

        if (arrays == null || arrays.isEmpty()) {
            return;
        }
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

            @Override
            public void onRecordUploading(int i) {

            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int i, PhotoModel path, String url) {
                String format = String.format("--- onRecordUploading %d %s %s ", i, path.getOriginalPath(), url);
                Logs.d(TAG, "--- onRecordUploading " + format);

                // Each URL is appended as is, with no separator, in the order the uploader reports
                // them.
                builder.append(url);
            }

            @Override
            public void onRecordUploadSuccess() {
                Logs.d(TAG, "--- onRecordUploadSuccess " + builder.toString());
                // Stores the joined URLs before applyAuth, which reads photos as the credentials.
                photos = builder.toString();
                applyAuth();
            }

            @Override
            public void onRecordUploadFail() {
                Logs.d(TAG, "--- onRecordUploadFail ");
                // Called on the upload's own thread: the dialog, button and toast belong to the
                // main one.
                runOnUiThread(() -> {
                    ProgressDialogHelper.getInstance(PerfectSelfInfoActivity.this).stopProgressBar();
                    mNextBTN.setEnabled(true);
                    CustomToast.showToast(PerfectSelfInfoActivity.this, "网络异常，请稍后重试");
                });
            }
        });

        // Starts the upload; the result arrives only through the listener set above.
        imageUploader.uploadImageList(arrays);
    }

}
