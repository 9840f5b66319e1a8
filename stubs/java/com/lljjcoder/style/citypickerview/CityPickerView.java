// Stand-in for the city picker (com.lljjcoder), not served: a bottom pop-up with a title bar (cancel, title,
// confirm) over a province wheel and, for PRO_CITY, a city wheel. It preselects the configured province and
// city; with setShowUnlimited (on by default) each wheel starts with "不限" (id "0"); Taiwan, Hong Kong and
// Macau are listed only with setShowGAT. Confirm reports the chosen province and city (district null).
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityParseHelper;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private static final String UNLIMITED = "不限";
    private Context context;
    private final CityParseHelper parseHelper = new CityParseHelper();
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private PopupWindow popupWindow;

    public void init(Context context) {
        this.context = context;
        parseHelper.initData(context);
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private static int color(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }


    private List<ProvinceBean> provinces() {
        boolean showGAT = config.getShowGAT();
        boolean showUnlimited = config.getShowUnlimited();
        List<ProvinceBean> result = new ArrayList<>();
        if (showUnlimited) {
            ProvinceBean any = new ProvinceBean("0", UNLIMITED);
            any.getCityList().add(new CityBean("0", UNLIMITED));
            result.add(any);
        }
        for (ProvinceBean source : parseHelper.getProvinceBeanArrayList()) {
            String id = source.getId();
            if (!showGAT && (id.startsWith("71") || id.startsWith("81") || id.startsWith("82"))) {
                continue;
            }
            ProvinceBean copy = new ProvinceBean(id, source.getName());
            if (showUnlimited) {
                copy.getCityList().add(new CityBean("0", UNLIMITED));
            }
            copy.getCityList().addAll(source.getCityList());
            result.add(copy);
        }
        return result;
    }

    private static <T> WheelAdapter<T> adapter(final List<T> items) {
        return new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(T o) {
                return items.indexOf(o);
            }
        };
    }

    private TextView text(String value, String color, int sizeSp, int fallbackColor) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color(color, fallbackColor));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void showCityPicker() {
        if (context == null) {
            return;
        }
        final List<ProvinceBean> provinces = provinces();
        // Only a province wheel and, unless the type is PRO, a city wheel are built, so
        // PRO_CITY_DIS (the default) shows no district wheel and confirm always passes a null
        // district; the library shows a third, district wheel for that type and reports the chosen
        // district. The districtCyclic setting is never read here.
        final boolean withCity = config.getWheelType() != CityConfig.WheelType.PRO;
        int visible = config.getVisibleItems();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(color(config.getTitleBackgroundColor(), Color.LTGRAY));
        TextView cancel = text(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize(), Color.BLACK);
        TextView title = text(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize(), Color.DKGRAY);
        TextView confirm = text(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize(), Color.BLUE);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final WheelView provinceWheel = new WheelView(context);
        final WheelView cityWheel = new WheelView(context);
        int lineColor = color(config.getLineColor(), Color.LTGRAY);
        provinceWheel.setDividerColor(lineColor);
        cityWheel.setDividerColor(lineColor);
        provinceWheel.setItemsVisibleCount(visible);
        cityWheel.setItemsVisibleCount(visible);
        provinceWheel.setCyclic(config.getProvinceCyclic());
        cityWheel.setCyclic(config.getCityCyclic());
        provinceWheel.setAdapter(adapter(provinces));
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (withCity) {
            wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int provinceIndex = 0;
        String defaultProvince = config.getDefaultProvinceName();
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(defaultProvince)) {
                provinceIndex = i;
                break;
            }
        }
        provinceWheel.setCurrentItem(provinceIndex);
        if (!provinces.isEmpty()) {
            List<CityBean> cities = provinces.get(provinceIndex).getCityList();
            cityWheel.setAdapter(adapter(cities));
            String defaultCity = config.getDefaultCityName();
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getName().equals(defaultCity)) {
                    cityWheel.setCurrentItem(i);
                    break;
                }
            }
        }
        provinceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityWheel.setAdapter(adapter(provinces.get(index).getCityList()));
            }
        });

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener == null || provinces.isEmpty()) {
                    return;
                }
                ProvinceBean province = provinces.get(provinceWheel.getCurrentItem());
                CityBean city = null;
                if (withCity && !province.getCityList().isEmpty()) {
                    city = province.getCityList().get(cityWheel.getCurrentItem());
                }
                listener.onSelected(province, city, null);
            }
        });
        View anchor = anchor(context);
        if (anchor != null) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    private static View anchor(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return ctx instanceof Activity ? ((Activity) ctx).getWindow().getDecorView() : null;
    }
}
