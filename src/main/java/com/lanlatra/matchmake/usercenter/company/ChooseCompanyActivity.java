/*
 * Lets the signed-in user pick a company to upgrade their identity with, then opens
 * AddCompanyActivity with authType "2". The list lives in the static CompanyContent.ITEMS, which
 * the adapter displays. It is cleared during setup and filled from the GetUserCompanyListRequest
 * response. If that response has no companies, a dialog offers to open AddCompanyActivity without
 * a company id. A failed result shows a message from the response, and a network error shows a
 * toast and a log line.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.GetUserCompanyListRequest;
import com.lanlatra.matchmake.common.bean.company.GetUserCompanyListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.adapter.CompanyItemAdapter;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

public class ChooseCompanyActivity extends ToolBarActivity {

    private CompanyItemAdapter mCompanyItemAdapter;
    private UltimateRecyclerView mCompanyRecylerView;
    static final String TAG = ChooseCompanyActivity.class.getSimpleName();

    private Dialog mClearCacheDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_company);
        findViews();
        // Runs after findViews so the adapter exists before the response arrives and calls
        // notifyDataSetChanged on it.
        getData();
    }

    private void findViews(){
        getMTitleTV().setText("身份升级");

        mCompanyRecylerView = (UltimateRecyclerView) findViewById(R.id.acc_list_company);
        mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the shared static list directly, so changes to ITEMS show up after
        // notifyDataSetChanged.
        mCompanyItemAdapter = new CompanyItemAdapter(this, CompanyContent.ITEMS, true, true);
        mCompanyItemAdapter.setOnItemClickListener(new CompanyItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CompanyContent.CompanyItem companyItem) {
                // Tapping an item passes its id along with authType "2", the same type the
                // empty-list dialog uses.
                String mIsJoin = "2";
                String mCompanyId = companyItem.getId();
                Intent intent = new Intent(ChooseCompanyActivity.this, AddCompanyActivity.class);
                intent.putExtra("companyId", mCompanyId);
                intent.putExtra("authType", mIsJoin);
                startActivity(intent);
            }
        });
        mCompanyRecylerView.setAdapter(mCompanyItemAdapter);
        // Clears entries left over from an earlier visit, since the static list outlives this
        // activity.
        CompanyContent.ITEMS.clear();
        mCompanyRecylerView.enableLoadmore();
        mCompanyRecylerView.enableDefaultSwipeRefresh(true);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    private void getData(){
        GetUserCompanyListRequest mGetUserCompanyListRequest = new GetUserCompanyListRequest();
        HttpProxy mHttpProxy = new HttpProxy(this);
        mGetUserCompanyListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHttpProxy.post(mGetUserCompanyListRequest, new HttpProxy.OnResponse<GetUserCompanyListResponse>() {
            @Override
            public void onResponse(GetUserCompanyListResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    // Results are appended to ITEMS and only this one load runs, so the list shows
                    // exactly this response's companies.
                    if (result.getRegularCompanyList().size() > 0) {
                        CompanyContent.ITEMS.addAll(result.getRegularCompanyList());
                        mCompanyItemAdapter.notifyDataSetChanged();
                    } else {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(ChooseCompanyActivity.this);
                        builder.setMessage("该单位没有注册").setCancelable(true)
                                .setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                Intent intent = new Intent(ChooseCompanyActivity.this, AddCompanyActivity.class);
                                                // This path sends no companyId extra, unlike a tap
                                                // on a list item.
                                                intent.putExtra("authType", "2");
                                                startActivity(intent);
                                            }
                                        });
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    }
                } else {
                    // Shows the element at index 1 of the response's message list.
                    CustomToast.showToast(ChooseCompanyActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(ChooseCompanyActivity.this, "网络异常，请稍后重试");
                // Logs the status code and message next to the toast.
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }
}
