package com.lanlatra.matchmake.hn.integral.item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The points record of one month; its entries are PointDetailItem lines.
 */
public class PointItem implements Serializable {
    /** 月份 */
    private String month;
    /** 明细 */
    private ArrayList<PointDetailItem> detailList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<PointDetailItem> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<PointDetailItem> detailList) {
        this.detailList = detailList;
    }

    /**
     * One points entry: what earned or spent it, when, and the points as text ("-20" for a deduction).
     */
    public static class PointDetailItem implements Serializable {
        /** 类型 */
        private String type;
        /** 时间 */
        private String createTime;
        /** 积分 */
        private String points;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
