/*
 * Lists the current user's favourited packages and lets the user open one or remove it from
 * favourites. The list is loaded from the server on first bind and on pull-to-refresh.
 * hnPackageInfos is the list behind basePackageAdapter; getList, cancelCollect and
 * setHnPackageInfos change it in place, notify the adapter, and switch between the recycler view
 * and the "暂无套餐" (no packages) hint. A tap opens the package detail page in HnWebContentActivity,
 * and a long press asks for confirmation and then calls cancelCollect. bindView must create
 * httpProxy before getList or cancelCollect can post.
 */
package com.lanlatra.matchmake.hn.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.shop.DelMatchmakerPackageFavoriteRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryMatchmakerPackageFavoriteListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.QueryMatchmakerPackageFavoriteListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.adapter.BasePackageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HnCollectPackageFragment extends BaseFragment {
    private BasePackageAdapter basePackageAdapter;
    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.fhsm_hint)
    TextView mHintTV;

    private HttpProxy httpProxy;
    private List<HnPackageInfo>  hnPackageInfos = new ArrayList<>();

    private Dialog mClearCacheDialog;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hn_shop_meal,container,false);
        ButterKnife.bind(this,view);

        // Built in favourites mode through setCollect(true) below, over the shared hnPackageInfos.
        // That list object is never replaced; it is only cleared, appended to or trimmed.
        basePackageAdapter = new BasePackageAdapter(getActivity(),hnPackageInfos,false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(basePackageAdapter);
        basePackageAdapter.setCollect(true);
        basePackageAdapter.setOnItemViewClickListener(new BasePackageAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClickListener(int position, HnPackageInfo packageInfo)
            {
                 // Any exception while building the intent is caught and logged, and the tap opens
                 // nothing.
                 try {

                     Intent intent = new Intent(getActivity(),HnWebContentActivity.class);
                     byte[] b = BaseInfo.getUserToken().getBytes();
                     byte[] encryptToken = RSAEncrypt.encrypt(b);
                     ByteFormatUtil.bytesToHexString(encryptToken);

                     // The page URL carries the shopId, the packageId, the user's matchmaker flag
                     // and the user id twice. For shop 12, package 34 and user 56 it contains
                     // "shopId=12&packageId=34&ismatchmaker=…&userId=56&collectUsedId=56". The
                     // "is_order" extra is always true.
                     intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS+"/html/matchmaker/newMealDetaill.html?shopId="+packageInfo.getShopId()+"&packageId="+packageInfo.getPackageId()+"&ismatchmaker=" + BaseInfo.getInstance().getmUserInfo().getIsMatchmaker()+"&userId="+BaseInfo.getInstance().getmUserInfo().getUserId()+"&collectUsedId="+ BaseInfo.getInstance().getmUserInfo().getUserId());
                     intent.putExtra("is_order", true);
                     startActivity(intent);
                 }catch (Exception e){
                     Log.e("HnCollectPackageFragment", "Failed to open package detail", e);

                 }
            }
        });

        basePackageAdapter.setOnItemViewLongClickListener(new BasePackageAdapter.OnItemViewLongClickListener() {
            @Override
            public void onItemClickLongListener(int position, HnPackageInfo packageInfo)
            {
                // Asks whether to cancel the favourite. Cancel only dismisses. OK calls
                // cancelCollect and then dismisses, so the removal request is sent before the
                // dialog closes.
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
                                cancelCollect(packageInfo);
                                dialog.dismiss();
                            }
                        });

                // A new dialog is built on each long press and kept in mClearCacheDialog.
                mClearCacheDialog = builder.create();
                if(!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }
        });

        // Pull-to-refresh reruns getList, which clears the spinner itself on success and on error.
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        return view;
    }

    private void getList() {
        QueryMatchmakerPackageFavoriteListRequest queryMatchmakerPackageFavoriteListRequest = new QueryMatchmakerPackageFavoriteListRequest();
        queryMatchmakerPackageFavoriteListRequest.setUserToken(BaseInfo.getUserToken());
        httpProxy.post(queryMatchmakerPackageFavoriteListRequest, new HttpProxy.OnResponse<QueryMatchmakerPackageFavoriteListResponse>() {
            @Override
            public void onResponse(QueryMatchmakerPackageFavoriteListResponse result) {
                // Stops the refresh indicator first so that it ends whatever the result;
                // onErrorResponse does the same.
                recyclerView.setRefreshing(false);
                if (result.isResultOk()) {
                    // A null or empty list shows the hint and hides the recycler view; in that
                    // case hnPackageInfos keeps its earlier items, only hidden. A non-empty list
                    // replaces the contents, so repeated refreshes never duplicate items. A non-OK
                    // result changes nothing.
                    if(result.getPackageFavoriteList() == null) {
                        mHintTV.setText("暂无套餐");
                        mHintTV.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        if(result.getPackageFavoriteList().size() < 1) {
                            mHintTV.setText("暂无套餐");
                            mHintTV.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            hnPackageInfos.clear();
                            hnPackageInfos.addAll(result.getPackageFavoriteList());
                            mHintTV.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        basePackageAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                recyclerView.setRefreshing(false);
            }
        });
    }

    private void cancelCollect(final HnPackageInfo packageInfo) {
        DelMatchmakerPackageFavoriteRequest delMatchmakerPackageFavoriteRequest = new DelMatchmakerPackageFavoriteRequest();
        delMatchmakerPackageFavoriteRequest.setUserToken(BaseInfo.getUserToken());
        // The package's getPackageId value is sent as the favourite id.
        delMatchmakerPackageFavoriteRequest.setPackageFavoriteId(packageInfo.getPackageId());
        httpProxy.post(delMatchmakerPackageFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if(result.isResultOk()) {
                    // Removes the packageInfo that the long press reported, via
                    // List.remove(Object) and equals. When the last item goes, the hint replaces
                    // the list.
                    hnPackageInfos.remove(packageInfo);
                    if(hnPackageInfos.size() < 1) {
                        mHintTV.setText("暂无套餐");
                        mHintTV.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    basePackageAdapter.notifyDataSetChanged();
                } else {
                    // On a non-OK result, the second entry of the server's message list is shown
                    // as a toast. Network errors are ignored.
                    CustomToast.showToast(getActivity(),result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @Override
    public void bindView() {
        // Creates the proxy before the first load. The views and adapter come from initView, which
        // must already have run.
        httpProxy = new HttpProxy(getActivity());
        getList();
    }

    @Override
    public void initVar() {

    }

    /**
     * Appends to the current items instead of replacing them, so two items plus three passed in
     * gives five. Null only shows the hint and leaves the list unchanged. initView must have run
     * first, because the hint, recycler view and adapter are used here.
     */
    public void setHnPackageInfos(List<HnPackageInfo> hnPackageInfos) {
        if(hnPackageInfos == null) {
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
