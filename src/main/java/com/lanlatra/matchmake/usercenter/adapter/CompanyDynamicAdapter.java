/*
 * Shows a history timeline, handing most of each row's binding to one shared DynamicItemAdapter.
 * It adds a year header and a month-day label to the first row seen for each year and each date.
 * Those headers come from lists that record, for each year and each date string, the position at
 * which it was first bound. The lists grow as getView runs and are never cleared in this class, so
 * which row carries a header depends on the order rows are bound. Row taps reach the item
 * adapter's listener through clickWatchComment.
 */
package com.lanlatra.matchmake.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.NinePicView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.dynamic.DynamicItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyDynamicAdapter extends BaseAdapter {

    /**
     * Created once in the constructor and shared by every row.
     */
    DynamicItemAdapter itemAdapter;
    private List<TimelineMap> data;
    /**
     * years and yearsindex are parallel lists: years.get(i) was first bound at position
     * yearsindex.get(i).
     */
    private ArrayList<String> years = new ArrayList<String>();
    private ArrayList<Integer> yearsindex = new ArrayList<Integer>();
    /**
     * Holds whole date strings rather than months, so a new entry starts for each distinct day;
     * monthindex runs parallel to it as yearsindex does to years.
     */
    private ArrayList<String> month = new ArrayList<String>();
    private ArrayList<Integer> monthindex = new ArrayList<Integer>();
    private Context context;

    public CompanyDynamicAdapter(Context context, List<TimelineMap> dataList) {
        this.context = context;
        this.data = dataList;
        itemAdapter = new DynamicItemAdapter(context);
    }

    /**
     * The listener is stored on the item adapter, which reads it again for each row click.
     */
    public void setItemAdapterListenser(DynamicItemAdapter.DynamicItemAdapterListenser itemAdapterListenser) {
        if (itemAdapter != null) {
            itemAdapter.setItemAdapterListenser(itemAdapterListenser);
        }
    }

    public void setHttpProxy(HttpProxy httpProxy) {
        itemAdapter.setHttpProxy(httpProxy);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.history_dynamic_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        if (position >= 0 && position < data.size()) {
            TimelineMap timeline = data.get(position);
            holder.photos_line.setTag("HISTORY_DYNAMIC");
            // Passes this layout's views into their slots of initView and null for every slot this
            // row does not fill.
            itemAdapter.initView(position, timeline, null, null, null, null, holder.dynamic_comment, null,
                    holder.dynamic_title, holder.history_detail, holder.dynamic_time, holder.dynamic_delete, holder.dynamic_like, holder.photos_line,
                    holder.comment_contain, null, null, null, null, null, null, null, null, null, null, holder.shareLine, null, null);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched when the tap happens, so one set later still
                    // applies.
                    itemAdapter.getItemAdapterListenser().clickWatchComment(position);
                }
            });
            // Takes the text before the first space of createTime and splits it on "-". strings[0]
            // is treated as the year, and indexes 1 and 2 of the same split serve as month and day
            // below.
            String time = timeline.getTimeline().getCreateTime().split(" ")[0];
            String[] strings = time.split("-");
            // Reset on each bind for recycled views. Year and divider are GONE and take no space,
            // while the month label is INVISIBLE and keeps its width so the rows stay aligned.
            holder.history_year.setVisibility(View.GONE);
            holder.history_divider.setVisibility(View.GONE);
            holder.history_month.setVisibility(View.INVISIBLE);
            // Identity type 3 shows the history_tuan label; every other type hides it.
            if (timeline.getTimeline().getIdentityType() == 3) {
                holder.history_tuan.setVisibility(View.VISIBLE);
            } else {
                holder.history_tuan.setVisibility(View.GONE);
            }
            // Example: if rows 0 and 1 share one year and row 2 has another, binding them in order
            // 0, 1, 2 gives yearsindex [0, 2], so rows 0 and 2 show the header with "年" appended.
            if (!years.contains(strings[0])) {
                years.add(strings[0]);
                yearsindex.add(position);
            }
            if (yearsindex.contains(position)) {
                holder.history_year.setVisibility(View.VISIBLE);
                holder.history_divider.setVisibility(View.VISIBLE);
                int i = yearsindex.indexOf(position);
                holder.history_year.setText(years.get(i) + "年");
            }
            // Same first-seen rule, applied to the full date.
            if (!month.contains(time)) {
                month.add(time);
                monthindex.add(position);
            }
            if (monthindex.contains(position)) {
                holder.history_month.setVisibility(View.VISIBLE);
                int i = monthindex.indexOf(position);
                String[] monthtime = month.get(i).split("-");
                // Shows the month and day parts as month + "月" + day + "日".
                holder.history_month.setText(monthtime[1] + "月" + monthtime[2] + "日");
            }
        }
        return view;
    }

    /**
     * Finds each child view once per inflated row, so rows that are reused skip the lookups.
     */
    class ViewHolder {
        private View view;
        TextView dynamic_id_type;
        View dynamic_auth;
        private NinePicView photos_line;
        private HorizontalScrollView horizontalScrollView;
        private TextView dynamic_delete;
        private TextView dynamic_like;
        private TextView dynamic_time;
        private TextView dynamic_comment;
        private TextView history_tuan;
        private LinearLayout comment_contain;
        private TextView history_detail;
        private TextView dynamic_title;
        private TextView history_year;
        private TextView history_month;
        private View history_divider;
        private LinearLayout shareLine;
        public ViewHolder(View convertView) {
            this.view = convertView;
            dynamic_comment = (TextView) view.findViewById(R.id.history_comment);
            dynamic_title = (TextView) view.findViewById(R.id.history_content);
            dynamic_time = (TextView) view.findViewById(R.id.history_time);
            history_tuan = (TextView) view.findViewById(R.id.history_tuan);
            dynamic_delete = (TextView) view.findViewById(R.id.history_delete);
            dynamic_like = (TextView) view.findViewById(R.id.history_like);
            comment_contain = (LinearLayout) view.findViewById(R.id.history_comment_contain);
            photos_line = (NinePicView) view.findViewById(R.id.history_photos);
            history_detail = (TextView) view.findViewById(R.id.history_detail);
            horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
            history_year = (TextView) view.findViewById(R.id.history_year);
            history_month = (TextView) view.findViewById(R.id.history_month);
            history_divider = view.findViewById(R.id.history_divider);
            shareLine = (LinearLayout) view.findViewById(R.id.historyshareline);
            dynamic_id_type = (TextView) view.findViewById(R.id.dynamic_id_type);
            dynamic_auth = view.findViewById(R.id.dynamic_auth);
        }
    }
}
