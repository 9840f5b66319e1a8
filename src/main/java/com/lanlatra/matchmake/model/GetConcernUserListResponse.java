/*
 * Holds a list of AttentionBean entries for the concern-user list response, on top of what
 * RequestReponse carries.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetConcernUserListResponse extends RequestReponse {
    /**
     * Starts null. The setter stores the caller's list reference as is.
     */
    private List<AttentionBean> concernUserMapList;

    public List<AttentionBean> getConcernUserMapList() {
        return concernUserMapList;
    }

    public void setConcernUserMapList(List<AttentionBean> concernUserMapList) {
        this.concernUserMapList = concernUserMapList;
    }
}
