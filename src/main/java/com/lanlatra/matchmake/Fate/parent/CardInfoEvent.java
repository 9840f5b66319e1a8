package com.lanlatra.matchmake.Fate.parent;

/**
 * Posted on the EventBus when a fate card changed elsewhere (liked or unliked), so the card stack
 * can update its top card.
 */
public class CardInfoEvent {
    private final ChildInfoItem childInfoItem;

    public CardInfoEvent(ChildInfoItem childInfoItem) {
        this.childInfoItem = childInfoItem;
    }

    public ChildInfoItem getChildInfoItem() {
        return childInfoItem;
    }
}
