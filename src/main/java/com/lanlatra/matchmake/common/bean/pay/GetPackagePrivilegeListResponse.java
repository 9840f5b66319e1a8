/*
 * Holds MoreVipItem entries under packagePrivilegeListMap. With only a getter and a no-argument
 * constructor, the field stays null unless it is filled through reflection.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.pay.MoreVipItem;

import java.util.ArrayList;

public class GetPackagePrivilegeListResponse  extends RequestReponse {

    private ArrayList<MoreVipItem> packagePrivilegeListMap;

    public GetPackagePrivilegeListResponse() {
    }

    public ArrayList<MoreVipItem> getPackagePrivilegeListMap() {
        return packagePrivilegeListMap;
    }
}
