/*
 * Lets the user choose companies to invite into a company group chat, either when creating a new
 * group or when adding companies to an existing one. initVar reads the mode, group name, role and
 * group id from the launching intent. In edit mode, bindView then loads the group's current
 * companies into mJoinedCompanyList. The search, friend and care entries each open a picker that
 * receives the current selection and the joined list, and onActivityResult replaces
 * mAllCompanyList with whatever the picker returns. The next-step button sends the selection as a
 * comma-separated id string to the create or the append request and, on success, finishes with the
 * group id as the result.
 */
package com.lanlatra.matchmake.message.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.AppendCompanyToGroupRequest;
import com.lanlatra.matchmake.common.bean.message.CreateCompanyGroupRequest;
import com.lanlatra.matchmake.common.bean.message.CreateCompanyGroupResponse;
import com.lanlatra.matchmake.common.bean.message.GetCompanyGroupJoinListRequest;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.search.CompanySimpleInfoAdapter;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.message.search.SearchPickCompanyActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.renneza.view.SetItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener: initView registers it on the search entry, the next-step button
 * and both SetItemView rows, and onClick dispatches on the view id.
 */
public class ChatRoomInviteActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * 1:创建 2：编辑
     */
    public static final String INTENT_DATA_EDIT_STATE = "edit_state";
    /**
     * Group name, sent unchanged in the create request.
     */
    public static final String INTENT_DATA_GROUP_NAME = "group_name";
    /**
     * Existing group id, read only in edit mode; both the join-list request and the append request
     * use it.
     */
    public static final String INTENT_COMPANY_TTJ_GROUP_ID = "ttj_group_id";
    /**
     * Role string, passed through to the create request.
     */
    public static final String INTENT_DATA_CREATE_ROLE = "create_role";
    public static final String INTENT_DATA_JONID_COMPANY = "joinedd_company";
    private static final boolean DEBUG = true;
    private static final String TAG = ChatRoomInviteActivity.class.getSimpleName();

    public static final int EDIT_STATE_CREATE = 0X01;// 创建
    public static final int EDIT_STATE_EDIT = 0X02;//编辑

    /**
     * Request codes for startActivityForResult. onActivityResult handles the search, friend and
     * care codes in the same way.
     */
    private static final int REQUEST_CODE_COMPANY_GROUP_NAME = 10;
    private static final int REQUEST_CODE_SEARCH_COMPANY = 11;
    private static final int REQUEST_CODE_FRIEND_COMPANY = 12;
    private static final int REQUEST_CODE_CARE_COMPANY = 13;

    private TextView mSearchCompanyNumTextView;
    private TextView mFriendCompanyNumTextView;
    private TextView mCareCompanyNumTextView;

    private View mSearchCompanyLayout;
    private View mFriendCompanyLayout;
    private View mCareCompanyLayout;

    /**
     * These two rows open the company pickers for the friend and care entries.
     */
    private SetItemView mFriendSetItemView;
    private SetItemView mCareSetItemView;

    private TextView mSearchTextView;

    private NoScrollRecyclerView mSearchCompanyRecyclerView;
    private CompanyNameAdapter mSearchCompanyNameAdapter;

    private NoScrollRecyclerView mFriendCompanyRecyclerView;
    private CompanyNameAdapter mFriendCompanyNameAdapter;

    private NoScrollRecyclerView mCareCompanyRecyclerView;
    private CompanyNameAdapter mCareCompanyNameAdapter;


    private ProgressDialogHelper progressDialogHelper;
    /**
     * Backing lists of the three CompanyNameAdapter lists; nothing in this class adds to them.
     */
    @Deprecated
    private ArrayList<CompanyContent.CompanyItem> mSearchCompanyList
            = new ArrayList<CompanyContent.CompanyItem>();
    @Deprecated
    private ArrayList<CompanyContent.CompanyItem> mFriendCompanyList
            = new ArrayList<CompanyContent.CompanyItem>();
    @Deprecated
    private ArrayList<CompanyContent.CompanyItem> mCareCompanyList
            = new ArrayList<CompanyContent.CompanyItem>();
    /**
     * Current selection of companies to invite. Each picker result replaces it as a whole, it is
     * shown with delete enabled, and on submit it becomes the company id string. It must hold
     * between 1 and 30 entries to submit.
     */
    private ArrayList<CompanyContent.CompanyItem> mAllCompanyList
            = new ArrayList<CompanyContent.CompanyItem>();
    /**
     * Companies already in the group, filled only in edit mode by bindView. Every picker receives
     * it under company_group_joined_companies.
     */
    private ArrayList<CompanyContent.CompanyItem> mJoinedCompanyList
            = new ArrayList<CompanyContent.CompanyItem>();

    /**
     * Created on the first request that needs it and reused for later posts.
     */
    private HttpProxy mHttpProxy;

    private String mCreateGroupRole;
    private String mGroupName;
    private String mGroupId;
    /**
     * Starts at 1, the same value as EDIT_STATE_CREATE; initVar overwrites it from the intent,
     * where the default is also create.
     */
    private int editState = 1;
    private NoScrollRecyclerView mAllCompanyRecyclerView;
    private CompanySimpleInfoAdapter mAllCompanyAdapter;
    private NoScrollRecyclerView mJoinedCompanyRecyclerView;
    private CompanySimpleInfoAdapter mJoinedCompanyAdapter;


    @Override
    public void initView() {
        setContentView(R.layout.activity_chat_room_invite);
        setTitle(R.string.invite);
        mSearchCompanyNumTextView = (TextView) findViewById(R.id.txtView_search_company_num);
        mFriendCompanyNumTextView = (TextView) findViewById(R.id.txtView_friend_company_num);
        mCareCompanyNumTextView = (TextView) findViewById(R.id.txtView_care_company_num);

        mSearchCompanyLayout = findViewById(R.id.layout_search_company);
        mFriendCompanyLayout = findViewById(R.id.layout_friend_company);
        mCareCompanyLayout = findViewById(R.id.layout_care_company);

        mFriendSetItemView = (SetItemView) findViewById(R.id.setItemView_invite_friend_company);
        mCareSetItemView = (SetItemView) findViewById(R.id.setItemView_invite_care_company);

        mSearchTextView = (TextView) findViewById(R.id.txtView_search);

        mSearchCompanyRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_search_company);
        mFriendCompanyRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_friend_company);
        mCareCompanyRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_care_company);
        mSearchCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mFriendCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mCareCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mSearchCompanyNameAdapter = new CompanyNameAdapter(this);
        mFriendCompanyNameAdapter = new CompanyNameAdapter(this);
        mCareCompanyNameAdapter = new CompanyNameAdapter(this);
        mSearchCompanyNameAdapter.setData(mSearchCompanyList);
        mFriendCompanyNameAdapter.setData(mFriendCompanyList);
        mCareCompanyNameAdapter.setData(mCareCompanyList);
        mSearchCompanyRecyclerView.setAdapter(mSearchCompanyNameAdapter);
        mFriendCompanyRecyclerView.setAdapter(mFriendCompanyNameAdapter);
        mCareCompanyRecyclerView.setAdapter(mCareCompanyNameAdapter);

        mAllCompanyRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_all_company);
        mAllCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mAllCompanyAdapter = new CompanySimpleInfoAdapter(this);
        // Selection list: the checkbox is hidden and delete is shown.
        mAllCompanyAdapter.setIsHideCheckBox(true);
        mAllCompanyAdapter.setIsDelShow(true);
        mAllCompanyAdapter.setData(mAllCompanyList);
        mAllCompanyRecyclerView.setAdapter(mAllCompanyAdapter);


        mJoinedCompanyRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_joined_company);
        mJoinedCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mJoinedCompanyAdapter = new CompanySimpleInfoAdapter(this);
        // Joined list shows checkboxes. bindView marks each joined item checked, check-disabled
        // and not deletable, so these rows stay fixed.
        mJoinedCompanyAdapter.setIsHideCheckBox(false);
        mJoinedCompanyAdapter.setIsDelShow(true);
        mJoinedCompanyAdapter.setData(mJoinedCompanyList);
        mJoinedCompanyRecyclerView.setAdapter(mJoinedCompanyAdapter);

        findViewById(R.id.near_search).setOnClickListener(this);
        findViewById(R.id.btn_next_step).setOnClickListener(this);
        mFriendSetItemView.setDrawableleft(null);
        mFriendSetItemView.setOnClickListener(this);
        mCareSetItemView.setOnClickListener(this);

        // Kept so the request callbacks can stop the progress bar.
        progressDialogHelper = ProgressDialogHelper.getInstance(this);
    }

    @Override
    public void bindView() {
        // Only edit mode has an existing group to query, so it needs the mGroupId that initVar
        // reads. In create mode the joined list stays empty.
        if (editState == EDIT_STATE_EDIT) {
            GetCompanyGroupJoinListRequest getCompanyGroupJoinListRequest
                    = new GetCompanyGroupJoinListRequest();
            BaseInfo.getInstance();
            getCompanyGroupJoinListRequest.setUserToken(BaseInfo.getUserToken());
            getCompanyGroupJoinListRequest.setGroupId(mGroupId);
            if (mHttpProxy == null) {
                mHttpProxy = new HttpProxy(this);
            }
            mHttpProxy.post(getCompanyGroupJoinListRequest,
                    new HttpProxy.OnResponse<SearchCompanyResponse>() {
                @Override
                public void onResponse(SearchCompanyResponse result) {
                    // On success, each returned company is locked (not deletable, checked, check
                    // disabled) and appended to the joined list. A null list still triggers the
                    // adapter refresh.
                    if (result.isResultOk()) {
                        List<CompanyContent.CompanyItem> companyItems = result.getCompanyList();
                        if (companyItems != null) {
                            for (CompanyContent.CompanyItem companyItem : companyItems) {
                                companyItem.setIsDelable(false);
                                companyItem.setIsChecked(true);
                                companyItem.setIsCheckEnable(false);
                                mJoinedCompanyList.add(companyItem);
                            }
                        }
                        mJoinedCompanyAdapter.notifyDataSetChanged();
                    } else {
                        // On failure, shows the server's prompt message and leaves the list as it
                        // is.
                        CustomToast.showToast(ChatRoomInviteActivity.this,
                                result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    // Network failure shows the generic network toast and adds nothing to the
                    // joined list.
                    CustomToast.showNetworkExceptionToast(ChatRoomInviteActivity.this, null);
                }
            });


        } else if (editState == EDIT_STATE_CREATE) {
        }
    }


    @Override
    public void initVar(Bundle savedInstanceState) {
        // Group name and role are read in both modes. Only edit mode reads the group id, so
        // mGroupId stays null when creating.
        Intent inIntent = getIntent();
        mGroupName = inIntent.getStringExtra(INTENT_DATA_GROUP_NAME);
        mCreateGroupRole = inIntent.getStringExtra(INTENT_DATA_CREATE_ROLE);
        editState = inIntent.getIntExtra(INTENT_DATA_EDIT_STATE, EDIT_STATE_CREATE);
        switch (editState) {
            case EDIT_STATE_EDIT:
                mGroupId = inIntent.getStringExtra(INTENT_COMPANY_TTJ_GROUP_ID);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.near_search:
                // The search picker gets the current selection and the joined companies; its
                // result comes back under REQUEST_CODE_SEARCH_COMPANY.
                Intent intent = new Intent(this, SearchPickCompanyActivity.class);
                intent.putExtra("checked_companies", mAllCompanyList);
                intent.putExtra("company_group_joined_companies", mJoinedCompanyList);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_COMPANY);
                break;
            case R.id.btn_next_step:
            // The next-step button and the toolbar's right action share this submit path.
            case R.id.toolbar_right:
                // Submitting needs at least one selected company. An empty selection goes to the
                // mode-specific toast in the else branch.
                if(mAllCompanyList != null && !mAllCompanyList.isEmpty()) {
                    // More than 30 selected companies is rejected before any request is sent: 30
                    // passes, 31 shows company_num_is_too_large and returns.
                    if (mAllCompanyList != null && mAllCompanyList.size() > 30) {
                        CustomToast.showToast(this, R.string.company_num_is_too_large);
                        return;
                    }
                    // The progress bar starts here; every success and error callback below stops
                    // it through progressDialogHelper.
                    ProgressDialogHelper.getInstance(this).startProgressBar(this, null);
                            if (editState == EDIT_STATE_CREATE) {
                                CreateCompanyGroupRequest createCompanyGroupRequest
                                        = new CreateCompanyGroupRequest();
                                BaseInfo.getInstance();
                                createCompanyGroupRequest.setUserToken(BaseInfo.getUserToken());
                                // The create request carries the group name, the role, an empty
                                // picture URL and the joined company ids.
                                createCompanyGroupRequest.setGroupName(mGroupName);
                                createCompanyGroupRequest.setRole(mCreateGroupRole);
                                createCompanyGroupRequest.setPicUrl("");
                                // tmp is empty on the first pass and a comma afterwards, so ids 5,
                                // 8 and 13 become "5,8,13", with no leading or trailing comma.
                                String tmp = "";
                                StringBuilder companyIds = new StringBuilder();
                                for (CompanyContent.CompanyItem companyItem : mAllCompanyList) {
                                    companyIds.append(tmp).append(companyItem.getCompanyId());
                                    tmp = ",";
                                }
                                createCompanyGroupRequest.setCompanyIds(companyIds.toString());
                                // 请求创建群聊
                                if (mHttpProxy == null) {
                                    mHttpProxy = new HttpProxy(this);
                                }
                                // The response is parsed as CreateCompanyGroupResponse to read the
                                // new group id.
                                mHttpProxy.post(createCompanyGroupRequest,
                                        new HttpProxy.OnResponse<CreateCompanyGroupResponse>() {
                                    @Override
                                    public void onResponse(CreateCompanyGroupResponse result) {
                                        progressDialogHelper.stopProgressBar();
                                        // On success, returns the new group id under groud_id,
                                        // plus is_from_create true, to the caller and closes this
                                        // screen.
                                        if (result.isResultOk()) {
                                            Intent intent = new Intent();
                                            intent.putExtra("groud_id", result.getGroupId());
                                            intent.putExtra("is_from_create", true);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        } else {
                                            // On failure, shows the element at index 1 of the
                                            // response's message list; the screen stays open with
                                            // its selection.
                                            CustomToast.showToast(ChatRoomInviteActivity.this,
                                                    result.getMessage().get(1));
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(HttpResponse errorMsg) {
                                        // The progress bar is stopped on network failure too,
                                        // which leaves the selection in place for another attempt.
                                        progressDialogHelper.stopProgressBar();
                                        CustomToast.showNetworkExceptionToast(ChatRoomInviteActivity.this, null);
                                    }
                                });
                            } else if (editState == EDIT_STATE_EDIT) {
                                // The append request sends the group id and the ids from
                                // mAllCompanyList, joined with commas in the same way as the
                                // create branch.
                                AppendCompanyToGroupRequest companyGroupRequest
                                        = new AppendCompanyToGroupRequest();
                                BaseInfo.getInstance();
                                companyGroupRequest.setUserToken(BaseInfo.getUserToken());
                                companyGroupRequest.setGroupId(mGroupId);
                                String tmp = "";
                                StringBuilder companyIds = new StringBuilder();
                                for (CompanyContent.CompanyItem companyItem : mAllCompanyList) {
                                    companyIds.append(tmp).append(companyItem.getCompanyId());
                                    tmp = ",";
                                }
                                companyGroupRequest.setCompanyIds(companyIds.toString());
                                if (mHttpProxy == null) {
                                    mHttpProxy = new HttpProxy(this);
                                }
                                // The append reply is parsed with the same response type as
                                // create.
                                mHttpProxy.post(companyGroupRequest,
                                        new HttpProxy.OnResponse<CreateCompanyGroupResponse>() {
                                    @Override
                                    public void onResponse(CreateCompanyGroupResponse result) {
                                        progressDialogHelper.stopProgressBar();
                                        // Success also shows save_success. The result extras match
                                        // the create path, including is_from_create true.
                                        if (result.isResultOk()) {
                                            Intent intent = new Intent();
                                            intent.putExtra("groud_id", result.getGroupId());
                                            intent.putExtra("is_from_create", true);
                                            setResult(Activity.RESULT_OK, intent);
                                            CustomToast.showToast(ChatRoomInviteActivity.
                                                    this, R.string.save_success);
                                            finish();
                                        } else {
                                            CustomToast.showToast(ChatRoomInviteActivity.this,
                                                    result.getMessage().get(1));
                                            return;
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(HttpResponse errorMsg) {
                                        progressDialogHelper.stopProgressBar();
                                        CustomToast.showNetworkExceptionToast(ChatRoomInviteActivity.this, null);
                                    }
                                });
                            }
                } else {
                    // For an empty selection the message depends on the mode; any other editState
                    // value does nothing.
                    switch (editState) {
                        case EDIT_STATE_CREATE:
                            CustomToast.showToast(this, R.string.no_friend_or_company_is_choose);
                            return;
                        case EDIT_STATE_EDIT:
                            CustomToast.showToast(this, R.string.no_new_company_is_choose);
                            return;
                    }
                }
                break;
            case R.id.setItemView_invite_friend_company:
                // 从我关注的公司页面选择公司
                Intent friendIntent = new Intent(this, MyCaredCompanyActivity.class);
                friendIntent.putExtra("is_to_pick", true);
                // The friend entry sends 22 here and the care entry sends 21; the values are
                // passed through without interpretation.
                friendIntent.putExtra("company_from", 22);
                // 入参是已勾选过的公司列表
                friendIntent.putExtra("checked_companies", mAllCompanyList);
                friendIntent.putExtra("company_group_joined_companies", mJoinedCompanyList);
                // The result comes back under REQUEST_CODE_FRIEND_COMPANY.
                startActivityForResult(friendIntent, REQUEST_CODE_FRIEND_COMPANY);
                break;
            case R.id.setItemView_invite_care_company:
                // 从我关注的公司页面选择公司
                Intent careIntent = new Intent(this, MyCaredCompanyActivity.class);
                careIntent.putExtra("is_to_pick", true);
                careIntent.putExtra("company_from", 21);
                // Only the care entry sets is_own, as the string "1".
                careIntent.putExtra("is_own", "1");
                // 入参是已勾选过的公司列表
                careIntent.putExtra("checked_companies", mAllCompanyList);
                careIntent.putExtra("company_group_joined_companies", mJoinedCompanyList);
                // The result comes back under REQUEST_CODE_CARE_COMPANY.
                startActivityForResult(careIntent, REQUEST_CODE_CARE_COMPANY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<CompanyContent.CompanyItem> mCompanyList;
        // All three picker codes take results the same way. On RESULT_OK, the returned
        // checked_companies list replaces the selection rather than being merged into it. A
        // cancelled picker or a null list leaves the selection unchanged.
        switch (requestCode) {
            case REQUEST_CODE_SEARCH_COMPANY:
                if (RESULT_OK == resultCode) {
                    // The cast assumes the picker returns an ArrayList of CompanyItem under
                    // checked_companies, the same key used to send the selection out.
                    mCompanyList = (ArrayList<CompanyContent.CompanyItem>) data.getSerializableExtra("checked_companies");
                    if (mCompanyList != null) {
                        mAllCompanyList.clear();
                        mAllCompanyList.addAll(mCompanyList);
                        // Only the selection adapter is refreshed; the joined list is not touched
                        // by picker results.
                        mAllCompanyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_CODE_FRIEND_COMPANY:
                if (RESULT_OK == resultCode) {
                    mCompanyList = (ArrayList<CompanyContent.CompanyItem>) data.getSerializableExtra("checked_companies");
                    if (mCompanyList != null) {
                        mAllCompanyList.clear();
                        mAllCompanyList.addAll(mCompanyList);
                        mAllCompanyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_CODE_CARE_COMPANY:
                if (RESULT_OK == resultCode) {
                    mCompanyList = (ArrayList<CompanyContent.CompanyItem>) data.getSerializableExtra("checked_companies");
                    if (mCompanyList != null) {
                        mAllCompanyList.clear();
                        mAllCompanyList.addAll(mCompanyList);
                        mAllCompanyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
