/*
 * Turns the owner's own UserInfoItem into display text for UserInfoProxy. Codes are resolved
 * through BaseDBManager, and cities and provinces through AreaDBManager. Favourites are formatted
 * by ChooseBaseInfoUtil. setUserInfo must be called before any getter. Anything that cannot be
 * resolved shows "点击选择".
 */
package com.lanlatra.matchmake.common.util.userinfo;

import android.text.TextUtils;

import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

public class OwnerUserInfoProxy implements UserInfoProxy {
    private String clickToChoose = "点击选择";

    UserInfoItem userInfoItem;

    @Override
    public void setUserInfo(UserInfoItem userInfoItem) {
        this.userInfoItem = userInfoItem;
    }


    @Override
    public Object getDisplaySex() {
        // Sex code 1 gives 男, 2 gives 女, and any other value gives 不明.
        return 1 == userInfoItem.getSex() ? "男" : 2 == userInfoItem.getSex() ? "女" : "不明";
    }

    @Override
    public Object getDisplayJobType() {
        // Looks up the second-level job type code under type "jobType"; if it is not found, the
        // placeholder is shown.
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(userInfoItem.getSecondJobType(), "jobType");
        if (mBaseInfro == null) {
            return clickToChoose;
        } else
            return mBaseInfro.getName();
    }

    @Override
    public Object getDisplayLocation() {
        String place = "";
        // The province comes from the city's father ID rather than a stored province code, so no
        // province appears unless the city resolves. The province and city names are concatenated
        // without a separator.
        CityEntity cityItemHouseHold = AreaDBManager.getInstance().getCity(userInfoItem.getCityCode());
        if (cityItemHouseHold != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(cityItemHouseHold.getFatherID() + "");
            if (provinceEntity != null) {
                place = provinceEntity.getProvince();
            }
            place = place + cityItemHouseHold.getCity();
        }
        if (TextUtils.isEmpty(place)) {
            place = clickToChoose;
        }
        return place;
    }

    @Override
    public Object getDisplayNative() {
        String place = "";
        // Same city-then-parent-province lookup as getDisplayLocation, applied to the native-place
        // code.
        CityEntity cityItemHouseHold = AreaDBManager.getInstance().getCity(userInfoItem.getNativePlace());
        if (cityItemHouseHold != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(cityItemHouseHold.getFatherID() + "");
            if (provinceEntity != null) {
                place = provinceEntity.getProvince();
            }
            place = place + cityItemHouseHold.getCity();
        }
        if (TextUtils.isEmpty(place)) {
            place = clickToChoose;
        }
        return place;
    }

    @Override
    public Object getDisplayHoseHold() {
        String place = "";
        // Same lookup again, applied to the household code.
        CityEntity cityItemHouseHold = AreaDBManager.getInstance().getCity(userInfoItem.getHousehold());
        if (cityItemHouseHold != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(cityItemHouseHold.getFatherID() + "");
            if (provinceEntity != null) {
                place = provinceEntity.getProvince();
            }
            place = place + cityItemHouseHold.getCity();
        }
        if (TextUtils.isEmpty(place)) {
            place = clickToChoose;
        }
        return place;
    }

    @Override
    public Object getDisplayCommon(Object type, Object value) {
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(value + "", type + "");
        // Unlike OwnerMateInfoProxy, an entry named "未选" is returned as its name rather than the
        // placeholder.
        if (mBaseInfro == null) {
            return clickToChoose;
        } else
            return mBaseInfro.getName();
    }

    @Override
    public Object getFavoriteSport() {
        // Each favourite getter passes true and the stored string to
        // ChooseBaseInfoUtil.getFavoriteSTR and returns its result unchanged.
        return ChooseBaseInfoUtil.getFavoriteSTR(true, userInfoItem.getFavoriteSport());
    }

    @Override
    public Object getFavoriteBook() {
        return ChooseBaseInfoUtil.getFavoriteSTR(true, userInfoItem.getFavoriteBook());
    }

    @Override
    public Object getFavoriteMovie() {
        return ChooseBaseInfoUtil.getFavoriteSTR(true, userInfoItem.getFavoriteMovie());
    }


}
