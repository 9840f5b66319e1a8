/*
 * A gift as shown for a member: the gift image URL, an avatar path and a nested GiftVo with the
 * gift's name and description, all read-only.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UserGiftItem extends Item {

    private String giftUrl;
    private GiftVo giftVo;
    private String headFilePath;

    public UserGiftItem() {
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Null when no giftVo was filled, so check it before reading the name or description.
     */
    public GiftVo getGiftVo() {
        return giftVo;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public static class GiftVo implements Serializable {

        private String giftName;
        private String description;

        public GiftVo() {
        }

        public String getGiftName() {
            return giftName;
        }

        public String getDescription() {
            return description;
        }

    }
}
