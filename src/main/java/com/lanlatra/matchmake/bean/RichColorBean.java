/*
 * Wraps one int color value with a getter and a setter; it starts at 0.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class RichColorBean implements Serializable {

    private int color;

    public RichColorBean() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

}
