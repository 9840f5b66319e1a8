/*
 * Item subclass with no fields beyond the base layout id and tag.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class TimelineLogoVoItem extends Item {


    public TimelineLogoVoItem() {
    }
}
