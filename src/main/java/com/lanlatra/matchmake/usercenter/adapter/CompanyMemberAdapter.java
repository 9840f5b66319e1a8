/*
 * Shows company members as avatar rows in a RecyclerView backed by the list handed to the
 * constructor. onCreateViewHolder makes the adapter itself the click listener of each row.
 * onBindViewHolder loads the avatar and stores the row position as the view's tag. onClick reads
 * that tag back and passes it to the listener set with setOnItemClickListener.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.usercenter.item.MemberContent;

import java.util.ArrayList;

/**
 * 企业成员
 */

public class CompanyMemberAdapter extends RecyclerView.Adapter<CompanyMemberAdapter.ViewHolder> implements View.OnClickListener{

    private MemberContent.MemberItem mMemberItem;
    private Context mContext;
    private final ArrayList<MemberContent.MemberItem> mMemberItems;
    MyItemClickListener mLisener = null;

    public CompanyMemberAdapter(Context context, ArrayList<MemberContent.MemberItem> items) {
        mContext = context;
        mMemberItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        // One listener, the adapter itself, serves every row. Clicks are forwarded with the position
        // tagged on the row when it is bound.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mMemberItems.get(position);
        // Overwritten on every bind and only meaningful during the current bind.
        mMemberItem = mMemberItems.get(position);

        // The avatar path is turned into a circle-picture URL by WebAddressAdapter, and head_t is
        // the default image.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(mMemberItem.getHeadFilePath()),holder.mHeadIV, R.mipmap.head_t);
        new CommonUtils();

        // onClick casts this tag to Integer, so it must be set before a row can be clicked;
        // binding happens before a row is shown.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    // 重写OnClick方法
    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped.
        if(null != mLisener){
            mLisener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mLisener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private final ImageView mHeadIV;
        private final TextView mNameTV;
        public MemberContent.MemberItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mHeadIV = (ImageView) view.findViewById(R.id.im_iv_head);
            mNameTV = (TextView) view.findViewById(R.id.im_tv_name);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNameTV.getText() + "'";
        }
    }

    public interface MyItemClickListener{
        public void onItemClick(View v, int postion);
    }
}
