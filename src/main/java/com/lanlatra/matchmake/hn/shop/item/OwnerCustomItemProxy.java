/*
 * Turns a CustomItem's stored codes into display text by looking them up in the local area and
 * base-info databases, falling back to 点击选择 when nothing is found. setCustomItem must be called
 * first, since getDisplayLocation reads the item without a null check. Age, job type and height
 * return null in this implementation.
 */
package com.lanlatra.matchmake.hn.shop.item;

import android.text.TextUtils;

import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

public class OwnerCustomItemProxy implements CustomItemProxy {
    private String clickToChoose = "点击选择";
    private String noRange = "不限";

    private CustomItem customItem;

    @Override
    public void setCustomItem(CustomItem customItem) {
        this.customItem = customItem;
    }

    @Override
    public Object getDisplayLocation() {
        String result = "";
        // Example: if the city is found and its father id names a province, the result is the
        // province followed by the city with no separator; with no province found, only the city
        // is shown.
        CityEntity cityItemHouseHold = AreaDBManager.getInstance().getCity(customItem.getCityCode());
        if (cityItemHouseHold != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince("" + cityItemHouseHold.getFatherID());
            if (provinceEntity != null) {
                result = provinceEntity.getProvince();
            }
            result = result + cityItemHouseHold.getCity();
        }

        if (TextUtils.isEmpty(result)) {
            result = clickToChoose;
        }
        return result;
    }

    @Override
    public Object getDisplayAge() {
        return null;
    }

    @Override
    public Object getDisplayJobType() {
        return null;
    }

    @Override
    public Object getDisplayHeight() {
        return null;
    }

    @Override
    public Object getDisplayCommon(Object type, Object code) {
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(code + "", type + "");

        // An unknown code and the 未选 entry are both shown as the choose prompt.
        if (mBaseInfro == null) {
            return clickToChoose;
        } else if ("未选".equals(mBaseInfro.getName())) {
            return clickToChoose;
        } else {
            return mBaseInfro.getName();
        }
    }
}
