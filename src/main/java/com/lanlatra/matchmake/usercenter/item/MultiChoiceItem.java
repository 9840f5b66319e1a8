/*
 * A BaseInfro that also holds a list of further BaseInfro entries; the setter stores the list
 * reference as given and the getter returns that same reference.
 */
package com.lanlatra.matchmake.usercenter.item;

import com.lanlatra.matchmake.bean.BaseInfro;

import java.util.ArrayList;

public class MultiChoiceItem extends BaseInfro {
    private ArrayList<BaseInfro> interestHobbyList;

    public ArrayList<BaseInfro> getInterestHobbyList() {
        return interestHobbyList;
    }

    public void setInterestHobbyList(ArrayList<BaseInfro> interestHobbyList) {
        this.interestHobbyList = interestHobbyList;
    }

}
