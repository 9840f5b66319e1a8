/*
 * Response that wraps one MateItem under childrenMateSelection, read through a getter only; the
 * field starts as null.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.MateItem;

/**
 * 查询真实用户关联用户对另一半的分析条件
 *
 */

public class GetUserChildrenMateSelectionResponse extends RequestReponse {

    private MateItem childrenMateSelection;

    public MateItem getChildrenMateSelection() {
        return childrenMateSelection;
    }
}
