/*
 * Lets a shop choose which base packages it is related to. bindView calls query, which asks the
 * server for two lists: the packages that can be related go into list, shown in the upper
 * recycler, and the packages already related go into data, shown in the lower one. Save sends the
 * checked ids of the upper list and closes on an ok reply; a confirmed delete unrelates one lower
 * item, and the price action opens HnSetPriceActivity, whose RESULT_OK triggers a fresh query.
 * query and the click handlers use mHttpProxy and the adapters, so initView must run first.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.QueryMatchmakerPackageListRequest;
import com.lanlatra.matchmake.common.bean.hn.QueryMatchmakerPackageListResponse;
import com.lanlatra.matchmake.common.bean.hn.RemoveMatchmakerPackageRequest;
import com.lanlatra.matchmake.common.bean.hn.SaveMatchmakerPackageRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.vendor.adapter.HnShopPackageAdapter;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;

import java.util.ArrayList;

public class HnChoosePackageActivity extends ToolBarActivity {
    @BindView(R.id.hn_chooseackage_recyclerview)
    NoScrollRecyclerView hnChooseackageRecyclerview;
    @BindView(R.id.hn_can_choose_base_package)
    TextView hnCanChooseBasePackage;
    @BindView(R.id.hn_already_choose_base_package)
    TextView hnAlreadyChooseBasePackage;
    @BindView(R.id.hn_already_chooseackage_recyclerview)
    NoScrollRecyclerView hnAlreadyChooseackageRecyclerview;
    private HnShopPackageAdapter hnChoosePackageAdapter;
    /**
     * Packages that can be related. The upper adapter is given this same list, so each item's
     * checked flag is read from it when Save is pressed.
     */
    private ArrayList<HnPackageInfo> list = new ArrayList<>();
    public static final String IS_SINGLE = "issingle";
    private HttpProxy mHttpProxy;
    private HnShopPackageAdapter hnAlreadyShopPackageAdapter;//已选套餐
    /**
     * Already related packages backing the lower adapter. query refills it and remove drops one
     * item from it.
     */
    private ArrayList<HnPackageInfo> data = new ArrayList<>();
    /**
     * Scratch list rebuilt on every Save press, holding only the items checked at that moment.
     */
    private ArrayList<HnPackageInfo> checkedlist = new ArrayList<>();
    /**
     * The request objects are kept as fields and reused; token and shop id are set again just
     * before each post.
     */
    private QueryMatchmakerPackageListRequest queryMatchmakerPackageListRequest = new QueryMatchmakerPackageListRequest();
    private SaveMatchmakerPackageRequest saveMatchmakerPackageRequest = new SaveMatchmakerPackageRequest();
    private RemoveMatchmakerPackageRequest removeMatchmakerPackageRequest = new RemoveMatchmakerPackageRequest();

    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_package);
        ButterKnife.bind(this);
        setStringTitle("添加套餐");
        getRightBtn().setText("保存");
        mHttpProxy = new HttpProxy(this);
        // Save joins the ids of all checked packages with commas and posts them as one request.
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder toAddPackageIdBuilder = new StringBuilder();
                checkedlist.clear();
                for (int i = 0; i < list.size(); i++) {
                    HnPackageInfo hnPackageInfo = list.get(i);
                    if (hnPackageInfo.isChecked()) {
                        checkedlist.add(hnPackageInfo);
                    }
                }
                // Only the last id gets no trailing comma: checked ids 5, 9 and 12 give "5,9,12",
                // one id gives "5", and no checked items give an empty string that is still
                // posted.
                for (int j = 0; j < checkedlist.size(); j++) {
                    if (j == checkedlist.size() - 1) {
                        toAddPackageIdBuilder.append(checkedlist.get(j).getPackageId());
                    } else {
                        toAddPackageIdBuilder.append(checkedlist.get(j).getPackageId()).append(",");
                    }
                }
                saveMatchmakerPackageRequest.setPackageIds(toAddPackageIdBuilder.toString());
                save();

            }
        });


        // The upper list gets 3 as its second constructor argument and the lower list gets 4, so
        // one adapter class serves both lists.
        hnChoosePackageAdapter = new HnShopPackageAdapter(this, 3);
        hnChooseackageRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        hnChoosePackageAdapter.setData(list);
        hnChooseackageRecyclerview.setAdapter(hnChoosePackageAdapter);
        hnChoosePackageAdapter.setmListenr(new HnShopPackageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, HnPackageInfo hnPackageInfo) {


            }

        });
        hnAlreadyShopPackageAdapter = new HnShopPackageAdapter(this, 4);
        hnAlreadyChooseackageRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        hnAlreadyShopPackageAdapter.setData(data);
        hnAlreadyChooseackageRecyclerview.setAdapter(hnAlreadyShopPackageAdapter);
        // The delete callback only asks for confirmation; the server call happens only if the
        // positive button is pressed.
        hnAlreadyShopPackageAdapter.setmDeleteListener(new HnShopPackageAdapter.onItemDeleteListener() {
            public Dialog mClearCacheDialog;

            @Override
            public void onItemCheck(int position, String matchmakerPackageId) {

                ConfirmDialogHelper builder = new ConfirmDialogHelper(HnChoosePackageActivity.this);
                builder.setMessage("确定要删除该套餐吗？").setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                remove(position, matchmakerPackageId);
                            }
                        });


                // A new dialog is built on every delete tap and the field keeps only the latest
                // one.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) mClearCacheDialog.show();
            }
        });
        hnAlreadyShopPackageAdapter.setmRevisePrice(new HnShopPackageAdapter.onItemRevisePriceListener() {
            @Override
            public void onItemRevisePrice(int position, HnPackageInfo hnPackageInfo) {
                //进入修改价格页面
                Intent intent = new Intent(HnChoosePackageActivity.this, HnSetPriceActivity.class);
                intent.putExtra("HnPackageInfo", hnPackageInfo);
                // Request code 0 is not checked on return; any RESULT_OK reloads both lists.
                startActivityForResult(intent,0);


            }
        });
    }

    //移除套餐
    private void remove(final int pos, String matchmakerPackageId) {
        // Unrelates one package on the server. The item at pos when the request is sent is dropped
        // from data only when the reply is "ok", even if rows have moved by then.
        removeMatchmakerPackageRequest.setUserToken(BaseInfo.getUserToken());
        removeMatchmakerPackageRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        removeMatchmakerPackageRequest.setMatchmakerPackageId(matchmakerPackageId);
        final HnPackageInfo removed = data.get(pos);
        mHttpProxy.post(removeMatchmakerPackageRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                // This reply is judged by comparing its result string with "ok", whereas query and
                // save call isResultOk.
                if ("ok".equals(result.getResult())) {
                    data.remove(removed);
                    // The count in the label is recomputed from data after the removal, so
                    // deleting one of 3 items shows 2.
                    hnAlreadyChooseBasePackage.setText("已选择基准套餐（ " + data.size() + " ）");
                    hnAlreadyShopPackageAdapter.notifyDataSetChanged();
                    CustomToast.showToast(HnChoosePackageActivity.this, "删除成功");
                } else {
                    // The error text shown is the second entry of the message list.
                    CustomToast.showToast(HnChoosePackageActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnChoosePackageActivity.this, "");
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void bindView() {
        query();
    }

    /**
     * Reloads both lists for the current shop and updates the two count labels.
     */
    private void query() {
        queryMatchmakerPackageListRequest.setUserToken(BaseInfo.getUserToken());
        queryMatchmakerPackageListRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(queryMatchmakerPackageListRequest, new HttpProxy.OnResponse<QueryMatchmakerPackageListResponse>() {
            @Override
            public void onResponse(QueryMatchmakerPackageListResponse result) {
                if (result.isResultOk()) {
                    // The upper list is replaced only when the reply has at least one item; an
                    // empty or missing list leaves the previous items and label in place.
                    if (result.getCanRelatedPackageList() != null && result.getCanRelatedPackageList().size() > 0) {
                        list.clear();
                        list.addAll(result.getCanRelatedPackageList());
                        hnCanChooseBasePackage.setText("基准套餐（ " + list.size() + " ）");
                        hnChoosePackageAdapter.setData(list);
                        hnChoosePackageAdapter.notifyDataSetChanged();
                    }
                    // The lower list is cleared on every ok reply, so an empty reply empties it:
                    // with 0 relatable and 2 related items, the upper list stays as it was and the
                    // label reads "（ 2 ）".
                    data.clear();
                    if (result.getAlreadyRelatedPackageList() != null && result.getAlreadyRelatedPackageList().size() > 0) {
                        data.addAll(result.getAlreadyRelatedPackageList());
                    }
                    hnAlreadyShopPackageAdapter.setData(data);
                    hnAlreadyChooseBasePackage.setText("已选择基准套餐（ " + data.size() + " ）");
                    hnAlreadyShopPackageAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(HnChoosePackageActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnChoosePackageActivity.this, "");
            }
        });

    }

    //保存套餐
    private void save() {
        saveMatchmakerPackageRequest.setUserToken(BaseInfo.getUserToken());
        saveMatchmakerPackageRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(saveMatchmakerPackageRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                // Only an ok reply sets RESULT_OK and closes the screen; any other reply leaves it
                // open with no message.
                if (result.isResultOk()) {
                    setResult(RESULT_OK);
                    finish();
                    CustomToast.showToast(HnChoosePackageActivity.this, "保存成功");
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnChoosePackageActivity.this, "");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // query replies asynchronously, so this notify redraws the current data while the new
        // reply is still pending.
        if (resultCode == RESULT_OK) {
            query();
            hnAlreadyShopPackageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests before the activity is torn down.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
