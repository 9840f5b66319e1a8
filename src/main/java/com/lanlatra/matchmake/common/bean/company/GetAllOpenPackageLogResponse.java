/*
 * Adds listMap, a list of OperationRecordItem, to RequestReponse. No code in this class assigns
 * it, so the getter returns null until it is filled.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.OperationRecordItem;

import java.util.ArrayList;

public class GetAllOpenPackageLogResponse extends RequestReponse {
    private ArrayList<OperationRecordItem> listMap;

    public ArrayList<OperationRecordItem> getListMap() {
        return listMap;
    }

}
