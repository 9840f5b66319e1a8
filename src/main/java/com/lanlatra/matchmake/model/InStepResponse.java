package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class InStepResponse extends RequestReponse {

    private List<String> identicalBasInfoList;
    private List<String> identicalHobbyList;
    private List<String> matchingInfoList;
    private List<CharacterTestResultBean> sameTestResultList;
    private String score;
    private List<String> tagList;

    public InStepResponse() {
    }

    public List<String> getIdenticalBasInfoList() {
        return identicalBasInfoList;
    }

    public List<String> getIdenticalHobbyList() {
        return identicalHobbyList;
    }

    public List<String> getMatchingInfoList() {
        return matchingInfoList;
    }

    public List<CharacterTestResultBean> getSameTestResultList() {
        return sameTestResultList;
    }

    public String getScore() {
        return score;
    }

    public List<String> getTagList() {
        return tagList;
    }

}
