/*
 * Holds a points-detail reply. The outer object keeps one pointsDetailItem, which pairs a list of
 * PointItem entries with the user's point total kept as text.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.integral.item.PointItem;

import java.util.ArrayList;

/**
 * @Title: GetAccumpointsDetailResponse
 * @Package com.lanlatra.matchmake.common.bean.hn.integral
 * @Description: 获取某用户设备的积分流水明细
 */
public class GetAccumpointsDetailResponse extends RequestReponse {
    /**
     * Null until setPointsDetail is called; callers should check for null before reading the group
     * list or total.
     */
    private pointsDetailItem pointsDetail;

    public GetAccumpointsDetailResponse.pointsDetailItem getPointsDetail() {
        return pointsDetail;
    }

    public void setPointsDetail(GetAccumpointsDetailResponse.pointsDetailItem pointsDetail) {
        this.pointsDetail = pointsDetail;
    }

    /**
     * A non-static inner class, so building one by hand needs an outer instance, as in
     * response.new pointsDetailItem().
     */
    public class pointsDetailItem {

        private ArrayList<PointItem> groupList;
        /**
         * Kept as a String, so any arithmetic needs parsing first, and a non-numeric or null value
         * must be handled by the caller.
         */
        private String userPoints;

        public ArrayList<PointItem> getGroupList() {
            return groupList;
        }

        public void setGroupList(ArrayList<PointItem> groupList) {
            this.groupList = groupList;
        }

        public String getUserPoints() {
            return userPoints;
        }

        public void setUserPoints(String userPoints) {
            this.userPoints = userPoints;
        }
    }

}
