/*
 * Shows a company's operation records as a paged list, loaded with GetAllOpenPackageLogRequest for
 * the "companyId" intent extra. initVar creates the HTTP proxy and requests the first page.
 * initView binds the adapter to the shared operationList, and each load-more request appends the
 * next page to that list. pageNo is the shared cursor: it moves forward before each load-more
 * request and back again when a request fails.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.GetAllOpenPackageLogRequest;
import com.lanlatra.matchmake.common.bean.company.GetAllOpenPackageLogResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.adapter.OperationRecordAdapter;
import com.lanlatra.matchmake.usercenter.item.OperationRecordItem;

import java.util.ArrayList;
import java.util.List;

public class OperationRecordActivity extends ToolBarActivity{


    private HttpProxy mHttpProxy;

    private UltimateRecyclerView recycleView;

    private OperationRecordAdapter operationRecordAdapter;
    private String mCompanyId;
    private List<OperationRecordItem> operationList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and is never stepped back below 1.
     */
    private int pageNo = 1;
    private String rowsPerPage = "20";

    @Override
    public void initView() {
        setContentView(R.layout.activity_recyclview);
        getMTitleTV().setText("操作记录");
        recycleView = (UltimateRecyclerView) findViewById(R.id.ar_recycleview);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLinearLayoutManager);
        operationRecordAdapter = new OperationRecordAdapter(this, operationList);
        recycleView.setAdapter(operationRecordAdapter);

        recycleView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Moves forward before requesting, and getRecord steps it back on failure.
                // Example: a failure on page 2 returns pageNo to 1, so the next load-more asks for
                // page 2 again.
                pageNo++;
                getRecord();
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        mHttpProxy = new HttpProxy(this);
        mCompanyId = getIntent().getStringExtra("companyId");
        // getRecord needs mHttpProxy, so it can only run after the proxy is created on the line
        // above.
        getRecord();
    }

    @Override
    public void bindView() {

    }

    private void getRecord(){
        GetAllOpenPackageLogRequest getAllOpenPackageLogRequest = new GetAllOpenPackageLogRequest();
        getAllOpenPackageLogRequest.setUserToken(BaseInfo.getUserToken());
        getAllOpenPackageLogRequest.setCompanyId(mCompanyId);
        getAllOpenPackageLogRequest.setPageNo(pageNo + "");
        getAllOpenPackageLogRequest.setRowsPerPage(rowsPerPage);
        mHttpProxy.post(getAllOpenPackageLogRequest, new HttpProxy.OnResponse<GetAllOpenPackageLogResponse>() {
            @Override
            public void onResponse(GetAllOpenPackageLogResponse result) {
                if("ok".equals(result.getResult())){
                    // Pages are appended to the existing rows, so the list grows one page at a
                    // time.
                    operationList.addAll(result.getListMap());
                    operationRecordAdapter.notifyDataSetChanged();
                }else{
                    if (pageNo > 1) pageNo--;
                    CustomToast.showToast(OperationRecordActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Network errors roll back the page in the same way as a failed result.
                if (pageNo > 1) pageNo--;
                CustomToast.showNetworkExceptionToast(OperationRecordActivity.this, "");
            }
        });
    }
}
