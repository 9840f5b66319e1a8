/*
 * Shows a ranked list of people, each row with a rank number, nickname, total amount and portrait.
 * The rank is the row position plus one, so the order of the list as given by the caller is the
 * ranking. The first ten rows get a ranking badge and the theme color for the number, while later
 * rows get the hint color. Taps report the position and entry id to the listener set with
 * setmListenr.
 */
package com.lanlatra.matchmake.hn.vendor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.vendor.item.HnAccountDetailItem;

import java.util.List;

public class HnRewordsPeopleAdapter extends UltimateViewAdapter<HnRewordsPeopleAdapter.ViewHolder> {
    private setOnItemClickListenr mListenr;
    private Context context;
    private final List<HnAccountDetailItem> list;

    public com.lanlatra.matchmake.hn.vendor.adapter.HnRewordsPeopleAdapter.setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(com.lanlatra.matchmake.hn.vendor.adapter.HnRewordsPeopleAdapter.setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    public HnRewordsPeopleAdapter(Context context, List<HnAccountDetailItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_reword_people_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public long generateHeaderId(int i) {
        // All rows share header id 0, and no header holder is built or bound below.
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
        // layout lacks the rank text view.
        if (list.size() < 1 || holder.mLevelTV == null || position >= list.size())
            return;
        // Positions 0 to 9, ranks 1 to 10, get the badge; position 10 shows rank 11 without it.
        // Both branches set the color and image so that a recycled holder loses the badge when
        // reused below the top ten.
        if (position < 10) {
            CommonUtils.displayImage("", holder.mLevelIV, R.mipmap.n14_ranking);
            holder.mLevelTV.setTextColor(context.getResources().getColor(R.color.theme_main_color));
        } else {
            holder.mLevelTV.setTextColor(context.getResources().getColor(R.color.txt_hint));
            // Passes resource 0 in place of the ranking badge.
            CommonUtils.displayImage("", holder.mLevelIV, 0);
        }

        // Appending "" turns the number into text; position 4 shows "5".
        holder.mLevelTV.setText((position + 1) + "");
        holder.mNameTV.setText(list.get(position).getNickname());
        // The amount is prefixed with the yuan sign, so a total amount of 88 shows "¥88".
        holder.mRewordsTV.setText("¥" + list.get(position).getTotalAmount());
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(list.get(position).getPortraitUrl()), holder.mHeadIV, R.mipmap.head_t);
        // Set anew on each bind; it captures this position and reports the id of the entry at that
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListenr != null) {
                    mListenr.onItemClick(position, list.get(position).getId());
                }

            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mLevelFL;
        ImageView mLevelIV;
        TextView mLevelTV;
        TextView mNameTV;
        TextView mRewordsTV;
        ImageView mHeadIV;

        public ViewHolder(View itemView) {
            super(itemView);
            mLevelFL = itemView.findViewById(R.id.hrpi_fl_level);
            mLevelIV = itemView.findViewById(R.id.hrpi_iv_level);
            mLevelTV = itemView.findViewById(R.id.hrpi_tv_level);
            mNameTV = itemView.findViewById(R.id.hrpi_tv_name);
            mRewordsTV = itemView.findViewById(R.id.hrpi_tv_rewords);
            mHeadIV = itemView.findViewById(R.id.hrpi_iv_head);
        }
    }

    /**
     * Callback for row taps, receiving the bound position and the entry's id.
     */
    public interface setOnItemClickListenr {
        void onItemClick(int pos, String id);
    }

}
