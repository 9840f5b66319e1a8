/*
 * Shows a company's own service packages. initView builds the layout and binds the image through
 * ButterKnife. It inserts a "no service" header above the list and calls initCompany. initCompany
 * creates the adapter over companyservices and posts the list request with the user token and the
 * companyId intent extra. The response handler toggles the feature image and the header, refills
 * companyservices in place, and notifies the adapter, which shares that same list.
 */
package com.lanlatra.matchmake.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.pay.CompanyService;
import com.lanlatra.matchmake.common.bean.pay.GetMyServiceListRequest;
import com.lanlatra.matchmake.common.bean.pay.GetMyServiceListResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.renneza.util.UIUtil;

import java.util.ArrayList;

public class CompanyOwnVipActivity extends ToolBarActivity {
    LinearLayout headview;
    View noorderheadview;
    @BindView(R.id.companyvipimage2)
    ImageView image;
    ComVipServiceAdapter myserviceAdapter;
    GetMyServiceListRequest getMyServiceListRequest;
    HttpProxy httpProxy;
    NoScrollRecyclerView myservice_list;
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    ArrayList<CompanyService> companyservices = new ArrayList<>();
    /**
     * Created at field initialization but only used after initView. It relies on image, headview
     * and myserviceAdapter already being set.
     */
    private HttpProxy.OnResponse reponser = new HttpProxy.OnResponse<GetMyServiceListResponse>() {
        @Override
        public void onResponse(GetMyServiceListResponse result) {
            if (result.isResultOk()) {
                // Both an empty value and a whitespace-only value, such as "  ", hide the image.
                if(!TextUtils.isEmpty(result.getFeaturePrivilegeImage()) && !TextUtils.isEmpty(result.getFeaturePrivilegeImage().trim())){
                    image.setVisibility(View.VISIBLE);
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getFeaturePrivilegeImage()), image, R.drawable.ic_picture_loading);
                    //设置该图片的长度高宽比
                    CommonUtils.setImageViewHeightFromWidth(image, UIUtil.getScreenWidth(CompanyOwnVipActivity.this),930,1037);
                }else{
                    image.setVisibility(View.GONE);
                }
                // A null or empty package list shows the no-service header and leaves
                // companyservices untouched.
                if (result.getCompanyGroupPackageListMap() == null || result.getCompanyGroupPackageListMap().size() <= 0) {
                    headview.setVisibility(View.VISIBLE);
                } else {
                    headview.setVisibility(View.GONE);
                    companyservices.clear();
                    companyservices.addAll(result.getCompanyGroupPackageListMap());
                }
                // Refreshes in both branches so the list matches companyservices.
                myserviceAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showToast(CompanyOwnVipActivity.this, result.getMessageToPrompt());
            }

        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            // Transport failures show only a generic network toast; errorMsg is not read.
            CustomToast.showNetworkExceptionToast(CompanyOwnVipActivity.this, null);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_own_vip);
        ButterKnife.bind(this);
        //没有订单显示
        headview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.noservice_layout, null);
        noorderheadview = LayoutInflater.from(this).inflate(R.layout.noorder_layout, null);
        noorderheadview.findViewById(R.id.noorder_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myserviceAdapter != null) {
                    myserviceAdapter.getCompanyServiceClickListenser().clicksliver();
                }
            }
        });
        myservice_list = (NoScrollRecyclerView) findViewById(R.id.myservice_list);
        ((LinearLayout) myservice_list.getParent()).addView(headview, 0);
        myservice_list.setLayoutManager(new FullyLinearLayoutManager(this));
        getMyServiceListRequest = new GetMyServiceListRequest();
        getMyServiceListRequest.setUserToken(BaseInfo.getUserToken());
        httpProxy = new HttpProxy(this);
        // Must run after httpProxy and the request exist, and before setAdapter, because it
        // creates the adapter.
        initCompany();
        myservice_list.setAdapter(myserviceAdapter);
    }

    @Override
    public void bindView() {

    }

    private void initCompany() {
        myserviceAdapter = new ComVipServiceAdapter(this, companyservices);
        getMTitleTV().setText("单位套餐");
        // INVISIBLE hides the header's button but keeps its space.
        headview.findViewById(R.id.noservice_click).setVisibility(View.INVISIBLE);
        getMyServiceListRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/getCompanyServiceList.do");
        // The value is null when the launching intent carries no "companyId" extra.
        getMyServiceListRequest.setCompanyId(getIntent().getStringExtra("companyId"));
        httpProxy.post(getMyServiceListRequest, reponser);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }
}
