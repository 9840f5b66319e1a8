/*
 * Shows the members tied to an activity in a RecyclerView, one item_chat_room_member row per
 * GroupUserInfo, and passes row taps to an ItemListener supplied by the caller. onBindViewHolder
 * fills in the name, avatar, VIP badge and gender icon from the shared list. It then wires three
 * click targets (the whole row, the agree button and the refuse button) to onItemClick,
 * onAgreeMember and onDeleteMember. The list is kept by reference, so a caller that changes it
 * must notify the adapter itself. The listener can be set at any time, and until it is, taps do
 * nothing.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.active.CheckOutlineActiveReportRequest;
import com.lanlatra.matchmake.common.bean.active.DeleteOutlineActiveReportUserRequest;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;

import java.util.List;

/**
 * 活动相关成员
 */

public class ActiveMemberAdapter extends RecyclerView.Adapter<ActiveMemberAdapter.ViewHolder> {

    private String outLineActiveId;

    public void setOutLineActiveId(String outLineActiveId) {
        this.outLineActiveId = outLineActiveId;
    }

    /**
     * Callbacks for the three tap targets of a row. Each one receives the adapter position the row
     * was bound at, and onAgreeMember also receives the member object.
     */
    public interface ItemListener {
        void onItemClick(int position);

        void onAgreeMember(int position, UserInfoItem userInfoItem);

        void onDeleteMember(int position);
    }

    private ItemListener itemListener;
    CheckOutlineActiveReportRequest checkOutlineActiveReportRequest = new CheckOutlineActiveReportRequest();
    DeleteOutlineActiveReportUserRequest deleteOutlineActiveReportUserRequest = new DeleteOutlineActiveReportUserRequest();
    private HttpProxy mHttpProxy;


    /**
     * This list is public and shared with the caller, and getItemCount and every bind read it
     * directly, so its size and order define the rows.
     */
    public List<GroupUserInfo> list;
    private Context mContext;

    public ActiveMemberAdapter(Context context, List<GroupUserInfo> list) {
        super();
        mContext = context;
        this.list = list;
        mHttpProxy = new HttpProxy(context);
    }

    @Override
    public ActiveMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; the parent is
        // passed only so the XML layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room_member, parent, false);
        return new ActiveMemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GroupUserInfo mContent = list.get(position);
        // A non-empty nickname is shown; a null or empty one falls back to the member number. For
        // example, nickname "" with member number "1024" shows "1024".
        if (!TextUtils.isEmpty(mContent.getNickname())) {
            holder.mNameTV.setText(mContent.getNickname());

        } else {
            holder.mNameTV.setText(mContent.getMemberNo());
        }
        CommonUtils
                .displayImage(WebAddressAdapter.toCirclePicUrl(mContent.getPortraitUrl()), holder.mHeadCIV, R.mipmap.head);
        final GroupUserInfo userItem = mContent;
        // Only an isVIPUser of exactly 1 shows the badge, and 0 or any other value hides it. Every
        // branch sets visibility explicitly because a recycled holder keeps the state of the row
        // it showed before.
        if (1 == list.get(position).getIsVIPUser()) {
            holder.vipLogImg.setVisibility(View.VISIBLE);
        } else if (list.get(position).getIsVIPUser() == 0) {
            holder.vipLogImg.setVisibility(View.GONE);
        } else {
            holder.vipLogImg.setVisibility(View.GONE);
        }

        // Sex 1 shows the male icon and 2 the female icon; any other value hides the icon.
        // Visibility is set on every bind for the same recycling reason.
        if (1 == userItem.getSex()) {
            holder.genderImg.setVisibility(View.VISIBLE);
            holder.genderImg.setImageResource(R.mipmap.male);
        } else if (2 == userItem.getSex()) {
            holder.genderImg.setVisibility(View.VISIBLE);
            holder.genderImg.setImageResource(R.mipmap.female);
        } else {
            holder.genderImg.setVisibility(View.GONE);
        }

        //查看资料
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
        holder.mAgreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    // A GroupUserInfo is passed where the callback declares a UserInfoItem, so
                    // GroupUserInfo has to be assignable to UserInfoItem for this to compile.
                    itemListener.onAgreeMember(position, list.get(position));
                }
            }
        });
        //拒绝
        holder.mRefuseTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onDeleteMember(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binds do not repeat
     * findViewById on recycled rows.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        TextView mNameTV;
        TextView mAgreeTV;
        TextView mRefuseTV;
        ImageView mHeadCIV;
        ImageView vipLogImg;
        ImageView genderImg;
        TextView activityNumTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mNameTV = (TextView) view.findViewById(R.id.txtView_name);
            mAgreeTV = (TextView) view.findViewById(R.id.btn_agree);
            mRefuseTV = (TextView) view.findViewById(R.id.btn_refuse);
            mHeadCIV = (ImageView) view.findViewById(R.id.img_avatar);
            vipLogImg = (ImageView) view.findViewById(R.id.img_vip_logo);
            genderImg = (ImageView) view.findViewById(R.id.img_gender);
            activityNumTextView = (TextView) view.findViewById(R.id.txtView_activity_num);

        }
    }

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


}
