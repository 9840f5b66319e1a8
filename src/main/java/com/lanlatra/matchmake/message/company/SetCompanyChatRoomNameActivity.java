/*
 * Lets the user name a new company group and choose the role to create it under, then hands off to
 * an invite screen and, when that succeeds, to the created group's screen. bindView shows only the
 * role buttons the user qualifies for. For a non-VIP user it also asks the server for their group
 * count and closes the screen at 5 or more. The toolbar button checks the name and starts
 * ChatRoomInviteActivity for a result, and onActivityResult forwards the returned group id to
 * CreateChatRoomScsActivity and finishes.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.CreateCompanyGroupRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserGroupCountRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserGroupCountResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;

public class SetCompanyChatRoomNameActivity extends ToolBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = SetCompanyChatRoomNameActivity.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Matched in onActivityResult to recognise the invite screen's result.
     */
    private static final int REQUEST_CODE_INVITE_COMPANY = 0x01;

    private static final int USER_TYPE_ADMIN = 1;
    private static final int USER_TYPE_CY_CADRE = 2;

    private EditText mGroupNameEditText;
    private RadioButton mCompanyAdminButton;
    private RadioButton mCyCadreButton;

    private int createUserType;
    
    private HttpProxy httpProxy;

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_company_chat_room_name);
        setTitle(R.string.set_group_name);
        getRightBtn().setText(R.string.next_step);
        getRightBtn().setOnClickListener(this);

        mGroupNameEditText = (EditText) findViewById(R.id.edtTxt_group_name);

        mCompanyAdminButton = (RadioButton) findViewById(R.id.radio_company_admin);
        mCyCadreButton = (RadioButton) findViewById(R.id.radio_cy_cadre);

        mCompanyAdminButton.setOnCheckedChangeListener(this);
        mCyCadreButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void bindView() {
        // A user who is not an admin gets the admin button hidden and unchecked, and the cadre
        // button is handled the same way below.
        if (BaseInfo.getInstance().getmUserInfo().isCompanyAdmin()) {
            String companyName = BaseInfo.getInstance().getmUserInfo().getCompanyName();
            mCompanyAdminButton.setText(companyName);
            mCompanyAdminButton.setChecked(true);
        } else {
        	mCompanyAdminButton.setVisibility(View.GONE);
        	mCompanyAdminButton.setChecked(false);
        }
        if (BaseInfo.getInstance().getmUserInfo().isCadre()) {
            String cyCadre = BaseInfo.getInstance().getmUserInfo().getReportPosition();
            mCyCadreButton.setText(cyCadre);
            mCyCadreButton.setChecked(true);
        } else {
        	mCyCadreButton.setVisibility(View.GONE);
        	mCyCadreButton.setChecked(false);
        }
    	
        // 非VIP用户创建的单位群组数量有上限
        if(!BaseInfo.getInstance().isVip()){
    		GetUserGroupCountRequest getUserGroupCountRequest = new GetUserGroupCountRequest();
    		getUserGroupCountRequest.setUserToken(BaseInfo.getInstance().getUserToken());
    		getUserGroupCountRequest.setGroupType("2");
    		if(httpProxy ==null){
    		httpProxy = new HttpProxy(this);
    		}
    		httpProxy.post(getUserGroupCountRequest, new HttpProxy.OnResponse<GetUserGroupCountResponse>() {

    			@Override
    			public void onResponse(GetUserGroupCountResponse result) {
    				// The limit check: a count of 4 lets the user continue, while 5 toasts and
    				// closes the screen. A non-OK result leaves the screen open.
    				if(result.isResultOk()&&result.getGroupCount()>=5){
    					CustomToast.showToast(SetCompanyChatRoomNameActivity.this,"对不起，你所创建的单位群组已达到上限，如需更多服务，请与客服联系。");
    					finish();
    				}
    				
    			}

    			// Network errors are ignored, so the user can still continue past the limit check.
    			@Override
    			public void onErrorResponse(HttpResponse errorMsg) {
    				
    			}
    			
    		}); 
        }

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                // Trimmed first, so a name of only spaces counts as empty.
                String name = mGroupNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CustomToast.showToast(this, "请输入群名称");
                } else {
                    Intent intent = new Intent(SetCompanyChatRoomNameActivity.this, ChatRoomInviteActivity.class);
                    intent.putExtra("group_name", name);
                    // The admin role is sent whenever the admin button is checked. In every other
                    // case, including a user who is neither admin nor cadre, the cadre role is
                    // sent.
                    if (mCompanyAdminButton.isChecked()) {
                        intent.putExtra("create_role", CreateCompanyGroupRequest.ROLE_COMPANY_ADMIN);
                    } else {
                        intent.putExtra("create_role", CreateCompanyGroupRequest.ROLE_CY_CADRE);
                    }
                    startActivityForResult(intent, REQUEST_CODE_INVITE_COMPANY);
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (DEBUG) {
            Logs.v(TAG, "--- onCheckedChanged " + isChecked);
        }
        // No id has a case, so a check change only produces the log line above; the role is read
        // from the buttons at click time.
        switch (buttonView.getId()) {
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_INVITE_COMPANY:
                // Any other result code, such as backing out of the invite screen, leaves this
                // screen open. A missing "is_from_create" extra is passed on as true.
                if (RESULT_OK == resultCode) {
                    Intent intent = new Intent(SetCompanyChatRoomNameActivity.this, CreateChatRoomScsActivity.class);
                    intent.putExtra("groud_id", data.getStringExtra("groud_id"));
                    intent.putExtra("is_from_create", data.getBooleanExtra("is_from_create", true));
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

}
