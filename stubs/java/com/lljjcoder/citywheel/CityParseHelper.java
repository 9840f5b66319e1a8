// Stand-in for the city picker (com.lljjcoder), not served: reads the province and city list (CityData) into beans.
package com.lljjcoder.citywheel;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;

public class CityParseHelper {
    private final ArrayList<ProvinceBean> provinceBeanArrayList = new ArrayList<>();

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    /**
     * The context is ignored here, and each city gets an empty district list; the library instead
     * reads its bundled city data from the app's assets and fills in the districts as well.
     */
    public void initData(Context context) {
        if (!provinceBeanArrayList.isEmpty()) {
            return;
        }
        for (String line : CityData.PROVINCES) {
            String[] parts = line.split("\\|");
            ProvinceBean province = bean(parts[0], new ProvinceBean());
            ArrayList<CityBean> cities = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                cities.add(bean(parts[i], new CityBean()));
            }
            province.setCityList(cities);
            provinceBeanArrayList.add(province);
        }
    }

    private static <T> T bean(String codeAndName, T bean) {
        int space = codeAndName.indexOf(' ');
        String id = codeAndName.substring(0, space);
        String name = codeAndName.substring(space + 1);
        if (bean instanceof ProvinceBean) {
            ((ProvinceBean) bean).setId(id);
            ((ProvinceBean) bean).setName(name);
        } else if (bean instanceof CityBean) {
            ((CityBean) bean).setId(id);
            ((CityBean) bean).setName(name);
        }
        return bean;
    }
}
