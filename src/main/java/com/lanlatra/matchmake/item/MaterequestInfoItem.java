/*
 * Adds no fields or behavior to Item; only its type differs.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class MaterequestInfoItem extends Item {


    public MaterequestInfoItem() {
    }
}
