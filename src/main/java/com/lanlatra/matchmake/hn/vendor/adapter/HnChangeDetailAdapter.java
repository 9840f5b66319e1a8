/*
 * Renders a list of account entries as rows, each shown either as an amount credited from a person
 * or as a balance withdrawal, depending on the entry's type. The caller supplies the list and may
 * register a setOnItemClickListenr through setmListenr. Row clicks read that field at click time,
 * so a listener set after binding still receives them. onCreateViewHolder inflates the row layout,
 * ViewHolder looks up its views once, and onBindViewHolder fills them for each position. The list
 * is kept by reference, so the caller's later edits to it appear on the next rebind.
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
import com.lanlatra.matchmake.hn.vendor.item.HnAccountDetailItem;

import java.util.List;

public class HnChangeDetailAdapter extends UltimateViewAdapter<HnChangeDetailAdapter.ViewHolder> {
    /**
     * Null until setmListenr is called; the click handler checks it before every use.
     */
    private setOnItemClickListenr mListenr;
    private Context context;
    private final List<HnAccountDetailItem> list;

    public com.lanlatra.matchmake.hn.vendor.adapter.HnChangeDetailAdapter.setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(com.lanlatra.matchmake.hn.vendor.adapter.HnChangeDetailAdapter.setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    public HnChangeDetailAdapter(Context context, List<HnAccountDetailItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates against the parent without attaching, because RecyclerView adds the row to
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_item_chage_list, parent, false);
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips binding when the list is empty, when the position is past its end, or when the row
        // layout lacks the head image view.
        if (list.size() < 1 || holder.mHeadIV == null || position >= list.size())
            return;

        // Type 1 shows the person's circular portrait, the reward label and remark, a name
        // prefixed with a dash, and the amount with a plus sign in the theme color; an amount of
        // 20 reads "+20".
        if (1 == list.get(position).getType()) {
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(list.get(position).getPortraitUrl()), holder.mHeadIV, R.mipmap.head_t);
            holder.mRewordTV.setVisibility(View.VISIBLE);
            holder.mContentTV.setVisibility(View.VISIBLE);
            holder.mContentTV.setText(list.get(position).getRemark());
            holder.mNameTV.setText("-" + list.get(position).getNickname());
            holder.mMoneyTV.setText("+" + list.get(position).getAmount());
            holder.mMoneyTV.setTextColor(context.getResources().getColor(R.color.theme_main_color));
        } else {
            holder.mNameTV.setText("余额提现");
            CommonUtils.displayImage("",holder.mHeadIV,R.mipmap.n14_putforward);
            holder.mRewordTV.setVisibility(View.GONE);
            holder.mContentTV.setVisibility(View.GONE);
            holder.mMoneyTV.setText("-" + list.get(position).getAmount());
            holder.mMoneyTV.setTextColor(context.getResources().getColor(R.color.btn_self_info));
        }
        // The time text comes from the entry unchanged, for both types.
        holder.mTimeTV.setText(list.get(position).getCreateTime());

        // A new listener is set on each bind; it captures this bind's position and reports the
        // order id of the entry at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListenr != null) {
                    mListenr.onItemClick(position, list.get(position).getOrderId());
                }

            }
        });
    }

    /**
     * Holds one row's view references, looked up once per inflated row so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mHeadIV;
        TextView mRewordTV;
        TextView mContentTV;
        TextView mNameTV;
        TextView mTimeTV;
        TextView mMoneyTV;

        public ViewHolder(View itemView) {
            super(itemView);
            mHeadIV = itemView.findViewById(R.id.hicd_iv_head);
            mRewordTV = itemView.findViewById(R.id.hicd_tv_reword);
            mContentTV = itemView.findViewById(R.id.hicd_tv_content);
            mNameTV = itemView.findViewById(R.id.hicd_tv_name);
            mTimeTV = itemView.findViewById(R.id.hicd_tv_time);
            mMoneyTV = itemView.findViewById(R.id.hicl_tv_money);
        }
    }

    /**
     * Callback for row taps, receiving the bound position and the entry's order id.
     */
    public interface setOnItemClickListenr {
        void onItemClick(int pos, String id);
    }
}
