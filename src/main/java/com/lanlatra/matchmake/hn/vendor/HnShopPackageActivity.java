/*
 * Shows the shop's package list and lets the user add, delete, reprice or open a package. bindView
 * calls query, which posts the shop id and user token and, when the result is ok and has at least
 * one package, refills the list the adapter was given in initView and updates the count label.
 * Adapter callbacks lead to a delete confirmation that calls remove, to a web detail page, or to
 * HnSetPriceActivity. The toolbar button starts HnChoosePackageActivity with request code ADD.
 * onActivityResult re-runs query whenever a child returns RESULT_OK, and onDestroy cancels
 * requests still pending on the proxy.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.QueryMatchmakerPackageListRequest;
import com.lanlatra.matchmake.common.bean.hn.QueryMatchmakerPackageListResponse;
import com.lanlatra.matchmake.common.bean.hn.RemoveMatchmakerPackageRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.vendor.adapter.HnShopPackageAdapter;

import java.util.ArrayList;

public class HnShopPackageActivity extends ToolBarActivity implements View.OnClickListener {

    @BindView(R.id.hn_shopPackage_recyclerview)
    UltimateRecyclerView hnShopPackageRecyclerview;
    @BindView(R.id.package_count)
    TextView packageCount;
    /**
     * Handed to the adapter once in initView; query and remove change this same instance and then
     * notify the adapter instead of calling setData again, so the field should not be reassigned.
     */
    private ArrayList<HnPackageInfo> list = new ArrayList<>();

    /**
     * Both request objects are reused for every call; query and remove set the token and shop id
     * again before each post.
     */
    private QueryMatchmakerPackageListRequest queryMatchmakerPackageListRequest = new QueryMatchmakerPackageListRequest();

    private RemoveMatchmakerPackageRequest removeMatchmakerPackageRequest = new RemoveMatchmakerPackageRequest();

    private HnShopPackageAdapter hnShopPackageAdapter;
    private HttpProxy mHttpProxy;
    /**
     * Holds the latest delete confirmation; a new dialog is built and stored on each delete tap.
     */
    private Dialog mClearCacheDialog;
    /**
     * Request code passed when starting HnChoosePackageActivity from the toolbar button and
     * compared in onActivityResult.
     */
    private static final int ADD = 289;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_shop_package);
        ButterKnife.bind(this);
        mHttpProxy = new HttpProxy(this);
        setStringTitle("店铺套餐");
        getRightBtn().setText("添加套餐");
        getRightBtn().setOnClickListener(this);
        hnShopPackageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hnShopPackageAdapter = new HnShopPackageAdapter(this, 1);
        hnShopPackageAdapter.setData(list);
        hnShopPackageRecyclerview.setAdapter(hnShopPackageAdapter);
        // The adapter passes the row position and that row's package id: the id is sent to the
        // server, and the row object is used to drop the entry locally.
        hnShopPackageAdapter.setmDeleteListener(new HnShopPackageAdapter.onItemDeleteListener() {
            @Override
            public void onItemCheck(final int position, final String matchmakerPackageId) {
                final HnPackageInfo tapped = list.get(position);
                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnShopPackageActivity.this);
                builder.setMessage("确定要删除该套餐吗？")
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The row is captured when it is tapped. remove later drops that same
                        // list entry once the server answers ok.
                        remove(tapped, matchmakerPackageId);
                    }
                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }
        });
        // Opens the package's detail page in HnWebContentActivity, flagged with is_order = true.
        hnShopPackageAdapter.setmListenr(new HnShopPackageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, HnPackageInfo hnPackageInfo) {
                try {
                    final Intent intent = new Intent(HnShopPackageActivity.this, HnWebContentActivity.class);
                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] encrypt = RSAEncrypt.encrypt(b);
                    ByteFormatUtil.bytesToHexString(encrypt);
                    // With shopId S, packageId P and userId U the extra becomes WEB_ROOT_ADDRESS +
                    // "/html/matchmaker/newMealDetaill.html?shopId=S&packageId=P&ismatchmaker=2&collectUsedId=U".
                    intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?"
                            + "shopId="
                            + BaseInfo.getInstance().getmUserInfo().getShopId()
                            + "&packageId="
                            + hnPackageInfo.getPackageId()
                            + "&ismatchmaker=2"
                            + "&collectUsedId="
                            + BaseInfo.getInstance().getmUserInfo().getUserId());
                    intent.putExtra("is_order", true);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("HnShopPackageActivity", "Failed to open package detail", e);
                }
            }
        });
        // The package is passed to HnSetPriceActivity under request code 0; a RESULT_OK return
        // reloads the list through onActivityResult.
        hnShopPackageAdapter.setmRevisePrice(new HnShopPackageAdapter.onItemRevisePriceListener() {
            @Override
            public void onItemRevisePrice(int position, HnPackageInfo hnPackageInfo) {
                Intent intent = new Intent(HnShopPackageActivity.this, HnSetPriceActivity.class);
                intent.putExtra("HnPackageInfo", hnPackageInfo);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        // The only initial load; later reloads come from onActivityResult.
        query();
    }

    /**
     * The list changes only on an ok result with a non-empty package list, so an empty or failed
     * result keeps the rows and count already on screen, and a network error shows nothing.
     */
    private void query() {
        queryMatchmakerPackageListRequest.setUserToken(BaseInfo.getUserToken());
        queryMatchmakerPackageListRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(queryMatchmakerPackageListRequest, new HttpProxy.OnResponse<QueryMatchmakerPackageListResponse>() {
            @Override
            public void onResponse(QueryMatchmakerPackageListResponse result) {
                if (result.isResultOk()) {
                    if (result.getAlreadyRelatedPackageList() != null && result.getAlreadyRelatedPackageList().size() > 0) {
                        list.clear();//清除所有信息
                        list.addAll(result.getAlreadyRelatedPackageList());
                        //判断商家商品数量
                        if (list.size() > 0) {
                            // For 3 packages the label reads "店铺的套餐( 3 )".
                            packageCount.setText("店铺的套餐( " + list.size() + " )");
                        }
                        hnShopPackageAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
            }
        });
    }

    /**
     * Asks the server to remove matchmakerPackageId from the shop. Only a result equal to "ok"
     * changes the screen; any other result shows the message at index 1.
     */
    private void remove(final HnPackageInfo removed, String matchmakerPackageId) {
        removeMatchmakerPackageRequest.setUserToken(BaseInfo.getUserToken());
        removeMatchmakerPackageRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        removeMatchmakerPackageRequest.setMatchmakerPackageId(matchmakerPackageId);
        mHttpProxy.post(removeMatchmakerPackageRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if ("ok".equals(result.getResult())) {
                    // ArrayList.remove(Object) drops the first element equal to the captured row;
                    // if a reload has replaced the entries in the meantime and none matches, the
                    // list stays as it is.
                    list.remove(removed);
                    // The count is recomputed after the removal, e.g. 3 rows become "店铺的套餐( 2 )".
                    packageCount.setText("店铺的套餐( " + list.size() + " )");
                    hnShopPackageAdapter.notifyDataSetChanged();
                    CustomToast.showToast(HnShopPackageActivity.this, "删除成功");
                } else {
                    CustomToast.showToast(HnShopPackageActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnShopPackageActivity.this, "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            query();
            hnShopPackageAdapter.notifyDataSetChanged();
        }
        if (requestCode == ADD) {
            hnShopPackageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The id of the right toolbar button that initView gave this listener; the "Shop"
            // extra is set to "Add".
            case R.id.toolbar_right:
                Intent intent = new Intent(this, HnChoosePackageActivity.class);
                intent.putExtra("Shop","Add");
                startActivityForResult(intent, ADD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending posts are cancelled before the activity is torn down.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
