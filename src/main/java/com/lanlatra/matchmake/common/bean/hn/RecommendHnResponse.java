/*
 * Response listing recommended matchmakers: each RecommondHnBean holds a user id, portrait, real
 * name, signature, a huanxinId and its own list of HnResourceBean entries, each just an id and
 * portrait url. The nesting runs response, matchmaker list, per-matchmaker resource list, all
 * Serializable with getters only.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;
import java.util.List;

public class RecommendHnResponse extends RequestReponse {

    private List<RecommendHnResponse.RecommondHnBean> matchmakerList;

    public RecommendHnResponse() {
    }

    /**
     * Returns null when no list was populated, and each entry's getResourceList can be null too,
     * so check both levels before iterating.
     */
    public List<RecommendHnResponse.RecommondHnBean> getMatchmakerList() {
        return matchmakerList;
    }

    public static class RecommondHnBean implements Serializable {

        private String userId;
        private List<RecommendHnResponse.HnResourceBean> resourceList;
        private String portraitUrl;
        private String realName;
        private String signature;
        /**
         * huanxinId is kept as received; nothing here relates it to userId.
         */
        private String huanxinId;

        public RecommondHnBean() {
        }

        public String getUserId() {
            return userId;
        }

        public List<RecommendHnResponse.HnResourceBean> getResourceList() {
            return resourceList;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getSignature() {
            return signature;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

    }

    public static class HnResourceBean implements Serializable {

        private String id;
        private String portraitUrl;

        public HnResourceBean() {
        }

        public String getId() {
            return id;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

    }
}
