/*
 * One picture of a timeline entry, as held in MemberTimeItem's picFileList: its id, picture path
 * and source path. Only picFilePath can be replaced, through its setter.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class TimelinePicItem extends Item {

    private String id;
    private String picFilePath;
    private String sourceFilePath;

    public TimelinePicItem() {
    }

    public String getId() {
        return id;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

}
