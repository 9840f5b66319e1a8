/*
 * Builds a city picker as a plain view for a caller to host: a tappable line with the located city
 * on top, then a list of the default province's cities below it. Both parts report through the one
 * listener set by setSelectedCityListener. The located city comes with SOURCE_LOCATION and an
 * empty id, and a list city comes with SOURCE_LIST and its numeric id. The located city and the
 * list are read once, in the constructor, so a later change of location does not show until a new
 * instance is built.
 */
package com.lanlatra.matchmake.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city: the located city on top (source "0"), then the cities of the default province
 * from the area database (source "1"). The listener gets the name, the city id and the source.
 */
public class OnlyCitySelectedDialog {

    public interface ISelectedCityListener {
        void selected(String name, String cityId, String source);
    }

    public static final String SOURCE_LOCATION = "0";
    public static final String SOURCE_LIST = "1";

    private final LinearLayout mContentView;
    private ISelectedCityListener mListener;
    private final List<CityEntity> mCities = new ArrayList<CityEntity>();

    public OnlyCitySelectedDialog(Activity activity) {
        // 12dp in pixels; at density 2 this gives 24.
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        mContentView = new LinearLayout(activity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.WHITE);

        // Read once and captured by the click handler below, so the text shown and the value
        // reported always match.
        final String located = BLocationUtil.getInstance(activity).getCity();
        TextView locatedTV = new TextView(activity);
        locatedTV.setPadding(pad, pad, pad, pad);
        locatedTV.setText("当前定位：" + (TextUtils.isEmpty(located) ? "未知" : located));
        locatedTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing while the location is unknown or no listener is set. The
                // located city has no id here, so an empty string is sent.
                if (!TextUtils.isEmpty(located) && mListener != null) {
                    mListener.selected(located, "", SOURCE_LOCATION);
                }
            }
        });
        mContentView.addView(locatedTV);

        // A null list is treated as empty, leaving only the located row.
        List<CityEntity> cities = new CityAction(activity).getDefaultCityList();
        if (cities != null) {
            mCities.addAll(cities);
        }
        // Names are added in mCities order, so a list position indexes straight into mCities in
        // the click handler.
        List<String> names = new ArrayList<String>();
        for (CityEntity city : mCities) {
            names.add(city.getCity());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityEntity city = mCities.get(position);
                if (mListener != null) {
                    mListener.selected(city.getCity(), String.valueOf(city.getCityID()), SOURCE_LIST);
                }
            }
        });
        // Wrap-content height lets the list sit directly under the located row.
        mContentView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return mContentView;
    }

    public void setSelectedCityListener(ISelectedCityListener listener) {
        mListener = listener;
    }
}
