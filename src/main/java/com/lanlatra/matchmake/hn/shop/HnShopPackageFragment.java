/*
 * Shows a shop's packages from data passed in through setHnPackageInfos; the fragment fetches
 * nothing itself, as bindView is empty. setHnPackageInfos appends to the list the adapter displays
 * and switches between the list and a no-packages hint. Tapping a package opens
 * HnWebContentActivity on a package detail page whose URL carries the signed-in user's shop id and
 * user id along with the tapped package id.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.adapter.BasePackageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HnShopPackageFragment extends BaseFragment {


    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.fhsm_hint)
    TextView mHintTV;

    /**
     * Given to the adapter in initView and filled only by setHnPackageInfos.
     */
    private List<HnPackageInfo> hnPackageInfos = new ArrayList<>();
    private BasePackageAdapter basePackageAdapter;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hn_shop_meal, container, false);
        ButterKnife.bind(this, view);
        basePackageAdapter = new BasePackageAdapter(getActivity(), hnPackageInfos, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(basePackageAdapter);
        basePackageAdapter.setOnItemViewClickListener(new BasePackageAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClickListener(int position, HnPackageInfo packageInfo) {
                // If anything in this block throws, the catch logs it and no page opens.
                try {
                    Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] bs = RSAEncrypt.encrypt(b);
                    String encryptToken = ByteFormatUtil.bytesToHexString(bs);
                    // Query values are joined into the URL as they are, without encoding; shopId
                    // and collectUsedId come from the signed-in user's info, packageId from the
                    // tapped item.
                    intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?shopId=" + BaseInfo.getInstance().getmUserInfo().getShopId() + "&packageId=" + packageInfo.getPackageId() + "&ismatchmaker=2" + "&collectUsedId=" + BaseInfo.getInstance().getmUserInfo().getUserId());
                    intent.putExtra("is_order",true);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("HnShopPackageFragment", "Failed to open package detail", e);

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
     * Needs initView to have run, since it uses the bound hint view, the recycler view and the
     * adapter. It appends without clearing, so calling it twice with 3 packages each leaves 6. The
     * emptiness check runs after the append, so an empty input hides the list only when nothing
     * was added before.
     */
    public void setHnPackageInfos(List<HnPackageInfo> hnPackageInfoList) {
        hnPackageInfos.addAll(hnPackageInfoList);
        if (hnPackageInfos.size() < 1) {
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
