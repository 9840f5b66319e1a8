/*
 * Holds one id string. Only a getter is declared, so nothing in this class assigns it.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class CharacterShareBean implements Serializable {

    private String id;

    public CharacterShareBean() {
    }

    public String getId() {
        return id;
    }

}
