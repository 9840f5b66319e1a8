/*
 * Shows a company chat group's name and description. For the user whose id matches the group's
 * user id, it also lets them be edited and saved and other members be invited. initVar reads the
 * group name and id from the intent and prepares the detail and update requests plus the HTTP
 * proxy, and bindView depends on these to fetch the details. Editing stays disabled until that
 * fetch shows a matching user; only then are the save button, name row and invite row wired to
 * onClick. A new name comes back through onActivityResult into the name row, and a successful save
 * returns it to the caller with RESULT_OK.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.UpdateCompanyGroupRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.CompanyGroupDetail;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupDetailRequest;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupDetailResponse;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.TxtEditActivity;
import com.renneza.view.SetItemTxtView;
import com.renneza.view.SetItemView;

/**
 * 显示群资料页面
 *
 */
public class CompanyChatRoomSetActivity extends ToolBarActivity implements View.OnClickListener {
    private static final boolean DEBUG = true ;
    private static final String TAG = CompanyChatRoomSetActivity.class.getSimpleName() ;
    /**
     * Matches the name-edit result in onActivityResult.
     */
    private static final int REQUEST_CODE_GROUP_NAME = 11 ;
    private SetItemTxtView mGroupNameSetItemTxtView;    //组名字
    private SetItemView mInviteSetItemView;             //邀请
    private EditText mDescriptionEditText;              //描述编辑框

    private GetCompanyGroupDetailRequest mGetCompanyGroupDetailRequest;
    private UpdateCompanyGroupRequest mUpdateCompanyGroupRequest;
    private CompanyGroupDetail mCompanyGroupDetail;
    private HttpProxy mHttpProxy;
    /**
     * Group id from the intent. It is set into both requests once in initVar, so the screen works
     * on that one group for its whole life.
     */
    private String ttjGroupID;
    private String groupName;

