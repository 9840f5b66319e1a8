/*
 * Shows the signed-in user's company privacy switches and sends each change to the server.
 * initView sets two toggles from the cached user info. bindView then fetches the company-name
 * status and both forms of the name. onClick turns a tap into a request for the opposite of the
 * toggle's current state, and each success callback updates the toggle and the matching cached
 * flag in BaseInfo. Taps are refused until a non-empty full company name has arrived.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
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
import com.renneza.view.SetItemToggleView;
import com.renneza.view.SetItemTxtView;

public class SetPrivacyActivity extends ToolBarActivity {
    @BindView(R.id.setItemView_forbid_be_search)
    SetItemToggleView serchView;
    @BindView(R.id.setItemView_hide_in_company)
    SetItemToggleView hideView;
    @BindView(R.id.setItemView_hide_company)
    SetItemToggleView hideCompanyName;
    @BindView(R.id.setItemView_company_name)
    SetItemTxtView companyName;
    private HttpProxy mHttpProxy;
    /**
     * Filled only by the status response in bindView; while it is null or empty, onClick rejects
     * every tap.
     */
    private String fullName;
    /**
     * The concealed form of the company name, shown in companyName while hideCompanyName is
     * unchecked.
     */
    private String hideName;

    /**
     * The four request objects live as long as the activity and are reused: each sender overwrites
     * the token and value before posting, so repeated taps post the same object with new values.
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
    public void initView() {
        setContentView(R.layout.activity_set_privacy);
        ButterKnife.bind(this);
        setStringTitle("隐私设置");
        mHttpProxy = new HttpProxy(this);
        // Toggles show the inverse of the cached flags: isCompanyShow 1 leaves hideView unchecked,
        // and any other value, such as 0, checks it; isCompanySearch maps to serchView the same
        // way.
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
        // Uses mHttpProxy created in initView, so initView has to run before this.
        getUserCompanyNameStatusRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getUserCompanyNameStatusRequest, new HttpProxy.OnResponse<GetUserCompanyNameStatusResponse>() {
            @Override
            public void onResponse(GetUserCompanyNameStatusResponse result) {
                if ("ok".equals(result.getResult())) {
                    // Caches the status as text, e.g. status 1 is stored as "1".
                    BaseInfo.getInstance().getmUserInfo().setCompanyNameStatus(result.getStatusMap().getCompanyNameStatus() + "");
                    // Checked means status 1; setText then shows the full name, otherwise the
                    // concealed one.
                    if (1 == result.getStatusMap().getCompanyNameStatus()) {
                        hideCompanyName.setChecked(true);
                    } else {
                        hideCompanyName.setChecked(false);
                    }
                    fullName = result.getStatusMap().getCompanyName();
                    hideName = result.getStatusMap().getConcealName();
                    setText();
                } else {
                    // Shows element 1 of the server's message list, so that list must hold at
                    // least two entries.
                    CustomToast.showToast(SetPrivacyActivity.this, result.getMessage().get(1));
                }
            }

            // Network errors are ignored: fullName stays null and every tap keeps showing the
            // not-certified toast.
            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }

    /**
     * The title follows the toggle, so callers set the toggle first and the title then matches the
     * new state.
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

    @OnClick({R.id.setItemView_hide_company, R.id.setItemView_hide_in_company, R.id.setItemView_forbid_be_search})
    void onClick(View v) {
        // Covers both the not-yet-loaded case and a user without a company name, since fullName is
        // null or empty in each.
        if (TextUtils.isEmpty(fullName)) {
            CustomToast.showToast(this, "您还没有进行单位认证");
            return;
        }
        switch (v.getId()) {
            case R.id.setItemView_hide_company:
                // Requests the opposite of what the toggle reports now: checked sends 0 and
                // unchecked sends 1. The view changes only when the server answers ok.
                if (hideCompanyName.isChecked()) {
                    setIsShowName(0);
                } else {
                    setIsShowName(1);
                }
                break;

            case R.id.setItemView_hide_in_company:
                // hideView checked means hidden, so checked sends isCompanyShow 1 (show) and
                // unchecked sends 0.
                if (hideView.isChecked()) {
                    setIsVisible(1);
                } else {
                    setIsVisible(0);
                }
                break;
            case R.id.setItemView_forbid_be_search:
                // Same inversion for search: checked (forbidden) sends 1 to allow search, and
                // unchecked sends 0.
                if (serchView.isChecked()) {
                    setIsSearchable(1);
                } else {
                    setIsSearchable(0);
                }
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
                    // The toggle is set from isShowName, the value the server accepted: 1 means
                    // checked.
                    hideCompanyName.setChecked(1 == isShowName);
                    setText();
                    // Cached as text, matching how bindView stores the status.
                    BaseInfo.getInstance().getmUserInfo().setCompanyNameStatus(isShowName + "");
                } else {
                    CustomToast.showToast(SetPrivacyActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }

    /**
     * isVisible is sent as a string; on ok the cache gets the int and hideView shows its inverse,
     * e.g. 1 leaves it unchecked.
     */
    private void setIsVisible(final int isVisible) {
        setIsCompanyShowRequest.setUserToken(BaseInfo.getUserToken());
        setIsCompanyShowRequest.setIsCompanyShow(isVisible + "");
        mHttpProxy.post(setIsCompanyShowRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    BaseInfo.getInstance().getmUserInfo().setIsCompanyShow(isVisible);
                    hideView.setChecked(1 != isVisible);
                } else {
                    CustomToast.showToast(SetPrivacyActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }

    /**
     * isVisible here carries the search flag: on ok, 1 clears serchView and 0 checks it, and the
     * cache takes the same int.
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
                    CustomToast.showToast(SetPrivacyActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {

            }
        });
    }
}
