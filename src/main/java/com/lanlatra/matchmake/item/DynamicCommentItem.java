/*
 * Item subclass with nothing of its own beyond the base layout id and tag.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class DynamicCommentItem extends Item {


    public DynamicCommentItem() {
    }
}
