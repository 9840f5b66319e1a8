/*
 * Item subclass adding no fields; it keeps just the base layout id and tag.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class CompanyPicListItem extends Item {


    public CompanyPicListItem() {
    }
}
