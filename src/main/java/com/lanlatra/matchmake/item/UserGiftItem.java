package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UserGiftItem extends Item {

    private String giftUrl;
    private String giftVo;
    private String headFilePath;

    public UserGiftItem() {
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftVo() {
        return giftVo;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

}
