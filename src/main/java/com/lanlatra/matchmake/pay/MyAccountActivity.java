/*
 * Shows the purchased service packages of a person or a company and, for a person, a paged order
 * list with pay, cancel and delete actions. initView reads the mode, requests the recommended
 * services, and only from that request's callbacks runs initAccount, which builds the service list
 * and branches into initPerson or initCompany; those create myserviceAdapter, which everything
 * after them relies on. The two shared handlers, reponser and orderreponser, refill the activity's
 * lists in place and notify the adapters. The page number held in getOrderRequest is shared state:
 * refresh, cancel and delete reset it to "1", load-more increments it, and orderreponser clears
 * the order list only when it reads "1".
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
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.CompanyService;
import com.lanlatra.matchmake.common.bean.pay.DeleteOrCancelOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.GetMyServiceListRequest;
import com.lanlatra.matchmake.common.bean.pay.GetMyServiceListResponse;
import com.lanlatra.matchmake.common.bean.pay.GetOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.GetOrderResponse;
import com.lanlatra.matchmake.common.bean.pay.GetRecommendServiceListRequest;
import com.lanlatra.matchmake.common.bean.pay.GetRecommendServiceListResponse;
import com.lanlatra.matchmake.common.bean.pay.InviteRequest;
import com.lanlatra.matchmake.common.bean.pay.PersonService;
import com.lanlatra.matchmake.common.bean.pay.UserOrderVo;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.company.CompanyManangerFragment;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;

import java.util.ArrayList;

/**
 * The activity is itself the checked-change listener for both radio buttons, and onCheckedChanged
 * tells them apart by view id.
 */
public class MyAccountActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener {
    UltimateRecyclerView myservice_list, myorder_list;
    CompanyServiceAdapter myserviceAdapter;
    MyOrderAdapter myOrderAdapter;
    GetMyServiceListRequest getMyServiceListRequest;
    GetRecommendServiceListRequest getRecommendServiceListRequest;
    GetOrderRequest getOrderRequest;
    DeleteOrCancelOrderRequest deleteOrCancelOrderRequest;
    InviteRequest inviteRequest;
    HttpProxy httpProxy;
    /**
     * Intent extra key read in initView; when it is absent the mode defaults to 0.
     */
    public static String TYPE_INTGER = "TYPE_INTGER";
    /**
     * initAccount and reponser treat every non-zero value as the company mode, while the header
     * images test type == 1 exactly.
     */
    public int type = 0;//0为用户 ，1为单位
    /**
     * Header of the service list for the no-service case; reponser hides it when the fetched list
     * is non-empty and shows it otherwise, and it also holds images_line for the recommended
     * images.
     */
    LinearLayout headview;
    /**
     * Header of the order list, shown only when there are no orders; its noorder_click forwards to
     * the service adapter's clicksliver handler.
     */
    View noorderheadview;

