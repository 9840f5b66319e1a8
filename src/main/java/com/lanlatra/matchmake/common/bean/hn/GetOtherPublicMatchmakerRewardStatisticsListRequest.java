/*
 * Holds a paged query for getOtherPublicMatchmakerRewardStatisticsList about the user given by
 * toUserId, sent with the caller's userToken. The constructor fixes the url and the setters fill
 * the rest.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetOtherPublicMatchmakerRewardStatisticsListRequest extends IHttpRequest {

    /**
     * pageNum and pageSize are ints, unlike the string paging fields of most requests here, so an
     * unset value is 0 rather than null.
     */
    private int pageNum;
    private int pageSize;
    private String toUserId;
    @EncryptField
    private String userToken;

    public GetOtherPublicMatchmakerRewardStatisticsListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/getOtherPublicMatchmakerRewardStatisticsList.do";
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
