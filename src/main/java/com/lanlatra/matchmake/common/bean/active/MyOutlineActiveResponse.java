/*
 * Response holding a list of ActiveItem under myOutlineActiveList, readable through a getter only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class MyOutlineActiveResponse extends RequestReponse {
    private ArrayList<ActiveItem> myOutlineActiveList;

    public ArrayList<ActiveItem> getMyOutlineActiveList() {
        return myOutlineActiveList;
    }
}
