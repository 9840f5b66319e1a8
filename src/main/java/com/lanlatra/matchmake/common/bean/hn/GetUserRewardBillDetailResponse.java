/*
 * Response for a single reward bill: it extends RequestReponse and carries one BillMap holding a
 * nickname and portrait, the matchmaker's name and portrait, the pay time, amount and remark. All
 * values are strings as received, and nothing here parses them.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;

public class GetUserRewardBillDetailResponse extends RequestReponse {

    private GetUserRewardBillDetailResponse.BillMap billMap;

    public GetUserRewardBillDetailResponse() {
    }

    /**
     * Returns null when no billMap was populated, so check it before reading any nested value.
     */
    public GetUserRewardBillDetailResponse.BillMap getBillMap() {
        return billMap;
    }

    public static class BillMap implements Serializable {

        private String matchmakerName;
        private String payTime;
        /**
         * payAmount stays a string, so any arithmetic needs an explicit parse by the caller.
         */
        private String payAmount;
        private String portraitUrl;
        private String matchmakerPortraitUrl;
        private String nickname;
        private String remark;

        public BillMap() {
        }

        public String getMatchmakerName() {
            return matchmakerName;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public String getMatchmakerPortraitUrl() {
            return matchmakerPortraitUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRemark() {
            return remark;
        }

    }
}
