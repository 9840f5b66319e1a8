/*
 * Shows the signed-in user's favorite shops in a pull-to-refresh list and lets a long press remove
 * one. bindView creates the shared HttpProxy and runs the first getList. Refresh and load-more
 * both call getList again, which replaces the whole list with the server's result. A tap opens the
 * shop page. A long press opens a confirm dialog whose OK button calls cancelCollect, and the item
 * is removed locally only after the server accepts the delete.
 */
package com.lanlatra.matchmake.hn.shop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.shop.DelMatchmakerShopFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryMatchmakerShopFavoriteListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryMatchmakerShopFavoriteListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.shop.adapter.ShopItemAdapter;
import com.lanlatra.matchmake.hn.shop.item.ShopInfoItem;

import java.util.ArrayList;
import java.util.List;

public class HnShopFragment extends BaseFragment {


    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;
    /**
     * Handed to the adapter in initView and never reassigned; getList and cancelCollect change it
     * in place with clear, addAll and remove, each time followed by notifyDataSetChanged.
     */
    private List<ShopInfoItem> shopInfoItems = new ArrayList<>();
    private ShopItemAdapter shopItemAdapter;
    /**
     * One request object reused by every getList call; only the user token is set on it, read
     * again from BaseInfo before each post.
     */
    QueryMatchmakerShopFavoriteListRequest queryMatchmakerShopFavoriteListRequest = new QueryMatchmakerShopFavoriteListRequest();
    private Dialog mClearCacheDialog;

    /**
     * Created in bindView, not initView, and both getList and cancelCollect rely on bindView
     * having set it.
     */
    private HttpProxy mHttpProxy;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hn_shop_matchmaker, container, false);
        ButterKnife.bind(this, view);
        shopItemAdapter = new ShopItemAdapter(getActivity(), shopInfoItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 1: vertical list divider
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setAdapter(shopItemAdapter);

        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        // Load-more reuses getList, which sends no page number and clears the list before adding
        // the result, so it fetches and shows the same full list again instead of appending.
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                getList();
            }
        });
        shopItemAdapter.setOnItemClickListener(new ShopItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final ShopInfoItem shopInfoItem) {
                // Opens the shop page for the tapped favorite's shop id.
                HnShopActivity.actionIntent(getActivity(),shopInfoItem.getShopId());
            }
        });
        shopItemAdapter.setOnItemLongClickListener(new ShopItemAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, final ShopInfoItem shopInfoItem) {
                // The dialog only asks; OK calls cancelCollect and dismisses at once, before the
                // delete request has answered.
                ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                builder.setMessage("确定要取消收藏吗？")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelCollect(shopInfoItem);
                                dialog.dismiss();
                            }
                        });
                // The created dialog is kept in mClearCacheDialog, replacing any earlier one.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing())
                    mClearCacheDialog.show();

            }
        });
        return view;
    }

    /**
     * Builds the delete request from the user token, the shop id in the signed-in user's info and
     * the favorite id of the chosen item, then posts it.
     */
    private void cancelCollect(final ShopInfoItem shopInfoItem) {
        DelMatchmakerShopFavoriteRequest delMatchmakerShopFavoriteRequest = new DelMatchmakerShopFavoriteRequest();
        delMatchmakerShopFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        delMatchmakerShopFavoriteRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        delMatchmakerShopFavoriteRequest.setShopFavoriteId(shopInfoItem.getShopFavoriteId());
        mHttpProxy.post(delMatchmakerShopFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {

                // On success the item is removed from the local list with List.remove, which drops
                // the first element equal to it, and the view is redrawn without reloading from
                // the server.
                if (result.isResultOk()) {
                    shopInfoItems.remove(shopInfoItem);
                    shopItemAdapter.notifyDataSetChanged();
                } else {
                    // The toast shows the entry at index 1 of the server's message list.
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showToast(getActivity(), "取消收藏失败，请稍后重试");
            }
        });
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(getActivity());
        // First load; it runs here because getList needs the proxy created on the previous line.
        getList();
    }


    /**
     * Posts the favorites query and handles both outcomes on the callback: the refresh spinner is
     * stopped, a good result with a non-null list replaces the list contents, a good result with a
     * null list leaves the shown items untouched, and a rejected result or transport error shows a
     * toast.
     */
    private void getList() {

        queryMatchmakerShopFavoriteListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(queryMatchmakerShopFavoriteListRequest, new HttpProxy.OnResponse<QueryMatchmakerShopFavoriteListResponse>() {
            @Override
            public void onResponse(QueryMatchmakerShopFavoriteListResponse result) {
                recyclerView.setRefreshing(false);
                if (result.isResultOk()) {
                    if (result.getShopFavoriteList()!=null) {
                        shopInfoItems.clear();
                        shopInfoItems.addAll(result.getShopFavoriteList());
                        shopItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                recyclerView.setRefreshing(false);
                CustomToast.showToast(getActivity(), "加载收藏列表失败，请稍后重试");
            }
        });
    }

}
