/*
 * Renders a MateItem's partner preferences as display text for MateInfoProxy. Places are resolved
 * through AreaDBManager, and coded options through BaseDBManager. setMateInfo must be called
 * before any getter, since each one dereferences mateItem. Both placeholder fields hold "不限", so
 * an unset value and an explicit "0" (no limit) show the same text.
 */
package com.lanlatra.matchmake.common.util.userinfo;

import android.text.TextUtils;

import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

public class OwnerMateInfoProxy implements MateInfoProxy {
    /**
     * Shown when a value is absent; equals noRange, so checks against either field match both.
     */
    private String clickToChoose = "不限";

    private String noRange = "不限";

    private MateItem mateItem;

    @Override
    public void setMateInfo(MateItem mateItem) {
        this.mateItem = mateItem;
    }

    @Override
    public Object getDisplayLocation() {
        String place = "";
        // The province is looked up from the item's own province code, and only when the city is
        // found. The two names are concatenated with no separator, and an empty result falls back
        // to clickToChoose.
        CityEntity cityItemHouseHold = AreaDBManager.getInstance().getCity(mateItem.getCityCode());
        if (cityItemHouseHold != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(mateItem.getProvinceCode());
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
    public Object getDisplayAge() {
        String minAge = clickToChoose;
        String maxAge = clickToChoose;

        // "0" means no lower limit, and an empty or null value keeps the placeholder. Only the
        // maximum gets the "岁" suffix: min "25" and max "30" give "25-30岁", while min "0" and max
        // "30" give "不限-30岁".
        if ("0".equals(mateItem.getMinAge())) {
            minAge = noRange;
        } else if (!TextUtils.isEmpty(mateItem.getMinAge())) {
            minAge = mateItem.getMinAge();
        }

        if ("0".equals(mateItem.getMaxAge())) {
            maxAge = noRange;
        } else if (!TextUtils.isEmpty(mateItem.getMaxAge())) {
            maxAge = mateItem.getMaxAge() + "岁";
        }

        // Because both placeholders are "不限", one side "0" and the other empty also ends here.
        if (clickToChoose.equals(minAge) && clickToChoose.equals(maxAge))
            return clickToChoose;

        if (noRange.equals(minAge) && noRange.equals(maxAge))
            return clickToChoose;

        return minAge + "-" + maxAge;
    }

    @Override
    public Object getDisplayCompany() {
        String s = "";
        // A null company type shows noRange.
        if (mateItem.getCompanyType() == null)
            s = noRange;
        else {
            // Each comma-separated code is looked up under "mateCompanyType" and its name is
            // appended with "/". Unknown codes are skipped. For example, "1,3" with both found
            // yields "NameA/NameB".
            String[] companyStr = mateItem.getCompanyType().split(",");
            String companyType = "";
            // split gives length 0 only for strings made of commas alone, such as ",".
            if (companyStr.length > 0) {
                for (String str : companyStr) {
                    if (BaseDBManager.getInstance().getBaseInfrosForMate(str, "mateCompanyType") != null) {
                        companyType = companyType + BaseDBManager.getInstance().getBaseInfrosForMate(str, "mateCompanyType").getName() + "/";
                    }
                }

                // Drops the trailing "/"; if no code resolved, noRange is shown instead.
                if (companyType.length() > 0)
                    s = companyType.substring(0, companyType.length() - 1);
                else
                    s = noRange;

            } else
                s = noRange;
        }

        return s;
    }

    @Override
    public Object getDisplayHeight() {
        String minHeight = clickToChoose;
        String maxHeight = clickToChoose;
        // Same rules as getDisplayAge, with "cm" on the maximum only: min "160" and max "175" give
        // "160-175cm".
        if ("0".equals(mateItem.getMinHeight())) {
            minHeight = noRange;
        } else if (!TextUtils.isEmpty(mateItem.getMinHeight())) {
            minHeight = mateItem.getMinHeight();
        }

        if ("0".equals(mateItem.getMaxHeight())) {
            maxHeight = noRange;
        } else if (!TextUtils.isEmpty(mateItem.getMaxHeight())) {
            maxHeight = mateItem.getMaxHeight() + "cm";
        }

        if (noRange.equals(minHeight) && noRange.equals(maxHeight))
            return clickToChoose;

        if (clickToChoose.equals(minHeight) && clickToChoose.equals(maxHeight))
            return clickToChoose;

        return minHeight + "-" + maxHeight;
    }

    @Override
    public Object getDisplayCommon(Object type, Object value) {
        // Both arguments are turned into strings with + "", so null becomes "null". A missing
        // entry or one named "未选" shows the placeholder.
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(value + "", type + "");
        if (mBaseInfro == null || "未选".equals(mBaseInfro.getName())) {
            return clickToChoose;
        } else
            return mBaseInfro.getName();
    }

}
