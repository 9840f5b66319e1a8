/*
 * Describes one row of a list: left text, optional right text, and either a right arrow or a
 * switch with its on or off state. The chosen constructor sets the row kind. The no-argument and
 * one-text constructors keep the defaults of an arrow and no switch. The four-argument constructor
 * also sets an index.
 */
package com.lanlatra.matchmake.bean;

public class SimpleCellBean {
    private String leftText;

    private String rightText;

    /**
     * 是否有右侧箭头
     */
    private boolean hasMore = true;

    /**
     * 是否是开关类型
     */
    private boolean isSwitch = false;

    /**
     * 开关是否处于打开状态
     */
    private boolean check = false;

    /**
     * Stays 0 unless the four-argument constructor or setIndex sets it.
     */
    private int index;

    public SimpleCellBean() {
    }

    /**
     * 没有右侧文本文字
     *
     * @param leftText
     */
    public SimpleCellBean(String leftText) {
        // rightText stays null here, while the switch constructor sets "", so display code must
        // handle both.
        this.leftText = leftText;
    }

    /**
     * @param leftText
     * @param check    有右侧开关
     */
    public SimpleCellBean(String leftText, boolean check) {
        // A switch row has no arrow: hasMore is forced to false and check gives the switch's
        // starting state.
        this.leftText = leftText;
        this.rightText = "";
        this.isSwitch = true;
        this.hasMore = false;
        this.check = check;
    }

    /**
     * @param leftText
     * @param rightText
     * @param hasMore   有没有右侧箭头
     */
    public SimpleCellBean(String leftText, String rightText, boolean hasMore) {
        this.leftText = leftText;
        this.rightText = rightText;
        // Restates the default so the row is plainly a text row with the arrow set by hasMore.
        this.isSwitch = false;
        this.hasMore = hasMore;
    }

    public SimpleCellBean(int index, String leftText, String rightText, boolean hasMore) {
        this.index = index;
        this.leftText = leftText;
        this.rightText = rightText;
        this.isSwitch = false;
        this.hasMore = hasMore;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    /**
     * Only sets the flag; hasMore is left as it was, so a row can end up with both a switch and an
     * arrow.
     */
    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
