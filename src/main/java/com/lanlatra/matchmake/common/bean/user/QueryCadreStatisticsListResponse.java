/*
 * Holds a cadre statistics reply as a list of CadreItem values; the setter keeps the list passed
 * in rather than a copy, so the caller and this object share it.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.usercenter.item.CadreItem;

import java.util.ArrayList;

@EncryptRequest
public class QueryCadreStatisticsListResponse extends RequestReponse{
    private static final String TAG = QueryCadreStatisticsListResponse.class.getSimpleName();
    private static final boolean DEBUG = true;

    private ArrayList<CadreItem> cadreList;

    public ArrayList<CadreItem> getCadreList() {
        return cadreList;
    }

    public void setCadreList(ArrayList<CadreItem> cadreList) {
        this.cadreList = cadreList;
    }
}
