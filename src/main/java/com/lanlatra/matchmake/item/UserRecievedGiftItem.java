/*
 * Wrapper holding received gifts as a list of RecievedGiftItem under listArr.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.List;

public class UserRecievedGiftItem extends Item {

    private List<RecievedGiftItem> listArr;

    public UserRecievedGiftItem() {
    }

    public List<RecievedGiftItem> getListArr() {
        return listArr;
    }

}
