/*
 * Serializable class with no fields and only an empty constructor.
 */
package com.lanlatra.matchmake.info.login;

import java.io.Serializable;

public class MemberInfo implements Serializable {


    public MemberInfo() {
    }
}
