/*
 * Shows the user's points balance and a list of point tasks fetched from the server. For each
 * task, the user can either open the screen where it is done or claim the reward once it is
 * finished. initView builds the RecyclerView with a header from initHeadView, and that header
 * supplies mIntegralTV, which bindView fills, so initView must run first. bindView creates
 * mHttpProxy, which getPrize also needs. Fetched tasks go into the same list the adapter was built
 * on, and a claimed reward adds the task score to the points cached in BaseInfo and drops the task
 * row.
 */
package com.lanlatra.matchmake.hn.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.activity.DiscoveryActivity;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.integral.GainAccumpointsTaskRequest;
import com.lanlatra.matchmake.common.bean.hn.integral.QueryAccumpointsTaskListRequest;
import com.lanlatra.matchmake.common.bean.hn.integral.QueryAccumpointsTaskListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.hn.integral.adapter.IntegralTaskAdapter;
import com.lanlatra.matchmake.hn.integral.item.IntegralTaskItem;
import com.lanlatra.matchmake.usercenter.CheckInActivity;
import com.lanlatra.matchmake.usercenter.user.EditMateSelectActivity;
import com.lanlatra.matchmake.usercenter.user.MyCompanyActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on REPORT_OK,
     * redisplaying the header points.
     */
    private static final int SIGN_IN_OK = 289;
    private static final int REPORT_OK = 290;
    @BindView(R.id.aid_recycleview)
    RecyclerView listView;

    private IntegralTaskAdapter integralTaskAdapter;

    /**
     * The same list object handed to the adapter in initView; the network callbacks add and remove
     * items in it and then call notifyDataSetChanged.
     */
    private List<IntegralTaskItem> integralTaskItems = new ArrayList<>();
    GainAccumpointsTaskRequest gainAccumpointsTaskRequest = new GainAccumpointsTaskRequest();
    /**
     * Assigned in initHeadView rather than by ButterKnife, because the view lives in the inflated
     * header, not in the activity layout.
     */
    TextView mIntegralTV;

    private int clickPosition;

    private HttpProxy mHttpProxy;


    @Override
    public void initView() {
        setContentView(R.layout.activity_integral_task);
        ButterKnife.bind(this);
        setStringTitle("我的积分");
        listView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        integralTaskAdapter = new IntegralTaskAdapter(this, integralTaskItems);
        // The header must be created before bindView runs, since it is what assigns mIntegralTV.
        integralTaskAdapter.addHeadView(initHeadView());
        listView.setAdapter(integralTaskAdapter);
        integralTaskAdapter.setOnItemClickListener(new IntegralTaskAdapter.OnItemClickListener() {

            Intent intent;

            @Override
            public void onItemClick(int position) {
                // A row tap only opens the task screen when isFinishTask is not 1; tapping a
                // finished row does nothing, so rewards are claimed only through the button.
                if (1 != integralTaskItems.get(position).getIsFinishTask()) {
                    clickPosition = position;
                    checkType(integralTaskItems.get(position).getTaskType());
                }
            }

            @Override
            public void onBTNClick(int position) {
                // A finished task (isFinishTask == 1) has its reward claimed; any other value
                // opens the task screen, the same as a row tap.
                if (1 == integralTaskItems.get(position).getIsFinishTask()) {
                    getPrize(position, integralTaskItems.get(position).getTaskType());
                } else {
                    checkType(integralTaskItems.get(position).getTaskType());
                }
            }

            @Override
            public void onChildItemClick(int position, String outLineActiveId) {
                // Opened for result with REPORT_OK, so the header points are redisplayed when the
                // user comes back.
                intent = new Intent(IntegralTaskActivity.this, ActiveDetailActivity.class);
                intent.putExtra("outLineActiveId", outLineActiveId);
                startActivityForResult(intent, REPORT_OK);
            }
        });
    }

    /**
     * Maps a server task type code to the screen where that task is done; a code with no case does
     * nothing. The MainActivity and DiscoveryActivity branches also finish this screen, while the
     * others leave it on the back stack for the user to return to.
     */
    private void checkType(int type) {
        switch (type) {
            case 101: {
                Intent intent = new Intent(this, CheckInActivity.class);
                startActivityForResult(intent, SIGN_IN_OK);
                break;
            }
            case 102:
            case 104:
            case 105: {
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an already running MainActivity forward and
                // closes the activities above it, instead of stacking a new one.
                intent.putExtra("show_type", "1").putExtra("dynamictype", 1).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            }
            case 103: {
                Intent intent = new Intent(this, DiscoveryActivity.class);
                intent.putExtra("TITLE", "话题");
                intent.putExtra("DISCOVERY_TYPE", "TOPIC");
                startActivity(intent);
                finish();
                break;
            }
            case 106:
            case 107: {
                Intent intent = new Intent(this, AdWebContentActivity.class);
                // The share page link carries the current user's id as a query parameter.
                String url = WebUrl.WEB_ROOT_ADDRESS + "/html/shareRegister/share.html?userId=" + BaseInfo.getInstance().getmUserInfo().getUserId();
                intent.putExtra("URL", url);
                startActivity(intent);
                break;
            }
            case 108: {
                Intent intent = new Intent(this, EditMateSelectActivity.class);
                intent.putExtra("intent_edit_type", 2);
                startActivity(intent);
                break;
            }
            case 109: {
                Intent intent = new Intent(this, EditMateSelectActivity.class);
                intent.putExtra("intent_edit_type", 3);
                startActivity(intent);
                break;
            }
            case 110: {
                Intent intent = new Intent(this, EditMateSelectActivity.class);
                intent.putExtra("intent_edit_type", 1);
                startActivity(intent);
                break;
            }
            case 111: {
                Intent intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            }
            case 112: {
                Intent intent = new Intent(this, MyCompanyActivity.class);
                startActivity(intent);
                break;
            }
            case 114: {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("show_type", "3").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    /**
     * Asks the server to grant the reward for the given task type, sent as a string. On success it
     * adds the score of the row at position to the cached balance and removes that row.
     */
    private void getPrize(final int position, final int type) {
        GainAccumpointsTaskRequest gainAccumpointsTaskRequest = new GainAccumpointsTaskRequest();
        gainAccumpointsTaskRequest.setUserToken(BaseInfo.getUserToken());
        gainAccumpointsTaskRequest.setTaskType(type + "");
        mHttpProxy.post(gainAccumpointsTaskRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if (result.isResultOk()) {
                    // Example: cached points "40" and task score "10" give 50, stored back as
                    // "50"; with no cached points, the task score string becomes the balance
                    // unchanged.
                    if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                        int score = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints()) + Integer.parseInt(integralTaskItems.get(position).getTaskScore());
                        BaseInfo.getInstance().getmUserInfo().setPoints(score + "");
                    } else {
                        BaseInfo.getInstance().getmUserInfo().setPoints(integralTaskItems.get(position).getTaskScore());
                    }
                    mIntegralTV.setText(BaseInfo.getInstance().getmUserInfo().getPoints());
                    integralTaskItems.remove(position);
                    integralTaskAdapter.notifyDataSetChanged();
                    CustomToast.showToast(IntegralTaskActivity.this, "领取成功");
                } else {
                    // A refused claim shows the element at index 1 of the server's message list.
                    CustomToast.showToast(IntegralTaskActivity.this, result.getMessage().get(1));
                }
            }

            // Network errors are ignored here; no message is shown and nothing changes.
            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
            }
        });
    }

    @Override
    public void bindView() {
        mHttpProxy = new HttpProxy(this);
        // Shows the cached balance at once, before the task list response arrives.
        mIntegralTV.setText(BaseInfo.getInstance().getmUserInfo().getPoints());
        QueryAccumpointsTaskListRequest queryAccumpointsTaskListRequest = new QueryAccumpointsTaskListRequest();
        queryAccumpointsTaskListRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(queryAccumpointsTaskListRequest, new HttpProxy.OnResponse<QueryAccumpointsTaskListResponse>() {
            @Override
            public void onResponse(QueryAccumpointsTaskListResponse result) {
                if (result.isResultOk()) {
                    // The server's points replace the cached balance only when the task list is
                    // non-empty; a null or empty list leaves both the list and the balance
                    // unchanged.
                    if (result.getAccumpointsTaskList() != null && result.getAccumpointsTaskList().size() > 0) {
                        // addAll appends, so the fetched tasks are added after whatever the list
                        // already holds.
                        integralTaskItems.addAll(result.getAccumpointsTaskList());
                        integralTaskAdapter.notifyDataSetChanged();
                        BaseInfo.getInstance().getmUserInfo().setPoints(result.getPoints());
                        mIntegralTV.setText(BaseInfo.getInstance().getmUserInfo().getPoints());
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Handles the three header controls wired in initHeadView: the rules web page, the points
        // record and the points mall.
        switch (v.getId()) {
            case R.id.ait_iv_explain:
                Intent intent = new Intent(this, AdWebContentActivity.class);
                intent.putExtra("title", "积分说明");
                String url = WebUrl.WEB_ROOT_ADDRESS + "/html/accumpoints/taskRule.html";
                intent.putExtra("URL", url);
                startActivity(intent);
                break;
            case R.id.ait_tv_bill:
                startActivity(new Intent(this, IntegralRecordActivity.class));
                break;
            case R.id.ait_tv_exchange:
                startActivity(new Intent(this, IntegralMallActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REPORT_OK: {
                // Redisplays whatever BaseInfo holds now, whatever the result code; the points are
                // not fetched again from the server.
                mIntegralTV.setText(BaseInfo.getInstance().getmUserInfo().getPoints());
                break;
            }
        }
    }

    private View initHeadView() {
        // listView is passed as the parent only for layout parameters; attachToRoot is false
        // because the view is handed to addHeadView instead.
        View mView = LayoutInflater.from(this).inflate(R.layout.integral_task_head_view, listView, false);
        mIntegralTV = (TextView) mView.findViewById(R.id.aid_tv_integral);
        mView.findViewById(R.id.ait_tv_bill).setOnClickListener(this);
        mView.findViewById(R.id.ait_tv_exchange).setOnClickListener(this);
        mView.findViewById(R.id.ait_iv_explain).setOnClickListener(this);
        return mView;
    }
}
