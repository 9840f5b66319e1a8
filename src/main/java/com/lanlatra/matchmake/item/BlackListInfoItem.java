/*
 * Item subclass with no fields of its own, carrying only the base layout id and tag.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class BlackListInfoItem extends Item {


    public BlackListInfoItem() {
    }
}
