/*
 * Shows the shop's packages, each with its linked matchmaker entries, in a recycler view, and
 * handles the adapter's callbacks: delete a package, unlink a matchmaker, edit a price, link a
 * matchmaker, open detail pages, or add a package from the toolbar. bindView creates mHttpProxy
 * and loads the list through queryMatchmakerPackage, which refills hnPackageInfos, the list the
 * adapter was built on. Deletions go through a confirm dialog and then post a request. Edit, link
 * and add start child activities for a result, and onActivityResult reloads the list when they
 * succeed. Every request method uses mHttpProxy, so bindView must have run before any of them.
 */
package com.lanlatra.matchmake.hn.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.QueryMatchmakerPackageListRequest;
import com.lanlatra.matchmake.common.bean.hn.QueryMatchmakerPackageListResponse;
import com.lanlatra.matchmake.common.bean.hn.RemoveMatchmakerPackageRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.DeleteShopPackageRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.adapter.ShopPackageAdapter;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnChoosePackageActivity;
import com.lanlatra.matchmake.hn.vendor.HnSetPriceActivity;

import java.util.ArrayList;
import java.util.List;

public class HnManageShopPackageActivity extends ToolBarActivity {
    private int pacagePosition;
    /**
     * Request codes for the three child activities, so onActivityResult can tell their results
     * apart.
     */
    private static final int EDIT_PRICE_OK = 289;
    private static final int ADD_LINK_OK = 290;
    private static final int ADD_NEW_PACKAGE_OK = 291;
    /**
     * The adapter was given this exact list instance, so it is only changed in place (clear,
     * addAll, remove) and then followed by notifyDataSetChanged.
     */
    private List<HnPackageInfo> hnPackageInfos = new ArrayList<>();
    @BindView(R.id.fhsm_recycleview)
    UltimateRecyclerView recyclerView;
    /**
     * One request object is reused for every reload; queryMatchmakerPackage sets the token and
     * shop id again on each call.
     */
    QueryMatchmakerPackageListRequest queryMatchmakerPackageListRequest = new QueryMatchmakerPackageListRequest();
    private ShopPackageAdapter shopPackageAdapter;
    /**
     * Extra keys for the shop id and package id passed to LinkHnActivity.
     */
    public static final String INTENT_SHOP_ID = "intent_shop_id";
    public static final String INTENT_PACKAGE_ID = "intent_package_id";
    private HttpProxy mHttpProxy;
    /**
     * Holds the most recent confirm dialog; each delete prompt overwrites it.
     */
    private Dialog mClearCacheDialog;

    private HnUserInfoItem hnUserInfoItemInpackage;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // ButterKnife.bind must come after setContentView, or recyclerView cannot be found in the
        // layout.
        setContentView(R.layout.fragment_hn_shop_meal);
        ButterKnife.bind(this);
        setStringTitle("店铺套餐");
        getRightBtn().setText("添加套餐");
        // The adapter starts over an empty list; rows appear once the first query response fills
        // hnPackageInfos.
        shopPackageAdapter = new ShopPackageAdapter(this, hnPackageInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopPackageAdapter);
        shopPackageAdapter.setOnItemViewClickListener(new ShopPackageAdapter.OnItemViewClickListener() {

            @Override
            public void onDeleteHnClickListener(int position, int hnPosition, HnUserInfoItem hnUserInfoItem) {
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnManageShopPackageActivity.this);
                // The positive button unlinks the matchmaker entry from its package through
                // deleteHn; the negative button only dismisses.
                builder.setMessage("确定要解绑该红娘吗？").setCancelable(true).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteHn(position, hnUserInfoItem);
                    }
                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }

            @Override
            public void onEditClickListener(int position, HnPackageInfo hnPackageInfo, HnUserInfoItem hnUserInfoItem) {
                //套餐编辑
                pacagePosition = position;
                hnUserInfoItemInpackage = hnUserInfoItem;
                // The package info sent to HnSetPriceActivity carries the matchmakerPackageId of
                // the tapped matchmaker entry, not a package-level id.
                hnPackageInfo.setMatchmakerPackageId(hnUserInfoItem.getMatchmakerPackageId());
                Intent intent = new Intent(HnManageShopPackageActivity.this, HnSetPriceActivity.class);
                intent.putExtra("HnPackageInfo", hnPackageInfo);
                // The result comes back under EDIT_PRICE_OK; the list reloads only for RESULT_OK
                // with a non-null data intent.
                startActivityForResult(intent, EDIT_PRICE_OK);
            }

