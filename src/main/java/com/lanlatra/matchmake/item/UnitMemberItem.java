/*
 * Item subclass defining no fields; the base layout id and tag are all it has.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class UnitMemberItem extends Item {


    public UnitMemberItem() {
    }
}
