/*
 * Contract for turning a MateItem's partner preferences into display values: set the item first,
 * then call the getters, each returning an Object label.
 */
package com.lanlatra.matchmake.common.util.userinfo;

import com.lanlatra.matchmake.usercenter.item.MateItem;

public interface MateInfoProxy {

    void setMateInfo(MateItem mateItem);

    Object getDisplayLocation();

     Object getDisplayAge();

    Object getDisplayCompany();

    /**
     * 显示身高
     * @return
     */
    Object getDisplayHeight();

    /**
     * @param type
     * @param value
     * @return 部分基本信息，属于基本数据库中的信息 例如健康信息情况等
     */
    Object getDisplayCommon(Object type, Object value);


}
