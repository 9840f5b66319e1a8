/*
 * Read-only topic description with an id, name, text, logo and source URLs, and a count of
 * timeline posts kept as a string. createTime is public with no getter, so code reads and writes
 * it directly.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import java.io.Serializable;

public class Topic implements Serializable {

    private String content;
    private String id;
    private String logoUrl;
    private String name;
    private String sourceUrl;
    private String timelineCount;
    public String createTime;

    public Topic() {
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTimelineCount() {
        return timelineCount;
    }

}
