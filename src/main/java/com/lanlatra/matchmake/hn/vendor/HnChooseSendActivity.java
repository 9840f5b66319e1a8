/*
 * Lets a shop assistant pick one of the shop's own packages and return it to the caller. bindView
 * runs query, which loads the packages into list and the adapter. Tapping an item replaces the
 * Send button's listener with one bound to that item; Send then returns the package, stamped with
 * the shop id, under HNINFO with RESULT_OK if it is selected. Before any tap, Send only shows a
 * prompt.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.shop.ShopassistantQueryMatchmakerPackageListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.ShopassistantQueryMatchmakerPackageListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.vendor.adapter.HnShopPackageAdapter;

import java.util.ArrayList;

public class HnChooseSendActivity extends ToolBarActivity {
    @BindView(R.id.hn_choose_send_recyclerview)
    UltimateRecyclerView hnChooseSendRecyclerview;
    private HnShopPackageAdapter hnChoosePackageAdapter;

    private HttpProxy mHttpProxy;
    private ShopassistantQueryMatchmakerPackageListRequest queryMatchmakerPackageListRequest = new ShopassistantQueryMatchmakerPackageListRequest();
    private ArrayList<HnPackageInfo> list = new ArrayList<>();
    /**
     * Extra key under which the chosen package is returned to the caller.
     */
    public static final String HNINFO = "hninfo";

    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_send);
        ButterKnife.bind(this);
        mHttpProxy = new HttpProxy(this);
        setStringTitle("选择套餐");
        getRightBtn().setText("发送");
        hnChoosePackageAdapter = new HnShopPackageAdapter(this, 2);
        hnChooseSendRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hnChoosePackageAdapter.setData(list);
        hnChooseSendRecyclerview.setAdapter(hnChoosePackageAdapter);
        // This listener is in effect only until the first item tap replaces it, so Send with no
        // tap always shows the prompt.
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    CustomToast.showToast(HnChooseSendActivity.this, "请选中要发送的套餐");

            }
        });
        hnChoosePackageAdapter.setmListenr(new HnShopPackageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, final HnPackageInfo hnPackageInfo) {
                // Each tap installs a new listener, so only the last tapped item is checked: tap A
                // then B, and Send looks only at B's selected flag.
                getRightBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(hnPackageInfo.isSelected()) {
                            Intent intent = new Intent();
                            // The shop id is written into the package object itself before it is
                            // placed in the result intent.
                            hnPackageInfo.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
                            intent.putExtra(HNINFO, hnPackageInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            CustomToast.showToast(HnChooseSendActivity.this, "请选中要发送的套餐");
                        }
                    }
                });


            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        query();
    }

    private void query() {
        queryMatchmakerPackageListRequest.setUserToken(BaseInfo.getUserToken());
        queryMatchmakerPackageListRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(queryMatchmakerPackageListRequest, new HttpProxy.OnResponse<ShopassistantQueryMatchmakerPackageListResponse>() {
            @Override
            public void onResponse(ShopassistantQueryMatchmakerPackageListResponse result) {

                // Packages are appended to list only for an ok reply with at least one package;
                // otherwise the list stays as it was.
                if (result.isResultOk()&&result.getMyPackageList() != null && result.getMyPackageList().size() > 0) {
                    list.addAll(result.getMyPackageList());
                    hnChoosePackageAdapter.setData(list);
                    hnChoosePackageAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnChooseSendActivity.this, "");
            }
        });

    }

    /**
     * Cancels outstanding requests before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
