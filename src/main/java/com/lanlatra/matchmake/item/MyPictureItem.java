/*
 * One of the member's own pictures: its id, picture path and source path, each a string with a
 * getter only.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class MyPictureItem extends Item {

    private String id;
    private String picFilePath;
    private String sourceFilePath;

    public MyPictureItem() {
    }

    public String getId() {
        return id;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

}
