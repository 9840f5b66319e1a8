/*
 * Declares one callback, search, which receives a MateItem to look up.
 */
package com.lanlatra.matchmake.usercenter.user;

import com.lanlatra.matchmake.usercenter.item.MateItem;

public interface IMateInfo {
    /**
     * 按毕业信息关键字查找
     *
     * @param mateItem  毕业信息关键字
     */
    public void search(MateItem mateItem);
}
