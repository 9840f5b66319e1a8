/*
 * Shows a company's chat groups as a paged list and opens a group's chat when a row is tapped.
 * initVar reads the company id from the intent, and initView wires the list, adapter, load-more
 * and pull-to-refresh. bindView builds one shared request object and fires the first fetch. Every
 * fetch goes through httpUploadData, which sends that shared request with whatever page number the
 * caller set, so load-more and refresh only change the page number before calling it. myGroupInfos
 * is the list the adapter was built on, so rows change by mutating that list in place and then
 * notifying the adapter.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.GetCompanyGroupListByCompanyIdRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.CompanyGroupInfo;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupListResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

public class ChatRoomOfCompanyActivity extends ToolBarActivity {
    public static final String INTENT_DATA_COMPANY_ID = "company_id";
    private UltimateRecyclerView mygroup_list;
    private CompanyGroupAdapter  myGroupAdapter;
    /**
     * Page size sent with every request, so each load-more asks for the next block of up to 10
     * groups.
     */
    private final int  pagePerSize = 10;      // 群组列表，每次请求多少条数据

    private GetCompanyGroupListByCompanyIdRequest getCompanyGroupListByCompanyIdRequest;
    private String mCompanyId;
    /**
     * This is the same instance handed to the adapter in initView, so it is cleared or appended in
     * place and never reassigned; a new list would not be seen by the adapter.
     */
    private ArrayList<CompanyGroupInfo> myGroupInfos = new ArrayList<>();
    private HttpProxy httpProxy;

    /** 初始化布局 */
    @Override
    public void initView() {
        setContentView(R.layout.activity_chat_room_of_company);
        setTitle(R.string.company_chat_group);
        mygroup_list = (UltimateRecyclerView) findViewById(R.id.recyclerView_company_group);
        mygroup_list.setLayoutManager(new LinearLayoutManager(this));// 创建一个RecyclerView管理器,控制它的显示(线性列表形式)
        myGroupAdapter = new CompanyGroupAdapter(myGroupInfos,ChatRoomOfCompanyActivity.this);
        mygroup_list.setAdapter(myGroupAdapter);// 将适配器加入到列表视图中
        myGroupAdapter.setClickItemMyGroupListenser(new CompanyGroupAdapter.clickItemMyGroupListenser() {  //点击某一项进行跳转
            @Override
            public void clickItem(CompanyGroupInfo groupInfo, int position) {
                // jumbChat looks this position up in myGroupInfos, so it has to be a direct index
                // into that list.
                jumbChat(position);
            }
        });
        mygroup_list.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Advances the page before sending. If that request fails, httpUploadData steps
                // the page back so the next scroll retries it; for example, page 3 fails, the
                // counter returns to 2, and the next load-more asks for 3 again.
                getCompanyGroupListByCompanyIdRequest.setPageNum(getCompanyGroupListByCompanyIdRequest.getPageNum()+1);
                httpUploadData();
            }
        });

        mygroup_list.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears rows at once so stale groups disappear while page 1 reloads; the page-1
                // reply clears again before adding, so the list is not filled twice.
                myGroupInfos.clear();
                myGroupAdapter.notifyDataSetChanged();
                getCompanyGroupListByCompanyIdRequest.setPageNum(1);
                httpUploadData();
                // Stops the spinner right after sending instead of waiting, since the reply
                // arrives later through the callback.
                mygroup_list.setRefreshing(false);
            }
        });
        mygroup_list.enableLoadmore();
        mygroup_list.enableDefaultSwipeRefresh(true);


    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        mCompanyId = getIntent().getStringExtra(INTENT_DATA_COMPANY_ID);

    }

    @Override
    public void bindView() {
        // The proxy doubles as a first-run flag. The first call builds the shared request with
        // page 1, the page size and the stored token. Later calls keep that request, company id
        // and token, and only reset to page 1 before reloading.
        if (this.httpProxy == null) {
            this.httpProxy = new HttpProxy(ChatRoomOfCompanyActivity.this);

            //进行请求数据；
            this.getCompanyGroupListByCompanyIdRequest = new GetCompanyGroupListByCompanyIdRequest();
            this.getCompanyGroupListByCompanyIdRequest.setCompanyId(mCompanyId);
            this.getCompanyGroupListByCompanyIdRequest.setPageNum(1);
            this.getCompanyGroupListByCompanyIdRequest.setPageSize(pagePerSize);
            this.getCompanyGroupListByCompanyIdRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            httpUploadData();
        }else{
            myGroupInfos.clear();
            this.getCompanyGroupListByCompanyIdRequest.setPageNum(1);
            httpUploadData();
        }
     }

     //跳转聊天
    private void jumbChat( int position) {
        Intent intent =new Intent(this, CreateChatRoomScsActivity.class);
        // Passes the tapped group's id; a position outside myGroupInfos would throw an
        // IndexOutOfBoundsException here.
        intent.putExtra("groud_id", myGroupInfos.get(position).getId());
        startActivity(intent);
    }

    /**
     * Sends the request as it currently stands, so callers set the page number first. A page-1
     * reply replaces the list and any later page is appended. A null group list leaves the rows as
     * they are, and a failed result shows the server's message and steps back a later page.
     */
    private void httpUploadData() {
        this.httpProxy.post(getCompanyGroupListByCompanyIdRequest,new HttpProxy.OnResponse<GetCompanyGroupListResponse>(){

            @Override
            public void onResponse(GetCompanyGroupListResponse result) {

                if(result.isResultOk()) {

                    if ( result.getGroupList() != null ) {

                        if (1 == getCompanyGroupListByCompanyIdRequest.getPageNum()) {
                            myGroupInfos.clear();
                            // Also ends the refresh spinner when page 1 lands, in case it is still
                            // showing.
                            mygroup_list.setRefreshing(false);
                        }
                        myGroupInfos.addAll(result.getGroupList());
                        myGroupAdapter.notifyDataSetChanged();

                    }
                }else{
                    CustomToast.showToast(ChatRoomOfCompanyActivity.this,result.getMessageToPrompt());
                    if (getCompanyGroupListByCompanyIdRequest.getPageNum() > 1) {
                        getCompanyGroupListByCompanyIdRequest.setPageNum(getCompanyGroupListByCompanyIdRequest.getPageNum()-1);
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(ChatRoomOfCompanyActivity.this, null);
                // Network errors roll the page back the same way failed results do; page 1 is
                // never decremented, so the counter stays at 1 or above.
                if (getCompanyGroupListByCompanyIdRequest.getPageNum() > 1) {
                    getCompanyGroupListByCompanyIdRequest.setPageNum(getCompanyGroupListByCompanyIdRequest.getPageNum()-1);
                }
            }
        });
    }

}
