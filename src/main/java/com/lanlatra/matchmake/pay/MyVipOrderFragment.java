/*
 * Shows the user's paged list of VIP orders and lets each order be cancelled, deleted or paid.
 * initView builds the list, the empty-state header, the shared request objects and every listener,
 * and bindView then loads page 1. Pull-to-refresh, load-more and the reload after a cancel or
 * delete all post the same getOrderRequest to the one callback orderreponser. That callback fills
 * orders, the list the adapter reads. The page number lives as a string on getOrderRequest and is
 * the state every path changes: it is reset to "1" to reload and raised by one to load more.
 */
package com.lanlatra.matchmake.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.DeleteOrCancelOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.GetOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.GetOrderResponse;
import com.lanlatra.matchmake.common.bean.pay.UserOrderVo;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

public class MyVipOrderFragment extends BaseFragment {
    @BindView(R.id.myorder_list)
    UltimateRecyclerView myorder_list;

    HttpProxy httpProxy;
    /**
     * Kept across view rebuilds so the page number survives; only initView creates it, and
     * bindView and every listener assume it already exists.
     */
    GetOrderRequest getOrderRequest;
    /**
     * Shared by the cancel and delete actions; each one sets its own URL and order id on it right
     * before posting.
     */
    DeleteOrCancelOrderRequest deleteOrCancelOrderRequest;
    MyOrderAdapter myOrderAdapter;
    /**
     * Header shown in place of the list when there are no orders; its button opens VipNewActivity.
     */
    View noorderheadview;
    /**
     * Backing list handed to MyOrderAdapter; it is changed in place and never reassigned, so the
     * adapter always reads this same instance.
     */
    ArrayList<UserOrderVo> orders = new ArrayList<>();
    /**
     * Shared callback for every order-list request. On success a page-1 result replaces the list
     * and later pages append to it; on a failed result it stops the refresh spinner and shows the
     * server's message.
     */
    private HttpProxy.OnResponse orderreponser = new HttpProxy.OnResponse<GetOrderResponse>() {
        @Override
        public void onResponse(GetOrderResponse result) {
            ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
            if (result.isResultOk()) {
                // Page 1 means a fresh load (first bind, pull-to-refresh, or the reload after a
                // cancel or delete), so old rows are dropped before appending; later pages keep
                // them.
                if (getOrderRequest.getPageNum().equals("1")) {
                    myorder_list.setRefreshing(false);
                    orders.clear();
                }
                orders.addAll(result.getOrderList());
                // Load-more stays on only while the total is a nonzero multiple of the page size
                // 10 and the page just read was not empty. For example, 20 orders after two pages
                // keeps it on, while 23 or 0 turns it off. This 10 must match the page size set in
                // initView.
                if (orders.size() != 0 && orders.size() % 10 == 0 && result.getOrderList().size() != 0) {
                    noorderheadview.setVisibility(View.GONE);
                    myorder_list.enableLoadmore();
                } else {
                    // Load-more is off on this branch; the empty-state header appears only when
                    // the whole list is empty.
                    if (orders.size() == 0) {
                        noorderheadview.setVisibility(View.VISIBLE);
                    } else {
                        noorderheadview.setVisibility(View.GONE);
                    }
                    myorder_list.disableLoadmore();
                }
                myOrderAdapter.notifyDataSetChanged();
            } else {
                myorder_list.setRefreshing(false);
                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            // On a transport error load-more is switched off and stays off until a later
            // successful response turns it back on.
            myorder_list.disableLoadmore();
            myorder_list.setRefreshing(false);
            ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_vip_order, container, false);
        ButterKnife.bind(this, mRootView);
        // Inflated with no parent and attached later as the list's normal header.
        noorderheadview = LayoutInflater.from(getActivity()).inflate(R.layout.noorder_layout, null);
        noorderheadview.findViewById(R.id.noorder_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing VipNewActivity in the
                // task are closed; isShowCompany is passed as false.
                startActivity(new Intent(getActivity(), VipNewActivity.class)
                        .putExtra(VipNewActivity.isShowCompany, false)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        LinearLayoutManager dynamicLinearLayoutManager = new LinearLayoutManager(getActivity());

        myorder_list.setLayoutManager(dynamicLinearLayoutManager);
        // The request is built only once per fragment instance; bindView restarts it from page 1
        // on each view rebuild. Page size "10" feeds the load-more check in orderreponser.
        if (getOrderRequest == null) {
            getOrderRequest = new GetOrderRequest();
            getOrderRequest.setUserToken(BaseInfo.getUserToken());
            getOrderRequest.setPageSize("10");
            getOrderRequest.setPageNum("1");
        }
        // Rebuilt on every initView and holding only the token until a confirmed action fills in
        // the URL and order id.
        deleteOrCancelOrderRequest = new DeleteOrCancelOrderRequest();
        deleteOrCancelOrderRequest.setUserToken(BaseInfo.getUserToken());
        httpProxy = new HttpProxy(getActivity());
        myOrderAdapter = new MyOrderAdapter(getActivity(), orders);
        // Custom load-more footer; its inner row's width is set to the full width of the default
        // display.
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore, null);
        LinearLayout linearLayout = (LinearLayout) loadview.findViewById(R.id.line_load);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        WindowManager mWm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        lp.width = mWm.getDefaultDisplay().getWidth();
        linearLayout.setLayoutParams(lp);
        myOrderAdapter.setCustomLoadMoreView(loadview);

        myOrderAdapter.setMyOrderClickListenser(new MyOrderAdapter.MyOrderClickListenser() {
            @Override
            public void clickCancel(final int position) {
                // Asks for confirmation first: the OK label sits on the dialog's negative button,
                // which is the one that sends the request, while the button with the cancel label
                // only dismisses the dialog.
                ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(getActivity());
                confirmDialogHelper.setMessage("是否确认取消此订单？");
                confirmDialogHelper.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
                        deleteOrCancelOrderRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelOrder.do");
                        // The position was captured when the row was tapped, so the id comes from
                        // whatever order sits at that index when the user confirms.
                        deleteOrCancelOrderRequest.setOrderId(orders.get(position).getId());
                        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
                        httpProxy.post(deleteOrCancelOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
                            @Override
                            public void onResponse(RequestReponse result) {
                                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                                if (result.isResultOk()) {
                                    CustomToast.showToast(getActivity(), "取消订单成功");
                                    // After a successful cancel the list is reloaded from page 1,
                                    // posted 100 ms later and handled by orderreponser.
                                    getOrderRequest.setPageNum("1");
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            httpProxy.post(getOrderRequest, orderreponser);
                                        }
                                    }, 100);

                                } else {
                                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                                }
                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                // A transport error shows a generic network toast and leaves the
                                // list unchanged.
                                CustomToast.showNetworkExceptionToast(getActivity(), null);
                                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                            }
                        });
                    }
                });

                confirmDialogHelper.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                confirmDialogHelper.create().show();
            }

            @Override
            public void clickDelete(final int position) {
                ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(getActivity());
                confirmDialogHelper.setMessage("是否确认删除此订单？");
                confirmDialogHelper.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
                        deleteOrCancelOrderRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/deleteOrder.do");
                        deleteOrCancelOrderRequest.setOrderId(orders.get(position).getId());
                        httpProxy.post(deleteOrCancelOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
                            @Override
                            public void onResponse(RequestReponse result) {
                                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                                if (result.isResultOk()) {
                                    CustomToast.showToast(getActivity(), "删除订单成功");
                                    getOrderRequest.setPageNum("1");
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            httpProxy.post(getOrderRequest, orderreponser);
                                        }
                                    }, 100);
                                } else {
                                    CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                                }
                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                CustomToast.showNetworkExceptionToast(getActivity(), null);
                                ProgressDialogHelper.getInstance(getActivity()).stopProgressBar();
                            }
                        });

                    }
                });

                confirmDialogHelper.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                confirmDialogHelper.create().show();
            }

            @Override
            public void clickPay(final int position) {
                // Hands the chosen order to PayActivity: the final price turned into text by
                // string concatenation, the order id, and its package type as orderType.
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("price", orders.get(position).getFinalPrice() + "");
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("orderType", orders.get(position).getPersonalPackageType());
                startActivity(intent);
            }


        });

        myorder_list.setAdapter(myOrderAdapter);
        myorder_list.setNormalHeader(noorderheadview);
        myorder_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
                // Advances the page by parsing the stored string and adding one, so "2" becomes
                // "3"; this needs pageNum to hold digits, which every setter call in this class
                // supplies.
                getOrderRequest.setPageNum((Integer.valueOf(getOrderRequest.getPageNum()) + 1) + "");
                httpProxy.post(getOrderRequest, orderreponser);
            }
        });


        myorder_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so orderreponser clears the list before
                // adding the fresh page.
                ProgressDialogHelper.getInstance(getActivity()).startProgressBar(getActivity(), null);
                getOrderRequest.setPageNum("1");
                httpProxy.post(getOrderRequest, orderreponser);
            }
        });

        return mRootView;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {
        getOrderRequest.setPageNum("1");
        httpProxy.post(getOrderRequest, orderreponser);
    }


}
