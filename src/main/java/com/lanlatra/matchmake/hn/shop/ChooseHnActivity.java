/*
 * Shows the matchmakers of one shop as a list and hands the tapped one back to the caller as an
 * activity result. The caller passes the shop id under INTENT_SHOPID. bindView posts a
 * shop-matchmaker list request with that id and the user token, and on success appends the
 * returned items to hnUserInfoItems, the list the adapter was built on in initView, then refreshes
 * the adapter. Tapping a row puts that HnUserInfoItem under INTENT_HNUSERITEM, sets RESULT_OK and
 * finishes; the unbind and remove-off callbacks do nothing here. The response handler uses the
 * adapter created in initView, so initView must have run by the time the reply arrives.
 */
package com.lanlatra.matchmake.hn.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.SelectShopMatchmakerListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.SelectShopMatchmakerListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.shop.adapter.ShopMatchmakerAdapter;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;
import java.util.List;

public class ChooseHnActivity extends ToolBarActivity {
    /**
     * Extra key under which callers supply the shop id that bindView reads.
     */
    public static final String INTENT_SHOPID = "intent_shopid";
    /**
     * Result extra key for the chosen HnUserInfoItem. Its string value differs from the constant's
     * name, so both sides must use this constant rather than a literal.
     */
    public static final String INTENT_HNUSERITEM = "intent_matchmakerid";
    private HttpProxy mHttpProxy;
    private ShopMatchmakerAdapter shopMatchmakerAdapter;
    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;
    private GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;
    private String shopId;
    private String packageId;
    /**
     * Shared by reference with the adapter and only ever appended to, so new rows show once
     * notifyDataSetChanged runs.
     */
    private List<HnUserInfoItem> hnUserInfoItems = new ArrayList<>();

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.fragment_hn_shop_matchmaker);
        ButterKnife.bind(this);
        setStringTitle("店铺红娘");

        shopMatchmakerAdapter = new ShopMatchmakerAdapter(this, hnUserInfoItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopMatchmakerAdapter);
        shopMatchmakerAdapter.setOnItemViewClickListener(new ShopMatchmakerAdapter.OnItemViewClickListener() {
            @Override
            public void onUnbindClick(int position, HnUserInfoItem HnUserInfoItem) {
            }

            @Override
            public void onRemoveOffClick(int position, HnUserInfoItem HnUserInfoItem) {
            }

            @Override
            public void onItemClick(int position, HnUserInfoItem hnUserInfoItem) {
                // The Intent only carries the result, so it needs no target class; the caller
                // reads the item back with getSerializableExtra under the same key.
                Intent intent = new Intent();
                intent.putExtra(INTENT_HNUSERITEM, hnUserInfoItem);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(this);
        shopId = getIntent().getStringExtra(INTENT_SHOPID);
        SelectShopMatchmakerListRequest queryCanRelationMatchmakerListRequest = new SelectShopMatchmakerListRequest();
        queryCanRelationMatchmakerListRequest.setShopId(shopId);
        queryCanRelationMatchmakerListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(queryCanRelationMatchmakerListRequest, new HttpProxy.OnResponse<SelectShopMatchmakerListResponse>() {
            @Override
            public void onResponse(SelectShopMatchmakerListResponse result) {
                if (result.isResultOk()) {
                    // A successful reply with a null list leaves the rows unchanged instead of
                    // failing in addAll.
                    if (result.getShopMatchmakerList() != null) {
                        // Items are appended, not replaced; this request is sent once per
                        // bindView, so the list starts out empty.
                        hnUserInfoItems.addAll(result.getShopMatchmakerList());
                        shopMatchmakerAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(ChooseHnActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });


    }
}
