/*
 * Lets the user rename a group or change their own nickname in it, the mode picked by the boolean
 * extra "isGroupNick". onCreate sets the title, length limit and prefilled text from the "data"
 * extra. save checks the trimmed text, posts an update request for the chosen mode, and on success
 * returns the new text as the "data" extra with RESULT_OK before finishing. The mode extra is
 * re-read from the intent each time, so both methods see the same value.
 */
package com.easemob.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.UpdateGroupInfoRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

public class EditActivity extends BaseActivity {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_edit);

        editText = (EditText) findViewById(R.id.edittext);
        String str = getIntent().getStringExtra("data");
        TextView title = (TextView) findViewById(R.id.tv_title);
        // Without the flag (default false) the screen edits the group name, capped at 10
        // characters; with it, the user's group nickname, capped at 7.
        if(!getIntent().getBooleanExtra("isGroupNick" , false)) {
            title.setText(R.string.edit_group_name);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }else{
            title.setText("修改你的昵称");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }
        if (str != null) {
            editText.setText(str);
        }
        // Puts the cursor after any prefilled text; with no "data" extra the field is empty and
        // the selection is 0.
        editText.setSelection(editText.length());
    }

    public void save(View view) {
        String str = editText.getText().toString().trim();
        // Text that is empty after trimming, such as "   ", gets a toast for the current mode and
        // no request is sent.
        if (TextUtils.isEmpty(str)) {
            if(getIntent().getBooleanExtra("isGroupNick" , false))
                CustomToast.showToast(this, "昵称不能为空");
            else
                CustomToast.showToast(this, "群名称不能为空");

            return;
        }


        HttpProxy proxy = new HttpProxy(this);
        UpdateGroupInfoRequest request = new UpdateGroupInfoRequest();
        request.setUserToken(BaseInfo.getInstance().getUserToken());
        // Each mode posts to its own endpoint and fills different fields; "ttjGroupId" is sent as
        // the group id for a rename but as the user-group id for a nickname change.
        if(!getIntent().getBooleanExtra("isGroupNick" , false)) {
            request.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateGroupInfo.do");
            request.setGroupId( getIntent().getStringExtra("ttjGroupId"));
            request.setGroupName(editText.getText().toString().trim());
        }else{
            request.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateGroupUserInfo.do");
            request.setUserGroupId(getIntent().getStringExtra("ttjGroupId"));
            request.setGroupNickName(editText.getText().toString().trim());
        }

        proxy.post(request, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // Returns the trimmed field text to the caller, matching what the request carried.
                    setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString().trim()));
                    finish();
                } else {
                    // A non-OK result shows the first server message and leaves the screen open
                    // with the text still in the field.
                    Toast.makeText(EditActivity.this , result.getMessage().get(0) , Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(EditActivity.this, "保存失败");
            }
        });
    }

}
