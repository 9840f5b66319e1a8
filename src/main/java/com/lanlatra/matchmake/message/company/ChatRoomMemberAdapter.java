/*
 * Binds group chat members to rows showing an avatar, a display name and a fixed description, and
 * opens a user profile when a row is tapped. The display name falls back from group nickname to
 * nickname to member number. Tapping the logged-in user's own row opens UserInfoActivity with no
 * target id; any other row passes the member's id as toUserId.
 */
package com.lanlatra.matchmake.message.company;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;

public class ChatRoomMemberAdapter extends RecyclerView.Adapter<ChatRoomMemberAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<GroupUserInfo> groupsuserinfo;
    private clickItemMyGroupListenser clickItemMyGroupListenser;

    public void setClickItemMyGroupListenser(ChatRoomMemberAdapter.clickItemMyGroupListenser clickItemMyGroupListenser) {
        this.clickItemMyGroupListenser = clickItemMyGroupListenser;
    }

    /**
     * Keeps the given list itself rather than a copy. getItemCount reads its size, so changes made
     * by the caller show up after a notify call.
     */
    public ChatRoomMemberAdapter(ArrayList<GroupUserInfo> groupsuserinfo, Context context) {
        this.groupsuserinfo = groupsuserinfo;
        this.context = context;
    }

    @Override
    public ChatRoomMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_room_member, parent, false);
        return new ChatRoomMemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatRoomMemberAdapter.ViewHolder holder, final int position) {

        // The group nickname is used whenever it is non-null, even if empty. The nickname is used
        // only when non-empty; otherwise the member number is used. Example: group nickname null
        // and nickname "" gives the member number.
        String name = null;
        if (groupsuserinfo.get(position).getGroupNickName() != null) {
            name = groupsuserinfo.get(position).getGroupNickName();
        } else {
            if (!TextUtils.isEmpty(groupsuserinfo.get(position).getNickname())) {
                name = groupsuserinfo.get(position).getNickname();
            } else {
                name = groupsuserinfo.get(position).getMemberNo();
            }
        }

        String url = groupsuserinfo.get(position).getPortraitUrl();
        holder.description.setText("公司");
        holder.name.setText(name);
        // The shared row layout's agree and refuse buttons are always hidden for member rows.
        holder.agree.setVisibility(View.GONE);
        holder.refuse.setVisibility(View.GONE);
        // The portrait URL is passed through toCirclePicUrl, with R.mipmap.head as the fallback
        // image.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(url), holder.image, R.mipmap.head);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls equals on the logged-in user's id, so that id must be non-null; a null
                // member id simply counts as another user.
                if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(groupsuserinfo.get(position).getUserId())) {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("toUserId", groupsuserinfo.get(position).getUserId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupsuserinfo.size();
    }

    public interface clickItemMyGroupListenser {
        void clickItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView image;
        TextView name, agree,
                refuse, description;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            image = (ImageView) view.findViewById(R.id.img_avatar);
            name = (TextView) view.findViewById(R.id.txtView_name);
            agree = (TextView) view.findViewById(R.id.btn_agree);
            refuse = (TextView) view.findViewById(R.id.btn_refuse);
            description = (TextView) view.findViewById(R.id.txtView_description);

        }
    }
}
