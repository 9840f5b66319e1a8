/*
 * Lets the user tick contacts and returns the choice to the caller. findViews takes the chat
 * helper's contact list, drops four special entries, and sorts the rest by initial letter with "#"
 * last, then by nick. It passes them, together with the usernames already in the group, to
 * PickContactAdapter, whose isCheckedArray holds one flag per row. When a view with id
 * toolbar_right is clicked, onClick builds comma-joined ids, "、"-joined nicknames and a username
 * list from those flags and finishes with RESULT_OK.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.easemob.chatuidemo.DemoHelper;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.widget.EaseSidebar;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.PickContactAdapter;
import com.lanlatra.matchmake.common.ToolBarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * select friends from the existing contacts
 * 
 */
public class ChooseFriendsActivity extends ToolBarActivity implements View.OnClickListener {

	private PickContactAdapter contactAdapter;
	/**
	 * Joins user ids in getFrienduIds.
	 */
	private static final String SPLIT = ",";
	/**
	 * Joins nicknames in getFriendsName.
	 */
	private static final String SPLIT_NAME = "、";

	/**
	 * Usernames received in the "exitingMembers" extra and passed to the adapter; onClick returns
	 * the ticked usernames under the same key.
	 */
	ArrayList<String> exitingMembers;

	@Override
	public void initView() {
		setContentView(R.layout.activity_choose_friends);

		// Unchecked cast of the serializable extra; a missing extra gives null, which is replaced
		// by an empty list so the adapter always gets a list.
		exitingMembers = (ArrayList<String>)getIntent().getSerializableExtra("exitingMembers");
		if(exitingMembers==null)
			exitingMembers = new ArrayList<String>();
		
		findViews();

	}

	private void findViews() {
		getMTitleTV().setText("邀请好友");
		getMLeftBTN().setText("确定");
		getMLeftBTN().setOnClickListener(this);
		
		List<EaseUser> alluserList = new ArrayList<EaseUser>();
		// Entries whose usernames are item_new_friends, item_groups, item_chatroom or item_robots
		// are skipped, so only real contacts can be ticked.
		for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
			if (!user.getUsername().equals("item_new_friends") & 
					!user.getUsername().equals("item_groups")& !user.getUsername().equals("item_chatroom")&!user.getUsername().equals("item_robots"))
				alluserList.add(user);
		}

		// sort and set to list view.
		Collections.sort(alluserList, new Comparator<EaseUser>() {

			@Override
			public int compare(EaseUser lhs, EaseUser rhs) {
				if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
					return lhs.getNick().compareTo(rhs.getNick());
				} else {
					if ("#".equals(lhs.getInitialLetter())) {
						return 1;
					} else if ("#".equals(rhs.getInitialLetter())) {
						return -1;
					}
					return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
				}

			}
		});

		listView = (ListView) findViewById(R.id.listview);
		contactAdapter = new PickContactAdapter(this, R.layout.em_row_contact_with_checkbox,
				alluserList, exitingMembers);
		listView.setAdapter(contactAdapter);

		final EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
		// The sidebar is bound to the list so it can move the list to a letter section.
		sidebar.setListView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
				// A row tap toggles that row's checkbox, and then the adapter is told to redraw.
				checkBox.toggle();
				contactAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void bindView() {

	}

	@Override
	public void initVar(Bundle savedInstanceState) {

	}

	private ListView listView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolbar_right:
			Intent intent=new Intent();
			intent.putExtra("frienduIds", getFrienduIds());
			intent.putExtra("friendssName", getFriendsName());
			// The ticked usernames go back under the same key the screen received.
			intent.putExtra("exitingMembers",getToBeAddMembers());			
			setResult(RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}

	}
	
	/**
	 * 获取选中的成员
	 * @return
	 */
	private ArrayList<String> getToBeAddMembers(){
		ArrayList<String> members = new ArrayList<String>();
		// Walks every index of isCheckedArray and reads the matching adapter item, so the array
		// length must not exceed the adapter's item count.
		int length = contactAdapter.isCheckedArray.length;
		for(int i = 0; i < length; i++){
			EaseUser easeUser = contactAdapter.getItem(i);
			String username = easeUser.getUsername();
			if(contactAdapter.isCheckedArray[i]){
				members.add(username);
			}
		}
		return members;
	}

	/**
	 * 按需要拼成 "," 分隔符号 的id串，若为空传“”
	 * 
	 * @return
	 */
	private String getFrienduIds() {
		// Starts empty, so no ticks yield "". Example: ticked ids 5 and 9 give "5" and then "5,9",
		// because tmpSplit becomes "," only after the first match.
		String frienduIds = "";
		int length = contactAdapter.isCheckedArray.length;
		String tmpSplit = "";
		int k = 0;
		for (int i = 0; i < length; i++) {
			EaseUser easeUser = contactAdapter.getItem(i);
			String userId = easeUser.getUserId();
			if (contactAdapter.isCheckedArray[i]) {
				frienduIds = frienduIds + tmpSplit + easeUser.getUserId();
				k++;
				tmpSplit = SPLIT;
			}
		}
		return frienduIds;
	}

	/**
	 * 按需要拼成 "、" 分隔符号 的Name串 若为空传“”
	 * 
	 * @return
	 */
	private String getFriendsName() {
		// Same joining as for ids but with "、": ticked nicknames Ann and Bo give "Ann、Bo".
		String friendsName = "";
		int length = contactAdapter.isCheckedArray.length;
		String tmpSplit = "";
		int k = 0;
		for (int i = 0; i < length; i++) {
			EaseUser easeUser = contactAdapter.getItem(i);
			String userId = easeUser.getUserId();
			if (contactAdapter.isCheckedArray[i]) {
				friendsName = friendsName + tmpSplit + easeUser.getNickName();
				k++;
				tmpSplit = SPLIT_NAME;
			}
		}
		return friendsName;
	}
}
