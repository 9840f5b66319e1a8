/*
 * Lists custom items as rows, each showing a circular portrait, a real name and an edit icon. The
 * caller passes the list and registers one setOnItemClickListenr through setmListenr. Tapping the
 * row calls onItemClick and tapping the edit icon calls onEditClick, both with the position and
 * the item's id. Holders are built from one row layout and rebound per position in
 * onBindViewHolder.
 */
package com.lanlatra.matchmake.hn.vendor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;

import java.util.List;

public class HnResourceAdapter extends UltimateViewAdapter<HnResourceAdapter.ViewHolder> {
    private com.lanlatra.matchmake.hn.vendor.adapter.HnResourceAdapter.setOnItemClickListenr mListenr;
    private Context context;
    private final List<CustomItem> list;

    public com.lanlatra.matchmake.hn.vendor.adapter.HnResourceAdapter.setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(com.lanlatra.matchmake.hn.vendor.adapter.HnResourceAdapter.setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    public HnResourceAdapter(Context context, List<CustomItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Skips binding when the list is empty or the position is past its end.
        if (list.size() < 1 || position >= list.size())
            return;

        // The portrait URL is converted to its circular form before loading, with head_t passed as
        // the placeholder image.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(list.get(position).getPortraitUrl()), holder.mHeadIV, R.mipmap.head_t);
        holder.mNameTV.setText(list.get(position).getRealName());

        // Both listeners are set anew on each bind and capture this bind's position, so each reads
        // the entry at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListenr != null) {
                    mListenr.onItemClick(position, list.get(position).getId());
                }
            }
        });

        // The edit icon has its own click handler, so tapping it consumes the click and reports
        // onEditClick instead of the row's onItemClick.
        holder.mEditIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListenr != null) {
                    mListenr.onEditClick(position, list.get(position).getId());
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mHeadIV;
        TextView mNameTV;
        ImageView mEditIV;

        public ViewHolder(View itemView) {
            super(itemView);
            mHeadIV = itemView.findViewById(R.id.hir_iv_head);
            mNameTV = itemView.findViewById(R.id.hir_tv_name);
            mEditIV = itemView.findViewById(R.id.hir_iv_edit);

        }
    }

    /**
     * Implementers must handle both callbacks, one for the row and one for the edit icon, each
     * receiving the position and the item id.
     */
    public interface setOnItemClickListenr {
        void onItemClick(int pos, String id);

        void onEditClick(int pos, String id);
    }

}
