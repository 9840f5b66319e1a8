/*
 * Read-only holder for sender and gift strings. It has getters but no setters, so its private
 * fields are filled only by reflection-based mapping such as Gson or by deserialization.
 */
package com.lanlatra.matchmake.info.message;

import java.io.Serializable;

public class DataMap implements Serializable {

    private String fromHeadFilePath;
    private String fromMemberId;
    private String fromPetName;
    private String fromSex;
    private String giftName;
    private String giftUrl;

    public DataMap() {
    }

    public String getFromHeadFilePath() {
        return fromHeadFilePath;
    }

    public String getFromMemberId() {
        return fromMemberId;
    }

    public String getFromPetName() {
        return fromPetName;
    }

    public String getFromSex() {
        return fromSex;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

}
