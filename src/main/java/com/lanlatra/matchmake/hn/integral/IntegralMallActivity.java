/*
 * Shows the points mall: a two-column grid of exchangeable goods with an ad banner above it, both
 * filled from one server reply. initView sets the layout, binds views and builds the adapter and
 * banner. bindView then creates mHttpProxy and posts the goods-list request; its reply fills
 * exchangeMallItems and the banner, so it relies on initView having run first. Tapping a good
 * opens a confirm dialog, and confirming calls exchangeGoods, which reports success, insufficient
 * points (with an option to leave the screen) or the server's message. Network errors from both
 * requests are ignored.
 */
package com.lanlatra.matchmake.hn.integral;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.integral.ExchangeGoodsRequest;
import com.lanlatra.matchmake.common.bean.hn.integral.ExchangeGoodsResponse;
import com.lanlatra.matchmake.common.bean.hn.integral.GetAccumpointsExchangeGoodsListRequest;
import com.lanlatra.matchmake.common.bean.hn.integral.GetAccumpointsExchangeGoodsListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.hn.integral.adapter.ExchangeIntegralMallAdapter;
import com.lanlatra.matchmake.hn.integral.item.ExchangeMallItem;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallActivity extends ToolBarActivity {


    @BindView(R.id.aem_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.aem_tv_tip)
    TextView mTipsTV;
    private ExchangeIntegralMallAdapter exchangeIntegralMallAdapter;
    /**
     * The adapter reads this same list and bindView's reply appends to it in place, so the list
     * must not be replaced after initView.
     */
    private List<ExchangeMallItem> exchangeMallItems = new ArrayList<>();//兑换礼包列表
    @BindView(R.id.aex_ll_adv)
    LinearLayout mAdvLL;
    private AdandSearchView adNoSearchView;
    private HttpProxy mHttpProxy;
    /**
     * Holds whichever confirm dialog was built last, either the exchange confirmation or the
     * insufficient-points prompt; each new dialog overwrites it.
     */
    private Dialog mClearCacheDialog;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override

    public void initView() {
        setContentView(R.layout.activity_exchange_mall);
        // Must follow setContentView and precede any use of recyclerView, mTipsTV or mAdvLL, which
        // stay null until bound.
        ButterKnife.bind(this);//定义在前面
        setStringTitle("积分商城");
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        exchangeIntegralMallAdapter = new ExchangeIntegralMallAdapter(this, exchangeMallItems);
        recyclerView.setAdapter(exchangeIntegralMallAdapter);
        // The banner is built only once, even if initView runs again.
        if (adNoSearchView == null) {
            adNoSearchView = new AdandSearchView(this, new Handler(), false);
            adNoSearchView.setViewVisible();
            int screenWidth =  UIUtil.getScreenWidth(this);//获取屏幕宽度
            // The banner keeps a 75:20 width-to-height ratio using integer division; a 1080 px
            // wide screen gives 1080*20/75 = 288 px.
            int viewPagerHeight = screenWidth * 20 / 75;
            adNoSearchView.changeViewPagerSizeNew(viewPagerHeight);
            mAdvLL.addView(adNoSearchView.getView());
        }
        exchangeIntegralMallAdapter.setOnItemClickListener(new ExchangeIntegralMallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ExchangeMallItem exchangeMallItem) {

                // An item costing 200 points, named X and valid for 30 days, gives
                // "确认使用200积分兑换X？\n有效期：30天".
                String message = "确认使用"+exchangeMallItem.getPoints()+"积分兑换"+exchangeMallItem.getName()+"？\n有效期："+exchangeMallItem.getDays()+"天";
                ConfirmDialogHelper builder = new ConfirmDialogHelper(IntegralMallActivity.this);
                builder.setTitle("提示")
                        .setMessage(message)
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The request is only sent here; its outcome arrives later
                                        // through the callback in exchangeGoods.
                                        exchangeGoods(exchangeMallItem.getId());
                                        dialog.dismiss();
                                    }
                                });
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }

            }
        });
    }
    /**
     * 兑换物品请求
     * @param id
     */
    private void exchangeGoods(String id) {
        ExchangeGoodsRequest exchangeGoodsRequest = new ExchangeGoodsRequest();
        // The token is read from BaseInfo at confirm time, not when the screen opened.
        exchangeGoodsRequest.setUserToken(BaseInfo.getUserToken());
        exchangeGoodsRequest.setGoodsId(id);
        // mHttpProxy is created in bindView, so this depends on bindView having run before the
        // user can tap an item.
        mHttpProxy.post(exchangeGoodsRequest, new HttpProxy.OnResponse<ExchangeGoodsResponse>(){
            @Override
            public void onResponse(ExchangeGoodsResponse result) {
                if (result.isResultOk()){
                    CustomToast.showToast(IntegralMallActivity.this, "兑换成功");
                }else {
                    // Error code -1 is treated as insufficient points. This dialog's OK button
                    // closes the whole activity, not just the dialog.
                    if (-1 == result.getErrorCode()){
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(IntegralMallActivity.this);
                        builder
                                .setMessage("您的积分不足，快去完成任务赚取积分吧")
                                .setCancelable(true)
                                .setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .setPositiveButton(R.string.ok,
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                finish();
                                                dialog.dismiss();

                                            }
                                        });
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    }else {
                        // Any other failure shows the second entry of the server's message list.
                        CustomToast.showToast(IntegralMallActivity.this, result.getMessage().get(1));
                    }
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @Override
    public void bindView() {
        // Kept in a field because exchangeGoods reuses it for every exchange request.
        mHttpProxy = new HttpProxy(this);
        GetAccumpointsExchangeGoodsListRequest getAccumpointsExchangeGoodsListRequest = new GetAccumpointsExchangeGoodsListRequest();
        getAccumpointsExchangeGoodsListRequest.setUserToken(BaseInfo.getUserToken());
        // Both coordinates come from whatever location the BLocationUtil singleton holds when the
        // request is built.
        getAccumpointsExchangeGoodsListRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
        getAccumpointsExchangeGoodsListRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());

        mHttpProxy.post(getAccumpointsExchangeGoodsListRequest, new HttpProxy.OnResponse<GetAccumpointsExchangeGoodsListResponse>() {
            @Override
            public void onResponse(GetAccumpointsExchangeGoodsListResponse result) {
                if (result.isResultOk()) {
                    // The banner is updated on every successful reply, whether or not any goods
                    // came back.
                    setDynamicAd(result);
                    // A null or empty goods list shows the tip text instead. A failed result
                    // changes neither the grid nor the tip.
                    if (result.getGoodsList() != null && result.getGoodsList().size() > 0) {
                        // Items are appended to the shared list, then the whole grid is redrawn.
                        exchangeMallItems.addAll(result.getGoodsList());
                        exchangeIntegralMallAdapter.notifyDataSetChanged();
                    } else {
                        //暂无礼品开放
                        mTipsTV.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });


    }


    /**
     * 设置广告
     *
     */
    private void setDynamicAd(GetAccumpointsExchangeGoodsListResponse result) {
        //更换广告
        if (result.getMarqueeAdvertiseList() != null
                && result.getMarqueeAdvertiseList().size() > 0) {
            // Only a non-empty ad list starts the banner and makes its container visible and
            // focusable; otherwise the container is hidden.
            adNoSearchView.startAd(result.getMarqueeAdvertiseList());
            adNoSearchView.setViewVisible();
            mAdvLL.setFocusable(true);
            mAdvLL.setFocusableInTouchMode(true);
            mAdvLL.setVisibility(View.VISIBLE);
        } else {
            mAdvLL.setVisibility(View.GONE);
            adNoSearchView.setViewInVisible();
        }
    }

}
