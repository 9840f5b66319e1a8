/*
 * Feeds a list view one text row per element of a given list, built from the platform's
 * simple_list_item_1 layout with recycled rows, and chooses each row's text by the element's type.
 */
package com.lanlatra.matchmake.hn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.List;

/**
 * One-line list of provinces or cities (ChooseCityActivity): a row shows the province or city name,
 * any other element its text. The list is the caller's, so notifyDataSetChanged shows its changes.
 */
public class SimpleAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<? extends Object> mList;

    public SimpleAdapter(Context context, List<? extends Object> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0 to size minus one throws from List.get, here and in getView.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an element's id changes when elements before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is passed in; a reused row keeps its view and
            // only its text is replaced below.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Object item = mList.get(position);
        String text;
        if (item instanceof ProvinceEntity) {
            text = ((ProvinceEntity) item).getProvince();
        } else if (item instanceof CityEntity) {
            text = ((CityEntity) item).getCity();
        } else {
            // Any other element, null included, shows as String.valueOf renders it, so a null
            // element reads as the text "null".
            text = String.valueOf(item);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
