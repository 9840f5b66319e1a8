package com.lanlatra.matchmake.hn.integral.item;

import java.io.Serializable;

/**
 * A gift (ticket) of the points mall: what it costs in points, how many days it stays valid, and
 * its type (201, 202, 203 select the card art).
 */
public class ExchangeMallItem implements Serializable {
    /** 礼包id */
    private String id;
    /** 名称 */
    private String name;
    /** 描述 */
    private String description;
    /** 所需积分 */
    private int points;
    /** 有效天数 */
    private int days;
    /** 类型 */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
