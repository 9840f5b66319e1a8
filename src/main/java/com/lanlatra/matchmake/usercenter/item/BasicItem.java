/*
 * Key and value strings plus an ismatch flag, each with a getter and a setter.
 */
package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class BasicItem implements Serializable {

    private String key;
    private String value;
    private boolean ismatch;

    public BasicItem() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The accessor is named ismatch(), not isIsmatch(), and returns the flag directly.
     */
    public boolean ismatch() {
        return ismatch;
    }

    public void setIsmatch(boolean ismatch) {
        this.ismatch = ismatch;
    }

}
