/*
 * Reads region lists from the area database through AreaDBManager, querying each level by its
 * parent's id in the fatherID column: cities under a province, areas under a city, streets under
 * an area. Provinces are read without a filter. Every method catches any exception, prints its
 * stack trace and then returns the null it started with, so callers must handle null as well as an
 * empty list.
 */
package com.lanlatra.matchmake.usercenter.item;

import android.content.Context;

import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.usercenter.entity.AreaEntity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.entity.StreetEntity;

import java.util.List;

public class CityAction {
    private Context context;

    /**
     * Province id that getDefaultCityList passes as the fatherID filter.
     */
    public final static String DEFAULT_PROVINCE_ID = "320000";

    public CityAction(Context context) {
        this.context = context;
    }



    /**
     * Same query as getCityListByProvinceId, but with the fixed DEFAULT_PROVINCE_ID.
     */
    public List<CityEntity> getDefaultCityList(){
        List<CityEntity> cityList = null;
        try {
            //从SQLite中查找城市
            cityList = AreaDBManager.getInstance().query(CityEntity.class,"fatherID = ?",new String[]{DEFAULT_PROVINCE_ID});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * Returns every province row, since no selection is given.
     */
    public List<ProvinceEntity> getDefaultProvinceList(){
        List<ProvinceEntity> provinceList = null;
        try {
            //从SQLite中查找省

            provinceList = AreaDBManager.getInstance().query(ProvinceEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceList;
    }

    /**
     * The int id is turned into a string with "" + provinceId so it can be bound to the ?
     * placeholder.
     */
    public List<CityEntity> getCityListByProvinceId(int provinceId){
        List<CityEntity> cityList = null;
        try {
            //从SQLite中查找城市
            cityList = AreaDBManager.getInstance().query(CityEntity.class,"fatherID = ?",new String[]{""+provinceId});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * Same fatherID lookup one level down; null after a failed query.
     */
    public List<AreaEntity> getAreaListByCityId(int cityId){
        List<AreaEntity> areaList = null;
        try {
            //从SQLite中查找区
            areaList = AreaDBManager.getInstance().query(AreaEntity.class,"fatherID = ?",new String[]{""+cityId});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areaList;
    }

    /**
     * Lowest level queried here; the area id is bound as a string in the same way.
     */
    public List<StreetEntity> getStreetListByAreaId(int areaId){
        List<StreetEntity> streetList = null;
        try {
            //从SQLite中查找街
            streetList = AreaDBManager.getInstance().query(StreetEntity.class,"fatherID = ?",new String[]{""+areaId});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return streetList;
    }
}
