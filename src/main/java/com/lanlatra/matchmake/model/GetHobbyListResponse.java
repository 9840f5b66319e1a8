/*
 * Hobby list response carrying an updateHobby flag, a version string and the HobbyListBean list.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetHobbyListResponse extends RequestReponse {

    /**
     * False when unset.
     */
    private boolean updateHobby;
    private String version;
    /**
     * The field name starts with a capital H, so the setter assigns it without this. The accessors
     * still follow the getHobbyList/setHobbyList pattern.
     */
    private ArrayList<HobbyListBean> HobbyList;

    public boolean isUpdateHobby() {
        return updateHobby;
    }

    public void setUpdateHobby(boolean updateHobby) {
        this.updateHobby = updateHobby;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ArrayList<HobbyListBean> getHobbyList() {
        return HobbyList;
    }

    public void setHobbyList(ArrayList<HobbyListBean> hobbyList) {
        HobbyList = hobbyList;
    }
}
