/*
 * Adds to BaseInfro a list of BaseInfro hobby entries, which is null until set and keeps the
 * caller's list.
 */
package com.lanlatra.matchmake.bean;

import java.util.ArrayList;

/**
 * 兴趣爱好
 */
public class MultiChoiceItem extends BaseInfro {

    private ArrayList<BaseInfro> interestHobbyList;

    public ArrayList<BaseInfro> getInterestHobbyList() {
        return interestHobbyList;
    }

    public void setInterestHobbyList(ArrayList<BaseInfro> interestHobbyList) {
        this.interestHobbyList = interestHobbyList;
    }
}
