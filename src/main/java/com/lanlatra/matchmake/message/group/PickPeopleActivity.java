/*
 * Lets the user tick people from a paged list of users they follow, or of users who follow them,
 * as chosen by the people_from extra. The ticked users are returned to the caller under
 * "checked_users". initVar reads the source and any preselected users. initView builds the list
 * and records each tick in mTempUserList and mCheckedUserList. bindView builds the request for the
 * chosen source and loads page 1. Each response marks existing group members as checked and
 * locked, re-ticks earlier picks, and either replaces or extends the list depending on the page
 * number.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.easemob.chat.EMGroupManager;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.GetConcernUserListRequest;
import com.lanlatra.matchmake.common.bean.message.GetConcernUserListResponse;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.adapter.PickCarePeopleAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class PickPeopleActivity extends ToolBarActivity implements View.OnClickListener {
	public final static int PEOPLE_FROM_I_CARE = 1;
	public final static int PEOPLE_FROM_CARE_ME = 2;

	private static final String TAG = PickPeopleActivity.class.getSimpleName();

	public final static String INTENT_DATA_PEOPLE_FROM = "people_from";
    /**
     * Group id sent with every request through setGroupId; it is null when the extra is absent.
     */
    public final static String INTENT_DATA_TTJ_GROUP_ID = "ttj_group_id";
    /**
     * The presence of this extra decides isCreatingNewGroup in initView.
     */
    public final static String INTENT_DATA_HX_GROUP_ID = "hx_group_id";
	public final static String INTENT_DATA_GROUP_MEMBER = "group_member";

	/**
	 * A page with at least this many users keeps load-more enabled.
	 */
	private final static int pagePerSize = 12;

    private int mPeopleFrom = PEOPLE_FROM_I_CARE; //1 我的关注  2 关注我的
	private PickCarePeopleAdapter mPeopleCareAdapter;
	protected boolean isCreatingNewGroup;
	private static final String SPLIT = ",";
	/**
	 * Starts empty and is replaced by the group-member extra when a HuanXin group id was passed.
	 */
	private List<UserInfoItem> existedMemberlist = new ArrayList();
	private StringBuilder mHuanXinIdBuilder = new StringBuilder();
	private StringBuilder mUserIdBuilder = new StringBuilder();
	private StringBuilder mGroupNameBuilder = new StringBuilder();
    private HttpProxy mHttpProxy;
    private UltimateRecyclerView mCompanyRecylerView;

    private ArrayList<UserInfoItem> mUserList = new ArrayList<>();
    /**
     * Users ticked during this visit. Only these stay editable when a page reloads, and the
     * Complete button requires at least one of them.
     */
    private ArrayList<UserInfoItem> mTempUserList = new ArrayList<>();
	/**
	 * Preselected users from the caller plus the ticks made here. This is the list returned on
	 * Complete. contains and remove rely on UserInfoItem equality to avoid duplicates.
	 */
	private ArrayList<UserInfoItem> mCheckedUserList = new ArrayList<>();

    private GetConcernUserListRequest queryFriendsByMyIdRequest;

    private String mTTJGroupId;
	@Override
	public void initView() {
		setContentView(R.layout.activity_my_cared_company);

		setTitle(R.string.who_i_care);
		String groupId = getIntent().getStringExtra(INTENT_DATA_HX_GROUP_ID);
        mTTJGroupId = getIntent().getStringExtra(INTENT_DATA_TTJ_GROUP_ID);
		// A missing HuanXin group id is treated as creating a new group.
		if (groupId == null){
			isCreatingNewGroup = true;
		}else {
			isCreatingNewGroup = false;
			EMGroupManager.getInstance().getGroup(groupId);
			existedMemberlist = (ArrayList<UserInfoItem>) getIntent().getSerializableExtra(INTENT_DATA_GROUP_MEMBER);
			//群聊成员
		}
		mCompanyRecylerView = (UltimateRecyclerView) findViewById(R.id.recyclerView_company);
		mCompanyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mPeopleCareAdapter = new PickCarePeopleAdapter(this, R.layout.em_row_contact_with_checkbox, mUserList);

		mPeopleCareAdapter.setOnCheckedChangeListener(new PickCarePeopleAdapter.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, UserInfoItem userInfoItem) {
				// Both lists are kept in step: a tick adds the user to each list at most once, and
				// an untick removes the user from both.
				if (userInfoItem.isChecked()) {
					if (!mTempUserList.contains(userInfoItem)) {
						mTempUserList.add(userInfoItem);
					}
					if (!mCheckedUserList.contains(userInfoItem)) {
						mCheckedUserList.add(userInfoItem);
					}
				} else {
					mTempUserList.remove(userInfoItem);
					mCheckedUserList.remove(userInfoItem);
				}
			}
		});
        mCompanyRecylerView.setAdapter(mPeopleCareAdapter);
        mCompanyRecylerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page number is reset here. mUserList is cleared when the page-1
                // response succeeds, so the old rows stay visible until then.
                queryFriendsByMyIdRequest.setPageNum(1);
                httpUploadData();
            }
        });

        mCompanyRecylerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // The page is advanced first. onErrorResponse steps it back so the same page is
                // asked for again.
                queryFriendsByMyIdRequest.setPageNum(queryFriendsByMyIdRequest.getPageNum() + 1);
                httpUploadData();
                mCompanyRecylerView.setRefreshing(false);
            }
        });
	}

	@Override
	public void bindView() {
		getRightBtn().setText(R.string.complete);
		getRightBtn().setOnClickListener(this);

        mHttpProxy = new HttpProxy(this);
        switch (mPeopleFrom){
            // This source uses the request's own URL; the other source overrides it below.
            case PEOPLE_FROM_I_CARE:
                queryFriendsByMyIdRequest = new GetConcernUserListRequest();
                queryFriendsByMyIdRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                queryFriendsByMyIdRequest.setPageSize(pagePerSize);
                queryFriendsByMyIdRequest.setPageNum(1);
                break;
            case PEOPLE_FROM_CARE_ME:
                setTitle(R.string.who_care_me);
                queryFriendsByMyIdRequest = new GetConcernUserListRequest();
                queryFriendsByMyIdRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_11_4/getUserToConcernList.do");
                queryFriendsByMyIdRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                queryFriendsByMyIdRequest.setPageSize(pagePerSize);
                queryFriendsByMyIdRequest.setPageNum(1);
                break;
        }
        queryFriendsByMyIdRequest.setGroupId(mTTJGroupId);
        httpUploadData();
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
		Intent inIntent = getIntent();
        mPeopleFrom = inIntent.getIntExtra(INTENT_DATA_PEOPLE_FROM, PEOPLE_FROM_I_CARE);

		// The caller passes earlier picks under the same key this screen returns them with, so a
		// selection carries over between visits.
		ArrayList<UserInfoItem> checkedCompanyList = (ArrayList<UserInfoItem>) inIntent.getSerializableExtra("checked_users");
		if (null != checkedCompanyList) {
			mCheckedUserList = checkedCompanyList;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.toolbar_right:
				// Only ticks made during this visit count. Users that were only preselected still
				// trigger the prompt.
				if (mTempUserList.size() == 0) {
					CustomToast.showToast(this, R.string.please_choose_people);
				} else {
					Intent intent = new Intent();
					intent.putExtra("checked_users", mCheckedUserList);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
		}

	}

    private void httpUploadData() {
        mHttpProxy.post(queryFriendsByMyIdRequest, new HttpProxy.OnResponse<GetConcernUserListResponse>() {
            @Override
            public void onResponse(GetConcernUserListResponse result) {
                Logs.v(TAG, "--- onResponse "+result);
                mCompanyRecylerView.setRefreshing(false);
                if (result.isResultOk()) {
					List<GroupUserInfo> userList = null;
					// Each source's response carries its users in a different field.
					switch (mPeopleFrom){
						case PEOPLE_FROM_I_CARE:
							userList = result.getConcernUserMapList();
							break;
						case PEOPLE_FROM_CARE_ME:
							userList = result.getUserToConcernMapList();
							break;
					}
					if(userList != null && !userList.isEmpty()) {
						for(GroupUserInfo item : userList){
							// A user already in the group is shown ticked and cannot be unticked.
							if (item.isGroupJoin()) {
								//已在群中：勾选且不可修改
								item.setIsChecked(true);
								item.setIsCheckEnable(false);
							} else {
								// Earlier picks are matched by id. A pick passed in by the caller
								// shows as ticked but locked. A user ticked during this visit
								// stays editable, because it is also in mTempUserList.
								for (UserInfoItem checkedPeople : mCheckedUserList) {
									if (item.getId().equals(checkedPeople.getId())) {
										item.setIsChecked(true);
										item.setIsCheckEnable(mTempUserList.contains(checkedPeople));
										break;
									}
								}
							}
						}

						// Page 1 replaces the list and later pages append to it.
						if(1 == queryFriendsByMyIdRequest.getPageNum()){
							mUserList.clear();
						}
						// A full page suggests more may follow. With a page size of 12, 12 users
						// keep load-more on and 7 turn it off.
						if(userList.size() >= pagePerSize){
							mCompanyRecylerView.enableLoadmore();
						}
						else{
							mCompanyRecylerView.disableLoadmore();
						}
                        mUserList.addAll(userList);
						mPeopleCareAdapter.notifyDataSetChanged();
					}
					else{
						// An empty first page empties the list and shows a toast. An empty later
						// page only turns off load-more, and the page number stays advanced.
						if(1 == queryFriendsByMyIdRequest.getPageNum()){
							mUserList.clear();
							mPeopleCareAdapter.notifyDataSetChanged();
							CustomToast.showToast(PickPeopleActivity.this, "无关注对象");
						}
						else{
							mCompanyRecylerView.disableLoadmore();
						}
					}
                } else {
                    CustomToast.showToast(PickPeopleActivity.this, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                Logs.v(TAG, "--- onResponse "+errorMsg);
                mCompanyRecylerView.setRefreshing(false);
                // Page numbers above 1 are stepped back so a retry fetches the failed page; page 1
                // stays at 1.
                if (queryFriendsByMyIdRequest.getPageNum() > 1) {
                    queryFriendsByMyIdRequest.setPageNum(queryFriendsByMyIdRequest.getPageNum() - 1);
                }
                HttpResponseHelper.exceptionPrompt(PickPeopleActivity.this, errorMsg);
            }
        });
    }
}
