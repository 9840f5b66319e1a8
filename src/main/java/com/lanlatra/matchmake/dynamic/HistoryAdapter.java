/*
 * Shows the user's timeline history as RecyclerView rows, handing most of each row's filling to
 * one shared DynamicItemAdapter. initView receives this layout's views and null for the slots it
 * lacks. This adapter itself adds year and date headers by comparing each row's creation date with
 * the row above, plus a badge for identity type 3. The listener and HttpProxy setters forward to
 * the item adapter. Row taps call that adapter's listener without a null check, so
 * setItemAdapterListenser must run before any row is tapped.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.NinePicView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.util.http.HttpProxy;

import java.util.List;

public class HistoryAdapter extends UltimateViewAdapter<HistoryAdapter.ViewHolder> {

    private List<TimelineMap> data;
    private Context context;

    public HistoryAdapter(Context context, List<TimelineMap> data) {
        this.context = context;
        this.data = data;
        // One DynamicItemAdapter serves every row and is given this adapter as its second
        // argument.
        this.itemAdapter = new DynamicItemAdapter(context, this);
    }

    DynamicItemAdapter itemAdapter;

    public void setItemAdapterListenser(DynamicItemAdapter.DynamicItemAdapterListenser itemAdapterListenser) {
        if (itemAdapter != null) {
            itemAdapter.setItemAdapterListenser(itemAdapterListenser);
        }
    }

    public void setHttpProxy(HttpProxy httpProxy) {
        itemAdapter.setHttpProxy(httpProxy);
    }


    @Override
    public HistoryAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_dynamic_item, parent, false);

        return new HistoryAdapter.ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Null and empty lists both report 0 rows.
        if (data != null && data.size() != 0)
            return data.size();
        else
            return 0;
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, int position) {
        // Positions outside the list are skipped without touching the holder.
        if (position >= 0 && position < data.size()) {
            final TimelineMap timeline = data.get(position);
            // The photo grid is tagged HISTORY_DYNAMIC before initView receives it.
            holder.photos_line.setTag("HISTORY_DYNAMIC");
            // Arguments are positional view slots of initView; a slot this row layout has no view
            // for gets null.
            itemAdapter.initView(position, timeline, null, null, null, null,
                    holder.dynamic_comment, null, holder.dynamic_title
                    , holder.history_detail, holder.dynamic_time, holder.dynamic_delete, holder.dynamic_like,
                    holder.photos_line, holder.comment_contain, null, null, null, null, null, null, null,
                    null, null, null, holder.shareLine
                    , null, null);


            //跳转到动态评论
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time and handed to the listener as the row
                    // index.
                    itemAdapter.getItemAdapterListenser().clickWatchComment(position);
                }
            });
            // createTime must read like "YYYY-MM-DD hh:mm:ss": the part before the space, split on
            // dashes, gives year, month and day at indexes 0, 1 and 2. Fewer than three parts
            // throws.
            String time = timeline.getTimeline().getCreateTime().split(" ")[0];
            String[] strings = time.split("-");
            // Holders are recycled, so all headers are reset before deciding; the date stays
            // INVISIBLE rather than GONE, so rows keep their alignment.
            holder.history_year.setVisibility(View.GONE);//默认都不显示年
            holder.history_divider.setVisibility(View.GONE);//默认都不显示年下面的分割线
            holder.history_month.setVisibility(View.INVISIBLE);//默认都不显示月
            // Identity type 3 shows the history_tuan badge; any other value hides it.
            if(timeline.getTimeline().getIdentityType() == 3){
                holder.history_tuan.setVisibility(View.VISIBLE);
            }else{
                holder.history_tuan.setVisibility(View.GONE);
            }
            // The first row of a year in the data owns that year's header.
            String prev = position > 0 ? data.get(position - 1).getTimeline().getCreateTime().split(" ")[0] : null;
            // Headers compare only with the row above, so the list must be date-ordered for
            // grouping. For rows X-03-05, X-03-05, X-02-10 and Y-12-01, the first shows year and
            // date, the second neither, the third only its date, and the fourth both.
            if (prev == null || !prev.split("-")[0].equals(strings[0])){//有这年  index 记录有年的资格
                holder.history_year.setVisibility(View.VISIBLE);
                holder.history_divider.setVisibility(View.VISIBLE);
                holder.history_year.setText(strings[0] + "年");
            }
            if (prev == null || !prev.equals(time)) {//有这个月 那么相等就固定显示一次
                holder.history_month.setVisibility(View.VISIBLE);
                // The label shows month and day, such as "03月05日".
                holder.history_month.setText(strings[1] + "月" + strings[2] + "日");
            }
        }
    }

    /**
     * No header holder is built; this returns null, and onBindHeaderViewHolder below does nothing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Fields use the dynamic_ names of initView's slots, while the resource ids use the history_
     * prefix of this layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView dynamic_comment;
        private TextView dynamic_title, dynamic_time, dynamic_delete, dynamic_like;
        private LinearLayout comment_contain;
        private NinePicView photos_line;
        private TextView history_detail;
        private HorizontalScrollView horizontalScrollView;
        private TextView history_year, history_month;
        private View history_divider;
        private LinearLayout shareLine;
        TextView dynamic_id_type;
        View dynamic_auth;
        private TextView history_tuan;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            dynamic_comment = (TextView) itemView.findViewById(R.id.history_comment);
            dynamic_title = (TextView) itemView.findViewById(R.id.history_content);
            dynamic_time = (TextView) itemView.findViewById(R.id.history_time);
            history_tuan = (TextView) itemView.findViewById(R.id.history_tuan);
            dynamic_delete = (TextView) itemView.findViewById(R.id.history_delete);
            dynamic_like = (TextView) itemView.findViewById(R.id.history_like);
            comment_contain = (LinearLayout) itemView.findViewById(R.id.history_comment_contain);
            photos_line = (NinePicView) itemView.findViewById(R.id.history_photos);
            history_detail = (TextView) itemView.findViewById(R.id.history_detail);
            horizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
            history_year =(TextView)itemView.findViewById(R.id.history_year);
            history_month = (TextView)itemView.findViewById(R.id.history_month);
            history_divider = itemView.findViewById(R.id.history_divider);
            shareLine = (LinearLayout) itemView.findViewById(R.id.historyshareline);
            dynamic_id_type = (TextView) itemView.findViewById(R.id.dynamic_id_type);
            dynamic_auth = itemView.findViewById(R.id.dynamic_auth);
        }
    }
}
