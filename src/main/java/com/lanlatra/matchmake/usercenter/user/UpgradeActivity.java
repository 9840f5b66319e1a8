/*
 * Builds the identity-upgrade screen, which has a company-manager row and a parent-account row.
 * initView inflates the layout, creates the HttpProxy and fills the parent row from the cached
 * BaseInfo user info, then getDatas asks the server about active admin companies. The server
 * reply, or checkAdmin working from cached auth statuses, sets the manager row's text and the
 * shared `states` code. onClick sends the manager button to a screen or request according to
 * `states`, and sends the parent button according to the cached company auth status. Request
 * callbacks update the same views in place, and onActivityResult switches to child-account
 * management once a child has been added.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.ApplyCompanyManageRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.ActiveManagerRequest;
import com.lanlatra.matchmake.common.bean.user.CheckActiveManagerRequest;
import com.lanlatra.matchmake.common.bean.user.CheckActiveManagerResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.company.CompanyManangerFragment;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.utils.Logs;

public class UpgradeActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Tag that prefixes every Logs.v call in this class.
     */
    static final String TAG = UpgradeActivity.class.getSimpleName();

    private TextView mManagerTV;
    private Button mManagerBTN;
    private TextView mParentTV;
    private Button mParentBTN;
    /**
     * Holds the last confirm dialog built by the parent button; each click that needs a dialog
     * builds and stores a new one.
     */
    private Dialog mClearCacheDialog;
    /**
     * Request code for the child-account search, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_CHILD = 11;

    private HttpProxy mHttpProxy;
    /**
     * Id of the first entry in the server's active admin company list; activeManager sends it.
     */
    private String companyId;
    /**
     * Action code read by onClick for the manager button: 0 opens company search, 1 activates a
     * manager, 2 applies as company admin, 3 and 4 open other screens. It stays 0 until getDatas
     * or checkAdmin assigns it.
     */
    private int states;
    private boolean isAdmin;
    private String mStatus;

    @Override
    public void initView() {
        // Order matters: the views must be found and the proxy created before getDatas runs,
        // because its callback writes to mManagerTV and mManagerBTN.
        setContentView(R.layout.activity_upgrade_states);
        mHttpProxy = new HttpProxy(this);
        findViews();
        getDatas();
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Posts a CheckActiveManagerRequest with the user token. If the company list is empty, the
     * manager row comes from checkAdmin. If it is not empty, states becomes 1 and the first
     * company's id is kept.
     */
    private void getDatas() {
        CheckActiveManagerRequest mCheckActiveManagerRequest = new CheckActiveManagerRequest();
        mCheckActiveManagerRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHttpProxy.post(mCheckActiveManagerRequest,
                new HttpProxy.OnResponse<CheckActiveManagerResponse>() {
                    @Override
                    public void onResponse(CheckActiveManagerResponse result) {
                        Logs.v(TAG, "---- onResponse " + result);
                        if ("ok".equals(result.getResult())) {
                            // The manager button is made visible only when this check answers
                            // "ok".
                            mManagerBTN.setVisibility(View.VISIBLE);
                            // Example: a list of two companies gives states 1 and the first
                            // company's id; the second company is ignored.
                            if (result.getActiveAdminCompanyList().size() == 0) {
                                isAdmin = false;
                                checkAdmin();
                            } else {
                                isAdmin = true;
                                states = 1;
                                mManagerTV
                                        .setText(getResources().getText(R.string.reporting_manager));
                                mManagerBTN.setText(getResources().getText(
                                        R.string.reporting_manager_btn));
                                companyId = result
                                        .getActiveAdminCompanyList().get(0).getCompanyId();
                            }
                        } else {
                            // A failed result shows the second element of the server's message
                            // list.
                            CustomToast.showToast(UpgradeActivity.this,
                                    result.getMessage().get(1));
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorResponse) {
                        // A network failure only shows a toast and logs the status; states keeps
                        // its previous value.
                        CustomToast.showToast(UpgradeActivity.this, "网络异常，请稍后重试");
                        Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " "
                                + errorResponse.getMessage());
                    }
                });
    }

    /**
     * 检测响应认证身份领导人的状态
     */
    private void checkAdmin() {
        // Works only from the cached user info. Status 0 gives states 0. Status 1 greys out the
        // button and makes it unclickable, leaving states unchanged. Status 2 goes on to check the
        // admin status. Any other value leaves the row as laid out.
        switch (BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
            case 0:
                mManagerTV.setText(getResources().getText(R.string.no_permission_manager));
                mManagerBTN.setText(getResources().getText(R.string.no_permission_manager_btn));
                states = 0;
                break;
            case 1:
                mManagerTV.setText(getResources().getText(R.string.waiting_auth));
                mManagerBTN.setText(getResources().getText(R.string.waiting_auth_btn));
                mManagerBTN.setBackgroundResource(R.drawable.btn_theme_gray);
                mManagerBTN.setClickable(false);
                break;
            case 2:
                // Within status 2, an admin auth status of 0 gives states 2, 1 gives states 4 with
                // a disabled button, and 2 gives states 3. Other values change nothing.
                if (BaseInfo.getInstance().getmUserInfo().getCompanyAdminAuthStatus() == 0) {
                    states = 2;
                    mManagerTV.setText(getResources().getText(R.string.authed));
                    mManagerBTN.setText(getResources().getText(R.string.waiting_auth_btn));
                } else if (1 == BaseInfo.getInstance().getmUserInfo()
                        .getCompanyAdminAuthStatus()) {
                    states = 4;
                    mManagerTV.setText(
                            getResources().getText(R.string.waiting_auth_manager));
                    mManagerBTN.setText(
                            getResources().getText(R.string.waiting_auth_manager_btn));
                    mManagerBTN.setBackgroundResource(R.drawable.btn_theme_gray);
                    mManagerBTN.setClickable(false);
                } else if (2 == BaseInfo.getInstance().getmUserInfo()
                        .getCompanyAdminAuthStatus()) {
                    states = 3;
                    mManagerTV
                            .setText(getResources().getText(R.string.reported_manager));
                    mManagerBTN.setText(getResources().getText(R.string.reported));
                }
                break;
            default:

                break;
        }
    }

    private void findViews() {

        getMTitleTV().setText("身份升级");

        mManagerTV = (TextView) findViewById(R.id.aus_tv_manager);
        mManagerBTN = (Button) findViewById(R.id.aus_btn_manager_report);
        mManagerBTN.setOnClickListener(this);
        mParentTV = (TextView) findViewById(R.id.aus_tv_parent);
        mParentBTN = (Button) findViewById(R.id.aus_btn_parent_report);
        mParentBTN.setOnClickListener(this);

        // The parent row is filled from cached info at once, without waiting for the network.
        checkParent();
    }

    /**
     * 检测是否为家长 认证申请 按钮文字
     */
    private void checkParent() {
        // Only the exact string "0" counts as not yet a parent; any other value, null included,
        // takes the already-a-parent branch.
        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getIsParentAccount())) {
            mParentTV.setText(getResources().getText(R.string.to_parent_count));
            mParentBTN.setText(getResources().getText(R.string.a_key_upgrade));
        } else {
            mParentTV.setText(getResources().getText(R.string.already_be_parent_count));
            mParentBTN.setText(getResources().getText(R.string.manage_children_count));
        }
        // The parent button is always shown, unlike the manager button, which waits for the server
        // check.
        mParentBTN.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aus_btn_manager_report:
                // Dispatches on the code set by getDatas or checkAdmin; a states value outside 0
                // to 4 does nothing.
                if (states == 0) {
                    Intent intent = new Intent(UpgradeActivity.this, SearchCompanyActivity.class);
                    // The same "isRegisterCompany" extra is sent by the dialog's positive button
                    // further down, so both paths open company search in the same mode.
                    intent.putExtra("isRegisterCompany", true);
                    startActivity(intent);
                } else if (1 == states) {
                    activeManager();
                } else if (2 == states) {
                    applyCompanyAdmin();
                } else if (3 == states) {
                    Intent intent = new Intent(UpgradeActivity.this,
                            CompanyManangerFragment.class);
                    intent.putExtra(CompanyManangerFragment.INTENT_DATA_TYPE, 1);
                    startActivity(intent);
                } else if (4 == states) {
                    Intent intent = new Intent(UpgradeActivity.this, MyCompanyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.aus_btn_parent_report:
                // Branches on the cached company auth status: 2 leads to adding or managing
                // children, 1 shows an in-review dialog with the company name, and anything else
                // offers company authentication first.
                if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {// 认证成功
                    if ("0".equals(BaseInfo.getInstance().getmUserInfo().getIsParentAccount())) {// 不是家长
                        Intent intent = new Intent(this, ChildAccountSearchActivity.class);
                        // Started for a result so that onActivityResult can move on to child
                        // management once a child has been added.
                        startActivityForResult(intent, REQUEST_CODE_ADD_CHILD);
                    } else {// 是家长
                        Intent intent = new Intent(this, ChildrenAccountManageActivity.class);
                        startActivity(intent);
                    }
                } else if (1 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {// 认证等待中
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                    builder.setMessage("您所申请的单位"
                            + BaseInfo.getInstance().getmUserInfo().getCompanyName() + "正在审核中")
                            .setCancelable(true)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            });
                    // Replaces any earlier dialog reference; the new dialog is shown only if it is
                    // not already showing.
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                } else {// 未认证
                    ConfirmDialogHelper builder = new ConfirmDialogHelper(this);
                    builder.setMessage("请先进行单位认证")
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int arg1) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int arg1) {
                                    // Accepting opens company search before the dialog is
                                    // dismissed.
                                    Intent intent = new Intent(UpgradeActivity.this,
                                            SearchCompanyActivity.class);
                                    intent.putExtra("isRegisterCompany", true);
                                    startActivity(intent);

                                    dialog.dismiss();
                                }
                            });
                    mClearCacheDialog = builder.create();
                    if (!mClearCacheDialog.isShowing()) {
                        mClearCacheDialog.show();
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Applies for company admin using the token and the cached company id. On "ok" it sets the
     * cached admin auth status to 1, so the cached info matches the pending state, then greys out
     * the button and makes it unclickable.
     */
    private void applyCompanyAdmin() {
        ApplyCompanyManageRequest mApplyCompanyManagerRequest = new ApplyCompanyManageRequest();
        mApplyCompanyManagerRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mApplyCompanyManagerRequest.setCompanyId(BaseInfo.getInstance().getmUserInfo().getCompanyId());
        mHttpProxy.post(mApplyCompanyManagerRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    BaseInfo.getInstance().getmUserInfo().setCompanyAdminAuthStatus(1);
                    mManagerTV.setText(getResources().getText(R.string.waiting_auth_manager));
                    mManagerBTN.setText(getResources().getText(R.string.waiting_auth_manager_btn));
                    mManagerBTN.setBackgroundColor(getResources().getColor(R.color.light_gray));
                    mManagerBTN.setClickable(false);
                    // The broadcast goes out only when this activity's intent carried an "em_msg"
                    // parcelable extra; only its presence is checked.
                    EMMessage em_msg = getIntent().getParcelableExtra("em_msg");
                    if (em_msg != null) {
                        Intent givePermissionRequestMsgIntent = new Intent(
                                "intent_action_refresh");
                        sendBroadcast(givePermissionRequestMsgIntent);
                    }
                } else {
                    CustomToast.showToast(UpgradeActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(UpgradeActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " "
                        + errorResponse.getMessage());
            }
        });
    }

    /**
     * Activates the manager for the companyId stored by getDatas. It is reached only when states
     * is 1, which is also when that id is set. On "ok" the row shows the waiting texts and the
     * button is disabled.
     */
    private void activeManager() {
        ActiveManagerRequest activeManagerRequest = new ActiveManagerRequest();
        activeManagerRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        activeManagerRequest.setCompanyId(companyId);
        mHttpProxy.post(activeManagerRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    mManagerTV.setText(getResources().getText(R.string.waiting_auth));
                    mManagerBTN.setText(getResources().getText(R.string.waiting_auth_btn));
                    mManagerBTN.setBackgroundColor(getResources().getColor(R.color.light_gray));
                    mManagerBTN.setClickable(false);
                } else {
                    CustomToast.showToast(UpgradeActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(UpgradeActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " "
                        + errorResponse.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_CHILD:
                if (RESULT_OK == resultCode) {
                    finish();
                    Intent intent = new Intent(this, ChildrenAccountManageActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session and page tracking. onPause ends the page with the same "身份升级" name, and
        // the two names must match for the page to be paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("身份升级");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("身份升级");
    }

}
