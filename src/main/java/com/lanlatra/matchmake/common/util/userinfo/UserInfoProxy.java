package com.lanlatra.matchmake.common.util.userinfo;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

/**
 * 用户信息显示
 */

public interface UserInfoProxy {
    /**
     * Must be called before any getter. For getDisplayCommon, value is the code and type is the
     * table type, as the owner implementation passes them to the lookup.
     */
    void setUserInfo(UserInfoItem userInfoItem);

    /**
     * 获取性别
     *
     * @return
     */
    Object getDisplaySex();

    /**
     * 获取职业类别
     *
     * @return
     */
    Object getDisplayJobType();

    /**
     * 获取当前居住地
     *
     * @return
     */
    Object getDisplayLocation();

    /**
     * 获取籍贯
     *
     * @return
     */
    Object getDisplayNative();

    /**
     * 获取户籍
     *
     * @return
     */
    Object getDisplayHoseHold();

    /**
     * @param type
     * @param value
     * @return 部分基本信息，属于基本数据库中的信息 例如健康信息情况等
     */
    Object getDisplayCommon(Object type, Object value);

    /**
     * 获取喜欢的运动
     *
     * @return
     */
    Object getFavoriteSport();

    /**
     * 获取最喜欢的书
     *
     * @return
     */
    Object getFavoriteBook();

    /**
     * 获取喜欢的影视
     *
     * @return
     */
    Object getFavoriteMovie();

}