    private ProgressDialogHelper progressDialogHelper;

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_chat_room_set);
        setTitle(R.string.set);
        mGroupNameSetItemTxtView = (SetItemTxtView) findViewById(R.id.setItemView_group_name);
        mDescriptionEditText = (EditText) findViewById(R.id.edtTxt_group_description);
        progressDialogHelper = ProgressDialogHelper.getInstance(this);
        progressDialogHelper.setCancelable(false);

        // Everything starts read-only; bindView enables fields only when the current user matches
        // the group's user id.
        mGroupNameSetItemTxtView.setEnabled(false);

            // Looked up here but made visible, enabled and wired only in bindView's matching-user
            // branch.
            mInviteSetItemView = (SetItemView) findViewById(R.id.setItemView_invite);

        mDescriptionEditText.setEnabled(false);

    }

    @Override
    public void bindView() {
        // Shows the intent's name at once so the row isn't blank while the detail request is in
        // flight; a successful reply overwrites it.
        mGroupNameSetItemTxtView.setDescription(groupName);
        mHttpProxy.post(mGetCompanyGroupDetailRequest, new HttpProxy.OnResponse<GetCompanyGroupDetailResponse>() {
            @Override
            public void onResponse(GetCompanyGroupDetailResponse result) {
                // A successful result without a group is handled like a failure and shows the
                // server message.
                if (result.isResultOk() && (null != result.getCompanyGroup())) {
                    mCompanyGroupDetail = result.getCompanyGroup();
                    groupName = mCompanyGroupDetail.getGroupName() ;
                    mGroupNameSetItemTxtView.setDescription(groupName);
                    mDescriptionEditText.setText(mCompanyGroupDetail.getGroupDesc());

                    // Only a logged-in user whose id equals the group's user id gets the save
                    // button, an editable description with its 0-500 hint, the name editor and the
                    // invite row.
                    if( BaseInfo.getInstance().getmUserInfo().getUserId().equals(mCompanyGroupDetail.getUserId()) ){
                        getRightBtn().setText(R.string.save);
                        getRightBtn().setOnClickListener(CompanyChatRoomSetActivity.this);
                        mDescriptionEditText.setEnabled(true);
                        mDescriptionEditText.setHint("0-500个字符");

                        mGroupNameSetItemTxtView.setEnabled(true);
                        mGroupNameSetItemTxtView.setOnClickListener(CompanyChatRoomSetActivity.this);

                        mInviteSetItemView.setVisibility(View.VISIBLE);
                        mInviteSetItemView.setEnabled(true);
                        mInviteSetItemView.setOnClickListener(CompanyChatRoomSetActivity.this);
                    }
                } else {
                    CustomToast.showToast(CompanyChatRoomSetActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(CompanyChatRoomSetActivity.this, null);
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        groupName = getIntent().getStringExtra("chat_room_name");
        ttjGroupID = getIntent().getStringExtra("chat_room_ttj_group_id");

        mUpdateCompanyGroupRequest = new UpdateCompanyGroupRequest();
        mUpdateCompanyGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateCompanyGroupRequest.setGroupId(ttjGroupID);


        mGetCompanyGroupDetailRequest = new GetCompanyGroupDetailRequest();
        mGetCompanyGroupDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetCompanyGroupDetailRequest.setGroupId(ttjGroupID);

        mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        /* 设置群名称 */
            case R.id.setItemView_group_name:
                // Opens the text editor with the current name. The edited value comes back under
                // intent_data_result with REQUEST_CODE_GROUP_NAME.
                Intent intent = new Intent(this, TxtEditActivity.class);
                intent.putExtra("intent_data_title", getResources().getString(R.string.edit_group_name));
                intent.putExtra("data", groupName);
                startActivityForResult(intent, REQUEST_CODE_GROUP_NAME);
                break;
        /* 邀请 */
            case R.id.setItemView_invite:
                Intent Intent = new Intent(this,ChatRoomInviteActivity.class);
                // Passes edit_state 2 and this group's id to the invite screen.
                Intent.putExtra("edit_state", 2);
                Intent.putExtra("ttj_group_id",ttjGroupID);
                startActivity(Intent);
                break;

            case R.id.toolbar_right:
                // This local name hides the field of the same name and is read from the row, which
                // onActivityResult updates after an edit. Both values are trimmed; an empty name
                // stops here with a toast, while an empty description is still sent.
                final String groupName = mGroupNameSetItemTxtView.getDescription().trim();
                final String des = mDescriptionEditText.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    CustomToast.showToast(this, "群名称不能为空!");
                    return;
                }


                // A non-cancelable progress dialog covers the request, and both callbacks stop it
                // before doing anything else.
                progressDialogHelper.startProgressBar(this, null);

                // The same update request object is reused across saves, so each attempt
                // overwrites the name and description set last time.
                mUpdateCompanyGroupRequest.setGroupName(groupName);
                mUpdateCompanyGroupRequest.setGroupDesc(des);
                mHttpProxy.post(mUpdateCompanyGroupRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        progressDialogHelper.stopProgressBar();

                        if (result.isResultOk()) {
                            Intent intent = new Intent();
                            // Hands the saved name back under chat_room_name with RESULT_OK, then
                            // closes the screen. A failed save keeps the screen open for another
                            // try.
                            intent.putExtra("chat_room_name", groupName);
                            setResult(RESULT_OK, intent);
                            CustomToast.showToast(CompanyChatRoomSetActivity.this, R.string.save_success);
                            finish();
                        } else {
                            CustomToast.showToast(CompanyChatRoomSetActivity.this, result.getMessageToPrompt());
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        progressDialogHelper.stopProgressBar();

                        CustomToast.showNetworkExceptionToast(CompanyChatRoomSetActivity.this, null);
                    }
                });
                break;

            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_GROUP_NAME:
                if (RESULT_OK == resultCode) {
                    // A cancelled edit leaves the name untouched. On RESULT_OK, the returned text
                    // replaces both the field and the row, and the row's value is what the next
                    // save sends.
                    groupName = data.getStringExtra("intent_data_result");
                    mGroupNameSetItemTxtView.setDescription(groupName);
                }
                break;
            default:
                break;
        }
    }
}
