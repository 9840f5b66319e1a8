/*
 * Lists chat-room members in a RecyclerView using the same member row layout as other member
 * lists. Each row shows a display name, avatar, VIP badge, gender icon and activity number, with
 * the agree and refuse buttons hidden. Tapping a row logs an analytics event and opens a profile
 * screen directly from the adapter: members with a positive matchmaker status go to
 * HnDetailActivity, and everyone else goes to UserInfoActivity. The current user's own profile is
 * opened without a target id. The member list is kept by reference and read on every bind and
 * every click.
 */
package com.lanlatra.matchmake.activity.adapter;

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
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;

public class ChatRoomMemberAdapter extends RecyclerView.Adapter<ChatRoomMemberAdapter.ViewHolder> {

    private clickItemMyGroupListenser clickItemMyGroupListenser;
    private LayoutInflater inflater;
    private ArrayList<GroupUserInfo> groupsuserinfo;
    private Context context;

    public void setClickItemMyGroupListenser(ChatRoomMemberAdapter.clickItemMyGroupListenser clickItemMyGroupListenser) {
        this.clickItemMyGroupListenser = clickItemMyGroupListenser;
    }

    public interface clickItemMyGroupListenser {
        void clickItem(int i);
    }

    public ChatRoomMemberAdapter(ArrayList<GroupUserInfo> groupsuserinfo, Context context) {
        this.groupsuserinfo = groupsuserinfo;
        this.context = context;
    }

    @Override
    public ChatRoomMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's own context; the parent only supplies layout params, and
        // attachToRoot is false because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chat_room_member, parent, false);
        return new ChatRoomMemberAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String name;
        // Name priority is: group nickname whenever it is non-null (even an empty one is used),
        // otherwise a non-empty nickname, otherwise the member number. For example, a null group
        // nickname with nickname "Sky" shows "Sky", and a null group nickname with an empty
        // nickname shows the member number.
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
        // Every row gets the same fixed description text, whatever the member.
        holder.description.setText("公司");
        holder.name.setText(name);

        // This list shows members only, so the shared layout's agree and refuse buttons are hidden
        // on every bind.
        holder.agree.setVisibility(View.GONE);
        holder.refuse.setVisibility(View.GONE);

        CommonUtils
                .displayImage(WebAddressAdapter.toCirclePicUrl(url), holder.image, R.mipmap.head);
        final GroupUserInfo userItem = groupsuserinfo.get(position);
        // Only an isVIPUser of exactly 1 shows the badge; 0 or any other value hides it, reset on
        // each bind so recycled rows carry no stale badge.
        if (1 == groupsuserinfo.get(position).getIsVIPUser()) {
            holder.vipLogImg.setVisibility(View.VISIBLE);
        } else if (groupsuserinfo.get(position).getIsVIPUser() == 0) {
            holder.vipLogImg.setVisibility(View.GONE);
        } else {
            holder.vipLogImg.setVisibility(View.GONE);
        }

        // Sex 1 shows the male icon and 2 the female icon; any other value hides the icon
        // entirely.
        if (1 == userItem.getSex()) {
            holder.genderImg.setVisibility(View.VISIBLE);
            holder.genderImg.setImageResource(R.mipmap.male);
        } else if (2 == userItem.getSex()) {
            holder.genderImg.setVisibility(View.VISIBLE);
            holder.genderImg.setImageResource(R.mipmap.female);
        } else {
            holder.genderImg.setVisibility(View.GONE);
        }

        // The activity number label appears only for a non-empty value and is hidden otherwise, so
        // a recycled row never keeps an old number.
        if (!TextUtils.isEmpty(userItem.getActiveNumber())) {
            holder.activityNumTextView.setVisibility(View.VISIBLE);
            holder.activityNumTextView.setText(userItem.getActiveNumber());
        } else {
            holder.activityNumTextView.setVisibility(View.GONE);
        }
        //查看资料
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged before any navigation, whichever screen the tap
                // opens.
                CommonUtils.analytics(context, "ActiveReportInfo");

                // The status comes from matchmakerStatus, falling back to publicMatchmakerStatus
                // when the first is null or empty.
                String matchMakerStatus = groupsuserinfo.get(position).getMatchmakerStatus();

                if (TextUtils.isEmpty(matchMakerStatus)) {
                    matchMakerStatus = groupsuserinfo.get(position).getPublicMatchmakerStatus();
                }
                // A non-null status must be a decimal integer string, because Integer.parseInt
                // throws NumberFormatException otherwise. For example, "2" opens the matchmaker
                // detail screen, while "0" or null opens the ordinary profile.
                if (matchMakerStatus != null && Integer.parseInt(matchMakerStatus) > 0) {
                    HnDetailActivity.lunchToHnDetailActivity(context, groupsuserinfo.get(position).getUserId());
                } else {
                    // Compares against the signed-in user held by BaseInfo. The user's own profile
                    // opens with no toUserId extra, and another member's profile opens with
                    // toUserId set to that member's id.
                    if (BaseInfo.getInstance().getmUserInfo().getUserId().equals(groupsuserinfo.get(position).getUserId())) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above any existing
                        // UserInfoActivity in the task before this one is delivered, instead of
                        // stacking another copy on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("toUserId", groupsuserinfo.get(position).getUserId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupsuserinfo.size();
    }

    /**
     * Caches the row's child views once per holder so that each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView image;
        TextView name;
        TextView agree;
        TextView refuse;
        ImageView vipLogImg;
        ImageView genderImg;
        TextView activityNumTextView;
        TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            image = (ImageView) view.findViewById(R.id.img_avatar);
            name = (TextView) view.findViewById(R.id.txtView_name);
            agree = (TextView) view.findViewById(R.id.btn_agree);
            refuse = (TextView) view.findViewById(R.id.btn_refuse);
            vipLogImg = (ImageView) view.findViewById(R.id.img_vip_logo);
            genderImg = (ImageView) view.findViewById(R.id.img_gender);
            activityNumTextView = (TextView) view.findViewById(R.id.txtView_activity_num);
            description = (TextView) view.findViewById(R.id.txtView_description);
        }
    }
}
