/*
 * One file of a group dynamic: its id, a full file path and a small file path, each a string read
 * through its getter.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class GroupDynamicFilesItem extends Item {

    private String filePath;
    private String id;
    private String smallFilePath;

    public GroupDynamicFilesItem() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getSmallFilePath() {
        return smallFilePath;
    }

}
