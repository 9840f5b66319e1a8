/*
 * Holds the province and city list loaded once through CityParseHelper and maps between region
 * codes and names, plus a coordinate conversion that inverts an offset formula by repeated
 * correction. init must run before getInstance, which returns null until then; the conversion and
 * rounding use no loaded data.
 */
package com.lanlatra.matchmake.utils;

import android.text.TextUtils;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lanlatra.matchmake.ZYApp;

import java.math.BigDecimal;
import java.util.List;

/**
 * 定位经纬度纠正工具类
 */

public class LocationUtil {

    private CityParseHelper cityParseHelper;
    private List<ProvinceBean> provinceBeanList;

    private LocationUtil(){
        cityParseHelper=new CityParseHelper();
        cityParseHelper.initData(ZYApp.getInstance());
        provinceBeanList=cityParseHelper.getProvinceBeanArrayList();
    }

    private static LocationUtil instance;

    public static void init(){
        if (instance == null) instance=new LocationUtil();
    }

    public static LocationUtil getInstance(){
        return instance;
    }

    /**
     * 根据城市码拼接省市名称
     * @param province
     * @param city
     * @return
     */
    public String getLocal(String province,String city){
        StringBuilder  cityName=new StringBuilder("");
        // A province of "0" or a city code shorter than two characters gives "". Otherwise the
        // province is found from the first two characters of the city code, e.g. "440300" matches
        // the first province whose id starts with "44".
        if ("0".equals(province) || city.length()<2) return cityName.toString();
        for (int i = 0; i<provinceBeanList.size(); i++){
            if (provinceBeanList.get(i).getId().startsWith(city.substring(0,2))){
                cityName.append(provinceBeanList.get(i).getName());
                List<CityBean> cityBeanList = provinceBeanList.get(i).getCityList();
                for (int j = 0; j < cityBeanList.size(); j++){
                    // Only an exact city id match adds the city name; otherwise the result is the
                    // province name alone.
                    if (TextUtils.equals(city,cityBeanList.get(j).getId())){
                        cityName.append(cityBeanList.get(j).getName());
                        break;
                    }
                }
                break;
            }
        }
        return cityName.toString();
    }


    /**
     * 根据省市名称获取对应的省市编码
     * @param province
     * @param city
     * @return
     */
    public String[] getProvinceCode(String province,String city){
        // Entries stay null when nothing matches: an unknown province gives {null, null}, and a
        // known province with an unknown city gives {provinceId, null}.
        String[] address=new String[2];
        for (int i = 0; i<provinceBeanList.size(); i++){
            if (provinceBeanList.get(i).getName().equals(province)){
                address[0]=provinceBeanList.get(i).getId();
                List<CityBean> cityBeanList = provinceBeanList.get(i).getCityList();
                for (int j = 0; j < cityBeanList.size(); j++){
                    if (TextUtils.equals(city,cityBeanList.get(j).getName())){
                        address[1]=cityBeanList.get(j).getId();
                        return address;
                    }
                }
                return address;
            }
        }
        return address;
    }

    private static double PI = Math.PI;

    /**
     * 百度坐标转高德坐标，迭代两次逼近
     * @return {纬度, 经度}
     */
    public double[] baidu2AMap(double bd_lat, double bd_lng) {
        // A coordinate of exactly 0 on either axis is returned unchanged, as is any input for
        // which the math throws.
        if (bd_lat == 0 || bd_lng == 0) {
            return new double[]{bd_lat, bd_lng};
        }
        //高德坐标系的经纬度(偏移量)
        double lng_esp   = 0.006401062;
        double lat_esp   = 0.0060424805;
        double[] gcjLatLng = null;
        try{
            // Each round subtracts the current offset to get a guess, runs the forward formula on
            // that guess, and shifts the guess by the gap between the computed point and the
            // input; the new offset then seeds the second round.
            for(int i = 0; i < 2; i++){
                gcjLatLng = new double[2];
                double lat = bd_lat - lat_esp;
                double lng = bd_lng - lng_esp;
                double[] d = new double[2];
                double z = Math.sqrt(lng * lng + lat * lat) + Math.sin(lat * 3000.0 * (PI / 180.0)) * 0.00002;
                double theta = Math.atan2(lat, lng) + Math.cos(lng * 3000.0 * (PI / 180.0)) * 0.000003;
                d[0] = roundDown8(z * Math.sin(theta) + 0.006);
                d[1] = roundDown8(z * Math.cos(theta) + 0.0065);
                gcjLatLng[0] = roundDown8(bd_lat + lat - d[0]);
                gcjLatLng[1] = roundDown8(bd_lng + lng - d[1]);
                //保存最后一次转换的偏移量
                lat_esp = bd_lat - gcjLatLng[0];
                lng_esp = bd_lng - gcjLatLng[1];
            }
        } catch (Throwable e){
            return new double[]{bd_lat, bd_lng};
        }
        return gcjLatLng;
    }

    private static double roundDown8(double latOrLng) {
        // Rounds half-up to 8 decimal places, e.g. 1.000000006 becomes 1.00000001.
        return new BigDecimal(latOrLng).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
