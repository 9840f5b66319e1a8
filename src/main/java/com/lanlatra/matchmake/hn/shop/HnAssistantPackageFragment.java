/*
 * Shows a vertical list of service packages and opens a web detail page for the package the user
 * taps. initView inflates the layout, binds the views and builds a BasePackageAdapter over the
 * shared hnPackageInfos list, with a click listener that builds the detail page address.
 * setHnPackageInfos later fills that same list and switches between the list and an empty hint. It
 * uses the views and the adapter that initView creates, so it has to be called after initView.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.adapter.BasePackageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HnAssistantPackageFragment extends BaseFragment {

    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;

    @BindView(R.id.fhsm_hint)
    TextView mHintTV;

    /**
     * List handed to the adapter; only setHnPackageInfos adds to it, and nothing in this class
     * clears it.
     */
    private List<HnPackageInfo> hnPackageInfos = new ArrayList<>();
    private BasePackageAdapter basePackageAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hn_shop_meal, container, false);
        ButterKnife.bind(this, view);
        basePackageAdapter = new BasePackageAdapter(getActivity(), hnPackageInfos, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(basePackageAdapter);
        basePackageAdapter.setOnItemViewClickListener(new BasePackageAdapter.OnItemViewClickListener() {

            @Override
            public void onItemClickListener(int position, HnPackageInfo t) {
                // Any exception thrown while encrypting the token, reading user info or starting
                // the activity goes to the catch below and only shows a failure toast.
                try {
                    Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                    byte[] b = BaseInfo.getUserToken().getBytes();

                    byte[] encryptToken = RSAEncrypt.encrypt(b);

                    ByteFormatUtil.bytesToHexString(encryptToken);
                    intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS
                            + "/html/matchmaker/newMealDetaill.html?shopId="
                            + BaseInfo.getInstance().getmUserInfo().getShopId()
                            + "&packageId=" + t.getPackageId() + "" + "&ismatchmaker="
                            + BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()
                            + "&userId=" + BaseInfo.getInstance().getmUserInfo().getUserId()
                            + "&collectUsedId="
                            + BaseInfo.getInstance().getmUserInfo().getUserId());
                    intent.putExtra("is_order", true);
                    startActivity(intent);

                } catch (Exception e) {
                    CustomToast.showToast(getActivity(), "套餐详情打开失败");
                }
            }
        });
        return view;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }

    /**
     * Null hides the list and shows the 'no packages' hint without refreshing the adapter.
     * Otherwise the new items are appended rather than swapped in, so two calls with three items
     * each leave six rows. The hint appears only if the combined list is still empty, and the
     * adapter is refreshed in both of those cases.
     */
    public void setHnPackageInfos(List<HnPackageInfo> hnPackageInfos) {
        if (hnPackageInfos == null) {
            mHintTV.setText("暂无套餐");
            mHintTV.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            this.hnPackageInfos.addAll(hnPackageInfos);
        	if(this.hnPackageInfos.size() < 1) {
            	 mHintTV.setText("暂无套餐");
                 mHintTV.setVisibility(View.VISIBLE);
                 recyclerView.setVisibility(View.GONE);
            } else {
            	mHintTV.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            basePackageAdapter.notifyDataSetChanged();
        }
    }
}
