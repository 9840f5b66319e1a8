/*
 * Shows either groups or group members in the same row layout, chosen by type. Type 0 takes names
 * and pictures from the MyGroupInfo list; any other value takes them from the GroupUserInfo list.
 * Only the list for the chosen mode is read, so the other may be null. Row taps report only the
 * position to a clickItemMyGroupListenser.
 */
package com.lanlatra.matchmake.message.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.CircleImageView;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;

import java.util.ArrayList;

public class MyGroupOrMemberAdapter extends RecyclerView.Adapter<MyGroupOrMemberAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<MyGroupInfo> mygroups;
    private int type = 0;// 0 mygroup 1.mymemeber
    private ArrayList<GroupUserInfo> groupsuserinfo;
    private Context context;
    private int layoutResId;

    public MyGroupOrMemberAdapter(ArrayList<GroupUserInfo> groupsuserinfo, ArrayList<MyGroupInfo> mygroups, Context context, int type) {
        // Defaults the row layout to em_row_group.
        this(groupsuserinfo, mygroups, context, type, R.layout.em_row_group);
    }

    /**
     * Set through the setter below; the row click handler calls it with no check, so it must be
     * set before any row is tapped.
     */
    private clickItemMyGroupListenser clickItemMyGroupListenser;


    public void setClickItemMyGroupListenser(MyGroupOrMemberAdapter.clickItemMyGroupListenser clickItemMyGroupListenser) {
        this.clickItemMyGroupListenser = clickItemMyGroupListenser;
    }

    public MyGroupOrMemberAdapter(ArrayList<GroupUserInfo> groupsuserinfo, ArrayList<MyGroupInfo> mygroups, Context context, int type, int layoutResId) {
        this.groupsuserinfo = groupsuserinfo;
        this.mygroups = mygroups;
        this.context = context;
        this.type = type;
        this.layoutResId = layoutResId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A layout id of 0 or below falls back to em_row_group.
        if (layoutResId > 0) {
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.em_row_group, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyGroupOrMemberAdapter.ViewHolder holder, final int position) {
        String name;
        // Group mode shows the group name and picture with the group placeholder; member mode
        // shows the group nickname and portrait with the head placeholder.
        if (type == 0) {
            name = mygroups.get(position).getGroupName();
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mygroups.get(position).getPicPath()), holder.image, R.mipmap.group);
        } else {
            name = groupsuserinfo.get(position).getGroupNickName();
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(groupsuserinfo.get(position).getPortraitUrl()), holder.image,  R.mipmap.head);
        }
        holder.name.setText(name);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the value from bind time, so callers range-check it against their
                // list, which may have changed since.
                clickItemMyGroupListenser.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts from the same list that onBindViewHolder reads for this type, so item counts and
        // bound rows stay in step.
        if (type == 0) {
            return mygroups.size();
        } else {
            return groupsuserinfo.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        CircleImageView image;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Any layout passed in must use a CircleImageView for the avatar, or this cast fails.
            image = (CircleImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    public interface clickItemMyGroupListenser {
        void clickItem(int position);
    }
}
