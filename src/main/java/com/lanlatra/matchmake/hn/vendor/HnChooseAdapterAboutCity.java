/*
 * Shows a grid of city names for one province and keeps at most one city highlighted. A
 * position-to-flag map starts with every entry false. Clicking an unselected item clears every
 * flag, sets its own flag and redraws the list, and binding picks the highlighted or plain style
 * from the flag. Every click, new or repeated, is then passed to the optional listener with the
 * position, the city bean and the city code.
 */
package com.lanlatra.matchmake.hn.vendor;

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

public class HnChooseAdapterAboutCity extends UltimateViewAdapter<HnChooseAdapterAboutCity.ViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor's list; the selection map below is built from its size only
     * once, so positions added later have no flag.
     */
    private List<HnProvinceItem.CityListBean> list= new ArrayList<>();

    /**
     * Selection state keyed by adapter position; after any click at most one value is true.
     */
    private HashMap<Integer, Boolean> IsSelected = new HashMap<Integer, Boolean>();
    private setOnItemClickListenr mListenr;
    private int x;

    public HnChooseAdapterAboutCity(Context context, List<HnProvinceItem.CityListBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            IsSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    public setOnItemClickListenr getmListenr() {
        return mListenr;
    }

    public void setmListenr(setOnItemClickListenr mListenr) {
        this.mListenr = mListenr;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View mainView= LayoutInflater.from(parent.getContext()).inflate(R.layout.hn_choose_city_item,parent,false);
        return  new ViewHolder(mainView);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();

    }

    @Override
    public long generateHeaderId(int position) {
        // No sticky headers: every item reports header id 0 and no header holder is created.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String city =list.get(position).getCityName();
        // Read at bind time so the click handler reports the code of the item bound at this
        // position.
        final int cityID =list.get(position).getCityCode();

        holder.city.setText(city);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: clear all, then mark the clicked city
                if (!IsSelected.get(position)) {
                    // b is always true here, since the item was unselected. Example: with three
                    // cities and item 1 clicked, the map becomes {0:false, 1:true, 2:false}; a
                    // second click on item 1 skips this block.
                    boolean b = !IsSelected.get(position);
                    for (Integer i : IsSelected.keySet()) {
                        IsSelected.put(i, false);
                    }
                    IsSelected.put(position, b);
                    // A full refresh makes the previously highlighted item rebind with the plain
                    // style too.
                    notifyDataSetChanged();
                }
                if (null != mListenr) {
                    mListenr.onItemClick(position, list.get(position),cityID);
                }
            }
        });
        // Runs on every bind, so a recycled holder always gets the style of its current position.
        if (IsSelected.get(position)) {
            holder.city.setBackgroundResource(R.drawable.city_selected_rectangle_gray_corner);
            holder.city .setTextColor(Color.WHITE);
        } else {
            holder.city.setBackgroundResource(R.drawable.rectangle_gray_corner);
            holder.city.setTextColor(Color.parseColor("#666666"));
        }
    }


     class ViewHolder extends  RecyclerView.ViewHolder{
        private final TextView city;


        public ViewHolder(View itemView) {
            super(itemView);
            //布局中的实例
            city = (TextView) itemView.findViewById(R.id.cityname);
        }
    }
    public interface setOnItemClickListenr {
        void onItemClick(int pos, HnProvinceItem.CityListBean province, int cityId);
    }

}
