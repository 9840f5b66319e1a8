/*
 * Response to getMateSelection exposing a single MateItem through a getter, with no setter defined
 * here.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.MateItem;

public class GetMateSelectionResponse extends RequestReponse {

    // 获取择偶条件
    private MateItem mateSelection;

    public MateItem getMateSelection() {
        return mateSelection;
    }
}
