/*
 * Lists the companies the current user manages in a swipe-to-refresh list backed by the static
 * CompanyContent.ITEMS list. initVar reads the mode, and initView builds the list and starts the
 * first request. Each refresh reloads the full list the same way. In normal mode a tap opens
 * CompanyWorkPlatformActivity; in choose mode it sets RESULT_OK with the company id and opens
 * MyAccountActivity for that company.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.GetUserManageCompanyListRequest;
import com.lanlatra.matchmake.common.bean.company.GetUserManageCompanyListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.pay.MyAccountActivity;
import com.lanlatra.matchmake.usercenter.adapter.CompanyItemAdapter;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

/**
 * Activity listing the companies the user manages. The INTENT_DATA_TYPE extra decides whether a
 * tap opens details or picks a company.
 */
public class CompanyManangerFragment extends ToolBarActivity {

    static final String TAG = CompanyManangerFragment.class.getSimpleName();

    public static final String INTENT_DATA_TYPE = "intent_data_type";

    public static final String INTENT_DATA_RESULT_COMPANYID = "companyId";
    public static final String INTENT_ACTIVITY_TITLE = "activity_title";
    public final static int TYPE_NORMAL = 0;

    /**
     * Also used as the request code when choose mode starts MyAccountActivity.
     */
    public final static int TYPE_CHOOSE = 1;


    private int type = TYPE_NORMAL;

    private UltimateRecyclerView mRecycleView;
    private CompanyItemAdapter mCompanyItemAdapter;

    private int pageNum = 1;
    private int rowsPerPage = 20;

    @Override
    public void initView() {
        setContentView(R.layout.fragment_manager);
        // The title comes from a string resource id in the intent; a missing extra or an explicit
        // 0 both fall back to the work platform title.
        int resID = getIntent().getIntExtra(INTENT_ACTIVITY_TITLE ,R.string.work_platform);
        if(resID == 0){
            resID = R.string.work_platform;
        }
        setTitle(resID);
        mRecycleView = (UltimateRecyclerView) findViewById(R.id.fm_list_manager);
        dealRecycleView();
    }

    private void dealRecycleView(){
        // The shared static list is emptied before the adapter is built on it, so entries left by
        // an earlier screen do not appear before the first reply.
        CompanyContent.ITEMS.clear();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given CompanyContent.ITEMS, the same list that getData clears and refills
        // before calling notifyDataSetChanged.
        mCompanyItemAdapter = new CompanyItemAdapter(this, CompanyContent.ITEMS, false, false);
        mCompanyItemAdapter.setOnItemClickListener(new CompanyItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CompanyContent.CompanyItem companyItem) {

                CommonUtils.analytics(CompanyManangerFragment.this, "ChooseCompany");

                // The mode read in initVar decides whether a tap navigates to the detail screen or
                // picks the company.
                if(type==TYPE_NORMAL){
                    toCompanyDetail(companyItem);
                }else{
                    Intent outIntent = new Intent();
                    outIntent.putExtra(INTENT_DATA_RESULT_COMPANYID, companyItem.getCompanyId());
                    // The result is set before MyAccountActivity is opened, and this activity is
                    // not finished here, so it stays on the stack beneath that screen.
                    setResult(RESULT_OK, outIntent);
                    Intent intent = new Intent(CompanyManangerFragment.this, MyAccountActivity.class);
                    intent.putExtra(INTENT_DATA_RESULT_COMPANYID, companyItem.getCompanyId());
                    intent.putExtra(MyAccountActivity.TYPE_INTGER, 1);
                    startActivityForResult(intent, TYPE_CHOOSE);
                }
            }
        });
        mRecycleView.setAdapter(mCompanyItemAdapter);
        mRecycleView.enableDefaultSwipeRefresh(true);
        mRecycleView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        getData(1);
    }

    /**
     * The request carries only the user token; an "ok" reply replaces the whole list with the
     * returned companies, and any other result shows the server's prompt text.
     */
    private void getData(int pageNum) {
        final GetUserManageCompanyListRequest mGetUserCompanyListRequest = new GetUserManageCompanyListRequest();
        final HttpProxy mHttpProxy = new HttpProxy(this);
        mGetUserCompanyListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHttpProxy.post(mGetUserCompanyListRequest, new HttpProxy.OnResponse<GetUserManageCompanyListResponse>() {
            @Override
            public void onResponse(GetUserManageCompanyListResponse result) {
                Logs.v(TAG,
                        "---- onResponse "
                                + result);
                // The refresh spinner is stopped on both the success path and the error path, so a
                // pull-to-refresh never stays spinning.
                mRecycleView.setRefreshing(false);

                if ("ok".equals(result.getResult())) {
                    CompanyContent.ITEMS.clear();
                    if(result.getManagerCompanyList().size()>0){
                        CompanyContent.ITEMS.addAll(result.getManagerCompanyList());
                    }
                    mCompanyItemAdapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(CompanyManangerFragment.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                mRecycleView.setRefreshing(false);
                CustomToast.showNetworkExceptionToast(CompanyManangerFragment.this, null);
                Logs.v(TAG,
                        "---- onErrorResponse "
                                + errorResponse.statusCode
                                + " "
                                + errorResponse.getMessage());
            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        // The mode defaults to TYPE_NORMAL when the extra is absent, and it is read here before
        // any item can be tapped.
        type = getIntent().getIntExtra(INTENT_DATA_TYPE, TYPE_NORMAL);
    }


    /**
     * 跳转至企业详情页面
     */
    private void toCompanyDetail(final CompanyContent.CompanyItem companyItem) {
        Intent intent = new Intent(this, CompanyWorkPlatformActivity.class);
        String companyId = null;
        // Uses the item's company id when it is present, and falls back to its plain id otherwise.
        if (companyItem.getCompanyId() != null) {
            companyId = companyItem.getCompanyId();
        } else {
            companyId = companyItem.getId();
        }
        intent.putExtra("companyId", companyId);
        startActivity(intent);
    }

}
