/*
 * Holds the lists this response returns: identical basic info, identical hobbies, matching info
 * and same test results, plus tags and a score. All fields are getter-only and filled by
 * reflection, so any list the reply leaves out is null rather than empty. Callers should
 * null-check before iterating.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;
import java.util.List;

public class InStepResponse extends RequestReponse {

    private List<BasInfoBean> identicalBasInfoList;
    private List<HobbyListBean> identicalHobbyList;
    private List<BasInfoBean> matchingInfoList;
    private List<CharacterTestResultBean> sameTestResultList;
    /**
     * score arrives as a String, so a caller that needs a number must parse it and handle text
     * that is not numeric.
     */
    private String score;
    private List<String> tagList;

    public InStepResponse() {
    }

    public List<BasInfoBean> getIdenticalBasInfoList() {
        return identicalBasInfoList;
    }

    public List<HobbyListBean> getIdenticalHobbyList() {
        return identicalHobbyList;
    }

    public List<BasInfoBean> getMatchingInfoList() {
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

    /**
     * Shared by identicalBasInfoList and matchingInfoList, so one entry shape serves both lists.
     * Each entry holds name, type, text and code, plus province and city codes. It is Serializable
     * on its own.
     */
    public static class BasInfoBean implements Serializable {

        private String name;
        private String type;
        private String text;
        private String code;
        private String provinceCode;
        private String cityCode;

        public BasInfoBean() {
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getCode() {
            return code;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

    }
}
