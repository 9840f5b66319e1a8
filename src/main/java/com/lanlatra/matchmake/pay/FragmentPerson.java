/*
 * Shows personal membership packages in a three-column grid and starts payment for the one the
 * user picks. initView creates the HTTP proxy, binds views in findViews and then calls query,
 * which posts a package request carrying the user token. On success the returned packages are
 * appended to data, handed to GridViewAdapter, and init loads the privilege picture. Tapping a
 * grid cell only arms the companypay text view with that package. Tapping companypay then calls
 * commitPay, which submits an order and opens PayActivity with the price, the order id and the
 * package type.
 */
package com.lanlatra.matchmake.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.PersonMeal;
import com.lanlatra.matchmake.common.bean.pay.PersonMealRequest;
import com.lanlatra.matchmake.common.bean.pay.PersonOrCompanyMealResponse;
import com.lanlatra.matchmake.common.bean.pay.SubmitOrderRequest;
import com.lanlatra.matchmake.common.bean.pay.SubmitOrderResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class FragmentPerson extends BaseFragment {

    @BindView(R.id.pub_recyclerview_activity)
    NoScrollRecyclerView pubRecyclerview;
    Unbinder unbinder;
    @BindView(R.id.vipimage2)
    ImageView vipimage2;
    /**
     * Backing list for the grid; query appends to it and passes this same list to setData, so the
     * adapter reads these entries directly.
     */
    private ArrayList<PersonMeal> data = new ArrayList<>();
    private GridViewAdapter adapter;
    private HttpProxy mHttpProxy;
    private PersonMealRequest personMealRequest;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHttpProxy = new HttpProxy(getActivity());
        // Inflated with a null parent, so the root view's layout_* attributes are not turned into
        // LayoutParams here.
        View inflate = inflater.inflate(R.layout.fragment_person, null);
        findViews(inflate);
        // findViews must run before query: the asynchronous response calls adapter.setData, and
        // adapter is only created in findViews.
        query();
        return inflate;
    }

    private void query() {
        // initView normally creates the proxy already; this guard only matters if query runs
        // before initView.
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(getActivity());
        }
        personMealRequest = new PersonMealRequest();
        personMealRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(personMealRequest, new HttpProxy.OnResponse<PersonOrCompanyMealResponse>() {
            @Override
            public void onResponse(PersonOrCompanyMealResponse result) {
                // On a failed result the toast shows the entry at index 1 of the server's message
                // list.
                if (!result.isResultOk()) {
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                } else
                if (result.getPersonalPackageMapList() != null && result.getPersonalPackageMapList().size() > 0) {
                    data.addAll(result.getPersonalPackageMapList());
                    // setData also resets the selection flag of every index to false, so nothing
                    // is highlighted after a load until the user taps a cell.
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                    init(result.getLifePrivilegeImage(),result.getFeaturePrivilegeImage());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(getActivity(), "");
            }
        });
    }


    private void findViews(View inflate) {
        // Binding has to come first, because pubRecyclerview stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, inflate);
        // Span count 3, so for example 7 packages fill three rows: 3, 3 and 1.
        pubRecyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        adapter = new GridViewAdapter(getActivity());
        pubRecyclerview.setAdapter(adapter);
        final TextView companypay = (TextView) inflate.findViewById(R.id.companypay);
        adapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final PersonMeal personMeal) {
                // Each cell tap replaces companypay's click listener. Before any tap this code
                // sets none, and after tapping package A and then B, companypay submits B.
                companypay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commitPay(personMeal.getId(),personMeal.getType());
                    }
                });
            }
        });

    }


    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }
    private void init(String lifeurl,String featureurl) {
        String companyshowcaseurl = WebAddressAdapter.toPicUrl(featureurl);
        // Only the feature privilege image is shown, with the loading drawable in place until the
        // picture arrives.
        CommonUtils.displayImage(companyshowcaseurl, vipimage2, R.drawable.ic_picture_loading);
        // Sizes vipimage2 by passing the screen width and the 690 and 1035 pair to the helper.
        CommonUtils.setImageViewHeightFromWidth(vipimage2, UIUtil.getScreenWidth(getActivity()), 690, 1035);
    }
    private void commitPay(String packageId, final String type) {
        SubmitOrderRequest mSubmitOrderRequest = new SubmitOrderRequest();
        mSubmitOrderRequest.setUserToken(BaseInfo.getUserToken());
        // The request carries only the token and the package id; the package type stays in the
        // closure and is passed on in the intent.
        mSubmitOrderRequest.setPackageId(packageId);
        mHttpProxy.post(mSubmitOrderRequest, new HttpProxy.OnResponse<SubmitOrderResponse>() {
            @Override
            public void onResponse(SubmitOrderResponse result) {
                if (!result.isResultOk()) {
                    // A failed submit shows a fixed "submission failed, please resubmit" text
                    // rather than the server's message.
                    CustomToast.showToast(getActivity(), "提交失败请重新提交");
                } else {
                    Intent intent = new Intent(getActivity(),PayActivity.class);
                    // PayActivity receives price and orderId from the order response, and
                    // orderType from the tapped package.
                    intent.putExtra("price",result.getPrice());
                    intent.putExtra("orderId",result.getOrderId());
                    intent.putExtra("orderType",type);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(getActivity(), null);
            }
        });
    }
}
