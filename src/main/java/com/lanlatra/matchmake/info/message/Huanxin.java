/*
 * Serializable class with no fields and only an empty constructor.
 */
package com.lanlatra.matchmake.info.message;

import java.io.Serializable;

public class Huanxin implements Serializable {


    public Huanxin() {
    }
}
