/*
 * Response to a reward record query: a RewardRecord carries a portrait and nickname, a totalAmount
 * and a list of RewardRecordBean entries, each with id, amount, creation time and pay channel.
 * Both nested types implement Serializable and expose getters only.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;
import java.util.List;

public class GetUserRewardRecordResponse extends RequestReponse {

    private GetUserRewardRecordResponse.RewardRecord rewardRecord;

    public GetUserRewardRecordResponse() {
    }

    /**
     * Returns null if no rewardRecord was populated, and getRewardList can itself be null, so
     * check both before iterating.
     */
    public GetUserRewardRecordResponse.RewardRecord getRewardRecord() {
        return rewardRecord;
    }

    public static class RewardRecord implements Serializable {

        private String portraitUrl;
        private String nickname;
        /**
         * totalAmount is a separate string from the entries' payAmount values; nothing here sums
         * the list to check it against them.
         */
        private String totalAmount;
        private List<RewardRecordBean> rewardList;

        public RewardRecord() {
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<RewardRecordBean> getRewardList() {
            return rewardList;
        }

    }

    public static class RewardRecordBean implements Serializable {

        private String id;
        private String payAmount;
        private String createTime;
        private String payChannel;

        public RewardRecordBean() {
        }

        public String getId() {
            return id;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayChannel() {
            return payChannel;
        }

    }
}
