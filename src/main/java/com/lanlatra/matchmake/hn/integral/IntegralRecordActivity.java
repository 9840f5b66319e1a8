/*
 * Shows the user's points balance and a list of point records. initView sets the layout, binds
 * views and attaches an IntegralAdapter backed by pointItems. bindView then fills the balance from
 * user info already held in BaseInfo and posts one request; a successful reply appends the record
 * groups to pointItems and redraws the list. Failed results and network errors leave the list
 * empty.
 */
package com.lanlatra.matchmake.hn.integral;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.integral.GetAccumpointsDetailRequest;
import com.lanlatra.matchmake.common.bean.hn.integral.GetAccumpointsDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.integral.adapter.IntegralAdapter;
import com.lanlatra.matchmake.hn.integral.item.PointItem;
import com.lanlatra.matchmake.hn.shop.adapter.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends ToolBarActivity {

    /**
     * The adapter reads this same list, so it is filled in place and never replaced.
     */
    private  List<PointItem> pointItems = new ArrayList<>();

    private IntegralAdapter integralAdapter;

    @BindView(R.id.aid_recycleview)
    NoScrollRecyclerView recycleview;

    @BindView(R.id.aid_tv_integral)
    TextView mIntegralTV;

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override

    public void initView() {
        setContentView(R.layout.activity_integral_detail);
        setStringTitle("积分账单");
        // Must run before recycleview is used below, since the field is null until bound.
        ButterKnife.bind(this);
        recycleview.setLayoutManager(new FullyLinearLayoutManager(this));
        integralAdapter = new IntegralAdapter(this, pointItems);
        recycleview.setAdapter(integralAdapter);
    }

    @Override
    public void bindView() {
        // The balance comes from locally held user info and is set before the records request is
        // sent, not from that request's reply.
        mIntegralTV.setText(BaseInfo.getInstance().getmUserInfo().getPoints());

        HttpProxy mHttpProxy = new HttpProxy(this);
        //获得积分账单列表
        GetAccumpointsDetailRequest getAccumpointsDetailRequest = new GetAccumpointsDetailRequest();
        getAccumpointsDetailRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getAccumpointsDetailRequest, new HttpProxy.OnResponse<GetAccumpointsDetailResponse>() {
            @Override
            public void onResponse(GetAccumpointsDetailResponse result) {
                if (result.isResultOk()) {
                    //显示在列表中
                    if (result.getPointsDetail() != null &&result.getPointsDetail().getGroupList().size() > 0){
                        pointItems.addAll(result.getPointsDetail().getGroupList());
                        integralAdapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }
}