    /**
     * reponser and orderreponser change these lists only through clear and addAll, then notify the
     * adapter that was built with the same list.
     */
    ArrayList<PersonService> personservices = new ArrayList<>();
    ArrayList<CompanyService> companyservices = new ArrayList<>();
    ArrayList<UserOrderVo> orders = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.myaccount);
        httpProxy = new HttpProxy(this);
        headview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.noservice_layout, null);
        noorderheadview = LayoutInflater.from(this).inflate(R.layout.noorder_layout, null);
        // myserviceAdapter and its click listener exist only after initAccount has run, which
        // waits for the recommend request, so a tap before that does nothing.
        noorderheadview.findViewById(R.id.noorder_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myserviceAdapter != null) {
                    myserviceAdapter.getCompanyServiceClickListenser().clicksliver();
                }
            }
        });
        // Read before the request below is posted, because initAccount, run from its callback,
        // branches on this value.
        type = getIntent().getIntExtra(TYPE_INTGER, 0);
        getRecommendServiceListRequest = new GetRecommendServiceListRequest();
        getRecommendServiceListRequest.setUserToken(BaseInfo.getUserToken());
        // Both callbacks call initAccount, so the page is built whether the recommend request
        // succeeds or fails; only success adds the pictures.
        httpProxy.post(getRecommendServiceListRequest, new HttpProxy.OnResponse<GetRecommendServiceListResponse>() {
            @Override
            public void onResponse(GetRecommendServiceListResponse result) {
                // Must come before setPics, because initAccount is what creates myserviceAdapter.
                initAccount();
                if (result.isResultOk()) {
                    myserviceAdapter.setPics(result.getServiceListMap());
                    // The last argument is true when the adapter holds pictures after setPics; the
                    // third argument is true only in company mode.
                    myserviceAdapter.addIntroduceImages((LinearLayout) headview.findViewById(R.id.images_line), headview, type == 1, myserviceAdapter.getPics() == null ? false : true);
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(MyAccountActivity.this, null);
                // On failure the lists are still built, just without the recommended images.
                initAccount();
            }
        });

    }

    /**
     * Sets up the service list, prepares the service-list request with the user token, then lets
     * initPerson or initCompany create the adapter. Those calls must come before
     * setCompanyServiceClickListenser and setAdapter, which use that adapter.
     */
    private void initAccount() {
        myservice_list = (UltimateRecyclerView) findViewById(R.id.myservice_list);
        LinearLayoutManager dynamicLinearLayoutManager = new LinearLayoutManager(this);
        myservice_list.setLayoutManager(dynamicLinearLayoutManager);
        // Shared by the first load, the pull-to-refresh below and onCheckedChanged; initCompany
        // adds its own URL and companyId, while person mode sets no URL here.
        getMyServiceListRequest = new GetMyServiceListRequest();
        getMyServiceListRequest.setUserToken(BaseInfo.getUserToken());
        if (type == 0) {
            initPerson();
        } else {
            initCompany();
        }
        // Both choices open VipNewActivity with CLEAR_TOP and differ only in the isShowCompany
        // flag, false for clicksliver and true for clickCompany.
        myserviceAdapter.setCompanyServiceClickListenser(new CompanyServiceAdapter.CompanyServiceClickListenser() {
            @Override
            public void clicksliver() {
                startActivity(new Intent(MyAccountActivity.this, VipNewActivity.class).putExtra(VipNewActivity.isShowCompany, false).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void clickCompany() {
                startActivity(new Intent(MyAccountActivity.this, VipNewActivity.class).putExtra(VipNewActivity.isShowCompany, true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        myservice_list.setAdapter(myserviceAdapter);
        // The service list is a single page: pull-to-refresh reloads it and load-more stays off.
        myservice_list.enableDefaultSwipeRefresh(true);
        myservice_list.disableLoadmore();
        myservice_list.setNormalHeader(headview);
        myservice_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the prepared request and the shared reponser, so it takes the
                // same empty and non-empty header handling as the first load.
                httpProxy.post(getMyServiceListRequest, reponser);
            }
        });
    }

    /**
     * For a user whose company is authenticated, posts an invite request and names the company in
     * the success toast; otherwise shows a dialog whose positive button opens
     * SearchCompanyActivity to register a company.
     */
    private void invitePay() {
        if (BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()) {
            // Built once and then reused, so later calls send the token that was current on the
            // first call.
            if (inviteRequest == null) {
                inviteRequest = new InviteRequest();
                inviteRequest.setUserToken(BaseInfo.getUserToken());
            }
            httpProxy.post(inviteRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        CustomToast.showToast(MyAccountActivity.this, "您已成功向" + BaseInfo.getInstance().getmUserInfo().getCompanyName() + "发起审请");
                    } else {
                        // A server-side refusal shows the server's own prompt text, while a
                        // transport failure below shows the generic network toast.
                        CustomToast.showToast(MyAccountActivity.this, result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(MyAccountActivity.this, null);
                }
            });
        } else {
            ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(this);
            confirmDialogHelper.setMessage("你还未单位认证，无法发起申请");
            confirmDialogHelper.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            confirmDialogHelper.setPositiveButton(R.string.auth, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(MyAccountActivity.this, SearchCompanyActivity.class).putExtra("isRegisterCompany", true));
                }
            });

            confirmDialogHelper.create().show();

        }
    }

    /**
     * Company mode: shows the company's packages only, with the URL set to
     * getCompanyServiceList.do and the companyId taken from the launching Intent. The order list
     * and getOrderRequest are never set up in this mode.
     */
    private void initCompany() {
        myserviceAdapter = new CompanyServiceAdapter(this, companyservices);
        getMTitleTV().setText("单位服务");
        // INVISIBLE hides the apply button while keeping its space in the header layout.
        headview.findViewById(R.id.noservice_click).setVisibility(View.INVISIBLE);
        // With the radio group gone no tab change happens in this mode, so the first fetch is
        // posted directly below instead of through onCheckedChanged.
        findViewById(R.id.myacount_radiogroup).setVisibility(View.GONE);
        getMyServiceListRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/getCompanyServiceList.do");
        getMyServiceListRequest.setCompanyId(getIntent().getStringExtra("companyId"));
        httpProxy.post(getMyServiceListRequest, reponser);
    }

    /**
     * Person mode: wires the apply button and the company-account button, prepares the order
     * requests and the paged order list, then picks the starting tab, which triggers the first
     * fetch.
     */
    private void initPerson() {
        myserviceAdapter = new CompanyServiceAdapter(this, personservices);
        getMTitleTV().setText("我的账户");
        // In person mode the no-service header's button starts the company application flow in
        // invitePay.
        headview.findViewById(R.id.noservice_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitePay();
            }
        });

        getRightBtn().setText(R.string.company_account);
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivity.this,
                        CompanyManangerFragment.class);
                intent.putExtra("activity_title", R.string.my_company);
                intent.putExtra("intent_data_type", 1);
                startActivity(intent);
            }
        });
        // Created once with page size 10 starting at page 1; the size of 10 is what
        // orderreponser's multiple-of-10 test relies on to guess whether more pages exist.
        if (getOrderRequest == null) {
            getOrderRequest = new GetOrderRequest();
            getOrderRequest.setUserToken(BaseInfo.getUserToken());
            getOrderRequest.setPageSize("10");
            getOrderRequest.setPageNum("1");
        }
        // One request object serves both cancel and delete; each confirm handler sets its URL and
        // orderId just before posting, so neither depends on the last use.
        deleteOrCancelOrderRequest = new DeleteOrCancelOrderRequest();
        deleteOrCancelOrderRequest.setUserToken(BaseInfo.getUserToken());

        myorder_list = (UltimateRecyclerView) findViewById(R.id.myorder_list);
        LinearLayoutManager dynamicLinearLayoutManager = new LinearLayoutManager(this);
        myorder_list.setLayoutManager(dynamicLinearLayoutManager);
        myOrderAdapter = new MyOrderAdapter(this, orders);
        // The load-more footer's row is stretched to the display width by rewriting its
        // LinearLayout params before the view is handed to the adapter.
        View loadview = LayoutInflater.from(this).inflate(R.layout.loadmore, null);
        LinearLayout linearLayout = ((LinearLayout) loadview.findViewById(R.id.line_load));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        WindowManager mWm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        lp.width = mWm.getDefaultDisplay().getWidth();
        linearLayout.setLayoutParams(lp);
        myOrderAdapter.setCustomLoadMoreView(loadview);
        myOrderAdapter.setMyOrderClickListenser(new MyOrderAdapter.MyOrderClickListenser() {
            @Override
            public void clickPay(int position) {
                Intent intent = new Intent(MyAccountActivity.this, PayActivity.class);
                intent.putExtra("price", "" + orders.get(position).getFinalPrice());
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("orderType", orders.get(position).getPersonalPackageType());
                startActivity(intent);
            }

            @Override
            public void clickCancel(final int position) {
                ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(MyAccountActivity.this);
                confirmDialogHelper.setMessage("是否确认取消此订单？");
                confirmDialogHelper.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialogHelper.getInstance(MyAccountActivity.this).startProgressBar(MyAccountActivity.this, null);
                        deleteOrCancelOrderRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelOrder.do");
                        deleteOrCancelOrderRequest.setOrderId(orders.get(position).getId());
                        ProgressDialogHelper.getInstance(MyAccountActivity.this).startProgressBar(MyAccountActivity.this, null);
                        httpProxy.post(deleteOrCancelOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
                            @Override
                            public void onResponse(RequestReponse result) {
                                ProgressDialogHelper.getInstance(MyAccountActivity.this).stopProgressBar();
                                if (result.isResultOk()) {
                                    CustomToast.showToast(MyAccountActivity.this, "取消订单成功");
                                    // After a successful cancel the list reloads from page 1 after
                                    // 100 ms; because the page is "1", orderreponser clears the
                                    // old orders before adding the new ones.
                                    getOrderRequest.setPageNum("1");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            httpProxy.post(getOrderRequest, orderreponser);
                                        }
                                    }, 100);
                                } else {
                                    CustomToast.showToast(MyAccountActivity.this, result.getMessageToPrompt());
                                }

                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                CustomToast.showNetworkExceptionToast(MyAccountActivity.this, null);
                                ProgressDialogHelper.getInstance(MyAccountActivity.this).stopProgressBar();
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
                ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(MyAccountActivity.this);
                confirmDialogHelper.setMessage("是否确认删除此订单？");
                confirmDialogHelper.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialogHelper.getInstance(MyAccountActivity.this).startProgressBar(MyAccountActivity.this, null);
                        deleteOrCancelOrderRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/deleteOrder.do");
                        deleteOrCancelOrderRequest.setOrderId(orders.get(position).getId());
                        httpProxy.post(deleteOrCancelOrderRequest, new HttpProxy.OnResponse<RequestReponse>() {
                            @Override
                            public void onResponse(RequestReponse result) {
                                ProgressDialogHelper.getInstance(MyAccountActivity.this).stopProgressBar();

                                if (result.isResultOk()) {
                                    CustomToast.showToast(MyAccountActivity.this, "删除订单成功");
                                    // Resetting to "1" makes the delayed reload replace the list
                                    // rather than append to it, which drops the deleted order.
                                    getOrderRequest.setPageNum("1");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            httpProxy.post(getOrderRequest, orderreponser);
                                        }
                                    }, 100);
                                } else {
                                    CustomToast.showToast(MyAccountActivity.this, result.getMessageToPrompt());
                                }

                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                CustomToast.showNetworkExceptionToast(MyAccountActivity.this, null);
                                ProgressDialogHelper.getInstance(MyAccountActivity.this).stopProgressBar();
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
        });
        myorder_list.setAdapter(myOrderAdapter);
        myorder_list.setNormalHeader(noorderheadview);
        // Each load-more request asks for the next page by parsing the stored string and adding
        // one, for example "2" becomes "3"; orderreponser then appends that page's orders.
        myorder_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                ProgressDialogHelper.getInstance(MyAccountActivity.this).startProgressBar(MyAccountActivity.this, null);
                getOrderRequest.setPageNum("" + (Integer.valueOf(getOrderRequest.getPageNum()) + 1));
                httpProxy.post(getOrderRequest, orderreponser);
            }
        });
        // Pull-to-refresh returns to page 1 so the response replaces the list; orderreponser also
        // stops the refresh spinner on that path.
        myorder_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ProgressDialogHelper.getInstance(MyAccountActivity.this).startProgressBar(MyAccountActivity.this, null);
                getOrderRequest.setPageNum("1");
                httpProxy.post(getOrderRequest, orderreponser);
            }
        });
        ((RadioButton) findViewById(R.id.radio_myorder)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.radio_service)).setOnCheckedChangeListener(this);

        // The listeners are attached just above so that this setChecked call reaches
        // onCheckedChanged, which shows the chosen list and performs its first fetch; the
        // isToOrder extra picks the orders tab, otherwise services.
        if (!getIntent().getBooleanExtra("isToOrder", false)) {
            ((RadioButton) findViewById(R.id.radio_service)).setChecked(true);
        } else {
            ((RadioButton) findViewById(R.id.radio_myorder)).setChecked(true);
        }
    }

    /**
     * On a successful response, a non-empty package list for the current mode replaces the held
     * list and hides the no-service header; an empty or null list only shows the header and leaves
     * earlier items in place.
     */
    private HttpProxy.OnResponse reponser = new HttpProxy.OnResponse<GetMyServiceListResponse>() {
        @Override
        public void onResponse(GetMyServiceListResponse result) {
            if (result.isResultOk()) {

                if (type == 0) {
                    if (result.getUserPersonalPackageListMap() != null && result.getUserPersonalPackageListMap().size() > 0) {
                        headview.setVisibility(View.GONE);
                        personservices.clear();
                        personservices.addAll(result.getUserPersonalPackageListMap());
                    } else {
                        headview.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (result.getCompanyGroupPackageListMap() != null && result.getCompanyGroupPackageListMap().size() > 0) {
                        headview.setVisibility(View.GONE);
                        companyservices.clear();
                        companyservices.addAll(result.getCompanyGroupPackageListMap());
                    } else {
                        headview.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for both modes and for empty results, so the header change and any new
                // items are drawn together.
                myserviceAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showToast(MyAccountActivity.this, result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            CustomToast.showNetworkExceptionToast(MyAccountActivity.this, null);
        }
    };

    /**
     * Handles every order-list response: the first page, load-more pages, and the reloads after
     * refresh, cancel and delete. It also stops the progress dialog those paths start.
     */
    private HttpProxy.OnResponse orderreponser = new HttpProxy.OnResponse<GetOrderResponse>() {
        @Override
        public void onResponse(GetOrderResponse result) {
            ProgressDialogHelper.getInstance(MyAccountActivity.this).stopProgressBar();

            if (result.isResultOk()) {
                // Page "1" marks a fresh load, so the spinner stops and the old orders are dropped
                // before the new page is added.
                if (getOrderRequest.getPageNum().equals("1")) {
                    myorder_list.setRefreshing(false);
                    orders.clear();
                }
                orders.addAll(result.getOrderList());
                // A total that is a multiple of 10 is taken to mean more pages may exist. For
                // example, 20 orders keep load-more on, while 23 or 0, or an empty page, turn it
                // off. The empty header shows only when the total is 0.
                if (orders.size() == 0 || orders.size() % 10 != 0 || result.getOrderList().size() == 0) {
                    if (orders.size() == 0) {
                        noorderheadview.setVisibility(View.VISIBLE);
                    } else {
                        noorderheadview.setVisibility(View.GONE);
                    }
                    myorder_list.disableLoadmore();
                } else {
                    noorderheadview.setVisibility(View.GONE);
                    myorder_list.enableLoadmore();
                }
                myOrderAdapter.notifyDataSetChanged();
            } else {
                // A refusal from the server stops the spinner and shows its message, but leaves
                // the list and the load-more state as they were.
                myorder_list.setRefreshing(false);
                CustomToast.showToast(MyAccountActivity.this, result.getMessageToPrompt());
            }

        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            // After a network error load-more stays off until a later successful response ends on
            // a multiple of 10 and switches it back on.
            myorder_list.disableLoadmore();
            myorder_list.setRefreshing(false);
            ProgressDialogHelper.getInstance(MyAccountActivity.this).stopProgressBar();
        }
    };

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.radio_service:
                    myorder_list.setVisibility(View.GONE);
                    myservice_list.setVisibility(View.VISIBLE);
                    // The service branch checks personservices; onCheckedChanged is reached only
                    // in person mode, because company mode hides the radio group.
                    if (personservices == null || personservices.size() <= 0) {
                        httpProxy.post(getMyServiceListRequest, reponser);
                    }
                    break;
                case R.id.radio_myorder:
                    myorder_list.setVisibility(View.VISIBLE);
                    myservice_list.setVisibility(View.GONE);
                    // The first visit to the orders tab shows the progress dialog and posts the
                    // current request; orderreponser stops the dialog on both success and error.
                    if (orders == null || orders.size() <= 0) {
                        ProgressDialogHelper.getInstance(this).startProgressBar(this, null);
                        httpProxy.post(getOrderRequest, orderreponser);
                    }
                    break;
            }
        }
    }
}
