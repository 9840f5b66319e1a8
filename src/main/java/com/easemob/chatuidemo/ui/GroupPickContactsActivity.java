/*
 * Shows the contact list with a checkbox per row for picking people for a new group or for
 * inviting into an existing one. onCreate sets the mode from the group-id extra, collects the ids
 * of people already in the group, then filters and sorts contacts and binds them to
 * PickContactAdapter, whose boolean array records each row's checked state by position. Tapping a
 * row toggles its checkbox, whose listener writes that array. save empties three StringBuilders,
 * then getToBeAddMembers walks the array and appends ids and a draft group name for each newly
 * checked contact.
 */
package com.easemob.chatuidemo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHelper;
import com.easemob.easeui.adapter.EaseContactAdapter;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.widget.EaseSidebar;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.view.ProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选人界面
 */
public class GroupPickContactsActivity extends BaseActivity {

    private static final boolean DEBUG = true;

    static final String TAG = GroupPickContactsActivity.class.getSimpleName();

    public static final String INTENT_DATA_HX_GROUP_ID = "hx_group_id";

    public static final String INTENT_DATA_TTJ_GROUP_ID = "ttj_group_id";

    public static final String INTENT_DATA_GROUP_MEMBER = "group_member";

    private ListView listView;
    private PickContactAdapter contactAdapter;
    private List<String> exitingMembers;
    private ArrayList<GroupUserInfo> existedMemberlist;
    private ProgressDialog progressDialog;
    protected boolean isCreatingNewGroup;
    private boolean isSignleChecked;
    private static final String SPLIT = ",";

    private StringBuilder mHuanXinIdBuilder = new StringBuilder();

    private StringBuilder mUserIdBuilder = new StringBuilder();

