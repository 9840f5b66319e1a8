/*
 * Lets the user pick a matchmaker to link to a shop package and returns the choice to the caller.
 * bindView reads the shop and package ids from the intent extras intent_shop_id and
 * intent_package_id, creates the HttpProxy and loads the matchmakers that can be linked. Tapping
 * one posts a save-relation request with those ids. On success the activity puts the chosen item
 * in its result under INTENT_HNUSERITEM, sets RESULT_OK and finishes; on failure it stays open
 * with a toast.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryCanRelationMatchmakerListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryCanRelationMatchmakerListResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.SaveRelationMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.shop.adapter.ShopMatchmakerAdapter;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;
import java.util.List;

public class LinkHnActivity extends ToolBarActivity {

    /**
     * Result-intent key under which the linked matchmaker item is returned.
     */
    public static final String INTENT_HNUSERITEM = "intent_hnuseritem";

    private List<HnUserInfoItem> hnUserInfoItems = new ArrayList<>();

    private ShopMatchmakerAdapter shopMatchmakerAdapter;
    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;

    private HttpProxy mHttpProxy;
    /**
     * Set from the intent in bindView and read again by the save request when a row is tapped.
     */
    private String shopId;
    private String packageId;

    @Override
    public void initView() {
        // Reuses the shop-matchmaker fragment layout, which holds the recycler view bound below.
        setContentView(R.layout.fragment_hn_shop_matchmaker);
        ButterKnife.bind(this);
        setStringTitle("店铺红娘");
        shopMatchmakerAdapter = new ShopMatchmakerAdapter(this, hnUserInfoItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopMatchmakerAdapter);
        // Only the row tap does anything; unbind and remove taps are ignored here.
        shopMatchmakerAdapter.setOnItemViewClickListener(new ShopMatchmakerAdapter.OnItemViewClickListener() {
            @Override
            public void onUnbindClick(int position, final HnUserInfoItem hnUserInfoItem) {

            }

            @Override
            public void onRemoveOffClick(int position, HnUserInfoItem hnUserInfoItem) {

            }

            @Override
            public void onItemClick(int position, final HnUserInfoItem hnUserInfoItem) {
                // Links the tapped matchmaker, sending both its matchmaker id and its matchmaker
                // user id along with the shop and package ids.
                SaveRelationMatchmakerRequest saveRelationMatchmakerRequest = new SaveRelationMatchmakerRequest();
                saveRelationMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
                saveRelationMatchmakerRequest.setShopId(shopId);
                saveRelationMatchmakerRequest.setPackageId(packageId);
                saveRelationMatchmakerRequest.setMatchmakerId(hnUserInfoItem.getMatchmakerId());
                saveRelationMatchmakerRequest.setMatchmakerUserId(hnUserInfoItem.getMatchmakerUserId());
                mHttpProxy.post(saveRelationMatchmakerRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if (result.isResultOk()) {
                            CustomToast.showToast(LinkHnActivity.this, "关联成功");
                            Intent intent = new Intent();
                            intent.putExtra(LinkHnActivity.INTENT_HNUSERITEM, hnUserInfoItem);
                            // The caller receives RESULT_OK and the item only after the server
                            // accepts the link; on any failure no result is set here.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            CustomToast.showToast(LinkHnActivity.this, result.getMessage().get(1));
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // On a transport failure the activity stays open, so another row can be
                        // tried.
                        CustomToast.showToast(LinkHnActivity.this, "关联失败");
                    }
                });
            }
        });
    }

    @Override
    public void bindView() {
        // The proxy must exist before the query below and before any row tap posts the save
        // request.
        mHttpProxy = new HttpProxy(this);
        shopId = getIntent().getStringExtra("intent_shop_id");
        packageId = getIntent().getStringExtra("intent_package_id");
        QueryCanRelationMatchmakerListRequest queryCanRelationMatchmakerListRequest = new QueryCanRelationMatchmakerListRequest();
        queryCanRelationMatchmakerListRequest.setShopId(shopId);
        queryCanRelationMatchmakerListRequest.setUserToken(BaseInfo.getUserToken());
        queryCanRelationMatchmakerListRequest.setPackageId(packageId);
        mHttpProxy.post(queryCanRelationMatchmakerListRequest, new HttpProxy.OnResponse<QueryCanRelationMatchmakerListResponse>() {
            @Override
            public void onResponse(QueryCanRelationMatchmakerListResponse result) {
                if (result.isResultOk()) {
                    // Loaded once; this screen sets no refresh or load-more listener.
                    hnUserInfoItems.addAll(result.getCanRelationMatchmakerList());
                    shopMatchmakerAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(LinkHnActivity.this, result.getMessage().get(1));
                }
            }

            // A transport error leaves the list empty with no message.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


}
