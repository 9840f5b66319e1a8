/*
 * Backs a location picker list in one of two modes fixed at construction. When x is 1 it shows
 * provinces with single selection; otherwise it shows city names with no selection. Selection
 * lives in IsSelected, a map from row position to flag that the province constructor seeds with
 * false. Tapping an unselected row clears every flag, sets that one and redraws all rows. Taps in
 * province mode report the position and province code to the listener set through setmListenr,
 * while city mode binds names only and attaches no tap handler.
 */
package com.lanlatra.matchmake.hn.vendor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.hn.vendor.item.HnProvinceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HnChooseAdapter extends UltimateViewAdapter<HnChooseAdapter.ViewHolder> {

    /**
     * Province rows, read only when x is 1; it starts as an empty list so it is never null after
     * the city constructor runs.
     */
    private List<HnProvinceItem> data = new ArrayList<>();
    /**
     * City rows, read whenever x is anything other than 1.
     */
    private List<HnProvinceItem.CityListBean> list = new ArrayList<>();
    private com.lanlatra.matchmake.hn.vendor.adapter.HnChooseAdapter.setOnItemClickListenr mListenr;
    private Context context;

    /**
     * Mode flag; the city constructor leaves it at 0, which selects city mode.
     */
    private int x;
    /**
     * Selection flags keyed by position, filled only by the province constructor, so every
     * position bound in province mode needs an entry here.
     */
    private HashMap<Integer, Boolean> IsSelected=new HashMap<>();

    public com.lanlatra.matchmake.hn.vendor.adapter.HnChooseAdapter.setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(com.lanlatra.matchmake.hn.vendor.adapter.HnChooseAdapter.setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    public HnChooseAdapter(Context context, List<HnProvinceItem.CityListBean> list) {
        this.context = context;
        this.list = list;
    }

    public HnChooseAdapter(Context context, List<HnProvinceItem> data, int x) {
        this.context = context;
        this.data = data;
        this.x = x;
        // Seeds one false flag per province, so nothing starts selected and the lookups in
        // onBindViewHolder find a value.
        for (int i=0;i<data.size();i++) {
            IsSelected.put(i, false);
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View viewsearch = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_choose_city_item, parent, false);
        return new ViewHolder(viewsearch);
    }

    @Override
    public int getAdapterItemCount() {
        // The count follows the mode so that it matches whichever list onBindViewHolder reads.
        return x == 1 ? data.size() : list.size();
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
        if (x == 1) {
            data.get(position).getProvinceCode();
            String city = data.get(position).getProvinceName();
            // Names longer than four characters are cut to their first two; a five-character name
            // shows two characters, while a four-character name is shown whole.
            if (city.length() > 4) {
                city = data.get(position).getProvinceName().substring(0, 2);
            }

            holder.city.setText(city);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only an unselected row changes state; tapping the already selected row keeps
                    // it selected but still notifies the listener below.
                    if (!IsSelected.get(position)){
                        boolean cb=false;
                        if(!IsSelected.get(position)) {
                            cb = true;
                        }
                        //清除所有选中状态
                        for (Integer p : IsSelected.keySet()){
                            // Every flag is cleared, so once the tapped one is set after the loop,
                            // at most one row is selected.
                            IsSelected.put(p, false);
                        }
                        //保存选中状态
                        IsSelected.put(position, cb);
                        // A full refresh is needed because the previously selected row, at an
                        // unknown position, must redraw in the unselected style.
                        notifyDataSetChanged();
                    }

                    if (mListenr != null) {
                        mListenr.onItemClick(position, data.get(position).getProvinceCode());
                    }
                }
            });

            // Both branches set the background and text color, so a recycled holder never keeps
            // the style of the row it showed before: white text on the selected drawable,
            // otherwise gray text on the plain one.
            if (IsSelected.get(position)) {
                holder.city.setBackgroundResource(R.drawable.city_selected_rectangle_gray_corner);
                holder.city.setTextColor(Color.WHITE);
            } else {
                holder.city.setBackgroundResource(R.drawable.rectangle_gray_corner);
                holder.city.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            // City mode sets only the text; no click handler is attached to these rows.
            String city = list.get(position).getCityName();
            holder.city.setText(city);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView city;

        public ViewHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.cityname);
        }
    }

    /**
     * Tap callback in province mode, receiving the position and the province code.
     */
    public interface setOnItemClickListenr {
        void onItemClick(int pos, String code);
    }
}
