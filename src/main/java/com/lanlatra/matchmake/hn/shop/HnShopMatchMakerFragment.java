/*
 * Shows a shop's matchmakers in a paged list that grows as the user scrolls. The shop id is read
 * from the hosting activity's intent extra intent_shop_id on every getList call. pageNum is the
 * state shared by refresh, load-more and the error handler: refresh clears the list and resets it
 * to 1, load-more raises it, and a transport error lowers it again. Each good response is
 * appended, and tapping a row opens the detail page for that user id.
 */
package com.lanlatra.matchmake.hn.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.hn.shop.GetShopMatchmakerListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.GetShopMatchmakerListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.hn.shop.adapter.ShopMatchmakerAdapter;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;
import java.util.List;

public class HnShopMatchMakerFragment extends BaseFragment {


    private List<HnUserInfoItem> hnUserInfoItems = new ArrayList<>();

    private ShopMatchmakerAdapter shopMatchmakerAdapter;
    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;

    /**
     * Reused for every page; shop id, token and page number are set again before each post.
     */
    GetShopMatchmakerListRequest getShopMatchmakerListRequest = new GetShopMatchmakerListRequest();
    private HttpProxy mHttpProxy;
    private String shopId;
    /**
     * One-based page sent with each query; for example it starts at 1, a load-more sends 2, and a
     * failed load of page 2 sets it back to 1.
     */
    private int pageNum = 1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hn_shop_matchmaker, container, false);
        ButterKnife.bind(this, view);
        shopMatchmakerAdapter = new ShopMatchmakerAdapter(getActivity(), hnUserInfoItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(shopMatchmakerAdapter);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter told before the new request, so old rows are
                // gone even if page 1 then fails.
                hnUserInfoItems.clear();
                shopMatchmakerAdapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Raised before getList so the request asks for the next page.
                pageNum++;
                getList();
            }
        });
        shopMatchmakerAdapter.setOnItemViewClickListener(new ShopMatchmakerAdapter.OnItemViewClickListener() {
            // Unbind and remove taps have no action in this screen.
            @Override
            public void onUnbindClick(int position, HnUserInfoItem hnUserInfoItem) {

            }

            @Override
            public void onRemoveOffClick(int position, HnUserInfoItem hnUserInfoItem) {

            }

            @Override
            public void onItemClick(int position, HnUserInfoItem hnUserInfoItem) {
                HnDetailActivity.lunchToHnDetailActivity(getActivity(), hnUserInfoItem.getUserId());
            }
        });
        return view;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(getActivity());
        getList();
    }


    /**
     * Calls getActivity() each time, so it needs the fragment to be attached whenever refresh or
     * load-more fires.
     */
    private void getList() {
        shopId = getActivity().getIntent().getStringExtra("intent_shop_id");
        getShopMatchmakerListRequest.setShopId(shopId);
        getShopMatchmakerListRequest.setUserToken(BaseInfo.getUserToken());
        getShopMatchmakerListRequest.setPageNum(pageNum);
        mHttpProxy.post(getShopMatchmakerListRequest, new HttpProxy.OnResponse<GetShopMatchmakerListResponse>() {
            @Override
            public void onResponse(GetShopMatchmakerListResponse result) {
                if (result.isResultOk()) {
                    // Appends rather than replaces; only refresh empties the list.
                    hnUserInfoItems.addAll(result.getShopMatchmakerList());
                    shopMatchmakerAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Only a transport error rolls the page back, and never below 1: from 3 a failure
                // returns it to 2, so the next load-more asks for 3 again. A rejected result keeps
                // the raised number.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

}
