/*
 * Shows a company-certification waiting screen that also offers the same three company privacy
 * switches. initView reads two switches from the cached user info, and bindView fetches the
 * company-name status and both forms of the name. Each switch tap posts the opposite of the
 * switch's current state and updates the view on success. The back key is consumed, and the
 * complete button opens MyCompanyActivity and finishes this screen.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.user.GetUserCompanyNameStatusRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserCompanyNameStatusResponse;
import com.lanlatra.matchmake.common.bean.user.SetIsCompanySearchRequest;
import com.lanlatra.matchmake.common.bean.user.SetIsCompanyShowRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserCompanyNameStatusRequest;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.user.MyCompanyActivity;
import com.renneza.view.SetItemToggleView;
import com.renneza.view.SetItemTxtView;

public class WaitingAuthActivity extends BaseActivity {
    @BindView(R.id.setItemView_forbid_be_search)
    SetItemToggleView serchView;
    @BindView(R.id.setItemView_hide_in_company)
    SetItemToggleView hideView;
    @BindView(R.id.setItemView_hide_company)
    SetItemToggleView hideCompanyName;
    @BindView(R.id.setItemView_company_name)
    SetItemTxtView companyName;
    @BindView(R.id.awa_btn_complete)
    Button mCompleteBTN;

    private HttpProxy mHttpProxy;
    private String fullName;
    private String hideName;
    public static final String INTENT_IS_FROM_USERCENTER = "intent_is_from_usercenter";

    /**
     * Request objects are reused for the life of the screen; each sender overwrites the token and
     * value before posting.
     */
    GetUserCompanyNameStatusRequest getUserCompanyNameStatusRequest
            = new GetUserCompanyNameStatusRequest();
    UpdateUserCompanyNameStatusRequest updateUserCompanyNameStatusRequest
            = new UpdateUserCompanyNameStatusRequest();
    SetIsCompanyShowRequest setIsCompanyShowRequest
            = new SetIsCompanyShowRequest();
    SetIsCompanySearchRequest setIsCompanySearchRequest
            = new SetIsCompanySearchRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place while BaseActivity.onCreate runs.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_wait_auth);
        ButterKnife.bind(this);
        mHttpProxy = new HttpProxy(this);
        // Inverse mapping as on the privacy screen: flag 1 leaves hideView and serchView
        // unchecked, and other values check them.
        if (1 == (BaseInfo.getInstance().getmUserInfo().getIsCompanyShow())) {//显示
            hideView.setChecked(false);
        } else {
            hideView.setChecked(true);
        }
        if (1 == BaseInfo.getInstance().getmUserInfo().getIsCompanySearch()) {//可搜到
            serchView.setChecked(false);
        } else {
            serchView.setChecked(true);
        }
    }

    @Override
    public void bindView() {
        // Needs mHttpProxy from initView. The fetched status is not written back to the cached
        // user info here.
        getUserCompanyNameStatusRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getUserCompanyNameStatusRequest, new HttpProxy.OnResponse<GetUserCompanyNameStatusResponse>() {
            @Override
            public void onResponse(GetUserCompanyNameStatusResponse result) {
                if ("ok".equals(result.getResult())) {
                    // Status 1 checks hideCompanyName, which makes setText show the full name.
                    if (1 == result.getStatusMap().getCompanyNameStatus()) {
                        hideCompanyName.setChecked(true);
                    } else {
                        hideCompanyName.setChecked(false);
                    }
                    fullName = result.getStatusMap().getCompanyName();
                    hideName = result.getStatusMap().getConcealName();
                    setText();
                } else {
                    CustomToast.showToast(WaitingAuthActivity.this, result.getMessage().get(1));
                }
            }

            // Failures leave fullName and hideName null and the name toggle as it was.
            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }


    /**
     * Checked shows fullName and unchecked shows hideName; called after each status change so the
     * title and the toggle agree.
     */
    private void setText() {
        if (hideCompanyName.isChecked()) {
            companyName.setTitle(fullName);
        } else {
            companyName.setTitle(hideName);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.setItemView_hide_company, R.id.setItemView_hide_in_company, R.id.setItemView_forbid_be_search, R.id.awa_btn_complete})
    void onClick(View v) {
        // There is no check for a loaded company name here, so toggle taps post even before the
        // status response arrives.
        switch (v.getId()) {
            case R.id.setItemView_hide_company:
                // Each toggle branch requests the inverse of what the view shows now, e.g. checked
                // sends 0 and an ok reply unchecks it.
                if (hideCompanyName.isChecked()) {
                    setIsShowName(0);
                } else {
                    setIsShowName(1);
                }
                break;

            case R.id.setItemView_hide_in_company:
                if (hideView.isChecked()) {
                    setIsVisible(1);
                } else {
                    setIsVisible(0);
                }
                break;
            case R.id.setItemView_forbid_be_search:
                if (serchView.isChecked()) {
                    setIsSearchable(1);
                } else {
                    setIsSearchable(0);
                }
                break;
            case R.id.awa_btn_complete:
                // Passes COMPANY_AUTH_BACK as true to MyCompanyActivity; finish removes this
                // screen from the back stack, so the user does not return to it.
                Intent intent = new Intent(WaitingAuthActivity.this, MyCompanyActivity.class);
                intent.putExtra("COMPANY_AUTH_BACK", true);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void setIsShowName(final int isShowName) {
        updateUserCompanyNameStatusRequest.setUserToken(BaseInfo.getUserToken());
        updateUserCompanyNameStatusRequest.setCompanyNameStatus(isShowName);
        mHttpProxy.post(updateUserCompanyNameStatusRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    // Only the toggle and the title change on ok; the cached name status keeps its
                    // old value.
                    hideCompanyName.setChecked(1 == isShowName);
                    setText();
                } else {
                    CustomToast.showToast(WaitingAuthActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }

    private void setIsVisible(final int isVisible) {
        setIsCompanyShowRequest.setUserToken(BaseInfo.getUserToken());
        setIsCompanyShowRequest.setIsCompanyShow(isVisible + "");
        mHttpProxy.post(setIsCompanyShowRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    BaseInfo.getInstance().getmUserInfo().setIsCompanyShow(isVisible);
                    // Set from the sent value after success. Network errors leave the toggle
                    // and the cache unchanged.
                    hideView.setChecked(1 != isVisible);
                } else {
                    CustomToast.showToast(WaitingAuthActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }

    /**
     * isVisible carries the search flag: on ok, 1 clears serchView and 0 checks it, and the cache
     * takes the same int.
     */
    private void setIsSearchable(final int isVisible) {
        setIsCompanySearchRequest.setUserToken(BaseInfo.getUserToken());
        setIsCompanySearchRequest.setIsCompanySearch(isVisible + "");
        mHttpProxy.post(setIsCompanySearchRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    BaseInfo.getInstance().getmUserInfo().setIsCompanySearch(isVisible);
                    serchView.setChecked(1 != isVisible);
                } else {
                    CustomToast.showToast(WaitingAuthActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and is not passed to super, so it does not close this
        // screen; other keys go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
