/*
 * Lists group members in a RecyclerView, one avatar per row. Each row inflates item_user_head, and
 * the ViewHolder binds its two image views through ButterKnife. Binding a row loads the member's
 * circular portrait and shows the VIP badge only for members flagged as VIP. The member list is
 * kept by reference and never copied, so the caller must notify the adapter after changing it.
 */
package com.lanlatra.matchmake.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;

import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.ViewHolder> {
    private final Context mContext;
    private final List<GroupUserInfo> activeMembers;

    public HeadAdapter(Context mContext,List<GroupUserInfo> activeMembers) {
        this.mContext = mContext;
        this.activeMembers = activeMembers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without adding it to the parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_head, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupUserInfo userItem = activeMembers.get(position);
        // A VIP flag of 1 shows the badge, and 0 or any other value hides it. Hiding in every
        // other case also clears a badge left visible on a recycled row.
        if (1 == userItem.getIsVIPUser()){
            holder.mVipIV.setVisibility(View.VISIBLE);
        }else if (userItem.getIsVIPUser() == 0){
            holder.mVipIV.setVisibility(View.GONE);
        }else {
            holder.mVipIV.setVisibility(View.GONE);
        }
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userItem.getPortraitUrl()), holder.mHeadIV,R.mipmap.head);
    }

    @Override
    public int getItemCount() {
        return activeMembers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView mHeadIV;
        @BindView(R.id.img_vip_logo)
        ImageView mVipIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
