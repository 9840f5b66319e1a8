/*
 * Screen where the user sets their sex by tapping a male or a female row. initView puts a check
 * mark on the row that matches the sex stored in BaseInfo. Each tap moves the check mark at once
 * and posts the choice to the server. An "ok" reply copies the value into the shared user info,
 * sets RESULT_OK and closes the screen. Any other reply, or a request error, shows a network toast
 * and leaves the screen open with the new check mark still showing.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;

public class EditSexActivity extends ToolBarActivity implements View.OnClickListener {

    static final String TAG = EditSexActivity.class.getSimpleName();

    private LinearLayout mMaleLL, mFemaleLL;
    private ImageView mMaleIV, mFemaleIV;
    /**
     * Sex code that is sent to the server: 1 for the male row, 2 for the female row. It stays 0
     * until a row is tapped.
     */
    private int sex;

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_sex);
        getMTitleTV().setText("性别");

        mMaleLL = (LinearLayout) findViewById(R.id.aes_ll_male);
        mMaleLL.setOnClickListener(this);
        mMaleIV = (ImageView) findViewById(R.id.aes_iv_male);
        mFemaleLL = (LinearLayout) findViewById(R.id.aes_ll_female);
        mFemaleLL.setOnClickListener(this);
        mFemaleIV = (ImageView) findViewById(R.id.aes_iv_female);
        // Only the stored codes 1 and 2 mark a row. Any other value leaves both icons as the
        // layout defines them.
        if (1 == BaseInfo.getInstance().getmUserInfo().getSex()) {
            mMaleIV.setVisibility(View.VISIBLE);
        } else if (2 == BaseInfo.getInstance().getmUserInfo().getSex()) {
            mFemaleIV.setVisibility(View.VISIBLE);
        }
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
            case R.id.aes_ll_male:
                mMaleIV.setVisibility(View.VISIBLE);
                mFemaleIV.setVisibility(View.GONE);
                sex = 1;
                // A request goes out on every tap, including a tap on the row that is already
                // selected.
                updateDates();
                break;
            case R.id.aes_ll_female:
                mFemaleIV.setVisibility(View.VISIBLE);
                mMaleIV.setVisibility(View.GONE);
                sex = 2;
                updateDates();
                break;
        }
    }


    private void updateDates() {
        UpdateUserInfoRequest mUpdateUserInfoRequest = new UpdateUserInfoRequest();
        HttpProxy mHttpProxy = new HttpProxy(this);

        mUpdateUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // The request carries action type "4" together with the sex code. EditStrActivity sends
        // other action types through the same request class.
        mUpdateUserInfoRequest.setActionType("4");
        mUpdateUserInfoRequest.setSex(sex);

        mHttpProxy.post(mUpdateUserInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);

                // The constant is compared first, so a null result string counts as a failure and
                // does not throw.
                if ("ok".equals(result.getResult())) {
                    UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
                    // Local user info is changed only after the server accepts the value. On
                    // failure the stored sex keeps its old value, even though the icons already
                    // show the new choice.
                    mUserInfo.setSex(sex);
                    BaseInfo.getInstance().setmUserInfo(mUserInfo);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToast.showToast(EditSexActivity.this, "网络异常，请稍后重试");
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditSexActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }
}
