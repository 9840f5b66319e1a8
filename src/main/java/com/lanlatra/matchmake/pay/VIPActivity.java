/*
 * Shows the service packages a user can buy, switching between a personal list and a group list
 * with two radio buttons. initView builds the list, its swipe refresh and its header. It then
 * checks one button, and onCheckedChanged sets the shared type flag and request URL. It either
 * reuses a cached list or posts the shared request. The single response handler reads type when a
 * reply arrives: for personal packages it rebuilds the header, and for group packages it fills the
 * company adapter. invitePay and commitPay run the purchase side, sending an invitation or
 * submitting an order and opening PayActivity.
 */
package com.lanlatra.matchmake.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.CompanyMeal;
import com.lanlatra.matchmake.common.bean.pay.InviteRequest;
import com.lanlatra.matchmake.common.bean.pay.PersonMeal;
import com.lanlatra.matchmake.common.bean.pay.PersonMealRequest;
import com.lanlatra.matchmake.common.bean.pay.PersonOrCompanyMealResponse;
import com.lanlatra.matchmake.common.bean.pay.SubmitOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.SubmitOrderResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class VIPActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Intent extra key; when the extra is true the company tab is checked first instead of the
     * personal tab.
     */
    public static String isShowCompany = "isShowCompany";
    /**
     * Used only by commitPay for order submission; httpProxy below carries the list and invitation
     * requests.
     */
    private HttpProxy mHttpProxy;
    LinearLayout headview;
    InviteRequest inviteRequest;
    UltimateRecyclerView vip_list;
    CompanyDetailAdapter companydetailadapter;
    /**
     * Cached personal packages; initPersonView and onClick index into it, and a non-empty cache
     * stops the personal tab from refetching.
     */
    ArrayList<PersonMeal> persons;
    /**
     * Cached group packages, also handed to companydetailadapter; a non-empty cache stops the
     * company tab from refetching.
     */
    ArrayList<CompanyMeal> companys;
    HttpProxy httpProxy;
    /**
     * One request object serves both tabs: onCheckedChanged only swaps its URL, so a refresh
     * always asks for the list of the tab now selected.
     */
    PersonMealRequest personMealRequest;
    private LinearLayout one;
    private LinearLayout two;

    @Override
    public void initView() {
        setContentView(R.layout.vip_layout);
        getMTitleTV().setText("购买服务");
        getRightBtn().setText("我的账户");
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VIPActivity.this, MyAccountActivity.class));
            }
        });
        mHttpProxy = new HttpProxy(this);
        vip_list = (UltimateRecyclerView) findViewById(R.id.vip_list);
        LinearLayoutManager dynamicLinearLayoutManager = new LinearLayoutManager(this);
        vip_list.setLayoutManager(dynamicLinearLayoutManager);
        // companys may still be null here; the adapter gets its rows later through setData.
        companydetailadapter = new CompanyDetailAdapter(this, companys);
         companydetailadapter.setClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 invitePay();
             }
         });
        vip_list.setAdapter(companydetailadapter);
        ((RadioButton) findViewById(R.id.radio_person)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.radio_company)).setOnCheckedChangeListener(this);

        // Inflated once and kept; the response handler clears and refills its children on every
        // personal reply rather than replacing the header.
        headview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.headerview, null);
        vip_list.setNormalHeader(headview);
        vip_list.enableDefaultSwipeRefresh(true);
        vip_list.disableLoadmore();
        // The proxy and the token-bearing request are created together once, and they must exist
        // before the radio button is checked below, because checking fires onCheckedChanged, which
        // uses personMealRequest.
        if (httpProxy == null) {
            httpProxy = new HttpProxy(this);
            personMealRequest = new PersonMealRequest();
            personMealRequest.setUserToken(BaseInfo.getUserToken());
        }
        vip_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                httpProxy.post(personMealRequest, reponser);
            }
        });
        // Checking a button here, after all listeners and the request exist, triggers
        // onCheckedChanged and with it the first list request.
        if (getIntent().getBooleanExtra(isShowCompany, false)) {

            ((RadioButton) findViewById(R.id.radio_company)).setChecked(true);
        } else {

            ((RadioButton) findViewById(R.id.radio_person)).setChecked(true);
        }
    }

    /**
     * 0 selects the personal list and 1 the group list; the response handler reads it when a reply
     * arrives, not when the request was sent.
     */
    int type = 0;
    private GridViewAdapter gridviewAdapter;
    private UltimateRecyclerView advLL;
    /**
     * Shared by the tab switch and the swipe refresh, so both paths end in the same branch logic.
     */
    private HttpProxy.OnResponse reponser = new HttpProxy.OnResponse<PersonOrCompanyMealResponse>() {
        @Override
        public void onResponse(PersonOrCompanyMealResponse result) {
            if (result.isResultOk()) {
                // The personal branch runs only for a non-empty list, which is what lets
                // initPersonView read the first element without a size check.
                if (type == 0 && result.getPersonalPackageMapList() != null && result.getPersonalPackageMapList().size() > 0) {
                    headview.removeAllViews();
                    View view = LayoutInflater.from(VIPActivity.this).inflate(R.layout.personmeal, null);
                    advLL = (UltimateRecyclerView) view.findViewById(R.id.fs_ll_adv);
                    // Packages are laid out three per row in the header's own recycler view.
                    advLL.setLayoutManager(new GridLayoutManager(VIPActivity.this, 3));
                    // persons must be assigned before initPersonView runs, since that method reads
                    // the list directly.
                    persons = result.getPersonalPackageMapList();

                    advLL.setAdapter(gridviewAdapter);
                    headview.addView(view);
                    initPersonView(view, result.getLifePrivilegeImage(), result.getFeaturePrivilegeImage());
                } else if (type == 1 && result.getGroupPackageMapList() != null && result.getGroupPackageMapList().size() > 0) {
                    // The previous group list is cleared and dropped before the new one replaces
                    // it and is passed to the adapter.
                    if (companys != null) {
                        companys.clear();
                        companys = null;
                    }
                    companys = result.getGroupPackageMapList();
                    companydetailadapter.setData(companys);
                    companydetailadapter.setImageurl(result.getFeaturePrivilegeImage());
                }
                // Runs for every successful reply, including one whose list was empty and matched
                // neither branch.
                companydetailadapter.notifyDataSetChanged();


            } else {
                CustomToast.showToast(VIPActivity.this, result.getMessageToPrompt());
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            CustomToast.showNetworkExceptionToast(VIPActivity.this, null);
        }
    };

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Fills the freshly inflated personal header: wires the buy, more-choices and invite buttons
     * and loads both privilege images scaled from the screen width. If a second package exists,
     * its service cycle is shown in months, so a cycle of 12 displays as "12个月".
     */
    private void initPersonView(View view, String lifeurl, String featureurl) {
        TextView view1 = (TextView) view.findViewById(R.id.personprice);
        TextView view2 = (TextView) view.findViewById(R.id.persontime);
        TextView payformembers = (TextView) view.findViewById(R.id.payformembers);
        TextView view3 = (TextView) view.findViewById(R.id.persondiscountprice);
        TextView clickspecial = (TextView) view.findViewById(R.id.clickspecial);
        TextView companytime = (TextView) view.findViewById(R.id.companytime);
        TextView companypay = (TextView) view.findViewById(R.id.companypay);
        ImageView vipimage1 = (ImageView) view.findViewById(R.id.vipimage1);
        ImageView vipimage2 = (ImageView) view.findViewById(R.id.vipimage2);
        PersonMeal meal = persons.get(0);
        // The buy button goes to this activity's onClick, which submits orders for the selected
        // packages.
        companypay.setOnClickListener(this);
        if(persons.size()>1)
        {
            PersonMeal persongold =persons.get(1);
            companytime.setText(persongold.getServiceCycle() + "个月");
        }

        clickspecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VIPActivity.this, MoreVipChoiceActivity.class));
            }
        });
        payformembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitePay();
            }
        });
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(lifeurl), vipimage1, R.drawable.ic_picture_loading);
        CommonUtils.setImageViewHeightFromWidth(vipimage1, UIUtil.getScreenWidth(this), 765, 1037);
        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(featureurl), vipimage2, R.drawable.ic_picture_loading);
        CommonUtils.setImageViewHeightFromWidth(vipimage2, UIUtil.getScreenWidth(VIPActivity.this), 690, 1035);


    }

    /**
     * Shows a package price with an optional promotion countdown. An empty or null countdown shows
     * only the original price. Otherwise the original is struck through beside the promotion price
     * and a one-second timer runs for the given seconds; "90" gives a 90000 ms timer. Each tick
     * writes the remaining seconds back into the package, so binding the same package again
     * resumes rather than restarts.
     */
    private void setTextViewCount(final TextView persondelay, final TextView delay1, final PersonMeal person, final TextView discount, final TextView original) {
        if (person.getSecondCountDown() == null || person.getSecondCountDown().equals("")) {
            persondelay.setVisibility(View.GONE);
            delay1.setVisibility(View.GONE);
            original.setVisibility(View.GONE);
            discount.setText("￥" + person.getOriginalPrice());
            return;
        }
        original.setVisibility(View.VISIBLE);
        original.setText("￥" + person.getOriginalPrice());
        discount.setText("￥" + person.getPromotionPrice());
        original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A timer stored in the view's tag belongs to an earlier binding. The tag is cleared
        // before onFinish is called, so that onFinish's tag check fails and it does not reset this
        // package's views, and only then is the timer cancelled.
        if (persondelay.getTag() != null) {
            CountDownTimer countDownTimer = (CountDownTimer) persondelay.getTag();
            persondelay.setTag(null);
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        // Long.valueOf throws NumberFormatException if the countdown text is not a whole number.
        CountDownTimer timer = new CountDownTimer(Long.valueOf(person.getSecondCountDown()) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                persondelay.setText(companydetailadapter.getTimetoString(millisUntilFinished / 1000));

                person.setSecondCountDown(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // A non-null tag means the timer still owns the view, so a natural finish empties
                // the countdown and falls back to the original price, and the next binding takes
                // the no-countdown path.
                if (persondelay.getTag() != null) {
                    person.setSecondCountDown("");
                    persondelay.setVisibility(View.GONE);
                    delay1.setVisibility(View.GONE);
                    original.setVisibility(View.GONE);
                    discount.setText("￥" + person.getOriginalPrice());
                }

            }
        };
        persondelay.setVisibility(View.VISIBLE);
        // Stored before start so that the next binding of this view can find and stop the timer.
        persondelay.setTag(timer);
        timer.start();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button being unchecked also fires this listener; only the newly checked one is
        // handled.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.radio_person:
                    type = 0;
                    personMealRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/getPersonalPackageList.do");

                    // Clearing the adapter removes group rows, so the personal tab shows only the
                    // header.
                    companydetailadapter.setData(null);
                    headview.setVisibility(View.VISIBLE);
                    if (persons != null && persons.size() > 0) {
                        companydetailadapter.notifyDataSetChanged();
                        return;
                    }
                    httpProxy.post(personMealRequest, reponser);
                    break;
                case R.id.radio_company:
                    type = 1;
                    personMealRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/getGroupPackageList.do");
                    headview.setVisibility(View.GONE);
                    // A cached group list is restored to the adapter without a new request.
                    if (companys != null && companys.size() > 0) {
                        companydetailadapter.setData(companys);
                        companydetailadapter.notifyDataSetChanged();
                        return;
                    }
                    httpProxy.post(personMealRequest, reponser);
                    break;

            }
        }

    }

    /**
     * Users with company authentication send an invitation request built once and reused with the
     * token set at creation; success names the user's company in a toast. Anyone else gets a
     * dialog whose positive button opens SearchCompanyActivity with isRegisterCompany set to true.
     */
    private void invitePay() {
        if (BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()) {

            if (inviteRequest == null) {

                inviteRequest = new InviteRequest();
                inviteRequest.setUserToken(BaseInfo.getUserToken());
            }
            httpProxy.post(inviteRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk())
                        CustomToast.showToast(VIPActivity.this, "您已成功向" + BaseInfo.getInstance().getmUserInfo().getCompanyName() + "发起申请");
                    else
                        CustomToast.showToast(VIPActivity.this, result.getMessageToPrompt());
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    CustomToast.showNetworkExceptionToast(VIPActivity.this, null);

                }
            });
            // Returning here keeps the authentication dialog from showing after the request has
            // been sent.
            return;
        }

        ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper(VIPActivity.this);

        confirmDialogHelper.setMessage("你还未单位认证，无法发起申请");
        confirmDialogHelper.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


        confirmDialogHelper.setPositiveButton(R.string.auth, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(VIPActivity.this, SearchCompanyActivity.class).putExtra("isRegisterCompany", true));
            }
        });
        confirmDialogHelper.create().show();

    }

    /**
     * The type parameter shadows the int field, so orderType carries the package's own type
     * string. A new order request is built on each call, and on success PayActivity receives the
     * server's price and order id.
     */
    private void commitPay(String packageId, final String type) {
        SubmitOrderRequest mSubmitOrderRequest = new SubmitOrderRequest();
        mSubmitOrderRequest.setUserToken(BaseInfo.getUserToken());
        mSubmitOrderRequest.setPackageId(packageId);
        mHttpProxy.post(mSubmitOrderRequest, new HttpProxy.OnResponse<SubmitOrderResponse>() {
            @Override
            public void onResponse(SubmitOrderResponse result) {
                if (!result.isResultOk()) {
                    CustomToast.showToast(VIPActivity.this, "提交失败请重新提交");
                } else {
                    Intent intent = new Intent(VIPActivity.this, PayActivity.class);
                    intent.putExtra("price", result.getPrice());
                    intent.putExtra("orderId", result.getOrderId());
                    intent.putExtra("orderType", type);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(VIPActivity.this, null);
            }
        });


    }

    /**
     * Each true flag makes onClick submit its own order, indexing persons at 0, 1 and 2; the third
     * needs at least three packages in the list.
     */
    private boolean SelectOne;
    private boolean SelectTwo;
    private boolean SelectThree;

    @Override
    public void onClick(View v) {
        // Only the header's buy button is routed here; other views have their own listeners.
        switch (v.getId()) {
            case R.id.companypay:
                if (SelectOne) {
                    commitPay(persons.get(0).getId(), persons.get(0).getType());

                }
                if (SelectTwo) {
                    commitPay(persons.get(1).getId(), persons.get(1).getType());
                }
                if (SelectThree) {
                    commitPay(persons.get(2).getId(), persons.get(2).getType());
                }
                break;

        }
    }


}
