/*
 * Shows a shop's service packages in a two-column grid and its customer resources in a
 * three-column grid, each backed by a list held in this fragment. initView binds the views and
 * wires both adapters. The host then supplies shopId and isUser through the setters and the data
 * through setShopMealItems, which shows or hides each section and the empty hint. Tapping a
 * package opens HnWebContentActivity on a detail page URL built from shopId, the package and the
 * logged-in user's info. Tapping a resource opens HnCustomUserCenterActivity for that resource's
 * id.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.adapter.ShopMealAdapter;
import com.lanlatra.matchmake.hn.shop.adapter.ShopResourceAdapter;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.shop.item.ShopMealItem;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HnFirstPageFragment extends BaseFragment {

    @BindView(R.id.fhsm_recycleview)
    NoScrollRecyclerView recyclerView;

    @BindView(R.id.fhsm_resource)
    NoScrollRecyclerView fhsm_resource;

    @BindView(R.id.fhsm_hint)
    TextView mHintTV;

    @BindView(R.id.fhsm_txt)
    TextView mTxtTV;

    @BindView(R.id.line)
    View line;

    private ShopMealAdapter shopMeadAdapter;

    private ShopResourceAdapter shopResourceAdapter;

    /**
     * Backing list for the package grid; setShopMealItems only ever appends to it.
     */
    private List<ShopMealItem> shopMealItems = new ArrayList<>();

    private List<CustomItem> customItems = new ArrayList<>();

    /**
     * Read only when a package is tapped, so it must be set before then; if it is still null,
     * string concatenation puts the text null into the URL.
     */
    private String shopId;

    /**
     * Decides whether the package detail URL also carries the package's userId.
     */
    private boolean isUser;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hn_resource, container, false);
        ButterKnife.bind(this, v);
        // Both adapters are created here, so setShopMealItems must not run before initView.
        shopMeadAdapter = new ShopMealAdapter(getActivity(), shopMealItems);

        GridLayoutManager layoutManager =
                new FullyGridLayoutManager(getActivity(), 2);
        shopMeadAdapter.setOnItemClickListener(new ShopMealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShopMealItem shopMeadItem) {
                // Any exception while building the URL or starting the activity is logged, and the
                // tap is dropped without opening anything.
                try {
                    Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                    byte[] utbs = BaseInfo.getUserToken().getBytes();
                    byte[] ubs = RSAEncrypt.encrypt(utbs);
                    ByteFormatUtil.bytesToHexString(ubs);
                    // With isUser true the query gains the package's userId. For example, shopId 7
                    // and packageId 3 give
                    // ?shopId=7&packageId=3&ismatchmaker=…&userId=…&collectUsedId=…; otherwise the
                    // userId pair is left out.
                    if (isUser) {
                        intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?shopId=" + shopId + "&packageId=" + shopMeadItem.getPackageId() + "&ismatchmaker=" + BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()+ "&userId="+shopMeadItem.getUserId()+ "&collectUsedId=" + BaseInfo.getInstance().getmUserInfo().getUserId());
                    } else {
                        intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?shopId=" + shopId + "&packageId=" + shopMeadItem.getPackageId() + "&ismatchmaker=" + BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()+ "&collectUsedId=" + BaseInfo.getInstance().getmUserInfo().getUserId());
                    }
                    intent.putExtra("is_order", true);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("HnFirstPageFragment", "Failed to open meal detail", e);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shopMeadAdapter);

        // Three columns here against two for the package grid.
        fhsm_resource.setLayoutManager(new FullyGridLayoutManager(getActivity(),3));
        shopResourceAdapter = new ShopResourceAdapter(getActivity(),customItems);
        fhsm_resource.setAdapter(shopResourceAdapter);
        shopResourceAdapter.setOnItemClickListener(new ShopResourceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CustomItem customItem) {
                HnCustomUserCenterActivity.actionIntent(getActivity(),customItem.getMatchmakerShopResourceId());
            }
        });

        return v;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }

    /**
     * Appends rather than replaces, so calling it twice with the same data lists every item twice.
     * It also touches the bound views and both adapters, so it needs initView to have run.
     */
    public void setShopMealItems(ArrayList<ShopMealItem> item, List<CustomItem> customItems) {

        shopMealItems.addAll(item);
        this.customItems.addAll(customItems);
        // The hint shows only when both lists are empty after appending. Example: 0 packages and 2
        // resources hides the hint and the package grid and shows the resource grid with its title
        // and line; 0 and 0 shows only the hint.
        if (shopMealItems.size()<1&&this.customItems.size()<1){
            mHintTV.setText("暂无套餐");
            mHintTV.setVisibility(View.VISIBLE);
        }else {
            mHintTV.setVisibility(View.GONE);
        }
        if (shopMealItems.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
        if (this.customItems.size()>0){
            fhsm_resource.setVisibility(View.VISIBLE);
            mTxtTV.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            mTxtTV.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            fhsm_resource.setVisibility(View.GONE);
        }
        // Both adapters are refreshed even when only one list gained items.
        shopMeadAdapter.notifyDataSetChanged();
        shopResourceAdapter.notifyDataSetChanged();


    }

    /**
     * Like shopId, this is read at tap time, so setting it after setShopMealItems still takes
     * effect.
     */
    public void setUser(boolean user) {
        isUser = user;
    }
}
