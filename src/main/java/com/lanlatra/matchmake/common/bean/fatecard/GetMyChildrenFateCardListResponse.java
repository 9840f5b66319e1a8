/*
 * Response holding a list of ChildInfoItem entries plus a province and city code, all exposed
 * through getters only. The list field stays null unless something sets it, so callers that
 * iterate it must handle null.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetMyChildrenFateCardListResponse extends RequestReponse {

    private String cityCode;
    private List<ChildInfoItem> fateCardList;
    private String provinceCode;

    public GetMyChildrenFateCardListResponse() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<ChildInfoItem> getFateCardList() {
        return fateCardList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

}
