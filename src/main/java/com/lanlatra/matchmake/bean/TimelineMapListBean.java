/*
 * Read-only media entry: an id, a source URL and a video URL, each null unless filled from outside
 * the class.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class TimelineMapListBean implements Serializable {

    private String id;
    private String sourceUrl;
    private String videoUrl;

    public TimelineMapListBean() {
    }

    public String getId() {
        return id;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
