/*
 * Carries a status, a test count and a title. Only getters exist, so each field keeps its default
 * (0 or null) unless set from outside the class.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class CharacterTBean implements Serializable {

    private int status;
    private int testNum;
    private String title;

    public CharacterTBean() {
    }

    public int getStatus() {
        return status;
    }

    public int getTestNum() {
        return testNum;
    }

    public String getTitle() {
        return title;
    }

}
