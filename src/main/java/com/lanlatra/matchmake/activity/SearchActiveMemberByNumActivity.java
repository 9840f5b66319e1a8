/*
 * Searches an offline activity's agreed members by a number typed into a numeric field. Each
 * non-empty edit posts a query through one shared request object, tagged with an increasing
 * sequence number. Only the reply to the newest query replaces the adapter's list. bindView puts
 * the page number and user token on that request, and the cancel label closes the screen.
 */
package com.lanlatra.matchmake.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.ChatRoomMemberAdapter;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveAgreedUserListRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveUserListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.ArrayList;

public class SearchActiveMemberByNumActivity extends BaseActivity {
    @BindView(R.id.is_tv_cancel)
    TextView mCancelTV;
    @BindView(R.id.search_input_txt)
    EditText mInputTxtET;

    @BindView(R.id.recycle)
    UltimateRecyclerView recyclerView;

    // 获取报名预约成员参数bean
    QueryOutlineActiveAgreedUserListRequest queryOutlineActiveAgreedUserListRequest = new QueryOutlineActiveAgreedUserListRequest();
    private int pageNum = 1;
    private ArrayList<GroupUserInfo> userList = new ArrayList<>();

    private ChatRoomMemberAdapter adapter;
    private String outLineActiveId;
    private HttpProxy mHttpProxy;
    /**
     * Incremented for each search; a reply whose captured value no longer matches belongs to a
     * query that a newer one has overtaken.
     */
    private int searchSeq;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_member);

        ButterKnife.bind(this);
        outLineActiveId = getIntent().getStringExtra("outLineActiveId");

        queryOutlineActiveAgreedUserListRequest.setOutlineActiveId(outLineActiveId);
        mHttpProxy=new HttpProxy(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRoomMemberAdapter(userList, this);
        recyclerView.setAdapter(adapter);

        mInputTxtET.setInputType(InputType.TYPE_CLASS_NUMBER);//数字键盘
        mInputTxtET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field sends nothing, so the list keeps the results of the last
                // non-empty search.
                if (!TextUtils.isEmpty(editable.toString())){
                    //按输入的编号搜索成员
                    searchById(editable.toString());
                }
            }
        });
    }

    private void searchById(String ss) {
        queryOutlineActiveAgreedUserListRequest.setMemberNoOrActiveNumber(ss);
        // For example, typing "1" then "12" sends seq 1 and seq 2; if the reply for seq 1 arrives
        // last it is dropped, leaving the "12" results on screen.
        final int seq = ++searchSeq;
        mHttpProxy.post(queryOutlineActiveAgreedUserListRequest, new HttpProxy.OnResponse<QueryOutlineActiveUserListResponse>() {
            @Override
            public void onResponse(QueryOutlineActiveUserListResponse result) {
                if (seq != searchSeq) {
                    return;
                }
                if (result.isResultOk()) {
                    // The list is cleared before adding, so results replace rather than
                    // accumulate; an empty result list empties the view.
                    userList.clear();
                    userList.addAll(result.getAgreedReportUserList());
                    adapter.notifyDataSetChanged();
                } else {
                    CustomToast.showToast(SearchActiveMemberByNumActivity.this,result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Failures are not filtered by sequence, so this toast appears for any failed
                // query, whether it is current or stale.
                CustomToast.showToast(SearchActiveMemberByNumActivity.this,"网络异常，请稍后重试");
            }
        });
    }

    private void checkIsShowCancel(String content) {
        if (TextUtils.isEmpty(content)) {
            mCancelTV.setVisibility(View.GONE);
        } else {
            mCancelTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindView() {
        queryOutlineActiveAgreedUserListRequest.setPageNum(pageNum);
        queryOutlineActiveAgreedUserListRequest.setUserToken(BaseInfo.getUserToken());
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @OnClick({R.id.is_tv_cancel})
    void onClick(View v) {
        // The binding routes only the cancel label here; any other id does nothing.
        switch (v.getId()) {
            case R.id.is_tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
