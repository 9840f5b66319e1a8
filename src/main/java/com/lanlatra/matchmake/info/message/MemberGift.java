/*
 * Serializable class with no fields and only an empty constructor.
 */
package com.lanlatra.matchmake.info.message;

import java.io.Serializable;

public class MemberGift implements Serializable {


    public MemberGift() {
    }
}
