/*
 * Shows one switch for whether the user appears in their company and sends each change to the
 * server. initView sets the switch from the cached isCompanyShow flag and registers the activity
 * as its click listener. onClick asks for the opposite of the current state, and the success
 * callback writes the accepted value into BaseInfo and back onto the switch.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.os.Bundle;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.SetIsCompanyShowRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.SetItemToggleView;

public class SetVisibilityActivity extends ToolBarActivity implements View.OnClickListener {

    private static final String TAG = SetVisibilityActivity.class.getSimpleName();
    private HttpProxy mHttpProxy;
    /**
     * Checked here means visible, whereas on the privacy screens a checked hideView means hidden.
     */
    private SetItemToggleView setItemView_sys_visible;

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_company_visibility);
        mHttpProxy = new HttpProxy(this);
        getMTitleTV().setText("设置");
        setItemView_sys_visible = (SetItemToggleView) findViewById(R.id.setItemView_sys_visible);
        setItemView_sys_visible.setOnClickListener(this);
        // Only 0 leaves the switch off; 1 or any other value checks it.
        if (BaseInfo.getInstance().getmUserInfo().getIsCompanyShow() == 0) {
            setItemView_sys_visible.setChecked(false);
        } else {
            setItemView_sys_visible.setChecked(true);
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
            case R.id.setItemView_sys_visible:
                // Checked sends 0 (hide) and unchecked sends 1; nothing on screen changes until
                // the server replies ok.
                if (setItemView_sys_visible.isChecked()) {
                    setIsVisible(0);
                } else {
                    setIsVisible(1);
                }
                break;
        }
    }

    private void setIsVisible(final int isVisible) {
        // A new request object is built for each tap, so overlapping taps do not share one.
        SetIsCompanyShowRequest setIsCompanyShowRequest = new SetIsCompanyShowRequest();
        setIsCompanyShowRequest.setUserToken(BaseInfo.getUserToken());
        setIsCompanyShowRequest.setIsCompanyShow(isVisible + "");
        mHttpProxy.post(setIsCompanyShowRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    Logs.v(TAG, "---- onResponse " + result);
                    BaseInfo.getInstance().getmUserInfo().setIsCompanyShow(isVisible);
                    // Shows the value the server accepted. A failure leaves the
                    // toggle and the cached flag unchanged.
                    setItemView_sys_visible.setChecked(isVisible != 0);
                } else {
                    // Shows element 1 of the message list, which must hold at least two entries.
                    CustomToast.showToast(SetVisibilityActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Network errors are only logged with status code and message; the user sees
                // nothing and the switch keeps its state.
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }
}
