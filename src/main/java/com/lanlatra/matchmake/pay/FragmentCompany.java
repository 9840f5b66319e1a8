/*
 * Lists the unit packages in a RecyclerView and lets the member ask their unit to pay. initView
 * creates the HttpProxy and the adapter, then calls query. query posts a CompanyMealRequest and,
 * on success, replaces the contents of data, which is the same list the adapter holds, before
 * notifying the adapter. The adapter's pay button calls invitePay. invitePay posts an
 * InviteRequest when the cached user info marks the unit as authenticated, and otherwise shows a
 * dialog that leads to SearchCompanyActivity.
 */
package com.lanlatra.matchmake.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.CompanyMeal;
import com.lanlatra.matchmake.common.bean.pay.CompanyMealRequest;
import com.lanlatra.matchmake.common.bean.pay.InviteRequest;
import com.lanlatra.matchmake.common.bean.pay.PersonOrCompanyMealResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

import java.util.ArrayList;

/**
 * The unit (company) packages page of VipNewActivity: lists the group packages
 * (getGroupPackageList) in CompanyDetailAdapter; its pay button asks the member's unit to pay
 * (InviteRequest), which needs the unit authentication.
 */
public class FragmentCompany extends BaseFragment {

    /**
     * Final and shared with the adapter; query refreshes it in place with clear and addAll, so the
     * adapter keeps reading the same list object.
     */
    private final ArrayList<CompanyMeal> data = new ArrayList<>();
    private CompanyDetailAdapter adapter;
    private HttpProxy mHttpProxy;
    /**
     * Built lazily on the first invite and reused afterwards, so its token is the one read at that
     * first invite.
     */
    private InviteRequest inviteRequest;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the query call below, since query posts through it.
        mHttpProxy = new HttpProxy(getActivity());
        View view = inflater.inflate(R.layout.fragment_company_vip, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fcv_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CompanyDetailAdapter(getActivity(), data);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitePay();
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs each time the view is created.
        query();
        return view;
    }

    private void query() {
        CompanyMealRequest companyMealRequest = new CompanyMealRequest();
        companyMealRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(companyMealRequest, new HttpProxy.OnResponse<PersonOrCompanyMealResponse>() {
            @Override
            public void onResponse(PersonOrCompanyMealResponse result) {
                // A failed result only shows the server's message and leaves the current rows
                // unchanged.
                if (!result.isResultOk()) {
                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                } else if (result.getGroupPackageMapList() != null) {
                    data.clear();
                    data.addAll(result.getGroupPackageMapList());
                    // The feature privilege picture is handed over before the notify, so the list
                    // and the picture are redrawn together.
                    adapter.setImageurl(result.getFeaturePrivilegeImage());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Any network error shows the generic network toast.
                CustomToast.showNetworkExceptionToast(getActivity(), "");
            }
        });
    }

    /**
     * Asks the member's unit to pay for a package; without the unit authentication the member is
     * offered to authenticate first.
     */
    private void invitePay() {
        // The unit authentication flag is read from the cached user info each time the button is
        // tapped.
        if (BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()) {
            if (inviteRequest == null) {
                inviteRequest = new InviteRequest();
                inviteRequest.setUserToken(BaseInfo.getUserToken());
            }
            mHttpProxy.post(inviteRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        // The success toast names the company taken from the cached user info.
                        CustomToast.showToast(getActivity(), "您已成功向" + BaseInfo.getInstance().getmUserInfo().getCompanyName() + "发起申请");
                    } else {
                        CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(getActivity(), null);
                }
            });
            // Returns so the authentication dialog below is not shown once the request has been
            // sent.
            return;
        }
        ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(getActivity());
        confirmDialogHelper.setMessage("你还未单位认证，无法发起申请");
        confirmDialogHelper.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmDialogHelper.setPositiveButton(R.string.auth, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the unit search with isRegisterCompany set to true so the member can
                // authenticate.
                startActivity(new Intent(getActivity(), SearchCompanyActivity.class).putExtra("isRegisterCompany", true));
            }
        });
        confirmDialogHelper.create().show();
    }

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {
    }
}
