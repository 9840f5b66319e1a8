/*
 * Lists companies fetched page by page from the server, either as a plain list where a tap opens
 * the company detail screen or, when started for picking, with checkboxes whose selection is
 * returned to the caller. initVar reads the intent extras and builds the single reused request,
 * initView wires the recycler view, adapter and refresh and load-more callbacks, and bindView
 * applies the mode and fetches the first page. The code needs initVar and initView to run before
 * bindView, because bindView uses the adapter and request they create. getData posts the request
 * with a page number, and its callback appends results to mCompanyList, clearing it first for page
 * 1 and rolling pageNum back when a later page fails.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.QueryFriendCompanyListByMyIdRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.search.CompanySimpleInfoAdapter;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class MyCaredCompanyActivity extends ToolBarActivity implements View.OnClickListener {

    private static final boolean DEBUG = true;
    private static final String TAG = MyCaredCompanyActivity.class.getSimpleName();


    public static final String INTENT_DATA_COMPANY_FROM = "company_from";
    /**
     * Values of the company_from extra; any other value matches neither switch case, so the title
     * set in initView stays and no URL is set on the request.
     */
    public static final int INTENT_DATA_COMPANY_FROM_CARE = 21;
    public static final int INTENT_DATA_COMPANY_FROM_FRIEND = 22;

    public static final String INTENT_DATA_IS_TO_PICK = "is_to_pick";
    /**
     * Page size sent as a string with every request.
     */
    private static final int rowsPerPage = 20;

    public static final String INTENT_DATA_IS_OWN = "is_own";

    private UltimateRecyclerView mCompanyRecylerView;
    private CompanySimpleInfoAdapter mCompanyItemAdapter;
    private QueryFriendCompanyListByMyIdRequest mSerachCompanyRequest;
    private HttpProxy mHttpProxy;
    /**
     * 1-based number of the last page requested: load-more increments it before fetching, refresh
     * resets it to 1, and failed later pages decrement it again.
     */
    private int pageNum =1;

    /**
     * Items checked during this session only; onClick uses it just to decide whether the complete
     * button may finish.
     */
    private ArrayList<CompanyContent.CompanyItem> mTempCompanyList = new ArrayList<CompanyContent.CompanyItem>();
    private ArrayList<CompanyContent.CompanyItem> mCompanyList = new ArrayList<CompanyContent.CompanyItem>();


    /**
     * Seeded from the checked_companies extra when present and returned as the result, so
     * preselected entries stay in it alongside new checks.
     */
    private ArrayList<CompanyContent.CompanyItem> mCheckedCompanyList = new ArrayList<CompanyContent.CompanyItem>();
    /**
     * Companies passed in as already joined; used only to show matching rows as checked and
     * locked.
     */
    private ArrayList<CompanyContent.CompanyItem> mJoinedCompanyList = new ArrayList<CompanyContent.CompanyItem>();


    private boolean isToPickCompany = false;

    private int companyComeFrom = INTENT_DATA_COMPANY_FROM_CARE;


    /**
     * Keeps both selection lists in step with the checkbox; the contains checks, which rely on
     * CompanyItem's equals, stop a repeated check event from adding an item twice.
     */
    private CompanySimpleInfoAdapter.OnCheckedChangeListener onCheckedChangeListener = new CompanySimpleInfoAdapter.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, CompanyContent.CompanyItem companyItem) {

            if(companyItem.isChecked()){
                if(!mTempCompanyList.contains(companyItem)){
                    mTempCompanyList.add(companyItem);
                }

                if(!mCheckedCompanyList.contains(companyItem)){
                    mCheckedCompanyList.add(companyItem);
                }

            }else{
                // remove takes out the first equal element and does nothing if the item is absent.
                mTempCompanyList.remove(companyItem);
                mCheckedCompanyList.remove(companyItem);


            }
        }
    };


    private CompanySimpleInfoAdapter.OnItemClickListener onItemClickListener = new CompanySimpleInfoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int postions, CompanyContent.CompanyItem companyItem) {
            // Fires in both modes, so a row tap opens the detail screen even while picking.
            CommonUtils.analytics(MyCaredCompanyActivity.this,"MyCaredCompanyToDetail");
            Intent intent = new Intent(MyCaredCompanyActivity.this, CompanyDetailActivity.class);
            intent.putExtra("companyId",companyItem.getCompanyId());
           startActivity(intent);
        }
    };






    @Override
    public void initView() {
        setContentView(R.layout.activity_my_cared_company);

        setTitle(R.string.collect_company);

        mCompanyRecylerView = (UltimateRecyclerView)findViewById(R.id.recyclerView_company);
        mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(this));

        mCompanyItemAdapter = new CompanySimpleInfoAdapter(this);


        // getData updates this same list in place and then notifies the adapter.
        mCompanyItemAdapter.setData(mCompanyList);


        mCompanyItemAdapter.setOnCheckedChangeListener(onCheckedChangeListener);
        mCompanyItemAdapter.setOnItemClickListener(onItemClickListener);

        mCompanyRecylerView.setAdapter(mCompanyItemAdapter);


        mCompanyRecylerView.enableLoadmore();

        mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {

                Logs.v(TAG,"--- loadMore "+itemsCount);
                // The Handler is bound to the calling thread's looper, and a zero delay runs the
                // fetch on a later pass of that looper instead of inside the scroll callback.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // Incremented before fetching: after pages 1 and 2 have loaded, this
                        // requests page 3, and if that fails the callback sets pageNum back to 2
                        // so the next scroll retries page 3.
                        pageNum++;
                       getData(pageNum);
                    }
                };

                handler.postDelayed(r, 0);
            }
        });




        mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logs.v(TAG,"--- onRefresh ");
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // Resetting to 1 makes the response clear the old rows before adding the
                        // new first page.
                        pageNum = 1;
                        getData(pageNum);
                    }
                };

                handler.postDelayed(r, 0);


            }
        });
        mCompanyRecylerView.enableDefaultSwipeRefresh(true);


    }

    @Override
    public void bindView() {

        if(isToPickCompany){
            // Only in pick mode does the right toolbar button get a label and route its clicks to
            // onClick.
            getRightBtn().setText(R.string.complete);
            getRightBtn().setOnClickListener(this);
        }

        mCompanyItemAdapter.setIsHideCheckBox(!isToPickCompany);

        switch (companyComeFrom){
            case INTENT_DATA_COMPANY_FROM_CARE:
                setTitle(R.string.collect_company);
                break;
            case INTENT_DATA_COMPANY_FROM_FRIEND:
                setTitle(R.string.friend_company);
                break;

        }

        // pageNum is still 1 here, so the first load always goes through the page-1 branch that
        // clears the list.
        getData(pageNum);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

        isToPickCompany = getIntent().getBooleanExtra(INTENT_DATA_IS_TO_PICK, false);
        companyComeFrom = getIntent().getIntExtra(INTENT_DATA_COMPANY_FROM, INTENT_DATA_COMPANY_FROM_CARE);

        // The request and proxy are created only while null, so token and page size are fixed when
        // the request is first built.
        if(mSerachCompanyRequest== null ){
            mSerachCompanyRequest = new QueryFriendCompanyListByMyIdRequest();

            mSerachCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            mSerachCompanyRequest.setPageSize(""+rowsPerPage);
        }

        switch (companyComeFrom){
            case INTENT_DATA_COMPANY_FROM_CARE:
                mSerachCompanyRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_1/getConcernCompanyList.do");

                // The is_own string is forwarded unchanged and is null when the caller did not
                // supply it.
                String isOwn = getIntent().getStringExtra(INTENT_DATA_IS_OWN);
                mSerachCompanyRequest.setIsOwn(isOwn);

                break;
            case INTENT_DATA_COMPANY_FROM_FRIEND:
                break;

        }
        if(mHttpProxy == null){
            mHttpProxy = new HttpProxy(this);
        }

        Intent inIntent = getIntent();
        // Unchecked cast of a serializable extra; the empty default list is replaced only when the
        // extra exists.
        ArrayList<CompanyContent.CompanyItem> checkedCompanyList = (ArrayList<CompanyContent.CompanyItem>)inIntent.getSerializableExtra("checked_companies");
        if(checkedCompanyList != null){
            mCheckedCompanyList = checkedCompanyList;
        }
        ArrayList<CompanyContent.CompanyItem> joinedCompanyList = (ArrayList<CompanyContent.CompanyItem>)inIntent.getSerializableExtra("company_group_joined_companies");
        if(joinedCompanyList != null) {
            mJoinedCompanyList = joinedCompanyList;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_right:
                // Finishing needs at least one new check from this session, even though the
                // returned list also holds preselected items: 2 preselected and 0 new shows a
                // toast, while 2 preselected and 1 new returns all 3.
                if (mTempCompanyList.size() == 0) {
                    CustomToast.showToast(this, R.string.please_choose_company);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("checked_companies", mCheckedCompanyList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
        }
    }

    /**
     * The parameter shadows the field; the callbacks compare the two to tell whether the field
     * still refers to the page this call requested.
     */
    private synchronized  void getData(final int pageNum){

        // The one shared request object is mutated for each call, so the page number is set
        // immediately before posting.
        mSerachCompanyRequest.setPageNum(""+pageNum);
        mHttpProxy.post(mSerachCompanyRequest, new HttpProxy.OnResponse<SearchCompanyResponse>() {
            @Override
            public void onResponse(SearchCompanyResponse result) {
                Logs.v(TAG,"---- onResponse "+result);
                // For page 1 the spinner stops and old rows are cleared even when the result is
                // not OK, leaving an empty list on a failed refresh.
                if(1 == pageNum) {
                    mCompanyRecylerView.setRefreshing(false);
                    mCompanyList.clear();
                    mCompanyItemAdapter.notifyDataSetChanged();
                }

                if(result.isResultOk()){
                    List<CompanyContent.CompanyItem> companyItems;

                    // The response has two list getters; the friend source reads one, and the care
                    // source and any other value read the other.
                    if(companyComeFrom == INTENT_DATA_COMPANY_FROM_FRIEND) {
                        companyItems = result.getCompanyList();
                    }else{
                        companyItems = result.getConcernCompanyMapList();
                    }


                    // Each incoming item is matched by company id against both lists; any match
                    // checks it and disables its checkbox so it cannot be unchecked here.
                    if (companyItems != null && companyItems.size() > 0) {

                        // Items already picked or already joined are shown checked and locked
                        for(CompanyContent.CompanyItem companyItem:companyItems ){

                            for(CompanyContent.CompanyItem item: mCheckedCompanyList){
                                if(companyItem.getCompanyId().equals(item.getCompanyId())){
                                    companyItem.setIsChecked(true);
                                    companyItem.setIsCheckEnable(false);
                                    break;

                                }
                            }

                            for(CompanyContent.CompanyItem item: mJoinedCompanyList){
                                if(companyItem.getCompanyId().equals(item.getCompanyId())){
                                    companyItem.setIsChecked(true);
                                    companyItem.setIsCheckEnable(false);
                                    break;
                                }
                            }

                        }

                        mCompanyList.addAll(companyItems);
                        mCompanyItemAdapter.notifyDataSetChanged();

                    }else{
                        // The empty toast appears only when nothing is loaded at all; an empty
                        // later page adds nothing and shows nothing.
                        if(mCompanyList == null || mCompanyList.size() == 0){
                            if(companyComeFrom == INTENT_DATA_COMPANY_FROM_FRIEND){
                                CustomToast.showToast(MyCaredCompanyActivity.this,"暂无好友单位");
                            }else{
                                CustomToast.showToast(MyCaredCompanyActivity.this,"暂无关注单位");
                            }
                        }

                    }

                }else{
                    CustomToast.showToast(MyCaredCompanyActivity.this,result.getMessageToPrompt());
                    // Rolled back only if the field still equals this page: with field and request
                    // both at 3, a failure sets the field to 2; if a refresh has already reset it
                    // to 1, it is left alone.
                    if(pageNum > 1 && MyCaredCompanyActivity.this.pageNum == pageNum){
                        MyCaredCompanyActivity.this.pageNum--;
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                HttpResponseHelper.exceptionPrompt(MyCaredCompanyActivity.this, errorResponse);

                // A failed page 1 only stops the spinner; the list keeps whatever it held, since
                // only a successful callback clears it.
                if(1 == pageNum){
                    mCompanyRecylerView.setRefreshing(false);
                } else if(MyCaredCompanyActivity.this.pageNum == pageNum){
                    MyCaredCompanyActivity.this.pageNum--;
                }
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode+" "+errorResponse.getMessage());
            }
        });
    }
}
