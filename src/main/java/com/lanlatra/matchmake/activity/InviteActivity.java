/*
 * Collects people or companies to invite and returns them to the caller. The isSingle extra
 * chooses the mode. When true, it offers the friend and follower pickers and lists the chosen
 * people; when false, it offers the company picker and lists companies. Both modes share one
 * RecyclerView. Picker activities are started for a result, and each returned list replaces the
 * backing list in place. The toolbar button packs ids, names and both lists into the result intent
 * and finishes.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.group.DelCarePeopleAdapter;
import com.lanlatra.matchmake.message.group.PickPeopleActivity;
import com.lanlatra.matchmake.message.search.CompanySimpleInfoAdapter;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.message.search.SearchPickCompanyActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.renneza.view.SetItemView;

import java.util.ArrayList;

public class InviteActivity extends ToolBarActivity implements View.OnClickListener {


    public static final String INTENT_FRIEND_LIST = "friendList";
    public static final String INTENT_COMPANY_LIST = "companyList";

    /**
     * Both people pickers use this request code, so onActivityResult handles their returns the
     * same way.
     */
    private static final int CHOOSE_FRIENDS_OK = 289;//选择好友成功
    private static final int REQUEST_CODE_FRIEND_COMPANY = 12;
    /**
     * Request code for the company picker; its result also updates the company label.
     */
    private static final int REQUEST_CODE_CARE_COMPANY = 13;

    /**
     * SPLIT joins ids in the result; SPLIT_NAME joins nicknames.
     */
    private static final String SPLIT = ",";
    private static final String SPLIT_NAME = "、";

    private CompanySimpleInfoAdapter mAllCompanyAdapter;
    private NoScrollRecyclerView mAllCompanyRecyclerView;

    private SetItemView mInviteFriendsSIV;
    private SetItemView mInviteFollowsIV;
    private SetItemView mFocusCmpSIV;

    private TextView mFocusCmpTV;
    private TextView mFriendsCmpTV;

    private DelCarePeopleAdapter checkedPeopleAdapter;
    /**
     * Owned by checkedPeopleAdapter. It is only changed in place, never reassigned, so
     * notifyDataSetChanged shows each change.
     */
    private ArrayList<UserInfoItem> exitingMemberList = new ArrayList<>();
    /**
     * Shown by mAllCompanyAdapter and likewise changed only in place.
     */
    private ArrayList<CompanyContent.CompanyItem> mAllCompanyList = new ArrayList<>();

    /**
     * Raw extras; findViews copies them into the backing lists.
     */
    private ArrayList<UserInfoItem> exitingMembers;
    private ArrayList<CompanyContent.CompanyItem> getCompanyList;
    private String friendsName;
    private boolean isSingle;
    private boolean friendsId;
    private Intent intent;
    private String defautTxt;
    private int length;

    @Override
    public void initView() {
        setContentView(R.layout.activity_invite);

        isSingle = getIntent().getBooleanExtra("isSingle", false);
        // A missing extra gives null here, and findViews skips the copy in that case.
        exitingMembers = (ArrayList<UserInfoItem>) getIntent().getSerializableExtra(INTENT_FRIEND_LIST);
        getCompanyList = (ArrayList<CompanyContent.CompanyItem>) getIntent().getSerializableExtra(INTENT_COMPANY_LIST);
        friendsName = getIntent().getStringExtra("friendsName");

        findViews();
    }

    private void findViews() {
        getMTitleTV().setText("邀请");
        getMLeftBTN().setText("完成");
        getMLeftBTN().setOnClickListener(this);

        mInviteFriendsSIV = (SetItemView) findViewById(R.id.setItemView_invite_focus);
        mInviteFollowsIV = (SetItemView) findViewById(R.id.setItemView_invite_follows);

        mFocusCmpSIV = (SetItemView) findViewById(R.id.setItemView_focus_cmp);

        // For these users the friends entry is hidden in either mode.
        if (BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn()) {
            mInviteFriendsSIV.setVisibility(View.GONE);
        }


        mFocusCmpTV = (TextView) findViewById(R.id.focus_cmp);

        checkedPeopleAdapter = new DelCarePeopleAdapter(this,
                R.layout.item_people_care_with_del, exitingMemberList);
        checkedPeopleAdapter.setOnDelClickListener(new DelCarePeopleAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(UserInfoItem pUser) {
                // Removing a person only changes the local list; the refresh runs even when pUser
                // is null.
                if (pUser != null) {
                    exitingMemberList.remove(pUser);
                }
                checkedPeopleAdapter.notifyDataSetChanged();
            }
        });
        mInviteFriendsSIV.setOnClickListener(this);
        mInviteFollowsIV.setOnClickListener(this);
        mFocusCmpSIV.setOnClickListener(this);

        mAllCompanyRecyclerView = (NoScrollRecyclerView) findViewById(R.id.list_all_company);
        mAllCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mAllCompanyAdapter = new CompanySimpleInfoAdapter(this);
        mAllCompanyAdapter.setIsHideCheckBox(true);
        mAllCompanyAdapter.setIsDelShow(true);
        mAllCompanyAdapter.setData(mAllCompanyList);

        // The adapter not set here is still filled below, but it is not displayed.
        if (isSingle) {
            mFocusCmpSIV.setVisibility(View.GONE);
            mAllCompanyRecyclerView.setAdapter(checkedPeopleAdapter);
        } else {
            mAllCompanyRecyclerView.setAdapter(mAllCompanyAdapter);
            mInviteFriendsSIV.setVisibility(View.GONE);
            mInviteFollowsIV.setVisibility(View.GONE);
        }

        // Missing or empty extras leave the lists empty.
        if (exitingMembers != null && exitingMembers.size() > 0) {
            exitingMemberList.addAll(exitingMembers);
            checkedPeopleAdapter.notifyDataSetChanged();
        }

        if (getCompanyList != null) {
            mAllCompanyList.clear();
            mAllCompanyList.addAll(getCompanyList);
            mAllCompanyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.setItemView_invite_focus:
                CommonUtils.analytics(this, "ActiveInviteFocus");
                intent = new Intent(this, PickPeopleActivity.class);
                // The current selection goes out as checked_users, and the returned checked_users
                // replaces it in onActivityResult.
                intent.putExtra("checked_users", exitingMemberList);
                intent.putExtra("people_from", 1);
                startActivityForResult(intent, CHOOSE_FRIENDS_OK);
                break;
            case R.id.setItemView_invite_follows:
                CommonUtils.analytics(this, "ActiveInviteFollows");
                intent = new Intent(this, PickPeopleActivity.class);
                intent.putExtra("checked_users", exitingMemberList);
                // The two people entries differ only in their analytics event and in the
                // people_from value, 1 or 2.
                intent.putExtra("people_from", 2);
                startActivityForResult(intent, CHOOSE_FRIENDS_OK);
                break;
            case R.id.setItemView_focus_cmp:
                CommonUtils.analytics(this, "ActiveInviteCom");
                intent = new Intent(this, SearchPickCompanyActivity.class);
                intent.putExtra("checked_companies", mAllCompanyList);
                startActivityForResult(intent, REQUEST_CODE_CARE_COMPANY);
                break;

            case R.id.toolbar_right:

                // Companies 5 and 9 give friendsCompanyIds "5,9"; an empty list gives "". The full
                // lists travel in the same extras this activity reads on start.
                Intent i = new Intent();
                i.putExtra("frienduIds", getFrienduIds());
                i.putExtra("friendssName", getFriendsName());
                String spl = "";
                StringBuilder ss = new StringBuilder();
                for (CompanyContent.CompanyItem companyItem : mAllCompanyList) {
                    ss.append(spl).append(companyItem.getCompanyId());
                    // The separator starts empty, so the first id has no leading comma.
                    spl = ",";
                }
                i.putExtra("friendsCompanyIds", ss.toString());
                i.putExtra(INTENT_COMPANY_LIST, mAllCompanyList);
                i.putExtra(INTENT_FRIEND_LIST, exitingMemberList);
                setResult(RESULT_OK, i);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<CompanyContent.CompanyItem> mCompanyList;
        // Both company codes copy checked_companies into mAllCompanyList only on RESULT_OK and
        // non-null data. Only REQUEST_CODE_CARE_COMPANY also changes the label text.
        switch (requestCode) {
            case REQUEST_CODE_FRIEND_COMPANY:
                if (RESULT_OK == resultCode) {
                    mCompanyList = (ArrayList<CompanyContent.CompanyItem>) data
                            .getSerializableExtra("checked_companies");
                    if (mCompanyList != null) {
                        mAllCompanyList.clear();
                        mAllCompanyList.addAll(mCompanyList);
                        mAllCompanyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_CODE_CARE_COMPANY:
                if (RESULT_OK == resultCode) {
                    mCompanyList = (ArrayList<CompanyContent.CompanyItem>) data
                            .getSerializableExtra("checked_companies");
                    if (mCompanyList != null) {
                        mAllCompanyList.clear();

                        mAllCompanyList.addAll(mCompanyList);
                        mAllCompanyAdapter.notifyDataSetChanged();

                        mFocusCmpTV.setText("已邀请单位");

                    }
                }
                break;
            case CHOOSE_FRIENDS_OK:
                // The people list is replaced whenever data comes back, whatever the result code.
                if (data != null) {
                    ArrayList<UserInfoItem> exitingMember = (ArrayList<UserInfoItem>) data
                            .getSerializableExtra("checked_users");
                    exitingMemberList.clear();
                    exitingMemberList.addAll(exitingMember);
                    checkedPeopleAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Users with ids 3, 7 and 12 give "3,7,12"; an empty selection gives "".
     */
    private String getFrienduIds() {
        String frienduIds = "";
        String tmpSplit = "";
        for (UserInfoItem userInfoItem : exitingMemberList) {
            frienduIds = frienduIds + tmpSplit + userInfoItem.getUserId();
            tmpSplit = SPLIT;
        }
        return frienduIds;
    }

    /**
     * Nicknames joined with "、", for example "A、B"; an empty selection gives "".
     */
    private String getFriendsName() {
        String friendsName = "";
        String tmpSplit = "";
        for (UserInfoItem userInfoItem : exitingMemberList) {
            friendsName = friendsName + tmpSplit + userInfoItem.getNickname();
            tmpSplit = SPLIT_NAME;
        }
        return friendsName;
    }
}
