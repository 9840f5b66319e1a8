/*
 * Response holding an ActiveItem list under the same field name, myOutlineActiveList, as
 * MyOutlineActiveResponse, with a getter only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryMyCreateOutlineActiveResponse extends RequestReponse{
    private ArrayList<ActiveItem> myOutlineActiveList;

    public ArrayList<ActiveItem> getMyOutlineActiveList() {
        return myOutlineActiveList;
    }
}
