/*
 * Response holding one ChildInfoItem under fateCardDetail rather than a collection, with a getter
 * and setter on top of RequestReponse.
 */
package com.lanlatra.matchmake.common.bean.KarPar;

import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.bean.RequestReponse;

public class GetMyChildrenFateCardListResponse extends RequestReponse{
    private ChildInfoItem fateCardDetail;

    public ChildInfoItem getFateCardDetail() {
        return fateCardDetail;
    }

    public void setFateCardDetail(ChildInfoItem fateCardDetail) {
        this.fateCardDetail = fateCardDetail;
    }
}
