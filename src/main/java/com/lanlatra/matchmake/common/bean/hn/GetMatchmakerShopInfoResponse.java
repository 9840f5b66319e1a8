/*
 * Holds the reply to the shop-info request: one shop record in the nested MatchmakerShopMapBean,
 * which in turn nests the owner's identity record, plus a list of marquee adverts. Every getter
 * and setter is plain field access with no checks or copying, so a list or bean handed to a setter
 * is the same object the getter later returns. Until set, object fields hold null and numeric
 * fields hold 0.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取红娘店铺信息
 */

public class GetMatchmakerShopInfoResponse extends RequestReponse{

    /**
     * matchmakerShopMap : {}
     * marqueeAdvertiseList : [{"advertiseUrl":"","id":"","imgUrl":"","title":""}]
     */

    private MatchmakerShopMapBean matchmakerShopMap;
    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass that concrete
     * type. The element type is the same MarqueeAdvertise used by the public advert reply.
     */
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;

    public MatchmakerShopMapBean getMatchmakerShopMap() {
        return matchmakerShopMap;
    }

    public void setMatchmakerShopMap(MatchmakerShopMapBean matchmakerShopMap) {
        this.matchmakerShopMap = matchmakerShopMap;
    }

    public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
        return marqueeAdvertiseList;
    }

    public void setMarqueeAdvertiseList(ArrayList<MarqueeAdvertise> marqueeAdvertiseList) {
        this.marqueeAdvertiseList = marqueeAdvertiseList;
    }

    /**
     * Static, so a shop record can be created without an enclosing response. Serializable works
     * for the whole record because every field is a String, a primitive or the Serializable auth
     * bean nested below.
     */
    public static class MatchmakerShopMapBean implements Serializable{
        /**
         * auditStatus : 1
         * cityCode : 110105
         * contactPerson :
         * contactPhone :
         * createTime :
         * depositBalance : 1999.00
         * depositLevel : 0
         * id :
         * matchmakerAuthAuditMap : {"idNo":"","realName":""}
         * matchmakerShopStatus : 0
         * provinceCode : 110100
         * refuseReason : 审核通过
         * shopCommentStar : 0
         * shopFavoriteCount : 4
         * shopFavoriteId :
         * shopLogo :
         * shopName :
         * status : 0
         * levelIcon :
         */

        private String auditStatus;
        /**
         * Region codes are kept as text, so a value such as 110105 is compared as a string and any
         * leading zeros survive unchanged.
         */
        private String cityCode;
        private String contactPerson;
        private String contactPhone;
        private String createTime;
        /**
         * Text, not a number: a balance of 1999.00 keeps both decimal places as sent, whereas
         * parsing it to a float gives 1999.0. Any arithmetic needs an explicit parse first.
         */
        private String depositBalance;
        /**
         * Unlike the text fields around it, this is an int and holds 0 until set, which is also
         * the level shown in the sample above.
         */
        private int depositLevel;
        private String id;
        private MatchmakerAuthAuditMapBean matchmakerAuthAuditMap;
        /**
         * A String, while the separate status field below is an int, so this one is compared with
         * equals and that one with ==.
         */
        private String matchmakerShopStatus;
        private String provinceCode;
        private String refuseReason;
        /**
         * A float, so fractional ratings fit, unlike the int star field of HnHomeInfo.
         */
        private float shopCommentStar;
        private int shopFavoriteCount;
        /**
         * Kept apart from shopFavoriteCount: this one is text, while the count is an int.
         */
        private String shopFavoriteId;
        private String shopLogo;
        private String shopName;
        private int status;
        private String levelIcon;
        /**
         * Sex and isShopkeeper are ints holding 0 until set, so an unset value reads the same as
         * an explicit 0.
         */
        private int sex;
        private int isShopkeeper;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getMatchmakerShopStatus() {
            return matchmakerShopStatus;
        }

        public void setMatchmakerShopStatus(String matchmakerShopStatus) {
            this.matchmakerShopStatus = matchmakerShopStatus;
        }

        public String getDepositBalance() {
            return depositBalance;
        }

        public void setDepositBalance(String depositBalance) {
            this.depositBalance = depositBalance;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public MatchmakerAuthAuditMapBean getMatchmakerAuthAuditMap() {
            return matchmakerAuthAuditMap;
        }

        public void setMatchmakerAuthAuditMap(MatchmakerAuthAuditMapBean matchmakerAuthAuditMap) {
            this.matchmakerAuthAuditMap = matchmakerAuthAuditMap;
        }

        public int getIsShopkeeper() {
            return isShopkeeper;
        }

        public void setIsShopkeeper(int isShopkeeper) {
            this.isShopkeeper = isShopkeeper;
        }

        /**
         * The contactPhone getter and setter are split by the createTime accessors, but both still
         * read and write the same field.
         */
        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public int getDepositLevel() {
            return depositLevel;
        }

        public void setDepositLevel(int depositLevel) {
            this.depositLevel = depositLevel;
        }

        public float getShopCommentStar() {
            return shopCommentStar;
        }

        public void setShopCommentStar(float shopCommentStar) {
            this.shopCommentStar = shopCommentStar;
        }

        public String getShopFavoriteId() {
            return shopFavoriteId;
        }

        public void setShopFavoriteId(String shopFavoriteId) {
            this.shopFavoriteId = shopFavoriteId;
        }

        public int getShopFavoriteCount() {
            return shopFavoriteCount;
        }

        public void setShopFavoriteCount(int shopFavoriteCount) {
            this.shopFavoriteCount = shopFavoriteCount;
        }

        /**
         * Static and Serializable. The shop bean needs that because it holds one of these as a
         * field, and default serialization would otherwise fail on it.
         */
        public static class MatchmakerAuthAuditMapBean implements Serializable {
            /**
             * idNo :
             * realName :
             */

            private String idNo;
            /**
             * idNo and realName are plain text, and their setters store whatever they receive
             * without validation.
             */
            private String realName;

            public String getIdNo() {
                return idNo;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }

}
