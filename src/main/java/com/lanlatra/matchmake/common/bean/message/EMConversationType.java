/*
 * Serializable class with no fields and no behaviour beyond its no-argument constructor.
 */
package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class EMConversationType implements Serializable {


    public EMConversationType() {
    }
}
