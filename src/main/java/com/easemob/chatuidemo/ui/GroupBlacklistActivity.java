/*
 * Shows the group's blocked users in a list backed by the blocked field. refresh empties that
 * list, refills it from the group manager and notifies the adapter. Each tap unblocks the user at
 * that position and reloads. Both group calls run on the main thread, and a failure shows its
 * message as a toast.
 */
package com.easemob.chatuidemo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/**
 * The users kept out of the group named by "groupId"; a tap lets one back in.
 */
public class GroupBlacklistActivity extends BaseActivity {
    private String groupId;
    private final List<String> blocked = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("groupId");
        ListView listView = new ListView(this);
        // The adapter wraps this same list object, so refresh must change it in place rather than
        // replace it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, blocked);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    EMGroupManager.getInstance().unblockUser(groupId, blocked.get(position));
                    refresh();
                } catch (EaseMobException e) {
                    Toast.makeText(GroupBlacklistActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(listView);
        refresh();
    }

    private void refresh() {
        blocked.clear();
        try {
            blocked.addAll(EMGroupManager.getInstance().getBlockedUsers(groupId));
        } catch (EaseMobException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // This also runs after a failed fetch, so the list then shows empty.
        adapter.notifyDataSetChanged();
    }
}
