/*
 * Helpers that turn dictionary records into what pickers and rows show: lists of names, a list
 * index for a selected code or id, and a name for a code or a code for a name. Records come from
 * BaseDBManager, keyed by a code or name plus a type string. Each lookup that finds nothing
 * returns a fixed fallback instead of null: 0 for an index, a placeholder label for a name, and
 * "0" for a code.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.text.TextUtils;

import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtViewHint;

import java.util.ArrayList;
import java.util.List;

public class ChooseBaseInfoUtil {
    /**
     * Returns the province names in the same order as the input, so a picked index maps back to
     * the same entity.
     */
    public static ArrayList<String> getProvince(List<ProvinceEntity> listProvinces) {
        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        for (ProvinceEntity pro : listProvinces) {
            list.add(pro.getProvince());
        }
        return list;
    }

    public static ArrayList<BaseInfro> getDatas(String str) {
        return BaseDBManager.getInstance().getCardsForEdit(str);


    }

    // Index of the entry with the given code, or 0 when not found
    public static int getPosition(ArrayList<BaseInfro> list, String select) {
        // An empty or null select returns 0 without scanning. For codes [a, b, c], "c" gives 2,
        // and "z" gives 0, the same index as the first entry.
        int pCity = 0;
        if (!TextUtils.isEmpty(select)) {
            for (BaseInfro temp : list) {
                if (select.equals(temp.getCode())) {
                    return pCity;
                } else {
                    pCity++;
                }
            }
        }
        return 0;
    }

    /**
     * Matches on the int province id. A null list or an id that is not found gives 0.
     */
    public static int getProvincePosition(List<ProvinceEntity> list, int select) {
        int pCity = 0;
        if (list != null) {
            for (ProvinceEntity temp : list) {
                if (temp.getProvinceID() == select) {
                    return pCity;
                } else {
                    pCity++;
                }
            }

        }


        return 0;
    }

    /**
     * Same scan as getProvincePosition, over city ids, but without the null-list check.
     */
    public static int getCityPosition(List<CityEntity> list, int select) {
        int pCity = 0;
        for (CityEntity temp : list) {
            if (temp.getCityID() == select) {
                return pCity;
            } else {
                pCity++;
            }
        }
        return 0;
    }

    /**
     * Drops the four placeholder names, so indexes in the result can differ from indexes in the
     * input. Use getStrNoFilter when positions must line up with getPosition.
     */
    public static ArrayList<String> getStr(ArrayList<BaseInfro> str_arr) {
        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        for (BaseInfro s : str_arr) {
            String temp = s.getName();
            if ("未选".equals(temp) || "不限".equals(temp) || "未选择".equals(temp) || "无".equals(temp)) {
                continue;
            } else {
                list.add(s.getName());
            }

        }
        return list;
    }
    public static ArrayList<String> getStrNoFilter(ArrayList<BaseInfro> str_arr) {
        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        for (BaseInfro s : str_arr) {
            list.add(s.getName());
        }
        return list;
    }

    /**
     * Only the one placeholder name is dropped here.
     */
    public static ArrayList<String> getFavorites(ArrayList<Config> str_arr) {
        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        for (Config s : str_arr) {
            String temp = s.getCommonName();
            if ("未选".equals(temp)) {
                continue;
            } else {
                list.add(s.getCommonName());
            }
        }
        return list;
    }

    /**
     * When no record matches the code and type, the view's current description stays unchanged.
     */
    public static void setSTV(SetItemTxtViewHint mSTV, String code, String type) {
        BaseInfro mBaseInfro = BaseDBManager.getInstance().getBaseInfrosForMate(code, type);
        if (mBaseInfro != null) {
            mSTV.setDescription(mBaseInfro.getName());
        }
    }

    /**
     * Returns the fallback label when the code is missing for that type; getStr(ArrayList) filters
     * that same label out of its lists.
     */
    public static String getStr(String code, String type) {
        String s = "不限";
        BaseInfro b = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(code, type);
        if (b != null) {
            s = b.getName();
        }
        return s;
    }

    /**
     * With no config for the id, isMe picks between two prompt labels.
     */
    public static String getFavoriteSTR(boolean isMe, String id) {
        String s = "";
        Config mConfig = BaseDBManager.getInstance().getConfigFromID(id);
        if (mConfig != null) {
            s = mConfig.getCommonName();
        } else {
            if (isMe) {
                s = "点击选择";
            } else {
                s = "未选择";
            }
        }
        return s;
    }

    /**
     * Returns "0" when no record has that name for the type.
     */
    public static String getCode(String name, String type) {
        String s = "0";
        BaseInfro b = BaseDBManager.getInstance().getBaseInfrosFromNameAndtype(name, type);
        if (b != null) {
            s = b.getCode();
        }
        return s;
    }

}
