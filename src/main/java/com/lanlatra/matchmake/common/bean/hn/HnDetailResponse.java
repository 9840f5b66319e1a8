/*
 * Reply for a public matchmaker's detail page. It holds one HnDetailBean record with identity,
 * profile and tally fields, reachable through getDetail and null until set.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 红娘详情信息
 */

public class HnDetailResponse extends RequestReponse {
    /**
     * The getter returns the stored bean itself, so edits made through it change this response.
     */
    private HnDetailBean detail;

    public HnDetailBean getDetail() {
        return detail;
    }

    public void setDetail(HnDetailBean detail) {
        this.detail = detail;
    }

    /**
     * Not static, so each instance is tied to an enclosing HnDetailResponse and must be created as
     * outer.new HnDetailBean(). It does not implement Serializable, unlike the shop record in the
     * shop-info reply.
     */
    public class HnDetailBean{
        /**
         * All eleven fields are Strings, including maleCount, femaleCount, fans, rewards and
         * isFocus. Any arithmetic or flag test on them therefore needs parsing or a text
         * comparison.
         */
        private String memberNo;
        private String realName;
        private String isFocus;
        private String signature;
        private String portraitUrl;
        private String maleCount;
        private String huanxinId;
        private String matchmakerId;
        private String rewards;
        private String fans;
        private String femaleCount;

        public String getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Returns the raw text as stored, so callers decide which values count as true. A null
         * means the field was never set.
         */
        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getMaleCount() {
            return maleCount;
        }

        public void setMaleCount(String maleCount) {
            this.maleCount = maleCount;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId;
        }

        public String getMatchmakerId() {
            return matchmakerId;
        }

        public void setMatchmakerId(String matchmakerId) {
            this.matchmakerId = matchmakerId;
        }

        public String getRewards() {
            return rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getFemaleCount() {
            return femaleCount;
        }

        public void setFemaleCount(String femaleCount) {
            this.femaleCount = femaleCount;
        }
    }

}