    private StringBuilder mGroupNameBuilder = new StringBuilder();

    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_pick_contacts);

        String groupId = getIntent().getStringExtra(INTENT_DATA_HX_GROUP_ID);
        // A missing group id means a new group is being created, so no existing members are read;
        // otherwise the member list comes from the intent as a serialized ArrayList.
        if (groupId == null) {// 创建群
            isCreatingNewGroup = true;
        } else {// 邀请群成员
            isCreatingNewGroup = false;
            EMGroupManager.getInstance().getGroup(groupId);
            existedMemberlist = (ArrayList<GroupUserInfo>) getIntent().getSerializableExtra(INTENT_DATA_GROUP_MEMBER);

        }

        // Both lists are made non-null here so the loop below and the adapter's contains checks
        // never see null, even in create mode.
        if (existedMemberlist == null) {
            existedMemberlist = new ArrayList<>();
        }

        if (exitingMembers == null) {
            exitingMembers = new ArrayList<>();
        }

        // Only non-empty ids are kept; they are later compared with contact usernames, so a member
        // with no id is not treated as existing.
        for (GroupUserInfo curUserInfo : existedMemberlist) {
            String huanXinId = curUserInfo.getHuanXinId();
            if (!TextUtils.isEmpty(huanXinId)) {
                exitingMembers.add(huanXinId);
            }
        }


        final List<EaseUser> alluserList = new ArrayList<EaseUser>();
        // Drops the four placeholder entries by username so only real contacts get a checkbox.
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            if (!user.getUsername().equals("item_new_friends") && !user.getUsername().equals("item_groups")
                    && !user.getUsername().equals("item_chatroom") && !user.getUsername().equals("item_robots"))
                alluserList.add(user);
        }

        // 对list进行排序
        Collections.sort(alluserList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {

                // Rows group by initial letter with ties broken by nickname, and "#" sorts after
                // every other initial. For example "B" against "#" returns -1, so B comes first,
                // while "A" against "B" falls to a plain string comparison.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter()))
                    return lhs.getNick().compareTo(rhs.getNick());
                else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });

        listView = (ListView) findViewById(com.photoselector.R.id.list);
        // The adapter sizes its checked array from this list once, at construction, so list
        // positions and array slots line up one to one.
        contactAdapter = new PickContactAdapter(this, R.layout.em_row_contact_with_checkbox, alluserList);
        listView.setAdapter(contactAdapter);
        ((EaseSidebar) findViewById(com.photoselector.R.id.sidebar)).setListView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggling fires the checkbox's change listener, which updates the adapter's
                // array.
                CheckBox checkBox = (CheckBox) view.findViewById(com.photoselector.R.id.checkbox);
                checkBox.toggle();

            }
        });
    }

    public void save(View v) {
        // The dialog is built once and reused on later saves; it cannot be dismissed by back or by
        // touching outside.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(GroupPickContactsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
        // The builders are fields reused across saves, so they are emptied first; otherwise a
        // second save would append onto the first one's ids and name.
        if (mHuanXinIdBuilder.length() > 0)
            mHuanXinIdBuilder.delete(0, mHuanXinIdBuilder.length());

        if (mUserIdBuilder.length() > 0)
            mUserIdBuilder.delete(0, mUserIdBuilder.length());

        if (mGroupNameBuilder.length() > 0)
            mGroupNameBuilder.delete(0, mGroupNameBuilder.length());

        getToBeAddMembers();


    }

    /**
     * For each checked row whose username is not an existing member, appends its user id and
     * username to comma-separated builders and collects the username. The draft name starts with
     * the current user's nickname and a comma, then takes the first two new picks only. For
     * example picking A, B and C yields ids "a,b,c" and the name "Me,A,B".
     */
    private List<String> getToBeAddMembers() {
        List<String> members = new ArrayList<String>();

        mGroupNameBuilder.append(BaseInfo.getInstance().getmUserInfo().getNickname());
        mGroupNameBuilder.append(",");

        int length = contactAdapter.isCheckedArray.length;
        // tmpStr is empty until the first pick and a comma after it, so no builder starts with a
        // separator.
        String tmpStr = "";
        int tmpCount = 0;
        for (int i = 0; i < length; i++) {
            EaseUser toBeAddUser = contactAdapter.getItem(i);
            String username = toBeAddUser.getUsername();
            if (contactAdapter.isCheckedArray[i] && !exitingMembers.contains(username)) {
                mUserIdBuilder.append(tmpStr).append(toBeAddUser.getUserId());

                mHuanXinIdBuilder.append(tmpStr).append(toBeAddUser.getUsername());

                if (tmpCount < 2) {
                    mGroupNameBuilder.append(tmpStr).append(toBeAddUser.getNickName());
                }
                members.add(username);

                tmpCount++;
                tmpStr = SPLIT;
            }
        }
        return members;
    }

    /**
     * 返回
     *
     * @param view
     */
    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Adds per-position checked state, gray checkboxes for existing members, and an optional
     * single-choice mode to the contact adapter.
     */
    private class PickContactAdapter extends EaseContactAdapter {

        /**
         * Indexed by list position; each slot is written by its row's checkbox listener and read
         * back when the row is redrawn or saved.
         */
        private boolean[] isCheckedArray;

        public PickContactAdapter(Context context, int resource, List<EaseUser> objects) {
            super(context, resource, objects);
            isCheckedArray = new boolean[objects.size()];
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            final String username = getItem(position).getUsername();
            final CheckBox checkBox = (CheckBox) view.findViewById(com.photoselector.R.id.checkbox);
            ImageView iv_avatar = (ImageView) view.findViewById(com.photoselector.R.id.avatar);
            TextView tv_name = (TextView) view.findViewById(com.photoselector.R.id.name);
            if (checkBox != null) {

                if (exitingMembers != null && exitingMembers.contains(username)) {
                    checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_gray_selector);
                } else {
                    checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_selector);
                }

                // 选择框checkbox
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // An existing member cannot be unchecked: the box snaps back to checked
                        // and its slot stays true.
                        if (exitingMembers.contains(username)) {
                            isChecked = true;
                            checkBox.setChecked(true);
                        }

                        isCheckedArray[position] = isChecked;

                        //如果点击的是单选，则单选的对象不变，其余对象不选中
                        if (isSignleChecked && isChecked) {
                            for (int i = 0; i < isCheckedArray.length; i++) {
                                if (i == position)
                                    continue;
                                isCheckedArray[i] = false;
                            }

                            contactAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Recycled views keep the previous row's checkbox state, so it is restored from
                // the array here; existing members are forced to true in both places.
                if (exitingMembers.contains(username)) {
                    checkBox.setChecked(true);
                    isCheckedArray[position] = true;
                } else {
                    checkBox.setChecked(isCheckedArray[position]);
                }
            }
            return view;
        }

    }


}
