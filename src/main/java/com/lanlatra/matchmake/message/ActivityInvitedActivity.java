/*
 * Shows one offline activity invitation sent to a company and lets the user accept it. initVar
 * reads outLineActiveId and company_id from the intent and creates the HttpProxy, which bindView
 * needs, so initVar must run before bindView. bindView posts a GetInviteCompanyMgRequest. On
 * success it keeps the company list, the activity item and the invite status, then fills the page
 * through initViews; on failure it shows a toast and closes the page. The click handler accepts
 * the invitation, opens the map at the activity's location, or opens the activity's detail page.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.ui.msg.EaseBaiduMapActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ActiveDetailActivity;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.active.GetOutlineActiveInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.FriendAgreeOutlineAcitveRequest;
import com.lanlatra.matchmake.common.bean.message.GetInviteCompanyMgRequest;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemTxtView;

import java.util.ArrayList;

public class ActivityInvitedActivity extends ToolBarActivity implements View.OnClickListener {

    @Override
    public void initView() {
        setContentView(R.layout.activity_activity_invited);
        setTitle(R.string.activity_invite);
        // Only looks views up; their click listeners are attached later in initViews, after the
        // data has arrived.
        mTitileTV = (TextView) findViewById(R.id.txtView_title);
        mNumTV = (TextView) findViewById(R.id.txtView_num);
        mLocationSIAV = (SetItemTxtAndArrowView) findViewById(R.id.setItemView_active_location);
        mStartTimeSTV = (SetItemTxtView) findViewById(R.id.setItemTxtView_start_time);
        mOrganizerSTV = (SetItemTxtView) findViewById(R.id.setItemTxtView_organizer);
        mJoinCmpLL = (LinearLayout) findViewById(R.id.aad_join_com);
        mJoinCmpTV = (TextView) findViewById(R.id.aad_tv_join_com);
        mSeeDetailTextView = (TextView) findViewById(R.id.txtView_see_detail);
        mAcceptButton = (Button) findViewById(R.id.btn_accept_invited);
    }

    @Override
    public void bindView() {

        // The request object is created with the activity, and these fields use the ids that
        // initVar read from the intent.
        getOutlineActiveInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        getOutlineActiveInfoRequest.setOutlineActiveId(outLineActiveId);
        getOutlineActiveInfoRequest.setCompanyId(companyId);
        mHttpProxy.post(getOutlineActiveInfoRequest, new HttpProxy.OnResponse<GetOutlineActiveInfoResponse>() {
            @Override
            public void onResponse(GetOutlineActiveInfoResponse result) {
                if (result.isResultOk()) {
                    mJoinCmps = result.getCompanyList();
                    activeItem = result.getOutlineActiveInfo();
                    inviteCompanyMgStatus = result.getInviteCompanyMgStatus();
                    initViews();
                } else {
                    CustomToast.showToast(ActivityInvitedActivity.this, result.getMessageToPrompt());
                    // The page cannot be shown without the activity data, so both failure paths
                    // close it.
                    finish();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(ActivityInvitedActivity.this, null);
                finish();
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        outLineActiveId = getIntent().getStringExtra("outLineActiveId");
        companyId = getIntent().getStringExtra("company_id");
        mHttpProxy = new HttpProxy(this);
    }

    private void initViews() {
        mTitileTV.setText(CommonUtils.getStr(activeItem.getActiveName()));
        mNumTV.setText("报名人数：" + activeItem.getReportCount());
        // Two spaces are placed before the address; getStr then receives the combined string,
        // which is never null even when the address is.
        mLocationSIAV.setDescription(CommonUtils.getStr("  " + activeItem.getAddress()));
        mStartTimeSTV.setDescription(CommonUtils.getStr(activeItem.getStartTime()));
        mOrganizerSTV.setDescription(CommonUtils.getStr(activeItem.getCreateName()));
        // Company names are appended to mJoinCompany, which starts empty. With several companies
        // each name ends in a newline, for example A and B give "A\nB\n"; a single company gives
        // just "A".
        if (mJoinCmps.size() > 0) {
            for (int i = 0; i < mJoinCmps.size(); i++) {
                if (mJoinCmps.size() > 1) {
                    mJoinCompany += mJoinCmps.get(i).getCompanyName() + "\n";
                } else {
                    mJoinCompany += mJoinCmps.get(i).getCompanyName();
                }
            }
            mJoinCmpTV.setText(mJoinCompany);
        } else {
            // With no joined companies the whole company row is hidden rather than showing empty
            // text.
            mJoinCmpLL.setVisibility(View.GONE);
        }
        // "1" means the invitation is already accepted. Any other value shows the accept text and
        // makes the button visible.
        switch (inviteCompanyMgStatus) {
            case "1":
                mAcceptButton.setText(R.string.has_accepted);
                break;
            default:
                mAcceptButton.setText(R.string.accept_invite);
                mAcceptButton.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are attached only here, so activeItem and inviteCompanyMgStatus are already
        // set whenever a click handler runs.
        mSeeDetailTextView.setOnClickListener(this);
        mAcceptButton.setOnClickListener(this);
        mLocationSIAV.setOnClickListener(this);
    }

    private TextView mTitileTV;
    private TextView mNumTV;
    private SetItemTxtAndArrowView mLocationSIAV;
    private SetItemTxtView mStartTimeSTV;
    private SetItemTxtView mOrganizerSTV;
    private LinearLayout mJoinCmpLL;
    private TextView mJoinCmpTV;

    private ArrayList<CompanyContent.CompanyItem> mJoinCmps;
    private String mJoinCompany = "";

    private TextView mSeeDetailTextView;
    private Button mAcceptButton;

    private ActiveItem activeItem;
    private String inviteCompanyMgStatus;

    private GetInviteCompanyMgRequest getOutlineActiveInfoRequest = new GetInviteCompanyMgRequest();
    /**
     * Built once on the first accept tap and reused for any retries, since its token and ids do
     * not change.
     */
    private FriendAgreeOutlineAcitveRequest mFriendAgreeOutlineAcitveRequest;
    private HttpProxy mHttpProxy;

    private String outLineActiveId;
    private String companyId;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept_invited:
                // An invitation already accepted, here or earlier, is not sent again.
                if ("1".equals(inviteCompanyMgStatus)) {
                    break;
                }
                if (mFriendAgreeOutlineAcitveRequest == null) {
                    mFriendAgreeOutlineAcitveRequest = new FriendAgreeOutlineAcitveRequest();
                    mFriendAgreeOutlineAcitveRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                    mFriendAgreeOutlineAcitveRequest.setOutlineActiveId(outLineActiveId);
                    mFriendAgreeOutlineAcitveRequest.setCompanyId(companyId);
                }
                mHttpProxy.post(mFriendAgreeOutlineAcitveRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if (result.isResultOk()) {
                            // Setting the status to "1" makes later taps stop at the status check
                            // before any request is sent.
                            inviteCompanyMgStatus = "1";
                            mAcceptButton.setText(R.string.has_accepted);
                            // The button is also made unclickable; the status check above covers
                            // an acceptance loaded from the server.
                            mAcceptButton.setClickable(false);
                            CustomToast.showToast(ActivityInvitedActivity.this, R.string.action_success);
                        } else {
                            CustomToast.showToast(ActivityInvitedActivity.this, result.getMessageToPrompt());
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        CustomToast.showNetworkExceptionToast(ActivityInvitedActivity.this, null);
                    }
                });


                break;
            case R.id.setItemView_active_location:
                // Without both coordinates the map is not opened and the tap does nothing.
                if (TextUtils.isEmpty(activeItem.getLatitude()) || TextUtils.isEmpty(activeItem.getLongitude())) {
                    break;
                }
                Intent locationEntity = new Intent(this, EaseBaiduMapActivity.class);
                // Missing coordinates are skipped above; Double.parseDouble still throws on a
                // non-numeric one.
                locationEntity.putExtra("latitude", Double.parseDouble(activeItem.getLatitude()));
                locationEntity.putExtra("longitude", Double.parseDouble(activeItem.getLongitude()));
                locationEntity.putExtra("address", activeItem.getAddress());
                startActivity(locationEntity);
                break;
            case R.id.txtView_see_detail:
                Intent intent = new Intent(this, ActiveDetailActivity.class);
                // The detail page receives only the activity id and loads the rest itself.
                intent.putExtra("outLineActiveId", outLineActiveId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
