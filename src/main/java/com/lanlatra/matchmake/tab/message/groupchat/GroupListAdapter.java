/*
 * Inflates one group row per GroupInfo, hides the row's check box, and labels the row with the
 * group name, or with the IM group id when the name is empty.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

import java.util.List;

/**
 * The user's chat groups, one row each with the group's name.
 */
public class GroupListAdapter extends ArrayAdapter<GroupInfo> {

    public GroupListAdapter(Context context, int resource, List<GroupInfo> groups) {
        super(context, resource, groups);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.em_row_group, parent, false);
        GroupInfo group = getItem(position);
        // Hidden on every bind, for recycled rows as well as new ones; the null check lets a
        // layout without a check box still work.
        View checkbox = view.findViewById(R.id.checkbox);
        if (checkbox != null) {
            checkbox.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.name)).setText(TextUtils.isEmpty(group.getGroupName())
                ? group.getHuanxinGroupId() : group.getGroupName());
        return view;
    }
}