            @Override
            public void onItemClickListener(int position, HnPackageInfo packageInfo) {
                //到套餐详情页面
                try {
                    Intent intent = new Intent(HnManageShopPackageActivity.this, HnWebContentActivity.class);
                    // If the token encryption or hex encoding throws, or if building the URL
                    // throws, the catch below only logs the error and no page opens.
                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] sourcesByte = RSAEncrypt.encrypt(b);
                    String sourcesToken = ByteFormatUtil.bytesToHexString(sourcesByte);
                    // For shopId 5, packageId "p1" and userId 9, this gives WEB_ROOT_ADDRESS +
                    // "/html/matchmaker/newMealDetaill.html?shopId=5&packageId=p1&ismatchmaker=2&collectUsedId=9".
                    String url = WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?shopId=" +
                            BaseInfo.getInstance().getmUserInfo().getShopId() +
                            "&packageId=" +
                            packageInfo.getPackageId() +
                            "&ismatchmaker=" +
                            2 + "&collectUsedId=" + BaseInfo.getInstance().getmUserInfo().getUserId();
                    intent.putExtra("URL", url);
                    intent.putExtra("is_order", true);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("HnManageShopPackageActivity", "Failed to open package detail", e);

                }
            }

            @Override
            public void onDeleteClickListener(int position, HnPackageInfo packageInfo) {
                //删除
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnManageShopPackageActivity.this);
                builder.setMessage("确定要删除该套餐吗？").setCancelable(true).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The adapter position is passed on so that a successful delete removes
                        // that row locally.
                        deletePackage(position, packageInfo.getPackageId());
                    }
                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }

            @Override
            public void onHnItemClickListener(int position, HnUserInfoItem hnUserInfoItem) {
                //到红娘详情页面
                HnDetailActivity.lunchToHnDetailActivity(HnManageShopPackageActivity.this, hnUserInfoItem.getUserId());
            }

            @Override
            public void onLinkHNClickListener(int position, HnPackageInfo hnPackageInfo) {
                //关联红娘
                pacagePosition = position;
                Intent intent = new Intent(HnManageShopPackageActivity.this, LinkHnActivity.class);
                // The shop id and package id go to LinkHnActivity under the public extra keys; the
                // result returns under ADD_LINK_OK.
                intent.putExtra(INTENT_SHOP_ID, BaseInfo.getInstance().getmUserInfo().getShopId());
                intent.putExtra(INTENT_PACKAGE_ID, hnPackageInfo.getPackageId());
                startActivityForResult(intent, ADD_LINK_OK);
            }
        });
    }

    /**
     * Posts a package delete for the current shop. On success it removes the row at position
     * directly instead of reloading the list. This relies on position still pointing to the same
     * entry in hnPackageInfos when the response arrives.
     */
    private void deletePackage(int position, String mPackageId) {
        DeleteShopPackageRequest deleteShopPackageRequest = new DeleteShopPackageRequest();
        deleteShopPackageRequest.setPackageId(mPackageId);
        deleteShopPackageRequest.setUserToken(BaseInfo.getUserToken());
        deleteShopPackageRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(deleteShopPackageRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    hnPackageInfos.remove(position);
                    shopPackageAdapter.notifyDataSetChanged();
                    CustomToast.showToast(HnManageShopPackageActivity.this, "套餐删除成功");
                } else {
                    // The error text is read from index 1 of the message list, so a failed
                    // response must carry at least two messages.
                    CustomToast.showToast(HnManageShopPackageActivity.this, result.getMessage().get(1));
                }

            }

            // Transport errors are not handled, so the list stays as it was and no message is
            // shown.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
            }
        });
    }

    /**
     * Unlinks one matchmaker entry, identified by its matchmakerPackageId, from a package. On
     * success the whole list is fetched again instead of being edited locally.
     */
    private void deleteHn(int positionPackage, HnUserInfoItem hnUserInfoItem) {
        RemoveMatchmakerPackageRequest removeMatchmakerPackageRequest = new RemoveMatchmakerPackageRequest();
        removeMatchmakerPackageRequest.setUserToken(BaseInfo.getUserToken());
        removeMatchmakerPackageRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        removeMatchmakerPackageRequest.setMatchmakerPackageId(hnUserInfoItem.getMatchmakerPackageId());
        mHttpProxy.post(removeMatchmakerPackageRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    //重新请求数据
                    queryMatchmakerPackage();
                } else {
                    // As with the other failures, the message shown is the second entry of the
                    // server's message list.
                    CustomToast.showToast(HnManageShopPackageActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
            }
        });
    }

    @Override
    public void bindView() {
        // The proxy is created here, before the first query, because every request method posts
        // through it.
        mHttpProxy = new HttpProxy(this);
        queryMatchmakerPackage();
    }

    /**
     * Loads the shop's packages and replaces the list contents. A non-OK result shows the server
     * message and keeps the old rows. A transport error does nothing.
     */
    private void queryMatchmakerPackage() {
        queryMatchmakerPackageListRequest.setUserToken(BaseInfo.getUserToken());
        queryMatchmakerPackageListRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(queryMatchmakerPackageListRequest, new HttpProxy.OnResponse<QueryMatchmakerPackageListResponse>() {
            @Override
            public void onResponse(QueryMatchmakerPackageListResponse result) {
                if (result.isResultOk()) {
                    hnPackageInfos.clear();
                    // Only the packages from getAlreadyRelatedPackageList are shown.
                    hnPackageInfos.addAll(result.getAlreadyRelatedPackageList());
                    shopPackageAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(HnManageShopPackageActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
            }
        });
    }

    /**
     * The toolbar's right button, labelled in initView, opens HnChoosePackageActivity to add a
     * package.
     */
    @OnClick({R.id.toolbar_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                Intent intent = new Intent(this, HnChoosePackageActivity.class);
                startActivityForResult(intent, ADD_NEW_PACKAGE_OK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int code, Intent intent) {
        super.onActivityResult(requestCode, code, intent);
        switch (requestCode) {
            case EDIT_PRICE_OK:
                if (Activity.RESULT_OK == code && intent != null) {
                    queryMatchmakerPackage();
                }
                break;
            case ADD_LINK_OK:
                if (Activity.RESULT_OK == code && intent != null) {
                    queryMatchmakerPackage();
                }
                break;
            case ADD_NEW_PACKAGE_OK:
                if (Activity.RESULT_OK == code) {
                    queryMatchmakerPackage();
                }
                break;
        }
    }
}
