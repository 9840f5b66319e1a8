/*
 * Response body that extends RequestReponse. It carries the main user list, a recommended user
 * list, marquee advertisements, a limit message and the search parameters, and each has a plain
 * getter and setter. Any of them stays null until it is set.
 */
package com.lanlatra.matchmake.common.bean.KarPar;

import com.lanlatra.matchmake.model.SearchUserRequest;

import com.lanlatra.matchmake.Fate.KarMarFrgment;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;

import java.util.ArrayList;

public class GetKarParResponse extends RequestReponse{

    private String limitMessage;

    /**
     * Read and written through getUserInfos and setUserInfos, whose names differ from this field's
     * name.
     */
    private ArrayList<KarMarFrgment.UserInfoFate> userList;
    /**
     * A second list of the same KarMarFrgment.UserInfoFate type, kept apart from userList and set
     * or read on its own.
     */
    private ArrayList<KarMarFrgment.UserInfoFate> recommendUserList;
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;
    /**
     * Held as a SearchUserRequest object rather than as separate fields, so the response carries
     * the search parameters in that type's shape.
     */
    private SearchUserRequest searchParam;

    public ArrayList<KarMarFrgment.UserInfoFate> getRecommendUserList() {
        return recommendUserList;
    }

    public void setRecommendUserList(ArrayList<KarMarFrgment.UserInfoFate> recommendUserList) {
        this.recommendUserList = recommendUserList;
    }

    public SearchUserRequest getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(SearchUserRequest searchParam) {
        this.searchParam = searchParam;
    }

    public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
        return marqueeAdvertiseList;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public void setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
    }

    public void setMarqueeAdvertiseList(ArrayList<MarqueeAdvertise> marqueeAdvertiseList) {
        this.marqueeAdvertiseList = marqueeAdvertiseList;
    }

    public ArrayList<KarMarFrgment.UserInfoFate> getUserInfos(){
        return userList;
    }

    public void setUserInfos(ArrayList<KarMarFrgment.UserInfoFate> users){
        userList = users;
    }



}
