/*
 * Adds a checkbox to each row of the contact list adapter for picking contacts. Checked states
 * live in isCheckedArray, indexed by list position and sized from the user list at construction.
 * Rows for existing members are always forced to checked. Each getView sets a new checkbox
 * listener so that a tap writes its state into the array, and in single mode a new check clears
 * every other entry.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.easeui.domain.EaseUser;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.message.adapter.EaseContactAdapter;

import java.util.List;

/**
 * 选人的adapter
 *
 */
public class PickContactAdapter extends EaseContactAdapter {

    /**
     * Public so callers can read the selection afterwards. Its length is fixed at construction, so
     * the user list must not grow after that.
     */
    public boolean[] isCheckedArray;

    private boolean isSignleChecked;

    List<String> exitingMembers;

    private final List<EaseUser> userList;

    public PickContactAdapter(Context context, int resource, List<EaseUser> users, List<String> exits) {
        super(context, resource, users);
        isCheckedArray = new boolean[users.size()];
        exitingMembers = exits;
        userList = users;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final View view = super.getView(position, convertView, parent);
        final String username = userList.get(position).getUsername();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        TextView name = (TextView) view.findViewById(R.id.name);


        if (checkBox != null) {
            // The listener is replaced before setChecked below, so the listener of a recycled view
            // cannot write to its old position. The setChecked call also passes through the new
            // listener and records the state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCheckedArray[position] = isChecked;

                    if (isSignleChecked) {
                        if (isChecked) {
                            // Single mode clears only the array and leaves the other on-screen
                            // checkboxes alone; they show the cleared state when they are next
                            // bound.
                            for (int i = 0; i < isCheckedArray.length; i++) {
                                if (i != position) {
                                    isCheckedArray[i] = false;
                                }
                            }
                        }
                    }
                }
            });
            //group members reset selected status
            //群成员重新为选中状态，
            if (exitingMembers.contains(username)) {
                // Existing members are always shown and recorded as checked, whatever was tapped
                // before.
                checkBox.setChecked(true);
                isCheckedArray[position] = true;
            } else {
                checkBox.setChecked(isCheckedArray[position]);
            }
        }

        return view;
    }
}
