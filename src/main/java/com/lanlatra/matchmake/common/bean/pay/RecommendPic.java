/*
 * Serializable picture entry with an icon and a type String, both read-only.
 */
package com.lanlatra.matchmake.common.bean.pay;

import java.io.Serializable;

public class RecommendPic implements Serializable {

    private String icon;
    private String type;

    public RecommendPic() {
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

}
