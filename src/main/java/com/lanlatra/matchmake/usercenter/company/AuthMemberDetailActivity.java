/*
 * Shows one user's request to be verified as a member of a company and lets the reviewer approve
 * or refuse it. bindView reads the company_id and user_id extras and loads the user's check info
 * into the views. If that load fails, it posts a SysMsgPermissionAskEvent flagged by the response
 * status and closes. Approve and refuse both go through authUserAction with status "1" or "2". On
 * success it posts the event, returns RESULT_OK carrying INTENT_IS_AGREE, and finishes. Tapping
 * the phone number opens a confirm dialog that places a call only once the CALL_PHONE permission
 * has been granted.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.GetUserCheckInfoRequest;
import com.lanlatra.matchmake.common.bean.company.GetUserCheckInfoResponse;
import com.lanlatra.matchmake.common.bean.company.UpdateUserAuthRequest;
import com.lanlatra.matchmake.model.UpdateUserAuthResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.system.SysMsgPermissionAskEvent;

import org.greenrobot.eventbus.EventBus;

public class AuthMemberDetailActivity extends ToolBarActivity {
    @BindView(R.id.aam_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.aam_iv_certification_materials)
    ImageView mCertificationIV;
    @BindView(R.id.aam_tv_name)
    TextView mNameTV;
    @BindView(R.id.aam_tv_nickname)
    TextView mNickNameTV;
    @BindView(R.id.aam_tv_phone)
    TextView mPhoneTV;
    @BindView(R.id.aam_tv_sex)
    TextView mSexTV;
    @BindView(R.id.aam_tv_department)
    TextView mDepartmentTV;
    @BindView(R.id.aam_tv_tel)
    TextView mTelTV;

    private HttpProxy mHttpProxy;
    private String mCompanyId;
    private String toUserId;
    private Dialog mClearCacheDialog;
    /**
     * Result extra key: true when the user was approved, false when refused.
     */
    public static final String INTENT_IS_AGREE = "intent_is_agree";

    @Override
    public void initView() {
        setContentView(R.layout.activity_auth_member);
        ButterKnife.bind(this);
        setStringTitle("审核详情");
    }

    @Override
    public void bindView() {
        // authUserAction reuses this proxy, so it relies on bindView having run first.
        mHttpProxy = new HttpProxy(this);
        mCompanyId = getIntent().getStringExtra("company_id");
        toUserId = getIntent().getStringExtra("user_id");
        GetUserCheckInfoRequest getUserCheckInfoRequest = new GetUserCheckInfoRequest();
        getUserCheckInfoRequest.setUserToken(BaseInfo.getUserToken());
        getUserCheckInfoRequest.setCompanyId(mCompanyId);
        getUserCheckInfoRequest.setAuthUserId(toUserId);
        mHttpProxy.post(getUserCheckInfoRequest, new HttpProxy.OnResponse<GetUserCheckInfoResponse>() {
            @Override
            public void onResponse(GetUserCheckInfoResponse result) {
                if (result.isResultOk()) {
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(result.getUserCheckInfo().
                            getPortraitUrl()), mHeadIV, R.mipmap.head);
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getUserCheckInfo().
                            getCredentials()), mCertificationIV, R.mipmap.defeat);
                    // With no credentials, both the materials label and the image are hidden, even
                    // though an image load was already started above.
                    if (TextUtils.isEmpty(result.getUserCheckInfo().getCredentials())) {
                        findViewById(R.id.aam_tv_auth).setVisibility(View.GONE);
                        mCertificationIV.setVisibility(View.GONE);
                    }
                    mNameTV.setText(result.getUserCheckInfo().getRealName());
                    mNickNameTV.setText(result.getUserCheckInfo().getNickname());
                    // ORs in the underline flag so the paint's existing flags are kept.
                    mPhoneTV.getPaint().setFlags(mPhoneTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    mPhoneTV.setText(result.getUserCheckInfo().getMobilePhone());
                    mTelTV.setText(result.getUserCheckInfo().getTelephone());
                    mDepartmentTV.setText(result.getUserCheckInfo().getDepartmentName());
                    // 1 shows the male label and 2 the female label. Any other value leaves the
                    // sex text as the layout set it.
                    if (1 == result.getUserCheckInfo().getSex()) {
                        mSexTV.setText("男");
                    } else if (2 == result.getUserCheckInfo().getSex()) {
                        mSexTV.setText("女");
                    }
                } else {
                    CustomToast.showToast(AuthMemberDetailActivity.this, result.getMessageToPrompt());
                    // A status of "1" posts the event with true; any other status posts false.
                    if("1".equals(result.getStatus())){
                        EventBus.getDefault().post(new SysMsgPermissionAskEvent(true));
                    }else {
                        EventBus.getDefault().post(new SysMsgPermissionAskEvent(false));
                    }
                    finish();
                }
            }

            // A network error shows a message and closes the screen, as a failed load does.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(AuthMemberDetailActivity.this, "网络异常，请稍后重试");
                finish();
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.aam_tv_refuse, R.id.aam_tv_approve, R.id.aam_tv_phone})
    void onClick(View v) {
        // Approve sends status "1" and refuse sends "2". authUserAction uses the same values to
        // choose its message and the INTENT_IS_AGREE value.
        switch (v.getId()) {
            case R.id.aam_tv_approve:
                authUserAction("1");
                break;
            case R.id.aam_tv_refuse:
                authUserAction("2");
                break;
            case R.id.aam_tv_phone:
                ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                builder.setMessage(mPhoneTV.getText().toString()).setCancelable(true)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("呼叫",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The dialed number is taken from the displayed phone text, not
                                // from the response object.
                                Intent mIntent = new Intent(
                                        Intent.ACTION_CALL, Uri.parse("tel:"
                                        + mPhoneTV.getText().toString()));
                                // 启动
                                if (ActivityCompat.checkSelfPermission(AuthMemberDetailActivity.this, Manifest.permission.CALL_PHONE) ==
                                        PackageManager.PERMISSION_GRANTED) {
                                    startActivity(mIntent);
                                } else {
                                    // When the permission is missing, this only requests it with
                                    // code 1; this handler does not start the call in that case.
                                    ActivityCompat.requestPermissions(AuthMemberDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                }
                            }
                        });
                // A new dialog is built on every tap, so the isShowing check below is always false
                // for it.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
                break;
        }
    }

    private void authUserAction(final String authStatus) {
        UpdateUserAuthRequest mUpdateUserAuthRequest = new UpdateUserAuthRequest();
        mUpdateUserAuthRequest.setCompanyId(mCompanyId);
        mUpdateUserAuthRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateUserAuthRequest.setAuthStatus(authStatus);
        // Sends the current signed-in user's real name as the reviewing manager.
        mUpdateUserAuthRequest.setManagerName(BaseInfo.getInstance().getmUserInfo().getRealName());
        mUpdateUserAuthRequest.setAuthUserId(toUserId);
        mHttpProxy.post(mUpdateUserAuthRequest, new HttpProxy.OnResponse<UpdateUserAuthResponse>() {
            @Override
            public void onResponse(UpdateUserAuthResponse result) {
                // Only a result of exactly "ok" counts as success; both branches then close the
                // screen with RESULT_OK.
                if ("ok".equals(result.getResult())) {
                    Intent intent = new Intent();
                    if ("1".equals(authStatus)) {
                        EventBus.getDefault().post(new SysMsgPermissionAskEvent(true));
                        CustomToast.showToast(AuthMemberDetailActivity.this, "已通过此用户的单位认证");
                        intent.putExtra(INTENT_IS_AGREE, true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        EventBus.getDefault().post(new SysMsgPermissionAskEvent(false));
                        CustomToast.showToast(AuthMemberDetailActivity.this, "已拒绝此用户的单位认证");
                        intent.putExtra(INTENT_IS_AGREE, false);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // On a refused update the event is still posted according to status and a
                    // message is shown, but the screen stays open.
                    if("1".equals(result.getStatus())){
                        EventBus.getDefault().post(new SysMsgPermissionAskEvent(true));
                    }else {
                        EventBus.getDefault().post(new SysMsgPermissionAskEvent(false));
                    }
                    CustomToast.showToast(AuthMemberDetailActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Unlike a network error during loading, this one leaves the screen open.
                CustomToast.showToast(AuthMemberDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
