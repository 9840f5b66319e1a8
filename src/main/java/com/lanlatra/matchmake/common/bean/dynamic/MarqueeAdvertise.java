/*
 * Read-only description of one advertising item: a picture path, a link URL, and a target given as
 * an int type plus a content string, with getters but no setters.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import java.io.Serializable;

public class MarqueeAdvertise implements Serializable {

    private String picPath;
    private String targetContent;
    private int targetType;
    private String url;

    public MarqueeAdvertise() {
    }

    public String getPicPath() {
        return picPath;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getUrl() {
        return url;
    }

}
